// Stand-in for Meta Audience Network's AudienceNetworkAds: initialization does nothing, no ad network
// is contacted.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
