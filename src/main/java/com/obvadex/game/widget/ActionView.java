/*
 * Builds a vertical column of action entries from a list of ActionData, with one inflated item per
 * entry holding an icon, a badge and an optional click route. setDataList and setRankVal both
 * store their value and rebuild every child from scratch. Either can be called first, and the view
 * shows the latest list and rank together.
 */
package com.obvadex.game.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.utils.glide.GlideUtils;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.game.bean.ActionBean;

import java.util.List;

public class ActionView extends LinearLayout {

    private List<ActionBean.ActionData> dataList;
    private int rankVal= 0;

    public ActionView(Context context) {
        this(context,null);
    }

    public ActionView(Context context, @Nullable  AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ActionView(Context context, @Nullable  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setDataList(List<ActionBean.ActionData> dataList) {
        this.dataList = dataList;
        refreshItem();
    }
    @SuppressLint("SetTextI18n")
    private void refreshItem(){
        // Children are removed before the empty check, so an empty or null list leaves the view
        // blank.
        removeAllViews();
        if(dataList==null||dataList.size()==0){
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            ActionBean.ActionData actionData = dataList.get(i);
            View itemView = LayoutInflater.from(getContext())
                    .inflate(com.obvadex.game.R.layout.game_action_item,
                            null);
            // Each item is 70 dp tall and centred, and every item after the first gets a 5 dp gap
            // above it.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    DensityUtils.dip2px(70));
            if(i>0){
                layoutParams.topMargin= DensityUtils.dip2px(5);
            }
            layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
            itemView.setLayoutParams(layoutParams);
            TextView tvBadge = itemView.findViewById(com.obvadex.game.R.id.tv_badge);
            // Only the entry with id 1 shows its badge, yet every badge gets the rank text.
            tvBadge.setVisibility(actionData.id == 1?VISIBLE:INVISIBLE);
            // Values below 999 show as they are, so 998 shows "998" while 999 already takes the
            // capped form.
            if(rankVal<999){
                tvBadge.setText(String.valueOf(rankVal));
            }else {
                // Values of 999 and above are capped at 999 plus a "+", e.g. 1200 shows
                // "999+".
                tvBadge.setText((999)+"+");
            }
            ImageView ivIcon = itemView.findViewById(com.obvadex.game.R.id.iv_icon);
            ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.loadImageView(getContext(),actionData.icon,ivIcon);
            // An entry with an empty or null redirect gets no click listener.
            if(!TextUtils.isEmpty(dataList.get(i).redirect)){
                itemView.setOnClickListener(v->{
                    // actType 1 opens the route for result with request code 101, actType 3 builds
                    // and invokes it, and any other type does nothing. Both branches cast the
                    // context to Activity.
                    if(actionData.actType==1){
                        ARouteHelper.routeSkipForResult((Activity) getContext(),actionData.redirect,null,101);
                    }else if(actionData.actType==3){
                        ARouteHelper.build(actionData.redirect).invoke((Activity) getContext());
                    }
                });
            }
            addView(itemView);
        }
    }

    public void setRankVal(int rankVal) {
        this.rankVal = rankVal;
        refreshItem();
    }
}
