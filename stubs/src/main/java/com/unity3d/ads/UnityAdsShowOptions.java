// Stand-in for Unity Ads' UnityAdsShowOptions (no options set).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
