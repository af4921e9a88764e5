/*
 * Hosts the game's OpenGL view and connects the native game code, reached through NativeInterface,
 * to Android services and to the login/payment SDK, two rewarded-video networks, an interstitial
 * ad and Google Analytics. Native code calls the public static methods. Those that check
 * s_instance reach the live activity and usually post their work to the UI thread, and they do
 * nothing before onCreate has stored it. Results come back through NativeInterface callbacks:
 * login and payment results, video completion and interstitial close. The lifecycle methods pause,
 * resume and shut down the SDKs in step with the activity. Local notifications are scheduled with
 * AlarmManager, and their request codes are kept in SharedPreferences so they can be cancelled
 * later.
 */
package com.lanlaza.publish.captainstrike;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Debug;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktManager;
import com.app.pokktsdk.enums.PokktIntegrationType;
import com.ralbetec.gamesdk.v4.callback.RalbetecGameSDKCallback;
import com.ralbetec.gamesdk.v4.core.RalbetecGameSDK;
import com.ralbetec.gamesdk.v4.model.RalbetecPaymentResult;
import com.ralbetec.gamesdk.v4.model.RalbetecUserLoginResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Single game activity; its static methods are the entry points native code uses to reach Android
 * and the SDKs.
 */
public class MainActivity extends FragmentActivity {
    
    /**
     * Assigned only in onCreate; every static entry point reaches the activity through this field.
     */
    private static MainActivity s_instance = null;
    //Google analist
    private static final String PROPERTY_ID = "YOUR_GA_PROPERTY_ID";
    public static int GENERAL_TRACKER = 0;
    
    /**
     * Set to true in onCreate and cleared after the first showSDKLogin or on login success; both
     * login branches show the same view, so the flag changes no visible behaviour.
     */
    public boolean isRunFirst = false;
    
    /**
     * Selects which configuration getTracker uses when it first builds a tracker for a key.
     */
    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        GLOBAL_TRACKER, // Tracker used by all the apps from a company. eg: roll-up tracking.
        ECOMMERCE_TRACKER, // Tracker used by all ecommerce transactions from a company.
    }
    /**
     * Lazily filled cache of trackers, one per enum value, accessed only through the synchronized
     * getTracker.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
    
    private CountDownTimer mCountDownTimer;
//Ralbetec SDK
	private String apiKey = "YOUR_RALBETEC_API_KEY";
	private String sandboxApiKey = "YOUR_RALBETEC_SANDBOX_API_KEY";
	/**
	 * Taken from RalbetecGameSDK.getInstance() in onCreate; the static login, payment and info
	 * methods use it on the UI thread.
	 */
	private RalbetecGameSDK sdk;
    private GLESSurface	mGameES2View = null;
//Vungle video
    final VunglePub vunglePub = VunglePub.getInstance();
//pokkt video
    private PokktConfig pokktConfig = new PokktConfig();
    /**
     * Limits fallback between the two video networks to one hop per request. showVideo resets it
     * to 0, and a failed network raises it to 1 before trying the other. Example: Pokkt is
     * unavailable (0→1) and calls Vungle; Vungle is not playable and sees 1, so it stops. Both
     * methods then log and show their toast, which gives two toasts.
     */
    int CountChangeAdsVideo = 0;
//Ads STATIC    
    private InterstitialAd mInterstitialAd;
    
//ads VIDEO LISTENTER
    private final EventListener vungleListener = new EventListener() {
        @Override public void onAdEnd(boolean wasSuccessfulView) {}
        @Override public void onAdStart() {}	       
        @Override public void onAdUnavailable(String reason) {}
        @Override public void onAdPlayableChanged(boolean isAdPlayable) {}
        @Override
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
            // Only a completed view earns the reward; a skipped or partial view reports nothing,
            // whatever watchedMillis is.
            if (isCompletedView) {
                NativeInterface.getInstance().onWatchVideoComplete();
            }
        }
    };

//Google analytist
    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;
            if(trackerId == TrackerName.APP_TRACKER){
            	t = analytics.newTracker(PROPERTY_ID);
            }else if(trackerId == TrackerName.GLOBAL_TRACKER){
            	t = analytics.newTracker(R.xml.global_tracker);
            }else{
            	t = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            mTrackers.put(trackerId, t);
            analytics.getLogger().setLogLevel(com.google.android.gms.analytics.Logger.LogLevel.VERBOSE);
        }
        // Later calls return the same cached Tracker, so sendDataToTwoTrackers reuses one instance
        // per key.
        return mTrackers.get(trackerId);
    }
//TODO: init sdk
	private void InitSDK() {}
