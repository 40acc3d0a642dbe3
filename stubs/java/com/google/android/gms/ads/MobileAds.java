// Stand-in for Google Mobile Ads' MobileAds: initialization does nothing, no ad network is contacted.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
