/*
 * Stand-in for the AR SDK interface TrainingAssessmentStatus (the real SDK is not rebuilt here).
 */
package com.rentatix.rentatix.interfaces;

public enum TrainingAssessmentStatus {
    kTrainingRed, kTrainingAmber, kTrainingGreen
}