//TODO: Pause SDK
	private void PauseSDK() {
    	//Vungle
        vunglePub.onPause();
	}
//Resume SDK
	private void ResumeSDK() {
   	
    	// Vungle is told the activity is back in front; this mirrors vunglePub.onPause in
    	// PauseSDK.
    	vunglePub.onResume();

        Log.d("kunadv", "mInterstitialAd.loadAd ");
		// Requests a fresh interstitial on every resume so that onshowBillboard usually finds one
		// loaded. mInterstitialAd is created in onCreate, which always runs before the first
		// onResume.
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}
//Shutdown Function
	private void ShutdownSDK() {
   	
    	// Called from onDestroy. It finishes the login/payment SDK, drops the Vungle listener so
    	// no callback reaches a destroyed activity, and ends the Pokkt session.
    	RalbetecGameSDK.getInstance().finishSDK();   
    	
    	vunglePub.clearEventListeners();
    	
    	PokktManager.endSession();
	}
	
/**
 * Posts to the UI thread, blocks it for 500 ms, then terminates the whole process with exit code
 * 0. If the sleep is interrupted, the interrupt flag is restored and the exit is skipped. Before
 * onCreate it does nothing.
 */
public static void exitApp(){

	if(s_instance != null ){
		s_instance.runOnUiThread(new Runnable() {
	
                @Override
				public void run() {                        
					try {
						  Thread.sleep(500);
						  Log.d("gsgameplay", "System.exit ");
						  System.exit(0);
						} catch (InterruptedException ie) {
						  Thread.currentThread().interrupt();
						}
                }
        });
	}
}
	
//SDK From RalbetecGame
	public class MyImplApptaGameSDKCallback extends RalbetecGameSDKCallback{

		/**
		 * The SDK asks for a state string that is attached to a payment. Pack id and server name
		 * are fixed values, whatever the package. Example: packetName "pack1" and username "user1"
		 * give "pack1_1000_gold_user1_Server_Name".
		 */
		@Override
		public String getPaymentState(String packetName) {
			
	        String username = RalbetecGameSDK.getInstance().getUserInfo().username;
	        String uid = "Server_Name";
	        String packId = "1000_gold";
	        return packetName + "_" + packId + "_" + username + "_" + uid;
		}

		@Override
		public void onPaymentSuccess(RalbetecPaymentResult data, String message) {
			//TODO: paymentSS Log
			Log.w("gsgameplay", data.toString());
        	// Reports success as status 1 to native code; transactionId fills both the fifth and
        	// the seventh argument, and the amount is passed as text.
        	NativeInterface.getInstance().onRalbeTecPaymentFinish(1,data.currency, Float.toString(data.amount), data.target, data.transactionId, data.time, data.transactionId);
		}

		@Override
		public void onPaymentError(String error) {
			// A payment error is only logged, so native code gets no callback for it.
			Log.e("gsgameplay", "onPaymentError:" + error);
		}

		@Override
		public void onCloseLoginView() {
		}

		@Override
		public void onUserLoginSuccess(RalbetecUserLoginResult data) {
		
			 //TODO: LoginApoTa Log
			Log.w("gsgameplay", "onUserLoginSuccess " + data.userId);
			// Login status codes sent to native code: 1 success with user data here, -1 on logout
			// and -2 on error, both with empty strings. The SDK button is hidden in each case.
			s_instance.isRunFirst = false;
			RalbetecGameSDK.getInstance().setSDKButtonVisibility(false);

        	NativeInterface.getInstance().onRalbeTecLogInFinish(1, data.userId,data.username, data.accessToken);
        }

		@Override
		public void onUserLogout(String userid) {
			RalbetecGameSDK.getInstance().setSDKButtonVisibility(false);
        	NativeInterface.getInstance().onRalbeTecLogInFinish(-1,"","","");
		}

		@Override
		public void onUserLoginError(String error) {
			// TODO: Loggin fail
			Log.w("gsgameplay", "onLoginFail " + error);
			RalbetecGameSDK.getInstance().setSDKButtonVisibility(false);
        	NativeInterface.getInstance().onRalbeTecLogInFinish(-2,"","","");
		}

		@Override
		public void onPackageSelected(String packetName) {
		}

		@Override
		public void onClosePaymentView() {
			
		}
	}

    /**
     * Waits 500 ms on the UI thread before opening the login view; both branches open it, and the
     * first-run branch also clears isRunFirst.
     */
    public static void showSDKLogin(){
//TODO: LoginSDK
    	if(s_instance != null ){
    		s_instance.runOnUiThread(new Runnable() {
    	                @Override
    					public void run() {                        
    						try {
    							  Thread.sleep(500);
    							} catch (InterruptedException ie) {
    							  Thread.currentThread().interrupt();
    							}
    						if(s_instance.isRunFirst){
    				            s_instance.sdk.showLoginView();
    				            s_instance.isRunFirst = false;
    						}else{
    				            s_instance.sdk.showLoginView();
    						}
    	                }
    	        });
    	}
    }
    /**
     * No-op entry point kept so native code can call it.
     */
    public static void CloseLogin(){
    	
 }
    /**
     * Same 500 ms UI-thread delay as login, then opens the SDK payment view.
     */
    public static void makePayment(){
    	if(s_instance != null ){
    		s_instance.runOnUiThread(new Runnable() {
    	                @Override
    					public void run() {                        
    						try {
    							  Thread.sleep(500);
    							} catch (InterruptedException ie) {
    							  Thread.currentThread().interrupt();
    							}
    	                	  s_instance.sdk.showPaymentView();
    	                }
    	        });
    	}
    }
    /**
     * Closes the payment view at once, without the delay the show methods use.
     */
    public static void hidePayment(){
    	if(s_instance != null ){
    		s_instance.runOnUiThread(new Runnable() {
        	                @Override
        					public void run() {                        
        	                  s_instance.sdk.closePaymentView();
        	                }
        	        });
    	}
    }
    public static void showUserInfo(){
//TODO: Show Info SDK
    	if(s_instance!= null){
    		s_instance.runOnUiThread(new Runnable() {
    	                @Override
    					public void run() {                        
    	                    s_instance.sdk.showUserInfoView();
    	                }
    	        });
    	}
}
    public static void logout(){
//TODO: Logout    	
    	if(s_instance!= null){
    		s_instance.runOnUiThread(new Runnable() {
        	                @Override
        					public void run() {                        
        	                   s_instance.sdk.logout();
        	                }
        	        });
    	}
    }
    /**
     * Only logs the value on the UI thread; nothing is sent anywhere.
     */
    public static void postOnClanScore(final int value){
//TODO: request OnClan    	
    	if(s_instance != null){
    		s_instance.runOnUiThread(new Runnable() {
	                @Override
					public void run() {                			                
	                	Log.w("gsgameplay", "post score " + value);
	                }
    		});
    	}
    }
    /**
     * Posts an empty runnable, so the call has no visible effect.
     */
    public static void showOnClanIcon(){
//TODO: show OnClan Icon    	
    	if(s_instance != null){
    		s_instance.runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
    	        }
    		});
    	}
    }
    /**
     * Same as showOnClanIcon: the posted runnable does nothing.
     */
    public static void hideOnClanIcon(){
//TODO: hide OnClan Icon    	
    	if(s_instance != null){
    		s_instance.runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
    	        }
    		});
    	}
    }
