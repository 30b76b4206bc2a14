package com.mivavo.hijabmontagephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

   @Test
   public void menuShowsTheAdAsksForStorageAndRatesOnBack() throws Exception {
      MenuActivity menu = (MenuActivity) Harness.launch();
      ShadowActivity screen = shadowOf(menu);

      assertEquals("Test ad", ((TextView) menu.findViewById(R.id.myTemplate)).getText().toString());
      assertTrue(Arrays.asList(screen.getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
      ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
      String[] write = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
      menu.onRequestPermissionsResult(asked.requestCode, write, new int[] {PackageManager.PERMISSION_DENIED});
      assertSame("a denial for good is not asked again", asked, screen.getLastRequestedPermission());

      Harness.click(menu.getWindow().getDecorView(), "More apps");
      assertEquals(PromoteActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
      Harness.click(menu.getWindow().getDecorView(), "Request");
      assertEquals(RequestActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());

      menu.onBackPressed();
      AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(menu.getString(R.string.str_rate), shadowOf(rate).getMessage().toString());
      rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Intent store = screen.getNextStartedActivity();
      assertEquals("https://play.google.com/store/apps/details?id=com.mivavo.hijabmontagephotoframe", store.getDataString());
      assertEquals("com.android.vending", store.getPackage());

      menu.onBackPressed();
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(PromoteActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
      assertTrue(menu.isFinishing());
   }
}
