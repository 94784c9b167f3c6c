// Stand-in for Unity Monetization's promo placement content (the game ignores it).
package com.unity3d.services.monetization.placementcontent.purchasing;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

public class PromoAdPlacementContent extends ShowAdPlacementContent {
    @Override
    public String getType() {
        return "PROMO_AD";
    }
}
