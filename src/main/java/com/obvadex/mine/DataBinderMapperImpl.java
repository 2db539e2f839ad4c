/*
 * Turns an inflated layout into its data binding object for the six layouts of this module.
 * getDataBinder first converts the resource layout id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one expected string
 * before building the matching BindingImpl. getLayoutId does the reverse, from tag string to
 * resource id, and convertBrIdToString turns a variable id into its name. collectDependencies
 * lists the mappers of the libraries and modules this one depends on.
 */
package com.obvadex.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.mine.databinding.MineActivityAboutMineBindingImpl;
import com.obvadex.mine.databinding.MineActivityBackDoorBindingImpl;
import com.obvadex.mine.databinding.MineActivitySettingBindingImpl;
import com.obvadex.mine.databinding.MineFragmentBindingImpl;
import com.obvadex.mine.databinding.MineInvitationCodeBindingImpl;
import com.obvadex.mine.databinding.MineUserCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 6, one per layout. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 can mean "not one of ours".
   */
  private static final int LAYOUT_MINEACTIVITYABOUTMINE = 1;

  private static final int LAYOUT_MINEACTIVITYBACKDOOR = 2;

  private static final int LAYOUT_MINEACTIVITYSETTING = 3;

  private static final int LAYOUT_MINEFRAGMENT = 4;

  private static final int LAYOUT_MINEINVITATIONCODE = 5;

  private static final int LAYOUT_MINEUSERCENTER = 6;

  /**
   * Keyed by R.layout id and valued by the local code, it is filled once in the static block below
   * and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.mine.R.layout.mine_activity_about_mine, LAYOUT_MINEACTIVITYABOUTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.mine.R.layout.mine_activity_back_door, LAYOUT_MINEACTIVITYBACKDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.mine.R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.mine.R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.mine.R.layout.mine_invitation_code, LAYOUT_MINEINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.mine.R.layout.mine_user_center, LAYOUT_MINEUSERCENTER);
  }

  /**
   * For example, a view from mine_fragment arrives with R.layout.mine_fragment and the lookup
   * gives 4. If its tag is layout/mine_fragment_0, a MineFragmentBindingImpl is built over it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module maps to 0, skips the tag check and falls through to the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked only for known layouts, and a null tag there raises a RuntimeException
      // rather than giving a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACTIVITYABOUTMINE: {
          // equals is called on the constant, so the tag may be any Object. A non-null tag with
          // the wrong text throws IllegalArgumentException, naming the layout and the tag
          // received.
          if("layout/mine_activity_about_mine_0".equals(tag)) {
            return new MineActivityAboutMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_about_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYBACKDOOR: {
          if("layout/mine_activity_back_door_0".equals(tag)) {
            return new MineActivityBackDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_back_door is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTING: {
          if("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEINVITATIONCODE: {
          if("layout/mine_invitation_code_0".equals(tag)) {
            return new MineInvitationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_invitation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEUSERCENTER: {
          if("layout/mine_user_center_0".equals(tag)) {
            return new MineUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_user_center is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * This array form is used for layouts with several root views. Null or empty input returns null
   * before any lookup, and only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view ends in the null
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than throwing, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so an unknown tag yields 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 40 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added, and a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.dialog.DataBinderMapperImpl());
    result.add(new com.obvadex.login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for variable ids 0 to 40. They are loaded once, when the nested class is first
   * touched by a convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "apk_url");
      sKeys.put(3, "cacheBean");
      sKeys.put(4, "cacheValue");
      sKeys.put(5, "channel");
      sKeys.put(6, "clickProxy");
      sKeys.put(7, "day");
      sKeys.put(8, "days");
      sKeys.put(9, "force_upgrade");
      sKeys.put(10, "headImg");
      sKeys.put(11, "icon");
      sKeys.put(12, "id");
      sKeys.put(13, "inviteCode");
      sKeys.put(14, "isOk");
      sKeys.put(15, "is_doubled");
      sKeys.put(16, "is_sign");
      sKeys.put(17, "listener");
      sKeys.put(18, "mobile");
      sKeys.put(19, "multiple");
      sKeys.put(20, "name");
      sKeys.put(21, "okName");
      sKeys.put(22, "openId");
      sKeys.put(23, "package_name");
      sKeys.put(24, "progress");
      sKeys.put(25, "query");
      sKeys.put(26, "remind");
      sKeys.put(27, "score");
      sKeys.put(28, "signBean");
      sKeys.put(29, "sign_body");
      sKeys.put(30, "sign_title");
      sKeys.put(31, "status");
      sKeys.put(32, "switchs");
      sKeys.put(33, "titleName");
      sKeys.put(34, "updataBean");
      sKeys.put(35, "upgrade_info");
      sKeys.put(36, "user");
      sKeys.put(37, "userInfoBean");
      sKeys.put(38, "userName");
      sKeys.put(39, "version_code");
      sKeys.put(40, "viewModel");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder, mapping each of the six tag strings to its
   * R.layout id. It is filled lazily on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/mine_activity_about_mine_0", com.obvadex.mine.R.layout.mine_activity_about_mine);
      sKeys.put("layout/mine_activity_back_door_0", com.obvadex.mine.R.layout.mine_activity_back_door);
      sKeys.put("layout/mine_activity_setting_0", com.obvadex.mine.R.layout.mine_activity_setting);
      sKeys.put("layout/mine_fragment_0", com.obvadex.mine.R.layout.mine_fragment);
      sKeys.put("layout/mine_invitation_code_0", com.obvadex.mine.R.layout.mine_invitation_code);
      sKeys.put("layout/mine_user_center_0", com.obvadex.mine.R.layout.mine_user_center);
    }
  }
}
