// Stand-in for Forge's EventBus (not part of the mod): posts an event to each registered @ForgeSubscribe method that takes it.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object> listeners = new ArrayList<Object>();

	public void register(Object target) {
		this.listeners.add(target);
	}

	/** True when the event was cancelled; nothing here cancels. */
	public boolean post(Event event) {
		// Handlers run in registration order, ignoring the priorities Forge orders them by.
		for (Object target : this.listeners) {
			for (Method m : target.getClass().getMethods()) {
				if (m.isAnnotationPresent(ForgeSubscribe.class) && m.getParameterTypes().length == 1
						&& m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(target, event);
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					} catch (InvocationTargetException e) {
						throw new RuntimeException(e.getCause());
					}
				}
			}
		}
		return false;
	}
}
