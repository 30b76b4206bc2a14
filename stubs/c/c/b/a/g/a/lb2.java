// Stand-in for the ad SDK's start (shrunk name c.c.b.a.g.a.lb2): init records the app id.
package c.c.b.a.g.a;

import android.content.Context;

public class lb2 {
   private static final lb2 instance = new lb2();
   public String appId;

   public static lb2 a() {
      return instance;
   }

   public void a(Context context, String appId, Object settings) {
      this.appId = appId;
   }
}
