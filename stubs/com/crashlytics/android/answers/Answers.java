package com.crashlytics.android.answers;

import android.util.Log;

/**
 * Stand-in for the Answers analytics service, which no registry serves: events are written to
 * the log and sent nowhere.
 */
public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "custom event: " + event);
    }

    public void logShare(ShareEvent event) {
        Log.i("Answers", "share event");
    }
}
