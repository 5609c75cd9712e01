// Stand-in for the native-ad SDK's Ad type (ad services can't be had here); see README.
package com.facebook.ads;

public interface Ad {
}
