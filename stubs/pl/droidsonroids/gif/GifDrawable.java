// Stand-in for pl.droidsonroids:android-gif-drawable's GifDrawable: its native library does not load under
// Robolectric. This one reads the GIF resource, checks its header and draws its first frame as a bitmap.
// It plays as one frame per graphic-control block (100 ms where the GIF gives no delay): the animation
// listeners hear of each loop's end, up to setLoopCount loops (0: forever). Only the members the app calls.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int width;
    private final int height;
    private final Bitmap frame;
    private final long loopMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new ArrayList<>();
    private int loopCount;
    private int loopsDone;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            data = out.toByteArray();
        }
        if (data.length < 10 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("not a GIF: resource " + id);
        }
        width = (data[6] & 0xff) | (data[7] & 0xff) << 8;
        height = (data[8] & 0xff) | (data[9] & 0xff) << 8;
        frame = BitmapFactory.decodeByteArray(data, 0, data.length);
        long ms = 0;
        for (int i = 0; i + 5 < data.length; i++) {
            if ((data[i] & 0xff) == 0x21 && (data[i + 1] & 0xff) == 0xf9 && data[i + 2] == 4) {
                int delay = (data[i + 4] & 0xff) | (data[i + 5] & 0xff) << 8;
                ms += delay > 0 ? delay * 10L : 100;
            }
        }
        loopMs = Math.max(ms, 100);
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
        if (listeners.size() == 1) {
            handler.postDelayed(this::loopEnded, loopMs);
        }
    }

    private void loopEnded() {
        int loop = loopsDone++;
        for (AnimationListener l : new ArrayList<>(listeners)) {
            l.onAnimationCompleted(loop);
        }
        if (loopCount == 0 || loopsDone < loopCount) {
            handler.postDelayed(this::loopEnded, loopMs);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
