/*
 * Shows the reward claim history and picks each row layout from the item's buttonStatus.
 * getItemViewType maps the status to 18 or 19, and onCreateViewHolder turns 19 into the _f layout
 * and every other type into the _n layout. onBindViewHolder then fills whichever holder it
 * receives from the same item fields. Retry rows get a fixed retry label and a row click that
 * retries with the bean. Other rows get a tag, button text, colour and background set by status.
 */
package com.lansalix.ad.replacelib.support

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansalix.ad.R
import com.lansalix.ad.bean.response.RewardHistoryBean
import com.lansalix.ad.ui.custom.XzVoiceRoundImageView

//领取记录适配器
class RewardHistoryAdapter(val context: Context, val items: List<RewardHistoryBean.DataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        // Retry rows look up every view on the row root at each bind, since FooterViewHolder
        // caches nothing.
        if (holder is FooterViewHolder) {
            val root: View = holder.itemView
            VoiceUtils.loadImage(context, bean.sponsorLogo, root.findViewById<XzVoiceRoundImageView>(R.id.item_icon))
            root.findViewById<TextView>(R.id.item_title).setText(bean.sponsorName)
            root.findViewById<TextView>(R.id.item_reward_tip).setText(bean.title)
            root.findViewById<TextView>(R.id.item_reward_update_time).setText(bean.updateTime)
            root.findViewById<TextView>(R.id.item_reward_tv).setText(bean.reward)
            root.findViewById<TextView>(R.id.item_confirm_btn).setText("重新领取")
            // The listener is built with this adapter and the bound bean, so a click acts on the
            // item shown at bind time.
            root.setOnClickListener(RewardHistoryRetryClickListener(this, bean))
        } else if (holder is NormalViewHolder) {
            // Fields shared by both statuses are set before the status branch.
            VoiceUtils.loadImage(context, bean.sponsorLogo, holder.logoView)
            holder.titleView.setText(bean.sponsorName)
            holder.tipView.setText(bean.title)
            holder.updateTimeView.setText(bean.updateTime)
            holder.rewardView.setText(bean.reward)
            // "success" shows the claimed tag, white text and a clickable row. "isOver" shows the
            // ended tag and grey text and clears the click listener.
            if ("success" == bean.buttonStatus) {
                holder.finishTagView.setImageResource(R.drawable.xz_voice_item_speech_history_already_get_tag)
                holder.confirmButton.setText("查看赞助商")
                holder.confirmButton.setTextColor(Color.parseColor("#ffffff"))
                holder.confirmButton.setBackground(
                    context.getResources().getDrawable(R.drawable.xz_voice_speech_reward_history_confirm_text_bg)
                )
                holder.itemView.setOnClickListener(RewardHistoryClickListener(this, bean))
            } else if ("isOver" == bean.buttonStatus) {
                holder.finishTagView.setImageResource(R.drawable.xz_voice_item_speech_history_finish_tag)
                holder.confirmButton.setText("赞助已结束")
                holder.confirmButton.setTextColor(Color.parseColor("#888888"))
                holder.confirmButton.setBackground(
                    context.getResources().getDrawable(R.drawable.xz_voice_speech_reward_history_confirm_text_bg_n)
                )
                // Clearing the listener matters because a recycled row may still hold the listener
                // from an earlier success bind.
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only "retry" maps to 19; "success", "isOver", null and any other value map to 18, so a
        // list of success, retry and an unknown status gives 18, 19, 18.
        return when (items[position].buttonStatus) {
            "success", "isOver" -> 18
            "retry" -> 19
            else -> 18
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder

        // Checking for 19 rather than 18 means any unexpected type falls back to the normal row.
        if (viewType != 19) {
            val itemView: View =
                LayoutInflater.from(context).inflate(R.layout.xzvoice_item_reward_history_n, parent, false)
            holder = NormalViewHolder(itemView)
        } else {
            val itemView: View =
                LayoutInflater.from(context).inflate(R.layout.xzvoice_item_reward_history_f, parent, false)
            holder = FooterViewHolder(itemView)
        }
        return holder
    }

    /**
     * Finds all seven views once when the holder is made, so later binds reuse them across
     * recycling.
     */
    class NormalViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val logoView: ImageView = convertView.findViewById(R.id.item_icon)
        val titleView: TextView = convertView.findViewById(R.id.item_title)
        val rewardView: TextView = convertView.findViewById(R.id.item_reward_tv)
        val tipView: TextView = convertView.findViewById(R.id.item_reward_tip)
        val updateTimeView: TextView = convertView.findViewById(R.id.item_reward_update_time)
        val confirmButton: TextView = convertView.findViewById(R.id.item_confirm_btn)
        val finishTagView: ImageView = convertView.findViewById(R.id.item_activity_finish_tag)
    }

    /**
     * Holds no cached views; binding reads them from itemView each time.
     */
    class FooterViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView)
}
