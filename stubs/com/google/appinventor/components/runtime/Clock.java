// Stand-in for App Inventor's runtime: a timer with no view, ticking on the main looper.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Form form;
  private int interval = 1000;
  private boolean enabled;

  public Clock(Component container) {
    form = container.$form();
    TimerEnabled(true);
  }

  @Override
  public Form $form() {
    return form;
  }

  public void TimerInterval(int interval) {
    this.interval = interval;
    TimerEnabled(enabled);
  }

  public void TimerEnabled(boolean enabled) {
    this.enabled = enabled;
    handler.removeCallbacks(this);
    if (enabled) {
      handler.postDelayed(this, interval);
    }
  }

  /** One tick: the next one is posted first, so that a Timer handler may turn the clock off. */
  @Override
  public void run() {
    handler.postDelayed(this, interval);
    EventDispatcher.dispatchEvent(this, "Timer");
  }
}
