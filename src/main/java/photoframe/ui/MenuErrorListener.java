package photoframe.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.mivavo.hijabmontagephotoframe.MenuActivity;

public class MenuErrorListener implements Response.ErrorListener
{
  public final MenuActivity activity;
  
  public MenuErrorListener(MenuActivity paramMenuActivity) {
    this.activity = paramMenuActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("kcdlog", "Error : " + error.toString());
    String key = activity.application.getSharedPreferences("key", Context.MODE_PRIVATE).getString("key", "a");
    if (key == "a") {
      MenuActivity.dismissProgress(activity);
    } else {
      MenuActivity.dismissProgress(activity);
      Toast.makeText(activity, "Check your Internet Connection", Toast.LENGTH_LONG).show();
    }
    error.printStackTrace();
  }
}
