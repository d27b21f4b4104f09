package net.dravator.handshoot.app.utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Registers a screen with the default EventBus only when its class (or a superclass of the project)
 * has a method annotated with @Subscribe, as EventBus refuses subscribers without one.
 */
public class EventBusUtils {

    /**
     * subscriber must not be null, since getClass is called on it.
     */
    public static void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so the registered check comes first.
        if (hasSubscribeMethod(subscriber.getClass()) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static boolean hasSubscribeMethod(Class<?> clazz) {
        // Walks up the superclasses and stops at the first library class. For a fragment this
        // scans the subclass and HSBaseTitleFragment, then stops at RxFragment.
        for (Class<?> c = clazz; c != null && !isLibraryClass(c.getName()); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isLibraryClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("com.trello.");
    }
}
