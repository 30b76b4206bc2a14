package photoframe.ui;

import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.mivavo.hijabmontagephotoframe.PromoteActivity;

import java.util.HashMap;
import java.util.Map;

public class PromoteRequest extends StringRequest
{
  public final PromoteActivity activity;
  
  public PromoteRequest(PromoteActivity paramPromoteActivity, int paramInt, String paramString, Response.Listener<String> paramListener, Response.ErrorListener paramErrorListener)
  {
    super(paramInt, paramString, paramListener, paramErrorListener);
    this.activity = paramPromoteActivity;
  }

  public Map<String, String> getHeaders() {
    HashMap<String, String> localHashMap = new HashMap<>();
    String str2 = activity.application.strLogin() + ":" + activity.application.strLogin();
    String str3 = Base64.encodeToString(str2.getBytes(), Base64.NO_WRAP);
    str3 = "Basic " + str3;
    localHashMap.put("Authorization", str3);
    return localHashMap;
  }

  public Map<String, String> getParams() {
    HashMap<String, String> localHashMap = new HashMap<>();
    localHashMap.put("KCD-API-KEY", activity.application.strApiKey());
    localHashMap.put("id_acc", activity.application.accountId);
    return localHashMap;
  }
}
