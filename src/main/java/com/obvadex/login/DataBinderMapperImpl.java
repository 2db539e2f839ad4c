/*
 * Maps five login layouts to their binding classes and turns binding ids into names. getDataBinder
 * converts a layout resource id into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the expected layout tag before constructing the matching
 * binding. getLayoutId goes the other way, from a tag to a resource id, through
 * InnerLayoutIdLookup. collectDependencies returns the mappers of the libraries and modules used
 * here, so layouts this class does not know can be resolved elsewhere.
 */
package com.obvadex.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.login.databinding.LoginActivityBindingImpl;
import com.obvadex.login.databinding.LoginBindPhoneActivityBindingImpl;
import com.obvadex.login.databinding.LoginDialogBindWxFailBindingImpl;
import com.obvadex.login.databinding.LoginMobileActivityBindingImpl;
import com.obvadex.login.databinding.LoginWeChatActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LOGINACTIVITY = 1;

  private static final int LAYOUT_LOGINBINDPHONEACTIVITY = 2;

  private static final int LAYOUT_LOGINDIALOGBINDWXFAIL = 3;

  private static final int LAYOUT_LOGINMOBILEACTIVITY = 4;

  private static final int LAYOUT_LOGINWECHATACTIVITY = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the internal codes start at 1 and a lookup
   * result of 0 means the layout is not one of these five.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_bind_phone_activity, LAYOUT_LOGINBINDPHONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dialog_bind_wx_fail, LAYOUT_LOGINDIALOGBINDWXFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_mobile_activity, LAYOUT_LOGINMOBILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_we_chat_activity, LAYOUT_LOGINWECHATACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module skips the switch and reaches return null, leaving it to a
    // different mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag is what identifies which layout the view came from. Without a tag the view
      // cannot be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITY: {
          // Only the exact _0 tag is accepted. For example, a root tagged
          // "layout/login_activity_1" under this layout id throws instead of getting a binding
          // built for a different view tree.
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINBINDPHONEACTIVITY: {
          if ("layout/login_bind_phone_activity_0".equals(tag)) {
            return new LoginBindPhoneActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_bind_phone_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINDIALOGBINDWXFAIL: {
          if ("layout/login_dialog_bind_wx_fail_0".equals(tag)) {
            return new LoginDialogBindWxFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog_bind_wx_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINMOBILEACTIVITY: {
          if ("layout/login_mobile_activity_0".equals(tag)) {
            return new LoginMobileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_mobile_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWECHATACTIVITY: {
          if ("layout/login_we_chat_activity_0".equals(tag)) {
            return new LoginWeChatActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_we_chat_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty root arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is read, and only to check that it exists. Every path through this
    // method, known layout or not, ends in null.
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
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The HashMap returns null for a tag it does not hold, and that null becomes 0 here instead of
    // being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 16 return null, since SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below. Their order is the order of the returned
    // list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 17 names, ids 0 to 16, in alphabetical order. This is a separate, smaller numbering
     * than the BR class in this package.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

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
      sKeys.put(9, "openId");
      sKeys.put(10, "package_name");
      sKeys.put(11, "progress");
      sKeys.put(12, "updataBean");
      sKeys.put(13, "upgrade_info");
      sKeys.put(14, "userName");
      sKeys.put(15, "version_code");
      sKeys.put(16, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings getDataBinder compares against, so changing a tag means
     * updating both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/login_bind_phone_activity_0", R.layout.login_bind_phone_activity);
      sKeys.put("layout/login_dialog_bind_wx_fail_0", R.layout.login_dialog_bind_wx_fail);
      sKeys.put("layout/login_mobile_activity_0", R.layout.login_mobile_activity);
      sKeys.put("layout/login_we_chat_activity_0", R.layout.login_we_chat_activity);
    }
  }
}
