package com.belvalix.packet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvalix.packet.databinding.ActivityWifiRedpackageBindingImpl;
import com.belvalix.packet.databinding.RedPacketItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWIFIREDPACKAGE = 1;

  private static final int LAYOUT_REDPACKETITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_redpackage, LAYOUT_ACTIVITYWIFIREDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_packet_item, LAYOUT_REDPACKETITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWIFIREDPACKAGE: {
          if ("layout/activity_wifi_redpackage_0".equals(tag)) {
            return new ActivityWifiRedpackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_redpackage is invalid. Received: " + tag);
        }
        case  LAYOUT_REDPACKETITEM: {
          if ("layout/red_packet_item_0".equals(tag)) {
            return new RedPacketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_packet_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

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
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(20, "isOpen");
      sKeys.put(22, "isVoluntarily");
      sKeys.put(42, "redNumb");
      sKeys.put(43, "redPacketBean");
      sKeys.put(52, "sum");
      sKeys.put(64, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_wifi_redpackage_0", R.layout.activity_wifi_redpackage);
      sKeys.put("layout/red_packet_item_0", R.layout.red_packet_item);
    }
  }
}
