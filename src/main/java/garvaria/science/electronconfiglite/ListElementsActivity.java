/*
 * Lists 118 elements in a ListView and opens a popup with the electron configuration of the
 * element picked by tap or by search. The ELEMENTS strings are parsed once in onCreate into
 * Element objects; the array and the adapter list share them in the same order, so list positions
 * and loop indexes map straight to element. The list click, searchEngine, resetConfigPopup and
 * both charge listeners all act on the shared currentElement field and on the views of the popup
 * held in pw, so initiatePopupWindow must run before the reset and charge handlers. A banner ad is
 * created and loaded in onCreate and destroyed in onDestroy.
 */
package garvaria.science.electronconfiglite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps three popups in separate fields so that each close handler dismisses its own window, and
 * caps charge changes at the range -2 to +2.
 */
public class ListElementsActivity extends Activity {
	
	// Static final that contains the official list of the elements.
	static final String[] ELEMENTS = new String[] {
		"1 - H - Hydrogen", "2 - He - Helium", "3 - Li - Lithium", "4 - Be - Beryllium", "5 - B - Boron",
		"6 - C - Carbon", "7 - N - Nitrogen", "8 - O - Oxygen", "9 - F - Fluorine", "10 - Ne - Neon",
		"11 - Na - Sodium", "12 - Mg - Magnesium", "13 - Al - Aluminium", "14 - Si - Silicon", "15 - P - Phosphorus", 
		"16 - S - Sulfur", "17 - Cl - Chlorine", "18 - Ar - Argon", "19 - K - Potassium", "20 - Ca - Calcium", 
		"21 - Sc - Scandium", "22 - Ti - Titanium", "23 - V - Vanadium", "24 - Cr - Chromium", "25 - Mn - Manganese",
		"26 - Fe - Iron", "27 - Co - Cobalt", "28 - Ni - Nickel", "29 - Cu - Copper", "30 - Zn - Zinc",
		"31 - Ga - Gallium", "32 - Ge - Germanium", "33 - As - Arsenic", "34 - Se - Selenium", "35 - Br - Bromine", 
		"36 - Kr - Krypton", "37 - Rb - Rubidium", "38 - Sr - Strontium", "39 - Y - Yttrium", "40 - Zr - Zirconium",
		"41 - Nb - Niobium", "42 - Mo - Molybdenum", "43 - Tc - Technetium", "44 - Ru - Ruthenium", "45 - Rh - Rhodium", 
		"46 - Pd - Palladium", "47 - Ag - Silver", "48 - Cd - Cadmium", "49 - In - Indium", "50 - Sn - Tin", 
		"51 - Sb - Antimony", "52 - Te - Tellurium", "53 - I - Iodine", "54 - Xe - Xenon", "55 - Cs - Cesium", 
		"56 - Ba - Barium", "57 - La - Lanthanum", "58 - Ce - Cerium", "59 - Pr - Praseodymium", "60 - Nd - Neodymium",
		"61 - Pm - Promethium", "62 - Sm - Samarium", "63 - Eu - Europium", "64 - Gd - Gadolinium", "65 - Tb - Terbium",
		"66 - Dy - Dysprosium", "67 - Ho - Holmium", "68 - Er - Erbium", "69 - Tm - Thulium", "70 - Yb - Ytterbium",
		"71 - Lu - Lutetium", "72 - Hf - Hafnium", "73 - Ta - Tantalum", "74 - W - Tungsten", "75 - Re - Rhenium", 
		"76 - Os - Osmium", "77 - Ir - Iridium", "78 - Pt - Platinum", "79 - Au - Gold", "80 - Hg - Mercury",
		"81 - Tl - Thallium", "82 - Pb - Lead", "83 - Bi - Bismuth", "84 - Po - Polonium", "85 - At - Astatine",
		"86 - Rn - Radon", "87 - Fr - Francium", "88 - Ra - Radium", "89 - Ac - Actinium", "90 - Th - Thorium",
		"91 - Pa - Protactinium", "92 - U - Uranium", "93 - Np - Neptunium", "94 - Pu - Plutonium", "95 - Am - Americium",
		"96 - Cm - Curium", "97 - Bk - Berkelium", "98 - Cf - Californium", "99 - Es - Einsteinium", "100 - Fm - Fermium",
		"101 - Md - Mendelevium", "102 - No - Nobelium", "103 - Lr - Lawrencium", "104 - Rf - Rutherfordium", "105 - Db - Dubnium",
		"106 - Sg - Seaborgium", "107 - Bh - Bohrium", "108 - Hs - Hassium", "109 - Mt - Meitnerium", "110 - Ds - Darmstadtium",
		"111 - Rg - Roentgenium", "112 - Cn - Copernicium", "113 - Uut - Ununtrium", "114 - Fl - Flerovium", "115 - Uup - Ununpentium",
		"116 - Lv - Livermorium", "117 - Uus - Ununseptium", "118 - Uuo - Ununoctium"
	};
	
