/*
 * Runs the app's main menu screen: it plays a randomly chosen orbital animation video on a loop,
 * sizes the menu titles and images from the screen's pixel count, shows a banner ad, and launches
 * the theory, element list, orbital list and quiz screens. Menu actions pick a new video, show an
 * upgrade dialog, or open an about popup that reads the installed version name. The practice-test
 * popup keeps its choices in activity fields (atomic number range, oxidation range, problem count
 * and the goodInputs flags), which its radio-group listeners and start button share. practice_test
 * must run before those listeners can fire, because it binds every view they touch. When every
 * check passes, the start button only offers the store page of the full version.
 */
package garvaria.science.electronconfiglite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class MainActivity extends Activity {
	
	Context context = this;
	
	/**
	 * Bound inside loadRandomOrbital, not in onCreate itself; each listener set in onCreate
	 * dereferences it, so loadRandomOrbital has to run first.
	 */
	VideoView videoView;
	
	/**
	 * Atomic-number and oxidation-state bounds for a practice test. These starting values match
	 * the medium preset that practice_test and the medium radio button restore.
	 */
	int difficulty_from = 10;
	int difficulty_to = 48;
	int oxidation_from = -7;
	int oxidation_to = 7;
	/**
	 * Problem count chosen in the popup: 5, 10, 15, 20, or the parsed value of the custom box.
	 */
	int number_of_problems = 5;
	/**
	 * Set to 1, 2, 3 or 4 for easy, medium, hard and custom by the difficulty radio listener.
	 */
	int difficulty_key = 2;
	
	/**
	 * Flags the start button checks together: goodInputs for the four custom range boxes being
	 * filled and numeric, goodInputs2 for the custom problem count, goodInputs3 for the custom
	 * ranges being within limits. Each preset choice sets its flags back to true, so a failed
	 * custom entry does not block a later start with a preset.
	 */
	boolean goodInputs = true;
	boolean goodInputs2 = true;
    boolean goodInputs3 = true;
	/**
	 * True while the custom button of the matching radio group is checked; these decide which
	 * validation blocks the start button runs.
	 */
	boolean customProblems = false;
	boolean customDifficulty = false;
	
	/**
	 * Sections of the practice popup shown only for the custom difficulty; rebound from the new
	 * popup on every practice_test call.
	 */
	LinearLayout custom_difficulty;
	LinearLayout custom_difficulty2;
	LinearLayout custom_difficulty3;
	LinearLayout custom_difficulty4;
	LinearLayout custom_difficulty5;
	
	/**
	 * Row holding number_of_problems_box, visible only while the custom problem count is checked.
	 */
	LinearLayout custom_number_layout;
	
	EditText number_of_problems_box;
	
	/**
	 * Custom range boxes; from_atomic is bound later than the other three in practice_test, but
	 * still before any listener that reads it can run.
	 */
	EditText from_atomic;
	EditText to_atomic;
	EditText from_oxidation;
	EditText to_oxidation;
	
	RadioGroup radioGroup;
	RadioGroup radioGroup2;
	
	/**
	 * pw2 holds the about popup and pw3 the practice popup; each call that opens one replaces the
	 * reference, so the close listeners always act on the most recently opened popup.
	 */
	private PopupWindow pw2;
    private PopupWindow pw3;
    
    boolean ispw3showing = false;
    boolean restarting_activity = false;
	
	Button start_test_action;
	
	AnimationDrawable animation_1;
	
	/**
	 * Banner ad created in onCreate and released in onDestroy.
	 */
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Must come before the listener setup below, since it assigns videoView; it also starts
		// the first clip.
		loadRandomOrbital(null);
		
		// Loop the video
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

	        // loadRandomOrbital reuses the same VideoView, so this listener also loops any clip
	        // picked later from the menu.
	        public void onCompletion(MediaPlayer mp) {
	           videoView.start();
	        }
		});
		
		// Toggle pause/play on touch, ignoring repeated touches for half a second
		videoView.setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	            // bVideoIsBeingTouched acts as a debounce: one tap delivers several MotionEvents
	            // (down, move, up), and without the flag each would toggle playback. The flag is
	            // cleared 500 ms later through mHandler, so at most one toggle happens per half
	            // second.
	            if (!bVideoIsBeingTouched) {
	                    bVideoIsBeingTouched = true;
	                    if (videoView.isPlaying()) {
	                           videoView.pause();
	                    }
	                    else {
	                           videoView.start();
	                    }
	                    mHandler.postDelayed(new Runnable() {
	                           public void run() {
	                                  bVideoIsBeingTouched = false;
	                           }
	                    }, 500);
	            }
	            // Returning true consumes every event, so the VideoView's own touch handling does
	            // not also run.
	            return true;
	        }
	    });
		
		// called when the video is ready to play
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
        	// Called once the source is prepared, both for the first clip and after each
        	// setVideoURI from a new pick.
        	videoView.requestFocus();
            // Start the animation
            videoView.start();
        }
    });
		
		// Title and image pairs of the five menu entries; all five are resized with the same scale
		// below.
		TextView rules_title = (TextView) findViewById(R.id.theory_title);
        ImageView rules_image = (ImageView) findViewById(R.id.theory_image);
        TextView configurations_title = (TextView) findViewById(R.id.list_title);
        ImageView configurations_image = (ImageView) findViewById(R.id.list_image);
        TextView orbitals_title = (TextView) findViewById(R.id.orbitals_title);
        ImageView orbitals_image = (ImageView) findViewById(R.id.orbitals_image);
        TextView exercises_title = (TextView) findViewById(R.id.practice_title);
        ImageView exercises_image = (ImageView) findViewById(R.id.practice_image);
        TextView quiz_title = (TextView) findViewById(R.id.quiz_title);
        ImageView quiz_image = (ImageView) findViewById(R.id.quiz_image);
        
        DisplayMetrics dm = new DisplayMetrics();
	    // Pixel size of the default display as reported by the window manager.
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int width = dm.widthPixels;
	    int height = dm.heightPixels; 
	    
	    // width * height is multiplied as int and only then widened to double.
	    double resolution = (width * height);
	    
	    // The scale grows with screen area, not with one side: 480 x 800 gives 384000 * 4e-05 =
	    // 15.36, and 1080 x 1920 gives 2073600 * 4e-05 = 82.944.
	    double UI_scale = resolution * 4e-05;
	    
	    // Automatically adjust menu UI text and image sizes based on the resolution
        
        float newFontSize = Math.round(UI_scale); 
        
        // Font size is clamped to 12..30: 15.36 rounds to 15 and stays, 82.944 rounds to 83 and is
        // cut to 30. setTextSize with a bare float reads the value as scaled pixels.
        if (newFontSize < 12) {
        	newFontSize = 12;
        }
        else if (newFontSize > 30) {
        	newFontSize = 30;
        }
        
        // The image size has no clamp, so each minimum height below is twice the rounded scale in
        // pixels: 30 for 480 x 800, 166 for 1080 x 1920.
        int newImageSize = (int) Math.round(UI_scale);
        
        // Set up the text title
        rules_title.setTextSize(newFontSize);
        rules_image.setMinimumHeight(newImageSize * 2);
        
        configurations_title.setTextSize(newFontSize);
        configurations_image.setMinimumHeight(newImageSize * 2);
        
        orbitals_title.setTextSize(newFontSize);
        orbitals_image.setMinimumHeight(newImageSize * 2);
        
        exercises_title.setTextSize(newFontSize);
        exercises_image.setMinimumHeight(newImageSize * 2);
        
        quiz_title.setTextSize(newFontSize);
        quiz_image.setMinimumHeight(newImageSize * 2);
		
		// Create an ad.
		adView = new AdView(this);
		// The ad unit id can be set only once per AdView and must be set before loadAd.
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
		adView.setAdSize(AdSize.BANNER);
		// Add the AdView to the view hierarchy.
		LinearLayout layout = (LinearLayout) findViewById(R.id.admob1);
		// The banner is added in code to the admob1 container, which must be a LinearLayout in
		// activity_main for the cast above.
		layout.addView(adView);
		// Create an ad request. Check logcat output for the hashed device id to
		// get test ads on a physical device.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("TEST_DEVICE_ID_1")
		.addTestDevice("TEST_DEVICE_ID_2")
		.addTestDevice("0123456789ABCDEF")
		.build();
		// Start loading the ad.
		adView.loadAd(adRequest);
	}
	
	@Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy so its resources are released while the
        // activity is still alive; the null check covers an onCreate that stopped before the ad
        // was made.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
	
	@Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
    }

	protected void onResume(Bundle savedInstanceState) {
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled item returns true to mark the selection consumed; any other id goes to the
		// superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			// navigateUpFromSameTask needs a parent activity declared for this activity, or it
			// throws IllegalArgumentException.
			NavUtils.navigateUpFromSameTask(this);
			return true;
			
		// The below makes menu options clickable
				
		case R.id.randomize_orbital: 
			// Passes null because the View argument is never read.
			loadRandomOrbital(null);
			return true;
		case R.id.menu_see_full_version: 
			proVersionDialog(null);
			return true;
		case R.id.menu_about: 
			// aboutApp throws NameNotFoundException when the package manager cannot find this
			// package; the toast reports it to the user.
			try {
				aboutApp(null);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				Toast.makeText(this, "Cannot read version details.", Toast.LENGTH_LONG).show();
			}
			return true;	
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}
	
	 /**
	  * Asks whether to open the full version's store listing. The button labelled with
	  * quiz_exit_yes, set as the negative button, sends an ACTION_VIEW intent for a market: URI,
	  * and the one labelled with quiz_exit_no only cancels. The View parameter lets it serve as a
	  * click handler and is not read.
	  */
	 public void proVersionDialog(View proversion) {
	    	AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
	    	alert.setTitle("Electron Config Pro Features");
	    	alert.setMessage("What comes with the pro version: \n\n"
	    			+ "-An electron configurations exercise test \n"
	    			+ "-Unlimited oxidation states \n"
	    			+ "-No advertising \n"
	    			+ "-A complete theoretical summary (8000 words) \n"
	    			+ "-And you would be supporting science apps! \n\n"
	    			+ "Would you like to see the Pro version now?");
	    	alert.setNegativeButton(getResources().getString(R.string.quiz_exit_yes), new DialogInterface.OnClickListener() {  
	    		public void onClick(DialogInterface dialog, int id) {  
	    			Intent intent = new Intent(Intent.ACTION_VIEW);
	    	    	// A market: URI is resolved by whatever installed app handles that scheme;
	    	    	// startActivity throws ActivityNotFoundException when no app does.
	    	    	intent.setData(Uri.parse("market://details?id=garvaria.science.electronconfiguration"));	    		
	    			startActivity(intent);
	    		}  
	    	});
	    	alert.setPositiveButton(getResources().getString(R.string.quiz_exit_no), new DialogInterface.OnClickListener() {  
	    		public void onClick(DialogInterface dialog, int id) {  
	    			dialog.cancel();  
	    		}  
	    	});  
	    	alert.show();
	    } // end proVersionDialog()
	 
	 /**
	  * Picks one of 43 raw video resources with equal chance and plays it in videoView, also
	  * binding videoView on its first call. The uri set before the switch is the same clip as case
	  * 0 and would remain if the default case were reached.
	  */
	 public void loadRandomOrbital(View orbitalRandom) {
		 
		// Load a random video
	   
	    Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n1_l0_ml0_plus); 
	    
	    Random randomGenerator = new Random();  
	    long number = 0;
	    // range is 43 and nextDouble returns a value in [0, 1), so the cast truncates to 0..42;
	    // for example 0.5 gives 43 * 0.5 = 21.5, truncated to 21. The + 0 terms are the lower
	    // bound, zero, so results start at case 0.
	    long range = 42 - 0 + 1;
	    long fraction = (long)(range * randomGenerator.nextDouble());
	    number =  fraction + 0;
	    
	    // Indexes map to the animations in no particular order. When adding or removing one,
	    // change the 42 above together with these cases.
	    switch((int) number) {
	    
	    // One case per animation (43 in total)
	    
	    case 0: 
			// Each case builds an android.resource URI from the package name and a raw resource
			// id, the form setVideoURI accepts for media bundled with the app.
			uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n1_l0_ml0_plus); 
			break;
	    case 1: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n2_l1_ml_minus1plus); 
			break;
	    case 2: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n1_l0_ml1_iofd); 
			break;
	    case 3: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n2_l1_ml0plus); 
			break;
	    case 4: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n2_l1_ml1plus); 
			break;
	    case 5: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml_minus2plus); 
			break;
	    case 6: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml1plus); 
			break;
	    case 7: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml2plus); 
			break;
	    case 8: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml_minus1plus); 
			break;
	    case 9: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l0_mlzeroplus); 
			break;
	    case 10: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l1_ml0plus); 
			break;
	    case 11: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l1_ml1plus); 
			break;  
	    case 12: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l1_ml_minus1plus); 
			break;
	    case 13: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml0plus); 
			break;
	    case 14: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml_minus3plus); 
			break;
	    case 15: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml3plus); 
			break;
	    case 16: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml_minus1plus); 
			break;
	    case 17: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml_minus2plus); 
			break;
	    case 18: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l0_mlzeroplus); 
			break;
	    case 19: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l1_ml0plus); 
			break;
	    case 20: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l1_ml1plus); 
			break;
	    case 21: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l1_ml_minus1plus); 
			break;
	    case 22: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml0plus); 
			break;
	    case 23: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml1plus); 
			break;
	    case 24: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml2plus); 
			break;
	    case 25: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml_minus1plus); 
			break;
	    case 26: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml_minus2plus); 
			break;
	    case 27: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml0plus); 
			break;
	    case 28: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml1plus); 
			break;
	    case 29: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml2plus); 
			break;
	    case 30: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml_minus2plus); 
			break;
	    case 31: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml1plus); 
			break;
	    case 32: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml2plus); 
			break;
	    case 33: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml_minus1plus); 
			break;
	    case 34: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l0_mlzerplus); 
			break;
	    case 35: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l1_ml0plus); 
			break;
	    case 36: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l1_ml1plus); 
			break;
	    case 37: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l1_ml_minus1plus); 
			break;
	    case 38: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml0plus); 
			break;
	    case 39: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l1_ml_minus1plus); 
			break;
	    case 40: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l0_ml0plus); 
			break;
	    case 41: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l1_mlzeroplus); 
			break;
	    case 42: 
	    	uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l1_ml1plus); 
			break;   
	    // Reached only if the range above grows past the last case; uri then keeps the case-0
	    // clip.
	    default:
	    	break;
	    }

		// Set up the video player
				
		videoView = (VideoView) findViewById(R.id.VideoView);
		
		// The same VideoView is found on every call, so the listeners set in onCreate stay
		// attached when a new clip is chosen. Calling start right after setVideoURI makes playback
		// begin as soon as preparation completes.
		videoView.setVideoURI(uri);
				 
		// Start playing the video
				              
		videoView.start();
		 
	 }
	
	/**
	 * Opens ViewTheoryActivity at its first chapter, passing index 0 and the chapter title under
	 * the CHAPTER_ID and CHAPTER_NAME extras.
	 */
	public void theory(View theory1) {

		// Launch the activity to read the theory of electron configurations 
		Intent load_theory = new Intent(this, ViewTheoryActivity.class); 
		
		// Set the default chapter to load to be the first chapter
		int chapter_id = 0;
		String chapter_name = "Quick Rules Summary";
		
		load_theory.putExtra("CHAPTER_ID", chapter_id);
		load_theory.putExtra("CHAPTER_NAME", chapter_name);
		
	    Log.i("listtheory", "chapter id: " + chapter_id);
	    Log.i("listthery", "chapter name: " + chapter_name);
		
		startActivity(load_theory);
	    
	}
	
	/**
	 * Opens TheoryQuizActivity with no extras.
	 */
	public void quiz_activity_launch(View quiz) {
		
		startActivity(new Intent(this, TheoryQuizActivity.class));
		
	}
	
	/**
	 * Shows the about popup with the installed versionName filled in and wires its close button to
	 * the shared listener below.
	 */
	public void aboutApp (View about) throws PackageManager.NameNotFoundException {    	
    	// We need to get the instance of the LayoutInflater, use the context of this activity
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
	
		// Inflate the view from a predefined XML layout
		
		View layout = inflater.inflate(R.layout.about_popup, (ViewGroup) findViewById(R.id.ScrollViewConfiguration));    	
		
    	// create a PopupWindow that wraps its content
    	
		pw2 = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); 		
		
		// Without doing the next part, the back button will not dismiss the popup
		
		pw2.setBackgroundDrawable(new BitmapDrawable());
		
		// display the popup in the center   
		
		pw2.showAtLocation(layout, Gravity.CENTER, 0, 0);     
		
		// Widgets are looked up in the popup's content view, not the activity's, because they
		// belong to about_popup.
		TextView versionCode = (TextView)pw2.getContentView().findViewById(R.id.version_value_text);
		
		// This lookup runs after the popup is already shown, so on NameNotFoundException the popup
		// stays visible with the version text unset and the exception goes to the caller.
		versionCode.setText(getPackageManager().getPackageInfo(getPackageName(), 0 ).versionName);
		
		Button closeBtn = (Button) pw2.getContentView().findViewById(R.id.button_about_close);
		
		// Set the actions for the listener
		
		closeBtn.setOnClickListener(button_about_close_action);	
				 		 		
    } // end aboutApp
	
	//method that executes when close button is pressed, attached as an action with the button
		
	private View.OnClickListener button_about_close_action = new View.OnClickListener() { 
			
		// One listener instance is created with the activity; each aboutApp call attaches it to
		// the newly inflated close button.
		@Override
		
		public void onClick(View aboutClose) {  
			
		// pw2 is assigned in aboutApp before this listener is attached, so it refers to the popup
		// whose button was pressed.
		pw2.dismiss();			
			
	}
		
	};
	
	/**
	 * Debounce flag for video taps, read and written on the main thread by the touch listener and
	 * the delayed Runnable.
	 */
	private boolean bVideoIsBeingTouched = false;
    /**
     * Created while the activity is constructed on the main thread, so posted Runnables run on
     * that thread.
     */
    private Handler mHandler = new Handler();
	
	/**
	 * Opens ListOrbitalsActivity with no extras.
	 */
	public void orbitals_activity_launch(View orbitals) {
		
		startActivity(new Intent(this, ListOrbitalsActivity.class));
		
	}
	
	/**
	 * Opens ListElementsActivity with no extras.
	 */
	public void list_of_elements(View elements) {
		
		startActivity(new Intent(this, ListElementsActivity.class));
		
	}
	
	/**
	 * Opens the practice-test setup popup, rebinds every popup view into the fields, resets the
	 * choices to medium difficulty with 5 problems, then attaches the listeners that update the
	 * shared fields and the start button that validates them.
	 */
	public void practice_test(View practice) {
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
		
		// Inflate the view from a predefined XML layout
		
		View layout = inflater.inflate(R.layout.prac_setup_popup, (ViewGroup) findViewById(R.id.ScrollViewPractice));
		  
		// create a PopupWindow that wraps its content
		
		pw3 = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		
		// Without doing the next part, the back button will not dismiss the popup
		
		pw3.setBackgroundDrawable(new BitmapDrawable());
		
		// display the popup in the center 
		
		pw3.showAtLocation(layout, Gravity.CENTER, 0, 0);  
		
		// All views are rebound from the newly created popup each time, so the GONE calls and
		// listeners below never act on views of an earlier popup.
		custom_difficulty = (LinearLayout) pw3.getContentView().findViewById(R.id.custom_layout);
		
		custom_difficulty2 = (LinearLayout) pw3.getContentView().findViewById(R.id.difficulty_layout);
		custom_difficulty3 = (LinearLayout) pw3.getContentView().findViewById(R.id.difficulty_layout2);
		custom_difficulty4 = (LinearLayout) pw3.getContentView().findViewById(R.id.difficulty_layout3);
		custom_difficulty5 = (LinearLayout) pw3.getContentView().findViewById(R.id.difficulty_layout4);
		
		to_atomic = (EditText) pw3.getContentView().findViewById(R.id.to_atomic_number_box);
		from_oxidation = (EditText) pw3.getContentView().findViewById(R.id.from_oxidation_box);
		to_oxidation = (EditText) pw3.getContentView().findViewById(R.id.to_oxidation_box);
		
		number_of_problems_box = (EditText) pw3.getContentView().findViewById(R.id.custom_problems_box);
		
		custom_number_layout = 
				(LinearLayout) pw3.getContentView().findViewById(R.id.custom_problems_layout);
		
		radioGroup = (RadioGroup) pw3.getContentView().findViewById(R.id.radioGroup1);        
		
		radioGroup2 = (RadioGroup) pw3.getContentView().findViewById(R.id.radioGroup2);        
		
		// We need to hide the custom settings layout by default
		
		custom_difficulty.setVisibility(View.GONE);
		
		// The four difficulty rows start hidden along with the custom section and appear only for
		// the custom choice.
		custom_difficulty2.setVisibility(View.GONE);
		custom_difficulty3.setVisibility(View.GONE);
		custom_difficulty4.setVisibility(View.GONE);
		custom_difficulty5.setVisibility(View.GONE);
		
		// Set the default values anyway (medium difficulty) 
		
		difficulty_from = 10;
		difficulty_to = 48;
		oxidation_from = -7;
		oxidation_to = 7;
		
		// Resetting the flags makes each newly opened popup start valid, whatever an earlier start
		// press left behind.
		customDifficulty = false;
		goodInputs = true;
		goodInputs3 = true;
		
		difficulty_key = 2;
		
		// We need to hide the custom problems layout by default
		
		custom_number_layout.setVisibility(View.GONE);
		
		// Matches the five-problem choice; the custom count box starts hidden.
		number_of_problems = 5;
		
		customProblems = false;
		goodInputs2 = true;
		
		// Define the edit text boxes 
		
		from_atomic = (EditText) pw3.getContentView().findViewById(R.id.from_atomic_number_box);
		
		// Presets write the bounds directly (easy 1..20 with oxidation -3..3, medium 10..48 with
		// -7..7, hard 20..101 with -10..10) and set goodInputs and goodInputs3 true, because
		// presets never go through validation. The custom choice only reveals the boxes; its
		// bounds are read when start is pressed.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {				
			
			public void onCheckedChanged(RadioGroup group, int checkedId) { 
				
				switch (checkedId) {   
				
				case R.id.easy:

					
					custom_difficulty.setVisibility(View.GONE);
					
					custom_difficulty2.setVisibility(View.GONE);
					custom_difficulty3.setVisibility(View.GONE);
					custom_difficulty4.setVisibility(View.GONE);
					custom_difficulty5.setVisibility(View.GONE);
					
					difficulty_from = 1;
					difficulty_to = 20;
					oxidation_from = -3;
					oxidation_to = 3;
					
					customDifficulty = false;
					goodInputs = true;
					goodInputs3 = true;
					
					difficulty_key = 1;
				   
				   break;
				   
				case R.id.medium: 
					
					custom_difficulty.setVisibility(View.GONE);
					
					custom_difficulty2.setVisibility(View.GONE);
					custom_difficulty3.setVisibility(View.GONE);
					custom_difficulty4.setVisibility(View.GONE);
					custom_difficulty5.setVisibility(View.GONE);
					
					difficulty_from = 10;
					difficulty_to = 48;
					oxidation_from = -7;
					oxidation_to = 7;
					
					customDifficulty = false;
					goodInputs = true;	
					goodInputs3 = true;
					
					difficulty_key = 2;			
				    
					break;
				    
				case R.id.hard: 
					
					custom_difficulty.setVisibility(View.GONE);
					
					custom_difficulty2.setVisibility(View.GONE);
					custom_difficulty3.setVisibility(View.GONE);
					custom_difficulty4.setVisibility(View.GONE);
					custom_difficulty5.setVisibility(View.GONE);
					
					difficulty_from = 20;
					difficulty_to = 101;
					oxidation_from = -10;
					oxidation_to = 10;
					
					customDifficulty = false;
					goodInputs = true;
					goodInputs3 = true;
					
					difficulty_key = 3;
				    
					break;
				
				case R.id.custom: 
					
					// Choosing custom leaves goodInputs and goodInputs3 as they were; the start
					// button recomputes both from the boxes.
					custom_difficulty.setVisibility(View.VISIBLE);
					
					custom_difficulty2.setVisibility(View.VISIBLE);
					custom_difficulty3.setVisibility(View.VISIBLE);
					custom_difficulty4.setVisibility(View.VISIBLE);
					custom_difficulty5.setVisibility(View.VISIBLE);

					customDifficulty = true;	
					
					difficulty_key = 4;
										
				   
				   break;
				   
				default: break;
				
				}	
				
			}		

		});
		
		// Preset counts set number_of_problems and clear customProblems; the custom button only
		// reveals the box, whose value is parsed when start is pressed.
		radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {				
			
			public void onCheckedChanged(RadioGroup group, int checkedId) { 

				switch (checkedId) {   
				
				case R.id.button_problems_5: 
					
					custom_number_layout.setVisibility(View.GONE);
					number_of_problems = 5;
					customProblems = false;
					goodInputs2 = true;
					
					break;
				    
				case R.id.button_problems_10:
					
					custom_number_layout.setVisibility(View.GONE);
					number_of_problems = 10;
					customProblems = false;
					goodInputs2 = true;
					
					break;
				    
				case R.id.button_problems_15: 
					
					custom_number_layout.setVisibility(View.GONE);
					number_of_problems = 15;
					customProblems = false;
					goodInputs2 = true;
					
					break;
				    
				case R.id.button_problems_20: 
					
					custom_number_layout.setVisibility(View.GONE);
					number_of_problems = 20;
					customProblems = false;
					goodInputs2 = true;
					
					break;
				    
				case R.id.button_problems_custom:
					
					custom_number_layout.setVisibility(View.VISIBLE);
					// goodInputs2 is not touched here; the start button sets it from the box.
					customProblems = true;

					break;
					
				default: break;
				
				} // end switch
								
			} // end onCheckedChanged method	
			
		}); // end radioGroup2 onCheckedChange listener
					        					
		// Get the reference of widget from pw object            		
		
		Button closeBtn2 = (Button) pw3.getContentView().findViewById(R.id.button_test_close);        
		
		// Set the actions for the listener
		
		closeBtn2.setOnClickListener(new View.OnClickListener() { 			
				
				@Override				
				
				public void onClick(View aboutClose) {             					
					
					// Dismissing drops the popup; the fields keep their last values until the next
					// practice_test call resets them.
					pw3.dismiss();					            					
				}            				
				}); 	
				
				// Get reference to the start test button
				
				start_test_action = (Button) pw3.getContentView().findViewById(R.id.button_start_test);
				
				// Now set up an OnClickListener for it
				
				start_test_action.setOnClickListener(new View.OnClickListener() {
			
					// Runs three checks in order, each opening its own dialog, so one press can
					// stack several alerts: custom range boxes filled and numeric, custom problem
					// count filled and numeric, then custom ranges within limits. Only when all
					// three flags are true does it show the full-version offer.
					@Override
			
					public void onClick(View start_test) {
						
						// Only perform this if the advanced settings are selected
						
						if (customDifficulty) {
							
							// Boxes are checked in the order from, to, oxidation from, oxidation
							// to; only the first empty one gets an alert and the rest are not
							// examined.
							if (from_atomic.getText().toString().length() == 0 ) {
								
								goodInputs = false;
								
								AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);    
								alert.setTitle(getResources().getString(R.string.error_missing_from_atomic_number_title));
								alert.setMessage(getResources().getString(R.string.error_missing_from_atomic_number_message));    
								alert.setPositiveButton(getResources().getString(R.string.string_back), new DialogInterface.OnClickListener() {    
									public void onClick(DialogInterface dialog, int id) {    
										dialog.cancel();  
										
										// After the alert closes, the soft input mode is set to
										// always hidden, so the keyboard stays down when the
										// window regains focus.
										getWindow().setSoftInputMode(
										    	      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
										
									}    
								});
										
								alert.show();
								
							}															
								
							else if (to_atomic.getText().toString().length() == 0 ) {
								
								goodInputs = false;
								
								AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);    
								alert.setTitle(getResources().getString(R.string.error_missing_to_atomic_number_title));
								alert.setMessage(getResources().getString(R.string.error_missing_to_atomic_number_message));    
								alert.setPositiveButton(getResources().getString(R.string.string_back), new DialogInterface.OnClickListener() {    
									public void onClick(DialogInterface dialog, int id) {    
										dialog.cancel();  
										
										getWindow().setSoftInputMode(
										    	      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
										
									}    
								});
										
								alert.show();
								
							}
								
							else if (from_oxidation.getText().toString().length() == 0 ) {
								
								goodInputs = false;
								
								AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);    
								alert.setTitle(getResources().getString(R.string.error_missing_from_oxidation_title));
								alert.setMessage(getResources().getString(R.string.error_missing_from_oxidation_message));    
								alert.setPositiveButton(getResources().getString(R.string.string_back), new DialogInterface.OnClickListener() {    
									public void onClick(DialogInterface dialog, int id) {    
										dialog.cancel();  
										
										getWindow().setSoftInputMode(
										    	      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
										
									}    
								});
										
								alert.show();
								
							}
								
							else if (to_oxidation.getText().toString().length() == 0 ) {
								
								goodInputs = false;
								
								AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);    
								alert.setTitle(getResources().getString(R.string.error_missing_to_oxidation_title));
								alert.setMessage(getResources().getString(R.string.error_missing_to_oxidation_message));    
								alert.setPositiveButton(getResources().getString(R.string.string_back), new DialogInterface.OnClickListener() {    
									public void onClick(DialogInterface dialog, int id) {    
										dialog.cancel();  
										
										getWindow().setSoftInputMode(
										    	      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
										
									}    
								});
										
								alert.show();
								
							}
							
							else {
								
								try {
									
								// Values are parsed one at a time, so if a later box fails to
								// parse, the fields parsed before it already hold the new numbers.
								difficulty_from = Integer.parseInt(from_atomic.getText().toString());
								difficulty_to = Integer.parseInt(to_atomic.getText().toString());
								oxidation_from = Integer.parseInt(from_oxidation.getText().toString());
								oxidation_to = Integer.parseInt(to_oxidation.getText().toString());
									
								goodInputs = true;
								
								// We need to make sure the to number is bigger than the
								// from number (swap if necessary)
								
								if (oxidation_from > oxidation_to) {
									
									// Oxidation bounds are swapped so that from <= to; entering 5
									// and -2 stores -2 and 5. The atomic numbers are not swapped.
									int temp = oxidation_from;
									
									oxidation_from = oxidation_to;
									
									oxidation_to = temp;
									
								}
								
								}
								
								catch (NumberFormatException e) {
									
									// Reached for text Integer.parseInt rejects, such as letters
									// or a value beyond the int range.
									Toast.makeText(MainActivity.this, "Error - input not a number.", Toast.LENGTH_LONG).show();
									
									goodInputs = false;
									
								}
								
							}
								
						}						
						
						if (customProblems) {
							
							if (number_of_problems_box.getText().toString().length() == 0 ) {
								
								goodInputs2 = false;
								
								AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);    
								alert.setTitle(getResources().getString(R.string.error_missing_number_of_problems_title));
								alert.setMessage(getResources().getString(R.string.error_missing_number_of_problems_message));    
								alert.setPositiveButton(getResources().getString(R.string.string_back), new DialogInterface.OnClickListener() {    
								public void onClick(DialogInterface dialog, int id) {    
									dialog.cancel();  
									
									getWindow().setSoftInputMode(
									    	      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
									
								}    
								});
										
								alert.show();
								
							}							
							
							else {							
							
								try {        
									
									// goodInputs2 is set true before parsing and back to false in
									// the catch, so a failed parse leaves it false.
									goodInputs2 = true;
									// number_of_problems changes only when parsing succeeds, since
									// parseInt throws before the assignment.
									number_of_problems = Integer.parseInt(number_of_problems_box.getText().toString());
								
								}
								
								catch (NumberFormatException e) {
									
									Toast.makeText(MainActivity.this, "Error - input not a number.", Toast.LENGTH_LONG).show();
									
									goodInputs2 = false;
									
								} // end try/catch
							
							}							
							
						}
	
						// These range checks use the fields as they stand after the parsing above;
						// if a box was empty or unparsable, they hold preset or previously parsed
						// values.
						if (customDifficulty) {
							
							// Each atomic number must lie in 1..118; from is checked before to,
							// and only the first failure is reported.
							if (difficulty_from < 1 || difficulty_from > 118) { 
								
								goodInputs3 = false;
								
								AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);    
								alert.setTitle(getResources().getString(R.string.error_from_atomic_numbers_out_of_range_title));
								alert.setMessage(getResources().getString(R.string.error_from_atomic_numbers_out_of_range_message));    
								alert.setPositiveButton(getResources().getString(R.string.string_back), new DialogInterface.OnClickListener() {    
								public void onClick(DialogInterface dialog, int id) {    
									dialog.cancel();  
									
									getWindow().setSoftInputMode(
									    	      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
									
								}    
								});
										
								alert.show();
								
							}
							
							else if (difficulty_to < 1 || difficulty_to > 118 ) { 
								
								goodInputs3 = false;
								
								AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);    
								alert.setTitle(getResources().getString(R.string.error_to_atomic_numbers_out_of_range_title));
								alert.setMessage(getResources().getString(R.string.error_to_atomic_numbers_out_of_range_message));    
								alert.setPositiveButton(getResources().getString(R.string.string_back), new DialogInterface.OnClickListener() {    
								public void onClick(DialogInterface dialog, int id) {    
									dialog.cancel();  
									
									getWindow().setSoftInputMode(
									    	      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
									
								}    
								});
										
								alert.show();
								
							}
							
							else if (oxidation_to > difficulty_to - 1) {
								
								goodInputs3 = false;
								
								AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);    
								alert.setTitle(getResources().getString(R.string.error_oxidation_to_greater_than_atomic_number_title));
								alert.setMessage(getResources().getString(R.string.error_oxidation_to_greater_than_atomic_number_message));    
								alert.setPositiveButton(getResources().getString(R.string.string_back), new DialogInterface.OnClickListener() {    
								public void onClick(DialogInterface dialog, int id) {    
									dialog.cancel();  
									
									getWindow().setSoftInputMode(
									    	      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
									
								}    
								});
										
								alert.show();
								
							}
							
							else {
								
								// Passing every range check clears a failure left by an earlier
								// press.
								goodInputs3 = true;
								
							}
							
						}
						
						// Only if all the inputs are correct can execution enter this if block
												
						if (goodInputs && goodInputs2 && goodInputs3) { 
													
							
							// With all flags true no test starts here; the dialog offers the full
							// version's store page, using the same market: URI as
							// proVersionDialog.
							AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);    
							alert.setTitle("EC Lite version");
							alert.setMessage("Sorry, the exercises are only available in the Electron Config Pro version. Would you like to see the Pro version?");    
							alert.setPositiveButton(getResources().getString(R.string.quiz_exit_yes), new DialogInterface.OnClickListener() {    
								public void onClick(DialogInterface dialog, int id) {    
						    		Intent intent = new Intent(Intent.ACTION_VIEW);
						    		intent.setData(Uri.parse("market://details?id=garvaria.science.electronconfiguration"));
									startActivity(intent);
								}	
								});
										
								// Declining only closes the dialog; the setup popup stays open
								// with the entered values.
								alert.setNegativeButton(getResources().getString(R.string.quiz_exit_no), new DialogInterface.OnClickListener() {    
								public void onClick(DialogInterface dialog, int id) {    
									dialog.cancel();   
								}	
								});
										
								alert.show();								
								
						} // end if statement
						
					} // end onClick for start test button
					
				}); // end OnClickListener		
		
	} // end method practice_test
		
} // end MainActivity
