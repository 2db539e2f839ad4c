/*
 * Fills each row of the withdrawal history list from a GradeWithdrawRecordBean: the amount and
 * application time go straight into text views, and the status line shows the record's reason text
 * in one of two colours chosen by status.
 */
package com.obvadex.integral.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.integral.R;
import com.obvadex.integral.bean.GradeWithdrawRecordBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GradeWithdrawRecordAdapter extends BaseQuickAdapter<GradeWithdrawRecordBean, BaseViewHolder> {
    public GradeWithdrawRecordAdapter(@Nullable List<GradeWithdrawRecordBean> data) {
        super(R.layout.cash_withdraw_record_item, data);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable GradeWithdrawRecordBean item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_withdraw_money, item.money);
        holder.setText(R.id.tv_apply_time, item.date_time);
        TextView status = holder.getView(R.id.tv_status);
        // Set on every bind, not in an else branch, so a recycled row that last showed status 1 is
        // switched back. Only status 1 gets the second colour; any other value keeps this one.
        status.setTextColor(Color.parseColor("#FF4125"));
        if (item.status == 1) {
            status.setTextColor(Color.parseColor("#2F2F2F"));
        }
        // The status text is the server's reason field; nothing here derives it from status.
        status.setText(item.reason);

    }
}
