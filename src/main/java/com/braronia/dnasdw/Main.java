/*
 * Shows a MainView without a title bar, and offers a method that launches another package's
 * activity by explicit component name and then closes this activity.
 */
package com.braronia.dnasdw;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Main extends Activity {
	
	MainView mView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = new MainView(this);
        setContentView(mView);
    }
    
    public void startActivity(){
    	Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.rentevo.zenonia", "com.rentevo.zenonia.ZenoniaLouncher"));
        // Throws ActivityNotFoundException if that component is not installed.
        startActivity(intent);    	
        finish();
    }

}
