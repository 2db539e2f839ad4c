/*
 * Hosts a level map and an embedded Unity player on one screen, and is the Java end of a message
 * bridge with the Unity scene. Level, account and action data arrive as LiveData from the view
 * model and fill the level list and the two action views. Tapping the current level fades clouds
 * in, attaches the player and sends it the level number; the clouds fade out once Unity reports
 * that it has loaded. Unity calls public methods such as levelWon, revive or obtainProp, each of
 * which moves to the UI thread before touching views, and replies go back through
 * UnitySendMessage. The gameRunning flag tracks whether the player is attached for play, and it
 * decides what the Back key and the warm-up timer do.
 */
package com.obvadex.game;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.dn.drouter.annotation.DNMethodRoute;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.base.base.DataBindingVars;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.adapter.ScreenAutoAdapter;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.game.adapter.GameLevelAdapter;
import com.obvadex.game.bean.ActionBean;
import com.obvadex.game.bean.CouponEnum;
import com.obvadex.game.bean.LevelBean;
import com.obvadex.game.bean.PassRewardBean;
import com.obvadex.game.databinding.GameActivityBinding;
import com.obvadex.game.manager.AdManager;
import com.obvadex.game.manager.DataSupply;
import com.obvadex.game.util.AnimationListener;
import com.obvadex.game.util.DouPainterAnimUtils;
import com.obvadex.game.viewmodel.GameViewModel;
import com.obvadex.game.widget.LuckTreasureDialog;
import com.obvadex.game.widget.OpenTreasureObtainDialog;
import com.obvadex.game.widget.PassSuccessDialog;
import com.obvadex.game.widget.UnityOpenRedPacketDialog;
import com.obvadex.integral.IntegralManager;
import com.obvadex.integral.manager.IntegralDataSupply;
import com.obvadex.utilslibrary.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

@Route(path = "/dou/douActivity")
public class GameActivity extends MvvmBaseLiveDataActivity<GameActivityBinding, GameViewModel> implements IUnityPlayerLifecycleEvents {

    /**
     * unity 中的游戏对象
     */
    private final String GAME_OBJECT_NAME = "SDKManager";

    /**
     * Unity method that takes the level number as a decimal string, sent by showUnity3D.
     */
    private final String GOTO_LEVEL = "gotoLevel";
    private final String REVIVE = "revive";
    /**
     * Minimum gap in milliseconds between accepted level taps; a tap within 1500 ms of the last
     * accepted one is dropped.
     */
    private static final long CASUAL_CLICK_TIME_INTERVAL = 1500;


    /**
     * Created once in initView and reused; showUnity3D and exitUnity3D attach it to and detach it
     * from flUnity3d instead of recreating it, and onDestroy destroys it.
     */
    private UnityPlayer mUnityPlayer;

    private ImageView ivCloud1;
    private ImageView ivCloud2;
    private ImageView ivCloud3;
    private GameLevelAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so swapLevelData clears and refills it in
     * place before calling notifyDataSetChanged.
     */
    List<List<LevelBean.LevelData>> list = new ArrayList<>();
    /**
     * Set by showUnity3D and cleared by exitUnity3D; read by the warm-up timer and by the Back
     * key.
     */
    private boolean gameRunning = false;

