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
      JSONObject repo = new JSONObject(response);
      if (repo.getBoolean("status")) {
        JSONArray jsonArray = repo.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject paramJSONObject2 = (JSONObject)jsonArray.get(i);
          PromoItem localPromoItem = new PromoItem(paramJSONObject2.getString("nama_app"),
          paramJSONObject2.getString("icon"),
          paramJSONObject2.getString("app_id"));

          activity.promotions.add(localPromoItem);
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
