// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private static class Entry { final int priority; final Goal goal; boolean running; Entry(int p, Goal g) { priority = p; goal = g; } }
    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> holders = new EnumMap<>(Goal.Flag.class);

    public void func_75776_a(int priority, Goal goal) {
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= priority) i++;
        goals.add(i, new Entry(priority, goal));
    }

    public void func_85156_a(Goal goal) {
        for (Iterator<Entry> it = goals.iterator(); it.hasNext(); ) {
            Entry e = it.next();
            if (e.goal == goal) { if (e.running) stop(e); it.remove(); }
        }
    }

    private void stop(Entry e) {
        e.running = false;
        holders.values().removeIf(h -> h == e);
        e.goal.func_75251_c();
    }

    /** One AI step: stop goals that should not go on, start the ones whose flags are free (or held by a lower priority), tick the running ones. */
    public void tick() {
        for (Entry e : new ArrayList<>(goals)) if (e.running && !e.goal.func_75253_b()) stop(e);
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running || !goals.contains(e)) continue;
            boolean free = true;
            for (Goal.Flag f : e.goal.flags) { Entry h = holders.get(f); if (h != null && h.priority <= e.priority) free = false; }
            if (!free || !e.goal.func_75250_a()) continue;
            for (Goal.Flag f : e.goal.flags) { Entry h = holders.get(f); if (h != null && h.running) stop(h); holders.put(f, e); }
            e.running = true;
            e.goal.func_75249_e();
        }
        for (Entry e : new ArrayList<>(goals)) if (e.running) e.goal.func_75246_d();
    }
}
