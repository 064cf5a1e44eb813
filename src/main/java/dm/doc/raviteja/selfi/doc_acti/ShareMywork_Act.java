/*
 * Shows one finished image in a resizable preview frame and offers actions to share it, rate the
 * app, open the developer's store page, or share the app from the menu. onCreate sizes the frame
 * from the device width and loads the image named by the "imagePath" intent extra. Tapping
 * changeParam cycles the frame through three heights, using ratioIndex and frameWidth as shared
 * state. A new interstitial is loaded on each resume. It is shown when the cycle wraps back to its
 * first step and when the user goes back.
 */
package dm.doc.raviteja.selfi.doc_acti;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.doc_utils.Utilesfile;
import dm.doc.raviteja.selfi.doc_utils.Utils;

import java.io.File;

public class ShareMywork_Act extends AppCompatActivity {
    Toolbar shareToolBar;
    ImageView mainImage, changeParamView;
    /**
     * This is the frame's own LayoutParams object; later steps change its width and height and
     * reapply it.
     */
    ViewGroup.LayoutParams frameParams;
    FrameLayout viewGroupShare;
    String imagePath;
    TextView shareImages, rateApp, moreApp;
    /**
     * Starts at 0 and selects the next frame height; the click handler steps it 0, 1, 2 and back
     * to 0.
     */
    int ratioIndex;
    private InterstitialAd shareAD;
    /**
     * frameWidth is fixed after onCreate, while frameHeight is recomputed on every ratio step.
     */
    int frameWidth,frameHeight;

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume replaces shareAD with a new interstitial and starts loading it, so the ad
        // shown later is the one from the latest resume.
        shareAD = new InterstitialAd(this);
        shareAD.setAdUnitId(getString(R.string.id_full));
        AdRequest adRequest = new AdRequest.Builder().build();
        shareAD.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._share_images);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.id_banner));
        LinearLayout ll = (LinearLayout) findViewById(R.id.adViewShare);
        ll.addView(adView);
        AdRequest requestBanner = new AdRequest.Builder().build();
        adView.loadAd(requestBanner);
        findAllView();
        setSupportActionBar(shareToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        frameWidth = Utils.getDeviceWidth(this);
        // Both values come from Utils.getDeviceWidth, so the frame starts from a square based on
        // the device width.
        frameHeight = Utils.getDeviceWidth(this);
        frameParams = viewGroupShare.getLayoutParams();
        frameParams.width = frameWidth;
        // The first height is seven eighths of that value with integer division, for example 720
        // gives 720 - 90 = 630.
        frameParams.height = frameHeight - frameHeight / 8;
        viewGroupShare.setLayoutParams(frameParams);
        imagePath = getIntent().getStringExtra("imagePath");
        // Without the extra, the preview stays empty; the path is otherwise parsed as a URI
        // string.
        if (imagePath != null) {
            mainImage.setImageURI(Uri.parse(imagePath));
        }
    }


    /**
     * Looks up the platform boolean config_showNavigationBar by name; getIdentifier returns 0 when
     * it is not defined, giving false without reading any resource.
     */
    public boolean hasNavBar() {
        int id = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && getResources().getBoolean(id);
    }

    private void findAllView() {
        shareToolBar = (Toolbar) findViewById(R.id.shareToolBar);
        shareToolBar.setTitle(R.string.share_works);
        mainImage = (ImageView) findViewById(R.id.mainImageView);
        viewGroupShare = (FrameLayout) findViewById(R.id.viewGroupShare);
        changeParamView = (ImageView) findViewById(R.id.changeParam);
        shareImages = (TextView) findViewById(R.id.shareImage);
        rateApp = (TextView) findViewById(R.id.rateApp);
        moreApp = (TextView) findViewById(R.id.moreApp);
        shareImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imagePath is read when the button is tapped, not when the listener is attached.
                shareImage(imagePath);
            }
        });
        rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilesfile.rateApp(ShareMywork_Act.this);
            }
        });
        moreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store developer page for the id held in the other_dev_app string,
                // through an ACTION_VIEW intent.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id="
                                + getString(R.string.other_dev_app))));
            }
        });
        // Cycles the preview frame through three aspect ratios
        changeParamView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (ratioIndex) {
                    case 0:
                        if (hasNavBar()) {
                            // Step 0 makes the frame taller than wide; with width 720 the height
                            // is 720 + 40 = 760 with a nav bar, or 720 + 120 = 840 without.
                            frameHeight = (frameWidth + (frameWidth / 18));
                        } else {
                            frameHeight = (frameWidth + (frameWidth / 6));
                        }
                        frameParams.width = frameWidth;
                        frameParams.height = frameHeight;
                        viewGroupShare.setLayoutParams(frameParams);
                        ratioIndex++;
                        break;
                    case 1:
                        if (hasNavBar()) {
                            // Step 1 makes it wider than tall; with width 720 the height is 720 -
                            // 240 = 480 with a nav bar, or 720 - 180 = 540 without.
                            frameHeight = (frameWidth - (frameWidth / 3));
                        } else {
                            frameHeight = (frameWidth - (frameWidth / 4));
                        }
                        frameParams.width = frameWidth;
                        frameParams.height = frameHeight;
                        viewGroupShare.setLayoutParams(frameParams);
                        ratioIndex++;
                        break;
                    case 2:
                        if (hasNavBar()) {
                            // Step 2 goes back near the starting shape; with width 720 the height
                            // is 720 - 102 = 618 with a nav bar, or 720 - 90 = 630 without.
                            frameHeight = (frameWidth - (frameWidth / 7));
                        } else {
                            frameHeight = (frameWidth - (frameWidth / 8));
                        }
                        frameParams.width = frameWidth;
                        frameParams.height = frameHeight;
                        viewGroupShare.setLayoutParams(frameParams);
                        // Resetting here makes the next tap start the cycle again at step 0.
                        ratioIndex = 0;
                        if (shareAD != null && shareAD.isLoaded()) {
                            shareAD.show();
                            // Calling onResume directly replaces the shown interstitial with a new
                            // one and starts loading it for the next time.
                            onResume();
                        }
                        break;
                    default:
                        // Any ratioIndex outside 0 to 2 leaves the frame unchanged.
                        return;

                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_act_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_share_image) {
            // The menu action shares the app itself through Utilesfile.shareApp, not the image on
            // screen.
            Utilesfile.shareApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareImage(String path) {
        Intent shareIntent = new Intent(
                Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                Uri.fromFile(new File(path)));
        startActivity(Intent.createChooser(shareIntent,
                "Share image using"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial shows after the activity finishes, and only if the latest load has
        // completed.
        finish();
        if (shareAD != null && shareAD.isLoaded()) {
            shareAD.show();
        }
    }
}