    /**
     * Becomes true when Unity calls unityLoadead; postValue lets it be set from whatever thread
     * that call arrives on.
     */
    private volatile MutableLiveData<Boolean> unityLoaded = new MutableLiveData<>(false);
    /**
     * Latest balance string from the account, pushed to Unity by setAccount; it stays "0" until
     * the first non-null account arrives.
     */
    private String money = "0";
    /**
     * The 1-based level the player is on; showUnity3D sends it to Unity, and levelWon asks the
     * view model for currentLevel + 1.
     */
    private int currentLevel = 1;
    /**
     * Stays null until a level list long enough to hold the current level has arrived; while it is
     * null, levelWon does nothing.
     */
    private LevelBean.LevelData currentLevelData;
    long upClickTime = 0;
    /**
     * Set when the action list holds an entry with id 1 and never cleared; read when the load view
     * finishes its progress.
     */
    private boolean hasRank = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GameActivity.class));
    }

    @Override
    protected int getLayoutId() {
        ScreenAutoAdapter.match(this, 375.0F);
        ImmersionBar.with(this)
                .init();
        return R.layout.game_activity;
    }

    @Override
    protected DataBindingVars geDataBindingVars() {
        // Makes the view model and a click proxy available to the layout as the vm and clickProxy
        // variables.
        return new DataBindingVars()
                .addBindingParam(BR.vm, mViewModel)
                .addBindingParam(BR.clickProxy, new GameClickProxy());
    }

    /**
     * Whatever view the layout binds to this proxy starts the same cloud fade-in and level launch
     * as tapping the current level.
     */
    public class GameClickProxy {
        public void viewOnClick(View view) {
            loadUnity3D();
        }

    }


    @Override
    public void initView() {
        ivCloud1 = mDataBinding.ivCloud1;
        ivCloud2 = mDataBinding.ivCloud2;
        ivCloud3 = mDataBinding.ivCloud3;
        RequestInfo requestInfo = new RequestInfo("88127");
        AdLoadManager.getInstance().loadNewsFeedTemplate(this, requestInfo, null);
        // Binds this activity so its @DNMethodRoute methods, such as setRefreshTicket, can be
        // reached; onDestroy unbinds the activity and the same four provider paths.
        ARouteHelper.bind(this);
        ARouteHelper.bindRouteProvider("/voiceRed/vioceRedPacket");
        ARouteHelper.bindRouteProvider("/sign/signDay");
        ARouteHelper.bindRouteProvider("/integerProvider/integral");
        ARouteHelper.bindRouteProvider("/rankProvider/rank");

        // The activity is passed both as context and as lifecycle listener, so the player reports
        // unload and quit back to the methods below.
        mUnityPlayer = new UnityPlayer(this, this);
        mUnityPlayer.requestFocus();
        mAdapter = new GameLevelAdapter(list);
        mDataBinding.recycleView.setAdapter(mAdapter);
        // Sends the avatar right away; unityLoadead sends it again once the scene reports that it
        // has loaded.
        setHeadUrl();
        mDataBinding.recycleView.postDelayed(this::loadGif, 500);
        mViewModel.setLifecycleOwner(this);
        // A tap on the current level launches it. A tap on an earlier level opens the withdrawal
        // page if that level has cash-out, otherwise the luck treasure if it has a box. Later
        // levels do nothing: with currentLevel 4, a tap on level 2 with isBox 1 shows the treasure
        // dialog, and a tap on level 6 does nothing.
        mAdapter.setLevelViewListener((levelView, levelData, currentLevel) -> {
            if ((System.currentTimeMillis() - upClickTime) < CASUAL_CLICK_TIME_INTERVAL) {
                return;
            }
            // The timestamp is updated before the null check, so a tap on empty data still starts
            // a new 1500 ms window.
            upClickTime = System.currentTimeMillis();
            if (levelData == null) {
                return;
            }
            if (levelData.levelId == currentLevel) {
                loadUnity3D();
            } else if (levelData.levelId < currentLevel) {
                if (levelData.isCashOut == 1) {
                    ARouteHelper.routeSkip("/cash/gradeWithdrawActivity");
                } else if (levelData.isBox == 1) {
                    showLuckTreasure(levelData);
                }
            }
        });
        loadData();
        // Attaches the player early; the timer described on proLoadUnity3D detaches it again
        // unless a level has started.
        proLoadUnity3D();
        mViewModel.getUnityRedPacketValue();
        // The ranking dialog is shown only if the action list has already set hasRank by the time
        // the progress finishes.
        mDataBinding.loadView.setProgressListener(() -> {
            newcomerWelfare();
            if (hasRank) {
                ARouteHelper.build("com.obvadex.ranking.provider.RankProvider.showRankYesterdayRewardDialog").invoke(this);
            }
        });
        // Actions with id below 5 go to the first view and the rest to the second, so ids 1, 3, 5
        // and 7 split into {1, 3} and {5, 7}.
        mViewModel.getActionList().observe(this, actionBean -> {
            if (actionBean == null) {
                return;
            }
            List<ActionBean.ActionData> list1 = new ArrayList<>();
            List<ActionBean.ActionData> list2 = new ArrayList<>();
            List<ActionBean.ActionData> sourceList = actionBean.list;
            for (ActionBean.ActionData actionData : sourceList) {
                if (actionData.id == 1) {
                    hasRank = true;
                }
                if (actionData.id < 5) {
                    list1.add(actionData);
                } else {
                    list2.add(actionData);
                }
            }
            mDataBinding.actionViewOne.setDataList(list1);
            mDataBinding.actionViewTwo.setDataList(list2);
        });
    }

    private void loadData() {
        mViewModel.hasTicket(CouponEnum.PASS_LEVEL.VALUE);
        mViewModel.getLevelData().observe(this, levelBean -> {
            // A null bean or a null levelDataList leaves the map unchanged.
            if (levelBean != null && levelBean.levelDataList != null) {
                swapLevelData(levelBean);
            }
        });
        refreshAccount();
    }

    private void refreshAccount() {
        // The binding receives the account even when it is null, but money and the rank value
        // change only for a non-null account, so a null result keeps the last balance sent to
        // Unity.
        mViewModel.getUserAccount().observe(this, userAccountBean -> {
            if (userAccountBean != null) {
                this.money = userAccountBean.money;
                setAccount();
            }
            mDataBinding.setUserAccount(userAccountBean);
            if (userAccountBean != null) {
                mDataBinding.actionViewOne.setRankVal(userAccountBean.rank);
            }

        });
    }

    /**
     * 刷新关卡数据
     *
     * @param levelBean
     */
    private void swapLevelData(LevelBean levelBean) {
        mDataBinding.stPlay.setText(String.valueOf(levelBean.currentLevel));
        currentLevel = levelBean.currentLevel;
        // Levels are 1-based, so currentLevel 3 reads index 2. The data is replaced whenever the
        // entry for the current level exists; with 10 entries and currentLevel 10 it reads index 9.
        if (levelBean.levelDataList.size() >= levelBean.currentLevel) {
            currentLevelData = levelBean.levelDataList.get(levelBean.currentLevel - 1);
        }
        // The first scroll jumps to the end of the refreshed rows; scrollToPosition then moves to
        // the row the view model reports for the current level.
        mViewModel.getLevelList(levelBean.levelDataList).observe(this, lists -> {
            list.clear();
            list.addAll(lists);
            mDataBinding.recycleView.scrollToPosition(list.size());
            mAdapter.setCurrentLevel(currentLevel);
            mAdapter.notifyDataSetChanged();
            scrollToPosition(mViewModel.getCurrentLevelPosition(levelBean));
        });
    }

    private void scrollToPosition(int tempPosition) {
        // Runs 300 ms later, after the refreshed rows have been laid out. With stack-from-end, the
        // target is counted from the end of the list: 20 rows and position 3 scroll to index 17.
        mDataBinding.recycleView.postDelayed(() -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mDataBinding.recycleView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.setStackFromEnd(true);
            }
            layoutManager.scrollToPosition(list.size() - tempPosition);
        }, 300);
    }

    /**
     * Prevents a second fade-out from starting while one is running; it is cleared when the
     * fade-out ends.
     */
    private volatile boolean cloudHasHide = false;

    private void hideCloud() {
        if (cloudHasHide == false) {
            cloudHasHide = true;
            DouPainterAnimUtils.cloudFadeOut(ivCloud1, ivCloud2, ivCloud3, new AnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the fade ends, the three cloud views are removed from layout entirely.
                    mDataBinding.ivCloud1.setVisibility(View.GONE);
                    mDataBinding.ivCloud2.setVisibility(View.GONE);
                    mDataBinding.ivCloud3.setVisibility(View.GONE);
                    cloudHasHide = false;
                }
            });
        }
    }

    /**
     * The clouds fade in before the player is attached and the level is sent. They leave only once
     * unityLoaded is true; because LiveData delivers its current value to a new active observer, a
     * scene that has already loaded clears them right away.
     */
    private void loadUnity3D() {
        DouPainterAnimUtils.cloudFadeIn(ivCloud1, ivCloud2, ivCloud3, new AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showUnity3D();
                unityLoaded.observe(GameActivity.this, (loaded) -> {
                    if (loaded) {
                        hideCloud();
                    }
                });
            }
        });
    }

    /**
     * Detaches and pauses the player again after 4000 ms, unless a game is running by then.
     */
    private void proLoadUnity3D() {
        mDataBinding.flUnity3d.setVisibility(View.VISIBLE);
        mUnityPlayer.resume();
        mDataBinding.flUnity3d.addView(mUnityPlayer);
        mDataBinding.flUnity3d.postDelayed(() -> {
            if (!gameRunning) {
                exitUnity3D();
            }
        }, 4000);
    }

    public void showUnity3D() {
        // Clears the container first because the player may still be attached from the warm-up or
        // an earlier level, and Android refuses to add a view that already has a parent.
        mDataBinding.flUnity3d.removeAllViews();
        mDataBinding.flUnity3d.setVisibility(View.VISIBLE);
        mUnityPlayer.resume();
        mDataBinding.flUnity3d.addView(mUnityPlayer);
        Log.i("chyy", "currentLevel: " + currentLevel);
        // The level goes to Unity as a decimal string, for example level 7 as "7".
        UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, GOTO_LEVEL, String.valueOf(currentLevel));
        gameRunning = true;
    }

    public void exitUnity3D() {
        // Pauses the player before detaching it. This is used by Unity's quit callback, by the
        // Back key, after a win and by the warm-up timer.
        mUnityPlayer.pause();
        mDataBinding.flUnity3d.removeAllViews();
        mDataBinding.flUnity3d.setVisibility(View.GONE);
        gameRunning = false;
    }

    /**
     * Unity加载完成
     */
    public void unityLoadead() {
        // Called by Unity. The flag lets loadUnity3D's observer hide the clouds, and the balance
        // and avatar are pushed on the UI thread.
        unityLoaded.postValue(true);
        runOnUiThread(() -> {
            setAccount();
            UserInfoBean userInfoBean = LoginHelp.getInstance().getUserInfoBean();
            if (userInfoBean != null) {
                UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "setHeaderIcon", userInfoBean.getHeadImg());
            }
        });
    }

    /**
     * 重新开始
     */
    public void restar() {
        Log.i("chyy", "restar");
        runOnUiThread(() -> {
            // Unity's restar method is called only when the video result is true.
            mViewModel.loadVideo(GameActivity.this).observe(GameActivity.this, this::onRestarVideoResult);
        });
    }

    private void onRestarVideoResult(Boolean isClose) {
        Log.i("chyy", "调用冲洗开始： restar " + isClose);
        if (isClose) {
            UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "restar", "");
        }
    }

    /**
     * 复活
     */
    public void revive() {
        Log.i("chyy", "revive");
        runOnUiThread(() -> {
            // Follows the same pattern as restar: Unity's revive method is called only when the
            // video result is true.
            mViewModel.loadVideo(GameActivity.this).observe(GameActivity.this, this::onReviveVideoResult);
        });
    }

    private void onReviveVideoResult(Boolean isClose) {
        Log.i("chyy", "调用复活：revive " + isClose);
        if (isClose) {
            UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "revive", "");
        }
    }

    /**
     * 道具购买
     */
    public void obtainProp(int type) {
        Log.i("chyy", "obtainProp:  " + type);
        runOnUiThread(() -> {
            // The prop type travels with the listener and is sent back to Unity when the ad
            // closes.
            AdManager.loadVideo(GameActivity.this, new PropAdCloseListener(this, type));

        });
    }

    /**
     * 去提现界面
     */
    public void goWithDraw() {
        runOnUiThread(() -> {
            // Uses request code 101; on return, onActivityResult shows the integral dialog and the
            // interstitial whatever code comes back.
            ARouteHelper.routeSkipForResult(this, "/cash/gradeWithdrawActivity", null, 101);

        });
    }

    /**
     * 打开红包
     */
    public void openRedPacket() {
        Log.i("chyy", "openRedPacket  " + Thread.currentThread().getName());
        runOnUiThread(() -> {
            // refreshAccount is handed to the dialog as its callback, so the balance can reload
            // when the dialog invokes it.
            UnityOpenRedPacketDialog.showDialog(GameActivity.this, this::refreshAccount);

        });
    }

    /**
     * 设置账户
     */
    //设置金额
    public void setAccount() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "accountBalance", money);
    }

    //设置头像
    public void setHeadUrl() {
        UserInfoBean userInfoBean = LoginHelp.getInstance().getUserInfoBean();
        if (userInfoBean != null) {
            UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "setHeaderIcon", userInfoBean.getHeadImg());
        }
    }

    // 退出点击
    public void onUnityQuit() {
        // Unity's quit button only detaches the player; the activity stays open on the map.
        runOnUiThread(this::exitUnity3D);
    }

    // 成功闯关接口
    public void levelWon(int starNum) {
        Log.i("chyy", "levelWon " + starNum);
        // Does nothing while the current level's entry is unknown, so no reward or advance happens
        // in that case.
        if (currentLevelData == null) {
            return;
        }
        // Kept in a local so the dialogs and nextLevel keep acting on the level just won after
        // updateLevel and loadData have replaced currentLevelData.
        LevelBean.LevelData tempLevelData = currentLevelData;
        mViewModel.getPassReward(tempLevelData.levelId);
        runOnUiThread(() -> {
            exitUnity3D();
            // Advances to the next level number and reloads the map once the view model answers.
            mViewModel.updateLevel(currentLevel + 1).observe(GameActivity.this, integer -> {
                loadData();
            });
            // The dialog takes two callbacks. Choosing double fetches the reward again, shows the
            // gold dialog, and moves on to nextLevel 1000 ms later. The other callback moves on to
            // nextLevel at once.
            passSuccessDialog = PassSuccessDialog.showDialog(this, tempLevelData.passReward, DataSupply.getInstance().hasTicket(), tempLevelData.levelId, starNum, isDouble -> {
                if (isDouble) {
                    mViewModel.getPassReward(tempLevelData.levelId).observe(GameActivity.this, bean -> {
                        showDoubleRewardDialog(bean);
                        mDataBinding.loadView.postDelayed(() -> nextLevel(tempLevelData), 1000);

                    });
                    // Claims the pass-level coupon through the integral provider, then dismisses
                    // the pass dialog this callback came from.
                    ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.getCoupon").invoke(CouponEnum.PASS_LEVEL.VALUE);
                    if (passSuccessDialog != null) {
                        passSuccessDialog.disMissDialog();
                    }
                }
            }, () -> nextLevel(tempLevelData));
        });
    }

    /**
     * Kept as a field so the double-reward callback can dismiss the dialog that invoked it.
     */
    PassSuccessDialog passSuccessDialog;

    /**
     * A box comes before cash-out, so a level with both opens only the luck treasure. A cash-out
     * level runs the marquee draw, then refreshes the account and shows the integral dialog on
     * cancel. Otherwise the integral dialog appears if downloads are complete, or the next level
     * starts directly.
     */
    private void nextLevel(LevelBean.LevelData tempLevelData) {
        if (tempLevelData.isBox == 1) {
            showLuckTreasure(tempLevelData);
        } else if (tempLevelData.isCashOut == 1) {
            ARouteHelper.build("com.obvadex.integral.widget.IntegralMarqueeDrawDialog")
                    .invoke(this, (AbstractFragmentDialog.CancelListener) () -> {
                        refreshAccount();
                        showIntegralDialog(false);
                    });
        } else {
            if (IntegralDataSupply.getInstance().hasDownloadComplete()) {
                showIntegralDialog(false);
            } else {
                nextLevel();
            }
        }
    }

    private void showDoubleRewardDialog(PassRewardBean bean) {
        ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.showGoldRewardDialog").invoke(this, bean.amount);
    }

    /**
     * Sends whatever currentLevel holds at that moment, which is the new level once the reload
     * after updateLevel has arrived.
     */
    private void nextLevel() {
        showUnity3D();
    }

    private void loadGif() {
        try {
            GifDrawable drawRedPacket = new GifDrawable(getResources(), R.mipmap.game_gif_draw_red_packet);
            mDataBinding.ivGifDrawRedPacket.setImageDrawable(drawRedPacket);
            DouPainterAnimUtils.rotateView(mDataBinding.ivLightDrawRedPacket, 5000, null);

            GifDrawable withdraw = new GifDrawable(getResources(), R.mipmap.game_gif_withdraw);
            mDataBinding.ivGifWithdraw.setImageDrawable(withdraw);
            DouPainterAnimUtils.rotateView(mDataBinding.ivLightWithdraw, 5000, null);

            GifDrawable couponCenter = new GifDrawable(getResources(), R.mipmap.game_gif_coupon_center);
            mDataBinding.ivGifGetCouponCenter.setImageDrawable(couponCenter);
            DouPainterAnimUtils.rotateView(mDataBinding.ivLightGetCouponCenter, 5000, null);
        } catch (Exception e) {
        }
    }

    private void showLuckTreasure(LevelBean.LevelData levelData) {
        LuckTreasureDialog.showDialog(this, () -> openLuckTreasure(levelData));
    }

    private void openLuckTreasure(LevelBean.LevelData levelData) {
        // Clears the box flag and redraws at once, so a later tap on this level no longer opens
        // the treasure dialog; the map reloads when openTreasure answers.
        levelData.isBox = 0;
        mAdapter.notifyDataSetChanged();
        mViewModel.openTreasure(levelData.levelId).observe(GameActivity.this, (num) -> loadData());
        OpenTreasureObtainDialog.showDialog(GameActivity.this, levelData.boxType, levelData.treasureReward);
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // When Unity unloads, the task moves to the background instead of the activity finishing.
        moveTaskToBack(true);
    }

    @Override
    public void onUnityPlayerQuitted() {

    }


    /**
     * 新人礼遇
     */
    public void newcomerWelfare() {
        // Runs only for a user who is not logged in and is flagged as new; the flag is then
        // cleared, so the newbie page opens once.
        if (!LoginHelp.getInstance().isLogin() && LoginHelp.getInstance().isNewsUser()) {
            ARouteHelper.routeSkip("/newbie/first");
            LoginHelp.getInstance().setNewsUser(false);
        }
    }

    private void showIntegralDialog(boolean showAll) {
        IntegralManager.getInstance().showIntegralDialog(this, this::refreshAccount, showAll);
    }


    // Notify Unity Player of the new intent
    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent first so getIntent returns it, then forwards it to the player.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
        super.onNewIntent(intent);
    }

    // 视频完成回调，刷新账户
    @DNMethodRoute("/voiceRed/videoSuccess")
    public void setRefreshTicket() {
        LogUtil.d("activity===setRefreshTicket");
        refreshAccount();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before super.onDestroy, and the route bindings from initView are
        // released afterwards.
        mUnityPlayer.destroy();
        super.onDestroy();
        ARouteHelper.unBind(this);
        ARouteHelper.unBindRouteProvider("/rankProvider/rank");
        ARouteHelper.unBindRouteProvider("/integerProvider/integral");
        ARouteHelper.unBindRouteProvider("/voiceRed/vioceRedPacket");
        ARouteHelper.unBindRouteProvider("/sign/signDay");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        // Reloads level and account data on every return, for example after the withdrawal page.
        loadData();
    }


    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only detaches a running game and keeps the map; with no game running it finishes
        // the activity. All other keys go to the player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (gameRunning) {
                exitUnity3D();
            } else {
                finish();
            }
            return true;
        }
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical trim level is passed on as low memory.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events bypass normal dispatch and go straight to the player.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up goes to the player, Back included.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any returning activity, whatever the request or result code.
        showIntegralDialog(false);
        showInterstitial();
    }

    private void showInterstitial() {
        ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.backHomeShowInterstitial")
                .invoke(this);
    }


}
