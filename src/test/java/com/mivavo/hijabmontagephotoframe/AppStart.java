package com.mivavo.hijabmontagephotoframe;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.BackendServer;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The start, not a test (its name keeps it out of the test run): `mvn -B test -Dtest=AppStart`.
// Starts the back end stand-in, then the app as Android would under Robolectric as its host,
// and prints what the menu shows; a PNG of the screen goes to target/menu.png.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

   @Test
   public void start() throws Exception {
      BackendServer server = Harness.startServer();
      try {
         MenuActivity menu = Harness.launchMenu();
         View screen = menu.getWindow().getDecorView();
         List<String> texts = new ArrayList<>();
         Harness.texts(screen, texts);
         System.out.println("The screen shows: " + texts);
         System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
         Dialog dialog = ShadowDialog.getLatestDialog();
         if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            Harness.texts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("Dialog: " + dialogTexts);
         }
         Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
         screen.draw(new Canvas(picture));
         try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
         }
         System.out.println("Screen picture: target/menu.png");
      } finally {
         server.stop();
      }
   }
}
