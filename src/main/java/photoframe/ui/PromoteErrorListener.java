package photoframe.ui;

import android.util.Log;

import c.a.b.p;
import c.a.b.t;

import com.mivavo.hijabmontagephotoframe.PromoteActivity;

public class PromoteErrorListener implements p.a_2
{
  public final PromoteActivity activity;

  public PromoteErrorListener(PromoteActivity paramPromoteActivity) {
    this.activity = paramPromoteActivity;
  }

  @Override
  public void a(t paramError) {
    Log.d("kcdlog", "Error : " + paramError.toString());
    paramError.printStackTrace();
  }
}
