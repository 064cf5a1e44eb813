/*
 * Each test builds ImageErase_Act over a picture exactly as wide as the screen and 40 px tall. The
 * picture is grey, with a one-pixel black column at half width and a 10x10 square just lighter
 * than the grey. The editing view is taken as the last child of mainRelative. touch adds the
 * centring offsets, so each test gives positions in picture coordinates. px reads the result
 * through saveDrawnBitmap. The tests cover the offset brush and repair, the auto-erase threshold,
 * undo and redo through the activity's buttons, and how moving and zooming map touches.
 */
package dm.doc.raviteja.selfi.doc_custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.doc_acti.ImageErase_Act;
import dm.doc.raviteja.selfi.doc_utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class Rowview_CstomTest {

    /**
     * NEAR differs from GREY by 10 in each of red, green and blue (0x8A − 0x80), which the
     * threshold test depends on.
     */
    private static final int GREY = 0xFF808080, NEAR = 0xFF8A8A8A, BAR = 0xFF000000;
    private ImageErase_Act act;
    private Rowview_Cstom view;
    private int bar;
    private float left, top;

    @Before
    public void setUp() {
        // exactly as wide as the screen, so ImageErase_Act keeps the pixels as they are
        int w = Resources.getSystem().getDisplayMetrics().widthPixels;
        bar = w / 2;
        Bitmap src = Bitmap.createBitmap(w, 40, Bitmap.Config.ARGB_8888);
        src.eraseColor(GREY);
        for (int y = 0; y < 40; y++) {
            src.setPixel(bar, y, BAR);
        }
        for (int x = 10; x < 20; x++) {
            for (int y = 10; y < 20; y++) {
                src.setPixel(x, y, NEAR);
            }
        }
        Utils.editBitmap = src;
        act = Robolectric.buildActivity(ImageErase_Act.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout main = act.findViewById(R.id.mainRelative);
        // Depends on the editing view being added last to mainRelative.
        view = (Rowview_Cstom) main.getChildAt(main.getChildCount() - 1);
        // The picture is centred in the view, so these offsets turn picture coordinates into view
        // coordinates.
        left = (view.getWidth() - w) / 2f;
        top = (view.getHeight() - 40) / 2f;
    }

    private void touch(int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, left + x, top + y, 0);
        view.dispatchTouchEvent(e);
        // recycle returns the event to MotionEvent's pool once the dispatch is done.
        e.recycle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private int px(int x, int y) {
        return view.saveDrawnBitmap().getPixel(x, y);
    }

    @Test
    public void eraserAndRepairWorkUnderTheOffsetBrush() {
        view.switchMode(0);
        view.setEraseOffset(6);
        view.setCircleSpace(15);
        // With offset 6 and spacing 15 the cleared and kept points fit a round brush about 6 px
        // across, drawn 15 px above the finger, at y 20. (80,24) is 4 below that centre and
        // cleared; (80,28) is 8 below and kept; the finger's own point (60,35) is kept.
        touch(MotionEvent.ACTION_DOWN, 60, 35);
        touch(MotionEvent.ACTION_MOVE, 100, 35);
        touch(MotionEvent.ACTION_UP, 100, 35);
        assertEquals(0, px(60, 20));
        assertEquals(0, px(80, 24));
        assertEquals(GREY, px(80, 28));
        assertEquals(GREY, px(52, 20));
        assertEquals(GREY, px(60, 35));

        view.switchMode(Rowview_Cstom.UNERASE_MODE);
        // A repair tap at the same finger point restores around (60,20), including (57,22), but
        // leaves (80,20) farther along the stroke cleared.
        tap(60, 35);
        assertEquals(GREY, px(60, 20));
        assertEquals(GREY, px(57, 22));
        assertEquals(0, px(80, 20));
    }

    @Test
    public void autoEraseClearsJoinedPixelsWithinThreshold() {
        view.switchMode(Rowview_Cstom.MAGIC_MODE);
        view.setMagicThreshold(0);
        // Threshold 0 clears only grey joined to the tapped point. The lighter square stays, and
        // the black column works as a wall, so grey to its right also stays.
        tap(40, 30);
        assertEquals(0, px(5, 5));
        assertEquals(NEAR, px(15, 15));
        assertEquals(BAR, px(bar, 5));
        assertEquals(GREY, px(bar + 5, 5));

        view.setMagicThreshold(10);
        // Because NEAR differs by 10, threshold 10 clears the square and 9 does not. The square
        // coming back at 9 shows that a rerun starts again from the picture as it was before the
        // auto erase, instead of adding to the last result.
        view.magicEraseBitmap();
        assertEquals(0, px(15, 15));
        assertEquals(GREY, px(bar + 5, 5));
        view.setMagicThreshold(9);
        view.magicEraseBitmap();
        assertEquals(NEAR, px(15, 15));
        assertEquals(0, px(5, 5));

        // A single undo must bring back the grey the auto erase removed, and must make redo
        // available.
        view.undo();
        assertEquals(GREY, px(5, 5));
        assertTrue(view.checkRedoEnable());
    }

    @Test
    public void undoAndRedoStepThroughStrokes() {
        TextView undo = act.findViewById(R.id.undoText);
        TextView redo = act.findViewById(R.id.redoText);
        view.switchMode(0);
        view.setEraseOffset(4);
        view.setCircleSpace(0);
        assertFalse(view.checkUndoEnable());
        // One tap with offset 4 and no spacing clears the tapped point itself and adds one undo
        // step.
        tap(50, 10);
        assertTrue(view.checkUndoEnable());
        assertFalse(view.checkRedoEnable());

        undo.performClick();
        assertEquals(GREY, px(50, 10));
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        redo.performClick();
        assertEquals(0, px(50, 10));
        assertFalse(redo.isEnabled());

        undo.performClick();
        // A new stroke after an undo must empty the redo history, and the undone stroke must stay
        // undone.
        tap(100, 10);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        assertEquals(GREY, px(50, 10));
        assertEquals(0, px(100, 10));
    }

    private void pinch(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = left + (i == 0 ? x0 : x1);
            pc[i].y = top + 20;
        }
        // Two pointers at the same height; the arguments after the coordinates are meta state 0,
        // button state 0, x and y precision 1, then device id, edge flags, source and flags all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void touchesLandWhereTheMovedAndZoomedPictureShows() {
        view.switchMode(Rowview_Cstom.MOVING_MODE);
        touch(MotionEvent.ACTION_DOWN, 100, 20);
        touch(MotionEvent.ACTION_MOVE, 130, 20);
        // POINTER_DOWN with pointer index 1 placed in the action's index bits, so a second finger
        // joins at x 170.
        pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 170);
        pinch(MotionEvent.ACTION_MOVE, 110, 190);
        touch(MotionEvent.ACTION_UP, 110, 20);
        // Moving mode must not change any pixels. The fingers spread from 40 px apart to 80, so
        // the picture doubles, and the midpoint stays at x 150.
        assertEquals(GREY, px(120, 15));
        // moved 30 px right, then doubled around (150, 20): picture (120, 15) shows at (150, 10)
        view.switchMode(0);
        view.setEraseOffset(3);
        view.setCircleSpace(0);
        // Offset 3 and no spacing clear right under the finger. Picture (120,10) would show 10 px
        // higher, at y 0, so it must stay grey, and so must picture (150,10).
        tap(150, 10);
        assertEquals(0, px(120, 15));
        assertEquals(GREY, px(120, 10));
        assertEquals(GREY, px(150, 10));
    }
}
