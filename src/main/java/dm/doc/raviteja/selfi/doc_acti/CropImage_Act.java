/*
 * Shows the bitmap held in Utils.editBitmap in an ImageCropView and lets the user pick one of five
 * crop frame ratios from a tab strip. On the crop menu item it stores the cropped result back into
 * Utils.editBitmap and opens ImageErase_Act. Utils.editBitmap is the hand-off between screens, so
 * it must be set before this activity starts. Every ratio is scaled from the device width in dp,
 * which onCreate computes once and the tab listener reads later. A loaded interstitial is shown
 * after back or a crop.
 */
package dm.doc.raviteja.selfi.doc_acti;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import cropimages.main.cropper.view.ImageCropView;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.doc_utils.OtherUtility;
import dm.doc.raviteja.selfi.doc_utils.Utils;

public class CropImage_Act extends AppCompatActivity {

   Toolbar cropActionBar;
   ImageCropView cropImages;
   TabLayout cropRatioIdTabs;
   /**
    * Device width in dp. All five crop frames are scaled from it, so 360 gives a 360x360 square.
    */
   int width;
  private InterstitialAd fullAd;
    /**
     * Cleared when a crop starts and set again by a delayed task, so taps in between only show a
     * toast.
     */
    boolean isclick=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._crop_xml);
        fullAd=new InterstitialAd(this);
        fullAd.setAdUnitId(getString(R.string.id_full));
        AdRequest adRequest=new AdRequest.Builder().build();
        fullAd.loadAd(adRequest);

        AdView adView=new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.id_banner));
        LinearLayout ll= (LinearLayout) findViewById(R.id.adViewCrop);
        ll.addView(adView);
        AdRequest requestBanner=new AdRequest.Builder().build();
        adView.loadAd(requestBanner);

        findView();
        setSupportActionBar(cropActionBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs after findView because cropImages must already be bound. The first frame is square,
        // matching tab 2.
        width = pxToDp(Utils.getDeviceWidth(this));
        cropImages.setAspectRatio(width, width);

        if (Utils.editBitmap != null) {
            cropImages.setImageBitmap(Utils.editBitmap);
        } else {
            OtherUtility.toast(this,"Image path not find properly.");
        }
    }



    /**
     * Uses system display metrics, and the integer cast truncates: 1080 px at density 3.0 gives
     * 360, and 1000 px at 2.75 gives 363.
     */
    public static int pxToDp(final int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    private void findView() {
        cropActionBar = (Toolbar) findViewById(R.id.cropToolbar);
        cropActionBar.setTitle(R.string.crop_);
        cropImages = (ImageCropView) findViewById(R.id.imageCropView);
        cropRatioIdTabs = (TabLayout) findViewById(R.id.cropTabsRatio);

        cropRatioIdTabs.addTab(cropRatioIdTabs.newTab().setText("2:4").setIcon(R.drawable.image_crop_one));
        cropRatioIdTabs.addTab(cropRatioIdTabs.newTab().setText("3:4").setIcon(R.drawable.image_crop_two));
        cropRatioIdTabs.addTab(cropRatioIdTabs.newTab().setText("4:4").setIcon(R.drawable.image_crop_three));
        cropRatioIdTabs.addTab(cropRatioIdTabs.newTab().setText("4:3").setIcon(R.drawable.image_crop_five));
        cropRatioIdTabs.addTab(cropRatioIdTabs.newTab().setText("4:2").setIcon(R.drawable.image_crop_four));

        // Selected before the listener is registered, so no callback fires here; onCreate applies
        // the matching square ratio instead.
        cropRatioIdTabs.getTabAt(2).select();

        for (int i = 0; i < cropRatioIdTabs.getTabCount(); i++)
        {
            TabLayout.Tab tab = cropRatioIdTabs.getTabAt(i);
            if (tab != null)
                tab.setCustomView(R.layout._custom_tab1);
        }
        cropRatioIdTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Positions follow the order the tabs were added. For width 360 the frames are
                // 180x360, 270x360, 360x360, 360x270 and 360x180.
                switch (tab.getPosition()){
                    case 0:
                        cropImages.setAspectRatio(width - width / 2, width);
                        break;
                    case 1:
                        cropImages.setAspectRatio(width - width / 4, width);
                        break;
                    case 2:
                        cropImages.setAspectRatio(width ,width );
                        break;
                    case 3:
                        cropImages.setAspectRatio(width, width - width / 4);
                        break;
                    case 4:
                        cropImages.setAspectRatio(width, width - width / 2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {

        // super runs first, so the activity is already finishing when the interstitial is shown.
        super.onBackPressed();
        if (fullAd!=null&&fullAd.isLoaded())
        {
            fullAd.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.crop_act_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item. getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }
        else if (id==R.id.cropid)
        {
            // Allows one crop per delay window. The reset below is posted whether or not
            // cropImages was null.
            if (isclick)
            {
                isclick=false;
            if (cropImages != null) {
                // Replaces the shared bitmap before ImageErase_Act starts, because that activity
                // reads its input from Utils.editBitmap.
                Utils.editBitmap = cropImages.getCroppedImage();
                Intent intent=new Intent(this,ImageErase_Act.class);
                startActivity(intent);
               if (fullAd!=null&&fullAd.isLoaded())
               {
                   fullAd.show();
               }
            } else {
                OtherUtility.toast(this,"Image path not find properly.");
            }
                // allow cropping again after 4 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        isclick=true;

                    }
                },4000);
        }
        else {
                // Reached when the crop item is tapped again before the delayed reset has run.
                OtherUtility.toast(this,"Wait...");
            }
        }


        // The home item also falls through to the superclass result after onBackPressed has run.
        return super.onOptionsItemSelected(item);
    }
}
