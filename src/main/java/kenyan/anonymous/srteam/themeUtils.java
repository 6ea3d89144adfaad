package kenyan.anonymous.srteam;

import android.app.Activity;

/**
 * Sets the app's theme on an activity; called before its content view is set.
 */
public class themeUtils {

    public static void onActivityCreateSetTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
