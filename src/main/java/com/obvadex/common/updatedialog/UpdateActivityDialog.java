package com.obvadex.common.updatedialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obvadex.base.utils.GsonUtils;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.common.R;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.common.databinding.CommonUpdateDialogBinding;
import com.obvadex.common.download.DownloadListener;
import com.obvadex.common.download.DownloadManager;

/**
 * The update offer, a page drawn as a dialog: the new version's notes, "update now" (downloads
 * with a progress bar, then opens the installer) and "not now" (absent for a forced update,
 * which back cannot close either).
 */
public class UpdateActivityDialog extends AppCompatActivity {
    private static final String EXTRA_BEAN = "updata_bean";
    private CommonUpdateDialogBinding binding;
    private ApplyUpdataBean bean;
    private boolean downloading;

    public static void start(Context context, ApplyUpdataBean bean) {
        Intent intent = new Intent(context, UpdateActivityDialog.class);
        intent.putExtra(EXTRA_BEAN, GsonUtils.getLocalGson().toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_update_dialog);
        bean = GsonUtils.fromLocalJson(getIntent().getStringExtra(EXTRA_BEAN), ApplyUpdataBean.class);
        binding.setUpdataBean(bean);
        binding.setClickProxy(new ClickProxy());
        binding.progressBarH.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.GONE);
        binding.executePendingBindings();
    }

    @Override
    public void onBackPressed() {
        if (bean.getForce_upgrade() != 1) {
            super.onBackPressed();
        }
    }

    public class ClickProxy {
        public void cancelUpgrade(View view) {
            finish();
        }

        public void immUpgrade(View view) {
            if (downloading) {
                return;
            }
            downloading = true;
            binding.btnUpdateSure.setEnabled(false);
            binding.progressBarH.setVisibility(View.VISIBLE);
            binding.tvProgress.setVisibility(View.VISIBLE);
            DownloadManager manager = new DownloadManager(UpdateActivityDialog.this, getPackageName(), bean.getApk_url(),
                    new DownloadListener() {
                        @Override
                        public void updateProgress(int progress) {
                            bean.setProgress(progress);
                        }

                        @Override
                        public void downloadComplete(String pkName, String path) {
                            bean.setProgress(100);
                            downloading = false;
                            binding.btnUpdateSure.setEnabled(true);
                        }

                        @Override
                        public void downloadError(String error) {
                            downloading = false;
                            binding.btnUpdateSure.setEnabled(true);
                            ToastUtil.show(UpdateActivityDialog.this, "下载失败");
                        }
                    });
            manager.setImmInstall(true);
            manager.start();
        }
    }
}
