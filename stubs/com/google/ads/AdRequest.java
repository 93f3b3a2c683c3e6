// Stand-in for the ad service's request: the ad service is not part of this build.
package com.google.ads;

public class AdRequest {
}
