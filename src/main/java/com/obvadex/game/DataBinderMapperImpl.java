/*
 * Turns inflated views of this module's nine layouts into their generated binding classes, and
 * translates between layout tags, layout resource ids and variable ids. A resource id is first
 * reduced to a local code from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then
 * match the expected string before the matching BindingImpl is built. getLayoutId goes the other
 * way, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. collectDependencies lists the mappers of the libraries this module builds on.
 */
package com.obvadex.game;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.game.databinding.GameActivityBindingImpl;
import com.obvadex.game.databinding.GameDialogCongratulationObtainBindingImpl;
import com.obvadex.game.databinding.GameDialogLuckyTreasureBindingImpl;
import com.obvadex.game.databinding.GameDialogPassFailBindingImpl;
import com.obvadex.game.databinding.GameDialogPassSuccessBindingImpl;
import com.obvadex.game.databinding.GameDialogSweetHintBindingImpl;
import com.obvadex.game.databinding.GameDialogUnityOpenRedPacketBindingImpl;
import com.obvadex.game.databinding.GameDialogWithdrawNotifyBindingImpl;
import com.obvadex.game.databinding.GameFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
     * mean the layout is not one of these nine.
     */
    private static final int LAYOUT_GAMEACTIVITY = 1;
    
    private static final int LAYOUT_GAMEDIALOGCONGRATULATIONOBTAIN = 2;
    
    private static final int LAYOUT_GAMEDIALOGLUCKYTREASURE = 3;
    
    private static final int LAYOUT_GAMEDIALOGPASSFAIL = 4;
    
    private static final int LAYOUT_GAMEDIALOGPASSSUCCESS = 5;
    
    private static final int LAYOUT_GAMEDIALOGSWEETHINT = 6;
    
    private static final int LAYOUT_GAMEDIALOGUNITYOPENREDPACKET = 7;
    
    private static final int LAYOUT_GAMEDIALOGWITHDRAWNOTIFY = 8;
    
    private static final int LAYOUT_GAMEFRAGMENT = 9;
    
    /**
     * Sized for the nine entries the static block puts in; SparseIntArray would still grow if more
     * were added.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);
    
    static {
        // Each put maps a resource id to its local code, so R.layout.game_fragment becomes 9 and
        // selects the last switch case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.game.R.layout.game_activity, LAYOUT_GAMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.game.R.layout.game_dialog_congratulation_obtain, LAYOUT_GAMEDIALOGCONGRATULATIONOBTAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.game.R.layout.game_dialog_lucky_treasure, LAYOUT_GAMEDIALOGLUCKYTREASURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.game.R.layout.game_dialog_pass_fail, LAYOUT_GAMEDIALOGPASSFAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.game.R.layout.game_dialog_pass_success, LAYOUT_GAMEDIALOGPASSSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.game.R.layout.game_dialog_sweet_hint, LAYOUT_GAMEDIALOGSWEETHINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.game.R.layout.game_dialog_unity_open_red_packet, LAYOUT_GAMEDIALOGUNITYOPENREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.game.R.layout.game_dialog_withdraw_notify, LAYOUT_GAMEDIALOGWITHDRAWNOTIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.game.R.layout.game_fragment, LAYOUT_GAMEFRAGMENT);
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // A layout from another module gives 0 here and drops straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of these nine, so views of
            // other layouts are never checked for a tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A view of a known layout with no tag cannot be matched to a binding, so this
                // throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_GAMEACTIVITY: {
                    // The tag must equal this exact string, so a game_activity view tagged
                    // anything else throws an IllegalArgumentException that shows the tag it got,
                    // instead of falling back to null.
                    if ("layout/game_activity_0".equals(tag)) {
                        return new GameActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_GAMEDIALOGCONGRATULATIONOBTAIN: {
                    if ("layout/game_dialog_congratulation_obtain_0".equals(tag)) {
                        return new GameDialogCongratulationObtainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_dialog_congratulation_obtain is invalid. Received: " + tag);
                }
                case  LAYOUT_GAMEDIALOGLUCKYTREASURE: {
                    if ("layout/game_dialog_lucky_treasure_0".equals(tag)) {
                        return new GameDialogLuckyTreasureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_dialog_lucky_treasure is invalid. Received: " + tag);
                }
                case  LAYOUT_GAMEDIALOGPASSFAIL: {
                    if ("layout/game_dialog_pass_fail_0".equals(tag)) {
                        return new GameDialogPassFailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_dialog_pass_fail is invalid. Received: " + tag);
                }
                case  LAYOUT_GAMEDIALOGPASSSUCCESS: {
                    if ("layout/game_dialog_pass_success_0".equals(tag)) {
                        return new GameDialogPassSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_dialog_pass_success is invalid. Received: " + tag);
                }
                case  LAYOUT_GAMEDIALOGSWEETHINT: {
                    if ("layout/game_dialog_sweet_hint_0".equals(tag)) {
                        return new GameDialogSweetHintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_dialog_sweet_hint is invalid. Received: " + tag);
                }
                case  LAYOUT_GAMEDIALOGUNITYOPENREDPACKET: {
                    if ("layout/game_dialog_unity_open_red_packet_0".equals(tag)) {
                        return new GameDialogUnityOpenRedPacketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_dialog_unity_open_red_packet is invalid. Received: " + tag);
                }
                case  LAYOUT_GAMEDIALOGWITHDRAWNOTIFY: {
                    if ("layout/game_dialog_withdraw_notify_0".equals(tag)) {
                        return new GameDialogWithdrawNotifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_dialog_withdraw_notify is invalid. Received: " + tag);
                }
                case  LAYOUT_GAMEFRAGMENT: {
                    if ("layout/game_fragment_0".equals(tag)) {
                        return new GameFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for resource ids absent from the lookup, since every known case either
        // returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before the lookup, which also keeps views[0] from
        // being read out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a missing one throws just as in the
            // single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // With no cases here, a layout found in the lookup whose first view has a tag still
            // ends at the null below.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unknown tag, so callers get one
        // not-found result.
        if(tag == null) {
            return 0;
        }
        // For example, "layout/game_fragment_0" yields R.layout.game_fragment, while any tag
        // outside the nine keys gets null from the map and 0 from this method; null is tested
        // before unboxing, so no NullPointerException arises.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids it lacks, so 20 gives "vm" but 22 or above gives
        // null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, holding one mapper per dependency library, seven in
        // all, which matches the initial capacity.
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

    /**
     * Kept in a nested class so the table is filled on first use of convertBrIdToString rather
     * than when the outer class loads; its numbering is independent of the BR constants in this
     * package.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(22);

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
            sKeys.put(16, "userAccount");
            sKeys.put(17, "userName");
            sKeys.put(18, "version_code");
            sKeys.put(19, "viewModel");
            sKeys.put(20, "vm");
            sKeys.put(21, "withdrawBean");
        }
    }

    /**
     * Its keys are the same tag strings getDataBinder compares against, so getLayoutId and
     * getDataBinder agree on which tags are valid; like InnerBrLookup, it is filled on first
     * access.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/game_activity_0", com.obvadex.game.R.layout.game_activity);
            sKeys.put("layout/game_dialog_congratulation_obtain_0", com.obvadex.game.R.layout.game_dialog_congratulation_obtain);
            sKeys.put("layout/game_dialog_lucky_treasure_0", com.obvadex.game.R.layout.game_dialog_lucky_treasure);
            sKeys.put("layout/game_dialog_pass_fail_0", com.obvadex.game.R.layout.game_dialog_pass_fail);
            sKeys.put("layout/game_dialog_pass_success_0", com.obvadex.game.R.layout.game_dialog_pass_success);
            sKeys.put("layout/game_dialog_sweet_hint_0", com.obvadex.game.R.layout.game_dialog_sweet_hint);
            sKeys.put("layout/game_dialog_unity_open_red_packet_0", com.obvadex.game.R.layout.game_dialog_unity_open_red_packet);
            sKeys.put("layout/game_dialog_withdraw_notify_0", com.obvadex.game.R.layout.game_dialog_withdraw_notify);
            sKeys.put("layout/game_fragment_0", com.obvadex.game.R.layout.game_fragment);
        }
    }
}
