/*
 * Runs on the UI thread and shows an alert with the app name, icon and feedback text. The positive
 * button, labelled later, goes to DismissDialogListener, and the negative button, labelled now,
 * goes to RateAppDialogListener.
 */
package com.privanex.simplemaze;

import android.app.AlertDialog;
import android.widget.TextView;

final class FeedbackDialogTask implements Runnable
{
	private FeedbackThread thread;
    
    FeedbackDialogTask(FeedbackThread parent)
    {
        this.thread = parent;
    }
    
    @Override
    public final void run()
    {
    	MainActivity activity = this.thread.host.activity;
    	// Marks this dialog as the one shown by storing 2 in alertShown, before the dialog is
    	// built.
    	activity.alertShown = 2;
	
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	
    	builder.setTitle(R.string.app_name);
    	builder.setIcon(R.drawable.icon);
	
    	TextView view = new TextView(activity);
	
    	view.setText(R.string.feedbackdescription2);
    	builder.setView(view);
    	builder.setPositiveButton(R.string.later, new DismissDialogListener(activity));
    	builder.setNegativeButton(R.string.now, new RateAppDialogListener(activity));

    	builder.show();
    }
}
