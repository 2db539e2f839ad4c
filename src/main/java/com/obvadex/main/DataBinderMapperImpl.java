/*
 * Turns this module's layout resource ids and root-view tags into the generated binding class for
 * each of its five layouts, and gives the data-binding framework the mappers of the modules it
 * depends on. A layout id is first mapped to a small local constant, then the view's tag is
 * checked against the expected string before the binding is built. getLayoutId runs the other way,
 * from tag to layout id, and convertBrIdToString turns a property id into its name. A layout not
 * listed here gives null, but a listed layout whose view has a missing or wrong tag throws.
 */
package com.obvadex.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.databinding.MainActivityMainBindingImpl;
import com.obvadex.main.databinding.MainActivityReceiveAwardsBindingImpl;
import com.obvadex.main.databinding.MainActivitySplashBindingImpl;
import com.obvadex.main.databinding.MainDialogPeopleGuideBindingImpl;
import com.obvadex.main.databinding.MainGuideActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because 0 is what the lookup returns for a layout it does not hold.
   */
  private static final int LAYOUT_MAINACTIVITYMAIN = 1;

  private static final int LAYOUT_MAINACTIVITYRECEIVEAWARDS = 2;

  private static final int LAYOUT_MAINACTIVITYSPLASH = 3;

  private static final int LAYOUT_MAINDIALOGPEOPLEGUIDE = 4;

  private static final int LAYOUT_MAINGUIDEACTIVITY = 5;

  /**
   * Maps R.layout ids, which are arbitrary resource numbers, to the local constants 1 to 5 used by
   * the switch below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_receive_awards, LAYOUT_MAINACTIVITYRECEIVEAWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_splash, LAYOUT_MAINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_people_guide, LAYOUT_MAINDIALOGPEOPLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_guide_activity, LAYOUT_MAINGUIDEACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table this is 0, so the block is skipped and null is returned at
    // the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITYMAIN: {
          // The tag must match exactly; for example main_activity_splash with tag
          // layout/main_activity_splash_0 builds MainActivitySplashBindingImpl, while any other
          // non-null tag throws IllegalArgumentException.
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYRECEIVEAWARDS: {
          if ("layout/main_activity_receive_awards_0".equals(tag)) {
            return new MainActivityReceiveAwardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_receive_awards is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSPLASH: {
          if ("layout/main_activity_splash_0".equals(tag)) {
            return new MainActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGPEOPLEGUIDE: {
          if ("layout/main_dialog_people_guide_0".equals(tag)) {
            return new MainDialogPeopleGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_people_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINGUIDEACTIVITY: {
          if ("layout/main_guide_activity_0".equals(tag)) {
            return new MainGuideActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_guide_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles layouts inflated as several root views; the first view's tag is still checked, but the
   * switch has no cases, so a listed layout with a tagged first view returns null.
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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: layout/main_guide_activity_0 gives
   * R.layout.main_guide_activity, and a null or unlisted tag gives 0.
   */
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
    // SparseArray.get returns null for an id with no entry, so ids 22 and above come back null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of seven other modules and libraries so layouts and property ids defined
   * there can be resolved too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.integral.DataBinderMapperImpl());
    result.add(new com.obvadex.login.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Property ids known to this mapper, numbered 0 to 21 in alphabetical order; they are a
     * separate numbering from the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "bonusBean");
      sKeys.put(3, "channel");
      sKeys.put(4, "clickProxy");
      sKeys.put(5, "force_upgrade");
      sKeys.put(6, "headImg");
      sKeys.put(7, "inviteCode");
      sKeys.put(8, "isOk");
      sKeys.put(9, "mobile");
      sKeys.put(10, "money");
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
      sKeys.put(21, "withdrawBean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in getDataBinder, so renaming a layout means updating
     * both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/main_activity_main_0", com.obvadex.main.R.layout.main_activity_main);
      sKeys.put("layout/main_activity_receive_awards_0", com.obvadex.main.R.layout.main_activity_receive_awards);
      sKeys.put("layout/main_activity_splash_0", com.obvadex.main.R.layout.main_activity_splash);
      sKeys.put("layout/main_dialog_people_guide_0", com.obvadex.main.R.layout.main_dialog_people_guide);
      sKeys.put("layout/main_guide_activity_0", com.obvadex.main.R.layout.main_guide_activity);
    }
  }
}
