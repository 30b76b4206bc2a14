// Stand-in for the ad SDK's native ad loader builder (shrunk name c.c.b.a.g.a.k92).
package c.c.b.a.g.a;

import android.os.RemoteException;

public class k92 {
   public final String adUnitId;
   public v3 listener;

   public k92(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public void a(v3 listener) throws RemoteException {
      this.listener = listener;
   }

   public k92 K1() throws RemoteException {
      return this;
   }
}
