/*
 * Builds the maze play scene: it creates the player, start and finish sprites and stores them on
 * the activity, sets up a zero-gravity Box2D world with a dynamic box body for the player, and
 * attaches GameUpdateHandler for per-frame logic and GameSceneTouchListener for touch steering.
 */
package com.privanex.simplemaze;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public final class GameScene extends Scene{
	
	final MainActivity activity;
	

	public GameScene(final MainActivity a) {
		super();
		activity = a;
		
		setBackground(new Background(0, 0, 0));
		activity.animatedPlayer = new AnimatedSprite(960f, 1600f, 18f, 18f, activity.playerTiles, activity.vboManager);
		attachChild(activity.animatedPlayer);
		activity.animatedPlayer.setZIndex(10);
		activity.animatedPlayer.setCurrentTileIndex(activity.playerIndex);
		activity.startMarker = new Sprite(0, 2, 10, 10, activity.startRegion, activity.vboManager);
		attachChild(activity.startMarker);
		activity.startMarker.setZIndex(7);
		activity.finishMarker = new Sprite(0, 2, 10, 10, activity.finishRegion, activity.vboManager);
		attachChild(activity.finishMarker);
		activity.finishMarker.setZIndex(7);

		// Gravity is zero, so the player is moved by the velocity GameUpdateHandler sets each
		// frame rather than by falling; the false argument keeps bodies from sleeping.
		activity.physicsWorld = new PhysicsWorld(new Vector2(0, 0), false);
		registerUpdateHandler(activity.physicsWorld);		
		// The body takes its size and position from the player sprite, so the sprite must be
		// created before this call and the world before the body.
		activity.playerBody = PhysicsFactory.createBoxBody(activity.physicsWorld, activity.animatedPlayer, BodyDef.BodyType.DynamicBody, activity.wallFixture);
		// The connector copies the body's position to the sprite but not its rotation, so the
		// rotation set by the touch handlers is kept.
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(activity.animatedPlayer, activity.playerBody, true, false));
		
		registerUpdateHandler(new GameUpdateHandler(this, activity));		
		setOnSceneTouchListener(new GameSceneTouchListener(this, activity));
		
	}
	
}
