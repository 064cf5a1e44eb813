/*
 * The crop and erase screens get their picture from the static Utils.editBitmap and write the
 * result back into it. Each test sets that field before building an activity, then reads it again
 * after a menu click. The eraser helpers make the activity visible and idle the looper so its view
 * sizes are known before taps are sent. One test checks that the eraser size is stored through
 * OtherUtility and read back by a new activity.
 */
package dm.doc.raviteja.selfi.doc_acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.doc_utils.Dataglobal;
import dm.doc.raviteja.selfi.doc_utils.OtherUtility;
import dm.doc.raviteja.selfi.doc_utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Jobs 4 and 5: the crop screen crops at the chosen ratio; the eraser cuts the face out for the editor.
@RunWith(RobolectricTestRunner.class)
public class CropEraseTest {

    @Test
    public void cropAtChosenRatioOpensEraser() {
        // From a 400x400 square the first tab must give 200x400, so its crop keeps the full height
        // and halves the width.
        Utils.editBitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        CropImage_Act crop = Robolectric.setupActivity(CropImage_Act.class);
        ((ViewGroup) crop.findViewById(R.id.cropTabsRatio)).getChildAt(0).performClick();
        shadowOf(crop).clickMenuItem(R.id.cropid);
        assertEquals(200, Utils.editBitmap.getWidth());
        assertEquals(400, Utils.editBitmap.getHeight());
        assertEquals(ImageErase_Act.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabCropsAtItsLabelledRatio() {
        Utils.editBitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        CropImage_Act crop = Robolectric.setupActivity(CropImage_Act.class);
        ViewGroup tabs = (ViewGroup) crop.findViewById(R.id.cropTabsRatio);
        // tabs 3:4, 4:3 and 4:2 of a square picture
        int[][] sizes = {{1, 300, 400}, {3, 400, 300}, {4, 400, 200}};
        // Each crop replaces Utils.editBitmap, so later rounds can expect 400-wide results only if
        // the activity crops the picture it loaded at setup.
        for (int[] size : sizes) {
            tabs.getChildAt(size[0]).performClick();
            shadowOf(crop).clickMenuItem(R.id.cropid);
            assertEquals(size[1], Utils.editBitmap.getWidth());
            assertEquals(size[2], Utils.editBitmap.getHeight());
            // Four seconds of looper time let work queued by the previous crop run before the next
            // tab is chosen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
    }

    @Test
    public void cropWithoutPictureSaysSo() {
        // With no picture, creating the activity must show this exact toast text.
        Utils.editBitmap = null;
        Robolectric.setupActivity(CropImage_Act.class);
        assertEquals("Image path not find properly.", ShadowToast.getTextOfLatestToast());
    }

    private ImageErase_Act openEraser() {
        // visible() attaches the window so the views are laid out and viewWidth, viewHeight and
        // imageWidth hold real sizes; idle() then runs the work that layout posts.
        ImageErase_Act erase = Robolectric.buildActivity(ImageErase_Act.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return erase;
    }

    private void touch(ImageErase_Act erase, int action, float x, float y) {
        // downTime and eventTime are both zero and there is no meta state; x and y are in
        // drawView's own coordinates.
        erase.drawView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void autoEraseThenDoneShowsFaceInEditor() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // A white 100x100 photo with a red 40x40 square at 30..69 on both axes, so the background
        // and the face differ sharply.
        for (int x = 30; x < 70; x++) {
            for (int y = 30; y < 70; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        Utils.editBitmap = photo;
        ImageErase_Act erase = openEraser();
        // AUTO is the first mode: a tap on the white background clears it
        float left = (erase.viewWidth - erase.imageWidth) / 2f;
        float top = (erase.viewHeight - Dataglobal.imageHeight) / 2f;
        touch(erase, MotionEvent.ACTION_DOWN, left + 2, top + 2);
        touch(erase, MotionEvent.ACTION_UP, left + 2, top + 2);
        shadowOf(erase).clickMenuItem(R.id.done);

        Bitmap face = Utils.editBitmap;
        // Pixel (1,1) must now be fully transparent, while the centre of the face bitmap must
        // still be red.
        assertEquals(0, Color.alpha(face.getPixel(1, 1)));
        assertEquals(Color.RED, face.getPixel(face.getWidth() / 2, face.getHeight() / 2));
        Intent editor = shadowOf(erase).getNextStartedActivity();
        assertEquals(MainClass_Act.class.getName(), editor.getComponent().getClassName());
        assertTrue(erase.isFinishing());

        // The new editor takes the face from Utils.editBitmap and puts it as the first child of
        // the sticker layer.
        MainClass_Act main = Robolectric.setupActivity(MainClass_Act.class);
        ImageView faceSticker = (ImageView) ((ViewGroup) main.findViewById(R.id.stickerLayer)).getChildAt(0);
        assertNotNull(faceSticker.getDrawable());
        // after a restart the face comes back from the saved profile picture
        Utils.editBitmap = null;
        main = Robolectric.setupActivity(MainClass_Act.class);
        faceSticker = (ImageView) ((ViewGroup) main.findViewById(R.id.stickerLayer)).getChildAt(0);
        // The reloaded sticker must be exactly as wide as the face bitmap kept from before.
        assertEquals(face.getWidth(), faceSticker.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void eraserSizeIsRememberedForTheNextVisit() {
        Utils.editBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        ImageErase_Act erase = openEraser();
        ((ViewGroup) erase.findViewById(R.id.simpleTabLayout)).getChildAt(1).performClick();
        // Tab 1 shows the size seek bar, which must start at 20 when nothing is stored.
        assertEquals(20, erase.eraseSizeSeek.getProgress());
        erase.eraseSizeSeek.setProgress(40);
        // setProgress does not call onStopTrackingTouch, so the test calls it directly; the
        // listener must then store 40 under eraser_size.
        shadowOf(erase.eraseSizeSeek).getOnSeekBarChangeListener().onStopTrackingTouch(erase.eraseSizeSeek);
        assertEquals(40, OtherUtility.getInt(erase, "eraser_size"));

        // A new activity in the same test must read the stored 40 back into its seek bar.
        erase = openEraser();
        assertEquals(40, erase.eraseSizeSeek.getProgress());
    }
}
