package com.obvadex.common.contract;

import androidx.databinding.Bindable;

import com.obvadex.common.BR;

/**
 * The newest version the update server offers, and the progress of its download.
 */
public class ApplyUpdataBean extends BaseCustomViewModel {
    private String apk_url;
    private int version_code;
    /** 1: the user may not skip this version. */
    private int force_upgrade;
    private String upgrade_info;
    private transient int progress;

    public String getApk_url() {
        return apk_url;
    }

    public int getVersion_code() {
        return version_code;
    }

    @Bindable
    public int getForce_upgrade() {
        return force_upgrade;
    }

    @Bindable
    public String getUpgrade_info() {
        return upgrade_info;
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(BR.progress);
    }
}
