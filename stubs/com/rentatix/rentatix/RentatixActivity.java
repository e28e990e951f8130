/*
 * Stand-in for the AR SDK's main screen. The real one shows the camera preview with the tracker and
 * talks to the SDK's server; none of that is rebuilt here. This does the host's part: it sets up
 * DataManager, puts a blank preview that takes taps for the tracker, and sets up and shows the
 * take-picture view. When the launch intent carries a data URL, that image is loaded over the
 * preview.
 */
package com.rentatix.rentatix;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.rentatix.rentatix.application.DataManager;
import com.rentatix.rentatix.trackingar.FrameGrabber;
import com.rentatix.rentatix.ui.MainOnTouchListener;
import com.rentatix.rentatix.ui.TakePictureView2;
import com.rentatix.rentatix.ui.URLLoadingImageView;

public class RentatixActivity extends Activity {
    public View preview;
    public URLLoadingImageView image;
    public TakePictureView2 takePicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataManager.setup(this);
        FrameLayout root = new FrameLayout(this);
        preview = new View(this);
        preview.setBackgroundColor(Color.BLACK);
        preview.setOnTouchListener(new MainOnTouchListener(DataManager.getInstance().getTrackingEngine()));
        root.addView(preview);
        if (getIntent().getData() != null) {
            image = new URLLoadingImageView(this, null);
            root.addView(image);
            image.loadImage(getIntent().getDataString(), null, null);
        }
        takePicture = (TakePictureView2) getLayoutInflater().inflate(R.layout.rentatix_takepictureforanywhereview2, root, false);
        root.addView(takePicture);
        setContentView(root);
        takePicture.setup(new FrameGrabber(), new Runnable() {
            public void run() {
                takePicture.hide();
            }
        }, null, new Runnable() {
            public void run() {
                finish();
            }
        });
        takePicture.show();
        takePicture.requestFocus();
    }
}
