// Stand-in for the ad SDK's native ad and its load listener (shrunk names c.c.b.a.a.r.j, j.a_2).
package c.c.b.a.a.r;

public class j {
   public final String headline;

   public j(String headline) {
      this.headline = headline;
   }

   public String getHeadline() {
      return this.headline;
   }

   public interface a_2 {
      void a(j nativeAd);
   }
}
