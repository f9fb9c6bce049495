// Stand-in for an ad banner: no ad network is reached. A solid grey bar with the word "Ad" shows
// where the ad would be, and every LoadAd succeeds.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdMobBanner extends VisibleComponent {
  public AdMobBanner(Component container) {
    super(container, context -> {
      TextView bar = new TextView(context);
      bar.setText("Ad");
      bar.setGravity(Gravity.CENTER);
      bar.setTextColor(Color.WHITE);
      bar.setBackgroundColor(Color.GRAY);
      return bar;
    });
  }

  public void LoadAd() {
    new Handler(Looper.getMainLooper()).post(() -> EventDispatcher.dispatchEvent(this, "AdLoaded"));
  }
}
