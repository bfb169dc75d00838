/*
 * Collects a name, mobile number and age, validates them, and submits them by loading a query URL
 * in an embedded WebView. On a valid submit the name and age are saved to the MyPref preferences,
 * and the field state records whether the name marks an admin (0) or a standard user (1).
 * SecretViewClient reads that state when the page finishes: a standard user gets Valid=7 stored
 * and returns to Splashscreen, while an admin opens MainActivity. A load error sets state to 2 and
 * sends the user back to Splashscreen.
 */
package com.dranonor.ESCAPEVELOCITY;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talderia.the.islands.R;

public class Registration extends Activity {
	/**
	 * This is set right after loadUrl is called; the page-finished callback runs later on the UI
	 * thread, so it sees the new value.
	 */
	int state;
	Boolean targetGlobal = Appcontent.targetGlobal;  // GLOBAL reg target : FALSE = NON-GLOBAL
	int userNameMinCharLength=Appcontent.userNameMinCharLength; // Username/Nickname Minimum Characters Count
	int userAgeMin = Appcontent.userAgeMin; // Minimum age of user required to register
	int userMobileCharLength = Appcontent.userMobileCharLength; // Required mobile number length
	char userMobileFirstChar=Appcontent.userMobileFirstChar; // Your Specified Country Mobile number starting Number/Digit  ex: '9' = 9666666
	String adminName = Appcontent.adminName; // Set custom pin to activate admin
	String phpUrl = Appcontent.phpUrl; // Registration endpoint; ?w=PHONE&x=NAME&e=AGE is appended
	
	String welcomeMessage=Appcontent.welcomeMessage;
	String connectionErrorMessage=Appcontent.connectionErrorMessage;
	String underageErrorMessage=Appcontent.underageErrorMessage;
	String invalidAgeErrorMessage=Appcontent.invalidAgeErrorMessage;
	String invalidNameErrorMessage=Appcontent.inValidNameErrorMessage;
	String invalidMobileNumberErrorMessage=Appcontent.invalidMobileNumberErrorMessage;
	String emptyFieldErrorMessage=Appcontent.emptyFieldErrorMessage;
	String loadingMessage=Appcontent.loadingMessage;
	
	
	private Button submit;
	
