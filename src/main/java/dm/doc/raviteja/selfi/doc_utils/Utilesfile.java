/*
 * Static helpers for checking the network, locating the app's external-storage folder and naming
 * timestamped photo files. It also starts intents that share the app or open its store listing.
 */
package dm.doc.raviteja.selfi.doc_utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import dm.doc.raviteja.selfi.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utilesfile {
    private static final String TAG = Utilesfile.class.getSimpleName();
    public static final String TempImage = "temp.jpg";
    static ConnectivityManager connectivityManager;
    /**
     * Keeps the last result of isInternetOn across calls and starts as false.
     */
    static boolean connected = false;

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. If the lookup throws, it returns the result of the previous call, which is false
     * on first use.
     */
    public static boolean isInternetOn(Context context) {
        try {

            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
            return connected;

        } catch (Exception e) {

            return connected;

        }

    }

    /**
     * Creates a folder named after the app_name string under the external storage root if it does
     * not already exist. Returns an empty string when creating it fails.
     */
    public static String getFolderName(Context context) {

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name));
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return "";
            }
        }
        return mediaStorageDir.getAbsolutePath();

    }

    /**
     * Builds a file object, without creating the file, named photo_ plus a yyyyMMdd_HHmmss
     * timestamp and .jpg inside getFolderName's folder. Two calls within the same second produce
     * the same name.
     */
    public static File getNewFile(Context context) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String date = dateFormat.format(new Date());
        String photoFile = "photo_" + date + ".jpg";

        String fileName = getFolderName(context) + File.separator + photoFile;
        return new File(fileName);
    }

    /**
     * Opens a chooser for a plain-text send whose subject is the app name and whose body carries
     * the app's store listing address, built from the package name.
     */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        String shareText = "Download " + context.getResources().getString(R.string.app_name) + "\n\n";
        shareText = shareText + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n\n";
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        context.startActivity(Intent.createChooser(intent, "Choose one"));
    }

    /**
     * Opens the store listing for this package in whatever app handles a VIEW of that web address.
     * If no app is found, the catch launches a second VIEW intent for the listing.
     */
    public static void rateApp(Context context) {
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

}
