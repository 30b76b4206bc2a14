package notify.core;

import androidx.core.app.NotificationManagerCompat;

public class NotifyUtils {

    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(NotifyCore.appContext).areNotificationsEnabled();
    }
}
