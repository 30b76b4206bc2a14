// Stand-in for the ad SDK's ad request and its builder (shrunk names c.c.b.a.a.d, d.a_2):
// it only holds the test devices that the app registers.
package c.c.b.a.a;

import java.util.HashSet;
import java.util.Set;

public class d {
   public final Set<String> d = new HashSet<>();

   public static class a_2 {
      public final d a = new d();

      public d a() {
         return this.a;
      }
   }
}
