// Stand-in for pl.droidsonroids:android-gif-drawable's GifDrawable: its native library does not load under
// Robolectric. This one reads the GIF resource, checks its header, draws its first frame as a bitmap and keeps
// the animation's clock: from its making, each loop lasts the sum of the frame delays (100 ms for a frame that
// gives none), and the listeners hear the end of each of the setLoopCount loops. Only the members the app calls.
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
import android.os.SystemClock;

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
    private final long started = SystemClock.uptimeMillis();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new ArrayList<>();
    private int loopCount;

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
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("not a GIF: resource " + id);
        }
        width = (data[6] & 0xff) | (data[7] & 0xff) << 8;
        height = (data[8] & 0xff) | (data[9] & 0xff) << 8;
        loopMs = loopDuration(data);
        frame = BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** The sum of the frame delays, walking the GIF's blocks. */
    private static long loopDuration(byte[] d) {
        int i = 13 + ((d[10] & 0x80) != 0 ? 3 << ((d[10] & 7) + 1) : 0);
        long total = 0;
        int delay = -1;
        while (i < d.length && d[i] != 0x3B) {
            if (d[i] == 0x21) {
                if ((d[i + 1] & 0xff) == 0xF9) {
                    delay = ((d[i + 4] & 0xff) | (d[i + 5] & 0xff) << 8) * 10;
                }
                i = skipSubBlocks(d, i + 2);
            } else if (d[i] == 0x2C) {
                int flags = d[i + 9] & 0xff;
                i += 10 + ((flags & 0x80) != 0 ? 3 << ((flags & 7) + 1) : 0);
                i = skipSubBlocks(d, i + 1);
                total += delay > 0 ? delay : 100;
                delay = -1;
            } else {
                break;
            }
        }
        return Math.max(total, 100);
    }

    private static int skipSubBlocks(byte[] d, int i) {
        while (i < d.length && d[i] != 0) {
            i += (d[i] & 0xff) + 1;
        }
        return i + 1;
    }

    /** Plays this many loops (0: for ever). */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        schedule();
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
        schedule();
    }

    private void schedule() {
        handler.removeCallbacksAndMessages(null);
        long elapsed = SystemClock.uptimeMillis() - started;
        for (int loop = 0; loop < loopCount; loop++) {
            int number = loop;
            handler.postDelayed(() -> {
                for (AnimationListener l : new ArrayList<>(listeners)) {
                    l.onAnimationCompleted(number);
                }
            }, Math.max(0, (loop + 1) * loopMs - elapsed));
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
