/*
 * Unity monetization listener that logs service errors and state changes and keeps the latest
 * show-ad content on the activity. A ready event marks ads as initialized. For singlePlacement,
 * mixedPlacement or video, show-ad content is stored as placementContent.
 */
package com.privanex.simplemaze;

import com.unity3d.services.UnityServices.UnityServicesError;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization.PlacementContentState;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;
import com.unity3d.services.monetization.placementcontent.purchasing.PromoAdPlacementContent;

final class UnityMonetizationListener implements IUnityMonetizationListener
{
	private MainActivity activity;
	
	UnityMonetizationListener(MainActivity parent)
	{
		this.activity = parent;
	}
	
	@Override
	public final void onUnityServicesError(UnityServicesError error, String s)
	{
		MainActivity.logMessage("UnityServicesError " + s);
	}
	
	@Override
	public final void onPlacementContentReady(String placementId, PlacementContent placementContent)
	{
		try
		{
			MainActivity.logMessage("onPlacementContentReady " + placementId);
			// Set before the id is checked, so a ready event for any placement marks ads as
			// initialized.
			this.activity.adsInitialized = true;
			
			// Ids not listed fall through the switch and leave placementContent unchanged.
			switch(placementId)
			{	
				case "singlePlacement":
				case "mixedPlacement":
				case "video":
					if(placementContent instanceof PromoAdPlacementContent)
					{
						// promo content is not used
					}
					else if(placementContent instanceof ShowAdPlacementContent)
					{
						// Replaces any earlier content, so the most recent ready placement is the
						// one kept.
						this.activity.placementContent = (ShowAdPlacementContent) placementContent;
					}
					break;
			}
		}
		catch (Exception e) 
		{
		}
	}
        
  @Override
  public final void onPlacementContentStateChange(String placementId, PlacementContent placementContent, PlacementContentState previous, PlacementContentState next)
  {
	// Only the previous state is logged; the new state is not.
	MainActivity.logMessage("onPlacementContentStateChange " + placementId + " " + previous.toString());
  }
}
