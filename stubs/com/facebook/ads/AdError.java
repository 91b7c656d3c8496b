// Stand-in for the Facebook Audience Network SDK (not served): ads never load; loads report failure through the listener.
package com.facebook.ads;

/** Why a load failed. */
public class AdError {
    private static boolean reporting;
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Tells the listener at once (synchronously) that the load failed. A load started from inside
     * that report, such as a listener's retry, stays silent: else a listener that retries on error
     * would loop forever.
     */
    static void reportLoadFailure(Ad ad, AdListener listener) {
        if (listener == null || reporting) {
            return;
        }
        reporting = true;
        try {
            listener.onError(ad, new AdError("No fill: ads are not available in this build"));
        } finally {
            reporting = false;
        }
    }
}
