package photoframe.ui;

import android.util.Log;
import android.widget.Toast;

import c.a.b.p;
import c.a.b.t;

import com.mivavo.hijabmontagephotoframe.MenuActivity;

public class MenuErrorListener implements p.a_2
{
  public final MenuActivity activity;
  
  public MenuErrorListener(MenuActivity paramMenuActivity) {
    this.activity = paramMenuActivity;
  }

  @Override
  public void a(t error) {
    Log.d("kcdlog", "Error : " + error.toString());
    String str = activity.application.getSharedPreferences("key", 0).getString("key", "a");
    if (str == "a") {
      MenuActivity.dismissProgress(activity);
    } else {
      MenuActivity.dismissProgress(activity);
      Toast.makeText(activity, "Check your Internet Connection", 1).show();
    }
    error.printStackTrace();
  }
}
