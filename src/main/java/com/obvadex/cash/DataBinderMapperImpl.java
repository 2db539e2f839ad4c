/*
 * Maps this module's eight layouts to their binding classes for the data binding library. A layout
 * resource id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then the
 * root view's tag is compared with an exact expected string before the matching binding is built.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString turns a
 * property id into its name. collectDependencies lists the mappers of other packages, whose
 * layouts this one does not handle.
 */
package com.obvadex.cash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.cash.databinding.ActivityCashRecordBindingImpl;
import com.obvadex.cash.databinding.ActivityExchangeCashBindingImpl;
import com.obvadex.cash.databinding.ActivityQuickCashBindingImpl;
import com.obvadex.cash.databinding.CashDialogWithdrawBindingImpl;
import com.obvadex.cash.databinding.CashDialogWithdrawInviteBindingImpl;
import com.obvadex.cash.databinding.CashDialogWithdrawTwoBindingImpl;
import com.obvadex.cash.databinding.CashQuickItemLayoutBindingImpl;
import com.obvadex.cash.databinding.CashRecordItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for a layout that is not in this module.
   */
  private static final int LAYOUT_ACTIVITYCASHRECORD = 1;

  private static final int LAYOUT_ACTIVITYEXCHANGECASH = 2;

  private static final int LAYOUT_ACTIVITYQUICKCASH = 3;

  private static final int LAYOUT_CASHDIALOGWITHDRAW = 4;

  private static final int LAYOUT_CASHDIALOGWITHDRAWINVITE = 5;

  private static final int LAYOUT_CASHDIALOGWITHDRAWTWO = 6;

  private static final int LAYOUT_CASHQUICKITEMLAYOUT = 7;

  private static final int LAYOUT_CASHRECORDITEM = 8;

  /**
   * Capacity 8 matches the eight entries put in below; the array is filled once in the static
   * block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_record, LAYOUT_ACTIVITYCASHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_cash, LAYOUT_ACTIVITYEXCHANGECASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_cash, LAYOUT_ACTIVITYQUICKCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_dialog_withdraw, LAYOUT_CASHDIALOGWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_dialog_withdraw_invite, LAYOUT_CASHDIALOGWITHDRAWINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_dialog_withdraw_two, LAYOUT_CASHDIALOGWITHDRAWTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_quick_item_layout, LAYOUT_CASHQUICKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_record_item, LAYOUT_CASHRECORDITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that was never put in the table yields 0, the check fails, and the
    // method falls through to return null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is treated as an error rather than a miss, so it
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCASHRECORD: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the IllegalArgumentException rather than causing a ClassCastException.
          if ("layout/activity_cash_record_0".equals(tag)) {
            return new ActivityCashRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGECASH: {
          if ("layout/activity_exchange_cash_0".equals(tag)) {
            return new ActivityExchangeCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKCASH: {
          if ("layout/activity_quick_cash_0".equals(tag)) {
            return new ActivityQuickCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHDIALOGWITHDRAW: {
          if ("layout/cash_dialog_withdraw_0".equals(tag)) {
            return new CashDialogWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_dialog_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHDIALOGWITHDRAWINVITE: {
          if ("layout/cash_dialog_withdraw_invite_0".equals(tag)) {
            return new CashDialogWithdrawInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_dialog_withdraw_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHDIALOGWITHDRAWTWO: {
          if ("layout/cash_dialog_withdraw_two_0".equals(tag)) {
            return new CashDialogWithdrawTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_dialog_withdraw_two is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHQUICKITEMLAYOUT: {
          if ("layout/cash_quick_item_layout_0".equals(tag)) {
            return new CashQuickItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_quick_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHRECORDITEM: {
          if ("layout/cash_record_item_0".equals(tag)) {
            return new CashRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_record_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table; every known id either returns a binding
    // or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise fail on
    // the index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it throws only when that tag is missing for a
      // layout in the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for all layouts,
    // including this module's.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so a caller cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/cash_record_item_0" returns R.layout.cash_record_item; any other string
    // finds no entry and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 26, so an unknown property id comes
    // back as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added; each call builds new instances rather than
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its static block runs only on first access, so the name table is built the
   * first time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // The table holds 27 names keyed 0 to 26 without gaps; for example, key 20 maps to "title"
      // and key 26 to "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "balanceBean");
      sKeys.put(3, "cashStateBean");
      sKeys.put(4, "channel");
      sKeys.put(5, "clickProxy");
      sKeys.put(6, "force_upgrade");
      sKeys.put(7, "headImg");
      sKeys.put(8, "inviteCode");
      sKeys.put(9, "isShowCashView");
      sKeys.put(10, "itemBean");
      sKeys.put(11, "mobile");
      sKeys.put(12, "okHint");
      sKeys.put(13, "openId");
      sKeys.put(14, "package_name");
      sKeys.put(15, "progress");
      sKeys.put(16, "progressStr");
      sKeys.put(17, "progressText");
      sKeys.put(18, "recordBean");
      sKeys.put(19, "stateBean");
      sKeys.put(20, "title");
      sKeys.put(21, "total");
      sKeys.put(22, "updataBean");
      sKeys.put(23, "upgrade_info");
      sKeys.put(24, "userName");
      sKeys.put(25, "version_code");
      sKeys.put(26, "viewModel");
    }
  }

  /**
   * Initialized on first use by getLayoutId; its keys are the same tag strings getDataBinder
   * checks, so a changed tag must be updated in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_cash_record_0", com.obvadex.cash.R.layout.activity_cash_record);
      sKeys.put("layout/activity_exchange_cash_0", com.obvadex.cash.R.layout.activity_exchange_cash);
      sKeys.put("layout/activity_quick_cash_0", com.obvadex.cash.R.layout.activity_quick_cash);
      sKeys.put("layout/cash_dialog_withdraw_0", com.obvadex.cash.R.layout.cash_dialog_withdraw);
      sKeys.put("layout/cash_dialog_withdraw_invite_0", com.obvadex.cash.R.layout.cash_dialog_withdraw_invite);
      sKeys.put("layout/cash_dialog_withdraw_two_0", com.obvadex.cash.R.layout.cash_dialog_withdraw_two);
      sKeys.put("layout/cash_quick_item_layout_0", com.obvadex.cash.R.layout.cash_quick_item_layout);
      sKeys.put("layout/cash_record_item_0", com.obvadex.cash.R.layout.cash_record_item);
    }
  }
}
