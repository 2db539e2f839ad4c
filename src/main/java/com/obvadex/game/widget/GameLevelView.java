/*
 * Draws one level node: a number on a background that marks it passed, current or locked, plus an
 * optional reward icon. setCurrentLevel must come before setLevelData, because setLevelData
 * compares against currentLevel once and a later setCurrentLevel does not redraw.
 */
package com.obvadex.game.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.game.R;
import com.obvadex.game.bean.LevelBean;

public class GameLevelView extends FrameLayout {
    private TextView tvLevel;
    private ImageView ivReward;
    LevelBean.LevelData levelData;
    /**
     * Defaults to 1, so a node bound before setCurrentLevel is compared with level 1.
     */
    private int currentLevel = 1;

    public GameLevelView(@NonNull Context context) {
        this(context, null);
    }

    public GameLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.game_view_level, this);
        tvLevel = findViewById(R.id.tv_level);
        ivReward = findViewById(R.id.iv_reward);
    }

    public void setRewardImageResource(int resId) {
        ivReward.setImageResource(resId);
    }

    public void setLevel(int level) {
        tvLevel.setText(String.valueOf(level));
    }


    /**
     * 设置关卡的背景
     *
     * @param resId
     */
    public void setLevelBackground(int resId) {
        tvLevel.setBackgroundResource(resId);
    }

    public void setLevel(String level) {
        tvLevel.setText(level);
    }

    public void setRewardVisible(boolean show) {
        ivReward.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * 设置当前的关卡
     *
     * @param currentLevel
     */
    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * 设置当前关卡数据
     *
     * @param levelData
     */
    public void setLevelData(LevelBean.LevelData levelData) {
        this.levelData = levelData;
        // Null is stored and returned by getLevelData, but it leaves the view as it was.
        if (levelData == null) {
            return;
        }
        setLevel(levelData.levelId);
        // Shown for a box or a cash-out level. When neither of the two image branches below
        // applies, the image keeps whatever resource it already had.
        setRewardVisible(levelData.isBox == 1 || levelData.isCashOut == 1);
        if (levelData.boxType == 1) {
            setRewardImageResource(R.mipmap.game_icon_level_treasure);
        }
        // Set after the treasure icon, so a level that is both a type 1 box and a cash-out shows
        // the withdraw icon.
        if (levelData.isCashOut == 1) {
            setRewardImageResource(R.mipmap.game_icon_level_withdraw);
        }
        /*判断当前关卡是否通过,通过就切换 通过的背景*/
        if (levelData.levelId < currentLevel) {
            setLevelBackground(R.mipmap.game_icon_level_pass);
        } else {
            setLevelBackground(R.mipmap.game_icon_level_unlock);
        }
        tvLevel.setTextColor(levelData.levelId < currentLevel ? Color.parseColor("#C46320") : Color.WHITE);
        if (levelData.levelId == currentLevel) {
            setLevelBackground(R.mipmap.game_icon_level_current);
        }
    }


    /**
     * 获取关卡信息
     *
     * @return
     */
    public LevelBean.LevelData getLevelData() {
        return levelData;
    }
}
