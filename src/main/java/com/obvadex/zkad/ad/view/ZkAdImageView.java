/*
 * An ImageView that loads a remote image by URL, either straight from the network or from a file
 * cache keyed on the URL first. setImageURL picks the route, and loadFromCache falls back to
 * loadFromNetwork when the cached file is missing or unreadable. The network path can write the
 * downloaded bytes back to the cache. Both routes decode through decodeSampledBitmap, which
 * shrinks the image by a power of two sized against the view's target width and height. Network
 * work runs on a shared thread pool, and each change to the displayed image is posted to the
 * global handler.
 */
package com.obvadex.zkad.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvadex.zkad.global.ZkGlobal;
import com.obvadex.zkad.mix.text.TextBuilder;
import com.obvadex.zkad.mix.util.CacheKeyUtil;
import com.obvadex.zkad.mix.util.ThreadPoolManager;
import com.obvadex.zkad.nomixutils.DnResUtils;
import com.obvadex.zkad.nomixutils.ZkLogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ZkAdImageView extends ImageView {
    /**
     * Holds the latest requested URL; the network callback compares the URL it captured against
     * this field and drops a result whose URL has since been replaced.
     */
    public String imageUrl;
    public boolean useCache = false;
    public Context context;
    public ZkAdImageView(Context context) {
        super(context);
        this.context = context;
    }

    public ZkAdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ZkAdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Builds the cache file name from the key CacheKeyUtil derives from the current imageUrl,
     * always with a .png suffix, so one URL maps to one file whatever the image format.
     */
    public String getImageName() {
        String imgName = CacheKeyUtil.getKey(imageUrl);
        return imgName + ".png";
    }

    /**
     * 设置请求的URL
     */
    public void setImageURL(String imageUrl, boolean useCache) {
        // Both fields are set before loading because the load reads them when it is queued.
        this.imageUrl = imageUrl;
        this.useCache = useCache;
        if (useCache) {
            loadFromCache();
        } else {
            loadFromNetwork();
        }
    }

    /**
     * 从网络进行图片的加载
     */
    public void loadFromNetwork() {
        //异步获取数据
        final String url = imageUrl;
        final boolean cache = useCache;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("GET");
                    // Connecting and reading each time out after 5000 ms, and a timeout throws
                    // into the outer catch, which shows the default drawable.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.connect();

                    // Only an exact 200 counts as success; any other status shows the default
                    // background drawable instead.
                    if (conn.getResponseCode() == 200) {
                        InputStream inputStream = conn.getInputStream();
                        Bitmap bitmap;
                        if (cache) {
                            // With caching on, the whole body is read into memory once so the same
                            // bytes can feed both the decoder and the cache file.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            try {
                                byte[] buffer = new byte[1024];
                                int temp = 0;
                                while ((temp = inputStream.read(buffer)) > -1) {
                                    baos.write(buffer, 0, temp);
                                }
                                baos.flush();
                            } catch (Throwable e) {
                                e.printStackTrace();
                                throw new IOException(e);
                            }
                            // If decoding or saving throws, the image is decoded again from the
                            // buffered bytes so a failure in one step can still yield a bitmap.
                            try {
                                bitmap = decodeSampledBitmap(new ByteArrayInputStream(baos.toByteArray()));
                                saveToCache(new ByteArrayInputStream(baos.toByteArray()));
                            } catch (Throwable e) {
                                e.printStackTrace();
                                bitmap = decodeSampledBitmap(new ByteArrayInputStream(baos.toByteArray()));
                            }
                        } else {
                            bitmap = decodeSampledBitmap(inputStream);
                        }
                        final Bitmap finalBitmap = bitmap;
                        ZkGlobal.getInstance().zkgLobalHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The bitmap is applied only while the view still wants this URL,
                                // so a slow response for an older URL cannot overwrite a newer
                                // image.
                                if (TextUtils.equals(url, imageUrl)) {
                                    ZkAdImageView.this.setImageBitmap(finalBitmap);//该方法需要在UI线程中执行
                                }
                            }
                        });
                        inputStream.close();
                    } else {
                        ZkGlobal.getInstance().zkgLobalHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ZkAdImageView.this.setImageResource(DnResUtils.getDrawable("dn_default_bg", context));
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Throwable e) {
                    // Any failure in connecting, reading or decoding ends here, and unlike the
                    // success path, the default drawable is set without checking whether imageUrl
                    // has changed.
                    e.printStackTrace();
                    ZkLogUtils.w("AdImageView:" + e.getMessage());
                    ZkGlobal.getInstance().zkgLobalHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ZkAdImageView.this.setImageResource(DnResUtils.getDrawable("dn_default_bg", context));
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } finally {
                    // The connection is released in every outcome, including both error paths.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * 保存缓存
     */
    public void saveToCache(InputStream inputStream) {
        // Writes the stream to the ZkGlobal cache directory under getImageName(), creating the
        // directory first. An existing file of that name is overwritten, and failures are only
        // logged, never rethrown.
        FileOutputStream baos = null;
        try {
            File file = new File(ZkGlobal.getInstance().path);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(ZkGlobal.getInstance().path, getImageName());
            baos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int temp = 0;
            while ((temp = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, temp);
            }
            ZkLogUtils.d(true, "图片缓存成功");
        } catch (Throwable e) {
            e.printStackTrace();
            ZkLogUtils.d(true, "图片缓存失败");
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the whole stream into memory because decoding needs two passes over the same data. The
     * first pass, with inJustDecodeBounds, only fills outWidth and outHeight, and the second
     * decodes at the chosen sample size. A read error is logged, and decoding goes on with
     * whatever bytes arrived.
     */
    public Bitmap decodeSampledBitmap(InputStream inputStream) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int temp = 0;
            while ((temp = inputStream.read(buffer)) > -1) {
                baos.write(buffer, 0, temp);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                baos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);
        options.inSampleSize = calculateInSampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);
    }

    /**
     * 从缓存中加载图片
     */
    public void loadFromCache() {
        // The file read and decode run on the caller's thread, and only setImageBitmap is posted
        // to the handler.
        File file = new File(ZkGlobal.getInstance().path, getImageName());
        if (file.exists()) {
            try {
                ZkLogUtils.d(true, "使用直客自定义View 缓存图片 start");
                FileInputStream fis = new FileInputStream(file);
                final Bitmap bitmap;
                try {
                    bitmap = decodeSampledBitmap(fis);
                } finally {
                    fis.close();
                }
                ZkGlobal.getInstance().zkgLobalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ZkAdImageView.this.setImageBitmap(bitmap);
                    }
                });
                ZkLogUtils.d(true, "使用直客自定义View 缓存图片 end");
            } catch (Throwable e) {
                // Any error while reading or decoding the cached file falls back to a network
                // load, which rewrites the cache file while useCache is still true.
                e.printStackTrace();
                ZkLogUtils.d("Throwable user network iv");
                loadFromNetwork();
            }
        } else {
            ZkLogUtils.d(true, "user network iv");
            loadFromNetwork();
        }
    }

    /**
     * 计算图片的显示的缩放比
     */
    public int calculateInSampleSize(BitmapFactory.Options options) {
        // 取出目标宽高
        int reqWidth = 0;
        // The targets come from getTargetWidth and getTargetHeight. If either throws, its target
        // stays 0, and the loop below then keeps doubling until the halved image dimension divides
        // down to 0.
        try {
            reqWidth = getTargetWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int reqHeight = 0;
        try {
            reqHeight = getTargetHeight();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // 取出原始图片的宽高
        int width = options.outWidth;
        ZkLogUtils.d(true, TextBuilder.create("网络图片的真是宽度：").append(String.valueOf(width)).toString());
        int height = options.outHeight;
        ZkLogUtils.d(true, TextBuilder.create("网络图片的真是高度：").append(String.valueOf(height)).toString());
        int inSampleSize = 1;
        // Doubles the sample size until half the image, divided by it, fits both targets, and
        // leaves it at 1 when the image is at most twice the target in both directions. Example:
        // for a 2000x1000 image in a 500x400 view, 1000 > 500 starts the loop. At 2, 2000/2/2 =
        // 500 is not above 500 and 1000/2/2 = 250 is not above 400, so the result is 2 and the
        // bitmap decodes at 1000x500.
        if (width / 2 > reqWidth || height / 2 > reqHeight) {
            while (width / 2 / inSampleSize > reqWidth || height / 2 / inSampleSize > reqHeight) {
                inSampleSize *= 2;
            }
        }
        ZkLogUtils.d(true, "inSampleSize values: " + inSampleSize);
        return inSampleSize;
    }

    /**
     * 获取目标宽度
     */
    public int getTargetWidth() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = getLayoutParams();
        // Width falls back from the laid-out width to the layout params width and then to the
        // screen width. MATCH_PARENT and WRAP_CONTENT are negative, so they also fall through to
        // the screen width.
        int targetWidth = getWidth();
        if (targetWidth <= 0) {
            targetWidth = params != null ? params.width : 0;
            ZkLogUtils.d(true, TextBuilder.create("图片真实宽度：").append(String.valueOf(targetWidth)).toString());
        }
        if (targetWidth <= 0) {
            targetWidth = metrics.widthPixels;
            ZkLogUtils.d(true, TextBuilder.create("图片真实宽度（屏幕）：").append(String.valueOf(targetWidth)).toString());
        }
        ZkLogUtils.d(true, TextBuilder.create("图片最终的真实宽度：").append(String.valueOf(targetWidth)).toString());
        return targetWidth;
    }

    /**
     * 获取目标高度
     */
    public int getTargetHeight() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = getLayoutParams();
        // Uses the same fallback order as getTargetWidth, so before layout, with no fixed height
        // in the params, the full screen height is the target.
        int targetHeight = 0;
        try {
            targetHeight = getHeight();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (targetHeight <= 0) {
            targetHeight = params != null ? params.height : 0;
            ZkLogUtils.d(true, TextBuilder.create("图片真实高度：").append(String.valueOf(targetHeight)).toString());
        }
        if (targetHeight <= 0) {
            targetHeight = metrics.heightPixels;
            ZkLogUtils.d(true, TextBuilder.create("图片真实高度（屏幕）：").append(String.valueOf(targetHeight)).toString());
        }
        ZkLogUtils.d(true, TextBuilder.create("图片最终的真实高度：").append(String.valueOf(targetHeight)).toString());
        return targetHeight;
    }
}
