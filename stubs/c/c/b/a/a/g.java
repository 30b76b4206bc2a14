// Stand-in for the ad SDK's banner view (shrunk name c.c.b.a.a.g): a plain FrameLayout whose load
// reports "loaded" to its listener. No ad service is called.
package c.c.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout {
   public e adSize;
   public String adUnitId;
   public b_2 listener;

   public g(Context context) {
      super(context);
   }

   public void setAdSize(e adSize) {
      this.adSize = adSize;
   }

   public void setAdUnitId(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public void setAdListener(b_2 listener) {
      this.listener = listener;
   }

   public void a(d request) {
      if (this.listener != null) {
         this.listener.d();
      }
   }
}
