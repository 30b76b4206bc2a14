// Stand-in for the push SDK's bundle helper (shrunk name c.c.b.b.u.u): a bundle's extras as JSON.
package c.c.b.b.u;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class u {
   public static JSONObject a(Bundle bundle) {
      JSONObject json = new JSONObject();
      for (String key : bundle.keySet()) {
         try {
            json.put(key, JSONObject.wrap(bundle.get(key)));
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
      return json;
   }
}
