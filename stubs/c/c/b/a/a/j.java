// Stand-in for the ad SDK's interstitial ad (shrunk name c.c.b.a.a.j): loaded once a request is
// made; shown, it is closed again at once through its listener, on the main thread.
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {
   public final Context context;
   public String adUnitId;
   public boolean loaded;
   public b_2 listener;

   public j(Context context) {
      this.context = context;
   }

   public void a(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public void a(d request) {
      this.loaded = true;
   }

   public boolean a() {
      return this.loaded;
   }

   public void a(b_2 listener) {
      this.listener = listener;
   }

   public void b() {
      if (!this.loaded) {
         return;
      }
      this.loaded = false;
      new Handler(Looper.getMainLooper()).post(new Runnable() {
         @Override
         public void run() {
            if (j.this.listener != null) {
               j.this.listener.a();
            }
         }
      });
   }
}
