/*
 * Lists promotion items in a vertical RecyclerView. When a network is connected, it shows a
 * progress dialog and posts a PromoteRequest to the URL that the application's native
 * strUrlPromoteList returns. The response and error listeners receive this activity. Back shows
 * the same rate dialog as the menu, but Later only closes this screen.
 */
package com.mivavo.hijabmontagephotoframe;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import photoframe.ui.PromoteErrorListener;
import photoframe.ui.PromoteRequest;
import photoframe.ui.PromoteResponseListener;
import app.promo.PromoItem;
import app.ui.PromoAdapter;

import java.util.ArrayList;
import java.util.List;

public class PromoteActivity extends AppCompatActivity {

   public RecyclerView recyclerView;
   public PromoAdapter adapter;
   /**
    * Created with the field, so the adapter is handed a non-null list even when onCreate returns
    * early at the network check.
    */
   public List<PromoItem> promotions = new ArrayList<>();
   public ProgressDialog progressDialog;
   public YunnikahApplication application;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_promote);
      this.application = (YunnikahApplication)this.getApplication();
      this.recyclerView = this.findViewById(R.id.rvPromote);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      this.adapter = new PromoAdapter(this.promotions, this);
      this.recyclerView.setAdapter(this.adapter);

      try {
         ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
         boolean result = false;
         // The first CONNECTED network stops the scan; a null array or any exception leaves the
         // list empty, with only a toast.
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

      this.progressDialog = new ProgressDialog(this);
      this.progressDialog.setMessage("Loading . . .");
      this.progressDialog.setCanceledOnTouchOutside(false);
      this.progressDialog.show();
      // Posted with POST, with a new Volley queue for each call of onCreate.
      PromoteRequest listRequest = new PromoteRequest(this, Request.Method.POST, this.application.strUrlPromoteList(), new PromoteResponseListener(this), new PromoteErrorListener(this));
      Volley.newRequestQueue(this).add(listRequest);

   }

   @Override
   public void onBackPressed() {
      // Back does not call super; leaving goes through Later, or through the Play Store page
      // opened by the positive button.
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(this.getString(R.string.str_rate)).setPositiveButton("Yes, thank you", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int id) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + PromoteActivity.this.getPackageName()));
            intent.setPackage("com.android.vending");
            PromoteActivity.this.startActivity(intent);
         }
      }).setNegativeButton("Later", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int id) {
            // Unlike MenuActivity, Later only finishes this screen and opens nothing else.
            PromoteActivity.this.finish();
         }
      });
      AlertDialog alert = builder.create();
      alert.show();
   }

}
