package com.crashlytics.android.answers;

/**
 * Stand-in for an Answers share event, which carries nothing here.
 */
public class ShareEvent {
}
