// Stand-in for App Inventor's runtime: routes a component's events to its form's handlers.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class EventDispatcher {
  /** Per form, the pairs of component name and event name that it has handlers for. */
  private static final Map<Form, List<String[]>> registrations = new WeakHashMap<>();

  private EventDispatcher() {}

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registrations.computeIfAbsent(form, f -> new ArrayList<>()).add(new String[] {componentName, eventName});
  }

  /** Offers the event to the form under each name registered with it; true when a handler ran. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    Form form = component.$form();
    boolean handled = false;
    for (String[] registration : registrations.getOrDefault(form, List.of())) {
      if (registration[1].equals(eventName)) {
        handled |= form.dispatchEvent(component, registration[0], eventName, args);
      }
    }
    return handled;
  }
}
