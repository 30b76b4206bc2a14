// Stand-in for the push SDK's send-tags task (shrunk name c.d.m1): records the tags in n1.tags.
package c.d;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class m1 implements Runnable {
   public final JSONObject tags;
   public final Object handler;

   public m1(JSONObject tags, Object handler) {
      this.tags = tags;
      this.handler = handler;
   }

   @Override
   public void run() {
      for (Iterator<String> keys = this.tags.keys(); keys.hasNext(); ) {
         String key = keys.next();
         try {
            n1.tags.put(key, this.tags.get(key));
         } catch (JSONException e) {
            n1.a(n1.o.ERROR, "Failed to record tag " + key, e);
         }
      }
   }
}