	// Parameters that contain all elements data.
	Context context = this;
	/**
	 * Holds the same Element objects as the element array, added in the same order, so an adapter
	 * position is also an array index.
	 */
	List<Element> allElements = new ArrayList<Element>();
	String userInput;
	int radioGroupID;

	// Declare an element object.
	Element[] element;
	/**
	 * Set by a list click or a search hit, then read by initiatePopupWindow, resetConfigPopup and
	 * both charge listeners; null until the first selection.
	 */
	Element currentElement;
	
	/**
	 * Configuration popup; replaced on every initiatePopupWindow call, and its content view is
	 * where the reset and charge handlers write.
	 */
	private PopupWindow pw;
	/**
	 * Search popup; created in searchFunction and read by searchEngine, so a search can only run
	 * after searchFunction has shown it.
	 */
	private PopupWindow pw2;
	/**
	 * About popup; created in aboutApp and dismissed by button_about_close_action.
	 */
	private PopupWindow pw3;
	private AdView adView;

	/** Called when the activity is first created. */
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);

		// Code for the display of the activity.
		setContentView(R.layout.elements_activity);
		
		// Pulls the ListView out of the elements_activity layout, which must therefore be set as
		// the content view on the line before.
		ListView listView = (ListView) findViewById(R.id.list_elements);
		
		// Create classes for each of the elements.
		element = new Element[ELEMENTS.length];
		// Parsing depends on each entry having exactly single spaces between five fields. For "26
		// - Fe - Iron", split gives ["26", "-", "Fe", "-", "Iron"], so parts[2] is "Fe" and
		// parts[4] is "Iron".
		for(int i = 0; i < ELEMENTS.length; i++) {
			String[] parts = ELEMENTS[i].split(" ");
			// Passes the array index plus one, then the name field and the symbol field; index 25
			// yields 26, "Iron", "Fe", matching the leading number of each entry.
			element[i] = new Element(i+1, parts[4], parts[2]);
			allElements.add(element[i]);
		}
		
		// Initiate a detail view of an element on a click on it.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Position indexes element directly, because the adapter was built from allElements,
			// which was filled in the same order as the array.
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				// when an item is clicked, position identifies which item was clicked
			
				// Find out the element data.
				currentElement = element[position];
				// Element objects persist for the life of the activity and are reused on later
				// clicks. resetOxidationState runs before solveConfiguration, and resetCharge is
				// called only in resetConfigPopup.
				currentElement.resetOxidationState();
				currentElement.solveConfiguration();
				
				// Start the popup window with electron configuration listed for the clicked element.
				initiatePopupWindow();

			}
		});

		// Adapter for the list of the elements.
		ListAdapter customAdapter = new ElementsAdapter(this, R.layout.list_row, allElements);
		// Each row is drawn by ElementsAdapter with the list_row layout from the allElements list.
		listView.setAdapter(customAdapter);
		
		// Create an ad.
	  	adView = new AdView(this);
	  	// The ad unit id is passed through unchanged; the banner takes up space only after an ad
	  	// has loaded.
	  	adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
	  	adView.setAdSize(AdSize.BANNER);
	  	// Add the AdView to the view hierarchy. The view will have no size
	  	// until the ad is loaded.
	  	LinearLayout layout = (LinearLayout) findViewById(R.id.ad_space);
	  	layout.addView(adView);
	  	// Create an ad request. Check logcat output for the hashed device ID to
	  	// get test ads on a physical device.
	  	AdRequest request = new AdRequest.Builder()
	  	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	  	    .addTestDevice("TEST_DEVICE_ID_1")
	  	    .addTestDevice("TEST_DEVICE_ID_2")
	  	    .build();
	  	// Start loading the ad.
	  	adView.loadAd(request);
	  	
	}
	
	@Override
	public void onDestroy() {
		// Guards against onCreate having failed before adView was assigned.
		if (adView != null) {
			adView.destroy();
		}
		
		super.onDestroy();
	}
	
	/**
	 * Search and about are called with null because neither method reads its View argument.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        // Set up the behaviour for the menu items.
	        case R.id.main_menu_link:
	            Intent main_intent = new Intent(this, MainActivity.class);
	            startActivity(main_intent);
	            return true;
	        case R.id.menu_search:
	            // Search.
	            searchFunction(null);
	            return true;
	        case R.id.menu_about:
	            // About.
	            try {
					// The about popup is already on screen before getPackageInfo can throw, so the
					// toast may show over an open popup with no version text filled in.
					aboutApp(null);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
					
					Toast toast = Toast.makeText(this, "Cannot read version details.", Toast.LENGTH_LONG);
	            	toast.show();
					
				}
	            return true;
			// Goes back to the parent activity declared in the manifest instead of starting a new
			// one as main_menu_link does.
			case android.R.id.home:
			    NavUtils.navigateUpFromSameTask(this);
			    return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
		
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.elements_list, menu);
        return true;
    }
	
	/**
	 * Requires currentElement to be set and solved. It inflates the configuration layout, shows it
	 * centered at full width, fills the name line, configuration, electron count and charge, then
	 * attaches the charge listeners. Any exception is printed and swallowed, so a failure part way
	 * leaves the popup shown with only some fields filled.
	 */
	private void initiatePopupWindow() {
		
		try {
			
			// We need to get the instance of the LayoutInflater.
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.configuration_popup,
					(ViewGroup) findViewById(R.id.ScrollViewConfiguration));
			// The last argument makes the window focusable, so its buttons and the back key reach
			// it before the activity behind.
			pw = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
			pw.setBackgroundDrawable(new BitmapDrawable());
			pw.showAtLocation(layout, Gravity.CENTER, 0, 0);

			// We need to get and fill the data fields for the current element.
			TextView atomDetailsText = (TextView) pw.getContentView().findViewById(R.id.atom_details_text);
			atomDetailsText.setText(currentElement.getAtomicNumber()+" - "+currentElement.getSymbol()+" - "+currentElement.getName());

			TextView electronConfigText = (TextView) pw.getContentView().findViewById(R.id.electron_config_text);
			// The solution string is parsed as HTML and shown as styled text, not as raw markup.
			electronConfigText.setText(Html.fromHtml(currentElement.getFinalSolution()));
	
			TextView totalElectrons = (TextView) pw.getContentView().findViewById(R.id.total_electrons_details_text);
			totalElectrons.setText(String.valueOf(currentElement.getElectrons()));
	
			TextView atomicChargeText = (TextView) pw.getContentView().findViewById(R.id.atom_charge_text);
	        String atomic_charge_formatted;
	        // Only positive charges get an explicit sign. A charge of 2 shows "+2", while -1 and 0
	        // come out of String.valueOf as "-1" and "0". The same formatting is repeated in
	        // resetConfigPopup and in both charge listeners.
	        if (currentElement.getCharge() > 0) {
	            atomic_charge_formatted = "+"+currentElement.getCharge();
	        } else {
	            atomic_charge_formatted = String.valueOf(currentElement.getCharge());
	        }
	        atomicChargeText.setText(atomic_charge_formatted);
	        
	        // Charge changes buttons.
	        Button increaseCharge = (Button) pw.getContentView().findViewById(R.id.button_increase_charge);
	        // The listeners are fields, so the same instances are reattached to the buttons of
	        // every new popup and always act on the current pw and currentElement.
	        increaseCharge.setOnClickListener(increase_charge_button_click_listener);
	        
	        Button decreaseCharge = (Button) pw.getContentView().findViewById(R.id.button_decrease_charge);
	        decreaseCharge.setOnClickListener(decrease_charge_button_click_listener);

		} catch (Exception e) {
			
		 e.printStackTrace();
			
		}

	}
	
	public void aboutApp(View about) throws NameNotFoundException {
		
		// Initiate a new popup.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.about_popup,
				(ViewGroup) findViewById(R.id.ScrollViewConfiguration));
		// Sized to its content rather than to the screen width like the configuration popup.
		pw3 = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		pw3.setBackgroundDrawable(new BitmapDrawable());
		pw3.showAtLocation(layout, Gravity.CENTER, 0, 0);
		
		TextView versionCode = (TextView) pw3.getContentView().findViewById(R.id.version_value_text);
		// Reads the versionName of the running package; this is the call that can throw
		// NameNotFoundException to the caller.
		versionCode.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);

		Button closeBtn = (Button) pw3.getContentView().findViewById(R.id.button_about_close);
		closeBtn.setOnClickListener(button_about_close_action);
		
	}
	
	/**
	 * Works only after aboutApp has assigned pw3, since it is attached to a button inside that
	 * popup.
	 */
	private OnClickListener button_about_close_action = new OnClickListener() {
		public void onClick(View aboutClose) {
			
			// Close the about window.
			pw3.dismiss();
		
		}
	};
		
	/**
	 * Shows the search popup with the keyboard forced open. The search button and the Enter key
	 * both route to searchEngine, which reads the radio choice and the text back from pw2.
	 */
	public void searchFunction(View search) {
		
		// Initiate a popup.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.search_popup,
				(ViewGroup) findViewById(R.id.ScrollViewConfiguration));
		pw2 = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);	
		pw2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		pw2.setBackgroundDrawable(new BitmapDrawable());
		pw2.showAtLocation(layout, Gravity.CENTER, 0, 0);
		
		// References.
    	Button searchBtn = (Button) pw2.getContentView().findViewById(R.id.button_search);
    	searchBtn.setOnClickListener(search_action);
		
    	EditText searchBox = (EditText) pw2.getContentView().findViewById(R.id.search_box);
    	searchBox.setOnKeyListener(new OnKeyListener() {
    	    // Returning true on an Enter key-down consumes it so the field gets no newline. Every
    	    // other key, and the Enter key-up, returns false and is handled normally.
    	    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	    	
    	        // If the event is a key-down event on the "enter" button, then search the string.
    	        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
    	            (keyCode == KeyEvent.KEYCODE_ENTER)) {
    	          searchEngine(null);
    	          return true;
    	        }
    	        
    	        return false;

    	    }
    	});
		
	}
	
	private OnClickListener search_action = new OnClickListener() {
		public void onClick(View searchAction) {
		
			searchEngine(null);
		
		}
	};
	
	/**
	 * Matching is exact and ignores case, with no trimming. "fe" finds Iron by symbol, but " fe"
	 * or "026" find nothing. If no radio button is checked, getCheckedRadioButtonId returns -1, no
	 * case matches, and no toast is shown.
	 */
	public void searchEngine(View searchEngine) {
		
		// References.
		RadioGroup rGroup = (RadioGroup) pw2.getContentView().findViewById(R.id.radioGroup1);
		// Stored in a field, though only this method reads it.
		radioGroupID = rGroup.getCheckedRadioButtonId();
    	EditText searchBox = (EditText) pw2.getContentView().findViewById(R.id.search_box);
    	userInput = searchBox.getText().toString();
		
		// Search by the chosen field.
		boolean notFound = true;
        // The loops do not break on a match, but every number, symbol and name appears only once
        // in ELEMENTS, so at most one iteration takes the match branch.
        switch (radioGroupID) { 
	        case R.id.symbolSearch:
	            // Symbol.
	        	for(int i = 0; i < ELEMENTS.length; i++) {
	    			String[] parts = ELEMENTS[i].split(" ");
	    			// parts[2] is the symbol field, so "CL" and "cl" both select chlorine at index
	    			// 16.
	    			if (userInput.compareToIgnoreCase(parts[2]) == 0) {
	    				
	    				// Button is pressed and hide keyboard.
	    				pw2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	    				// Take the matching element and close the search popup window.
	    				currentElement = element[i];
	    				// The same steps as a list click run here, so a search result is set up
	    				// the same way as a tapped row.
	    				currentElement.resetOxidationState();
	    				currentElement.solveConfiguration();
	    				// The search popup is dismissed before the configuration popup opens, so
	    				// only one of the two is shown.
	    				pw2.dismiss();
	    				initiatePopupWindow();
	    				notFound = false;
	    			}
	    		}
	        	if (notFound) {
					Toast toast = Toast.makeText(context, "Element not found - check spelling.", Toast.LENGTH_LONG);
	            	toast.show();
				}
	            break;
	        case R.id.nameSearch:
	            // Name.
	        	for(int i = 0; i < ELEMENTS.length; i++) {
	    			String[] parts = ELEMENTS[i].split(" ");
	    			// parts[4] is the English name field. Spellings must match the table exactly,
	    			// for example "Aluminium", not another spelling.
	    			if (userInput.compareToIgnoreCase(parts[4]) == 0) {
	    				
	    				// Button is pressed and hide keyboard.
	    				pw2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	    				// Take the matching element and close the search popup window.
	    				currentElement = element[i];
	    				currentElement.resetOxidationState();
	    				currentElement.solveConfiguration();
	    				pw2.dismiss();
	    				initiatePopupWindow();
	    				notFound = false;
	    			}
	    		}
	        	if (notFound) {
					Toast toast = Toast.makeText(context, "Element not found - check spelling.", Toast.LENGTH_LONG);
	            	toast.show();
				}
	            break;
	        case R.id.atomicNumberSearch:
	            // Atomic number.
	        	for(int i = 0; i < ELEMENTS.length; i++) {
	    			String[] parts = ELEMENTS[i].split(" ");
	    			// Compares the typed text as a string against the number field, so "8" matches
	    			// oxygen but "8.0" does not.
	    			if (userInput.compareToIgnoreCase(parts[0]) == 0) {
	    				
	    				// Button is pressed and hide keyboard.
	    				pw2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	    				// Take the matching element and close the search popup window.
	    				currentElement = element[i];
	    				currentElement.resetOxidationState();
	    				currentElement.solveConfiguration();
	    				pw2.dismiss();
	    				initiatePopupWindow();
	    				notFound = false;
	    			}
	    		}
	        	if (notFound) {
					// A separate message for the number search, since any miss there means the
					// text is not one of 1 to 118.
					Toast toast = Toast.makeText(context, "Element not found - only elements 1-118 are present.", Toast.LENGTH_LONG);
	            	toast.show();
				}
	            break;
        }
		
	}
	
	// Atomic number, atomic charge and oxidation state reset function.
	public void resetConfigPopup(View popup) {
		
		// Order matters. Subshells, oxidation state and charge are all reset before
		// solveConfiguration recomputes, and the views are then rewritten from the result.
		// Requires pw to be showing the popup for currentElement.
		currentElement.resetAllSubshells();
		currentElement.resetOxidationState();	
		currentElement.resetCharge();
		currentElement.solveConfiguration();
		
		TextView atomDetailsText = (TextView) pw.getContentView().findViewById(R.id.atom_details_text);
		atomDetailsText.setText(currentElement.getAtomicNumber()+" - "+currentElement.getSymbol()+" - "+currentElement.getName());

		TextView atomicChargeText = (TextView) pw.getContentView().findViewById(R.id.atom_charge_text);
        String atomic_charge_formatted;
        if (currentElement.getCharge() > 0) {
            atomic_charge_formatted = "+"+currentElement.getCharge();
        } else {
            atomic_charge_formatted = String.valueOf(currentElement.getCharge());
        }
        atomicChargeText.setText(atomic_charge_formatted);

        TextView electronConfigText = (TextView) pw.getContentView().findViewById(R.id.electron_config_text);
		// Uses getFinalSolution, as the first display does, while the charge listeners use
		// getPaintedFinalSolution.
		electronConfigText.setText(Html.fromHtml(currentElement.getFinalSolution()));
		
		TextView totalElectrons = (TextView) pw.getContentView().findViewById(R.id.total_electrons_details_text);
		totalElectrons.setText(String.valueOf(currentElement.getElectrons()));
		
		Toast toast = Toast.makeText(context, getResources().getString(R.string.charge_reset), Toast.LENGTH_LONG);
        toast.show();
		
	}
	
	// Close the popup window.
	public void closePopup(View popupClose) {
		
		// Dismisses only the configuration popup; pw must have been created by an earlier
		// initiatePopupWindow call.
		pw.dismiss();

	}
	
	public void closeSearch(View searchClose) {
		
		// Closes the search popup without a search, leaving currentElement unchanged.
		pw2.dismiss();
				
	}

	public void notesDialog(View dialog) {
		
		// Builds a one-button dialog from the notes strings; OK cancels it and leaves no other
		// state behind.
		AlertDialog.Builder instructions1Dialog =
	            new AlertDialog.Builder(this);
		
		instructions1Dialog.setTitle(getResources().getString(R.string.notes_title));
		instructions1Dialog.setMessage(getResources().getString(R.string.notes_text));
		instructions1Dialog.setPositiveButton(getResources().getString(R.string.string_ok), new DialogInterface.OnClickListener() {
			 
	    	public void onClick(DialogInterface dialog, int id) {
	               dialog.cancel();
	    	}
	    });
		
		instructions1Dialog.show();
		
	}

    /**
     * Makes the charge more positive. At a charge of 2 the test charge > 1 holds, so an alert
     * offers the store page and returns without changing the element. At a charge of 1 or less,
     * removeElectron runs and the charge, configuration and electron count in pw are rewritten.
     */
    private View.OnClickListener increase_charge_button_click_listener = new Button.OnClickListener() {  
        public void onClick(View v1) {
        	
        	// The Lite version limits the charge range to +2 to -2.
            if (currentElement.getCharge() > 1){
            	
            	AlertDialog.Builder alert = new AlertDialog.Builder(ListElementsActivity.this);
            	alert.setTitle("EC Lite version");
            	alert.setMessage("Sorry, EC Lite version is limited to oxidation states range from +2 to -2. Would you like to see the Pro version?");
            	alert.setPositiveButton(getResources().getString(R.string.quiz_exit_yes), new DialogInterface.OnClickListener() {
            		 
		    	    public void onClick(DialogInterface dialog, int id) {
		
		    	    	// ACTION_VIEW with a market: URI is handed to whichever installed app
		    	    	// handles that scheme.
		    	    	Intent intent = new Intent(Intent.ACTION_VIEW);
		    			intent.setData(Uri.parse("market://details?id=garvaria.science.electronconfiguration"));
		    			startActivity(intent);
		    	    	
		    	    }
		    	});
            	alert.setNegativeButton(getResources().getString(R.string.quiz_exit_no), new DialogInterface.OnClickListener() {
            		 
		    	    public void onClick(DialogInterface dialog, int id) {
		                 dialog.cancel();
		    	    }
		    	});
		
            	alert.show();
            	
            	// Stops here so that refusing or accepting the alert never changes the element.
            	return;
            	
            }
            
            // Remove an electron.
            currentElement.removeElectron();
            
	        TextView atomicChargeText = (TextView) pw.getContentView().findViewById(R.id.atom_charge_text);
	        String atomic_charge_formatted;
	        if (currentElement.getCharge() > 0) {
	            atomic_charge_formatted = "+"+currentElement.getCharge();
	        } else {
	            atomic_charge_formatted = String.valueOf(currentElement.getCharge());
	        }
	        atomicChargeText.setText(atomic_charge_formatted);
	        
	        TextView electronConfigText = (TextView) pw.getContentView().findViewById(R.id.electron_config_text);
			// Shows the painted solution after a charge change, unlike the plain solution shown on
			// first display and after a reset.
			electronConfigText.setText(Html.fromHtml(currentElement.getPaintedFinalSolution()));
			
			TextView totalElectrons = (TextView) pw.getContentView().findViewById(R.id.total_electrons_details_text);
			totalElectrons.setText(String.valueOf(currentElement.getElectrons()));
	        
        }
    };
    
    /**
     * Makes the charge more negative. At -2 the test charge < -1 holds and the same alert is shown
     * instead of a change. At -1 or above an electron is added and the popup fields are rewritten.
     */
    private View.OnClickListener decrease_charge_button_click_listener = new Button.OnClickListener() {  
        public void onClick(View v1) {
        	
        	// The Lite version limits the charge range to +2 to -2.
            if (currentElement.getCharge() < -1){
            	
            	AlertDialog.Builder alert = new AlertDialog.Builder(ListElementsActivity.this);
            	alert.setTitle("EC Lite version");
            	alert.setMessage("Sorry, EC Lite version is limited to oxidation states range from +2 to -2. Would you like to see the Pro version?");
            	alert.setPositiveButton(getResources().getString(R.string.quiz_exit_yes), new DialogInterface.OnClickListener() {
            		 
		    	    public void onClick(DialogInterface dialog, int id) {
		
		    	    	Intent intent = new Intent(Intent.ACTION_VIEW);
		    			intent.setData(Uri.parse("market://details?id=garvaria.science.electronconfiguration"));
		    			startActivity(intent);
		    	    	
		    	    }
		    	});
            	alert.setNegativeButton(getResources().getString(R.string.quiz_exit_no), new DialogInterface.OnClickListener() {
            		 
		    	    public void onClick(DialogInterface dialog, int id) {
		                 dialog.cancel();
		    	    }
		    	});
		
            	alert.show();
            	
            	return;
            	
            }
            
            // Atomic number 1 goes through addElectronToHydrogen; every other element uses
            // addElectron.
            if (currentElement.getAtomicNumber() == 1) {
            	currentElement.addElectronToHydrogen();
            } else {
            	currentElement.addElectron();
            }
            
            TextView atomicChargeText = (TextView) pw.getContentView().findViewById(R.id.atom_charge_text);
            String atomic_charge_formatted;
            if (currentElement.getCharge() > 0) {
                atomic_charge_formatted = "+"+currentElement.getCharge();
            } else {
                atomic_charge_formatted = String.valueOf(currentElement.getCharge());
            }
            atomicChargeText.setText(atomic_charge_formatted);
            
            TextView electronConfigText = (TextView) pw.getContentView().findViewById(R.id.electron_config_text);
			// Uses the same painted solution as the increase listener, so both charge directions
			// render alike.
			electronConfigText.setText(Html.fromHtml(currentElement.getPaintedFinalSolution()));
			
			TextView totalElectrons = (TextView) pw.getContentView().findViewById(R.id.total_electrons_details_text);
			totalElectrons.setText(String.valueOf(currentElement.getElectrons()));
	        
        }
    };
    
}
