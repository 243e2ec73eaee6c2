/*
 * Shows a list of atomic orbitals, each row giving the shell number, the subshell letter and the
 * magnetic number, and plays a looping animation of the one chosen. Picking a row in the list, or
 * finding one through the search popup, maps the row index to a raw video resource and a readable
 * label. It then loads that video into the shared VideoView and shows the label in orbitals_text.
 * Touching the video toggles pause and play, with a half-second lock so that one gesture toggles
 * only once. The options menu opens an about popup, the search popup or a notes dialog, starts the
 * main screen, or navigates up; the search and about popups are kept in pw2 and pw3, which their
 * button handlers use, so each popup must be created before its handlers run.
 */
package garvaria.science.electronconfiglite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

public class ListOrbitalsActivity extends Activity {

	/**
	 * Each entry has the form "[n, letter, ml]", with the subshell letter in lower case.
	 * search_action builds a string of exactly this shape, spacing included, and compares it with
	 * these entries. Both index switches below map positions 0 to 42 to these rows in this order,
	 * so adding, removing or reordering an entry means updating both switches. No entry repeats,
	 * so a search can match at most one row.
	 */
	static final String[] ORBITALS = new String[] {
		"[1, s, 0]",
		"[2, s, 0]",
		"[2, p, 0]",
		"[2, p, 1]",
		"[2, p, -1]",
		"[3, s, 0]",
		"[3, p, 0]",
		"[3, p, 1]",
		"[3, p, -1]",
		"[3, d, 0]",
		"[3, d, 1]",
		"[3, d, 2]",
		"[3, d, -1]",
		"[3, d, -2]",
		"[4, s, 0]",
		"[4, p, 0]",
		"[4, p, 1]",
		"[4, p, -1]",
		"[4, d, 0]",
		"[4, d, 1]",
		"[4, d, 2]",
		"[4, d, -1]",
		"[4, d, -2]",
		"[4, f, 0]",
		"[4, f, 1]",
		"[4, f, 2]",
		"[4, f, 3]",
		"[4, f, -1]",
		"[4, f, -2]",
		"[4, f, -3]",
		"[5, s, 0]",
		"[5, p, 0]",
		"[5, p, 1]",
		"[5, p, -1]",
		"[5, d, 0]",
		"[5, d, 1]",
		"[5, d, 2]",
		"[5, d, -1]",
		"[5, d, -2]",
		"[6, s, 0]",
		"[6, p, 0]",
		"[6, p, 1]",
		"[6, p, -1]"
	};
	
	/**
	 * A single player is shared by the list and search handlers; each selection replaces its video
	 * source rather than creating a new view.
	 */
	VideoView videoView;
	TextView orbitals_text;
	/**
	 * Set on the first touch event and cleared 500 ms later through mHandler; while it is set,
	 * further touch events are swallowed without toggling playback.
	 */
	private boolean bVideoIsBeingTouched= false;
	/**
	 * Bound to the thread that constructs the activity, so the delayed reset of the touch flag
	 * runs on the same thread as the touch handler.
	 */
	private Handler mHandler = new Handler();   
	
	/**
	 * Label shown for the current animation. Both the list click and search handlers write it
	 * before setting orbitals_text, and a switch that falls to its default case leaves it
	 * unchanged.
	 */
	String orbitalsString = "";
	
