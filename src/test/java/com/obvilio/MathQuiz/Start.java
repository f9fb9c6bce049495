package com.obvilio.MathQuiz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.VisibleComponent;
import gnu.mapping.Symbol;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts SUB and taps the components named in -Dtaps= (Back for the back key), printing the screen
 * after the start and after each tap, once a second of the screen's time has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void play() {
    SUB screen = Robolectric.buildActivity(SUB.class).setup().get();
    show(screen, "start");
    for (String tap : System.getProperty("taps", "").split(",")) {
      if (tap.equals("Back")) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      } else if (!tap.isEmpty()) {
        View view = ((VisibleComponent) screen.lookupInFormEnvironment(Symbol.valueOf(tap))).view;
        if (view.isEnabled()) {
          view.performClick();
        }
      }
      show(screen, tap);
    }
  }

  private static void show(SUB screen, String after) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    System.out.println("== after " + after + (screen.isFinishing() ? ": the screen is closed" : "") + "\n"
        + describe(screen.findViewById(android.R.id.content), false));
  }

  /** Each text on the screen, a row on one line, disabled and hidden ones marked. */
  private static String describe(View view, boolean inRow) {
    String marks = (view.isEnabled() ? "" : " (disabled)") + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)");
    if (view instanceof TextView) {
      String text = ((TextView) view).getText().toString();
      return text.isEmpty() ? "" : "[" + text + "]" + marks;
    }
    ViewGroup group = (ViewGroup) view;
    boolean row = group instanceof LinearLayout && ((LinearLayout) group).getOrientation() == LinearLayout.HORIZONTAL;
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < group.getChildCount(); i++) {
      String child = describe(group.getChildAt(i), row || inRow);
      if (!child.isEmpty()) {
        out.append(out.length() == 0 ? "" : row ? "   " : inRow ? " " : "\n").append(child);
      }
    }
    return out + marks;
  }
}
