/*
 * Shows a splash layout, then after four seconds routes the user using the stored Valid flag and
 * the registrationActive switch. A registered user (Valid 7) goes to MainActivity, and so does any
 * user when registration is off; everyone else goes to Registration. Each route first checks for
 * an active network, shows the connection error when there is none, and finishes the splash in
 * every case. Separately, two seconds after start it may load an AdMob interstitial, which is
 * shown as soon as it loads and reloaded a minute after each close.
 */
package com.dranonor.ESCAPEVELOCITY;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talderia.the.islands.R;

public class Splashscreen extends Activity {
/**
 * All three routing delays use this value; the 2000 ms ad delay is separate and fires first.
 */
private static int SPLASH_TIME_OUT =4000; // 4 seconds 
String connectionErrorMessage = Appcontent.connectionErrorMessage; // Connection ERROR Message
Boolean registrationActive = Appcontent.registrationActive; // Turn Off Registration for Debugging Or setup application in Test mode
String admobInterstitialID = Appcontent.admobInterstitialID;
Boolean admobInterstitialActive = Appcontent.admobInterstitialActive;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splashscreen);
    
	SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	
	// An absent key returns 0, so a fresh install counts as not registered.
	int valid=pref.getInt("Valid", 0);  // 7 marks a completed registration
	
	
	//ADMOB 2 SECONDS JUST TO ALLOW USER TO THE ACTIVITY 
	final Handler interstitialRunner=new Handler();
	interstitialRunner.postDelayed(new Runnable() {
		
				public void run() {
					// The delay is always posted; the ad block runs only when the switch is on at
					// the moment the timer fires.
					if (admobInterstitialActive) admob_interstitial_block();
					}
				},2000);  // 2SECONDS DELAY
	
		// Registered users take this route even when registrationActive is true, so they never see
		// the form again.
		if (valid==7) {	  //  Check if logged In
			new Handler().postDelayed(new Runnable() {
	        
	        @Override
	        public void run() {
	        	//Connection check	
	        	ConnectivityManager cm =
	                    (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

	        	// A null active network means there is no connection at all, so isConnected is
	        	// only asked when a network exists.
	        	if(cm.getActiveNetworkInfo()!=null &&  // check network enable
	            cm.getActiveNetworkInfo().isConnected())  // check if connected
	        	{
	        		// Start Main Activity
	        		Intent i = new Intent(Splashscreen.this, MainActivity.class);
		            startActivity(i);
		           
	        	}else{
	        		//Finish if connection error
	        		toast(connectionErrorMessage);
	        		// Close this activity
	                finish();
	        	
	        	}
	        	//finish regardless of network error or NOT
        		finish();
	            
	            
	        }
		
		
		}, SPLASH_TIME_OUT);	}
		else if(registrationActive != true)
    { // Not Logged In Start Activity
		
			// With registration off, the same connection check leads to MainActivity, so
			// unregistered users skip the form entirely.
			new Handler().postDelayed(new Runnable() {
	        
	        @Override
	        public void run() {
	        	//Connection check	
	        	ConnectivityManager cm =
	                    (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

	        	if(cm.getActiveNetworkInfo()!=null &&  // check network enable
	            cm.getActiveNetworkInfo().isConnected())  // check if connected
	        	{
	        		// Start Main Activity
	        		Intent i = new Intent(Splashscreen.this, MainActivity.class);
		            startActivity(i);
		           
	        	}else{
	        		//Finish if connection error
	        		toast(connectionErrorMessage);
	        		// Close this activity
	                finish();
	        	
	        	}
	        	//finish regardless of network error or NOT
        		finish();
	            
	            
	        }
		
		
		}, SPLASH_TIME_OUT);	
	}
    else{ 
    	
    	// Registration ACTIVE
    	
			new Handler().postDelayed(new Runnable() {
	        
	        @Override
	        public void run() {
	        	//Connection check	
	        	ConnectivityManager cm =
	                    (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

	        	if(cm.getActiveNetworkInfo()!=null &&  // check network enable
	            cm.getActiveNetworkInfo().isConnected())  // check if connected
	        	{
	        		// Start Registration Activity
	        			
	        		Intent i = new Intent(Splashscreen.this, Registration.class);
	        		// The splash finishes right after this, so Registration's error path starts a
	        		// new splash instead of returning to this one.
	        		startActivity(i);
	        		
		            
		           
	        	}else{
	        		//Finish if connection error
	        		toast(connectionErrorMessage);
	        		// Close this activity
	                finish();
	        	
	        	}
	        	//finish regardless of network error or NOT
        		finish();
	            
	            
	        }
		
		
		}, SPLASH_TIME_OUT);
		
	}
		
	}

//Toast Activity & function for displaying quick messages
public void toast(String message) {
// Uses the long duration, unlike Registration's toast, which is short.
Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
}


@Override
public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.splashscreen, menu);
    return true;
}
//ADMOB INTERSTITIAL DECLARATION
private InterstitialAd interstitial;
AdRequest adRequest;
Handler interstitialReloader = new Handler();
/**
 * Creates the ad, loads it and attaches the listener: onAdLoaded shows it at once and onAdClosed
 * queues a reload in 60 seconds, so the cycle repeats. Requests from the emulator and the listed
 * device hashes are served as test ads.
 */
public void admob_interstitial_block() {
    //ADMOB STARTS 
	  // Create the interstitial
	  interstitial = new InterstitialAd(this);
	  interstitial.setAdUnitId(admobInterstitialID);  // ADD UNIT ID
	  // Create ad request: Add Test Devices Here
	  adRequest = new AdRequest.Builder()
	  .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	   .addTestDevice("27D6F7C72B12B0A3E8C68431F6C2EB85")
       .addTestDevice("9135DF441A101AA2D113C6C57D54FFBA")
       .addTestDevice("63B994A341BEEB0B3431BE5F71469EFE")
       .addTestDevice("8C3E6BB4A9D29AB1DC13AECC5005B754")
       .addTestDevice("7B6EC6FB6CF963EF5F14E8E729F97507")
       .addTestDevice("F4B35DDB19E0BD9CD4169475F9A24CF0")
	       .build();
	  interstitial.loadAd(adRequest);

	  // Listen for ads that load or get closed.
	  interstitial.setAdListener(new AdListener() {
	    @Override
	    public void onAdLoaded() {
	      // Call displayInterstitial() function
	      displayInterstitial();
	    }
	    @Override
	    public void onAdClosed() {
		
	    	// Code to be executed when when the interstitial ad is closed.
			interstitialReloader.postDelayed(new Runnable() {
				@Override
				public void run() {
				
					//calls interstitial ad after 60 seconds
					interstitial.loadAd(adRequest);
		            	
		        }
			}, 60000);	
	    }
			
	  });
	

}//OVERIDE ADMOB END

@Override
protected void onDestroy() {
	super.onDestroy();
	// Only reloads queued on interstitialReloader are removed; the two-second start delay uses its
	// own Handler.
	interstitialReloader.removeCallbacksAndMessages(null); // no reload once the splash is gone
}

/**
 * The isLoaded guard makes a call made before loading completes do nothing.
 */
public void displayInterstitial() {
	  // If this line is executed you will see an interstitial
	  if (interstitial.isLoaded()) {
	    interstitial.show();
	  }
	}


}
