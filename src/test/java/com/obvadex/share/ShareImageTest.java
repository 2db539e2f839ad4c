package com.obvadex.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvadex.share.provider.ShareProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import harness.AppDriver;
import standin.StandInRule;

/** /share/shareImage sends the image file to WeChat (the stand-in), which answers; the user is told. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareImageTest {
    @Rule
    public StandInRule backend = new StandInRule();

    @Test
    public void imageReachesWeChat() throws Exception {
        AppDriver app = AppDriver.app();
        Activity page = app.host();
        File image = new File(page.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareProvider share = (ShareProvider) ARouter.getInstance().build("/share/shareImage").navigation();
        share.shareImage(page, image.getPath(), 1);
        app.idle(500);
        List<Object[]> sent = WXHolderHelp.shared();
        assertEquals(1, sent.get(sent.size() - 1)[0]);
        assertArrayEquals(Files.readAllBytes(image.toPath()), (byte[]) sent.get(sent.size() - 1)[1]);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
