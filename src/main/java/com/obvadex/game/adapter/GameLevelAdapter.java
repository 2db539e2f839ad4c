/*
 * Lays out a list of level rows, where each adapter item is a list of level entries drawn into up
 * to ten fixed level views in the item layout. The adapter keeps one current level, hands it to
 * each view during binding and passes it along with every click, and forwards all taps through one
 * shared listener to an optional LevelViewListener.
 */
package com.obvadex.game.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.game.R;
import com.obvadex.game.bean.LevelBean;
import com.obvadex.game.widget.GameLevelView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 捞金-关卡界面adapter
 */
public class GameLevelAdapter extends BaseQuickAdapter<List<LevelBean.LevelData>, BaseViewHolder> {
    private LevelViewListener levelViewListener;
    /**
     * Starts at 1. Changing it through setCurrentLevel triggers no redraw, so the new value
     * reaches the views on their next bind, while clicks read it at tap time.
     */
    private int currentLevel = 1;

    public GameLevelAdapter(@Nullable List<List<LevelBean.LevelData>> data) {
        super(R.layout.game_item_loop_level, data);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable List<LevelBean.LevelData> bean) {
        // Slot order matches list order: entry i goes to dv_level(i+1), so entries beyond the
        // tenth are never shown.
        List<GameLevelView> levelViews = new ArrayList<>(10);
        levelViews.add(holder.getView(R.id.dv_level1));
        levelViews.add(holder.getView(R.id.dv_level2));
        levelViews.add(holder.getView(R.id.dv_level3));
        levelViews.add(holder.getView(R.id.dv_level4));
        levelViews.add(holder.getView(R.id.dv_level5));
        levelViews.add(holder.getView(R.id.dv_level6));
        levelViews.add(holder.getView(R.id.dv_level7));
        levelViews.add(holder.getView(R.id.dv_level8));
        levelViews.add(holder.getView(R.id.dv_level9));
        levelViews.add(holder.getView(R.id.dv_level10));
        // On a null or empty row nothing is touched, so a reused holder keeps whatever it showed
        // before.
        if (bean != null && bean.size() > 0) {
            for (int i = 0; i < levelViews.size(); i++) {
                GameLevelView douLevelView = levelViews.get(i);
                douLevelView.setOnClickListener(onClickView);
                // With a row of 4 entries, slots 0 to 3 show data and slots 4 to 9 are hidden.
                if (i < bean.size()) {
                    douLevelView.setVisibility(View.VISIBLE);
                    LevelBean.LevelData levelData = bean.get(i);
                    douLevelView.setCurrentLevel(currentLevel);
                    douLevelView.setLevelData(levelData);
                } else {
                    douLevelView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 修改当前等级
     *
     * @param currentLevel currentLevel
     */
    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * 设置监听
     */
    public void setLevelViewListener(LevelViewListener listener) {
        levelViewListener = listener;
    }

    private View.OnClickListener onClickView = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (levelViewListener != null) {
                // The cast holds because this listener is attached only to GameLevelView slots in
                // convert. With no listener set, taps are dropped.
                GameLevelView douLevelView = (GameLevelView) v;
                levelViewListener.onClick(douLevelView, douLevelView.getLevelData(), currentLevel);
            }
        }
    };


    /**
     * Receives a tapped level view together with its level data and the adapter's current level at
     * tap time.
     */
    public interface LevelViewListener {
        /**
         * 当前关卡点击
         */
        void onClick(GameLevelView levelView, LevelBean.LevelData levelData, int currentLevel);
    }
}
