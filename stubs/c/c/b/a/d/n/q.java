// Stand-in for the ad SDK's checks and log (shrunk name c.c.b.a.d.n.q).
package c.c.b.a.d.n;

import android.util.Log;

public class q {
   public static Object a(Object reference, Object message) {
      if (reference == null) {
         throw new NullPointerException(String.valueOf(message));
      }
      return reference;
   }

   public static void c(String message, Throwable error) {
      Log.w("Ads", message, error);
   }

   public static void d(String message, Throwable error) {
      Log.w("Ads", message, error);
   }
}
