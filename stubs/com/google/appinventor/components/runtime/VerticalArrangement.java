// Stand-in for App Inventor's runtime: a column of components, a vertical LinearLayout.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class VerticalArrangement extends HorizontalArrangement {
  public VerticalArrangement(Component container) {
    super(container, LinearLayout.VERTICAL);
  }
}
