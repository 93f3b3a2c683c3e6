// Stand-in for the ad service's banner size: the ad service is not part of this build.
package com.google.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
