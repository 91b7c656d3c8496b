// Stand-in for the Facebook Audience Network SDK (not served): ads never load; loads report failure through the listener.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
