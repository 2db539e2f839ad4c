/*
 * Maps the four dialog layouts of this module to their binding classes for Android data binding,
 * in both directions. getDataBinder turns an R.layout id into a local index 1–4 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching BindingImpl. getLayoutId does the reverse, from tag to R.layout
 * id, through InnerLayoutIdLookup. convertBrIdToString resolves binding variable ids through
 * InnerBrLookup. collectDependencies lists the mappers of the libraries this module builds on.
 */
package com.obvadex.dialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dialog.databinding.CommonDialogRewardGoldBindingImpl;
import com.obvadex.dialog.databinding.CommonDoubleDialogBindingImpl;
import com.obvadex.dialog.databinding.CommonRedDialogLayoutBindingImpl;
import com.obvadex.dialog.databinding.CommonRedShieldLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_COMMONDIALOGREWARDGOLD = 1;

  private static final int LAYOUT_COMMONDOUBLEDIALOG = 2;

  private static final int LAYOUT_COMMONREDDIALOGLAYOUT = 3;

  private static final int LAYOUT_COMMONREDSHIELDLAYOUT = 4;

  /**
   * Keys are R.layout ids and values are the local indices; it is filled once in the static block
   * below, sized for its four entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_reward_gold, LAYOUT_COMMONDIALOGREWARDGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_double_dialog, LAYOUT_COMMONDOUBLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_red_dialog_layout, LAYOUT_COMMONREDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_red_shield_layout, LAYOUT_COMMONREDSHIELDLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.common_double_dialog gives 2, which selects CommonDoubleDialogBindingImpl;
    // any layout id not put above gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The binding is chosen by the root view's tag, so a view that was inflated without one
      // cannot be matched and fails fast here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGREWARDGOLD: {
          // Only this exact tag is accepted; any other tag on a view inflated from this layout
          // reaches the IllegalArgumentException below.
          if("layout/common_dialog_reward_gold_0".equals(tag)) {
            return new CommonDialogRewardGoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_reward_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDOUBLEDIALOG: {
          if("layout/common_double_dialog_0".equals(tag)) {
            return new CommonDoubleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_double_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREDDIALOGLAYOUT: {
          if("layout/common_red_dialog_layout_0".equals(tag)) {
            return new CommonRedDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_red_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREDSHIELDLAYOUT: {
          if("layout/common_red_shield_layout_0".equals(tag)) {
            return new CommonRedShieldLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_red_shield_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known layout, this multi-root overload only checks that the first view has a tag and
    // then still returns null, so none of the four layouts gets a binding here. Null or empty
    // input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/common_red_shield_layout_0" yields R.layout.common_red_shield_layout. A
    // null tag or a tag not in the table yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id outside 0–16, and that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call creates five new mapper instances, one per dependency; the initial capacity
    // matches the five adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class: its table is built on the first access to sKeys, not when the outer
   * class is loaded.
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
   * The keys are the same tag strings that getDataBinder accepts, so the two lookups stay in step
   * when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/common_dialog_reward_gold_0", R.layout.common_dialog_reward_gold);
      sKeys.put("layout/common_double_dialog_0", R.layout.common_double_dialog);
      sKeys.put("layout/common_red_dialog_layout_0", R.layout.common_red_dialog_layout);
      sKeys.put("layout/common_red_shield_layout_0", R.layout.common_red_shield_layout);
    }
  }
}
