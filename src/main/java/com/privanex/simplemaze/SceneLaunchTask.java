/*
 * Runnable that shows a new ConsentDialog for the activity, reached through the UiDelayThread's
 * callback.
 */
package com.privanex.simplemaze;

final class SceneLaunchTask implements Runnable
{
    private UiDelayThread host;
    
    SceneLaunchTask(UiDelayThread parent)
    {
        this.host = parent;
    }
    
    @Override
    public final void run()
    {
       new ConsentDialog(this.host.callback.activity).show();
    }
}
