/*
 * Stand-in for the AR SDK interface TrainingAssessmentListener (the real SDK is not rebuilt here).
 */
package com.rentatix.rentatix.interfaces;

public interface TrainingAssessmentListener {
    void setAssessmentStatus(TrainingAssessmentStatus trainingAssessmentStatus);
}
