/*
 * Stand-in for Google's ads SDK banner, which is not served anywhere reachable: a solid bar
 * where the banner would be. It loads nothing and makes no network request.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFF8F00);
    }

    /** Takes the request; the stand-in has no adverts to show. */
    public void loadAd(AdRequest request) {
    }
}
