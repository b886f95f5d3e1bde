// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.nbt;

// Reads SNBT text such as {Name:"x",Count:3b,Pos:[1.0d,2.0d],Sub:{On:true}}; throws IllegalArgumentException on bad input.
public class JsonToNBT {
    private static final String INT = "[-+]?\\d+", DEC = "[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?";
    private final String s;
    private int i;
    private JsonToNBT(String s) { this.s = s; }

    /**
     * Bad text throws IllegalArgumentException here, whereas the game's parser throws the checked
     * CommandSyntaxException.
     */
    public static CompoundNBT func_180713_a(String snbt) {
        JsonToNBT p = new JsonToNBT(snbt);
        if (!p.at('{')) throw p.error("expected {");
        INBT t = p.value();
        p.skip();
        if (p.i < p.s.length()) throw p.error("trailing text");
        return (CompoundNBT) t;
    }

    private IllegalArgumentException error(String m) { return new IllegalArgumentException(m + " at " + i + " in " + s); }
    private void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    private boolean at(char c) { skip(); return i < s.length() && s.charAt(i) == c; }
    private void expect(char c) { if (!at(c)) throw error("expected " + c); i++; }

    private INBT value() {
        if (at('{')) {
            CompoundNBT t = new CompoundNBT();
            i++;
            if (at('}')) { i++; return t; }
            while (true) {
                String k = at('"') || at('\'') ? quoted() : word();
                if (k.isEmpty()) throw error("expected key");
                expect(':');
                t.func_218657_a(k, value());
                if (!at(',')) break;
                i++;
            }
            expect('}');
            return t;
        }
        // Typed arrays such as [I;1,2] fail here, because the ';' ends the list, while the game
        // reads them as byte, int or long arrays; a list whose elements are of different tag types
        // is also accepted here, where the game refuses it.
        if (at('[')) {
            ListNBT l = new ListNBT();
            i++;
            if (at(']')) { i++; return l; }
            while (true) {
                l.add(value());
                if (!at(',')) break;
                i++;
            }
            expect(']');
            return l;
        }
        if (at('"') || at('\'')) return new NBTValue(8, quoted());
        String w = word();
        if (w.isEmpty()) throw error("expected value");
        return typed(w);
    }

    private String word() {
        int st = i;
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "._+-".indexOf(s.charAt(i)) >= 0)) i++;
        return s.substring(st, i);
    }

    private String quoted() {
        char q = s.charAt(i++);
        StringBuilder b = new StringBuilder();
        while (i < s.length() && s.charAt(i) != q) {
            if (s.charAt(i) == '\\' && i + 1 < s.length()) i++;
            b.append(s.charAt(i++));
        }
        if (i >= s.length()) throw error("unclosed string");
        i++;
        return b.toString();
    }

    private static INBT typed(String w) {
        if (w.equals("true") || w.equals("false")) return new NBTValue(1, (byte) (w.equals("true") ? 1 : 0));
        String n = w.substring(0, w.length() - 1);
        char suf = Character.toLowerCase(w.charAt(w.length() - 1));
        try {
            if (w.matches(INT)) return new NBTValue(3, Integer.parseInt(w));
            if (n.matches(INT) && suf == 'b') return new NBTValue(1, Byte.parseByte(n));
            if (n.matches(INT) && suf == 's') return new NBTValue(2, Short.parseShort(n));
            if (n.matches(INT) && suf == 'l') return new NBTValue(4, Long.parseLong(n));
            if (n.matches(DEC) && suf == 'f') return new NBTValue(5, Float.parseFloat(n));
            if (n.matches(DEC) && suf == 'd') return new NBTValue(6, Double.parseDouble(n));
            if (w.matches(DEC)) return new NBTValue(6, Double.parseDouble(w));
        } catch (NumberFormatException e) { }
        return new NBTValue(8, w);
    }
}
