/*
 * The colour bar is built in code with a range of 0..100 and the alpha bar shown, then measured
 * and laid out 220 px wide. The listener keeps the latest colour position, alpha position and
 * colour in last. drag sends one-pointer events. The checks show that positions map linearly along
 * the bar, that they clamp at the ends, and that the bar touched on ACTION_DOWN keeps getting the
 * moves that follow.
 */
package dm.doc.raviteja.selfi.doc_custom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeekbarColor_CstomTest {
    SeekbarColor_Cstom bar;
    int[] last;

    @Before
    public void setUp() {
        // With null attributes every setting comes from the setters below.
        bar = new SeekbarColor_Cstom(RuntimeEnvironment.getApplication(), null);
        bar.setMaxPosition(100);
        bar.setShowAlphaBar(true);
        bar.setThumbHeight(20f);
        bar.setBarMargin(10f);
        bar.setOnColorChangeListener(new SeekbarColor_Cstom.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                last = new int[]{colorBarPosition, alphaBarPosition, color};
            }
        });
        // mdpi: bars run from x=10 to x=210, colour bar at y=10, alpha bar at y=40
        bar.measure(View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        bar.layout(0, 0, 220, bar.getMeasuredHeight());
    }

    private void drag(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        bar.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void colorBarDragPicksGradientColor() {
        // With the alpha bar shown, the AT_MOST spec must give a measured height of 50.
        assertEquals(50, bar.getMeasuredHeight());
        drag(MotionEvent.ACTION_DOWN, 10, 10);
        // The left end of the colour bar is position 0, which is black.
        assertArrayEquals(new int[]{0, 0, 0xFF000000}, last);
        // halfway: between green and cyan, thumb drawn in that colour
        drag(MotionEvent.ACTION_MOVE, 110, 10);
        // x 110 is 100 px into a 200 px bar: 100 / 200 × 100 = 50.
        assertArrayEquals(new int[]{50, 0, 0xFF00FF80}, last);
        Bitmap bitmap = Bitmap.createBitmap(220, 50, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // The thumb must be drawn in the chosen colour at its own position.
        assertEquals(0xFF00FF80, bitmap.getPixel(110, 10));
        // past the end, over the alpha bar: still the colour bar, clamped to white
        drag(MotionEvent.ACTION_MOVE, 400, 40);
        assertArrayEquals(new int[]{100, 0, 0xFFFFFFFF}, last);
    }

    @Test
    public void alphaBarDragAppliesAlpha() {
        bar.setColorBarPosition(50);
        drag(MotionEvent.ACTION_DOWN, 110, 40);
        // The colour stays at position 50. Halfway along the alpha bar the alpha position is 50
        // and the colour's alpha byte is 0x80.
        assertArrayEquals(new int[]{50, 50, 0x8000FF80}, last);
        drag(MotionEvent.ACTION_MOVE, 0, 10);
        // The drag began on the alpha bar, so a move over the colour bar still sets alpha; x 0
        // clamps to position 0, which is fully opaque.
        assertArrayEquals(new int[]{50, 0, 0xFF00FF80}, last);
    }
}
