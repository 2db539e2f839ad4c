/*
 * Coordinates the points feature from one shared instance. init registers a points broadcast
 * receiver and a package install receiver once, and the dialog methods decide whether and when to
 * show the gift list dialog. showIntegralDialog fires refresh requests, then reads the ticket flag
 * and the cached item list from the IntegralDataSupply singleton. With showAll it opens the
 * dialog; otherwise it walks the items, showing the dialog once one is installed or downloaded and
 * starting a download of the first item that is neither. preLoadIntegralList fills the same shared
 * data ahead of time.
 */
package com.obvadex.integral;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.utils.ApkUtils;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.download.DownloadHelper;
import com.obvadex.common.download.DownloadListener;
import com.obvadex.integral.api.IntegralHttp;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.manager.IntegralDataSupply;
import com.obvadex.integral.manager.IntegralDownLoadManager;
import com.obvadex.integral.receive.IntegralReceiver;
import com.obvadex.integral.receive.PackageReceiver;
import com.obvadex.integral.util.IntegralLogUtils;
import com.obvadex.integral.widget.IntegralGetGiftDialog;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;

import java.util.List;

/**
 * @description: 积分管理，业务功能总的调度管理
 */
public class IntegralManager {

  private static final class Holder {
    /**
     * The instance is created on the first getInstance call, and JVM class initialization makes
     * that creation happen only once, even across threads.
     */
    private static final IntegralManager sInstance = new IntegralManager();
  }

  public boolean hasInit = false;

  public static IntegralManager getInstance() {
    return Holder.sInstance;
  }

  public void init(Context context){
    // Guards against registering both receivers again; hasInit is public, so resetting it allows a
    // second registration.
    if(!hasInit){
      registerIntegralReceiver(context);
      registerPackageReceiver(context);
      hasInit = true;
    }
  }

  /**
   * 注册积分广播
   */
  public void registerIntegralReceiver(Context application) {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("rpg.rouge");
    // A new IntegralReceiver is registered on every call, and this method is public, so calling it
    // outside init adds another receiver.
    application.registerReceiver(new IntegralReceiver(), intentFilter);
  }

  /**
   * 注册安装监听广播
   *
   * @param application 应用
   */
  private void registerPackageReceiver(Context application) {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
    intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
    intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    // Package broadcasts carry a package: data URI, so without this scheme the filter would match
    // none of the three actions.
    intentFilter.addDataScheme("package");
    application.registerReceiver(new PackageReceiver(), intentFilter);
  }

  /**
   * 展示积分弹窗
   *
   * @param activity                上下文
   * @param cancelListener          关闭后的监听
   */
  public void showIntegralDialog(FragmentActivity activity,
      AbstractFragmentDialog.CancelListener cancelListener) {
    // Defaults to showing the list dialog directly.
    showIntegralDialog(activity, cancelListener, true);
  }

  /**
   * 展示积分弹窗
   *
   * @param activity                上下文
   * @param cancelListener          关闭后的监听
   * @param showAll                 是否直接展示列表弹窗
   */
  public void showIntegralDialog(FragmentActivity activity,
      AbstractFragmentDialog.CancelListener cancelListener, final boolean showAll) {
    // Returns before any network request when there is no usable activity.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    // These calls pass no callback, so the ticket check below reads whatever IntegralDataSupply
    // holds at this moment.
    IntegralHttp.getIntegralList(null);
    IntegralHttp.hasTicket();

    if (!IntegralDataSupply.getInstance().hasTicket()) {
      //没有通行证，不弹出弹窗
      return;
    }

    if (IntegralDataSupply.getInstance().getDataBeans() == null) {
      // With no cached list, the dialog waits for this request; on error nothing is shown and
      // cancelListener is never called.
      IntegralHttp.getIntegralList(new SimpleCallBack<IntegralBean>() {
        @Override
        public void onError(ApiException e) {

        }

        @Override
        public void onSuccess(IntegralBean integralBean) {
          if (showAll) {
            showIntegralListDialog(activity, cancelListener);
          } else {
            checkIntegralDownloadCompleteOrInstalled(activity);
          }
        }
      });

    } else {
      if (showAll) {
        IntegralLogUtils.i("integralLog", " judge showAll  " + showAll);
        showIntegralListDialog(activity, cancelListener);

      } else {
        checkIntegralDownloadCompleteOrInstalled(activity);
      }
    }
  }

  private void checkIntegralDownloadCompleteOrInstalled(FragmentActivity activity) {
    IntegralLogUtils.i("integralLog", " checkDownLoadComplete ");
    List<IntegralBean.DataBean> list = IntegralDataSupply
        .getInstance().getDataBeans();
    // firstShow stays true until a ready item is seen, and downloadOne limits the loop to one
    // download. dialogShown is an array so the listener below can read a value the loop changes
    // later.
    boolean firstShow = true;
    boolean downloadOne = true;
    final boolean[] dialogShown = {false};
    // A null or empty list shows nothing and starts no download.
    if (list != null && list.size() > 0) {
      for (IntegralBean.DataBean dataBean : list) {
        if (ApkUtils.isAppInstalled(dataBean.pkg) || DownloadHelper
            .isDownloadComplete(dataBean.downloadUrl)) {
          // Example with items [A not ready, B installed]: A sets the flag false and starts A's
          // download, then B sets it true and shows the dialog, so A finishing later shows no
          // second dialog.
          IntegralDataSupply.getInstance().setHasDownloadComplete(true);
          if (firstShow) {
            showIntegralListDialog(activity, null);
            dialogShown[0] = true;
          }
          firstShow = false;
        }
        if (!ApkUtils.isAppInstalled(dataBean.pkg) && !DownloadHelper
            .isDownloadComplete(dataBean.downloadUrl)) {
          // This is true only when no earlier item was ready. In that case no dialog has been
          // shown yet, so a finished download shows it unless a later ready item already did.
          boolean alreadyShowDialog = firstShow;
          if (firstShow) {
            IntegralDataSupply.getInstance().setHasDownloadComplete(false);
          }
          if (downloadOne) {
            IntegralLogUtils.i("integralLog", "-- startDownLoad  ");
            new IntegralDownLoadManager()
                .downLoadApk(dataBean, new DownloadListener() {
                  @Override
                  public void updateProgress(int progress) {

                  }

                  @Override
                  public void downloadComplete(String pkName, String path) {
                    IntegralLogUtils.i("integralLog", "-- downloadComplete  ");
                    IntegralDataSupply.getInstance().setHasDownloadComplete(true);
                    // Example with [A installed, B not ready]: the dialog was already shown for A,
                    // alreadyShowDialog is false for B, so B finishing shows nothing.
                    if (alreadyShowDialog && !dialogShown[0]) {
                      showIntegralListDialog(activity, null);
                    }
                  }

                  @Override
                  public void downloadError(String error) {

                  }
                }, false);
            downloadOne = false;
          }
        }
      }
    }
  }

  private void showIntegralListDialog(FragmentActivity activity,
      AbstractFragmentDialog.CancelListener cancelListener) {
    IntegralGetGiftDialog.showDialog(activity, cancelListener);
  }

  public void preLoadIntegralList() {
    IntegralHttp.getIntegralList(null);
    IntegralHttp.hasTicket();
    //请求大转盘的数据
    if (IntegralDataSupply.getInstance().getMarqueeDrawBean() == null) {
      // Requested only while no marquee data is cached, whereas the list and ticket above are
      // requested on every call.
      IntegralHttp.getMarqueeDrawList();
    }
    if (IntegralDataSupply.getInstance().getAdControlBean() == null) {
      IntegralHttp.getAdControlConfig();
    }
  }
}
