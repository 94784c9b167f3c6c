// Stand-in for Unity Monetization's listener interface.
package com.unity3d.services.monetization;

import com.unity3d.services.UnityServices.UnityServicesError;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public interface IUnityMonetizationListener {
    void onUnityServicesError(UnityServicesError error, String message);

    void onPlacementContentReady(String placementId, PlacementContent content);

    void onPlacementContentStateChange(String placementId, PlacementContent content,
            UnityMonetization.PlacementContentState previousState,
            UnityMonetization.PlacementContentState newState);
}
