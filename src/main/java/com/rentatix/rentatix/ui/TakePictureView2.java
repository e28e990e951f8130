/*
 * Provides the screen for taking an aura picture. setup finds the crop view, both sliders and the
 * header buttons by id, and creates the no-location dialog; setAssessmentStatus needs the assess
 * slider that setup fills. show puts the shared tracking engine into assessing mode and registers
 * this view for assessment updates, which move the read-only assess slider, and hide reverses
 * both. The camera, close, type and back listeners each get this view passed in, and the camera
 * listener reads its tracker, button and fallback directly. The chosen aura type is written to
 * preferences so the next setup can restore it.
 */
package com.rentatix.rentatix.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rentatix.rentatix.ErrorDialog;
import com.rentatix.rentatix.R;
import com.rentatix.rentatix.addaura.AuraCreationState;
import com.rentatix.rentatix.application.Config;
import com.rentatix.rentatix.application.DataManager;
import com.rentatix.rentatix.application.Logger;
import com.rentatix.rentatix.application.PreferencesHelper;
import com.rentatix.rentatix.interfaces.Showable;
import com.rentatix.rentatix.interfaces.TrackerMode;
import com.rentatix.rentatix.interfaces.TrainingAssessmentListener;
import com.rentatix.rentatix.interfaces.TrainingAssessmentStatus;
import com.rentatix.rentatix.trackingar.FrameGrabber;

public abstract class TakePictureView2 extends LinearLayout implements Showable, TrainingAssessmentListener {
    protected static final Logger log = new Logger("TakePictureView2");
    protected FrameGrabber tracker = null;
    protected CropView cropView = null;
    protected SeekBar assessSlider = null;
    protected SeekBar typeSlider = null;
    protected Dialog noLocationDialog = null;
    protected ImageView cameraButton = null;
    protected TextView infoText = null;
    /**
     * Run by the camera button when no tracker is set; the camera listener clears it after that
     * one run.
     */
    protected Runnable cameraFallback = null;
    protected Runnable onAccept = null;
    protected Runnable onCancel = null;
    /**
     * Run when Back is pressed and bound to this view from construction, so it works before setup.
     */
    protected Runnable backAction = new BackRunnable(this);

    // Shows the no-location dialog when location data is unavailable; returns whether it was shown.
    static boolean showNoLocationDialog(TakePictureView2 view) {
        // All three checks must hold: location missing, setup has created the dialog, and the
        // dialog is not already on screen, so repeated calls never stack it.
        if (!DataManager.getInstance().getLocationProvider().isLocationAvailable() && view.noLocationDialog != null
                && !view.noLocationDialog.isShowing()) {
            view.noLocationDialog.show();
            return true;
        }
        return false;
    }

    // Stores the aura type chosen on the type slider (progress 3 means Anywhere).
    static void saveAuraType(TakePictureView2 view) {
        if (view.typeSlider != null) {
            int progress = view.typeSlider.getProgress();
            // setup places the slider at 3 for Anywhere and 47 for Happening; any progress other
            // than exactly 3 counts as Happening here.
            AuraCreationState.getInstance().setAnywhere(progress == 3);
            SharedPreferences.Editor editor = DataManager.getInstance().getPreferences().edit();
            // Written as 0 for Anywhere and 1 otherwise; setup restores Happening only when it
            // reads back 1.
            editor.putInt("lastAuraType", progress != 3 ? 1 : 0);
            PreferencesHelper.commit(editor);
        }
    }

