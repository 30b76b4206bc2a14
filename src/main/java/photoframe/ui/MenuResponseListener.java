package photoframe.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import com.mivavo.hijabmontagephotoframe.MenuActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuResponseListener implements Response.Listener<String>
{
  public final MenuActivity activity;
  
  public MenuResponseListener(MenuActivity paramMenuActivity) {
    this.activity = paramMenuActivity;
  }

  @Override
  public void onResponse(String response) {
    try {
      JSONObject json = new JSONObject(response);
      if (json.getBoolean("status")) {
        JSONObject data = json.getJSONObject("data");
        String account = data.getString("id_account");
        activity.application.accountId = account;
        activity.privacyUrl = data.getString("privacy");
        String key = data.getString("enkripsi_key");
        SharedPreferences.Editor editor = activity.application.getSharedPreferences("key", Context.MODE_PRIVATE).edit();
        editor.putString("key", key);
        editor.commit();
      } else {
        Toast.makeText(activity, "UNDER CONSTRUCTION", Toast.LENGTH_LONG).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    MenuActivity.dismissProgress(activity);
  }
}
