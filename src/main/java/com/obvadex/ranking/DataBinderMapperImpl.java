/*
 * Maps this module's five ranking layouts to their generated binding classes and back.
 * getDataBinder turns a layout resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the matching binding.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString turns a
 * property id into its name. collectDependencies returns the mappers of other modules, so layouts
 * not listed here can be resolved by them.
 */
package com.obvadex.ranking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.ranking.databinding.RankingItemLayoutBindingImpl;
import com.obvadex.ranking.databinding.RankingListBindingImpl;
import com.obvadex.ranking.databinding.RankingRedDialogBindingImpl;
import com.obvadex.ranking.databinding.RankingRuleDialogBindingImpl;
import com.obvadex.ranking.databinding.RankingYesterdayDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_RANKINGITEMLAYOUT = 1;

  private static final int LAYOUT_RANKINGLIST = 2;

  private static final int LAYOUT_RANKINGREDDIALOG = 3;

  private static final int LAYOUT_RANKINGRULEDIALOG = 4;

  private static final int LAYOUT_RANKINGYESTERDAYDIALOG = 5;

  /**
   * Keyed by R.layout id. SparseIntArray.get returns 0 for a missing key, which is why the local
   * codes start at 1: a result of 0 means the layout is not one of these five.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_item_layout, LAYOUT_RANKINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_list, LAYOUT_RANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_red_dialog, LAYOUT_RANKINGREDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_rule_dialog, LAYOUT_RANKINGRULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_yesterday_dialog, LAYOUT_RANKINGYESTERDAYDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.ranking_list yields 2 and is handled by the LAYOUT_RANKINGLIST case,
    // while a layout from another module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag cannot be matched to a variant, so it fails at once
      // rather than producing a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RANKINGITEMLAYOUT: {
          // Only the _0 variant of each layout is accepted; any other tag on a known layout is
          // rejected, with the received value in the message.
          if("layout/ranking_item_layout_0".equals(tag)) {
            return new RankingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGLIST: {
          if("layout/ranking_list_0".equals(tag)) {
            return new RankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGREDDIALOG: {
          if("layout/ranking_red_dialog_0".equals(tag)) {
            return new RankingRedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_red_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGRULEDIALOG: {
          if("layout/ranking_rule_dialog_0".equals(tag)) {
            return new RankingRuleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_rule_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGYESTERDAYDIALOG: {
          if("layout/ranking_yesterday_dialog_0".equals(tag)) {
            return new RankingYesterdayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_yesterday_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this method checks only that the first view carries a tag and then
    // returns null, since no case here builds a binding from several root views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as layout/ranking_rule_dialog_0 returns
   * R.layout.ranking_rule_dialog, and a null or unlisted tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id missing from InnerBrLookup, so callers receive null for
    // unknown ids; for example, 12 returns rankBean.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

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
      sKeys.put(12, "rankBean");
      sKeys.put(13, "rankingBean");
      sKeys.put(14, "titleName");
      sKeys.put(15, "updataBean");
      sKeys.put(16, "upgrade_info");
      sKeys.put(17, "userName");
      sKeys.put(18, "version_code");
      sKeys.put(19, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/ranking_item_layout_0", com.obvadex.ranking.R.layout.ranking_item_layout);
      sKeys.put("layout/ranking_list_0", com.obvadex.ranking.R.layout.ranking_list);
      sKeys.put("layout/ranking_red_dialog_0", com.obvadex.ranking.R.layout.ranking_red_dialog);
      sKeys.put("layout/ranking_rule_dialog_0", com.obvadex.ranking.R.layout.ranking_rule_dialog);
      sKeys.put("layout/ranking_yesterday_dialog_0", com.obvadex.ranking.R.layout.ranking_yesterday_dialog);
    }
  }
}
