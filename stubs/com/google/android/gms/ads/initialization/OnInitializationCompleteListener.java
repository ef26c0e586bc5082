// Stand-in for Google's ads SDK, which no registry here serves: it serves no ad.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
