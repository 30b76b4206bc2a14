package photoframe.ui;

import android.app.ProgressDialog;

import app.promo.PromoItem;

import com.android.volley.Response;

import com.mivavo.hijabmontagephotoframe.PromoteActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromoteResponseListener implements Response.Listener<String>
{
  public final PromoteActivity activity;
  
  public PromoteResponseListener(PromoteActivity paramPromoteActivity) {
    this.activity = paramPromoteActivity;
  }

  @Override
  public void onResponse(String response) {
    activity.promotions.clear();
    try {
      JSONObject json = new JSONObject(response);
      if (json.getBoolean("status")) {
        JSONArray jsonArray = json.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject app = (JSONObject)jsonArray.get(i);
          PromoItem item = new PromoItem(app.getString("nama_app"),
          app.getString("icon"),
          app.getString("app_id"));

          activity.promotions.add(item);
          activity.adapter.notifyDataSetChanged();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ProgressDialog progressDialog = activity.progressDialog;
    if (progressDialog != null)
      progressDialog.dismiss();
  }
}
