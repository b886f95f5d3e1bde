// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

// Calls, on post, each @SubscribeEvent method whose one parameter type accepts the event, in registration order.
// register takes a class's static listeners, or an object's instance listeners.
public class EventBus implements IEventBus {
    private final List<Object[]> listeners = new ArrayList<>(); // {target or null, Method}
    private final Class<?> markerType;

    public EventBus() { this(Event.class); }
    // A bus that refuses listeners of events that are not of the marker type (the mod bus: IModBusEvent).
    public EventBus(Class<?> markerType) { this.markerType = markerType; }

    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Class<?> c = statics ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
                if (!markerType.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("this bus takes only " + markerType.getSimpleName() + " events: " + m);
                m.setAccessible(true);
                listeners.add(new Object[] { statics ? null : target, m });
            }
            if (statics) break;
        }
    }

    public boolean post(Event event) {
        for (Object[] l : new ArrayList<>(listeners)) {
            Method m = (Method) l[1];
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(l[0], event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }
}