//TODO: SetupWindow()
    private void SetupWindow() {
        // requestWindowFeature must run before any content view is set, which is why onCreate
        // calls SetupWindow before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while the game is in the foreground.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
//Create the save folder on external storage and pass it to native code
    private void CreateSaveFolder() {
    	
    	// The folder sits directly under external storage. mkdir creates only this last level, and
    	// if the folder already exists, ok stays true.
    	String  saveFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Soldier";
    	File f1 = new File(saveFolder);
    	boolean ok = true;
    	if (!f1.exists()) {
    		ok = f1.mkdir();
    	}
    	
    	if(ok) {
    		Log.w("gsgameplay", "Save folder: " + saveFolder);
    		// Native code gets the path only when the folder exists or was just created; on
    		// failure it keeps whatever it had before. Runs in onCreate and in each onResume, so a
    		// folder deleted while paused is recreated.
    		NativeInterface.getInstance().setSaveFolder(saveFolder);
    	} else {
    		Log.w("gsgameplay", "Can not create folder: " + saveFolder);
    	}
    }
// TODO: show keyboad
    public static void ShowKeyboard() {}
//TODO: hide keyboad
    public static void HideKeyboard() {}
//TODO: Open FanPage
    public static void openURL(final String url) {
    	// Does nothing before onCreate; otherwise it opens the URL through the instance method.
    	if(s_instance != null){
    		s_instance._openURL(url);
    	}
    }
    public void _openURL(final String url){
        // No exception is caught here, unlike showRateGame, so an unhandled scheme propagates to
        // the caller.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
    public static void showRateGame(final String url){
        // The argument is a package id, not a full URL. Any failure from startActivity, for
        // example when no store app handles market links, is swallowed and nothing happens.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url));
        try 
        {
        	s_instance.startActivity(intent);
        } 
        catch (Exception e) {}
    }
//TODO: Clear Notification    
    public static void clearNotifications(){
        // cancel matches a PendingIntent by request code and an equal intent. Extras are ignored
        // in that comparison, so this intent without the title extra still matches the ones
        // registerNotification created.
        AlarmManager am = (AlarmManager) s_instance.getSystemService(Context.ALARM_SERVICE);
        Intent intentUpdateService = new Intent(s_instance, AlarmReceiver.class);
        // Cancels each alarm that registerNotification set, by the request codes it stored.
        SharedPreferences prefs = s_instance.getSharedPreferences("notifications", Context.MODE_PRIVATE);
        // Each stored code is a decimal string written by registerNotification, so parseInt gets
        // back the exact int request code.
        for (String requestCode : prefs.getStringSet("requestCodes", new HashSet<String>())) {
        	PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(s_instance, Integer.parseInt(requestCode),
        			intentUpdateService, 0);
        	try
        	{
        		am.cancel(pendingUpdateIntent);
        	}
        	catch (Exception e) {}
        }
        // Once all alarms are cancelled, the stored codes are dropped; commit writes synchronously
        // before the method returns.
        prefs.edit().remove("requestCodes").commit();
    }
//TODO: register notification
    public static void registerNotification(String message, final int time){
        // time is in seconds and the product is an int. Example: 3600 gives 3,600,000 ms, an alarm
        // one hour ahead. Values above 2,147,483 overflow.
        int alarmtime = time*1000;
        Intent intent = new Intent(s_instance, AlarmReceiver.class);
        intent.putExtra("title", message);
        // The request code comes from the current time cast to int, moved past the codes already
        // stored, so each registration gets its own PendingIntent and does not replace an earlier
        // pending alarm. It is stored so that clearNotifications can cancel the alarm.
        SharedPreferences prefs = s_instance.getSharedPreferences("notifications", Context.MODE_PRIVATE);
        // The set returned by getStringSet must not be modified, so a copy is edited and written
        // back.
        Set<String> requestCodes = new HashSet<String>(prefs.getStringSet("requestCodes", new HashSet<String>()));
        // The cast keeps only the low 32 bits of the clock, so the code can be negative; the loop
        // only has to avoid codes already stored.
        int requestCode = (int) System.currentTimeMillis();
        while (requestCodes.contains(String.valueOf(requestCode))) requestCode++;
        requestCodes.add(String.valueOf(requestCode));
        prefs.edit().putStringSet("requestCodes", requestCodes).commit();
        PendingIntent sender = PendingIntent.getBroadcast(s_instance, requestCode, intent, 0);
        AlarmManager alarmManager = (AlarmManager) s_instance.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP measures wall-clock time and wakes the device when the alarm fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, (System.currentTimeMillis() + alarmtime), sender);
    }
//TODO: write Log    
    private static void LogD(String tag,String log){
    	// Thin wrappers over android.util.Log that keep the tag and message order.
    	Log.d(tag, log);
    }
    private static void LogW(String tag,String log){
    	Log.w(tag, log);
    }
    private static void LogE(String tag,String log){
    	Log.e(tag, log);
    }
//TODO: Debug RAM
    private void LogHeap()
	{
    	// Converts bytes to megabytes. Example: 52,428,800 bytes is 50.00 MB.
    	double allocated = Debug.getNativeHeapAllocatedSize()/(1024.0*1024.0);
    	double available = Debug.getNativeHeapSize()/1048576.0;
    	double free = Debug.getNativeHeapFreeSize()/1048576.0;
    	// Minimum and maximum are both 2, so every value prints with exactly two decimals.
    	DecimalFormat df = new DecimalFormat();
    	df.setMaximumFractionDigits(2);
    	df.setMinimumFractionDigits(2);
    	String APP="Bitmap";
    	LogD(APP,"debug. =================================");
    	LogD(APP,"debug.heap native: allocated " + df.format(allocated) + "MB of " + df.format(available) + "MB (" + df.format(free) + "MB free) in [" + "captainstrike" + "]");
    	// These divide longs, so the fraction is dropped and the values print with .00.
    	LogD(APP,"debug.memory: allocated: " + df.format(Runtime.getRuntime().totalMemory()/1048576) + "MB of " + df.format(Runtime.getRuntime().maxMemory()/1048576) + "MB (" + df.format(Runtime.getRuntime().freeMemory()/1048576) + "MB free)");
	}
//TODO:  init SDK
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
    	// s_instance is set even before super.onCreate, so static entry points reach this activity
    	// from the very start of creation.
    	LogW("gsgameplay", "MainActivity onCreate in");
        s_instance = this;
        
        super.onCreate(savedInstanceState);
        
        SetupWindow();
     
        // Passes the installed APK's path so native code can read assets from it.
        NativeInterface.getInstance().setApkPath(getApplicationInfo().sourceDir);
        
        CreateSaveFolder();

        //Mac address
        WifiManager wimanager = (WifiManager) getSystemService(WIFI_SERVICE);
        // getMacAddress may return null; a fixed all-zero address replaces it, so toUpperCase
        // never receives null.
        String MacAddr = wimanager.getConnectionInfo().getMacAddress();        
        if(MacAddr == null){
        	MacAddr = "00:00:00:00:00:00";
        }
        // Upper-casing gives native code one consistent form of the address.
        MacAddr = MacAddr.toUpperCase();
        NativeInterface.getInstance().setMacAddress(MacAddr);
        
        //Device info and game view
        NativeInterface.getInstance().setAndroidDeviceInfo(Build.MANUFACTURER, Build.MODEL);
        // The game's GL surface becomes the whole content view, after the window flags were set in
        // SetupWindow.
        setContentView(new GLESSurface(this));
        
        
        InitSDK();
        
        // Country code of the current default locale, as configured on the device.
        NativeInterface.getInstance().setCountry(getApplicationContext().getResources().getConfiguration().locale.getCountry());
        //Check first runapp for login
        isRunFirst = true;
        //TODO: init video
        VideoDelegate.videoActivity = this;
        
        //Init Pokkt
        pokktConfig.setSecurityKey("YOUR_POKKT_SECURITY_KEY");
        // These settings are used later by playVideoCampaign in onshowVideoPokkt.
        pokktConfig.setApplicationId("YOUR_POKKT_APPLICATION_ID");
        pokktConfig.setIntegrationType(PokktIntegrationType.INTEGRATION_TYPE_ALL);
        pokktConfig.setAutoCacheVideo(true);
        pokktConfig.setSkipEnabled(true);
        pokktConfig.setDefaultSkipTime(10);
        pokktConfig.setIncentivised(true);
        pokktConfig.setScreenName("Pokkt Video Screen");
        pokktConfig.setBackButtonDisabled(true);
        pokktConfig.setThirdPartyUserId("Video Screen");  
        //Init Vungle
        vunglePub.init(this, "YOUR_VUNGLE_APP_ID");
        // Connects the listener so completed Vungle views reach native code.
        vunglePub.setEventListeners(vungleListener);
        // config     
        AdConfig globalAdConfig = vunglePub.getGlobalAdConfig();
        globalAdConfig.setSoundEnabled(true);
        // Default for every Vungle ad; onshowVideoVungle overrides only incentive, sound and user
        // id.
        globalAdConfig.setOrientation(Orientation.autoRotate);
      
        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

        // Set the AdListener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            	// Native code hears only when the ad closes; nothing reloads it here, so the next
            	// load comes from onResume or onshowBillboard.
            	NativeInterface.getInstance().onShowBillboardComplete();
            }
        });
        
        //Ralbetec SDK
		this.sdk = RalbetecGameSDK.getInstance();
		
		// configure must come last in the chain; it applies the settings above and registers the
		// callback that reports login and payment results.
		sdk.setHideWelcomeView(false)
				.autoCatchException() // catch unknown error automatic
				.setKeepLoginSession(false) // do not keep the login session
				.setSDKButtonVisibility(false) // hide support button
				.setAutoShowLoginDialog(false) // do not show the login screen automatically
				.setHidePaymentView(true)//auto hide payment
				.configure(this, new MyImplApptaGameSDKCallback());
		
		LogW("gsgameplay", "MainActivity onCreate out");
    }  

    @Override
    protected void onPause() {
    	LogW("gsgameplay", "onPause in");
    	// Super runs first, then the SDKs and native code are paused, in that order.
    	super.onPause();    	    	
    	PauseSDK();
        NativeInterface.getInstance().mainPauseApp();
        LogW("gsgameplay", "onPause out");
    }

    @Override
    protected void onResume() {
    	LogW("gsgameplay", "onResume in");
        super.onResume();
        // Reloads the interstitial, makes sure the save folder exists again, then resumes native
        // code.
        ResumeSDK();
        CreateSaveFolder();
        NativeInterface.getInstance().mainResumeApp();

        //KiemTra
        KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        // The lock-screen state is only logged; it changes nothing else.
        if(myKM.inKeyguardRestrictedInputMode()) {
        	//it is locked
        	Log.w("gsgameplay", "SCREEN IS LOCK");
        } else {
        	Log.w("gsgameplay", "SCREEN IS NOT LOCK");
        }
        
        LogW("gsgameplay", "onResume out");
    }

    @Override
    protected void onDestroy() {
        // Shuts down the SDKs before super.onDestroy, while the activity is still valid.
        ShutdownSDK();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogW("gsgameplay", "onActivityResult in");
        super.onActivityResult(requestCode, resultCode, intent);
        LogW("gsgameplay", "onActivityResult out");
        
    }
    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the activity on its own; native code decides
        // what happens.
        NativeInterface.getInstance().onAndroidBackPressed();
    }
	/**
	 * All the sendTracking methods follow one pattern: do nothing before onCreate, otherwise
	 * forward to the instance method of the same purpose.
	 */
	public static void sendTrackingLoginGA(String username){
		if(s_instance != null){
			LogW("gsgameplay", "sendTrackingLoginGA" + username);
    		s_instance.onUserSignIn(username);
		}
	}
	
	public static void sendTrackingGameEventGA(String username,int lvlUser, String category, String action, final String label, long value){
		if(s_instance != null){
    		s_instance.onSendTrackingGameEventGA(username, lvlUser, category, action, label, value);
		}
	}
	
	public static void sendTrackingGameEventUpgradeItemGA(String username, int lvlUser, String category, String action, final String label, long value, String itemID, String result){
		 if (s_instance != null) {
			 s_instance.onSendTrackingGameEventUpgradeItemGA(username, lvlUser, category, action, label, value, itemID, result);
		 }
	}
	
	public static void sendTrackingGameEventLevelUpGA(String username, int lvlUser, String category, String action,final String label, long value, String level){
		if(s_instance != null){
    		s_instance.onSendTrackingGameEventLevelUpGA(username,lvlUser, category, action, label, value, level);
		}
	}
	
	public static void sendTrackingGamePlayGA(String username, String category, String action, String label, long value,int lvlUser, String itemID){
		if(s_instance != null){
    		s_instance.onsendTrackingGamePlayGA(username, category, action,label, value, lvlUser,itemID);
		}
	}
	
	public static void sendTrackingGameEventBuyItemGAV2(final String username, int lvlUser,final String currency, final String itemID,long price, final String purchaseType){
		if(s_instance != null){
    		s_instance.onSendTrackingGameEventBuyItemGAV2(username, lvlUser, currency, itemID, price, purchaseType);
		}
	}
	
	public static void sendTrackingGameEventIAPGA(String username, int lvlUser, String paymentType, String itemName, int ingameMoney, float realMoney,int ingameBonusMoney, String PackNo, String CP){
		if(s_instance != null){
    		s_instance.onSendTrackingGameEventIAPGA(username, lvlUser, paymentType, itemName, ingameMoney, realMoney, ingameBonusMoney, PackNo, CP);
		}
	}
	
	public static void sendTrackingRegisterCPGA(String username, String cp){
		 if (s_instance != null) {
			 
			 s_instance.onSendTrackingRegisterCPGA(username, cp);
		 }
	}
	
	public static void sendTrackingMatchInfoGA(String username, String category, String action, String label, long value, String mode, String playmode, String weapon, int lvluser){
		if(s_instance != null){
    		s_instance.onSendTrackingMatchInfoGA(username, category, action, label, value, mode, playmode, weapon, lvluser);
		}
	}
	
	public static void sendTrackingUpdateSessionGA(){
		if(s_instance != null){
			LogW("gsgameplay", "sendTrackingUpdateSessionGA");
    		s_instance.onUserUpdateSession();
		}
	}
	//Send Custom Diemension
	public void onUserSignIn(final String username){
	    	LogW("gsgameplay","onUserSignIn");
	    	
	    	// Each tracking method builds a new tracker from the property id instead of using
	    	// getTracker's cache. The &uid field set here applies only to this tracker's hits.
	    	Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(PROPERTY_ID);
	    	t.set("&uid", username);
	    	t.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("User Sign In").build());
	    }
	
	public void onUserUpdateSession(){   		    	
    	Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(PROPERTY_ID);
    	t.send(new HitBuilders.EventBuilder().setCategory("UpdateSession").setAction("ImAlive").build());
    }
	//Send custom dimension UserID,UserLevel;Category, Action, Label, Value
    public void onSendTrackingGameEventGA(final String username,final int lvlUser,final String category,final String action,final String label,final long value){

    	Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(PROPERTY_ID);
    	// Custom dimension indexes used across these methods: 1 user, 2 purchase type, 3 cp, 4
    	// upgrade result, 5 level, 6 and 7 item id, 8 to 10 match mode, play mode and weapon.
    	t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).
    			setCustomDimension(1, username).
    			setCustomDimension(5, Integer.toString(lvlUser)).
    			build());
    }
    public void onSendTrackingGameEventUpgradeItemGA(String username, int lvlUser, String category, String action, String label,long value, String itemID, String result){
    	Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(PROPERTY_ID);
    	// Item id goes into dimension 7 here, while onsendTrackingGamePlayGA puts it into 6.
    	t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).
    			setCustomDimension(1, username).
    			setCustomDimension(7,itemID).
    			setCustomDimension(4, result).
    			setCustomDimension(5, Integer.toString(lvlUser)).build());
    }
    public void onSendTrackingGameEventLevelUpGA(String username, int lvlUser,String category, String action, String label, long value, String level){
    	Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(PROPERTY_ID);
    	// Dimension 5 receives the level argument here; lvlUser is not sent.
    	t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).
    			setCustomDimension(1, username).
    			setCustomDimension(5, level).
    			build());
    }
    //SPENT
    public void onSendTrackingGameEventBuyItemGAV2(final String username, int lvlUser,final String currency,final String itemID,final long price,final String purchaseType){
    	Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(PROPERTY_ID);
    	
    	
    	Log.d("BuyItem", "purchaseType: " + purchaseType );
    	
    	// The currency becomes the event category, the item id the label and the price the event
    	// value.
    	t.send(new HitBuilders.EventBuilder().setCategory(currency).setAction("BuyItem").setLabel(itemID).setValue(price)
			.setCustomDimension(1, username)
			.setCustomDimension(2,purchaseType)
			.setCustomDimension(5, Integer.toString(lvlUser))
			.build());

    }
  //Match Info
    public void onSendTrackingMatchInfoGA(String username, String category, String action, String label,long value,String mode,String playmode,String weapon,int lvlUser){
    	Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(PROPERTY_ID);
    	t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value)
    			.setCustomDimension(1, username)
    			.setCustomDimension(5, Integer.toString(lvlUser))
    			.setCustomDimension(8, mode)
    			.setCustomDimension(9, playmode)
    			.setCustomDimension(10, weapon)
    			.build());
    }
    
    public void onSendTrackingRegisterCPGA(String username, String cp){
   	 	Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(PROPERTY_ID);
	  	 // A fixed registration event with value 1; only user and cp vary.
	  	 t.send(new HitBuilders.EventBuilder().setCategory("Statistic").setAction("Registration").setLabel("Android").setValue(1)
	  			.setCustomDimension(1, username)
	  			.setCustomDimension(3, cp)
	  			.build());
    }
    
    public void onSendTrackingGameEventIAPGA(String username, int lvlUser, String paymentType, String itemName, int ingameMoney, float realMoney,int ingameBonusMoney, String PackNo, String CP){
    	Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(PROPERTY_ID);
    	 // Sends two events: the gold bought, with realMoney as custom metric 1, and then the
    	 // bonus gold labelled with the pack number.
    	 t.send(new HitBuilders.EventBuilder().setCategory("GoldIn").setAction("IAP").setLabel(paymentType).setValue(ingameMoney)
    	                       .setCustomDimension(1, username)
    	                       .setCustomDimension(3, CP)
    	                       .setCustomMetric(1, realMoney)
    	                       .setCustomDimension(5, Integer.toString(lvlUser))
    	                       .build());
    	 t.send(new HitBuilders.EventBuilder().setCategory("GoldIn").setAction("IAPBonus").setLabel(PackNo).setValue(ingameBonusMoney)
	          			.setCustomDimension(1, username)
	          			.setCustomDimension(5, Integer.toString(lvlUser))
	          			.build());
    	 //Ecommerce Data
    	
    	 sendDataToTwoTrackers(new HitBuilders.TransactionBuilder()
         .setTransactionId(paymentType)
         .setAffiliation("In-Google Store")
         .setRevenue(realMoney)  // Total transaction value (incl. tax and shipping)
         .setTax(0) 
         .setShipping(0) 
         .setCurrencyCode("")
         .build());
    	 sendDataToTwoTrackers(new HitBuilders.ItemBuilder()
         .setTransactionId(paymentType) // Transaction ID.  Should be the same for each Product.
         .setName(PackNo)        // Product name.
         .setSku(PackNo)            // SKU or product code.
         .setCategory("GoldIn")        // Category
         .setPrice(realMoney) // Unit price
         .setQuantity(1)            // Quantity (at least one)
         .setCurrencyCode("")
         .build());
    }
    /**
     * Uses the cached app and ecommerce trackers and sends the same hit map to both.
     */
    private void sendDataToTwoTrackers(Map<String, String> map) {
        Tracker appTracker = s_instance.getTracker(TrackerName.APP_TRACKER);
        Tracker ecommerceTracker = s_instance.getTracker(TrackerName.ECOMMERCE_TRACKER);
        
        appTracker.send(map);
        ecommerceTracker.send(map);
    }

    public void onsendTrackingGamePlayGA(String username, String category, String action,final String label, long value, int lvlUser, String itemID){
    	  Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(PROPERTY_ID);
    	  t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value)
    	          .setCustomDimension(1, username)
    	          .setCustomDimension(5, Integer.toString(lvlUser))
    	          .setCustomDimension(6, itemID)
    	          .build());
    }
    
	//HIỆN QUẢNG CÁO
    public static void showBanner(){
    	// Forwards to onShowBanner, which is empty.
    	if(s_instance != null){
    		s_instance.onShowBanner();
    	}
    }
    public static void showBillboard(){
    	if(s_instance != null){
    		s_instance.onshowBillboard();
    	}
    }
    /**
     * Index 1 starts Vungle and 2 starts Pokkt; any other value does nothing. The counter is reset
     * first so each request allows one fallback.
     */
    public static void showVideo(int index, String userid){
    	if(s_instance != null){
    		s_instance.CountChangeAdsVideo = 0;
    		switch(index){
    			case 1:
    					LogW("kunAds", "showVideo: onshowVideoVungle");
    			        s_instance.onshowVideoVungle(userid);
    			    break;
    			case 2:
    				LogW("kunAds", "showVideo: onshowVideoPokkt");
    				s_instance.onshowVideoPokkt(userid);
    				break;
    			default:
    					break;
    		}
    	}
    	
    } 
    public static void onWatchVideoComplete(){
    	// Static path for other classes to report a completed video to native code.
    	NativeInterface.getInstance().onWatchVideoComplete();
    }
    public void onShowBanner(){
    }
    public void onshowBillboard(){
    	if(s_instance!= null ){
	    	 s_instance.runOnUiThread(new Runnable() { 
	    		 @Override
					public void run() { 
	    			// When nothing is loaded yet, it starts a load and tells the user to retry;
	    			// the ad is not shown later by itself.
	    			if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
	    				mInterstitialAd.show();
	    			} else {
	    				//TODO: load first of ads billboard
	        			mInterstitialAd.loadAd(new AdRequest.Builder().build());
	            		Toast.makeText(getApplicationContext(), "Adv is not load. Please, try after few minute. ", Toast.LENGTH_LONG).show();
	    			}
	    	 }
	    	 });
    	}
    }
    
    public void onshowVideoPokkt(final String userID){
    	//TODO: ads Video Pokkt
    	if (PokktManager.isVideoAvailable()) {
    		// Plays with the settings built in onCreate; completion is not reported from this
    		// method.
    		PokktManager.playVideoCampaign(getApplicationContext(), pokktConfig);
    	}else{
    		// Falls back to Vungle only while the counter is zero. The counter is raised before the
    		// fallback call, so that network does not fall back here again.
    		if(CountChangeAdsVideo == 0){
    			CountChangeAdsVideo++;
    			onshowVideoVungle(userID);
    		}
    		
    		  LogW("kunAds", "onshowVideot: pokkt fail");
    		  Toast.makeText(getApplicationContext(), "Video is not available. Try to next video.", Toast.LENGTH_LONG).show();
    	}
    }
    public void onshowVideoVungle(String userID){
    	//TODO: Ads video Vungle
    	 if (vunglePub.isAdPlayable()) {
  		 	// A per-ad config that marks the view as incentivized and carries the user id with it;
  		 	// the remaining settings come from the global config.
  		 	AdConfig overrideConfig = new AdConfig();
	        overrideConfig.setIncentivized(true);
	        //sound on
	        overrideConfig.setSoundEnabled(true);
	        //user id for the incentivized view
	        overrideConfig.setIncentivizedUserId(userID);
	        //play ads 
	        vunglePub.playAd(overrideConfig);
		 }else{
			 // Mirrors the Pokkt method: falls back to Pokkt only while the counter is zero, and
			 // raises it before that call.
			 if(CountChangeAdsVideo == 0){
					CountChangeAdsVideo++;
				 	onshowVideoPokkt(userID);
				}
			 LogW("kunAds", "onshowVideoVungle: vungle fail");
	    	 Toast.makeText(getApplicationContext(), "Video is not available. Try to next video!", Toast.LENGTH_LONG).show();
		 }
    }
}
