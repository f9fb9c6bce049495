// Stand-in for a full-screen ad: no ad network is reached. Every LoadAd succeeds, and showing the
// ad only writes to the log.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdMobInterstitial implements Component {
  private final Form form;

  public AdMobInterstitial(Component container) {
    form = container.$form();
  }

  @Override
  public Form $form() {
    return form;
  }

  public void LoadAd() {
    new Handler(Looper.getMainLooper()).post(() -> EventDispatcher.dispatchEvent(this, "AdLoaded"));
  }

  public void ShowInterstitialAd() {
    Log.i("AdMobInterstitial", "interstitial ad shown");
  }
}
