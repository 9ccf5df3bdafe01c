/*
 * Hosts the game's OpenGL surface and ties it and the sound system to the Android lifecycle. The
 * native library loads when the class is initialized. onCreate publishes the activity in a static
 * field before building the sound manager, which reads that field for its context. The pause,
 * resume and destroy callbacks forward to the surface view, the sound statics and the native calls
 * in a fixed order. openMarketSearch opens a market search and then finishes the activity.
 */
package com.rentevo.nexus2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.ui.UIControllerView;
import com.rentevo.zenonia.R;

import java.net.URISyntaxException;

public class NexusGLActivity extends Activity {
	public static NexusGLActivity myActivity            = null;
	public static UIControllerView uiViewControll       = null;
	public static int displayWidth;
	public static int displayHeight;
	public static boolean isLargeScreen             	= false;
	public NexusGLSurfaceView glSurfaceview;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
      
        // This must come before new NexusSound(), whose clips take their context from myActivity;
        // with a null context they print an error and hold no player.
        myActivity     = this;
        glSurfaceview  = findViewById(R.id.SurfaceView01);   
        glSurfaceview.setRenderer(new NexusGLRenderer());       
     
        new NexusSound();
    }

    static
    {
        System.loadLibrary( "merkava" );
    }
    
    @Override
	protected void onPause()
    {
		super.onPause();
		
		NexusSound.stopAllSound();
		glSurfaceview.onPause();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		glSurfaceview.onResume();
		
		Natives.InitializeJNIGlobalRef();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		NexusSound.stopAllSound();
		NexusSound.releaseAll();
		
		Natives.NativeDestroyClet();
		glSurfaceview.onDetachedFromWindow();
		
		if(uiViewControll != null)
		{
			uiViewControll.releaseAll();
			uiViewControll = null;
		}
		
		if(glSurfaceview!=null){
			glSurfaceview.releaseAll();
			glSurfaceview = null;
		}
		
		myActivity      = null;
	}
	
	public void openMarketSearch( String _query )
	{
		try
		{
			Intent intent = Intent.getIntent("market://search?" + _query);
			
			startActivity( intent.setAction(Intent.ACTION_VIEW) );
		}
		catch( URISyntaxException e )
		{
			e.printStackTrace();
		}
		finally
		{
			// This runs whether the intent started or the URI failed to parse, so the activity
			// finishes in both cases.
			finishApp();
		}
	}
	
	public void finishApp()
	{
		finish();
	}
}
