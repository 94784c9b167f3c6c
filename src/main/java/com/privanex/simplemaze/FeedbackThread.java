/*
 * Background thread that posts FeedbackDialogTask to the activity's UI thread, reaching the
 * activity through host, and then sleeps 10 ms; an interrupt only prints the stack trace.
 */
package com.privanex.simplemaze;

final class FeedbackThread extends Thread
{
    final SceneSetupTimerCallback host;
    
    FeedbackThread(SceneSetupTimerCallback parent)
    {
        this.host = parent;
    }
    
    @Override
    public final void run()
    {
    	
    	try 
    	{
    		this.host.activity.runOnUiThread(new FeedbackDialogTask(this));
    		Thread.sleep(10);
    	}
    	catch (InterruptedException e)
    	{
    		e.printStackTrace();
    	}	   
    }
}
