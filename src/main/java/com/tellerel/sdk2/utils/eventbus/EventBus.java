/*
 * One shared bus that hands each posted object, on the caller's thread, to every public method
 * marked KyzhSubscribe whose one parameter type accepts it, found by reflection on each post.
 */
package com.tellerel.sdk2.utils.eventbus;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    /**
     * Copy-on-write, so a handler may unregister during post without disturbing the loop;
     * registering twice keeps one entry.
     */
    private final Set<Object> subscribers = new CopyOnWriteArraySet<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.isAnnotationPresent(KyzhSubscribe.class) && types.length == 1 && types[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (Exception e) {
                        // A handler's exception arrives wrapped by invoke and is rethrown
                        // unchecked, ending the rest of this post.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
