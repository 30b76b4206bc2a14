package notify.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeApplier {

    List<String> getTargets();

    void applyBadge(Context context, ComponentName componentName, int notificationCount) throws BadgeException;

}