	private EditText name;
	private EditText mobile;
	private EditText age;
	

	
	private WebView smallmWebView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);

		name=findViewById(R.id.editText1);
		mobile =findViewById(R.id.editText2);// Your Mobile Number
		age =findViewById(R.id.editText3); //Your AGE
		
		submit =findViewById(R.id.button1);
        
		smallmWebView = findViewById(R.id.webView1);
		smallmWebView.getSettings().setJavaScriptEnabled(true);
		// Routes this view's load events to SecretViewClient, which chooses the next screen after
		// a submit.
		smallmWebView.setWebViewClient(new SecretViewClient());

		//calling function
		submition();
			

	}

	/**
	 * Only installs the click listener; all validation and submission happen again on each tap of
	 * the button.
	 */
	public void submition() {
		submit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				String Sname = name.getText().toString();
				String Smobile =mobile.getText().toString();
				String Sage = age.getText().toString();
				// The global branch omits the mobile checks; the branch below is otherwise the
				// same sequence.
				if (targetGlobal) {
					// matches("") is true only for a truly empty string, so input made only of
					// spaces passes this check.
					if (Sname.matches("") || Smobile.matches("") || Sage.matches("")){
					toast(emptyFieldErrorMessage);  // empty fields 
					}
					else{
						
						// With "125" the parse is skipped and the age branch refuses it; "17"
						// parses to 17 and reaches the underage branch when the minimum is 18.
						int agenumber = Sage.length()>2 ? 0 : Integer.parseInt(Sage); // too long: refused below
						if (Sname.length() < userNameMinCharLength){  //check name/nickname length
							toast(invalidNameErrorMessage);  // invalid Name error
						}
						else if(Sage.length()>2){
							toast(invalidAgeErrorMessage); // invalid AGE error
						}
						else if(agenumber<userAgeMin){
							toast(underageErrorMessage); // underage error
						}
						else{
						submit.setText(loadingMessage); //  register now
						//pass all vars to PHP webview Sending...
						smallmWebView
								.loadUrl(phpUrl
										+ "?w=" + Uri.encode(Smobile) + "&x=" + Uri.encode(Sname) + "&e="
										+ Sage);
						// save details locally
						SharedPreferences pref = getApplicationContext()
								.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = pref.edit();	
						editor.putString("SharedSname", Sname); //  Ex: JOE
						editor.putString("SharedSage", Sage); // Ex: 25
						// commit writes synchronously, so the name and age are stored before the
						// page can finish and move on.
						editor.commit();
						// contains matches anywhere in the name: with "admin", a name such as
						// "myadmin2" also takes the admin path.
						if (Sname.contains(adminName)) {
							//  Admin Post Registration Activity Handler
							state = 0;
						} else {
							state = 1;
							//  Standard angent Post Registration Activity Handler
						}
						}
					}
					
					
					
				
					
				}
				else{
					if (Sname.matches("") || Smobile.matches("") || Sage.matches("")){
						toast(emptyFieldErrorMessage);   // empty fields
					}
					else{
						int agenumber = Sage.length()>2 ? 0 : Integer.parseInt(Sage); // too long: refused below
						if (Sname.length() < userNameMinCharLength){
							toast(invalidNameErrorMessage);    // Invalid Name ERROR
						}
						else if(Smobile.length()!=userMobileCharLength || Smobile.charAt(0)!=userMobileFirstChar){
							toast(invalidMobileNumberErrorMessage);    //  Invalid Mobile NUmber ERROR
						}
						else if(Sage.length()>2){
							toast(invalidAgeErrorMessage);  //   Invalid age ERROR
						}
						else if(agenumber<userAgeMin){
							toast(underageErrorMessage);    // Username under AGE  ERROR 
						}
						else{
						submit.setText(loadingMessage); // Register 
						//pass all vars to PHP webview Sending...
						smallmWebView
								.loadUrl(phpUrl
										+ "?w=" + Uri.encode(Smobile) + "&x=" + Uri.encode(Sname) + "&e="
										+ Sage);
						// save details locally
						SharedPreferences pref = getApplicationContext()
								.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = pref.edit();	
						editor.putString("SharedSname", Sname); //  Ex: JOE
						editor.putString("SharedSage", Sage); // Ex: 25
						editor.commit();
						if (Sname.contains(adminName)) {
							// Admin Post Registration Activity Handler
							state = 0;
						} else {
							state = 1;
							// Standard angent Post Registration Activity Handler
						}
						}
					}
					
				}
			}
		});
	
	}
	/**
	 * Handles the submission page's events: it keeps redirects inside the same WebView and picks
	 * the next screen from state.
	 */
	private class SecretViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Redirect targets load in this view, so onPageFinished also runs for them with the
			// same state.
			smallmWebView.loadUrl(url);
			return true; // return false only if you know you want to let the
							// webview follow the URL
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

			// Report the error and go back to the splash screen
			state = 2; // the page still finishes: no welcome, no second screen
			toast(connectionErrorMessage);
			// The stored Valid flag has not been set to 7 on this path, so the splash will
			// normally route back to the form.
			Intent i = new Intent(Registration.this, Splashscreen.class);
			startActivity(i);
			finish();

		}

		/**
		 * Runs after each page load in this view, including redirects, and each run can start a
		 * new screen.
		 */
		public void onPageFinished(WebView view, String url) {

			if (state == 1) {
				Toast.makeText(getApplicationContext(), welcomeMessage,Toast.LENGTH_LONG).show();
				
				SharedPreferences pref = getApplicationContext()
						.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				// Splashscreen checks for 7 to treat the user as registered; only the
				// standard-user path writes it, so an admin is not marked as registered.
				editor.putInt("Valid", 7);
				editor.commit();
				
				//next activity
				Intent i = new Intent(Registration.this, Splashscreen.class);
				startActivity(i);
				finish();

			} else if (state == 0) {
				//next activity
				Toast.makeText(getApplicationContext(), "Admin Mode",Toast.LENGTH_LONG).show();
				Intent i = new Intent(Registration.this, MainActivity.class);
				startActivity(i);
				finish();
				
			}else{
				// state only ever takes the values 0, 1 and 2, so this branch runs only after
				// onReceivedError.
				toast("Error code:1");
			}

		}
	}

//Toast Activity & function for displaying quick messages
public void toast(String message) {
// Uses the application context and the short duration for every validation message.
Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.registration, menu);
		return true;
	}
	

	
}
