// Stand-in for Unity Ads' UnityAds: initialization and loading do nothing; no ad is ever fetched.
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void load(String placementId) {
    }
}