	/**
	 * Search popup, null until searchFunction creates it. A new popup replaces it on every call,
	 * so search_action and closeSearch act on the most recently opened one.
	 */
	PopupWindow pw2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.orbitals_activity);
        orbitals_text= (TextView) findViewById(R.id.orbitals_text);
        ListView listView = (ListView) findViewById(R.id.list_orbitals);
 
		// Rows come straight from ORBITALS, so a row's position equals its index there, and the
		// click handler relies on that.
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.orbitals_list, ORBITALS));
        
		videoView = (VideoView) findViewById(R.id.orbital_video);
		
 
		// Starts on the first orbital, matching case 0 of the click switch, so an animation shows
		// before any selection. The resource id is appended to the package name to form a URI that
		// the VideoView can open from the app's raw resources.
		Uri uri =  Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n1_l0_ml0_plus);
		videoView.setVideoURI(uri);
		// Playback is requested again in onPrepared below once the video is ready to play.
		videoView.start();
		
		// Restarting on completion makes each animation loop until another is chosen or the user
		// pauses it.
		videoView.setOnCompletionListener(new OnCompletionListener() {
		    @Override
		    public void onCompletion(MediaPlayer mp)
		    {
		    	videoView.start();
		    }
		});
		
		// Runs after every setVideoURI, including those from the list and search handlers, so each
		// newly chosen animation starts once it is ready.
		videoView.setOnPreparedListener(new OnPreparedListener() {
	        @Override
	        public void onPrepared(MediaPlayer mp) {
	        	videoView.requestFocus();
		    	videoView.start();
	        }
	    });
		
		videoView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
		      // A tap delivers at least a down event and an up event; without this flag, both
		      // would toggle playback and cancel each other out. Only the first event in each 500
		      // ms window toggles: a down at 0 ms pauses, an up at 80 ms is ignored, and the flag
		      // clears at 500 ms.
		      if(!bVideoIsBeingTouched)
		      {
		         bVideoIsBeingTouched= true;

		         // play/pause it
		         if(videoView.isPlaying())
		            videoView.pause();
		         else
		        	 videoView.start();

		         mHandler.postDelayed(new Runnable() {
		          
		          @Override
		          public void run() {
		           bVideoIsBeingTouched= false;
		          }
		         }, 500);
		      }
		      // Returning true consumes every event, ignored ones included, so the VideoView's own
		      // touch handling never runs.
		      return true;
			}
		});
		
		
		
		
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new OnItemClickListener() {
          public void onItemClick(AdapterView<?> parent, View view,
              int position, long id) {
        
        	// position indexes ORBITALS, and the switch maps it to the matching raw animation and
        	// a spelled-out label. For example, position 9, row "[3, d, 0]", gives n3_l2_ml0plus
        	// and "[n=3, l=2, ml=0]". The default case keeps the first orbital's URI and the
        	// previous label.
        	Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n1_l0_ml0_plus);
    			switch (position) {
    			    case 0: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n1_l0_ml0_plus); orbitalsString = "[n=1, l=0, ml=0]"; break;
    			    case 1: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n1_l0_ml1_iofd); orbitalsString = "[n=2, l=0, ml=0]"; break;
    			    case 2: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n2_l1_ml0plus); orbitalsString = "[n=2, l=1, ml=0]"; break;
    			    case 3: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n2_l1_ml1plus); orbitalsString = "[n=2, l=1, ml=1]"; break;
    			    case 4: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n2_l1_ml_minus1plus); orbitalsString = "[n=2, l=1, ml=-1]"; break;
    			    case 5: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l0_mlzeroplus); orbitalsString = "[n=3, l=0, ml=0]"; break;
    			    case 6: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l1_ml0plus); orbitalsString = "[n=3, l=1, ml=0]"; break;
    			    case 7: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l1_ml1plus); orbitalsString = "[n=3, l=1, ml=1]"; break;
    			    case 8: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l1_ml_minus1plus); orbitalsString = "[n=3, l=1, ml=-1]"; break;
    			    case 9: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml0plus); orbitalsString = "[n=3, l=2, ml=0]"; break;
    			    case 10: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml1plus); orbitalsString = "[n=3, l=2, ml=1]"; break;
    			    case 11: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml2plus); orbitalsString = "[n=3, l=2, ml=2]"; break;
    			    case 12: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml_minus1plus); orbitalsString = "[n=3, l=2, ml=-1]"; break;
    			    case 13: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml_minus2plus); orbitalsString = "[n=3, l=2, ml=-2]"; break;
    			    case 14: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l0_mlzeroplus); orbitalsString = "[n=4, l=0, ml=0]"; break;
    			    case 15: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l1_ml0plus); orbitalsString = "[n=4, l=1, ml=0]"; break;
    			    case 16: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l1_ml1plus); orbitalsString = "[n=4, l=1, ml=1]"; break;
    			    case 17: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l1_ml_minus1plus); orbitalsString = "[n=4, l=1, ml=-1]"; break;
    			    
    			    case 18: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml0plus); orbitalsString = "[n=4, l=2, ml=0]"; break;
    			    case 19: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml1plus); orbitalsString = "[n=4, l=2, ml=1]"; break;
    			    case 20: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml2plus); orbitalsString = "[n=4, l=2, ml=2]"; break;
    			    case 21: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml_minus1plus); orbitalsString = "[n=4, l=2, ml=-1]"; break;
    			    case 22: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml_minus2plus); orbitalsString = "[n=4, l=2, ml=-2]"; break;
    			    
    			    case 23: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml0plus); orbitalsString = "[n=4, l=3, ml=0]"; break;
    			    case 24: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml1plus); orbitalsString = "[n=4, l=3, ml=1]"; break;
    			    case 25: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml2plus); orbitalsString = "[n=4, l=3, ml=2]"; break;
    			    case 26: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml3plus); orbitalsString = "[n=4, l=3, ml=3]"; break;
    			    case 27: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml_minus1plus); orbitalsString = "[n=4, l=3, ml=-1]"; break;
    			    case 28: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml_minus2plus); orbitalsString = "[n=4, l=3, ml=-2]"; break;
    			    case 29: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml_minus3plus); orbitalsString = "[n=4, l=3, ml=-3]"; break;
    			    
    			    case 30: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l0_mlzerplus); orbitalsString = "[n=5, l=0, ml=0]"; break;
    			    case 31: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l1_ml0plus); orbitalsString = "[n=5, l=1, ml=0]"; break;
    			    case 32: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l1_ml1plus); orbitalsString = "[n=5, l=1, ml=1]"; break;
    			    case 33: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l1_ml_minus1plus); orbitalsString = "[n=5, l=1, ml=-1]"; break;
    			    
    			    case 34: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml0plus); orbitalsString = "[n=5, l=2, ml=0]"; break;
    			    case 35: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml1plus); orbitalsString = "[n=5, l=2, ml=1]"; break;
    			    case 36: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml2plus); orbitalsString = "[n=5, l=2, ml=2]"; break;
    			    case 37: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml_minus1plus); orbitalsString = "[n=5, l=2, ml=-1]"; break;
    			    case 38: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml_minus2plus); orbitalsString = "[n=5, l=2, ml=-2]"; break;
    			    
    			    case 39: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l0_ml0plus); orbitalsString = "[n=6, l=0, ml=0]"; break;
    			    case 40: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l1_mlzeroplus); orbitalsString = "[n=6, l=1, ml=0]"; break;
    			    case 41: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l1_ml1plus); orbitalsString = "[n=6, l=1, ml=1]"; break;
    			    case 42: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l1_ml_minus1plus); orbitalsString = "[n=6, l=1, ml=-1]"; break;
    			  

    			    
    			    default: break;
    			}
    			// Setting a new URI replaces the current animation; the prepared listener starts
    			// it once it has loaded, and the completion listener keeps it looping.
    			videoView.setVideoURI(uri);
    			videoView.start();
    			
    			orbitals_text.setText(orbitalsString);
          }
        });		
 
	}
	
	/**
	 * Clears the touch lock, so the next touch event toggles playback.
	 */
	public void onRestoreInstanceState()
	{
		bVideoIsBeingTouched= false;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		
		// Stays true for every menu item handled here; only unknown ids take their result from the
		// superclass.
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.menu_about:
			try {
				// aboutApp looks up the version only after showAtLocation, so if the lookup
				// throws, the popup is already showing, its version field has not been set, and
				// the toast appears over it.
				aboutApp(null);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
				Toast.makeText(this, "Cannot read version details.", Toast.LENGTH_LONG).show();
			}
			break;
			
		case R.id.menu_specify_orbital:
			searchFunction(null);
			break;
			
		case R.id.orbitals_notes:
			orbitalsNotesDialog(null);
			break;
		
		case R.id.main_menu_link:
			// Starts MainActivity with a plain intent that has no flags or extras.
			startActivity(new Intent(this, MainActivity.class));
			break;
			
		case android.R.id.home:
			// Navigates up to the parent activity declared for this one, using the support library
			// helper.
			NavUtils.navigateUpFromSameTask(this);

			break;
			
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		
		MenuInflater inflater = getMenuInflater();
		// The items inflated here carry the ids handled in onOptionsItemSelected.
		inflater.inflate(R.menu.orbitals_list_menu, menu);

		return true;
}
	
	/**
	 * Builds a fresh modal dialog from string resources on each call; the View parameter is
	 * unused, so the menu code passes null.
	 */
	public void orbitalsNotesDialog(View v){
		AlertDialog.Builder instructions1Dialog = new AlertDialog.Builder(this);
		instructions1Dialog.setTitle(getResources().getString(R.string.notes_title));
		instructions1Dialog.setMessage(getResources().getString(R.string.orbitals_notes_text));
		// Cancelling on OK closes the dialog; the builder is not kept, so each call shows a new
		// dialog.
		instructions1Dialog.setPositiveButton(getResources().getString(R.string.string_ok), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
				// close the instructions pop up window
				dialog.cancel();
		}
		});
		
		instructions1Dialog.show();
	}
	
	/**
	 * Dismisses the about popup held in pw3; it is attached only in aboutApp, after pw3 has been
	 * assigned.
	 */
	private OnClickListener button_about_close_action = new OnClickListener() {

		public void onClick(View v) {
			pw3.dismiss();
		}
	};
	

	
	/**
	 * Reads n, l and ml from the search popup, checking the fields in the order n, l, ml and
	 * stopping at the first empty one with a toast, then parses all three as integers. l is turned
	 * into its subshell letter and the three values are formatted like an ORBITALS entry. A match
	 * loads that orbital just as a list click would and closes the popup; no match leaves the
	 * popup open with a toast.
	 */
	private OnClickListener search_action = new OnClickListener() {

		public void onClick(View v) {
			// search for orbital and display if found
			int n = 1;
			int l = 0;
			int ml = 0;
			char letterL = ' ';
			// Stays true unless all three fields are filled and parse. It gates the search below,
			// so the default values of n, l and ml are never searched for.
			boolean emptyInput = true;
			
			Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n1_l0_ml0_plus);
			// The fields are looked up in pw2's content view, so this handler only works while a
			// popup created by searchFunction is current.
			EditText orbital_n = (EditText)pw2.getContentView().findViewById(R.id.orbital_quantum_number_n);
			EditText orbital_l = (EditText)pw2.getContentView().findViewById(R.id.orbital_quantum_number_l);
			EditText orbital_ml = (EditText)pw2.getContentView().findViewById(R.id.orbital_quantum_number_ml);
			
			if (orbital_n.getText().toString().length() == 0)
				Toast.makeText(ListOrbitalsActivity.this, "Please specify orbital quantum number n.",
						   Toast.LENGTH_LONG).show();
			else
				if (orbital_l.getText().toString().length() == 0)
					Toast.makeText(ListOrbitalsActivity.this, "Please specify orbital quantum number l.",
							   Toast.LENGTH_LONG).show();
				else
					if (orbital_ml.getText().toString().length() == 0)
						Toast.makeText(ListOrbitalsActivity.this, "Please specify orbital quantum number ml.",
								   Toast.LENGTH_LONG).show();
					else
					{
						emptyInput = false;
						try
						{
							n = Integer.parseInt(orbital_n.getText().toString());
							l = Integer.parseInt(orbital_l.getText().toString());
							ml = Integer.parseInt(orbital_ml.getText().toString());
							
						}
						catch (NumberFormatException e)
						{
							// invalid input, skip the search
							emptyInput = true;
							// A field that fails to parse, such as "2.5" or "p", cancels the
							// search. Integer.parseInt accepts a leading minus, so ml may be
							// negative, for example "-1".
							Toast.makeText(ListOrbitalsActivity.this, "Input not a number, try again",
				 				      Toast.LENGTH_LONG).show();
						}
					}
			
			// convert l to appropriate letter
			switch (l)
			{
			case 0: letterL = 's'; break;
			case 1: letterL = 'p'; break;
			case 2: letterL = 'd'; break;
			case 3: letterL = 'f'; break;
			// Any l outside 0 to 3 leaves letterL as a space. For n=5 and l=4 this gives "[5,  ,
			// 0]", which matches no entry, so the not-found toast follows.
			default: break;
			}
				
			//constructing the search string
			String searchString = "[" + n + ", " + letterL + ", " + ml + "]";
			
			// search in array of orbitals
			boolean notFound = true;
			String tempEntry = "";
			
			// For n=3, l=2 and ml=-1 the search string is "[3, d, -1]", which equals ORBITALS[12].
			// The compare ignores case, but the letter built above is always lower case anyway.
			if (!emptyInput)
			{
				// The loop visits every entry without breaking; because the entries are unique, at
				// most one match loads a video and dismisses the popup.
				for (int i = 0; i < ORBITALS.length; i++)
				{
					tempEntry = ORBITALS[i];
					if (searchString.compareToIgnoreCase(tempEntry) == 0)
					{
						Toast.makeText(ListOrbitalsActivity.this, "Orbital available, now loading.",
								Toast.LENGTH_SHORT).show();
						
						// i is the same index a list click passes as position, so this switch must
						// mirror the click handler's switch case for case.
						switch (i) {
						
		    			    case 0: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n1_l0_ml0_plus); orbitalsString = "[n=1, l=0, ml=0]"; break;
		    			    case 1: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n1_l0_ml1_iofd); orbitalsString = "[n=2, l=0, ml=0]"; break;
		    			    case 2: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n2_l1_ml0plus); orbitalsString = "[n=2, l=1, ml=0]"; break;
		    			    case 3: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n2_l1_ml1plus); orbitalsString = "[n=2, l=1, ml=1]"; break;
		    			    case 4: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n2_l1_ml_minus1plus); orbitalsString = "[n=2, l=1, ml=-1]"; break;
		    			    case 5: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l0_mlzeroplus); orbitalsString = "[n=3, l=0, ml=0]"; break;
		    			    case 6: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l1_ml0plus); orbitalsString = "[n=3, l=1, ml=0]"; break;
		    			    case 7: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l1_ml1plus); orbitalsString = "[n=3, l=1, ml=1]"; break;
		    			    case 8: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l1_ml_minus1plus); orbitalsString = "[n=3, l=1, ml=-1]"; break;
		    			    case 9: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml0plus); orbitalsString = "[n=3, l=2, ml=0]"; break;
		    			    case 10: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml1plus); orbitalsString = "[n=3, l=2, ml=1]"; break;
		    			    case 11: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml2plus); orbitalsString = "[n=3, l=2, ml=2]"; break;
		    			    case 12: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml_minus1plus); orbitalsString = "[n=3, l=2, ml=-1]"; break;
		    			    case 13: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n3_l2_ml_minus2plus); orbitalsString = "[n=3, l=2, ml=-2]"; break;
		    			    case 14: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l0_mlzeroplus); orbitalsString = "[n=4, l=0, ml=0]"; break;
		    			    case 15: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l1_ml0plus); orbitalsString = "[n=4, l=1, ml=0]"; break;
		    			    case 16: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l1_ml1plus); orbitalsString = "[n=4, l=1, ml=1]"; break;
		    			    case 17: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l1_ml_minus1plus); orbitalsString = "[n=4, l=1, ml=-1]"; break;
		    			    
		    			    case 18: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml0plus); orbitalsString = "[n=4, l=2, ml=0]"; break;
		    			    case 19: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml1plus); orbitalsString = "[n=4, l=2, ml=1]"; break;
		    			    case 20: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml2plus); orbitalsString = "[n=4, l=2, ml=2]"; break;
		    			    case 21: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml_minus1plus); orbitalsString = "[n=4, l=2, ml=-1]"; break;
		    			    case 22: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l2_ml_minus2plus); orbitalsString = "[n=4, l=2, ml=-2]"; break;
		    			    
		    			    case 23: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml0plus); orbitalsString = "[n=4, l=3, ml=0]"; break;
		    			    case 24: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml1plus); orbitalsString = "[n=4, l=3, ml=1]"; break;
		    			    case 25: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml2plus); orbitalsString = "[n=4, l=3, ml=2]"; break;
		    			    case 26: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml3plus); orbitalsString = "[n=4, l=3, ml=3]"; break;
		    			    case 27: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml_minus1plus); orbitalsString = "[n=4, l=3, ml=-1]"; break;
		    			    case 28: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml_minus2plus); orbitalsString = "[n=4, l=3, ml=-2]"; break;
		    			    case 29: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n4_l3_ml_minus3plus); orbitalsString = "[n=4, l=3, ml=-3]"; break;
		    			    
		    			    case 30: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l0_mlzerplus); orbitalsString = "[n=5, l=0, ml=0]"; break;
		    			    case 31: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l1_ml0plus); orbitalsString = "[n=5, l=1, ml=0]"; break;
		    			    case 32: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l1_ml1plus); orbitalsString = "[n=5, l=1, ml=1]"; break;
		    			    case 33: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l1_ml_minus1plus); orbitalsString = "[n=5, l=1, ml=-1]"; break;
		    			    
		    			    case 34: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml0plus); orbitalsString = "[n=5, l=2, ml=0]"; break;
		    			    case 35: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml1plus); orbitalsString = "[n=5, l=2, ml=1]"; break;
		    			    case 36: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml2plus); orbitalsString = "[n=5, l=2, ml=2]"; break;
		    			    case 37: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml_minus1plus); orbitalsString = "[n=5, l=2, ml=-1]"; break;
		    			    case 38: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n5_l2_ml_minus2plus); orbitalsString = "[n=5, l=2, ml=-2]"; break;
		    			    
		    			    case 39: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l0_ml0plus); orbitalsString = "[n=6, l=0, ml=0]"; break;
		    			    case 40: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l1_mlzeroplus); orbitalsString = "[n=6, l=1, ml=0]"; break;
		    			    case 41: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l1_ml1plus); orbitalsString = "[n=6, l=1, ml=1]"; break;
		    			    case 42: uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.n6_l1_ml_minus1plus); orbitalsString = "[n=6, l=1, ml=-1]"; break;
		    			  

		    			    
		    			    default: break;
		    			}
						videoView.setVideoURI(uri);
						videoView.start();
						
						orbitals_text.setText(orbitalsString);
						
						// Dismissed only on a match, so after a not-found toast the user can
						// correct the fields in the same popup.
						pw2.dismiss();
						
						notFound = false;
					}
					// continue search
				}
				
				// Reached only after non-empty numeric input; empty or non-numeric input has
				// already shown its own toast.
				if (notFound)
					Toast.makeText(ListOrbitalsActivity.this, "Sorry, either the animation for the specified orbital is not available, or the orbital doesn't exist.",
							Toast.LENGTH_LONG).show();
				
			}
			
			// end search
			
 
		}
	};
	
	/**
	 * Shows a centred popup with the app's version name and a close button wired to
	 * button_about_close_action. The popup is stored in pw3 before its close handler can run. A
	 * NameNotFoundException from the package lookup passes to the caller, and by then the popup is
	 * already showing.
	 */
	public void aboutApp(View v) throws NameNotFoundException{
    	
   
    	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    	View layout = inflater.inflate(R.layout.about_popup, (ViewGroup)findViewById(R.id.ScrollViewConfiguration));
		pw3 = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so the popup reacts to touches outside it and to the back
		// key; PopupWindow needs one for that on older platform versions.
		pw3.setBackgroundDrawable(new BitmapDrawable());
		// display the pop up in center
		pw3.showAtLocation(layout, Gravity.CENTER, 0, 0); 
	
		TextView versionCode =  (TextView)pw3.getContentView().findViewById(R.id.version_value_text);
		// versionName comes from the installed package's metadata, looked up by this app's own
		// package name.
		versionCode.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		
		Button closeBtn = (Button)pw3.getContentView().findViewById(R.id.button_about_close);
		
        closeBtn.setOnClickListener(button_about_close_action);
	
    }
	
	
	
/**
 * About popup, null until aboutApp runs and replaced on every call.
 */
PopupWindow pw3;

	/**
	 * Takes a View so it has the shape of a click handler. It dismisses whichever popup pw2 last
	 * held, so searchFunction must have set pw2 first.
	 */
	public void closeSearch(View v){
		// close search window
		pw2.dismiss();
	}
	
	/**
	 * Creates a new focusable search popup on each call, centred, and stores it in pw2 before
	 * wiring the find button, because search_action reads its input fields through pw2.
	 */
	public void searchFunction(View v){
    	
    	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    	View layout = inflater.inflate(R.layout.specify_orbital_popup, (ViewGroup)findViewById(R.id.ScrollViewConfiguration));
		pw2 = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Keeps the soft keyboard shown while the popup has focus, so the number fields can be
		// typed into at once.
		pw2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		pw2.setBackgroundDrawable(new BitmapDrawable());
		// display the pop up in center
		pw2.showAtLocation(layout, Gravity.CENTER, 0, 0);
		
		
		Button searchBtn = (Button)pw2.getContentView().findViewById(R.id.button_find_orbital);
		
        searchBtn.setOnClickListener(search_action);
	
    }
	
	
	
}
