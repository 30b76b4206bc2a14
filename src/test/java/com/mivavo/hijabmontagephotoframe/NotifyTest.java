package com.mivavo.hijabmontagephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import c.d.n1;

import java.util.List;

import notify.core.BundleSender;
import notify.core.NotifyCore;
import notify.core.NotifyPrefs;
import notify.core.SubscriptionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

   @Test
   public void appStartInitialisesPushAndSendsThePackageTag() throws Exception {
      Application app = RuntimeEnvironment.getApplication();
      assertTrue(app instanceof YunnikahApplication);
      assertEquals(app.getPackageName(), n1.tags.getString("packagename"));
      assertEquals("5f0c1a2e-7b3d-4c8e-9a61-2d4e8f7b3c10", n1.appId);
      assertEquals("REMOTE", n1.projectNumber);
      assertSame(app, NotifyCore.appContext);
   }

   public static class Observer {
      public int calls;

      public void changed(SubscriptionState state) {
         calls++;
      }
   }

   @Test
   public void subscriptionStateNotifiesOnlyOnAChange() {
      NotificationManager manager = (NotificationManager) NotifyCore.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
      SubscriptionState state = new SubscriptionState(false);
      assertTrue(state.enabled);
      Observer observer = new Observer();
      state.changeObservers.addObserver(observer);

      shadowOf(manager).setNotificationsEnabled(false);
      state.updateState();
      assertFalse(state.enabled);
      state.updateState();
      assertEquals(1, observer.calls);

      assertFalse(new SubscriptionState(true).enabled);
      NotifyCore.appContext.getSharedPreferences(NotifyPrefs.mainPrefs, 0).edit().putBoolean("ONESIGNAL_ACCEPTED_NOTIFICATION_LAST", true).commit();
      assertTrue(new SubscriptionState(true).enabled);
   }

   @Test
   public void aReceivedBundleEndsAsAPostedNotification() {
      Bundle bundle = new Bundle();
      bundle.putString("title", "New frames");
      bundle.putString("alert", "Ten new hijab frames are waiting for you");
      new BundleSender(bundle).run();

      NotificationManager manager = (NotificationManager) NotifyCore.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
      List<Notification> posted = shadowOf(manager).getAllNotifications();
      assertEquals(1, posted.size());
      assertEquals("New frames", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
      assertEquals("Ten new hijab frames are waiting for you", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
   }
}
