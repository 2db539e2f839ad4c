/*
 * Shows withdrawal amounts as a grid of rows of up to four cells and tracks the selected one.
 * setDataList rebuilds everything through addWithdrawOptions. That method inflates one cell per
 * bean, styles the cell at index currentSelected as selected, posts that bean to liveData, and
 * packs cells into horizontal rows. Clicking a cell updates currentSelected, rebuilds the whole
 * grid, and posts to showWithdrawCl whether the clicked tag is neither of the two listed tags.
 */
package com.obvadex.cash.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.obvadex.cash.R;
import com.obvadex.cash.bean.WithdrawOptionsBean;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.utilslibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现金额view
 */
public class WithdrawView extends LinearLayout {
    /**
     * 最多列数
     */
    private static final int COLUMN_NUM = 4;
    /**
     * 当前选择了那个
     */
    private WithdrawOptionsBean selectedBean;
    /**
     * 列间距
     */
    private final int DEFAULT_COLUMN_MARGIN = 8;
    /**
     * Posts the selected bean on every rebuild through postValue, so observers receive it later on
     * the main thread.
     */
    public MutableLiveData<WithdrawOptionsBean> liveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showWithdrawCl = new MutableLiveData<>();
    /**
     * Kept across setDataList calls. If a new list has no index equal to it, no cell is selected
     * and selectedBean keeps its previous bean.
     */
    private int currentSelected = 0;


    public WithdrawView(Context context) {
        this(context, null);
    }

    public WithdrawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithdrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 设置提现金额列表
     *
     * @param dataList 提现金额列表
     */
    public void setDataList(List<WithdrawOptionsBean> dataList) {
        // A null or empty list returns early and leaves the existing rows untouched.
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        addWithdrawOptions(dataList);
    }

    /**
     * 绘制提现选项
     */
    private void addWithdrawOptions(List<WithdrawOptionsBean> dataList) {
        // Every click also comes through here, so the old rows must be removed before the new ones
        // are added.
        removeAllViews();
        List<View> views = new ArrayList<>();
        int currentRow = 0;
        for (int i = 0; i < dataList.size(); i++) {
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.cash_item_withdraw_options, null);
            views.add(itemView);
            WithdrawOptionsBean bean = dataList.get(i);

            boolean selected = false;
            if (i == currentSelected) {
                selected = true;
            }

            if (selected) {
                selectedBean = bean;
                liveData.postValue(bean);
            }

            RelativeLayout llOption = itemView.findViewById(R.id.rl_option);
            llOption.setBackgroundResource(selected ? R.drawable.cash_withdraw_item_selected : R.drawable.cash_withdraw_item_normal);

            TextView tvMoney = itemView.findViewById(R.id.tv_money);
            tvMoney.setTextColor(Color.parseColor(selected ? "#E64334" : "#333333"));
            // The money text gets the 元 suffix, so a money value of "0.3" displays as "0.3元".
            tvMoney.setText(String.format("%s元", bean.getMoney()));

            TextView tvSpecialDesc = itemView.findViewById(R.id.tv_special_desc);
            if (!TextUtils.isEmpty(bean.getTag())) {
                tvSpecialDesc.setVisibility(VISIBLE);
                tvSpecialDesc.setText(bean.getTag());
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so cells with and without a
                // tag keep the same height.
                tvSpecialDesc.setVisibility(INVISIBLE);
            }
            int finalI = i;
            // The listener holds dataList itself, so later changes to that list affect what a
            // click reads.
            itemView.setOnClickListener(v -> {
                currentSelected = finalI;
                addWithdrawOptions(dataList);
                showWithdrawCl(dataList.get(currentSelected).getTag());
            });
            // A row is emitted once four cells are pending, or at the last item. With 6 items, i=3
            // emits a full row of 4, and i=5 emits a row of 2 cells plus 2 fillers.
            if (views.size() % COLUMN_NUM == 0 || i == dataList.size() - 1) {
                currentRow++;
                LinearLayout rowLayout = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Rows after the first get a 10dp top gap.
                if (currentRow > 1) {
                    rowParams.topMargin = DensityUtils.dip2px(10);
                }
                rowLayout.setOrientation(HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);

                for (int j = 0; j < views.size(); j++) {
                    View optionsView = views.get(j);
                    LayoutParams paramss = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // Width 0 with weight 1 splits the row width equally among cells.
                    paramss.width = 0;
                    paramss.weight = 1;

                    //当前是否是第4个
                    if (j < 3) {
                        paramss.rightMargin = DensityUtils.dip2px(DEFAULT_COLUMN_MARGIN);
                    }
                    optionsView.setLayoutParams(paramss);
                    rowLayout.addView(optionsView);
                }

                fillEmptyView(views, rowLayout);
                // Pending views are cleared after each row, so views.size() counts only the
                // current row.
                views.clear();
                this.addView(rowLayout);
            }
        }
    }

    /**
     * 填充空白控件补齐列数
     *
     * @param views      集合布局
     * @param parentView 父控件
     */
    private void fillEmptyView(List<View> views, LinearLayout parentView) {
        // Pads a short row with blank weighted views so each row has four equal columns. For
        // example, 2 cells give diffVal 2; the first filler gets a gap and the last does not.
        // Filler height is 50 raw pixels.
        if (views.size() < COLUMN_NUM) {
            int diffVal = COLUMN_NUM - views.size();
            //补齐空白
            for (int i = 0; i < diffVal; i++) {
                View view = new View(getContext());
                LayoutParams paramss = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                paramss.width = 0;
                paramss.weight = 1;
                paramss.height = 50;
                if (i < diffVal - 1) {
                    paramss.rightMargin = DensityUtils.dip2px(DEFAULT_COLUMN_MARGIN);
                }
                view.setLayoutParams(paramss);
                parentView.addView(view);
            }
        }
    }

    public WithdrawOptionsBean getSelectedBean() {
        // Returns the bean chosen by the last rebuild; it is null until a rebuild finds an item at
        // currentSelected.
        return selectedBean;
    }

    public void showWithdrawCl(String tag) {
        LogUtil.d("tag:" + tag);
        // Posts true unless the tag equals one of the two listed strings; a null tag also gives
        // true.
        showWithdrawCl.postValue(!TextUtils.equals(tag, "新手专项") && !TextUtils.equals(tag, "无门槛"));
    }

}
