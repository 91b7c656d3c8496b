// Stand-in for the Facebook Audience Network SDK (not served): ads never load; loads report failure through the listener.
package com.facebook.ads;

/** Callbacks shared by every ad's listener. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
