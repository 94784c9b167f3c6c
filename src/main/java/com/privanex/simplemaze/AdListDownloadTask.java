/*
 * Fetches the weighted ad list and fills the scene's package pool. downloadAdList reads
 * home_ads.txt under the base URL on a worker thread and returns its text, or an empty string when
 * nothing could be read. onPostExecute parses that text on the UI thread into adScene.packageList,
 * marks the scene ready and picks a random package.
 */
package com.privanex.simplemaze;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

final class AdListDownloadTask extends AsyncTask<String, Void, String> {
	
	private AdOverlayScene adScene;
	
	public AdListDownloadTask(AdOverlayScene adScene) {
		this.adScene = adScene;
	}
	
    protected final void onPreExecute() {}

    protected final String doInBackground(String... url) {
        return downloadAdList(url);
    }

    protected final void onPostExecute(String packageList) {
    	// A null or empty result, as after a failed download, leaves the pool and sceneReady
    	// untouched.
    	if ((packageList != null) && (!packageList.equals(""))) {
			try {
				// The list holds pairs of a package name and its weight; each package is added as many times as its weight
				String[] tokens = packageList.split(" "); 
				int k = 0;
						// Example: "a 2 b 1" adds a, a, b; a weight that is not a number counts as
						// 0, and a trailing name with no weight ends the loop.
						while (k < tokens.length){
									int weight;
									try {	
										weight = Integer.parseInt(tokens[k+1]);
									} catch (NumberFormatException e) {
										weight = 0;
									} catch (ArrayIndexOutOfBoundsException e) {
										MainActivity.logMessage("ArrayIndexOutOfBoundsException " + e.toString());
										break;
									} catch (Exception e) {
										MainActivity.logMessage("Exception " + e.toString());
										break;
									}
									try {
										for (int i = 0; i < weight; i++){
											try {
												adScene.packageList.add(tokens[k]);
											} catch (Exception e) {
												break;
											}
										}
									} catch (ArrayIndexOutOfBoundsException e) {
										MainActivity.logMessage("ArrayIndexOutOfBoundsException " + e.toString());
										break;
									}
									k = k + 2;
						}	
				// sceneReady makes later AdCheckThread runs pick from this pool instead of
				// downloading the list again.
				if (adScene.packageList != null) adScene.sceneReady = true;
				adScene.pickRandomPackage();
			} catch (Exception  e) {}
    	}
    }
    
    private String downloadAdList(String... url) {

    	StringBuilder builder = new StringBuilder();
    	BufferedReader reader = null;
    	
    	try {
 
		URL adListUrl = new URL(url[0] + "home_ads.txt");
		reader = new BufferedReader(new InputStreamReader(adListUrl.openStream()));		

			String line;
			// Lines are appended back to back with no separator between them.
			while ((line = reader.readLine()) != null) {
			    builder.append(line);
			}
			
		} catch (MalformedURLException e)
		{
			MainActivity.logMessage("MalformedURLException e" + e.toString());
		}
		catch (IOException e)
		{
			MainActivity.logMessage("IOException e" + e.toString());
		} catch (Exception e) {
			MainActivity.logMessage("Exception e " + e.toString());
		} finally {
			// Closed on every path, so a read error does not leave the stream open.
			try { if (reader != null) reader.close(); } catch (IOException e) {}
		}
    	return builder.toString();
    }
}
