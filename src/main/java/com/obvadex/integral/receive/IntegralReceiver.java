package com.obvadex.integral.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obvadex.integral.manager.IntegralDataSupply;
import com.obvadex.integral.util.IntegralLogUtils;

/**
 * "rpg.rouge": a download ad (its JSON in the extra "data", CSJ or GDT) whose app goes on the wall.
 */
public class IntegralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("data");
        IntegralLogUtils.i("integralLog", "ad app " + data);
        if (!TextUtils.isEmpty(data)) {
            IntegralDataSupply.getInstance().reportAdApp(data);
        }
    }
}
