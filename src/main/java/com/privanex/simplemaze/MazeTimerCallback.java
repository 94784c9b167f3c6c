/*
 * One-shot timer callback that clears the walls, then either loads a level or builds a maze. Codes
 * below 100 go to startLevelLoading, and 111 to 666 pick a showMaze size. It then schedules
 * ChaseStartCallback 0.01 s later to show the result.
 */
package com.privanex.simplemaze;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class MazeTimerCallback implements ITimerCallback
{
    /**
     * Package-visible so ChaseStartCallback can reach the activity through this callback.
     */
    final MainActivity activity;
    private int code;
    
    MazeTimerCallback(MainActivity parent, int i)
    {
        this.activity = parent;
        this.code = i;
    }
    
    @Override
    public final void onTimePassed(TimerHandler pTimerHandler)
    {
        // Unregistered first so this handler fires only once.
        this.activity.mEngine.unregisterUpdateHandler(pTimerHandler);
        
        this.activity.clearWalls(); 
        
        // codes below 100 are levels, higher codes select a maze size
        if(this.code < 100)
        {
        	this.activity.startLevelLoading(this.code);
        }
        else
        {
        	// The maze code itself becomes currentLevel, for example 333 for a 30 by 30 maze. A
        	// code of 100 or more that is not listed builds no maze but still starts the chase
        	// timer.
        	this.activity.currentLevel = this.code;
        	
        	if(this.code == 111)
        	{
        		this.activity.showMaze(15, 15);
        	}
        	else if(this.code == 222)
        	{
        		this.activity.showMaze(20, 20);
        	}
        	else if(this.code == 333)
        	{
        		this.activity.showMaze(30, 30);
        	}
        	else if(this.code == 444)
        	{
        		this.activity.showMaze(40, 40);
        	}
        	else if(this.code == 555)
        	{
        		this.activity.showMaze(50, 50);
        	}
        	else if(this.code == 666)
        	{
        		this.activity.showMaze(10, 10);
        	}
        }
        
        this.activity.mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ChaseStartCallback(this)));
    }
}
