/*
 * Stand-in for the support library's v7 ActionBarActivity, which is not served anywhere
 * reachable: a support-v4 FragmentActivity, so it hosts support fragments; the action bar is
 * the framework's own, from the app's theme.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {
}
