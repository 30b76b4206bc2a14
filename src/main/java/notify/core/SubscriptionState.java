package notify.core;

import org.json.JSONObject;

public class SubscriptionState implements Cloneable {
    public ChangeObservable<Object, SubscriptionState> changeObservers;
    public boolean enabled;

    public void updateState() {
        boolean result = NotifyUtils.areNotificationsEnabled();
        boolean changed = this.enabled != result;
        this.enabled = result;
        if (changed) {
            this.changeObservers.notifyChange(this);
        }
    }

    public SubscriptionState(boolean keepEnabledVar) {
        this.changeObservers = new ChangeObservable<>("changed", false);
        if (keepEnabledVar) {
            this.enabled = NotifyPrefs.getBool(NotifyPrefs.mainPrefs, "ONESIGNAL_ACCEPTED_NOTIFICATION_LAST", false);
        } else {
            updateState();
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("enabled", this.enabled);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return json;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable th) {
            return null;
        }
    }

    public String toString() {
        return toJson().toString();
    }
}
