// Stand-in for App Inventor's runtime: a button, an Android Button with a label's text members.
package com.google.appinventor.components.runtime;

public class Button extends Label {
  public Button(Component container) {
    super(container, android.widget.Button::new);
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Enabled(boolean enabled) {
    view.setEnabled(enabled);
  }
}
