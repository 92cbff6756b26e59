/*
 * Runs once at process start to set up crash reporting, the ads SDK and a VM policy. It then fills
 * static fields that other classes read directly: four typefaces loaded from assets, the
 * application context, and one private preferences file with a shared editor. Code that reads
 * these fields must run after this Application's onCreate.
 */
package com.ixraro.wmediamanager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.StrictMode;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class AppInitilizer extends Application {

    public static Typeface bold;
    public static Typeface light;
    public static Typeface regular;
    public static Typeface semiBold;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        MobileAds.initialize(this, getResources().getString(R.string.adMob_appID));
        // An empty builder yields a policy with no detections or penalties, and installing it
        // replaces any VM policy already set.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        bold = Typeface.createFromAsset(getAssets(), "opensans_bold.ttf");
        regular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        semiBold = Typeface.createFromAsset(getAssets(), "OpenSans-SemiBold.ttf");
        light = Typeface.createFromAsset(getAssets(), "opensans_light.ttf");
        context = this.getApplicationContext();
        sharedPreferences = getSharedPreferences("W_MANAGER_PREFERENCES", MODE_PRIVATE);
        // One editor is kept for the whole process; its changes are written only when some caller
        // commits or applies them.
        editor = sharedPreferences.edit();

    }


}
