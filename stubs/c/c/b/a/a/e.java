// Stand-in for the ad SDK's ad size (shrunk name c.c.b.a.a.e): only the size the app uses.
package c.c.b.a.a;

public class e {
   public static final e k = new e();
}
