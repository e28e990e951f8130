/*
 * Plays the video named by the intent's URL extra in a VideoView with on-screen media controls,
 * starting playback at once in onCreate.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video at the "URL" extra.
 */
public class VideoPlayer extends Activity {
	VideoView video;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediaplayer);

		video = (VideoView) findViewById(R.id.part_video);
		video.setMediaController(new MediaController(this));
		video.setVideoURI(Uri.parse(getIntent().getStringExtra("URL")));
		video.start();
	}
}
