package com.lansalix.ad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the SDK's screens when the device goes on or off line: a network_change_callback event whose
 * type is the connected network's type, or 18 when there is none.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    public static final int TYPE_NONE = 18;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        Bundle bundle = new Bundle();
        bundle.putInt("type", info != null && info.isConnected() ? info.getType() : TYPE_NONE);
        EventBus.getDefault().post(new Speech_EventBusEntity("network_change_callback", bundle));
    }
}
