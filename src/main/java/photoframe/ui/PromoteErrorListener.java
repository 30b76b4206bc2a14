package photoframe.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.mivavo.hijabmontagephotoframe.PromoteActivity;

public class PromoteErrorListener implements Response.ErrorListener
{
  public final PromoteActivity activity;

  public PromoteErrorListener(PromoteActivity paramPromoteActivity) {
    this.activity = paramPromoteActivity;
  }

  @Override
  public void onErrorResponse(VolleyError paramError) {
    Log.d("kcdlog", "Error : " + paramError.toString());
    paramError.printStackTrace();
  }
}
