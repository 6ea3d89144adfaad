/*
 * Stand-in for Google's ads SDK ad request, which is not served anywhere reachable: an empty
 * request that the AdView stand-in takes.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
