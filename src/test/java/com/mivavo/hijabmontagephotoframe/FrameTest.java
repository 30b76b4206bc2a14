package com.mivavo.hijabmontagephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AssetDecryptor;
import app.ui.FrameAdapter;

import backend.BackendServer;

import c.c.b.a.a.e;
import c.c.b.a.a.g;
import c.c.b.a.a.j;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

   private MenuActivity menuWithKey() throws Exception {
      BackendServer server = Harness.startServer();
      try {
         MenuActivity menu = Harness.launchMenu();
         shadowOf(menu).clearNextStartedActivities();
         return menu;
      } finally {
         server.stop();
      }
   }

   @Test
   public void startShowsTheFramesWithAdSlotsAndATapOpensTheEditor() throws Exception {
      MenuActivity menu = menuWithKey();
      Harness.click(menu.getWindow().getDecorView(), "Start");
      assertNull("the interstitial is shown first", shadowOf(menu).peekNextStartedActivity());
      ShadowLooper.idleMainLooper();
      Intent next = shadowOf(menu).getNextStartedActivity();
      assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());

      FrameActivity frames = Harness.start(FrameActivity.class, next);
      assertEquals(5, frames.items.size());
      for (int i = 0; i < 5; i++) {
         assertTrue(i % 4 == 0 ? frames.items.get(i) instanceof g : frames.items.get(i) instanceof Bitmap);
      }
      assertEquals(View.VISIBLE, ((g) frames.items.get(4)).getVisibility());

      FrameAdapter.FrameViewHolder holder = (FrameAdapter.FrameViewHolder) frames.recyclerView.findViewHolderForAdapterPosition(2);
      holder.thumbnail.performClick();
      assertSame(frames.items.get(2), frames.app.cachedBitmap);
      EditorActivity editor = Harness.start(EditorActivity.class, shadowOf(frames).getNextStartedActivity());
      assertSame(frames.items.get(2), ((BitmapDrawable) editor.mainImage.getDrawable()).getBitmap());
   }

   @Test
   public void startWithoutALoadedInterstitialOpensTheFramesAtOnce() throws Exception {
      MenuActivity menu = menuWithKey();
      menu.application.interstitialAd = new j(menu);
      Harness.click(menu.getWindow().getDecorView(), "Start");
      assertEquals(FrameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void adSlotsStandAtEveryFourthPositionForAnyFrameCount() throws Exception {
      menuWithKey();
      FrameActivity frames = Harness.start(FrameActivity.class, null);
      for (int count = 0; count <= 9; count++) {
         frames.items = new ArrayList<>();
         for (int i = 0; i < count; i++) {
            frames.items.add("frame " + i);
         }
         for (int i = 0; i <= frames.items.size(); i += 4) {
            frames.items.add(i, new g(frames));
         }
         new photoframe.ui.GridAdsRunnable(frames).run();
         for (int i = 0; i < frames.items.size(); i += 4) {
            g ad = (g) frames.items.get(i);
            assertSame(e.k, ad.adSize);
            assertEquals(frames.getString(R.string.banner_id), ad.adUnitId);
            assertEquals("ad " + i + " of " + count + " frames loaded", View.VISIBLE, ad.getVisibility());
         }
      }
   }

   @Test
   public void anAdMovesToTheHolderThatBindsItAgain() throws Exception {
      menuWithKey();
      FrameActivity frames = Harness.start(FrameActivity.class, null);
      RecyclerView.ViewHolder recycled = frames.adapter.onCreateViewHolder(frames.recyclerView, 1);
      RecyclerView.ViewHolder fresh = frames.adapter.onCreateViewHolder(frames.recyclerView, 1);
      frames.adapter.onBindViewHolder(recycled, 0);
      frames.adapter.onBindViewHolder(fresh, 0);
      assertSame(fresh.itemView, ((View) frames.items.get(0)).getParent());
   }

   @Test
   public void framesDecryptOnlyWithTheServersKey() throws Exception {
      MenuActivity menu = menuWithKey();
      String key = menu.application.getSharedPreferences("key", 0).getString("key", "a");
      assertNotNull(new AssetDecryptor(menu, key).decryptAsset("B223.yunnikah"));
      assertNull(new AssetDecryptor(menu, "AAAAAAAAAAAAAAAAAAAAAA==").decryptAsset("B223.yunnikah"));
   }
}
