// Stand-in for the ad service's AdSize: only what this app calls. Not Google's code.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
