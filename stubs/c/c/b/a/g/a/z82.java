// Stand-in for the ad SDK's ad loader builder task (shrunk name c.c.b.a.g.a.z82).
package c.c.b.a.g.a;

import android.content.Context;

public class z82 {
   public final String adUnitId;

   public z82(s82 creator, Context context, String adUnitId, u9 adapterCreator) {
      this.adUnitId = adUnitId;
   }

   public Object a(Context context, boolean remote) {
      return new k92(this.adUnitId);
   }
}
