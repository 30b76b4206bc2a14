/*
 * Wraps a single Activity reference in a mutable holder object.
 */
package app.ui;

import android.app.Activity;

public class ActivityRef {
    public Activity activity;

    public ActivityRef(Activity activity){
        this.activity = activity;
    }
}
