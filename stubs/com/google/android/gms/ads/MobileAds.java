/*
 * Stand-in for the ad SDK's MobileAds, which no registry here serves: there is no ad service to
 * start, so initialize does nothing and never calls the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
