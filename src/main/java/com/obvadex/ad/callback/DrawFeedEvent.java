package com.obvadex.ad.callback;

import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexExpressDrawFeedAd;
import com.obvadex.b.start.IEvent;

import java.util.List;

/** Base of the draw-feed loaders that the waterfall dispatches. */
public abstract class DrawFeedEvent extends DrawEvent implements IEvent {

    public void notifyDrawLoad(List<ObvaDexExpressDrawFeedAd> ads, int adFrom, ObvaDexAdNative.DrawFeedAdListener listener) {
        onMain(() -> {
            if (listener != null) {
                listener.onDrawFeedAdLoad(ads, adFrom);
            }
        });
    }
}
