/*
 * Shows a vertical list of frame images that are stored encrypted in the app's assets, with hidden
 * g entries placed between them. onCreate counts the assets and decrypts each file with a key read
 * from shared preferences. Each result goes through a temporary cache file so BitmapFactory can
 * decode it, and the bitmaps are added to items. A g instance is then inserted at every fourth
 * position, and a GridAdsRunnable is posted. loadNativeAd later requests content for one of those
 * positions.
 */
package com.mivavo.hijabmontagephotoframe;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.c.b.a.a.d;
import c.c.b.a.a.g;
import app.ui.AssetDecryptor;
import app.ui.FrameAdapter;

import photoframe.ui.GridAdsRunnable;
import photoframe.ui.NativeAdLoadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FrameActivity extends Activity {
   public YunnikahApplication app;
   public RecyclerView recyclerView;
   public FrameAdapter adapter;
   /**
    * Holds Bitmaps and g instances in one list that the adapter shares, so the positions of the g
    * entries matter to loadNativeAd.
    */
   public List<Object> items;
   public String[] imageAssets;

   public ProgressDialog progressDialog;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_chooseframe);
      this.app = (YunnikahApplication)this.getApplication();
      this.app.loadInterstitial();
      this.items = new ArrayList<>();
      this.adapter = new FrameAdapter(this.items, this);
      this.recyclerView = this.findViewById(R.id.rvFrame);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      this.recyclerView.setAdapter(this.adapter);
      this.progressDialog = new ProgressDialog(this);
      this.progressDialog.setMessage("Loading . . .");
      this.progressDialog.setCanceledOnTouchOutside(false);
      this.progressDialog.show();
      AssetManager mgr = this.getAssets();

      try {
         // Only the number of entries is used later; the loop below builds each file name from its
         // index, not from these names.
         this.imageAssets = mgr.list("imgassets");
      } catch (IOException e) {
         e.printStackTrace();
      }

      File tempPng;
      FileInputStream is;
      FileOutputStream fos;
      Bitmap bitmap;
      // The index runs from 1 to the asset count inclusive, so three assets give the names B221,
      // B222 and B223, each with the ".yunnikah" suffix.
      for (int i = 1; i < this.imageAssets.length + 1; i++) {

         try {
            tempPng = File.createTempFile("temp", "jpg", this.getCacheDir());
            tempPng.deleteOnExit();
            fos = new FileOutputStream(tempPng);

            // The key is read from the "key" preferences on every pass, and "a" is used when
            // nothing is stored there.
            SharedPreferences prefs = this.app.getSharedPreferences("key", Context.MODE_PRIVATE);

            AssetDecryptor decryptor = new AssetDecryptor(this, prefs.getString("key", "a"));
            byte[] decrypted = decryptor.decryptAsset("B22" + i + ".yunnikah");

            // The decrypted bytes are written to the cache file and then read back through a
            // stream, because BitmapFactory decodes from a stream here, not from the array.
            fos.write(decrypted);

            is = new FileInputStream(tempPng);
            bitmap = BitmapFactory.decodeStream(is);
            fos.close();

            this.items.add(bitmap);
            adapter.notifyDataSetChanged();

         } catch (IOException e) {
            e.printStackTrace();
         }

      }

      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

      // insert a hidden ad view before every three frames
      ViewGroup adPlaceholder;
      // Starting at 0 and stepping 4 puts one g before every three bitmaps: with 6 bitmaps it
      // inserts at 0, 4 and 8, giving a final size of 9, and the <= lets the last insert go at the
      // very end.
      for (int i = 0; i <= this.items.size(); i += 4) {
         adPlaceholder = new g(this);
         adPlaceholder.setVisibility(View.GONE);
         this.items.add(i, adPlaceholder);
      }

      // Posting to the RecyclerView runs GridAdsRunnable on a later pass of the UI thread, after
      // the list changes above have been made.
      this.recyclerView.post(new GridAdsRunnable(this));
   }

   @Override
   public void onBackPressed() {
      this.app.loadInterstitial();
      super.onBackPressed();
   }

   /**
    * Indexes at or past the end are ignored, an entry that is not g throws ClassCastException, and
    * otherwise the listener is given the activity, the view and the index before the request is
    * sent.
    */
   public static void loadNativeAd(FrameActivity instance, int index) {
      if (index < instance.items.size()) {
         Object item = instance.items.get(index);

         if (!(item instanceof g)) {
            throw new ClassCastException("Expected item at index " + index + " to be a Native Express ad.");
         } else {
            final g adView = (g) item;

            adView.setAdListener(new NativeAdLoadListener(instance, adView, index));

            d.a_2 builder = new d.a_2();
            // registers a test device
            builder.a.d.add("ED5EB88B697636CC09BA9EC7C6F3FDF2");

            d adRequest = builder.a();
            adView.a(adRequest);
         }
      }
   }
}
