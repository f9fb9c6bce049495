// Stand-in for App Inventor's runtime: a row of components, a horizontal LinearLayout.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.LinearLayout;

public class HorizontalArrangement extends VisibleComponent {
  public HorizontalArrangement(Component container) {
    this(container, LinearLayout.HORIZONTAL);
  }

  HorizontalArrangement(Component container, int orientation) {
    super(container, context -> {
      LinearLayout layout = new LinearLayout(context);
      layout.setOrientation(orientation);
      return layout;
    });
  }

  /** 1 left, 3 centre, 2 right. */
  public void AlignHorizontal(int alignment) {
    ((LinearLayout) view).setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.END : Gravity.START);
  }
}
