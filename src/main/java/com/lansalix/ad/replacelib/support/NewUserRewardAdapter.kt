/*
 * Shows a new-user reward list in a RecyclerView with two row layouts. The first row uses the _n
 * layout, bound through the views cached in NormalViewHolder. Every later row uses the _f layout
 * and is bound by looking views up on its root. Later rows also get an action label chosen by
 * advertType and a click listener built from the adapter and the row position.
 */
package com.lansalix.ad.replacelib.support

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansalix.ad.R
import com.lansalix.ad.bean.response.NewUserRewardAdListBean
import com.lansalix.ad.ui.custom.CircleImageView

class NewUserRewardAdapter(val context: Context, val datas: List<NewUserRewardAdListBean.DataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var callback: HomeListView? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = datas[position]
        if (holder is NormalViewHolder) {
            VoiceUtils.loadImage(context, bean.sponsorLogo, holder.logoView)
            holder.nameView.text = bean.sponsorName
            holder.rewardView.text = bean.title
        } else {
            if (holder is FooterViewHolder) {
                val root = holder.itemView
                // The divider under a later row is hidden only for the last item, so with 3 items
                // row 1 shows it and row 2 does not.
                root.findViewById<View>(R.id.item_bottom_line).visibility =
                    if (position == datas.size - 1) View.GONE else View.VISIBLE
                val logo: CircleImageView = root.findViewById(R.id.item_icon)
                VoiceUtils.loadImage(context, bean.sponsorLogo, logo)
                root.findViewById<TextView>(R.id.item_ad_name).text = bean.sponsorName
                // Selecting the name view is what lets a TextView with marquee ellipsizing scroll
                // its text.
                root.findViewById<TextView>(R.id.item_ad_name).isSelected = true
                root.findViewById<TextView>(R.id.item_reward_tv).text = bean.title
                // advertType 0 gets the download-to-claim label; every other value, not just 1,
                // gets the view-details label.
                if (bean.advertType == 0) {
                    root.findViewById<TextView>(R.id.item_next_action).text = "下载领取"
                } else {
                    root.findViewById<TextView>(R.id.item_next_action).text = "查看详情"
                }
                // The listener captures the position at bind time, not the holder's current
                // adapter position.
                root.findViewById<TextView>(R.id.item_next_action)
                    .setOnClickListener(NewUserRewardClickListener(this, position))
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Only position 0 reports type 0, so 4 items give types 0, 1, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder

        // Any type other than 0 builds the _f row, so only type 0 gets NormalViewHolder.
        if (viewType != 0) {
            val itemView: View = LayoutInflater.from(context)
                .inflate(R.layout.xzvoice_item_new_user_reward_ad_page_f, parent, false)
            holder = FooterViewHolder(itemView)
        } else {
            val itemView: View = LayoutInflater.from(context)
                .inflate(R.layout.xzvoice_item_new_user_reward_ad_page_n, parent, false)
            holder = NormalViewHolder(itemView)
        }
        return holder
    }

    class NormalViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val logoView: ImageView = convertView
            .findViewById(R.id.item_icon)
        val nameView: TextView = convertView
            .findViewById(R.id.item_ad_name)
        val rewardView: TextView = convertView
            .findViewById(R.id.item_reward_tv)
    }

    class FooterViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val actionView: TextView = convertView
            .findViewById(R.id.item_next_action)
    }
}
