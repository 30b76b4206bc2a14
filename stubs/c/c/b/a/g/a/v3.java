// Stand-in for the ad SDK's native ad listener wrapper (shrunk name c.c.b.a.g.a.v3).
package c.c.b.a.g.a;

import c.c.b.a.a.r.j;

public class v3 {
   public final j.a_2 listener;

   public v3(j.a_2 listener) {
      this.listener = listener;
   }

   public void a(j nativeAd) {
      this.listener.a(nativeAd);
   }
}
