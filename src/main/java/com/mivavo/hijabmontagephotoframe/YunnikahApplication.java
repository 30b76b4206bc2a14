/*
 * Application object that keeps state shared by the activities: one interstitial instance of type
 * j, memory-class flags, and the native methods that return endpoint URLs, credentials and the API
 * key. loadInterstitial replaces the instance whenever it is missing or its a() reports false, and
 * getInterstitialAd creates it when needed. onCreate sets up the n1 notification builder from
 * manifest metadata and sends a packagename tag, or queues it for later. Last, it records how much
 * memory the device offers.
 */
package com.mivavo.hijabmontagephotoframe;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import c.c.b.a.a.d;
import c.c.b.a.a.j;
import c.d.m1;
import c.d.n1;

import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class YunnikahApplication extends Application {

   /**
    * Set in onCreate from the memory class; a device at 48 MB has both flags false.
    */
   public static boolean lowMemoryDevice;
   public static boolean highMemoryDevice;
   public Bitmap cachedBitmap;
   public int defaultColor = Color.RED;
   public int adCounter = 0;
   public j interstitialAd;
   public String text;
   public String accountId;

   /**
    * Synchronized together with getInterstitialAd, so the two cannot build instances at the same
    * time; a new instance and request are made only when none exists or a returns false.
    */
   public synchronized void loadInterstitial() {
      boolean loaded;
      if (interstitialAd == null) {
         loaded = false;
      } else {
         loaded = interstitialAd.a();
      }

      if (!loaded) {
         interstitialAd = new j(this);
         interstitialAd.a(getString(R.string.interstitial_id));
         d.a_2 builder = new d.a_2();
         // registers a test device
         builder.a.d.add("ED5EB88B697636CC09BA9EC7C6F3FDF2");
         d request = builder.a();
         interstitialAd.a(request);
      }
   }

   public synchronized j getInterstitialAd() {
      if (interstitialAd == null) {
         loadInterstitial();
      }
      return interstitialAd;
   }

   @Override
   public void onCreate() {
      super.onCreate();

      // push notification setup
      n1.f builder = n1.d(this);
      builder.i = false;
      builder.j = n1.r.Notification;
      builder.g = true;
      // When the current n1.G has its i flag set, its j value is carried into the new builder
      // before the builder replaces it.
      n1.f current = n1.G;
      if (current.i) {
         builder.j = current.j;
      }
      n1.G = builder;
      Context context = builder.a;
      // The context is taken out of the builder and the field cleared; the metadata lookup below
      // uses the local copy.
      builder.a = null;
      try {
         Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
         String projectNumber = metaData.getString("onesignal_google_project_number");
         // A project number longer than four characters loses its first four, so a ten-character
         // value passes only its last six; shorter values and null pass unchanged.
         n1.a(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
               metaData.getString("onesignal_app_id"), n1.G.b, n1.G.c_4);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      JSONObject tags = new JSONObject();

      try {
         tags.put("packagename", this.getPackageName());
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // send the tags now, or queue them until initialisation is done
      if (!n1.b("sendTags()")) {
         m1 sendTagsTask = new m1(tags, null);
         // The tag task runs at once only when n1.e_3 is set and n1.p() is false; otherwise it
         // gets the next id from the counter and is queued.
         if (n1.e_3 != null && !n1.p()) {
            sendTagsTask.run();
         } else {
            n1.a(n1.o.ERROR,
                  "You must initialize OneSignal before modifying tags!Moving this operation to a pending task queue.",
                  null);
            n1.s pendingTask = new n1.s(sendTagsTask);
            pendingTask.c_4 = n1.p.incrementAndGet();
            ExecutorService executor = n1.n;
            // With no executor the task goes on the pending list; with a live executor it is
            // submitted, and with a shut-down one it is dropped.
            if (executor == null) {
               n1.a(n1.o.INFO, "Adding a task to the pending queue with ID: " + pendingTask.c_4,
                     null);
               n1.o_2.add(pendingTask);
            } else if (!executor.isShutdown()) {
               n1.a(n1.o.INFO,
                     "Executor is still running, add to the executor with ID: " + pendingTask.c_4,
                     null);
               n1.n.submit(pendingTask);
            }
         }
      }

      ActivityManager activityManager = (ActivityManager)this.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
      // getMemoryClass is in megabytes: 32 or less marks a low-memory device, 64 or more a
      // high-memory one.
      lowMemoryDevice = activityManager.getMemoryClass() <= 32;
      highMemoryDevice = activityManager.getMemoryClass() >= 64;
   }

   /**
    * These bodies come from a native library; MenuActivity loads "helloworld-c" before it calls
    * any of them.
    */
   public native String strApiKey();
   public native String strGDevName();
   public native String strLogin();
   public native String strUrlFeedback();
   public native String strUrlPromote();
   public native String strUrlPromoteList();
}
