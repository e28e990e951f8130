/*
 * Stand-in for the AR SDK's tracking engine (the real one tracks camera frames; it is not rebuilt
 * here). It keeps its mode and its assessment listeners; reportAssessment hands a status to them
 * while it is assessing, as the real tracker does for each frame, and a selection is logged.
 */
package com.rentatix.rentatix.trackingar;

import com.rentatix.rentatix.application.Logger;
import com.rentatix.rentatix.interfaces.AugmentationSelector;
import com.rentatix.rentatix.interfaces.TrackerMode;
import com.rentatix.rentatix.interfaces.TrainingAssessmentListener;
import com.rentatix.rentatix.interfaces.TrainingAssessmentStatus;

import java.util.ArrayList;
import java.util.List;

public class TrackingEngine implements AugmentationSelector {
    private static final Logger log = new Logger("TrackingEngine");
    private final List<TrainingAssessmentListener> assessmentListeners = new ArrayList<TrainingAssessmentListener>();
    private boolean assessing;
    private TrackerMode trackerMode = TrackerMode.kTrackerTracking;

    public void setAssessing(boolean assessing) {
        this.assessing = assessing;
    }

    public void setTrackerMode(TrackerMode trackerMode) {
        this.trackerMode = trackerMode;
    }

    public void addAssessmentListener(TrainingAssessmentListener listener) {
        assessmentListeners.add(listener);
    }

    public void removeAssessmentListener(TrainingAssessmentListener listener) {
        assessmentListeners.remove(listener);
    }

    public void reportAssessment(TrainingAssessmentStatus status) {
        if (assessing && trackerMode == TrackerMode.kTrackerAssessing) {
            for (TrainingAssessmentListener listener : new ArrayList<TrainingAssessmentListener>(assessmentListeners)) {
                listener.setAssessmentStatus(status);
            }
        }
    }

    @Override
    public void selectAugmentation(float x, float y) {
        log.i("selectAugmentation " + x + "," + y);
    }
}
