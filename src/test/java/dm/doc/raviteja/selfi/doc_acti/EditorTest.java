/*
 * Before each test the imagehost.dir property points at a fresh temporary folder, and a visible
 * editor is built with no face picture in Utils.editBitmap. writePng puts blank PNGs in that
 * folder at each URL's path, so the pictures the panels load come from those files. The 30-pixel
 * sticker width asserted later shows this. open and pickFirst click a view and then idle the main
 * looper. TestApp.idleUntil waits for loads that finish after the click.
 * saveWritesJpegInAppFolderAndOpensShare reads the saved file back with BitmapFactory to check its
 * format and width.
 */
package dm.doc.raviteja.selfi.doc_acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.TestApp;
import dm.doc.raviteja.selfi.doc_utils.Utils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Jobs 3, 6, 7 and 8: the editor picks a photo, decorates it from its panels, adds text and saves.
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so no test sees files from
     * another.
     */
    @Rule
    public TemporaryFolder host = new TemporaryFolder();
    MainClass_Act editor;

    @Before
    public void openEditor() {
        // Set before the activity is built, so any load the editor starts during setup already
        // uses this test's folder.
        System.setProperty("imagehost.dir", host.getRoot().getPath());
        // The field is static and other tests leave pictures in it, so it is cleared first.
        Utils.editBitmap = null;
        editor = Robolectric.buildActivity(MainClass_Act.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The bitmap is blank and is always encoded as PNG, whatever the file's extension;
     * MyWorkShareTest uses this to make .jpg files too. Missing parent folders are created first.
     */
    static File writePng(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private void open(int button) {
        editor.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // a tap on the panel's first picture, served by the image host
    private void pickFirst(int grid, String url) throws Exception {
        // Only the path part of the URL is used, so the scheme and host are dropped. The 30x20
        // size is what the sticker width check later relies on.
        writePng(new File(host.getRoot(), Uri.parse(url).getPath()), 30, 20);
        GridView gridView = (GridView) editor.findViewById(grid);
        // Passes a freshly built first cell with position 0 and id 0, the same call the grid makes
        // for a real tap.
        gridView.performItemClick(gridView.getAdapter().getView(0, null, gridView), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoButtonPicksFromGalleryThenCrops() throws Exception {
        open(R.id.photoBtn);
        // The pick is started for a result; receiveResult sends the chosen file back through
        // onActivityResult for that same intent.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = writePng(new File(host.getRoot(), "photo.png"), 60, 40);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The 60x40 photo must become Utils.editBitmap at full width before the crop screen opens.
        assertEquals(60, Utils.editBitmap.getWidth());
        assertEquals(CropImage_Act.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void panelPicksBecomeStickerBackgroundAndFrame() throws Exception {
        View panel = editor.findViewById(R.id.fragmentPanel);
        ViewGroup stickers = (ViewGroup) editor.findViewById(R.id.stickerLayer);
        open(R.id.celebrityBtn);
        assertEquals(View.VISIBLE, panel.getVisibility());
        pickFirst(R.id.gridView, Utils.celebrityList[0]);
        assertEquals(View.GONE, panel.getVisibility());
        final ImageView sticker = (ImageView) stickers.getChildAt(0);
        // The sticker's drawable arrives after the pick returns, so the test polls; its width of
        // 30 is the PNG pickFirst wrote.
        TestApp.idleUntil(() -> sticker.getDrawable() != null);
        assertEquals(30, sticker.getDrawable().getIntrinsicWidth());

        open(R.id.backgroundBtn);
        pickFirst(R.id.backgroundGrid, Utils.bgList[0]);
        final ImageView background = (ImageView) editor.findViewById(R.id.bgImage);
        TestApp.idleUntil(() -> background.getDrawable() != null);
        assertNotNull(background.getDrawable());

        open(R.id.frameBtn);
        pickFirst(R.id.framGrid, Utils.frameList[0]);
        final ImageView frame = (ImageView) editor.findViewById(R.id.frameImage);
        TestApp.idleUntil(() -> frame.getDrawable() != null);
        assertNotNull(frame.getDrawable());
        // The background and the frame go into their own image views, so the sticker layer still
        // holds only the celebrity sticker.
        assertEquals(1, stickers.getChildCount());

        // a sticker follows the finger
        float x = sticker.getX();
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 35, 10, 0));
        // The finger moves from x 10 to x 35, so the sticker must move by the same 25 pixels.
        assertEquals(x + 25, sticker.getX(), 0.01);
    }

    @Test
    public void backClosesPanelAndOfflinePanelDoesNotOpen() {
        View panel = editor.findViewById(R.id.fragmentPanel);
        open(R.id.maskBtn);
        // Back with a panel open must hide the panel and remove its fragment, and must not finish
        // the editor.
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.getVisibility());
        assertNull(editor.getFragmentManager().findFragmentById(R.id.fragmentPanel));
        assertFalse(editor.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the love panel must stay hidden and the
        // editor must show the toast instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(R.id.loveBtn);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textPanelAddsStyledTextSticker() {
        ViewGroup stickers = (ViewGroup) editor.findViewById(R.id.stickerLayer);
        open(R.id.textBtn);
        EditText editText = (EditText) editor.findViewById(R.id.editTextView);
        editText.setText("Hello");
        TextView style3 = (TextView) editor.findViewById(R.id.style3);
        style3.performClick();
        View colorSeek = editor.findViewById(R.id.colorSeek);
        // A touch in the middle of the colour bar picks some colour. The checks below only need it
        // to differ from opaque black and to match the edit text.
        colorSeek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, colorSeek.getWidth() / 2f, 15, 0));
        ((SeekBar) editor.findViewById(R.id.textSize)).setProgress(30);
        shadowOf(editor).clickMenuItem(R.id.textDone);
        shadowOf(Looper.getMainLooper()).idle();

        TextView text = (TextView) stickers.getChildAt(0);
        assertEquals("Hello", text.getText().toString());
        assertEquals(style3.getTypeface(), text.getTypeface());
        assertNotEquals(0xFF000000, text.getCurrentTextColor());
        assertEquals(editText.getCurrentTextColor(), text.getCurrentTextColor());
        // A progress of 30 must become a size of 30 sp, which is 30 times scaledDensity in pixels.
        assertEquals(30 * editor.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
        // After done, the editing view must be gone from the layout.
        assertNull(editor.findViewById(R.id.editTextView));

        open(R.id.textBtn);
        // Done with no text typed still adds a sticker, as the second child, with placeholder
        // text.
        shadowOf(editor).clickMenuItem(R.id.textDone);
        assertEquals("Empty Text..", ((TextView) stickers.getChildAt(1)).getText().toString());
    }

    @Test
    public void saveWritesJpegInAppFolderAndOpensShare() {
        shadowOf(editor).clickMenuItem(R.id.save);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareMywork_Act.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("imagePath"));
        assertEquals(editor.getString(R.string.app_name), saved.getParentFile().getName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the file header, which fills outMimeType and outWidth
        // without decoding the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // The saved image must be exactly as wide as the editArea view, and its folder must be
        // named after the app.
        assertEquals(editor.findViewById(R.id.editArea).getWidth(), options.outWidth);
        assertTrue(saved.getName().endsWith(".jpg"));
    }
}
