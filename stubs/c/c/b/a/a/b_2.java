// Stand-in for the ad SDK's ad listener (shrunk name c.c.b.a.a.b_2). The ad service is not
// rebuilt here: the stand-ins only let the app's own ad code run.
package c.c.b.a.a;

public abstract class b_2 {
   /** The ad failed to load. */
   public void a(int errorCode) {
   }

   /** The ad was closed. */
   public void a() {
   }

   /** The ad was loaded. */
   public void d() {
   }
}
