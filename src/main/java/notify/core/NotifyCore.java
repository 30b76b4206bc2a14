package notify.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotifyCore {
    public static final String CHANNEL_ID = "notify_default";
    public static Context appContext;
    public static int lastNotificationId;

    // Posts each received payload that was not yet displayed as a system notification.
    public static void handlePayloads(JSONArray payloads, boolean displayed, boolean fromAlert) {
        if (displayed) {
            return;
        }
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        for (int i = 0; i < payloads.length(); i++) {
            JSONObject payload = payloads.optJSONObject(i);
            manager.notify(++lastNotificationId, new NotificationCompat.Builder(appContext, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(payload.optString("title"))
                    .setContentText(payload.optString("alert"))
                    .setAutoCancel(true)
                    .build());
        }
    }
}
