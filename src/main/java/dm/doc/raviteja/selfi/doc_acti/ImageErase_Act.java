/*
 * Runs the eraser screen. Once mainRelative has been laid out, the bitmap from Utils.editBitmap is
 * scaled to fit the screen width and the measured layout height, then given to a new Rowview_Cstom
 * view added to that layout. Four tabs switch the view's mode and show the controls that mode
 * uses. Three seek bars feed offset, brush size and an auto-erase threshold into the view. Brush
 * sizes for mode 0 and UNERASE_MODE are kept under separate preference keys. drawView is assigned
 * only in CanvasSetupTask, so the tab, seek bar and click handlers that call it rely on that task
 * having run. Done writes the drawn bitmap back to Utils.editBitmap and restarts MainClass_Act in
 * a cleared task.
 */
package dm.doc.raviteja.selfi.doc_acti;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.doc_custom.Rowview_Cstom;
import dm.doc.raviteja.selfi.doc_utils.Dataglobal;
import dm.doc.raviteja.selfi.doc_utils.DisplayMetrics_Handler;
import dm.doc.raviteja.selfi.doc_utils.OtherUtility;
import dm.doc.raviteja.selfi.doc_utils.Utils;

public class ImageErase_Act extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout mainRelative;
    Toolbar toolbar;
    TabLayout modeTabs;
    SeekBar offsetSeek, eraseSizeSeek, autoEraseSeek;
    TextView offsetText, eraseSizeText, autoEraseText,undoText,redoText;
    /**
     * Starts as Utils.editBitmap and is replaced by the scaled copy in CanvasSetupTask.
     */
    public static Bitmap sourceBitmap;
    /**
     * Size of the drawing view: full display width in pixels by the measured height of
     * mainRelative.
     */
    int viewWidth, viewHeight;
    double  density;
    LinearLayout brushLayout , autoEraseLayout;
/**
 * Starts false, so the first toggle switches to the dark preview background.
 */
