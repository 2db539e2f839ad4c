/*
 * Binds each withdrawal tier of a GradeWithdrawBean to one row of a quick-adapter list. The
 * constructor fixes the row layout. convert fills the amount, progress text, description and a
 * progress bar, then picks the action label and background from the tier status. Rows are reused,
 * so convert resets the overlay view before the status switch decides whether to show it.
 */
package com.obvadex.integral.adapter;

import android.annotation.SuppressLint;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.integral.R;
import com.obvadex.integral.bean.GradeWithdrawBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GradeWithdrawAdapter extends BaseQuickAdapter<GradeWithdrawBean.TaskBean, BaseViewHolder> {
    public GradeWithdrawAdapter(@Nullable List<GradeWithdrawBean.TaskBean> data) {
        super(R.layout.cash_item_grade_withdraw, data);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable GradeWithdrawBean.TaskBean item) {
        if (item == null) {
            return;
        }
        // The amount is shown as it arrives, with the currency character appended.
        holder.setText(R.id.tv_money, String.format("%s元", item.money));
        // Progress reads already/target. For example, already 3 and target 10 give "3/10", and the
        // bar below is filled 3 of 10 from the same two fields.
        holder.setText(R.id.tv_coupon_num, item.already + "/" + item.target);
        holder.setText(R.id.tv_desc, item.unlockText);
        ProgressBar progressBar = holder.getView(R.id.pro_btn);
        progressBar.setMax(item.target);
        progressBar.setProgress(item.already);
        TextView getButton = holder.getView(R.id.tv_get);
        // Hidden on every bind because holders are recycled and only status 1 turns it back on.
        // Without this reset, a row reused from a status-1 tier would keep the overlay.
        holder.setVisible(R.id.view_shape, false);

        // Each status from 1 to 4 sets its own label and background drawable; 1 and 4 share the
        // same drawable and differ only in label.
        switch (item.status) {
            case 1:
                getButton.setText("未解锁");
                getButton.setBackgroundResource(R.drawable.cash_icon_btn_gray);
                holder.setVisible(R.id.view_shape, true);
                // For status 1 the target is masked, so the earlier example reads "3/?". The bar
                // still uses the real target.
                holder.setText(R.id.tv_coupon_num, item.already + "/?");
                break;
            case 2:
                getButton.setText("进行中");
                getButton.setBackgroundResource(R.drawable.cash_icon_btn_red);
                break;
            case 3:
                getButton.setText("提现");
                getButton.setBackgroundResource(R.drawable.cash_icon_btn_green);
                break;
            case 4:
                getButton.setText("已提现");
                getButton.setBackgroundResource(R.drawable.cash_icon_btn_gray);
                break;
            default:
                break;

        }
    }
}
