/*
 * Maps this module's two binding layouts to their generated binding classes and back.
 * getDataBinder turns a layout resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the view's tag and builds the matching binding. getLayoutId goes from a tag string to a
 * layout id, and convertBrIdToString goes from a local property id to its name. Layouts and ids it
 * does not know yield null or 0.
 */
package com.obvadex.sign;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.sign.databinding.SignDialogLayoutBindingImpl;
import com.obvadex.sign.databinding.SignItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_SIGNDIALOGLAYOUT = 1;

  private static final int LAYOUT_SIGNITEMLAYOUT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_dialog_layout, LAYOUT_SIGNDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_item_layout, LAYOUT_SIGNITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the view passed in is checked. A missing tag on a known layout throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SIGNDIALOGLAYOUT: {
          // The tag must equal the layout name with the _0 suffix. Any other tag on a view of this
          // layout throws IllegalArgumentException.
          if("layout/sign_dialog_layout_0".equals(tag)) {
            return new SignDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNITEMLAYOUT: {
          if("layout/sign_item_layout_0".equals(tag)) {
            return new SignItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from the lookup, such as R.layout ids of other modules, for
    // which get yields 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has a case here, so after the tag check on views[0] this returns null for
    // every input. It throws only when a known layout's first view lacks a tag.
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
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, the same value the lookup uses for not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 through 18.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, each a new instance on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Local property ids count only the 19 names this mapper knows, in the same character order,
     * so apk_url is 1 here but 2 in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "channel");
      sKeys.put(3, "clickProxy");
      sKeys.put(4, "force_upgrade");
      sKeys.put(5, "headImg");
      sKeys.put(6, "inviteCode");
      sKeys.put(7, "mobile");
      sKeys.put(8, "openId");
      sKeys.put(9, "package_name");
      sKeys.put(10, "progress");
      sKeys.put(11, "signBean");
      sKeys.put(12, "signItemBean");
      sKeys.put(13, "updataBean");
      sKeys.put(14, "upgrade_info");
      sKeys.put(15, "userName");
      sKeys.put(16, "version_code");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverses the tag checks in getDataBinder: each expected tag string maps back to its R.layout
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/sign_dialog_layout_0", R.layout.sign_dialog_layout);
      sKeys.put("layout/sign_item_layout_0", R.layout.sign_item_layout);
    }
  }
}
