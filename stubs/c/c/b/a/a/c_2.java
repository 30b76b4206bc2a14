// Stand-in for the ad SDK's native ad loader (shrunk name c.c.b.a.a.c_2): a load delivers one
// native ad to the listener registered on the builder. No ad service is called.
package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.a.r.j;
import c.c.b.a.g.a.k92;

public class c_2 {
   public final Context context;
   public final k92 builder;

   public c_2(Context context, k92 builder) {
      this.context = context;
      this.builder = builder;
   }

   public void a(d request) {
      if (this.builder.listener != null) {
         this.builder.listener.a(new j("Test ad"));
      }
   }
}
