// Stand-in for the banner-ad SDK's AdRequest (ad services can't be had here); see README.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
