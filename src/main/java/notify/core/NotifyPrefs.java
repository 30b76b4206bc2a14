package notify.core;

import android.content.Context;

public class NotifyPrefs {
    public static final String mainPrefs = "OneSignal";

    public static boolean getBool(String prefs, String key, boolean defValue) {
        return NotifyCore.appContext.getSharedPreferences(prefs, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
