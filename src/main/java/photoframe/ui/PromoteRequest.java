package photoframe.ui;

import android.util.Base64;

import c.a.b.p;

import com.mivavo.hijabmontagephotoframe.PromoteActivity;

import java.util.HashMap;
import java.util.Map;

public class PromoteRequest extends c.a.b.v.h
{
  public final PromoteActivity activity;
  
  public PromoteRequest(PromoteActivity paramPromoteActivity, int paramInt, String paramString, p.b_2 paramListener, p.a_2 paramErrorListener)
  {
    super(paramInt, paramString, paramListener, paramErrorListener);
    this.activity = paramPromoteActivity;
  }

  public Map<String, String> g() {
    HashMap<String, String> localHashMap = new HashMap<>();
    String str2 = activity.application.strLogin() + ":" + activity.application.strLogin();
    String str3 = Base64.encodeToString(str2.getBytes(), 2);
    str3 = "Basic " + str3;
    localHashMap.put("Authorization", str3);
    return localHashMap;
  }

  public Map<String, String> j() {
    HashMap<String, String> localHashMap = new HashMap<>();
    localHashMap.put("KCD-API-KEY", activity.application.strApiKey());
    localHashMap.put("id_acc", activity.application.accountId);
    return localHashMap;
  }
}
