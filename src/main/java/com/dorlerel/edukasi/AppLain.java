/*
 * Shows an in-app web page whose address comes from the Firebase Remote Config key "more_url".
 * initRemoteConfig must run first, because it assigns remoteConfig and defaultsSet, which
 * fetchRemoteConfig and the load listener both use. The page loads once the defaults task
 * completes, so the address is the default value or one activated by an earlier fetch. A fetch
 * started here can only affect later visits. WebPageClient keeps navigation inside the view, shows
 * the progress bar while a page loads, and swaps failed loads for a bundled error page.
 */
package com.dorlerel.edukasi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class AppLain extends Activity
{
    private WebView webView; 
    private String baseUrl, currentUrl;
    
    ProgressBar progressBar;

    FirebaseRemoteConfig remoteConfig;
    /**
     * Holds the task returned by setDefaultsAsync in initRemoteConfig. It must be set before
     * onCreate attaches its listener.
     */
    Task<Void> defaultsSet;
    long lastTime = 0;
    String logTag = "RemoteConfigFragment";
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
        
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.weblain);
        initRemoteConfig();
		fetchRemoteConfig();
        currentUrl = baseUrl = getString(R.string.base_url);

        webView = (WebView) findViewById(R.id.webView1);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);
   
        webView.getSettings().setLightTouchEnabled(true);
        // JavaScript and DOM storage are enabled so that script-driven pages can run their code
        // and keep data in local storage.
        webView.getSettings().setJavaScriptEnabled(true);
      	webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.getSettings().setDomStorageEnabled(true);
	    webView.setWebViewClient(new WebPageClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A fully transparent background lets the layout show behind the view until the page
        // paints.
        webView.setBackgroundColor(0x00000000);
        // Passing true also removes cached files on disk, so each visit downloads the page again.
        webView.clearCache(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // setDefaultsAsync is asynchronous, so the address is read once the defaults are in place:
        // the XML default, or a value activated by an earlier fetch.
        defaultsSet.addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                webView.loadUrl(remoteConfig.getString("more_url"));
            }
        });

        // make sure the page gets focus when touched, so inputs respond
        webView.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        // Returning false below leaves the event unconsumed, so the WebView still scrolls
		        // and handles taps after the focus request.
		        switch (event.getAction()) {
		            case MotionEvent.ACTION_DOWN:
		            case MotionEvent.ACTION_UP:
		            if (!v.hasFocus()) {
		            v.requestFocus();
		            v.requestFocusFromTouch();
		            }
		            break;
		          }
		            return false;
		         }
		      });
     }

    private class WebPageClient extends WebViewClient {
       		
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        	// Whatever failed, the view is pointed at the packaged error page instead of showing
        	// the system error screen.
        	view.loadUrl("file:///android_asset/error.html");
		}

		@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// http and https links load in this same view. Every other scheme also returns true,
			// so those links are consumed and nothing opens.
			if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
	                return true;
	        }	
			return true;
        }
           
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);              
        }

        @Override
        public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
        }

    } //end class WebPageClient
    
    private void initRemoteConfig(){

		remoteConfig = FirebaseRemoteConfig.getInstance();
		// Within 3600 seconds of the last successful fetch, fetchAndActivate serves cached values
		// instead of contacting the backend.
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();
		remoteConfig.setConfigSettingsAsync(configSettings);
		defaultsSet = remoteConfig.setDefaultsAsync(R.xml.defaults);

	}

	private void fetchRemoteConfig(){

		// The result is true only when newly fetched values were activated; it is just logged.
		// Passing this activity ties the listener to its lifecycle, so it is dropped once the
		// activity stops.
		remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
			@Override
			public void onComplete(Task<Boolean> task) {
				if (task.isSuccessful()) {
					boolean updated = task.getResult();
					Log.d(logTag, "Config params updated: " + updated);
				}
			}
		});
	}
    
    @Override
    public void onBackPressed() {
        // CLEAR_TOP reuses an existing MenuDepan in the back stack, and finish removes this page,
        // so back never returns here.
        Intent backMenu = new Intent(
                AppLain.this,
                MenuDepan.class);
        backMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backMenu);
        finish();
    }

    @Override
    protected void onStop() {
            super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    
} //end AppLain
