package com.obvadex.h5game;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.h5game.databinding.H5gameHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_H5GAMEHOME = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.h5game.R.layout.h5game_home, LAYOUT_H5GAMEHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_H5GAMEHOME: {
          if ("layout/h5game_home_0".equals(tag)) {
            return new H5gameHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for h5game_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(67);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.action, "action");
      sKeys.put(BR.apk_url, "apk_url");
      sKeys.put(BR.balanceBean, "balanceBean");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.bonusBean, "bonusBean");
      sKeys.put(BR.cacheBean, "cacheBean");
      sKeys.put(BR.cacheValue, "cacheValue");
      sKeys.put(BR.cashStateBean, "cashStateBean");
      sKeys.put(BR.channel, "channel");
      sKeys.put(BR.clickProxy, "clickProxy");
      sKeys.put(BR.couponBean, "couponBean");
      sKeys.put(BR.day, "day");
      sKeys.put(BR.days, "days");
      sKeys.put(BR.force_upgrade, "force_upgrade");
      sKeys.put(BR.headImg, "headImg");
      sKeys.put(BR.icon, "icon");
      sKeys.put(BR.id, "id");
      sKeys.put(BR.inviteCode, "inviteCode");
      sKeys.put(BR.isOk, "isOk");
      sKeys.put(BR.isOpen, "isOpen");
      sKeys.put(BR.isShowCashView, "isShowCashView");
      sKeys.put(BR.isVoluntarily, "isVoluntarily");
      sKeys.put(BR.is_doubled, "is_doubled");
      sKeys.put(BR.is_sign, "is_sign");
      sKeys.put(BR.itemBean, "itemBean");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.mobile, "mobile");
      sKeys.put(BR.money, "money");
      sKeys.put(BR.multiple, "multiple");
      sKeys.put(BR.name, "name");
      sKeys.put(BR.okHint, "okHint");
      sKeys.put(BR.okName, "okName");
      sKeys.put(BR.openId, "openId");
      sKeys.put(BR.package_name, "package_name");
      sKeys.put(BR.progress, "progress");
      sKeys.put(BR.progressStr, "progressStr");
      sKeys.put(BR.progressText, "progressText");
      sKeys.put(BR.query, "query");
      sKeys.put(BR.rankBean, "rankBean");
      sKeys.put(BR.rankingBean, "rankingBean");
      sKeys.put(BR.recordBean, "recordBean");
      sKeys.put(BR.redNumb, "redNumb");
      sKeys.put(BR.redPacketBean, "redPacketBean");
      sKeys.put(BR.remind, "remind");
      sKeys.put(BR.score, "score");
      sKeys.put(BR.signBean, "signBean");
      sKeys.put(BR.signItemBean, "signItemBean");
      sKeys.put(BR.sign_body, "sign_body");
      sKeys.put(BR.sign_title, "sign_title");
      sKeys.put(BR.stateBean, "stateBean");
      sKeys.put(BR.status, "status");
      sKeys.put(BR.sum, "sum");
      sKeys.put(BR.switchs, "switchs");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.titleName, "titleName");
      sKeys.put(BR.total, "total");
      sKeys.put(BR.updataBean, "updataBean");
      sKeys.put(BR.upgrade_info, "upgrade_info");
      sKeys.put(BR.user, "user");
      sKeys.put(BR.userAccount, "userAccount");
      sKeys.put(BR.userInfoBean, "userInfoBean");
      sKeys.put(BR.userName, "userName");
      sKeys.put(BR.version_code, "version_code");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.vm, "vm");
      sKeys.put(BR.withdrawBean, "withdrawBean");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/h5game_home_0", com.obvadex.h5game.R.layout.h5game_home);
    }
  }
}
