// Stand-in for Forge's event bus: @SubscribeEvent methods and listeners, called by priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, Class<?> type, Consumer<Event> call) { }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            // Skips a method without exactly one parameter; Forge throws for such an annotated
            // method.
            if (sub == null || Modifier.isStatic(method.getModifiers()) != statics || method.getParameterCount() != 1) continue;
            method.setAccessible(true);
            listeners.add(new Listener(sub.priority(), method.getParameterTypes()[0], event -> invoke(method, statics ? null : target, event)));
        }
    }

    private static void invoke(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge infers the event type from the lambda; here it stays null, so post relies on the
        // listener's own cast failing.
        listeners.add(new Listener(EventPriority.NORMAL, null, (Consumer<Event>) listener));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(priority, type, (Consumer<Event>) listener));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> sorted = new ArrayList<>(listeners);
        sorted.sort(Comparator.comparing(Listener::priority));
        for (Listener listener : sorted) {
            if (listener.type() != null && !listener.type().isInstance(event)) continue;
            try {
                listener.call().accept(event);
            } catch (ClassCastException e) {
                // A listener added without its event type refuses other events at its own cast.
                if (listener.type() != null || !e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw e;
            }
        }
        // Always false; Forge returns whether a cancelable event was cancelled.
        return false;
    }
}
