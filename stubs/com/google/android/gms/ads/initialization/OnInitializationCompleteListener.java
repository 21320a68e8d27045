/*
 * Plain stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ads.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
