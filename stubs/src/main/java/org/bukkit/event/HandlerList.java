// Stands in for Bukkit's HandlerList.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.*;

public class HandlerList {
	public static final List<Listener> listeners = new ArrayList<>();

	public static void unregisterAll(Listener listener) {
		listeners.remove(listener);
	}

	public static void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Only public handler methods are found here, while Bukkit also registers
				// non-public ones.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
