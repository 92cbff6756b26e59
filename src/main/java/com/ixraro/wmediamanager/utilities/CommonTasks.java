/*
 * Static helpers shared across screens: a storage-permission check, a non-cancelable two-button
 * dialog that reports OK through DialogEvents with a caller-chosen code, share and store intents,
 * a connectivity check that gates banner ad loading, file-extension icons, toasts, and a URL-safe
 * Base64 pair that turns strings into file names and back. They read the typeface and application
 * context from AppInitilizer and the ShowFullScreenAd.showAds flag. getStringFromBase64 undoes
 * getBase64String because both use the same NO_WRAP and URL_SAFE flags.
 */
package com.ixraro.wmediamanager.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixraro.wmediamanager.AppInitilizer;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.ShowFullScreenAd;

import java.io.UnsupportedEncodingException;

public class CommonTasks {
    /**
     * Passed with the request so the activity's permission-result callback can tell this reply
     * apart from others.
     */
    private static final int permissionRequestCode = 1;

    /**
     * Returns true only when storage write access is already held; otherwise it starts the
     * asynchronous system prompt and returns false at once, so the caller has to wait for the
     * result callback instead of proceeding.
     */
    public static boolean checkPermissions(Activity activity) {
        int permissionstate = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Any state other than granted triggers a request.
        if (permissionstate != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode);
            return false;
        }
        return true;
    }

    /**
     * Cancel only closes the dialog; OK closes it and then calls events.onOkClickListener(code),
     * so one DialogEvents can serve several dialogs told apart by code.
     */
    public static void createDialog(final Activity activity, String message,
                                    final DialogEvents events, final int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_view, null);
        builder.setView(dialogView);
        // Back press and outside taps cannot close it, so only the two buttons end the dialog.
        builder.setCancelable(false);
        TextView messageTV = dialogView.findViewById(R.id.messageTV);
        TextView cancelTV = dialogView.findViewById(R.id.cancelTV);
        TextView okTV = dialogView.findViewById(R.id.okTV);
        messageTV.setTypeface(AppInitilizer.regular);
        cancelTV.setTypeface(AppInitilizer.regular);
        okTV.setTypeface(AppInitilizer.regular);
        messageTV.setText(message);
        final AlertDialog dialog = builder.create();
        // Clearing the window background leaves only the inflated view drawn, without the default
        // dialog frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means a callback that opens another dialog does not have this
                // one still on screen.
                dialog.dismiss();
                events.onOkClickListener(code);
            }
        });
    }

    /**
     * Sends plain text containing a store link built from TextWords.wManagerPlayStore through a
     * chooser, then logs a share event; the log runs as soon as the chooser starts, whether or not
     * anything is shared.
     */
    public static void shareAppUrl(Activity activity) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Downloader");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "All in one app to manage all your whatsapp media. " +
                "You can save Status of friends an manage media. Click on link to download an amazing app. " +
                "https://play.google.com/store/apps/details?id=" + TextWords.wManagerPlayStore);
        activity.startActivity(Intent.createChooser(sendIntent, "Share"));
        Answers.getInstance().logShare(new ShareEvent());
    }

    /**
     * True if mobile or Wi-Fi is connected or connecting; a null NetworkInfo, as on a device
     * without that radio, counts as offline, and other network types are not checked.
     */
    public static boolean checkIntenetConnection(Context context) {
        boolean connected = false;
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) ||
                (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) {
            connected = true;
        }
        return connected;
    }

    /**
     * view must be an AdView. When ads are off or there is no connection it returns without
     * touching the view, so it keeps the visibility it already had.
     */
    public static void loadBannerAdd(View view, Context context) {
        if (!ShowFullScreenAd.showAds) {
            return;
        }
        if (CommonTasks.checkIntenetConnection(context)) {
            AdView adView = (AdView) view;
            view.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Takes the text after the last dot and matches it case-sensitively: "notes.final.pdf" gives
     * "pdf" and R.drawable.pdf, while "SONG.MP3" or a name without a dot falls through to
     * R.drawable.other.
     */
    public static int iconResourceID(String name) {
        String[] splitArray = name.split("\\.");
        // A name made only of dots, such as "...", splits to an empty array because trailing empty
        // strings are dropped.
        if (splitArray.length == 0) {
            return R.drawable.other;
        }
        String ext = splitArray[splitArray.length - 1];
        switch (ext) {
            case "doc": {
                return R.drawable.word;
            }
            case "docx": {
                return R.drawable.word;
            }
            case "pdf": {
                return R.drawable.pdf;
            }
            case "mp3": {
                return R.drawable.music;
            }
            case "aac": {
                return R.drawable.recording;
            }
        }
        return R.drawable.other;
    }

    /**
     * showApp true opens the details page for package param, false the developer page for param.
     * The market: link is tried first; if no app handles it, the same page is opened as an https
     * link, and that second attempt is outside the try, so a failure there reaches the caller.
     */
    public static void openPlayStore(Context context, String param, Boolean showApp) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (showApp) {
                intent.setData(Uri.parse("market://details?id=" + param));
            } else {
                intent.setData(Uri.parse("market://developer?id=" + param));
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (showApp) {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + param));
            } else {
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + param));
            }
            context.startActivity(intent);
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context from AppInitilizer, so it can be called without an Activity.
     */
    public static void showToastMessage(String message) {
        Toast.makeText(AppInitilizer.context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * URL_SAFE writes '-' and '_' for '+' and '/', and NO_WRAP adds no line breaks, so the result
     * is one file name: "hi" becomes "aGk=". If UTF-8 is unavailable, the input comes back
     * unencoded.
     */
    public static String getBase64String(String url) {
        try {
            byte[] urlBytes = url.getBytes("UTF-8");
            return Base64.encodeToString(urlBytes, Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * Undoes getBase64String: "aGk=" gives "hi". Text that is not valid Base64 comes back
     * unchanged, so names that were never encoded pass through, and the NullPointerException
     * branch returns an empty string.
     */
    public static String getStringFromBase64(String encodedUrl) {
        try {
            byte[] data = Base64.decode(encodedUrl, Base64.NO_WRAP | Base64.URL_SAFE);
            return new String(data, "UTF-8");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return encodedUrl;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return encodedUrl;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return "";
        }
    }
}
