// Stand-in for Unity Monetization's show-ad placement content: nothing is served, so show does nothing.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {
    public String getType() {
        return "SHOW_AD";
    }

    public void show(Activity activity, ShowAdListenerAdapter listener) {}
}
