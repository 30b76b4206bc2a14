package com.mivavo.hijabmontagephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The jobs that talk to the back end, against its stand-in on this machine.
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
   private BackendServer server;

   @After
   public void stopServer() {
      if (server != null) {
         server.stop();
      }
   }

   @Test
   public void menuFetchesTheSettingsAndShowsThePrivacyPolicy() throws Exception {
      server = Harness.startServer();
      MenuActivity menu = Harness.launchMenu();

      assertEquals(server.data.getProperty("developer.Mivavo.id_account"), menu.application.accountId);
      assertEquals(server.data.getProperty("developer.Mivavo.enkripsi_key"), menu.application.getSharedPreferences("key", 0).getString("key", "a"));
      assertTrue(menu.privacyUrl.endsWith("/files/privacy.html"));
      try (Scanner page = new Scanner(new URL(menu.privacyUrl).openStream()).useDelimiter("\\A")) {
         assertTrue(page.next().contains("Privacy Policy"));
      }

      Harness.click(menu.getWindow().getDecorView(), "Privacy Policy");
      WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.wvPrivacyPolicy);
      assertEquals(menu.privacyUrl, shadowOf(web).getLastLoadedUrl());
   }

   @Test
   public void unknownDeveloperIsUnderConstruction() throws Exception {
      server = Harness.startServer();
      server.data.remove("developer.Mivavo.id_account");
      MenuActivity menu = Harness.launchMenu();
      assertEquals("UNDER CONSTRUCTION", ShadowToast.getTextOfLatestToast());
      assertNull(menu.application.accountId);
   }

   @Test
   public void serverDownWithAStoredKeyAsksToCheckTheConnection() throws Exception {
      RuntimeEnvironment.getApplication().getSharedPreferences("key", 0).edit().putString("key", "stored").commit();
      Harness.launchMenu();
      assertEquals("Check your Internet Connection", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void noNetworkSendsNoRequest() throws Exception {
      Context context = RuntimeEnvironment.getApplication();
      shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
      MenuActivity menu = (MenuActivity) Harness.launch();
      assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
      assertNull(menu.progress);
   }

   @Test
   public void moreAppsListsTheAccountsAppsAndOpensTheirStorePage() throws Exception {
      server = Harness.startServer();
      Harness.launchMenu();
      PromoteActivity promote = Harness.start(PromoteActivity.class, null);
      Harness.idleUntil(() -> promote.recyclerView.getChildCount() == 3 && !promote.progressDialog.isShowing());

      RecyclerView.ViewHolder first = promote.recyclerView.findViewHolderForAdapterPosition(0);
      assertTrue(Harness.find(first.itemView, "Hijab Selfie Camera") != null);
      first.itemView.findViewById(R.id.cardview).performClick();
      Intent store = shadowOf(promote).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, store.getAction());
      assertEquals("https://play.google.com/store/apps/details?id=com.mivavo.hijabselfiecamera", store.getDataString());

      promote.onBackPressed();
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(promote.isFinishing());
   }

   @Test
   public void requestReachesTheServerWhichSaysWhatItStored() throws Exception {
      server = Harness.startServer();
      Harness.launchMenu();
      RequestActivity request = Harness.start(RequestActivity.class, null);
      ((EditText) request.findViewById(R.id.etPesan)).setText("More purple frames");
      Harness.click(request.getWindow().getDecorView(), "Send");
      Harness.idleUntil(() -> !request.progressDialog.isShowing());
      assertEquals("Please fill in your email.", ShadowToast.getTextOfLatestToast());
      assertTrue(server.feedback.isEmpty());

      ((EditText) request.findViewById(R.id.etEmail)).setText("aisha@example.com");
      Harness.click(request.getWindow().getDecorView(), "Send");
      Harness.idleUntil(() -> !request.progressDialog.isShowing());
      assertEquals("Hijab Montage Photo Frame | aisha@example.com | Request a frame: More purple frames", server.feedback.get(0));
      assertEquals("Thank you! We received your message: Request a frame: More purple frames", ShadowToast.getTextOfLatestToast());
      assertFalse(request.isFinishing());
   }
}
