package dm.doc.raviteja.selfi.doc_custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// colour picker: a colour bar (gradient through COLORS) and, if shown, an alpha bar under it
public class SeekbarColor_Cstom extends View {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    OnColorChangeListener listener;
    int maxPosition = 100, colorBarPosition, alphaBarPosition;
    boolean showAlphaBar, draggingAlpha;
    // sizes in px
    float barHeight, thumbHeight, barMargin;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekbarColor_Cstom(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(4);
        thumbHeight = dp(20);
        barMargin = dp(5);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = position;
        invalidate();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = position;
        invalidate();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        requestLayout();
        invalidate();
    }

    public void setBarHeight(float dp) {
        barHeight = dp(dp);
        requestLayout();
        invalidate();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp(dp);
        requestLayout();
        invalidate();
    }

    public void setBarMargin(float dp) {
        barMargin = dp(dp);
        requestLayout();
        invalidate();
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = showAlphaBar ? 2 * thumbHeight + barMargin : thumbHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    // bars run between the centres of the thumbs at their two ends
    private float barLeft() {
        return getPaddingLeft() + thumbHeight / 2;
    }

    private float barWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - thumbHeight;
    }

    private float barCenterY(boolean alphaBar) {
        return getPaddingTop() + thumbHeight / 2 + (alphaBar ? thumbHeight + barMargin : 0);
    }

    private float thumbX(int position) {
        return barLeft() + barWidth() * position / maxPosition;
    }

    // opaque colour of the colour bar at colorBarPosition, interpolated between neighbours of COLORS
    private int barColor() {
        float place = (float) colorBarPosition * (COLORS.length - 1) / maxPosition;
        int index = Math.min((int) place, COLORS.length - 2);
        float part = place - index;
        int from = COLORS[index], to = COLORS[index + 1];
        return Color.rgb(mix(Color.red(from), Color.red(to), part),
                mix(Color.green(from), Color.green(to), part),
                mix(Color.blue(from), Color.blue(to), part));
    }

    private int mix(int from, int to, float part) {
        return Math.round(from + (to - from) * part);
    }

    private int color() {
        int alpha = showAlphaBar ? Math.round(255f * (maxPosition - alphaBarPosition) / maxPosition) : 255;
        return (barColor() & 0x00FFFFFF) | (alpha << 24);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barLeft(), right = left + barWidth();
        drawBar(canvas, new LinearGradient(left, 0, right, 0, COLORS, null, Shader.TileMode.CLAMP),
                barCenterY(false), thumbX(colorBarPosition), barColor());
        if (showAlphaBar) {
            int color = barColor();
            drawBar(canvas, new LinearGradient(left, 0, right, 0, color, color & 0x00FFFFFF, Shader.TileMode.CLAMP),
                    barCenterY(true), thumbX(alphaBarPosition), color());
        }
    }

    private void drawBar(Canvas canvas, Shader shader, float centerY, float thumbX, int thumbColor) {
        float left = barLeft();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader);
        canvas.drawRect(left, centerY - barHeight / 2, left + barWidth(), centerY + barHeight / 2, paint);
        paint.setShader(null);
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, centerY, thumbHeight / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.GRAY);
        canvas.drawCircle(thumbX, centerY, thumbHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // the bar whose half of the view was touched is dragged until the finger lifts
            draggingAlpha = showAlphaBar && event.getY() > barCenterY(false) + (thumbHeight + barMargin) / 2;
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            return true;
        }
        int position = Math.round((event.getX() - barLeft()) / barWidth() * maxPosition);
        position = Math.max(0, Math.min(maxPosition, position));
        if (draggingAlpha) {
            alphaBarPosition = position;
        } else {
            colorBarPosition = position;
        }
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(colorBarPosition, alphaBarPosition, color());
        }
        return true;
    }
}
