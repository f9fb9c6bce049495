// Stand-in for App Inventor's runtime: the interface that every component and the form implement.
package com.google.appinventor.components.runtime;

public interface Component {
  /** The screen whose event handlers this component's events go to. */
  Form $form();
}
