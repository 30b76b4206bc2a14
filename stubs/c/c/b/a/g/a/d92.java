// Stand-in for the ad SDK's client registry (shrunk name c.c.b.a.g.a.d92).
package c.c.b.a.g.a;

public class d92 {
   public static final d92 j = new d92();
   public final s82 b = new s82();
}
