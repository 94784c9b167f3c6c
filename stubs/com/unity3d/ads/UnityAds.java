// Stand-in for the Unity Ads class: only its FinishState enum is used.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {}

    public enum FinishState {}
}
