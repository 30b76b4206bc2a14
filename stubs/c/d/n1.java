// Stand-in for the push SDK's entry class (shrunk name c.d.n1): the push service can't be had
// here. Init keeps the context and the ids, starts the app's notify package and runs the tasks
// queued for it; the log goes to android.util.Log.
package c.d;

import android.content.Context;
import android.util.Log;

import notify.core.NotifyCore;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class n1 {
   public static f G = new f();
   public static Context e_3;
   public static String appId;
   public static String projectNumber;
   public static ExecutorService n;
   public static final AtomicLong p = new AtomicLong();
   public static final ConcurrentLinkedQueue<s> o_2 = new ConcurrentLinkedQueue<>();
   /** The tags the app sent. */
   public static final JSONObject tags = new JSONObject();

   public enum o { ERROR, INFO }

   public enum r { Notification }

   /** The init settings. */
   public static class f {
      public Context a;
      public Object b;
      public Object c_4;
      public boolean g;
      public boolean i;
      public r j;
   }

   /** A task waiting for init. */
   public static class s implements Runnable {
      public final Runnable task;
      public long c_4;

      public s(Runnable task) {
         this.task = task;
      }

      @Override
      public void run() {
         this.task.run();
      }
   }

   public static f d(Context context) {
      f settings = new f();
      settings.a = context;
      return settings;
   }

   public static void a(Context context, String projectNumber, String appId, Object openedHandler, Object receivedHandler) {
      n1.projectNumber = projectNumber;
      n1.appId = appId;
      e_3 = context;
      NotifyCore.appContext = context;
      a(o.INFO, "Initialized with app id " + appId, null);
      s task;
      while ((task = o_2.poll()) != null) {
         task.run();
      }
   }

   /** Whether a method must wait for the user's privacy consent: this app asks for none. */
   public static boolean b(String method) {
      return false;
   }

   /** Whether tasks must still go through the queue. */
   public static boolean p() {
      return !o_2.isEmpty();
   }

   public static void a(o level, String message, Throwable error) {
      Log.println(level == o.ERROR ? Log.ERROR : Log.INFO, "OneSignal", message + (error == null ? "" : "\n" + Log.getStackTraceString(error)));
   }
}
