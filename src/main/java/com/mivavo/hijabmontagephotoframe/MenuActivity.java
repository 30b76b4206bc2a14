/*
 * Main menu screen that starts the ad setup, checks storage permissions, and, when a network is
 * connected, posts a request to the promotion endpoint while a progress dialog is shown. onCreate
 * initialises lb2 with the app id and loads the native library. It asks for write permission first
 * and read permission only when write is already granted, then builds a native ad loader that
 * fills the TemplateView with the ad. The button handlers open the frame chooser behind the
 * interstitial, the promotion list, the feedback form or a privacy policy WebView.
 */
package com.mivavo.hijabmontagephotoframe;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import c.c.b.a.a.c_2;
import c.c.b.a.a.d;
import c.c.b.a.a.r.j;
import c.c.b.a.d.n.q;
import c.c.b.a.g.a.d92;
import c.c.b.a.g.a.k92;
import c.c.b.a.g.a.lb2;
import c.c.b.a.g.a.s82;
import c.c.b.a.g.a.u9;
import c.c.b.a.g.a.v3;
import c.c.b.a.g.a.z82;
import photoframe.ui.MenuErrorListener;
import photoframe.ui.MenuRequest;
import photoframe.ui.MenuResponseListener;
import app.shape.ShapeFrame;
import app.ui.ActivityRef;

import com.mivavo.hijabmontagephotoframe.nativeads.TemplateView;

public class MenuActivity extends AppCompatActivity {

