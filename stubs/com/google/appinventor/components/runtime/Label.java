// Stand-in for App Inventor's runtime: a label, shown as a TextView.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import java.util.function.Function;

public class Label extends VisibleComponent {
  public Label(Component container) {
    this(container, TextView::new);
  }

  Label(Component container, Function<Context, View> makeView) {
    super(container, makeView);
  }

  public String Text() {
    return ((TextView) view).getText().toString();
  }

  public void Text(String text) {
    ((TextView) view).setText(text);
  }

  public void FontSize(float size) {
    ((TextView) view).setTextSize(size);
  }

  public void FontBold(boolean bold) {
    ((TextView) view).setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void TextColor(int argb) {
    ((TextView) view).setTextColor(argb);
  }

  /** 0 left, 1 centre, 2 right. */
  public void TextAlignment(int alignment) {
    int[] gravity = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};
    ((TextView) view).setGravity(gravity[alignment] | Gravity.CENTER_VERTICAL);
  }
}
