/*
 * Shows the splash layout, then starts a background thread running a SplashDelayRunnable given
 * this activity, and sets fade transitions on each resume.
 */
package vn.callerix.thuvienviolet;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {
	private Handler timeoutHandler;
	private final int delayMillis = 1000;

	Handler handler = new Handler();
	
	public SplashScreenActivity(){
		// Built in the constructor, before onCreate, so the handler already exists when the
		// background thread starts.
		timeoutHandler = new SplashHandler(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		this.setContentView(R.layout.splash_screen);
		
		Thread myThread = new Thread(new SplashDelayRunnable(this));
		myThread.start();
	}
	
	@Override
	public void onResume() {
	    super.onResume();

	    // enter and exit animation resources
	    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
