/*
 * Stand-in for the support library's v7 LinearLayoutManager, which is not served anywhere
 * reachable: the framework's own copy in android-all does the work.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
