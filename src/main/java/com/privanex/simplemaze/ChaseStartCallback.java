package com.privanex.simplemaze;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class ChaseStartCallback implements ITimerCallback
{
    private MazeTimerCallback callback;
    
    ChaseStartCallback(MazeTimerCallback parent)
    {
        this.callback = parent;
    }
    
    @Override
    public final void onTimePassed(TimerHandler pTimerHandler)
    {
        // One-shot timer. The timer starts when the scene and camera are ready. levelRunning is set
        // to true every time a level starts.
        this.callback.activity.mEngine.unregisterUpdateHandler(pTimerHandler);
        this.callback.activity.currentScene = "gameScene";
        
        this.callback.activity.mEngine.setScene(this.callback.activity.gameScene);
        
        this.callback.activity.camera.setChaseEntity(this.callback.activity.animatedPlayer);
        this.callback.activity.camera.setHUD(this.callback.activity.hud);
        this.callback.activity.startTime = System.currentTimeMillis();
        
        this.callback.activity.updateHudVisibility();
        this.callback.activity.levelRunning = true;
    }
}
