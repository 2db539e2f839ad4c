/*
 * Exposes the game screen's data to the UI: most methods pass straight through to the GameModel
 * built in createModel and return its LiveData, while a few do their work here. getLevelList and
 * getCurrentLevelPosition both cut levels into pages of PAGE_ITEM_NUM: the first builds the pages
 * and the second finds the page that holds the current level. loadVideo turns an ad video callback
 * into a Boolean LiveData, and viewClick routes the screen's buttons to other activities by view
 * id.
 */
package com.obvadex.game.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.game.R;
import com.obvadex.game.bean.ActionBean;
import com.obvadex.game.bean.GameGetCouponBean;
import com.obvadex.game.bean.LevelBean;
import com.obvadex.game.bean.PassRewardBean;
import com.obvadex.game.bean.UserAccountBean;
import com.obvadex.game.manager.AdManager;
import com.obvadex.game.model.GameModel;

import java.util.ArrayList;
import java.util.List;

public class GameViewModel extends BaseLiveDataViewModel<GameModel> {

    protected LifecycleOwner lifecycleOwner;
    /*不规则列表每页数据数量*/
    private final int PAGE_ITEM_NUM = 10;


    @Override
    public GameModel createModel() {
        return new GameModel();
    }


    /**
     *  获取订阅的life
     * @param lifecycleOwner
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
    }


    /**
     * 获取用户账户余额
     *
     * @return
     */
    public MutableLiveData<UserAccountBean> getUserAccount() {
        return mModel.getUserAccount();
    }


    /**
     * 获取关卡列表数据
     *
     * @return
     */
    public MutableLiveData<LevelBean> getLevelData() {
        return mModel.getLevelData();
    }


    /**
     * 用户通关后奖励
     *
     * @param levelId
     * @return
     */
    public MutableLiveData<PassRewardBean> getPassReward(int levelId) {

        return mModel.getPassReward(levelId);
    }

    /**
     * 开启宝箱
     *
     * @param levelId
     * @return
     */
    public MutableLiveData<Integer> openTreasure(int levelId) {

        return mModel.openTreasure(levelId);
    }

    /**
     * 更新关卡
     *
     * @param levelId
     * @return
     */
    public MutableLiveData<Integer> updateLevel(int levelId) {

        return mModel.updateLevel(levelId);
    }


    /**
     * 将不规则的list
     *
     * @param dataList 玩家总关卡数json
     * @return 按照自己的要求 集合数集合 每一个子 是10条数据
     */
    public MutableLiveData<List<List<LevelBean.LevelData>>> getLevelList(List<LevelBean.LevelData> dataList) {
        // Pages are built in reverse, so the list starts with the highest levels. For 25 items
        // itemNum is 3 and the pages are items 20-24, 10-19 and 0-9; only the first page in the
        // list can be short.
        MutableLiveData<List<List<LevelBean.LevelData>>> liveData = new MutableLiveData<>();
        /*分割的数量*/
        int itemNum;
        // Ceiling division of the size by the page size. An empty list gives zero pages and an
        // empty list is posted.
        if (dataList.size() % PAGE_ITEM_NUM == 0) {
            itemNum = dataList.size() / PAGE_ITEM_NUM;
        } else {
            itemNum = dataList.size() / PAGE_ITEM_NUM + 1;
        }
        List<List<LevelBean.LevelData>> list = new ArrayList<List<LevelBean.LevelData>>();
        for (int i = 0; i < itemNum; i++) {
            int start = (itemNum - i - 1) * PAGE_ITEM_NUM;
            int end = start + PAGE_ITEM_NUM;
            if (end > dataList.size()) {
                end = dataList.size();
            }
            // subList gives views backed by dataList rather than copies, so dataList must not
            // change structurally while the pages are in use.
            List<LevelBean.LevelData> temp = dataList.subList(start, end);
            list.add(temp);
        }
        // postValue delivers the pages to observers later on the main thread, so the caller must
        // observe the returned LiveData rather than read it at once.
        liveData.postValue(list);
        return liveData;
    }

    /**
     * 获取当前通关关卡位于第几页
     *
     * @param levelBean
     * @return
     */
    public int getCurrentLevelPosition(LevelBean levelBean) {
        List<LevelBean.LevelData> levelDataList = levelBean.levelDataList;
        int currentLevel = levelBean.currentLevel;
        int tempPosition = 0;
        // Same ceiling division, counted from 1: currentLevel 23 gives page 3, 20 gives page 2 and
        // 0 gives 0.
        if (currentLevel % PAGE_ITEM_NUM == 0) {
            tempPosition = currentLevel / PAGE_ITEM_NUM;
        } else {
            tempPosition = currentLevel / PAGE_ITEM_NUM + 1;
        }
        return tempPosition;
    }


    public MutableLiveData<Boolean> loadVideo(FragmentActivity activity) {
        // Starts false and turns true only when the ad is closed; showing the ad or an error
        // leaves it false.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>(false);
        AdManager.loadVideo(activity, new AdVideoListener() {
            /**
             * 广告展示
             */
            @Override
            public void onAdShow() {

            }

            /**
             * 广告关闭回调
             */
            @Override
            public void onAdClose() {
                liveData.postValue(true);
            }

            /**
             * 错误信息
             *
             * @param errorCode
             * @param errorMsg
             */
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
        return liveData;
    }


    public void hasTicket(int type) {
        mModel.hasTicket(type);
    }

    public MutableLiveData<GameGetCouponBean> getRewardCoupon(int type) {

        return mModel.getRewardCoupon(type);
    }

    public void getUnityRedPacketValue() {
        mModel.getUnityRedPacketValue();
    }

    /**
     * 功能区
     *
     * @return
     */
    public synchronized MutableLiveData<ActionBean> getActionList() {
        // The method is synchronized on this view model, so concurrent callers reach the model one
        // at a time.
        return mModel.getActionList();
    }


    public View.OnClickListener viewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If the view's context is not an Activity, the cast throws, activity stays null and
            // the click is ignored.
            Activity activity = null;
            try {
                activity = (Activity) v.getContext();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (activity == null) {
                return;
            }
            // Four routes open for result with request code 101, so the calling activity can react
            // when they return; settings and rank use routeSkip and report nothing back.
            if (v.getId() == R.id.fl_gif_red_packet) {
                ARouteHelper.routeSkipForResult(activity, "/red/redPacket", null, 101);
            } else if (v.getId() == R.id.fl_gif_coupon_center || v.getId() == R.id.iv_get_coupon) {
                ARouteHelper.routeSkipForResult(activity, "/coupon/couponActivity", null, 101);
            } else if (v.getId() == R.id.fl_gif_withdraw || v.getId() == R.id.iv_withdraw) {
                ARouteHelper.routeSkipForResult(activity, "/cash/gradeWithdrawActivity", null, 101);
            } else if (v.getId() == R.id.st_set) {
                ARouteHelper.routeSkip("/set/Set");
            } else if (v.getId() == R.id.iv_h5_game) {
                ARouteHelper.routeSkipForResult(activity, "/h5game/h5GameActivity", null, 101);
            }else if(v.getId() == R.id.iv_rank){
                ARouteHelper.routeSkip("/Rank/rankListActivity");
            }
        }
    };
}
