/*
 * Before other init work, registers an UpdateReceiver on the application for ACTION_TIME_TICK,
 * which Android broadcasts once a minute to receivers registered in code. Both hooks return false,
 * and onInitLow does nothing.
 */
package com.obvadex.common;

import android.content.Intent;
import android.content.IntentFilter;

import com.obvadex.base.base.BaseApplication;
import com.obvadex.common.updatedialog.UpdateReceiver;

public class CommonModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(BaseApplication application) {
        UpdateReceiver updateReceiver = new UpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        application.registerReceiver(updateReceiver, intentFilter);
        return false;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return false;
    }
}
