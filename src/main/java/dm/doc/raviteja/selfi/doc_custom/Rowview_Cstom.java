package dm.doc.raviteja.selfi.doc_custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import dm.doc.raviteja.selfi.doc_acti.ImageErase_Act;

public class Rowview_Cstom extends View {

    public static final int UNERASE_MODE = 1;
    public static final int MAGIC_MODE = 2;
    public static final int MOVING_MODE = 3;
    private static final int MAX_SNAPSHOTS = 11;

    private Bitmap workBitmap;
    private Canvas workCanvas;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final ArrayList<Bitmap> snapshots = new ArrayList<Bitmap>();
    private int snapshotIndex;
    private int mode;
    // eraseOffset is the brush radius in screen pixels (so zooming in gives a finer brush on the picture)
    private int eraseOffset, circleSpace, magicThreshold;
    private int magicX = -1, magicY;
    private boolean touching;
    private float touchX, touchY, lastX, lastY, lastSpan;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint repairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Rowview_Cstom(Context context, Bitmap bitmap, int imageWidth, int imageHeight, int viewWidth, int viewHeight) {
        super(context);
        restore(bitmap);
        snapshots.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        matrix.setTranslate((viewWidth - imageWidth) / 2f, (viewHeight - imageHeight) / 2f);
        setupBrush(erasePaint);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setupBrush(repairPaint);
        repairPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        repairPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(Color.RED);
    }

    private void setupBrush(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void switchMode(int mode) {
        this.mode = mode;
        magicX = -1;
    }

    public int getMode() {
        return mode;
    }

    public void setEraseOffset(int offset) {
        eraseOffset = offset;
        invalidate();
    }

    public void setCircleSpace(int space) {
        circleSpace = space;
        invalidate();
    }

    public void setMagicThreshold(int threshold) {
        magicThreshold = threshold;
    }

    public void invalidateView() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(workBitmap, 0, 0, bitmapPaint);
        canvas.restore();
        if (touching) {
            canvas.drawCircle(touchX, touchY - circleSpace, eraseOffset, circlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == MOVING_MODE) {
            moveOrZoom(event);
        } else if (mode == MAGIC_MODE) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                magicTouch(event.getX(), event.getY());
            }
        } else {
            brush(event);
        }
        return true;
    }

    private float[] toPicture(float x, float y) {
        float[] point = {x, y};
        matrix.invert(inverse);
        inverse.mapPoints(point);
        return point;
    }

    private void brush(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        float[] p = toPicture(touchX, touchY - circleSpace);
        Paint paint = mode == UNERASE_MODE ? repairPaint : erasePaint;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                paint.setStrokeWidth(2 * inverse.mapRadius(eraseOffset));
                workCanvas.drawPoint(p[0], p[1], paint);
                break;
            case MotionEvent.ACTION_MOVE:
                workCanvas.drawLine(lastX, lastY, p[0], p[1], paint);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                workCanvas.drawLine(lastX, lastY, p[0], p[1], paint);
                touching = false;
                addStep();
                break;
            default:
                return;
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
    }

    private void moveOrZoom(MotionEvent event) {
        int action = event.getActionMasked();
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float[] xy = new float[4];
        float fx = 0, fy = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == lifted) {
                continue;
            }
            if (n < 2) {
                xy[2 * n] = event.getX(i);
                xy[2 * n + 1] = event.getY(i);
            }
            fx += event.getX(i);
            fy += event.getY(i);
            n++;
        }
        fx /= n;
        fy /= n;
        float span = n > 1 ? (float) Math.hypot(xy[0] - xy[2], xy[1] - xy[3]) : 0;
        if (action == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(fx - lastX, fy - lastY);
            if (span > 0 && lastSpan > 0) {
                matrix.postScale(span / lastSpan, span / lastSpan, fx, fy);
            }
            invalidate();
        }
        lastX = fx;
        lastY = fy;
        lastSpan = span;
    }

    private void magicTouch(float x, float y) {
        float[] p = toPicture(x, y);
        if (p[0] < 0 || p[1] < 0 || p[0] >= workBitmap.getWidth() || p[1] >= workBitmap.getHeight()
                || Color.alpha(workBitmap.getPixel((int) p[0], (int) p[1])) == 0) {
            return;
        }
        floodErase((int) p[0], (int) p[1]);
        addStep();
        magicX = (int) p[0];
        magicY = (int) p[1];
        invalidate();
    }

    public void magicEraseBitmap() {
        if (magicX < 0) {
            return;
        }
        restore(snapshots.get(snapshotIndex - 1));
        floodErase(magicX, magicY);
        snapshots.set(snapshotIndex, workBitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    // clears the 4-connected pixels whose RGB channels each lie within magicThreshold of the seed's
    private void floodErase(int seedX, int seedY) {
        int w = workBitmap.getWidth(), h = workBitmap.getHeight();
        int[] pixels = new int[w * h];
        workBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[seedY * w + seedX];
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = seedY * w + seedX;
        pixels[seedY * w + seedX] = 0;
        while (top > 0) {
            int i = stack[--top];
            int x = i % w;
            if (x > 0) top = push(pixels, stack, top, i - 1, seed);
            if (x < w - 1) top = push(pixels, stack, top, i + 1, seed);
            if (i >= w) top = push(pixels, stack, top, i - w, seed);
            if (i < w * (h - 1)) top = push(pixels, stack, top, i + w, seed);
        }
        workBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private int push(int[] pixels, int[] stack, int top, int i, int seed) {
        int c = pixels[i];
        if (Color.alpha(c) != 0
                && Math.abs(Color.red(c) - Color.red(seed)) <= magicThreshold
                && Math.abs(Color.green(c) - Color.green(seed)) <= magicThreshold
                && Math.abs(Color.blue(c) - Color.blue(seed)) <= magicThreshold) {
            pixels[i] = 0;
            stack[top++] = i;
        }
        return top;
    }

    private void restore(Bitmap snapshot) {
        workBitmap = snapshot.copy(Bitmap.Config.ARGB_8888, true);
        workCanvas = new Canvas(workBitmap);
    }

    private void addStep() {
        while (snapshots.size() > snapshotIndex + 1) {
            snapshots.remove(snapshots.size() - 1);
        }
        snapshots.add(workBitmap.copy(Bitmap.Config.ARGB_8888, false));
        if (snapshots.size() > MAX_SNAPSHOTS) {
            snapshots.remove(0);
        }
        snapshotIndex = snapshots.size() - 1;
        magicX = -1;
        ImageErase_Act activity = (ImageErase_Act) getContext();
        activity.updateUndoButton();
        activity.updateRedoButton();
    }

    public boolean checkUndoEnable() {
        return snapshotIndex > 0;
    }

    public boolean checkRedoEnable() {
        return snapshotIndex < snapshots.size() - 1;
    }

    public void undo() {
        if (checkUndoEnable()) {
            snapshotIndex--;
            restore(snapshots.get(snapshotIndex));
            magicX = -1;
            invalidate();
        }
    }

    public void redo() {
        if (checkRedoEnable()) {
            snapshotIndex++;
            restore(snapshots.get(snapshotIndex));
            magicX = -1;
            invalidate();
        }
    }

    public Bitmap saveDrawnBitmap() {
        return workBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
