// Stand-in for the Facebook Audience Network SDK (not served): ads never load; loads report failure through the listener.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The AdChoices corner of a native ad; it stays empty. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
