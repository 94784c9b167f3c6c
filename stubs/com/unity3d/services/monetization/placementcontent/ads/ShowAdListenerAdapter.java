// Stand-in for Unity Monetization's show-ad listener adapter: callbacks do nothing unless overridden.
package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds.FinishState;

public abstract class ShowAdListenerAdapter {
    public void onAdStarted(String placementId) {}

    public void onAdFinished(String placementId, FinishState finishState) {}
}
