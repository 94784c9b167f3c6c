/*
 * Move modifier whose finish callback shows the level scene and then the ad.
 */
package com.privanex.simplemaze;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class AdMoveModifier extends MoveModifier {
	private AdOverlayScene adScene;
	
	private MainActivity activity;
	
	AdMoveModifier(AdOverlayScene adScene, float pDuration, float pFromX, float pToX, float pFromY,
			float pToY, IEaseFunction pEaseFunction, MainActivity activity) {
		// Duration and every coordinate are fixed at 1, whatever values are passed in.
		super(1, 1, 1, 1, 1, pEaseFunction);
		this.adScene = adScene;
		this.activity = activity;
	}
	
	@Override
	protected void onModifierFinished(final IEntity pItem) {
		super.onModifierFinished(pItem);
		adScene.activity.showLevelScene();
		adScene.showAd();
	}
}
