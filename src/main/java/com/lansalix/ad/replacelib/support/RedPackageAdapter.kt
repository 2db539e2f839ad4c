package com.lansalix.ad.replacelib.support

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansalix.ad.R
import com.lansalix.ad.bean.response.HomeRedPackageBean
import com.lansalix.ad.ui.custom.XzVoiceRoundImageView

class RedPackageAdapter(private val activity: Activity,
                        private val mDatas: List<HomeRedPackageBean.DataBean>) : RecyclerView.Adapter<RedPackageAdapter.ItemViewHolder>() {

    @JvmField var listener: HomeListView? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemData = mDatas[position]
        holder.itemView.findViewById<TextView>(R.id.item_title).text = itemData.sponsorName
        holder.itemView.findViewById<TextView>(R.id.item_sub_title).text = itemData.title
        VoiceUtils.loadImage(activity, itemData.sponsorLogo,
                holder.itemView.findViewById<XzVoiceRoundImageView>(R.id.item_icon))
        holder.itemView.setOnClickListener(ItemClickListener(this , holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.xzvoice_item_home_red_package, parent, false))
    }

    override fun getItemCount() = mDatas.size

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
