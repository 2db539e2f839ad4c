/*
 * Turns a layout resource id and a root view into the matching binding object for seven layouts,
 * and maps tags and property ids back to their names. getDataBinder translates the R.layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 7. It then checks that the view's
 * tag equals "layout/<name>_0" before building the binding. getLayoutId does the reverse lookup
 * from a tag, and convertBrIdToString turns a local property id into its name. The static tables
 * are filled once and only read afterwards. collectDependencies lists four further mappers that
 * cover layouts from other modules.
 */
package com.dn.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dn.sdk.databinding.ActivityNewsFeedBindingImpl;
import com.dn.sdk.databinding.ActivityTestBindingImpl;
import com.dn.sdk.databinding.FragmentTestSdkBindingImpl;
import com.dn.sdk.databinding.SdkCashHintDialogBindingImpl;
import com.dn.sdk.databinding.SdkDialogNetHintBindingImpl;
import com.dn.sdk.databinding.SdkDialogSelectHorizontalTwoBindingImpl;
import com.dn.sdk.databinding.SdkDialogTryPlayHintBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 7, one per layout. 0 stays unused because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYNEWSFEED = 1;

  private static final int LAYOUT_ACTIVITYTEST = 2;

  private static final int LAYOUT_FRAGMENTTESTSDK = 3;

  private static final int LAYOUT_SDKCASHHINTDIALOG = 4;

  private static final int LAYOUT_SDKDIALOGNETHINT = 5;

  private static final int LAYOUT_SDKDIALOGSELECTHORIZONTALTWO = 6;

  private static final int LAYOUT_SDKDIALOGTRYPLAYHINT = 7;

  /**
   * Maps an R.layout resource id to its local code. It is filled with exactly seven entries in the
   * static block below and never changed afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_feed, LAYOUT_ACTIVITYNEWSFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_sdk, LAYOUT_FRAGMENTTESTSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sdk_cash_hint_dialog, LAYOUT_SDKCASHHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sdk_dialog_net_hint, LAYOUT_SDKDIALOGNETHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sdk_dialog_select_horizontal_two, LAYOUT_SDKDIALOGSELECTHORIZONTALTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sdk_dialog_try_play_hint, LAYOUT_SDKDIALOGTRYPLAYHINT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id not in the table gives 0, so the method skips all checks and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so that a missing tag fails for every known layout with
      // a RuntimeException, rather than returning null or building a binding on an unchecked view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.sdk_dialog_net_hint looks up to 5. The tag must then equal
      // "layout/sdk_dialog_net_hint_0", and a SdkDialogNetHintBindingImpl is built on the view.
      // Any other tag throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWSFEED: {
          if ("layout/activity_news_feed_0".equals(tag)) {
            return new ActivityNewsFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSDK: {
          if ("layout/fragment_test_sdk_0".equals(tag)) {
            return new FragmentTestSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKCASHHINTDIALOG: {
          if ("layout/sdk_cash_hint_dialog_0".equals(tag)) {
            return new SdkCashHintDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_cash_hint_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKDIALOGNETHINT: {
          if ("layout/sdk_dialog_net_hint_0".equals(tag)) {
            return new SdkDialogNetHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_dialog_net_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKDIALOGSELECTHORIZONTALTWO: {
          if ("layout/sdk_dialog_select_horizontal_two_0".equals(tag)) {
            return new SdkDialogSelectHorizontalTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_dialog_select_horizontal_two is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKDIALOGTRYPLAYHINT: {
          if ("layout/sdk_dialog_try_play_hint_0".equals(tag)) {
            return new SdkDialogTryPlayHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_dialog_try_play_hint is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For the multi-root form, a null or empty array returns null before any lookup, so views[0]
    // below is never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only when the layout is one of the seven.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a multi-root case. Even a known layout with a tagged first view ends in
    // null; only a missing tag throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse of the tag check in getDataBinder: "layout/activity_test_0" gives
    // R.layout.activity_test. A null tag or an unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys loads InnerLayoutIdLookup, so its map is built on the first call to
    // this method, not when the mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 17 or above, so callers get
    // null instead of an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added. Each call builds new instances, in the
    // fixed order shown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds ids 0 to 16 for 17 property names. This numbering is its own and differs from BR's: here
   * 1 is apk_url, while BR.action is 1.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "channel");
      sKeys.put(3, "clickProxy");
      sKeys.put(4, "force_upgrade");
      sKeys.put(5, "headImg");
      sKeys.put(6, "inviteCode");
      sKeys.put(7, "mobile");
      sKeys.put(8, "okName");
      sKeys.put(9, "openId");
      sKeys.put(10, "package_name");
      sKeys.put(11, "progress");
      sKeys.put(12, "titleName");
      sKeys.put(13, "updataBean");
      sKeys.put(14, "upgrade_info");
      sKeys.put(15, "userName");
      sKeys.put(16, "version_code");
    }
  }

  /**
   * Maps tag strings to R.layout ids for the same seven layouts as INTERNAL_LAYOUT_ID_LOOKUP. A
   * layout added to one table also needs an entry in the other and a case in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_news_feed_0", R.layout.activity_news_feed);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/fragment_test_sdk_0", R.layout.fragment_test_sdk);
      sKeys.put("layout/sdk_cash_hint_dialog_0", R.layout.sdk_cash_hint_dialog);
      sKeys.put("layout/sdk_dialog_net_hint_0", R.layout.sdk_dialog_net_hint);
      sKeys.put("layout/sdk_dialog_select_horizontal_two_0", R.layout.sdk_dialog_select_horizontal_two);
      sKeys.put("layout/sdk_dialog_try_play_hint_0", R.layout.sdk_dialog_try_play_hint);
    }
  }
}