   private static final int EXTERNAL_WRITE_PERMISSION = 202;
   private static final int EXTERNAL_READ_PERMISSION = 201;
   public YunnikahApplication application;
   public ProgressDialog progress;
   public ActivityRef permissionActivity;
   public String privacyUrl;
   /**
    * Dismisses the progress dialog only when it exists; it stays null whenever onCreate returned
    * early at the network check.
    */
   public static void dismissProgress(MenuActivity instance) {
      if (instance.progress != null) {
         instance.progress.dismiss();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_menu);

      String appId = this.getResources().getString(R.string.app_id);
      lb2.a().a(this, appId, null);


      // The library is loaded before strUrlPromote is called further down, because native methods
      // are only resolved against libraries that are already loaded.
      System.loadLibrary("helloworld-c");
      this.application = (YunnikahApplication)this.getApplication();
      this.application.loadInterstitial();

      permissionActivity = new ActivityRef(this);

      // Only one permission is asked for per launch: read is requested here only when write is
      // already granted.
      if (ContextCompat.checkSelfPermission(permissionActivity.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
         ActivityCompat.requestPermissions(permissionActivity.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_WRITE_PERMISSION);
      } else if (ContextCompat.checkSelfPermission(permissionActivity.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
         ActivityCompat.requestPermissions(permissionActivity.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, EXTERNAL_READ_PERMISSION);
      }

      c_2 adLoader;

      String adUnitId = this.getString(R.string.native_id);
      q.a(this, "context cannot be null");

      s82 builderCreator = d92.j.b;
      u9 adapterCreator = new u9();
      // The builder comes from z82 given the creator in d92.j, this activity, the native unit id
      // and a new u9.
      k92 adLoaderBuilder = (k92) new z82(builderCreator, this, adUnitId, adapterCreator).a(this, false);

      try {
         // The callback runs once an ad arrives, and styles the TemplateView with a white
         // background before handing it the ad.
         adLoaderBuilder.a(new v3(new j.a_2() {
            @Override
            public void a(j nativeContentAd) {
               ShapeFrame styles = new ShapeFrame();
               styles.background = new ColorDrawable(getResources().getColor(R.color.gnt_white));
               TemplateView template = findViewById(R.id.myTemplate);
               template.setStyles(styles);
               template.setNativeAd(nativeContentAd);
            }
         }));
      } catch (RemoteException e) {
         q.d("Failed to add google native ad listener", e);
      }

      adLoader = null;

      try {
         adLoader = new c_2(this, adLoaderBuilder.K1());
      } catch (RemoteException e) {
         q.c("Failed to build AdLoader.", e);
      }

      // The load is sent before the network check, so it happens even when the method later
      // returns with the no-connection toast.
      adLoader.a(new d.a_2().a());


      try {
         ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
         boolean result = false;
         // One CONNECTED entry is enough; a null array and any exception are both treated as no
         // connection, and the method returns before the progress dialog or the promotion request
         // are made.
         NetworkInfo[] networkInfo = connMgr.getAllNetworkInfo();
         if (networkInfo != null) {
            for (NetworkInfo aNetworkInfo : networkInfo) {
               if (aNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                  result = true;
                  break;
               }
            }
         } else {
            result = false;
         }

         if (!result) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
            return;
         }
      } catch (Exception e) {
         Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
         return;
      }

      this.progress = new ProgressDialog(this);
      this.progress.setMessage("Loading . . .");
      this.progress.setCanceledOnTouchOutside(false);
      this.progress.show();
      // Both listeners receive this activity; dismissProgress is the null-safe way to close the
      // dialog shown just above.
      MenuRequest promoRequest = new MenuRequest(this, Request.Method.POST, this.application.strUrlPromote(), new MenuResponseListener(this), new MenuErrorListener(this));
      Volley.newRequestQueue(this).add(promoRequest);
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // The request is repeated only while the permission is still denied and the system still
      // says a rationale should be shown; the write branch does not go on to ask for read.
      switch (requestCode) {
         case EXTERNAL_READ_PERMISSION:
            if (ContextCompat.checkSelfPermission(this.permissionActivity.activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                  && ActivityCompat.shouldShowRequestPermissionRationale(permissionActivity.activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
               ActivityCompat.requestPermissions(permissionActivity.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, EXTERNAL_READ_PERMISSION);
            }
            break;
         case EXTERNAL_WRITE_PERMISSION:
            if (ContextCompat.checkSelfPermission(this.permissionActivity.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                  && ActivityCompat.shouldShowRequestPermissionRationale(permissionActivity.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
               ActivityCompat.requestPermissions(permissionActivity.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_WRITE_PERMISSION);
               return;
            }
            break;
         default:
            break;
      }
   }

   public void moreClick(View view) {
      this.startActivity(new Intent(this, PromoteActivity.class));
   }

   @Override
   public void onBackPressed() {
      // Back does not call super, so the screen only closes through the Later button.
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(this.getString(R.string.str_rate)).setPositiveButton("Yes, thank you", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int id) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + MenuActivity.this.getPackageName()));
            // Setting the package limits the VIEW intent to the Play Store app.
            intent.setPackage("com.android.vending");
            MenuActivity.this.startActivity(intent);
         }
      }).setNegativeButton("Later", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int id) {
            MenuActivity.this.startActivity(new Intent(MenuActivity.this, PromoteActivity.class));
            MenuActivity.this.finish();
         }
      });
      AlertDialog alert = builder.create();
      alert.show();
   }

   public void privacyClick(View view) {
      View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_privacypolicy, null);
      WebView webview = dialogView.findViewById(R.id.wvPrivacyPolicy);
      webview.setWebViewClient(new WebViewClient());
      WebSettings webSettings = webview.getSettings();
      webSettings.setJavaScriptEnabled(true);
      // privacyUrl is not assigned in this class; the WebView loads whatever value it holds when
      // the button is clicked, with JavaScript enabled.
      webview.loadUrl(this.privacyUrl);
      AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
      alertBuilder.setView(dialogView);
      alertBuilder.setTitle("Privacy Policy").setNeutralButton("Close", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
         }
      });
      final AlertDialog dialog = alertBuilder.create();
      dialog.show();
   }

   public void requestClick(View view) {
      this.startActivity(new Intent(this, RequestActivity.class));
   }

   public void startClick(View view) {
      // FrameActivity is started only from the listener's no-argument a callback after b is
      // called; the int callback does nothing, so if it fires instead of that callback the frame
      // screen does not open.
      c.c.b.a.a.j interstitial = this.application.getInterstitialAd();
      if (interstitial.a()) {
         interstitial.b();
         interstitial.a(new c.c.b.a.a.b_2() {
            @Override
            public void a(int errorCode) {
            }

            @Override
            public void a() {
               MenuActivity.this.startActivity(new Intent(MenuActivity.this, FrameActivity.class));
            }
         });
      } else {
         // When a returns false, the frame screen opens at once with no interstitial step.
         this.startActivity(new Intent(this, FrameActivity.class));
      }

   }
}
