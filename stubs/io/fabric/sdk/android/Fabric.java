package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Fabric analytics SDK, which no registry serves: it only logs the kits it is
 * started with.
 */
public class Fabric {
    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "stand-in started with " + kits.length + " kit(s)");
    }
}
