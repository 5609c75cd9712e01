// Stand-in for the native-ad SDK's AdError (ad services can't be had here); see README.
package com.facebook.ads;

public class AdError {
}
