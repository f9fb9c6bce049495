// Stand-in for App Inventor's runtime: a component shown as an Android view in its container.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.function.Function;

public abstract class VisibleComponent implements Component {
  final Form form;
  public final View view;

  /** Makes the view and adds it to the container, the form or an arrangement, sized automatic. */
  VisibleComponent(Component container, Function<Context, View> makeView) {
    form = container.$form();
    view = makeView.apply(form);
    ViewGroup parent = container instanceof VisibleComponent ? (ViewGroup) ((VisibleComponent) container).view : form.layout;
    parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public Form $form() {
    return form;
  }

  public void Visible(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void Width(int width) {
    view.getLayoutParams().width = size(width);
    view.requestLayout();
  }

  public void Height(int height) {
    view.getLayoutParams().height = size(height);
    view.requestLayout();
  }

  public void BackgroundColor(int argb) {
    view.setBackgroundColor(argb);
  }

  /** -1 is automatic, -2 fill parent, anything else pixels. */
  private static int size(int size) {
    return size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size;
  }
}
