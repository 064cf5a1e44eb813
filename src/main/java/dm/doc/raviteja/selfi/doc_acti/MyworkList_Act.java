/*
 * Lists the user's saved images from the media store and shows them in a grid, with banner and
 * interstitial ads around the list. onCreate sets up the ads and views, then starts a background
 * task. That task queries images whose bucket name equals the app name, newest first. It resolves
 * each row to a file path and keeps only files that still exist. On the UI thread it toggles an
 * empty-state label and hands the paths to MyworkAdap_Act. The interstitial loaded at creation is
 * shown only when the user goes back.
 */
package dm.doc.raviteja.selfi.doc_acti;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.doc_adap.MyworkAdap_Act;
import dm.doc.raviteja.selfi.doc_utils.Modeldata;

import java.io.File;
import java.util.ArrayList;

public class MyworkList_Act extends AppCompatActivity {
    Toolbar myWorkTool;
    GridView gridView;
    TextView checkWork;
    /**
     * Loaded once in onCreate and shown from showAd, which onBackPressed calls.
     */
    private InterstitialAd myWorkAd;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._my_work_list);
        myWorkAd = new InterstitialAd(this);
        myWorkAd.setAdUnitId(getString(R.string.id_full));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts at creation so the ad has the whole visit to finish; if it is still
        // loading when the user leaves, showAd shows nothing.
        myWorkAd.loadAd(adRequest);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.id_banner));
        LinearLayout ll = (LinearLayout) findViewById(R.id.adViewMyWork);
        // The banner is built in code and added into the adViewMyWork container rather than
        // declared in the layout.
        ll.addView(adView);
        AdRequest requestBanner = new AdRequest.Builder().build();
        adView.loadAd(requestBanner);
        // Views must be bound before the task starts, because onPostExecute writes to gridView and
        // checkWork.
        findView();
        // The app_name string is the folder name the task matches against each image's bucket
        // display name.
        new loadCursordata(getResources().getString(R.string.app_name)).execute();
    }

    private void findView() {
        myWorkTool = (Toolbar) findViewById(R.id.myWorkTool);
        myWorkTool.setTitle(R.string.my_work);
        setSupportActionBar(myWorkTool);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        gridView = (GridView) findViewById(R.id.gridView);
        checkWork = (TextView) findViewById(R.id.hasData);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first; the interstitial then shows on top only
        // if it has already loaded.
        showAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow goes through onBackPressed so it gets the same ad behaviour as
            // the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showAd() {
        if (myWorkAd != null && myWorkAd.isLoaded()) {
            myWorkAd.show();
        }
    }


    // Collects the paths of existing images stored in the app's media folder
    class loadCursordata extends AsyncTask<Void, Void, Boolean> {

        String folderName;
        /**
         * Holds file paths, not URIs; this list is what the grid adapter receives.
         */
        ArrayList<String> imgList;

        loadCursordata(String folderName) {
            this.folderName = folderName;
            imgList = new ArrayList<>();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            // The folder name is inserted directly between double quotes, for example a name X
            // gives bucket_display_name = "X", with no selection arguments.
            final String searchParams = "bucket_display_name = \"" + folderName + "\"";

            final Cursor cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, searchParams, null, "datetaken DESC");
            cursor.moveToFirst();
            if (cursor.moveToFirst()) {
                do {
                    // Builds each image's content URI by appending its _ID to the external images
                    // URI, for example id 42 becomes that base URI followed by /42.
                    final Uri uri = Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getImageId(cursor) + "");
                    final int TITLE = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                    final String data_title = cursor.getString(TITLE);
                    // Each row costs a second query, through getPathFromURI, to turn its content
                    // URI into a file path.
                    String path = getPathFromURI(MyworkList_Act.this, uri);
                    Modeldata modeldata =
                            new Modeldata(data_title, uri.toString(),
                                    getPathFromURI(MyworkList_Act.this, uri));
                    File imageFile = new File(getPathFromURI(MyworkList_Act.this, uri));
                    // Only rows whose file still exists on disk are kept, so media store entries
                    // for deleted files drop out of the list.
                    if (imageFile.exists()){
                        imgList.add(path);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            // The result is true on every path that completes, and onPostExecute does not read it.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread, so the views can be changed here; an empty list shows the
            // hasData label.
            if (imgList != null && imgList.size() > 0) {
                checkWork.setVisibility(View.GONE);
            } else {
                checkWork.setVisibility(View.VISIBLE);
            }
            // The adapter is set in both cases, so an empty list still gives the grid an adapter.
            gridView.setAdapter(new MyworkAdap_Act(MyworkList_Act.this, imgList));
        }

        private String getImageId(Cursor cursor) {
            final int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            // Reads the _ID column as a long and returns it as a decimal string for URI building.
            return (cursor.getLong(index)) + "";
        }

        public String getPathFromURI(Context context, Uri contentUri) {
            Cursor cursor = null;
            try {
                String[] proj = {MediaStore.Images.Media.DATA};
                // Asks only for the DATA column of a single-image URI and reads the first row.
                cursor = context.getContentResolver().query(contentUri, proj, null, null, null);

                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                // The finally block closes the cursor even when getColumnIndexOrThrow throws, so
                // the exception reaches the caller without leaking the cursor.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
