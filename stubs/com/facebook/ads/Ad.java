// Stand-in for the Facebook Audience Network SDK (not served): ads never load; loads report failure through the listener.
package com.facebook.ads;

/** Something that loads an ad. */
public interface Ad {
    void loadAd();
}
