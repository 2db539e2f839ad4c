/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for ten
 * dialog and activity layouts of this module. The layout id is first reduced to a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the exact string
 * layout/<name>_0 for that layout, or the call throws. getLayoutId goes the other way, from tag
 * string to resource id, and convertBrIdToString turns a numeric id into its variable name.
 * collectDependencies returns the mappers of seven other libraries and modules as new instances on
 * every call.
 */
package com.obvadex.integral;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.integral.databinding.CashDialogWithdrawNotifyBindingImpl;
import com.obvadex.integral.databinding.CashDialogWithdrawSucessNotifyBindingImpl;
import com.obvadex.integral.databinding.CashGradeWithdrawBindingImpl;
import com.obvadex.integral.databinding.CashWithdrawRecordActivityBindingImpl;
import com.obvadex.integral.databinding.IntegralDialogCouponRewardBindingImpl;
import com.obvadex.integral.databinding.IntegralDialogGiftBindingImpl;
import com.obvadex.integral.databinding.IntegralDialogMarqueeBindingImpl;
import com.obvadex.integral.databinding.IntegralDialogMarqueeDrawRewardBindingImpl;
import com.obvadex.integral.databinding.IntegralDialogRewardGoldBindingImpl;
import com.obvadex.integral.databinding.IntegralDialogWithdrawNotifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_CASHDIALOGWITHDRAWNOTIFY = 1;

  private static final int LAYOUT_CASHDIALOGWITHDRAWSUCESSNOTIFY = 2;

  private static final int LAYOUT_CASHGRADEWITHDRAW = 3;

  private static final int LAYOUT_CASHWITHDRAWRECORDACTIVITY = 4;

  private static final int LAYOUT_INTEGRALDIALOGCOUPONREWARD = 5;

  private static final int LAYOUT_INTEGRALDIALOGGIFT = 6;

  private static final int LAYOUT_INTEGRALDIALOGMARQUEE = 7;

  private static final int LAYOUT_INTEGRALDIALOGMARQUEEDRAWREWARD = 8;

  private static final int LAYOUT_INTEGRALDIALOGREWARDGOLD = 9;

  private static final int LAYOUT_INTEGRALDIALOGWITHDRAWNOTIFY = 10;

  /**
   * Holds ten entries, one per local code, filled once when the class loads; the initial capacity
   * matches that count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_dialog_withdraw_notify, LAYOUT_CASHDIALOGWITHDRAWNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_dialog_withdraw_sucess_notify, LAYOUT_CASHDIALOGWITHDRAWSUCESSNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_grade_withdraw, LAYOUT_CASHGRADEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_withdraw_record_activity, LAYOUT_CASHWITHDRAWRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_coupon_reward, LAYOUT_INTEGRALDIALOGCOUPONREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_gift, LAYOUT_INTEGRALDIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_marquee, LAYOUT_INTEGRALDIALOGMARQUEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_marquee_draw_reward, LAYOUT_INTEGRALDIALOGMARQUEEDRAWREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_reward_gold, LAYOUT_INTEGRALDIALOGREWARDGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_withdraw_notify, LAYOUT_INTEGRALDIALOGWITHDRAWNOTIFY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id from another module is absent, so get yields 0, the if is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // This is checked before the switch, so a known layout whose root has no tag fails with a
      // RuntimeException rather than the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag with suffix _0. For example, cash_grade_withdraw with
      // tag layout/cash_grade_withdraw_0 gives a CashGradeWithdrawBindingImpl, while any other
      // string, including another layout's tag, throws an IllegalArgumentException naming the
      // layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_CASHDIALOGWITHDRAWNOTIFY: {
          if ("layout/cash_dialog_withdraw_notify_0".equals(tag)) {
            return new CashDialogWithdrawNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_dialog_withdraw_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHDIALOGWITHDRAWSUCESSNOTIFY: {
          if ("layout/cash_dialog_withdraw_sucess_notify_0".equals(tag)) {
            return new CashDialogWithdrawSucessNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_dialog_withdraw_sucess_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHGRADEWITHDRAW: {
          if ("layout/cash_grade_withdraw_0".equals(tag)) {
            return new CashGradeWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_grade_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHWITHDRAWRECORDACTIVITY: {
          if ("layout/cash_withdraw_record_activity_0".equals(tag)) {
            return new CashWithdrawRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_withdraw_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALDIALOGCOUPONREWARD: {
          if ("layout/integral_dialog_coupon_reward_0".equals(tag)) {
            return new IntegralDialogCouponRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_dialog_coupon_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALDIALOGGIFT: {
          if ("layout/integral_dialog_gift_0".equals(tag)) {
            return new IntegralDialogGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_dialog_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALDIALOGMARQUEE: {
          if ("layout/integral_dialog_marquee_0".equals(tag)) {
            return new IntegralDialogMarqueeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_dialog_marquee is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALDIALOGMARQUEEDRAWREWARD: {
          if ("layout/integral_dialog_marquee_draw_reward_0".equals(tag)) {
            return new IntegralDialogMarqueeDrawRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_dialog_marquee_draw_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALDIALOGREWARDGOLD: {
          if ("layout/integral_dialog_reward_gold_0".equals(tag)) {
            return new IntegralDialogRewardGoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_dialog_reward_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALDIALOGWITHDRAWNOTIFY: {
          if ("layout/integral_dialog_withdraw_notify_0".equals(tag)) {
            return new IntegralDialogWithdrawNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_dialog_withdraw_notify is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from the lookup table, since every known local code either
    // returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it is never compared with a layout name.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all layouts,
    // known or not.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same value an unknown tag gets.
      return 0;
    }
    // HashMap.get gives null for a missing key, which is turned into 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 19, so callers receive null for unknown
    // ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the mappers added below; a new list and new mapper objects are built on
    // each call.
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

  private static class InnerBrLookup {
    /**
     * Keys 0 to 19 each map to one variable name, and capacity 20 covers them exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "channel");
      sKeys.put(3, "clickProxy");
      sKeys.put(4, "force_upgrade");
      sKeys.put(5, "headImg");
      sKeys.put(6, "inviteCode");
      sKeys.put(7, "isOk");
      sKeys.put(8, "mobile");
      sKeys.put(9, "okName");
      sKeys.put(10, "openId");
      sKeys.put(11, "package_name");
      sKeys.put(12, "progress");
      sKeys.put(13, "titleName");
      sKeys.put(14, "updataBean");
      sKeys.put(15, "upgrade_info");
      sKeys.put(16, "userName");
      sKeys.put(17, "version_code");
      sKeys.put(18, "viewModel");
      sKeys.put(19, "withdrawBean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same ten tag strings that getDataBinder compares against, each mapped back to its
     * R.layout id; keep both in step when a layout is added or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/cash_dialog_withdraw_notify_0", R.layout.cash_dialog_withdraw_notify);
      sKeys.put("layout/cash_dialog_withdraw_sucess_notify_0", R.layout.cash_dialog_withdraw_sucess_notify);
      sKeys.put("layout/cash_grade_withdraw_0", R.layout.cash_grade_withdraw);
      sKeys.put("layout/cash_withdraw_record_activity_0", R.layout.cash_withdraw_record_activity);
      sKeys.put("layout/integral_dialog_coupon_reward_0", R.layout.integral_dialog_coupon_reward);
      sKeys.put("layout/integral_dialog_gift_0", R.layout.integral_dialog_gift);
      sKeys.put("layout/integral_dialog_marquee_0", R.layout.integral_dialog_marquee);
      sKeys.put("layout/integral_dialog_marquee_draw_reward_0", R.layout.integral_dialog_marquee_draw_reward);
      sKeys.put("layout/integral_dialog_reward_gold_0", R.layout.integral_dialog_reward_gold);
      sKeys.put("layout/integral_dialog_withdraw_notify_0", R.layout.integral_dialog_withdraw_notify);
    }
  }
}
