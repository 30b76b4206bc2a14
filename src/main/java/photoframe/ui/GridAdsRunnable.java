package photoframe.ui;

import com.mivavo.hijabmontagephotoframe.FrameActivity;
import com.mivavo.hijabmontagephotoframe.R;

public class GridAdsRunnable implements Runnable
{
  public final FrameActivity activity;
  
  public GridAdsRunnable(FrameActivity paramFrameActivity) {
    this.activity = paramFrameActivity;
  }

  public void run() {
    float density = this.activity.getResources().getDisplayMetrics().density;
    for (int i = 0; i < this.activity.items.size(); i += 4) {
      c.c.b.a.a.g adView = (c.c.b.a.a.g)this.activity.items.get(i);
      adView.setAdSize(c.c.b.a.a.e.k);
      adView.setAdUnitId(this.activity.getString(R.string.banner_id));
    }
    FrameActivity.loadNativeAd(this.activity, 0);
  }
}
