/*
 * Builds the player and settings screen. It has a 4-by-2 grid of player cells sharing the
 * playerTiles region, plus four tappable text toggles for sound, background, control mode and
 * joystick size. Each widget receives this scene, so its touch handler can reach mainActivity,
 * levelSprites, unselectedAlpha and the toggle texts. The constructor reads the saved playerIndex,
 * soundEnabled, backgroundColor, joystickMode and joystickSizeIndex once, to set the first
 * highlight and captions. After that, the widgets' handlers keep captions and settings in step.
 * mainActivity's fonts, playerTiles and vboManager must exist before construction.
 */
package com.privanex.simplemaze;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;

public final class LevelSelectScene extends Scene {
    /**
     * Shared with every widget, whose handlers read and write settings on it directly.
     */
    final MainActivity mainActivity;

    /**
     * Side length of each player cell. Cells are centred on x = 96, 192, 288 and 384, so with 96
     * their left edges fall at 48, 144, 240 and 336 and neighbours touch.
     */
    private float cellSize = 96;
    /**
     * Alpha for unselected player cells, while the chosen cell is drawn at 1.0. The sprite
     * handlers read this value as well.
     */
    float unselectedAlpha = 0.65f;

    /**
     * Top edges of the two grid rows. With 96-tall cells, the 110 gap leaves 14 pixels between
     * rows.
     */
    private float topRowY = 160;
    private float bottomRowY = 270;

    private Text playerLabel;

    private AnimatedSprite levelOneSprite;
    private AnimatedSprite levelTwoSprite;
    private AnimatedSprite levelThreeSprite;
    private AnimatedSprite levelFourSprite;
    private AnimatedSprite levelFiveSprite;
    private AnimatedSprite levelSixSprite;
    private AnimatedSprite levelSevenSprite;
    private AnimatedSprite levelEightSprite;

    Text soundText;
    Text backgroundText;
    Text controlText;
    Text joystickText;

    protected ArrayList<AnimatedSprite> levelSprites;

