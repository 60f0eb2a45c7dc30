/*
 * Shows a splash screen that loops a video and plays a sound, both copied from assets into the
 * cache directory, then opens MainActivity after ten seconds and finishes. Layout and view IDs are
 * looked up by name at run time through getFnmods. onCreate finds the views and schedules the
 * timer, and onPostCreate starts the video and creates the sound player. The timer task, the back
 * press and onDestroy all use that player, so it must exist before any of them runs.
 */
package com.taltato.welcome.anim;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityvideoActivity extends Activity {
	
	/**
	 * The Timer runs its task on its own background thread; onDestroy cancels it.
	 */
	private Timer _timer = new Timer();
	
	private RelativeLayout linear4;
	private VideoView video_fnmods;
	private LinearLayout linear5;
	private LinearLayout linear7;
	private TextView text_fnmodsvideo;
	private TextView textview2;
	
	private MediaPlayer media;
	private TimerTask timerfn;
	private MediaController mediaControls;
	private VideoView vd;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout is resolved by name, so a layout resource named "activityvideo" must exist in
		// the app's package.
		setContentView(getFnmods("activityvideo", "layout"));
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear4 = (RelativeLayout) findViewById(getFnmods("linear4", "id"));
		video_fnmods = (VideoView) findViewById(getFnmods("video_intro", "id"));
		// This controller is replaced in initializeLogic by a hidden one.
		MediaController controller = new MediaController(this);
		video_fnmods.setMediaController(controller);
		linear5 = (LinearLayout) findViewById(getFnmods("linear5", "id"));
		linear7 = (LinearLayout) findViewById(getFnmods("linear7", "id"));
		text_fnmodsvideo = (TextView) findViewById(getFnmods("text_introvideo", "id"));
		textview2 = (TextView) findViewById(getFnmods("textview2", "id"));
	}
	
	private void initializeLogic() {
		transparentStatusAndNavigation();
		// A hidden controller keeps playback controls from appearing over the video.
		MediaController was_fnmods_landscape = new MediaController(this);
		was_fnmods_landscape.setVisibility(View.GONE);
		video_fnmods.setMediaController(was_fnmods_landscape);
		text_fnmodsvideo.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_intro.ttf"), Typeface.BOLD);
		timerfn = new TimerTask() {
			@Override
			public void run() {
				// The timer fires off the main thread, so starting the activity and touching the
				// player are posted to the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						startActivity(new Intent(getApplicationContext(), MainActivity.class));
						// Pausing the sound keeps it from playing on after the splash closes, and
						// finish keeps back from returning here.
						media.pause();
						finish();
					}
				});
			}
		};
		// Runs once, 10000 ms after onCreate, however long the video is.
		_timer.schedule(timerfn, 10000);
	}
	
	@Override
	protected void onActivityResult(final int _requestCode, final int _resultCode, final Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Returns the resource ID for a name and type in this app's package; for example,
	 * ("video_intro", "id") gives that view's ID, or 0 when no such resource exists.
	 */
	public int getFnmods(String name, String type){
		return getBaseContext().getResources().getIdentifier(name, type, getBaseContext().getPackageName());
	}
	
	private void transparentStatusAndNavigation() {
		// On API 19 and 20 the bars are made translucent with window flags. From API 21 those
		// flags are cleared and the bars get transparent colours instead, while the layout flags
		// let content extend under both bars from API 19 on.
		if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
			 setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, true);
			}
			if (Build.VERSION.SDK_INT >= 19) {
				 getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				}
				if (Build.VERSION.SDK_INT >= 21) {
					 setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
					 getWindow().setStatusBarColor(Color.TRANSPARENT);
					 getWindow().setNavigationBarColor(Color.TRANSPARENT);
					}
	}
	
	
	/**
	 * Sets or clears the given bits in the window's flags: with bits 0b0110 and flags 0b0011, on
	 * gives 0b0111 and off gives 0b0001.
	 */
	private void setWindowFlag(final int _bits, boolean _on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		if (_on) {
			 winParams.flags |= _bits;
			}
			else {
				 winParams.flags &=~_bits;
				}
				win.setAttributes(winParams);
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
              
			// An existing cached copy is reused, so each asset is copied only when its file is
			// absent; the video view and the player are then given file paths.
			File videoFile = new File(this.getCacheDir(), "video_splash.mp4");
		if (!videoFile.exists()) {
					try {
							InputStream inputStream = getAssets().open("video_splash.mp4");
					FileOutputStream outputStream = new FileOutputStream(videoFile);
					byte[] buffer = new byte[1024];
					int length;
					// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
					while ((length = inputStream.read(buffer)) != -1) {
							outputStream.write(buffer, 0, length);
							}
							inputStream.close();
						outputStream.close();
				}
				catch (IOException e) {
						
						}
		}
			video_fnmods.setVideoPath(videoFile.getAbsolutePath());
            video_fnmods.start();
            // Restarting on completion loops the video until the timer closes the screen.
            video_fnmods.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer p1) {
											   video_fnmods.start();
                    }
                });
			//Initializing Sound
				File soundFile = new File(this.getCacheDir(), "sound_splash.mp3");
			if (!soundFile.exists()) {
				try {
					InputStream inputStream = getAssets().open("sound_splash.mp3");
					FileOutputStream outputStream = new FileOutputStream(soundFile);
					byte[] buffer = new byte[1024];
					int length;
					while ((length = inputStream.read(buffer)) != -1) {
							outputStream.write(buffer, 0, length);
							}
							inputStream.close();
							outputStream.close();
					}
					catch (Exception e) {
							
					}
				}
	            // The player is created from the cached file and starts at once; it stays in media
	            // so it can be paused and released later.
	            media = MediaPlayer.create(getApplicationContext(), Uri.fromFile(new File(soundFile.getAbsolutePath())));
				media.start();
	}
	
	@Override
	public void onBackPressed() {
		// finishAffinity closes this activity together with those below it in the task that share
		// its affinity, leaving the app from the splash.
		media.pause();
		finishAffinity();
	}
	
	@Override
	protected void onDestroy() {
		// Leaving early, by back or rotation, cancels the pending start of the main screen; the
		// sound's player is freed with the activity.
		_timer.cancel();
		media.release();
		super.onDestroy();
	}
}
