/*
 * Turns this module's layout resource ids and root-view tags into binding objects for three
 * layouts. getDataBinder first maps the resource id to a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building the matching binding
 * class, and returns null for layouts not registered here. getLayoutId goes the other way, from a
 * tag string to a resource id, and convertBrIdToString turns a bindable property number into its
 * name. collectDependencies returns the mappers of eight other modules and libraries this one
 * depends on.
 */
package com.obvadex.coupon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.coupon.databinding.CouponActLayoutBindingImpl;
import com.obvadex.coupon.databinding.CouponActivityBindingImpl;
import com.obvadex.coupon.databinding.CouponFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 3 so that 0 stays free as the value SparseIntArray.get returns for a
   * missing key.
   */
  private static final int LAYOUT_COUPONACTLAYOUT = 1;

  private static final int LAYOUT_COUPONACTIVITY = 2;

  private static final int LAYOUT_COUPONFRAGMENT = 3;

  /**
   * Keyed by layout resource id, with capacity 3 for the three entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.coupon.R.layout.coupon_act_layout, LAYOUT_COUPONACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.coupon.R.layout.coupon_activity, LAYOUT_COUPONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.coupon.R.layout.coupon_fragment, LAYOUT_COUPONFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not registered here reads as 0, so the whole block is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout variant; a view inflated without one cannot be matched and
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COUPONACTLAYOUT: {
          // Only the "_0" variant tag is accepted; any other tag for this layout raises
          // IllegalArgumentException rather than falling through to null.
          if ("layout/coupon_act_layout_0".equals(tag)) {
            return new CouponActLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_act_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONACTIVITY: {
          if ("layout/coupon_activity_0".equals(tag)) {
            return new CouponActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONFRAGMENT: {
          if ("layout/coupon_fragment_0".equals(tag)) {
            return new CouponFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; for a registered layout this only checks that the first
    // view has a tag, then still falls through to null.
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
    // Both a null tag and a tag absent from the map give 0, e.g. "layout/other_0" returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 22 give null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.dialog.DataBinderMapperImpl());
    result.add(new com.obvadex.integral.DataBinderMapperImpl());
    result.add(new com.obvadex.login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for property ids 0 to 22; id 0 is "_all", the id the binding classes compare
   * against for a change to the whole object.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "bean");
      sKeys.put(3, "channel");
      sKeys.put(4, "clickProxy");
      sKeys.put(5, "couponBean");
      sKeys.put(6, "force_upgrade");
      sKeys.put(7, "headImg");
      sKeys.put(8, "inviteCode");
      sKeys.put(9, "isOk");
      sKeys.put(10, "mobile");
      sKeys.put(11, "okName");
      sKeys.put(12, "openId");
      sKeys.put(13, "package_name");
      sKeys.put(14, "progress");
      sKeys.put(15, "titleName");
      sKeys.put(16, "updataBean");
      sKeys.put(17, "upgrade_info");
      sKeys.put(18, "userName");
      sKeys.put(19, "version_code");
      sKeys.put(20, "viewModel");
      sKeys.put(21, "vm");
      sKeys.put(22, "withdrawBean");
    }
  }

  /**
   * The map sits in a nested class, so it is built only when getLayoutId first reads it, under
   * Java's class-initialisation rules.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/coupon_act_layout_0", com.obvadex.coupon.R.layout.coupon_act_layout);
      sKeys.put("layout/coupon_activity_0", com.obvadex.coupon.R.layout.coupon_activity);
      sKeys.put("layout/coupon_fragment_0", com.obvadex.coupon.R.layout.coupon_fragment);
    }
  }
}
