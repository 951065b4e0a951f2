/*
 * Stand-in for the ad SDK's AdView, which no registry here serves: an empty frame that the layouts
 * can hold. It shows no ad and calls no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in loads nothing. */
    public void loadAd(AdRequest adRequest) {
    }
}
