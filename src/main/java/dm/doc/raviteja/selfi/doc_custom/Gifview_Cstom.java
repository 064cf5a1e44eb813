package dm.doc.raviteja.selfi.doc_custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Movie;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

// ImageView that plays a GIF resource in a loop and shows any other picture as usual
public class Gifview_Cstom extends ImageView {
    // GIF frames drawn by onDraw below API 28 (AnimatedImageDrawable plays them from 28 on)
    Movie movie;
    long movieStart;

    public Gifview_Cstom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        movie = null;
        try {
            if (playGif(resId)) {
                return;
            }
        } catch (IOException e) {
            // unreadable GIF: shown as a plain picture below
        }
        super.setImageResource(resId);
    }

    private boolean playGif(int resId) throws IOException {
        InputStream in = getResources().openRawResource(resId);
        byte[] head = new byte[4];
        int read = in.read(head);
        in.close();
        if (read < 4 || !new String(head, "US-ASCII").equals("GIF8")) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
            if (drawable instanceof AnimatedImageDrawable) {
                ((AnimatedImageDrawable) drawable).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                ((AnimatedImageDrawable) drawable).start();
            }
            setImageDrawable(drawable);
            return true;
        }
        in = getResources().openRawResource(resId);
        movie = Movie.decodeStream(in);
        in.close();
        if (movie == null) {
            return false;
        }
        // Movie can't draw on a hardware canvas of old releases
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        movieStart = SystemClock.uptimeMillis();
        setImageDrawable(null);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // res/drawable pictures are mdpi: scale like a drawable would be
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(
                resolveSize((int) (movie.width() * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (movie.height() * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            super.onDraw(canvas);
            return;
        }
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - movieStart) % duration) : 0);
        // fit the frame in the centre of the view
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(width / movie.width(), height / movie.height());
        canvas.save();
        canvas.translate(getPaddingLeft() + (width - movie.width() * scale) / 2,
                getPaddingTop() + (height - movie.height() * scale) / 2);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        postInvalidateOnAnimation();
    }
}
