package com.mivavo.hijabmontagephotoframe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// What the tests and the start share: the back end stand-in, the launcher intent, idling, the screen's texts.
public class Harness {

   public static BackendServer startServer() throws Exception {
      return new BackendServer(Integer.getInteger("backend.port", 18080), Paths.get("stubs/backend")).start();
   }

   /** Launches the manifest's launcher activity through its launcher intent, as Android does. */
   public static Activity launch() throws Exception {
      Context context = RuntimeEnvironment.getApplication();
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      return Robolectric.buildActivity(type, intent).setup().get();
   }

   /** Launches the menu and idles until its request for the settings has been answered. */
   public static MenuActivity launchMenu() throws Exception {
      MenuActivity menu = (MenuActivity) launch();
      idleUntil(() -> menu.progress == null || !menu.progress.isShowing());
      return menu;
   }

   public static <T extends Activity> T start(Class<T> type, Intent intent) {
      return Robolectric.buildActivity(type, intent).setup().get();
   }

   /** Idles the main looper until done holds (Volley's and Glide's answers arrive there). */
   public static void idleUntil(BooleanSupplier done) throws InterruptedException {
      for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
         shadowOf(Looper.getMainLooper()).idle();
         Thread.sleep(25);
      }
      assertTrue("timed out", done.getAsBoolean());
   }

   /** Clicks the view that shows this text, as the user does. */
   public static void click(View root, String text) {
      View view = find(root, text);
      assertTrue("no view shows " + text, view != null);
      view.performClick();
   }

   public static View find(View view, String text) {
      if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
         return view;
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }

   /** The texts a person sees in this view, one after another. */
   public static void texts(View view, List<String> out) {
      if (view.getVisibility() != View.VISIBLE) {
         return;
      }
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
         out.add(((TextView) view).getText().toString());
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
         }
      }
   }
}
