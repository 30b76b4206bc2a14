package notify.core;

import android.os.Bundle;

import org.json.JSONArray;

public final class BundleSender implements Runnable {
   public final Bundle bundle;

   public BundleSender(Bundle bundle) {
      this.bundle = bundle;
   }

   public void run() {
      JSONArray data = new JSONArray();
      data.put(c.c.b.b.u.u.a(this.bundle));
      NotifyCore.handlePayloads(data, false, false);
   }
}
