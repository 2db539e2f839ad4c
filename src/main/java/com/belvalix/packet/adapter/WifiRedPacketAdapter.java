/*
 * A list adapter shows RedPacketBean rows through a single WifiRedPacketProvider, which shares the
 * view model passed to the constructor. It can also hand back a row's image view wrapped in
 * LiveData. It can search for the next packet whose getIsOpen() is not 1, treating the list as
 * circular. getIsOpen drives that search by calling getOpenPosition repeatedly until the position
 * stops changing.
 */
package com.belvalix.packet.adapter;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.belvalix.packet.R;
import com.belvalix.packet.bean.RedPacketBean;
import com.belvalix.packet.provider.WifiRedPacketProvider;
import com.belvalix.packet.viewmodel.WifiRedPacketViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WifiRedPacketAdapter extends BaseProviderMultiAdapter<RedPacketBean> {
    private WifiRedPacketViewModel wifiRedPacketViewModel;

    public WifiRedPacketAdapter(WifiRedPacketViewModel wifiRedPacketViewModel) {
        this.wifiRedPacketViewModel = wifiRedPacketViewModel;
        addItemProvider(new WifiRedPacketProvider(wifiRedPacketViewModel));
    }

    @Override
    protected int getItemType(@NotNull List<? extends RedPacketBean> list, int position) {
        // Every row reports type 0, so the one provider added in the constructor has to use that
        // type to be chosen.
        return 0;
    }

    public MutableLiveData<View> setActionRedAnimation(int position) {
        MutableLiveData<View> viewMutableLiveData = new MutableLiveData<>();
        // postValue delivers the view on the main thread after this method returns, so observers
        // can't read it synchronously. The value is whatever getViewByPosition finds for that row,
        // which may be null when the row isn't currently bound.
        viewMutableLiveData.postValue(getViewByPosition(position, R.id.wifi_red_image_view));
        return viewMutableLiveData;
    }

    /**
     * Looks for the next unopened packet starting at the given position, wrapping around
     * the end of the list. Returns -1 when none is found.
     */
    public int getIsOpen(int position) {
        int total = getItemCount();
        // One step either stays put, meaning this packet is unopened, or moves one place ahead.
        int positionNews = getOpenPosition(position, total);
        if (positionNews == position) {
            return positionNews;
        } else {
            int i = 0;
            // The loop runs at most getItemCount() steps so that a list where every packet is
            // opened ends with -1. Example with three items [opened, opened, unopened] and a start
            // of 0: the first step gives 1, the next gives 2, and the one after that gives 2
            // again, so the method returns 2.
            for (i = 0; i < getItemCount(); i++) {
                int newsPosition = getOpenPosition(positionNews, total);
                if (positionNews == newsPosition) {
                    return newsPosition;
                } else {
                    positionNews = newsPosition;
                }
            }
            if (i == getItemCount()) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Returns the position itself if its packet is unopened, otherwise the next position.
     * A position equal to total wraps to 0.
     */
    public int getOpenPosition(int position, int total) {
        // A position equal to total wraps to 0 here, which lets the search continue past the last
        // row.
        if (position == total) {
            position = 0;
        }
        RedPacketBean redPacketBean = getItem(position);
        if (redPacketBean == null) {
            return -1;
        }
        if (redPacketBean.getIsOpen() != 1) {
            return position;
        } else {
            return position + 1;
        }
    }
}
