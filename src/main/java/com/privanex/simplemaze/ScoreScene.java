/*
 * Builds a results screen with two captions and two values in a centred column, plus a row of
 * 120-pixel buttons along the bottom. Each button receives this scene so its handler can reach
 * mainActivity. The two value texts are package-visible, so other classes in the package can
 * change them after construction.
 */
package com.privanex.simplemaze;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public final class ScoreScene extends Scene {
    final MainActivity mainActivity;

    /**
     * Side length of each bottom button. Four of them span x 0 to 480.
     */
    private float cellSize = 120;

    private Text yourTimeLabel;
    Text yourTimeValueText;
    private Text bestTimeLabel;
    Text bestTimeValueText;

    private Sprite backButton;
    private Sprite againButton;
    private Sprite shareButton;
    private Sprite moreAppsButton;

    public ScoreScene(MainActivity mainActivity) {
        super();

        this.mainActivity = mainActivity;

        this.yourTimeLabel = new Text(0, 0, this.mainActivity.font70, "Your time:", 10, this.mainActivity.vboManager);
        // The capacities, 38 here and 12 for the best value, bound how long a string each value
        // can later hold. Both values start from currentTime and are replaced below.
        this.yourTimeValueText = new Text(0, 0, this.mainActivity.font70, Float.toString(this.mainActivity.currentTime) + " s", 38, this.mainActivity.vboManager);
        this.bestTimeLabel = new Text(0, 0, this.mainActivity.font70, "Best time:", 10, this.mainActivity.vboManager);
        this.bestTimeValueText = new Text(0, 0, this.mainActivity.font70, Float.toString(this.mainActivity.currentTime) + " s", 12, this.mainActivity.vboManager);

        // Buttons are 120-pixel squares at y = 800 - 120 - 10 = 670, with left edges at 0, 120,
        // 240 and 360.
        this.backButton = new ReturnToGameSprite(this, cellSize * 0, 800 - this.cellSize - 10, this.cellSize, this.cellSize, this.mainActivity.backRegion, this.mainActivity.vboManager);
        this.againButton = new ActionSprite(this, cellSize * 1, 800 - this.cellSize - 10, this.cellSize, this.cellSize, this.mainActivity.againRegion, this.mainActivity.vboManager);
        this.shareButton = new ShareSprite(this, cellSize * 2, 800 - this.cellSize - 10, this.cellSize, this.cellSize, this.mainActivity.shareRegion, this.mainActivity.vboManager);
        this.moreAppsButton = new MoreAppsSprite(this, cellSize * 3, 800 - this.cellSize - 10, this.cellSize, this.cellSize, this.mainActivity.studioLogoRegion, this.mainActivity.vboManager);

        this.setBackground(new Background(0, 0, 0));

        // The label is positioned from the width of its construction caption and only then given
        // its new caption. The centring is not redone after setText.
        yourTimeLabel.setPosition(240 - (yourTimeLabel.getWidth() / 2), 100);
        yourTimeLabel.setText("Your score:");
        this.attachChild(yourTimeLabel);

        // %.0f prints the value with no decimals, so 500f becomes "500". Centring comes after
        // setText, so it uses the new width.
        yourTimeValueText.setText(String.format("%.0f", 500f));
        yourTimeValueText.setPosition(240 - (yourTimeValueText.getWidth() / 2), 200);
        this.attachChild(yourTimeValueText);

        bestTimeLabel.setPosition(240 - (bestTimeLabel.getWidth() / 2), 300);
        bestTimeLabel.setText("Best score:");
        this.attachChild(bestTimeLabel);

        bestTimeValueText.setText(String.format("%.0f", 1000f));
        bestTimeValueText.setPosition(240 - (bestTimeValueText.getWidth() / 2), 400);
        this.attachChild(bestTimeValueText);

        // Attaching draws a button, and registering routes its taps to its onAreaTouched.
        this.attachChild(backButton);
        this.registerTouchArea(backButton);

        this.attachChild(againButton);
        this.registerTouchArea(againButton);

        this.attachChild(shareButton);
        this.registerTouchArea(shareButton);
    }
}