    public LevelSelectScene(MainActivity mainActivity) {
        super();

        this.mainActivity = mainActivity;

        // A capacity of 7 holds exactly "Player:".
        this.playerLabel = new Text(0, 0, this.mainActivity.font56, "Player:", 7, this.mainActivity.vboManager);

        // Top row, tiles 0 to 3. Each x is a column centre minus half a cell, e.g. 96 - 48 = 48.
        this.levelOneSprite = new LevelOneSprite(this, 96 - (cellSize / 2), topRowY, this.cellSize, this.cellSize, this.mainActivity.playerTiles, this.mainActivity.vboManager);
        this.levelTwoSprite = new LevelTwoSprite(this, 192 - (cellSize / 2), topRowY, this.cellSize, this.cellSize, this.mainActivity.playerTiles, this.mainActivity.vboManager);
        this.levelThreeSprite = new LevelThreeSprite(this, 288 - (cellSize / 2), topRowY, this.cellSize, this.cellSize, this.mainActivity.playerTiles, this.mainActivity.vboManager);
        this.levelFourSprite = new LevelFourSprite(this, 384 - (cellSize / 2), topRowY, this.cellSize, this.cellSize, this.mainActivity.playerTiles, this.mainActivity.vboManager);

        // Bottom row, tiles 4 to 7, using the same column centres as the top row.
        this.levelFiveSprite = new LevelFiveSprite(this, 96  - (cellSize / 2), bottomRowY, this.cellSize, this.cellSize, this.mainActivity.playerTiles, this.mainActivity.vboManager);
        this.levelSixSprite = new LevelSixSprite(this, 192 - (cellSize / 2), bottomRowY, this.cellSize, this.cellSize, this.mainActivity.playerTiles, this.mainActivity.vboManager);
        this.levelSevenSprite = new LevelSevenSprite(this, 288 - (cellSize / 2), bottomRowY, this.cellSize, this.cellSize, this.mainActivity.playerTiles, this.mainActivity.vboManager);
        this.levelEightSprite = new LevelEightSprite(this, 384 - (cellSize / 2), bottomRowY, this.cellSize, this.cellSize, this.mainActivity.playerTiles, this.mainActivity.vboManager);

        // Sound
        soundText = new SoundToggleText(this, 0, 0, this.mainActivity.font56, "Sound off on", 12, this.mainActivity.vboManager);

        // Background
        backgroundText = new BackgroundToggleText(this, 0, 0, this.mainActivity.font56, "Background black", 22, this.mainActivity.vboManager);

        // Each toggle's starting caption is replaced below from saved settings before it is
        // attached. The numeric argument caps how many characters the text can ever hold.
        controlText = new ControlToggleText(this, 0, 0, this.mainActivity.font56, "Control: joystick screen", 24, this.mainActivity.vboManager);

        joystickText = new JoystickSizeText(this, 0, 0, this.mainActivity.font56, "Joystick: small medium big", 26, this.mainActivity.vboManager);

        // The screen starts black here.
        this.setBackground(new Background(0, 0, 0f));

        // Centring uses the width at this moment: x = 240 - width / 2. For example, a 200-wide
        // label lands at 140.
        playerLabel.setPosition(240 - (playerLabel.getWidth() / 2), 50);
        playerLabel.setText("Player:");
        this.attachChild(playerLabel);

        // Filled in tile order 0 to 7. The sprite handlers loop over this list to dim every cell
        // before highlighting their own.
        levelSprites = new ArrayList();

        // Each cell shows the tile whose index its handler later writes to playerIndex.
        // Registering the touch area is what routes taps to its onAreaTouched.
        levelOneSprite.setCurrentTileIndex(0);
        this.attachChild(levelOneSprite);
        this.registerTouchArea(levelOneSprite);
        levelSprites.add(levelOneSprite);

        levelTwoSprite.setCurrentTileIndex(1);
        this.attachChild(levelTwoSprite);
        this.registerTouchArea(levelTwoSprite);
        levelSprites.add(levelTwoSprite);

        levelThreeSprite.setCurrentTileIndex(2);
        this.attachChild(levelThreeSprite);
        this.registerTouchArea(levelThreeSprite);
        levelSprites.add(levelThreeSprite);

        levelFourSprite.setCurrentTileIndex(3);
        this.attachChild(levelFourSprite);
        this.registerTouchArea(levelFourSprite);
        levelSprites.add(levelFourSprite);

        levelFiveSprite.setCurrentTileIndex(4);
        this.attachChild(levelFiveSprite);
        this.registerTouchArea(levelFiveSprite);
        levelSprites.add(levelFiveSprite);

        levelSixSprite.setCurrentTileIndex(5);
        this.attachChild(levelSixSprite);
        this.registerTouchArea(levelSixSprite);
        levelSprites.add(levelSixSprite);

        levelSevenSprite.setCurrentTileIndex(6);
        this.attachChild(levelSevenSprite);
        this.registerTouchArea(levelSevenSprite);
        levelSprites.add(levelSevenSprite);

        levelEightSprite.setCurrentTileIndex(7);
        this.attachChild(levelEightSprite);
        this.registerTouchArea(levelEightSprite);
        levelSprites.add(levelEightSprite);

        // All cells are dimmed, then only the saved choice is raised. A playerIndex outside 0 to 7
        // leaves every cell dimmed.
        for (AnimatedSprite sprite : levelSprites) {
            sprite.setAlpha(unselectedAlpha);
        }

        // select based on saved player index
        if (this.mainActivity.playerIndex == 0) {
            levelOneSprite.setAlpha(1.0f);
        }
        else if (this.mainActivity.playerIndex == 1) {
            levelTwoSprite.setAlpha(1.0f);
        }
        else if (this.mainActivity.playerIndex == 2) {
            levelThreeSprite.setAlpha(1.0f);
        }
        else if (this.mainActivity.playerIndex == 3) {
            levelFourSprite.setAlpha(1.0f);
        }
        else if (this.mainActivity.playerIndex == 4) {
            levelFiveSprite.setAlpha(1.0f);
        }
        else if (this.mainActivity.playerIndex == 5) {
            levelSixSprite.setAlpha(1.0f);
        }
        else if (this.mainActivity.playerIndex == 6) {
            levelSevenSprite.setAlpha(1.0f);
        }
        else if (this.mainActivity.playerIndex == 7) {
            levelEightSprite.setAlpha(1.0f);
        }

        // The caption reflects the saved state, and SoundToggleText flips both on touch.
        if (this.mainActivity.soundEnabled == true) {
            this.soundText.setText("Sound on");
        }
        else {
            this.soundText.setText("Sound off");
        }
        // Widths change with the caption, so each toggle is centred only after its text is set.
        // The four toggles sit at y 400, 500, 600 and 700.
        this.soundText.setPosition(240 - (this.soundText.getWidth() / 2), 400);
        this.attachChild(this.soundText);
        this.registerTouchArea(this.soundText);

        // 0 shows black and any other value shows white, the same reading BackgroundToggleText
        // uses.
        if (this.mainActivity.backgroundColor == 0) {
            backgroundText.setText("Background black");
        }
        else {
            backgroundText.setText("Background white");
        }
        backgroundText.setPosition(240 - (backgroundText.getWidth() / 2), 500);
        this.attachChild(backgroundText);
        this.registerTouchArea(backgroundText);

        // joystickMode 1 shows screen control, and any other value shows joystick.
        if (this.mainActivity.joystickMode == 1) {
            controlText.setText("Control: screen");
        }
        else {
            controlText.setText("Control: joystick");
        }
        controlText.setPosition(240 - (controlText.getWidth() / 2), 600);
        this.attachChild(controlText);
        this.registerTouchArea(controlText);

        // 1 is small, 2 is medium, and any other value is shown as big. JoystickSizeText moves 3,
        // or any other value, to 1 on the next tap.
        if (this.mainActivity.joystickSizeIndex == 1) {
            joystickText.setText("Joystick: small");
        }
        else if (this.mainActivity.joystickSizeIndex == 2) {
            joystickText.setText("Joystick: medium");
        }
        else {
            joystickText.setText("Joystick: big");
        }
        joystickText.setPosition(240 - (joystickText.getWidth() / 2), 700);
        this.attachChild(joystickText);
        this.registerTouchArea(joystickText);
    }
}
