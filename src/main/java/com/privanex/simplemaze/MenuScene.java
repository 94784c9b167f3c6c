/*
 * Builds the level menu once in its constructor: six tiled maze-size buttons stacked down the
 * middle of a 480-wide screen and four difficulty sprites along the bottom, each attached and
 * registered as a touch area. The buttons hand their choice to MainActivity.startLevelLoading,
 * while the difficulty sprites act as a radio group that writes activity.difficulty and uses alpha
 * to show the current pick.
 */
package com.privanex.simplemaze;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

/**
 * Level screen with six maze-size buttons in one column and four difficulty options along the
 * bottom, laid out for 480 by 800.
 */
public final class MenuScene extends Scene {
	/**
	 * Button width; each menu button is half as tall, 105.
	 */
	private float menuItemSize = 210f;
	
	/**
	 * Width of each difficulty sprite; height is half, 80, and three side by side fill the 480
	 * width.
	 */
	private float bottomItemSize = 160f;
	
	private AnimatedSprite firstMenu;
	private AnimatedSprite secondMenu;
	private AnimatedSprite thirdMenu;
	private AnimatedSprite fourthMenu;
	private AnimatedSprite fifthMenu;
	private AnimatedSprite sixthMenu;
	
	Sprite optionOne;
	Sprite optionZero;
	Sprite optionTwo;
	Sprite optionThree;
	
	final MainActivity activity;
	
	public MenuScene(MainActivity activity) {
		super();	
		this.activity = activity;
		
		// x = 240 - 105 = 135 centres the 210-wide button; y subtracts a quarter of the size,
		// 52.5, so each row is centred on its hundred, e.g. 200 - 52.5 = 147.5.
		firstMenu = new FirstMenuSprite(this, 240 - menuItemSize/2,
				200 - menuItemSize/4, menuItemSize, menuItemSize/2, activity.levelButtonTiles, activity.vboManager);
		secondMenu = new SecondMenuSprite(this, 240 - menuItemSize/2,
				300 - menuItemSize/4, menuItemSize, menuItemSize/2, activity.levelButtonTiles, activity.vboManager);
		thirdMenu = new ThirdMenuSprite(this, 240 - menuItemSize/2,
				400 - menuItemSize/4, menuItemSize, menuItemSize/2, activity.levelButtonTiles, activity.vboManager);
		fourthMenu = new FourthMenuSprite(this, 240 - menuItemSize/2,
				500 - menuItemSize/4, menuItemSize, menuItemSize/2, activity.levelButtonTiles, activity.vboManager);
		fifthMenu = new FifthMenuSprite(this, 240 - menuItemSize/2,
				600 - menuItemSize/4, menuItemSize, menuItemSize/2, activity.levelButtonTiles, activity.vboManager);
		// Placed on the top row, centred on 100, above the first button.
		sixthMenu = new SixthMenuSprite(this, 240 - menuItemSize/2,
				100 - menuItemSize/4, menuItemSize, menuItemSize/2, activity.levelButtonTiles, activity.vboManager);
		
		// y = 800 - 80 - 15 + 30 = 735; the three single-width options sit at x 0, 160 and 320.
		optionOne = new OptionOneSprite(this, 0, 800
				- bottomItemSize/2 - 15 + 30, bottomItemSize, bottomItemSize/2, activity.easyRegion, activity.vboManager);
		// Double width, 320, starting at x 80 so it spans 80 to 400 above the row, at y = 800 - 80
		// - 15 + 28 - 80 = 653.
		optionZero = new OptionZeroSprite(this, bottomItemSize/2, 800
				- bottomItemSize/2 - 15 + 28 - bottomItemSize/2, bottomItemSize*2, bottomItemSize/2, activity.superEasyRegion, activity.vboManager);
		optionTwo = new ModeButton(this, bottomItemSize, 800
				- bottomItemSize/2 - 15 + 30, bottomItemSize, bottomItemSize/2, activity.mediumRegion, activity.vboManager);
		optionThree = new OptionThreeSprite(this, bottomItemSize*2, 800
				- bottomItemSize/2 - 15 + 30, bottomItemSize, bottomItemSize/2, activity.hardRegion, activity.vboManager);
		
		final Background blackBackground = new Background(0, 0, 0);

		setBackground(blackBackground);
		
	    // Tile indexes choose which frame of levelButtonTiles each button shows.
	    firstMenu.setCurrentTileIndex(6);
	    this.attachChild(firstMenu);
		this.registerTouchArea(firstMenu);
		
		secondMenu.setCurrentTileIndex(0);
	    this.attachChild(secondMenu);
		this.registerTouchArea(secondMenu);
		
		thirdMenu.setCurrentTileIndex(1);
	    this.attachChild(thirdMenu);
		this.registerTouchArea(thirdMenu);
		
		fourthMenu.setCurrentTileIndex(2);
	    this.attachChild(fourthMenu);
		this.registerTouchArea(fourthMenu);
		
		fifthMenu.setCurrentTileIndex(3);
	    this.attachChild(fifthMenu);
		this.registerTouchArea(fifthMenu);
		
		sixthMenu.setCurrentTileIndex(5);
	    this.attachChild(sixthMenu);
		this.registerTouchArea(sixthMenu);
		
		this.attachChild(optionOne);
		this.registerTouchArea(optionOne);
		
		this.attachChild(optionZero);
		this.registerTouchArea(optionZero);
		
		this.attachChild(optionTwo);
		this.registerTouchArea(optionTwo);
		
		this.attachChild(optionThree);
		this.registerTouchArea(optionThree);
		
		// All four start dimmed at 0.4; the one matching activity.difficulty is raised to full,
		// and any other value leaves all four dimmed.
		optionOne.setAlpha(0.4f);
		optionTwo.setAlpha(0.4f);
		optionThree.setAlpha(0.4f);
		optionZero.setAlpha(0.4f);
		
		if (activity.difficulty == 1) optionOne.setAlpha(1);
		else	if (activity.difficulty == 2) optionTwo.setAlpha(1);
		else	if (activity.difficulty == 3) optionThree.setAlpha(1);
		else if (activity.difficulty == 0) optionZero.setAlpha(1);
	}
}