    public TakePictureView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TakePictureView2(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Must run once the layout's children exist; each view is found by id, and most are used at
     * once with no null check.
     */
    public final void setup(FrameGrabber tracker, Runnable onAccept, Runnable cameraFallback, Runnable onCancel) {
        this.cameraFallback = cameraFallback;
        this.onAccept = onAccept;
        this.onCancel = onCancel;
        this.tracker = tracker;
        this.cropView = (CropView) findViewById(R.id.rentatix_ImageSwitcher_QuestionImage);
        this.assessSlider = (SeekBar) findViewById(R.id.rentatix_assess_slider);
        // Disabled because this slider only displays the status set by setAssessmentStatus, not
        // user input.
        this.assessSlider.setEnabled(false);
        this.infoText = (TextView) findViewById(R.id.rentatix_anywhereOrHappeningInfo);
        this.typeSlider = (SeekBar) findViewById(R.id.rentatix_type_slider);
        findViewById(R.id.rentatix_typeAnywheres).setOnClickListener(new AnywhereClickListener(this));
        findViewById(R.id.rentatix_typeHapppenings).setOnClickListener(new HappeningClickListener(this));
        this.noLocationDialog = new ErrorDialog(getContext(), R.string.rentatix_noLocationError, R.string.rentatix_errorOops,
                new NoLocationDialogListener(this));
        this.typeSlider.setOnSeekBarChangeListener(new TypeSliderListener(this));
        ImageView imageView = (ImageView) findViewById(R.id.rentatix_ImageView_Header_Close);
        imageView.bringToFront();
        imageView.setOnClickListener(new CloseClickListener(this));
        this.cameraButton = (ImageView) findViewById(R.id.rentatix_ImageView_Header2_Camera);
        this.cameraButton.bringToFront();
        this.cameraButton.setOnClickListener(new CameraClickListener(this));
        // The type slider and info text are made visible only when aura types are enabled in
        // config.
        if (Config.auraTypesEnabled) {
            int lastAuraType = DataManager.getInstance().getPreferences().getInt("lastAuraType", 0);
            this.typeSlider.setVisibility(VISIBLE);
            // Happening is restored only if it was the last choice and location is available now.
            // For example, a stored 1 with no location falls to progress 3, Anywhere, as does the
            // default 0 on first run.
            if (lastAuraType == 1 && DataManager.getInstance().getLocationProvider().isLocationAvailable()) {
                this.typeSlider.setProgress(47);
                this.infoText.setText(R.string.rentatix_HappeningCreationInfo);
            } else {
                this.typeSlider.setProgress(3);
                this.infoText.setText(R.string.rentatix_AnywhereCreationInfo);
            }
            this.infoText.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Requiring repeat count 0 means holding Back runs backAction only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            this.backAction.run();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Passes the corner coordinates on to the crop view; calls before setup are ignored.
     */
    public final void updateCrop(int[] corners) {
        if (this.cropView != null) {
            this.cropView.setCorners(corners);
        }
    }

    @Override
    public final void show() {
        // Assessing is switched on before this view registers, so status updates reach
        // setAssessmentStatus while the view is shown.
        DataManager.getInstance().getTrackingEngine().setAssessing(true);
        DataManager.getInstance().getTrackingEngine().setTrackerMode(TrackerMode.kTrackerAssessing);
        DataManager.getInstance().getTrackingEngine().addAssessmentListener(this);
        if (this.cropView != null) {
            this.cropView.start(getContext());
        }
        setVisibility(VISIBLE);
        // Assumes the view has a parent; it is raised above its siblings.
        getParent().bringChildToFront(this);
    }

    @Override
    public final void hide() {
        // Mirrors show: tracking mode is restored and this view stops receiving assessment
        // updates.
        DataManager.getInstance().getTrackingEngine().setAssessing(false);
        DataManager.getInstance().getTrackingEngine().setTrackerMode(TrackerMode.kTrackerTracking);
        DataManager.getInstance().getTrackingEngine().removeAssessmentListener(this);
        // INVISIBLE hides the view but keeps its layout space.
        setVisibility(INVISIBLE);
        if (this.cropView != null) {
            this.cropView.stop();
        }
    }

    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final void setAssessmentStatus(TrainingAssessmentStatus trainingAssessmentStatus) {
        // Maps the status to a slider position: red 2, amber 15, green 28. Any other value,
        // including null, shows as red.
        if (trainingAssessmentStatus == TrainingAssessmentStatus.kTrainingRed) {
            this.assessSlider.setProgress(2);
        } else if (trainingAssessmentStatus == TrainingAssessmentStatus.kTrainingAmber) {
            this.assessSlider.setProgress(15);
        } else if (trainingAssessmentStatus == TrainingAssessmentStatus.kTrainingGreen) {
            this.assessSlider.setProgress(28);
        } else {
            this.assessSlider.setProgress(2);
        }
    }

    /**
     * Implemented by subclasses to report whether a location is present.
     */
    protected abstract boolean hasLocation();
}
