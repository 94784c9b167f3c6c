package com.privanex.simplemaze;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class AdMoveModifier extends MoveModifier {
	private AdOverlayScene game;
	
	private MainActivity activity;
	
	AdMoveModifier(AdOverlayScene game, float pDuration, float pFromX, float pToX, float pFromY,
			float pToY, IEaseFunction pEaseFunction, MainActivity activity) {
		super(1, 1, 1, 1, 1, pEaseFunction);
		this.game = game;
		this.activity = activity;
	}
	
	@Override
	protected void onModifierFinished(final IEntity pItem) {
		super.onModifierFinished(pItem);
		game.activity.showLevelScene();
		game.showAd();
	}
}
