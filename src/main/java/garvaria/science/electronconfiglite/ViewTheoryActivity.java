package garvaria.science.electronconfiglite;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewTheoryActivity extends Activity {
	TextView teorija_poglavlje;
	TextView teorija_tekst;
    ScrollView glavni;
    PopupWindow pw2;
	
	 //close action for the about popup
    private View.OnClickListener button_about_close_action = new View.OnClickListener() {
        @Override
        public void onClick(View aboutClose) {
                // pw2 is always assigned in aboutApp before this listener is attached.
                pw2.dismiss();               
            
        }   
        
    };
    /**
     * Integer identifying current theory chapter. 
     */
    int theory_id;
    static final String[] THEORY = 
    { 
    	//GUI Strings
    	"Quick Rules Summary"
    };
    private AdView adView;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_theory);
		teorija_poglavlje = (TextView) findViewById(R.id.theory_chapter_title_text);
		teorija_tekst = (TextView) findViewById(R.id.theory_text_value);
		glavni = (ScrollView) findViewById(R.id.ScrollViewTheoryActivity);
		theory_id=0;
		Intent incoming = getIntent();
		// Without a CHAPTER_ID extra the chapter stays 0. The value is not range-checked, and
		// previousChapter indexes THEORY with it minus one, so it must lie within
		// 0..THEORY.length-1.
		theory_id = incoming.getIntExtra("CHAPTER_ID", theory_id);
		String chapter_name = incoming.getStringExtra("CHAPTER_NAME");
		teorija_poglavlje.setText(chapter_name);
		teorija_tekst.setText(Html.fromHtml(readTxt()));
		//ADMOB AD integration in Theory activity
		// Create the adView.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);

		// The ad goes into the theory header layout.
		LinearLayout layout = (LinearLayout) findViewById(R.id.theory_header);

		// Add the adView to it.
		layout.addView(adView);

		 // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("ACE215E4C23E")
        .addTestDevice("41074bae65be7f11")
        .build();
        
        adView.loadAd(adRequest);
	}
	/**
	 * Stays on chapter 0 at the lower bound, but still scrolls to the top.
	 */
	public void previousChapter(View chapter_back){
		if (theory_id > 0){
			theory_id--;
            teorija_poglavlje.setText(THEORY[theory_id]);
            teorija_tekst.setText(Html.fromHtml(readTxt()));              
        }
        glavni.pageScroll(ScrollView.FOCUS_UP);
	}
	public void nextChapter(View chapter_next){
		// THEORY has a single entry, so the chapter never advances and only the scroll happens.
		// The title then comes from THEORY, not from the CHAPTER_NAME extra.
		if (theory_id < THEORY.length - 1){
			theory_id++;
    		teorija_poglavlje.setText(THEORY[theory_id]);    		
    		teorija_tekst.setText(Html.fromHtml(readTxt()));                
        }          
        glavni.pageScroll(ScrollView.FOCUS_UP);
	}
	private String readTxt() {
    	// Every theory_id ends up reading chapter_8; case 0 closes the stream opened here and
    	// opens the same resource again, and other ids keep the stream opened here.
    	InputStream inputStream = getResources().openRawResource(R.raw.chapter_8);
        switch(theory_id){
        case 0: try {
        		inputStream.close();
        	} catch (IOException e) {
        		// The stream is replaced below either way.
        	}
        	inputStream = getResources().openRawResource(R.raw.chapter_8);
        	break;
    	default:
    	}
        
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.read();
            // Copies one byte at a time until read() returns -1 at end of stream.
            while (i != -1)
            {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            // After a read error, whatever was read so far is returned, possibly an empty string.
            e.printStackTrace();
        }
 
        // Bytes are decoded with the platform default charset.
        return byteArrayOutputStream.toString();
    }
    
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result=true;
        // Handled items return true; anything else goes to the superclass.
        switch (item.getItemId()) { 
        case R.id.menu_about:
        	try {
				// The view argument is unused, so the menu passes null.
				aboutApp(null);
			} catch (PackageManager.NameNotFoundException e) {				
				e.printStackTrace();
				Toast toast_error = Toast.makeText(this, "Cannot read version details.", Toast.LENGTH_LONG);
				toast_error.show();
			}
            break;
		case android.R.id.home:
			// This ID represents the Home or Up button. In the case of this
			// activity, the Up button is shown. Use NavUtils to allow users
			// to navigate up one level in the application structure.
			NavUtils.navigateUpFromSameTask(this);
			break;
        case R.id.main_menu_link:
        	startActivity(new Intent(this, MainActivity.class));
        	break; 
        default:
            result=super.onOptionsItemSelected(item);
        }       
        return result;
    }       
    
	@Override
   	public boolean onCreateOptionsMenu(Menu menu) {
       	// Inflate the menu; this adds items to the action bar if it is present.
       	getMenuInflater().inflate(R.menu.activity_theory_menu, menu);
           return true;
       } 
	public void aboutApp(View about) throws PackageManager.NameNotFoundException {
    	TextView versionCode;
        LayoutInflater inflater = (LayoutInflater) this.getSystemService( Context.LAYOUT_INFLATER_SERVICE ); 
        View layout = inflater.inflate(R.layout.about_popup, (ViewGroup)
        findViewById(R.id.ScrollViewConfiguration));
     
        pw2 = new PopupWindow(layout, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        // Setting a background lets the focusable popup be dismissed by Back or an outside touch.
        pw2.setBackgroundDrawable(new BitmapDrawable());
        pw2.showAtLocation(layout, Gravity.CENTER, 0, 0);
        versionCode = (TextView) pw2.getContentView().findViewById(R.id.version_value_text);
        // The popup is already showing, so a failed package lookup leaves it up without a version.
        versionCode.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        Button closeBtn = (Button) pw2.getContentView().findViewById(R.id.button_about_close);
      //close button
        closeBtn.setOnClickListener(button_about_close_action);
    }
}
