/*
 * Holds compile-time constants that configure the app: feature switches, URLs, registration
 * limits, advert settings and the messages shown to users. Registration and Splashscreen copy
 * these values into their own fields, so a change here reaches both screens on the next build.
 */
package com.dranonor.ESCAPEVELOCITY;

public class Appcontent {
	// SOCIAL AND OTHER SETTINGS
	public static final boolean saveLastUrl = true; // Save Last Clicked Url Onbackpressed else homepage
	public static final boolean rateActive = false;		// Turn ON or Turn OFF Rating Box Window

	public static final String appName = "YOUR APP NAME";		// Application name
	public static final String webUrl = "http://sample-kitchen.example";		// HomePage App Url : no slash (/) at the END
	public static final String contactUrl = "http://sample-kitchen.example/contact-page";  // Contact Page Url
	/**
	 * Registration treats any entered name that contains this text anywhere as admin, and that
	 * user is sent to MainActivity instead of back to the splash.
	 */
	public static final String adminName = "admin";						// Pin name for admin 
	/**
	 * Registration shows this only after the submission page finishes loading for a non-admin
	 * name.
	 */
	public static final String welcomeMessage = "WELCOME TO Sample Kitchen";  // Registration success message for customers
	public static final String packageName = "com.yourcompany.YOUR_APP_NAME";  // Your Application Package Name Here  ex: com.yourcompany.name_of_app 

	// SHARE AND RATE OPTION SETTINGS
	public static final String shareMessage = "Check Out this link: ";   // Message displayed or shared messages
	public static final String shareUrl = "null";   // Url to share
	public static final int usesBeforeRateLaunch = 1;   // number of times from installation when user sees Rate Option Dialog

	// ADMOB ADVERT SETTINGS

    // set admob active value to TRUE or leave FALSE
	public static final Boolean admobBannerActive = false;
	/**
	 * Splashscreen builds an interstitial two seconds after launch only when this is true, and
	 * then reloads it a minute after each close.
	 */
	public static final Boolean admobInterstitialActive = false;

	public static final String admobBannerID = "";  // Set Admob Banner ID here
	public static final String admobInterstitialID = "";  // Set Admob Interstitial ID here

	// REGISTRATION OPTIONS SETTINGS
	public static final boolean registrationActive = false;	   // Turn ON or Turn OFF User Registration Feature/Page
	/**
	 * Registration reads this: true skips the mobile length and first-digit checks, and false
	 * enforces both.
	 */
	public static final boolean targetGlobal = false;			// Target Customers in all countries ?  FALSE = customers belonging a selected country
	/**
	 * This is compared with the raw name length, so with 3 a two-letter name such as "Al" is
	 * refused.
	 */
	public static final int userNameMinCharLength = 3;  			// Min characters Count for username/nickname
	/**
	 * Ages longer than two characters are refused before this comparison, so 99 is the highest age
	 * that can pass; with 18, an entry of 17 gets the underage message.
	 */
	public static final int userAgeMin = 18;			 		// Minimum age of user required to register
	/**
	 * This and the next value are checked together: with 8 and '9', "96666666" passes, while
	 * "86666666" and "9666666" are refused.
	 */
	public static final int userMobileCharLength = 8;			// Required mobile number length
	public static final char userMobileFirstChar = '9';		// Your Specified Country Mobile number starting Number/Digit  ex: '9' = 9666666
	/**
	 * The name and phone are URL-encoded before they are appended, but the age is appended exactly
	 * as typed.
	 */
	public static final String phpUrl = "add your send.php url";   // Your Custom PHP file to Save user registration details  NB: ?w=PHONE&x=NAME&e=AGE is automatically added
	
	// OPEN APP OPTIONS SETTINGS
	public static final Boolean topBarActive = true;	      // Turn ON or Turn OFF TopBar View
	public static final Boolean optionMenuActive = true;     // Turn Options ON or Turn OFF Menu View
	public static final Boolean onePageApp = false;    // Enable FALSE for normal website TRUE for One page App Websites e.g Jquery w/navigation bar
	
	// MESSAGES FOR USERS
	public static final String connectionErrorMessage  ="Connection Error! please try later";   //  Connection Error Message here
	public static final String underageErrorMessage  ="Under age are not allowed to register";   //  Under age Error Message here
	public static final String invalidAgeErrorMessage   ="please enter valid age";   //  Invalid age Error Message here
	public static final String inValidNameErrorMessage  ="please enter valid name";   //  Invalid name Error Message here
	public static final String invalidMobileNumberErrorMessage  ="please enter valid mobile number";   //  invalid Mobile Number Error Message here
	public static final String emptyFieldErrorMessage  ="please enter all fields";   //  Empty Fields Error Message here
	public static final String loadingMessage  ="Loading...";   //  Registration while loading here

}
