// Stand-in for the GDT (Tencent Ads, com.qq.e) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.sdk.AdNetworks;

/** An express ad's own view: render() fills it with the placeholder; on screen it is exposed, a tap is a click. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public AdData getBoundData() {
        return new AdData();
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void preloadVideo() {
    }

    public void render() {
        AdNetworks.whenShown(AdNetworks.showIn(this, "gdt", () -> listener.onADClicked(this)), () -> listener.onADExposure(this));
        AdNetworks.post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        removeAllViews();
    }

    public static class AdData {
        public int getAdPatternType() {
            return 1;
        }
    }
}