boolean isWhite;

    int imageWidth = 0;
    /**
     * Height of mainRelative captured in the first layout pass. The scaled image is never taller
     * than this.
     */
    int measuredHeight = 0;

 Rowview_Cstom drawView;
 private InterstitialAd fullAdId;
 /**
  * A new interstitial is created and loaded on every resume, replacing the previous one.
  */
 @Override
 protected void onResume() {
   super.onResume();
   fullAdId=new InterstitialAd(this);
   fullAdId.setAdUnitId(getString(R.string.id_full));
   AdRequest adRequest=new AdRequest.Builder().build();
   fullAdId.loadAd(adRequest);
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._edit_image);
        AdView adBanner=new AdView(this);
        adBanner.setAdSize(AdSize.BANNER);
        adBanner.setAdUnitId(getString(R.string.id_banner));
        LinearLayout bannerLayout= (LinearLayout) findViewById(R.id.editBannerAd);
        bannerLayout.addView(adBanner);
        AdRequest requestBanner=new AdRequest.Builder().build();
        adBanner.loadAd(requestBanner);
          initViews();
}

    /**
     * Only binds views and attaches listeners. The drawing view is built after layout by the
     * listener registered at the end of this method.
     */
    private void initViews() {

        toolbar = (Toolbar) findViewById(R.id.mainTool);
        toolbar.setTitle(R.string.image_eraser_);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        modeTabs = (TabLayout) findViewById(R.id.simpleTabLayout);
        brushLayout = (LinearLayout) findViewById(R.id.content);
        autoEraseLayout = (LinearLayout) findViewById(R.id.content1);
        offsetSeek = (SeekBar) findViewById(R.id.sbOffsetSeek);
        eraseSizeSeek = (SeekBar) findViewById(R.id.sbEraserSizeSeek);
        autoEraseSeek = (SeekBar) findViewById(R.id.sbSeekAutoErase);
        offsetText = (TextView) findViewById(R.id.tvOffsetText);
        eraseSizeText = (TextView) findViewById(R.id.tvEraseSizeText);
        autoEraseText = (TextView) findViewById(R.id.autoEraserText);
        undoText= (TextView) findViewById(R.id.undoText);
         redoText= (TextView) findViewById(R.id.redoText);

         undoText.setOnClickListener(this);
         redoText.setOnClickListener(this);

        mainRelative = (RelativeLayout) findViewById(R.id.mainRelative);

        modeTabs.addTab(modeTabs.newTab().setText("AUTO").setIcon(R.drawable.image_erase_one));
        modeTabs.addTab(modeTabs.newTab().setText("ERASER").setIcon(R.drawable.image_erase_two));
        modeTabs.addTab(modeTabs.newTab().setText("REPAIR").setIcon(R.drawable.image_erase_three));
        modeTabs.addTab(modeTabs.newTab().setText("ZOOM").setIcon(R.drawable.image_erase_four));

        // Every tab gets the same custom layout. The null check skips positions where getTabAt
        // returns no tab.
        for (int i = 0; i < modeTabs.getTabCount(); i++)
        {
            TabLayout.Tab tab = modeTabs.getTabAt(i);
            if (tab != null)
                tab.setCustomView(R.layout._custom_tab2);
        }
        modeTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the add order AUTO, ERASER, REPAIR, ZOOM. AUTO and ZOOM hide
                // undo and redo, while the two brush tabs show the size and offset controls.
                switch (tab.getPosition()) {
                    case 0:
                        brushLayout.setVisibility(View.INVISIBLE);
                        autoEraseLayout.setVisibility(View.VISIBLE);
                        undoText.setVisibility(View.INVISIBLE);
                        redoText.setVisibility(View.INVISIBLE);
                        drawView.switchMode(Rowview_Cstom.MAGIC_MODE);
                        resetSeekBar();
                        break;

                    case 1:
                        brushLayout.setVisibility(View.VISIBLE);
                        autoEraseLayout.setVisibility(View.INVISIBLE);
                        undoText.setVisibility(View.VISIBLE);
                        redoText.setVisibility(View.VISIBLE);
                        // switchMode must come before syncEraseSizeSeek, because that method picks
                        // the stored size by the current mode.
                        drawView.switchMode(0);
                        syncEraseSizeSeek();

                        // Also set directly because setProgress notifies the listener only when
                        // the value changes. Without this, an unchanged seek bar would leave the
                        // view's offset as it was.
                        drawView.setEraseOffset(OtherUtility.getInt(getApplicationContext(), "eraser_size"));
                        break;
                    case 2:
                        brushLayout.setVisibility(View.VISIBLE);
                        autoEraseLayout.setVisibility(View.INVISIBLE);
                        undoText.setVisibility(View.VISIBLE);
                        redoText.setVisibility(View.VISIBLE);

                        // Repair reads its size from "repair_size", so switching between ERASER
                        // and REPAIR swaps brush sizes.
                        drawView.switchMode(Rowview_Cstom.UNERASE_MODE);
                        syncEraseSizeSeek();
                        drawView.setEraseOffset(OtherUtility.getInt(getApplicationContext(), "repair_size"));
                        break;
                    case 3:
                        brushLayout.setVisibility(View.INVISIBLE);
                        autoEraseLayout.setVisibility(View.INVISIBLE);
                        undoText.setVisibility(View.INVISIBLE);
                        redoText.setVisibility(View.INVISIBLE);
                        drawView.switchMode(Rowview_Cstom.MOVING_MODE);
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

        offsetSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows half the raw progress, zero-padded: progress 30 reads "Offset :
                // 15" and 6 reads "Offset : 03".
                offsetText.setText("Offset : " + String.format("%02d", progress / 2));
                // The offset reaches the view only in the two brush modes. In AUTO or ZOOM only
                // the label changes.
                if (drawView.getMode() == 0 || Rowview_Cstom.UNERASE_MODE == drawView
                                .getMode()) {
                    drawView.setCircleSpace(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        eraseSizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraseSizeText.setText("Eraser : " + String.format("%02d", progress / 2));
                Log.d("Prog", progress + "");
                // Every change reaches the view, including programmatic ones from
                // syncEraseSizeSeek and restoreSavedSeekBars.
                drawView.setEraseOffset(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Saves only when the drag ends, under the key of the current mode. Nothing is
                // saved in other modes.
                if (drawView.getMode()==0)
                {
                    OtherUtility.save(ImageErase_Act.this, "eraser_size", eraseSizeSeek.getProgress());
                }
                else
                {
                    if (drawView.getMode() == Rowview_Cstom.UNERASE_MODE) {
                        OtherUtility.save(ImageErase_Act.this, "repair_size", eraseSizeSeek.getProgress());
                    }
                }
            }
        });


        autoEraseSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Unlike the other labels, this one shows the raw progress rather than half of it.
                autoEraseText.setText("AutoEraser : " + String.format("%02d", seekBar.getProgress()));
                drawView.setMagicThreshold(seekBar.getProgress());

                // The erase is recomputed and redrawn on every progress step while dragging, not
                // only on release.
                drawView.magicEraseBitmap();
                drawView.invalidateView();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Setup waits for a global layout pass because mainRelative has no measured height before
        // then.
        ViewTreeObserver treeObserver = mainRelative.getViewTreeObserver();
        if (treeObserver.isAlive())
        {
            treeObserver.addOnGlobalLayoutListener(new LayoutReadyListener());
        }

    }

    private void initCanvas() {
        density = getResources().getDisplayMetrics().density;
        // Queued on the view's message queue, so CanvasSetupTask runs after the current layout
        // callback returns.
        mainRelative.post(new CanvasSetupTask());
    }

    class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                // The listener removes itself first so the canvas is built once, not on every
                // later layout. The whole body runs only from JELLY_BEAN up, where this removal
                // method exists.
                mainRelative.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredHeight = mainRelative.getMeasuredHeight();
                // CanvasSetupTask divides by this bitmap's width and height, so it must be
                // non-null with a non-zero size.
                sourceBitmap = Utils.editBitmap;
                initCanvas();
            }
        }
    }

    /**
     * Runs at the end of canvas setup while the view is in MAGIC_MODE. In that mode
     * syncEraseSizeSeek only seeds missing defaults, so the size seek bar is set here from
     * "eraser_size", with 0 passed as the default. Any exception is printed and the remaining
     * steps are skipped.
     */
    private void restoreSavedSeekBars() {
        try {
            syncEraseSizeSeek();

            eraseSizeSeek.setProgress(OtherUtility.getInt(getApplicationContext(), "eraser_size", 0));
            // Comes after setProgress, so it replaces the offset the seek bar listener just set.
            drawView.setEraseOffset(14);
            eraseSizeText.setText("Eraser : " + eraseSizeSeek.getProgress() / 2);
            // The offset seek bar keeps its layout default unless an "eraser_offset" value has
            // been stored.
            if (OtherUtility.contain(this, "eraser_offset"))
            {
                offsetSeek.setProgress(OtherUtility.getInt(this, "eraser_offset"));
            }
            drawView.setCircleSpace(offsetSeek.getProgress());
            offsetText.setText("Offset : " + offsetSeek.getProgress() / 2);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeds both size keys with 20 when they are absent, then loads the seek bar from the key
     * matching the current mode. In MAGIC_MODE or MOVING_MODE the seek bar is left unchanged.
     */
    public void syncEraseSizeSeek() {

        if (!OtherUtility.contain(getApplicationContext(), "eraser_size")) {
            OtherUtility.save(getApplicationContext(), "eraser_size", 20);
        }
        if (!OtherUtility.contain(getApplicationContext(), "repair_size")) {
            OtherUtility.save(getApplicationContext(), "repair_size", 20);
        }
        if (OtherUtility.contain(this, "eraser_size") && drawView.getMode() == 0) {
            eraseSizeSeek.setProgress(OtherUtility.getInt(this, "eraser_size"));
        }
        else if (OtherUtility.contain(this, "repair_size") && drawView.getMode() == Rowview_Cstom.UNERASE_MODE) {
            eraseSizeSeek.setProgress(OtherUtility.getInt(this, "repair_size"));
        }
    }

    /**
     * Scales the bitmap to fit, builds and adds the drawing view, then starts it in MAGIC_MODE
     * with the AUTO controls reset.
     */
    class CanvasSetupTask implements Runnable {

        @Override
        public void run() {

            viewWidth = getResources().getDisplayMetrics().widthPixels;
            viewHeight = measuredHeight;

            // Height the bitmap would have at full screen width. The multiplication comes first,
            // so for width 1080 and an 800x1200 bitmap this gives 1620.
            int scaleHeight = DisplayMetrics_Handler.getScreenWidth() * sourceBitmap.getHeight() / sourceBitmap.getWidth();
            // Capped at the layout height. With measuredHeight 1400, the 1620 above becomes 1400,
            // while a 1200x800 bitmap gives 720 and is kept.
            if (scaleHeight <= measuredHeight) {
                Dataglobal.imageHeight = scaleHeight;
            } else {
                Dataglobal.imageHeight = measuredHeight;
            }
            // Width follows from the chosen height to keep the aspect ratio, rounded up: 1400 *
            // 800 / 1200 = 933.33 becomes 934.
            imageWidth = (int) Math.ceil((float) Dataglobal.imageHeight * sourceBitmap.getWidth() / sourceBitmap.getHeight());
            // The scaled copy replaces sourceBitmap, so the view receives the fitted size.
            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, imageWidth, Dataglobal.imageHeight, true);
            drawView = new Rowview_Cstom(ImageErase_Act.this, sourceBitmap, imageWidth,
                    Dataglobal.imageHeight, viewWidth, viewHeight);

            // The view spans the full display width and the measured height, centred. The image is
            // narrower when the height cap applies.
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            drawView.setLayoutParams(rlp);
            mainRelative.addView(drawView);

            drawView.switchMode(Rowview_Cstom.MAGIC_MODE);
            // Both calls go through drawView, so they must run after it has been created and
            // added.
            resetSeekBar();
            restoreSavedSeekBars();
        }
    }

    /**
     * Enabled state and alpha follow checkUndoEnable. A disabled button is dimmed to 0.3.
     */
    public void updateUndoButton() {

        if (drawView.checkUndoEnable())
        {
            undoText.setEnabled(true);
            undoText.setAlpha(1.0f);
        }
        else
        {
            undoText.setEnabled(false);
            undoText.setAlpha(0.3f);
        }
    }

    public void updateRedoButton() {

        if (drawView.checkRedoEnable()){
            redoText.setEnabled(true);
            redoText.setAlpha(1.0f);
        }else {
            redoText.setEnabled(false);
            redoText.setAlpha(0.3f);
        }
    }


    /**
     * setProgress(0) fires the listener only if the bar was not already at 0, so the threshold is
     * also set directly.
     */
    public void resetSeekBar() {

        autoEraseSeek.setProgress(0);
        drawView.setMagicThreshold(0);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.undoText:
                drawView.undo();

                  if (drawView.checkUndoEnable()) {
                      undoText.setEnabled(true);
                      undoText.setAlpha(1.0f);
                  } else {
                      undoText.setEnabled(false);
                      undoText.setAlpha(0.3f);
                  }
                // Both buttons are refreshed because an undo can change whether redo is possible.
                updateUndoButton();
                updateRedoButton();
                break;
            case R.id.redoText:
                drawView.redo();
                updateUndoButton();
                updateRedoButton();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Static flag on MainClass_Act, set on every back press from this screen.
        MainClass_Act.itHasMyPhoto=true;
        if (fullAdId!=null&&fullAdId.isLoaded())
        {
            fullAdId.show();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.image_erase_act_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemid=item.getItemId();
        if (itemid==android.R.id.home)
        {
           onBackPressed();
        }
        else if (itemid==R.id.bgmenu)
        {
            // The icon and the preview background swap together, so the icon reflects the current
            // state.
            if (isWhite)
            {
                isWhite=false;
                item.setIcon(R.drawable.show_bg_dark);
                mainRelative.setBackgroundResource(R.drawable.preview_lighr);
            }
            else {
                isWhite=true;
                item.setIcon(R.drawable.show_bg_light);
                mainRelative.setBackgroundResource(R.drawable.preview_dark);
            }
        }
        else if (itemid==R.id.done)
        {
           OtherUtility.save(this, "showface", "true");
            Utils.editBitmap = drawView.saveDrawnBitmap();
            Intent mainIntent=new Intent(getApplicationContext(),MainClass_Act.class);
            // NEW_TASK with CLEAR_TASK removes this and earlier activities, so back from
            // MainClass_Act does not return to the crop or erase screens.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();
            if (fullAdId!=null&&fullAdId.isLoaded())
            {
                fullAdId.show();

            }
        }
        return super.onOptionsItemSelected(item);
    }
}
