package photoframe.ui;

import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.mivavo.hijabmontagephotoframe.MenuActivity;

import java.util.HashMap;
import java.util.Map;

public class MenuRequest extends StringRequest
{
  public final MenuActivity activity;
  
  public MenuRequest(MenuActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
  {
    super(method, url, listener, errorListener);
    this.activity = activity;
  }

  public Map<String, String> getHeaders() {
    HashMap<String, String> headers = new HashMap<>();
    String credentials = activity.application.strLogin() + ":" + activity.application.strLogin();
    String auth = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
    auth = "Basic " + auth;
    headers.put("Authorization", auth);
    return headers;
  }

  public Map<String, String> getParams() {
    HashMap<String, String> params = new HashMap<>();
    params.put("KCD-API-KEY", activity.application.strApiKey());
    params.put("gdevname", activity.application.strGDevName());
    return params;
  }
}
