/*
 * Stores only the activity, and handleBackPress finishes it on every call, with no check or dialog
 * first.
 */
package tracker;

import android.app.Activity;
import android.content.Context;

/**
 * Back handling that screens hand on: back closes the screen.
 */
public class TrackerHelper {
    private final Activity activity;

    public TrackerHelper(Context context, Activity activity) {
        this.activity = activity;
    }

    public void handleBackPress() {
        activity.finish();
    }
}
