// Stand-in for Meta Audience Network's AdOptionsView: an empty view, as there is never an ad to offer
// choices for.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout adLayout) {
        super(context);
    }
}
