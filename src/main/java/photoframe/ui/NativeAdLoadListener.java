package photoframe.ui;

import android.util.Log;
import android.view.View;

import com.mivavo.hijabmontagephotoframe.FrameActivity;

public class NativeAdLoadListener extends c.c.b.a.a.b_2 {
  public final FrameActivity activity;
  public final c.c.b.a.a.g adView;
  public final int index;

  public NativeAdLoadListener(FrameActivity activity, c.c.b.a.a.g adView, int index) {
    this.activity = activity;
    this.adView = adView;
    this.index = index;
  }

  public void a(int errorCode) {
    Log.e("MainActivity", "The previous Native Express ad failed to load. Attempting to load the next Native Express ad in the items list.");
    FrameActivity.loadNativeAd(this.activity, this.index + 4);
  }

  public void d() {
    this.adView.setVisibility(View.VISIBLE);
    FrameActivity.loadNativeAd(this.activity, this.index + 4);
  }
}
