/*
 * Shows a seven-day sign-in dialog. initView wires a SignViewModel to a RecyclerView of task items
 * and asks it for day 0, and each SignBean the view model posts refreshes the binding and the task
 * list. The first response fixes the current day. onTempView then inflates seven day views whose
 * images mark past, current and future days, and a click on a day asks the view model for that
 * day's tasks. A route provider is bound in initView and unbound in disMissDialog, and showDialog
 * adds the dialog through the activity's fragment manager.
 */
package com.obvadex.sign.ui

import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dn.drouter.ARouteHelper
import com.obvadex.common.utils.SpannableUtils
import com.obvadex.sign.R
import com.obvadex.sign.adapter.SignAdapter
import com.obvadex.sign.bean.SignItemBean
import com.obvadex.sign.databinding.SignDialogLayoutBinding
import com.obvadex.sign.viewModel.SignViewModel
import com.obvadex.utilslibrary.utils.LogUtil

class SignDialog : AbstractBaseDialog<SignDialogLayoutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.sign_dialog_layout
    }

    private var countDownTimer: CountDownTimer? = null

    private var mViewModel: SignViewModel? = null
    /**
     * Selected day, counted from 1. It stays 0 until onTempView has built the day row, and that
     * method checks it before inflating.
     */
    private var mDay = 0
    /**
     * Day reported by the first SignBean received. Day views after it are gray and ignore clicks.
     */
    private var mNowDay = 0
    /**
     * Image of each inflated day view, indexed by day minus one, so day 3 is listImage[2].
     */
    val listImage = ArrayList<ImageView>()

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(
            SignViewModel::class.java
        )
        dataBinding?.closeImage?.setOnClickListener{
            disMissDialog()
        }
        // The view model observes its model's LiveData with this activity as lifecycle owner and
        // dereferences it with !!, so it must be set before the request below.
        mViewModel?.activity = activity
        val list: MutableList<SignItemBean> = ArrayList()
        dataBinding?.recycleView?.layoutManager = LinearLayoutManager(activity)
        val adapter = SignAdapter(list)
        adapter.setViewModel(mViewModel)
        dataBinding?.recycleView?.adapter = adapter
        dataBinding?.setViewModel(mViewModel)
        // mNowDay is still 0 here, so the first request is for day 0 and the real day comes back
        // in the response.
        mViewModel?.getSignListData(mNowDay)
        mViewModel?.liveData?.observe(
            this
        ) { signBean ->
            if (signBean == null) {
                return@observe
            }
            dataBinding?.signBean = signBean
            // Only the first response sets the current day. Later responses come from clicked days
            // and must not move it.
            if (mNowDay == 0) {
                mNowDay = signBean.day
            }
            if (signBean.task == null) {
                return@observe
            }
            // A bean without tasks still updates the binding but leaves the task list and the day
            // row as they were.
            if (signBean.task?.isEmpty() == true) {
                return@observe
            }
            list.clear()
            list.addAll(signBean.task!!)
            adapter.notifyDataSetChanged()
            // The day row is built only once a response carries tasks.
            onTempView()
        }
        dataBinding?.titleHintTv?.setText("完成7日任务 直接提现5元")
        // Colors the "5" in the hint text with the given ARGB color.
        SpannableUtils.setPositionParamColor(
            dataBinding?.titleHintTv,
            "5",
            Color.parseColor("#FFFF353C")
        )
        dataBinding?.textHint?.setText("每天4个任务，完成7天28个任务可直接提现5元!")
        SpannableUtils.setPositionParamColor(
            dataBinding?.textHint,
            "5",
            Color.parseColor("#FFFF353C")
        )
        // Paired with the unbind in disMissDialog, which uses the same path.
        ARouteHelper.bindRouteProvider("/cashKotlin/payment")
    }

    /**
     * 动态添加图标
     */
    private fun onTempView() {
        // After the first pass mDay equals mNowDay, so later calls return here and the seven views
        // are not added again, unless the reported day was 0.
        if (mDay != 0) {
            return
        }
        listImage.clear()
        // Builds days 1 to 7, where index i is day i+1.
        for (i in 0..6) {
            val dayView: View = LayoutInflater.from(context).inflate(R.layout.sign_day_view, null)
            val tvTaskTitle = dayView.findViewById<TextView>(R.id.day_tv)
            var s = String.format("第%s天", i + 1)
            tvTaskTitle.text = s
            val imageView = dayView.findViewById<ImageView>(R.id.day_image)
            listImage.add(imageView)
            selectedImage(i, imageView)
            dayView.setOnClickListener {
                // Future days and the day already selected are ignored.
                if (i + 1 > mNowDay) {
                    return@setOnClickListener
                }
                if (i + 1 == mDay) {
                    return@setOnClickListener
                }
                // Resets the previous selection's image. With mDay 0 the coercion points at day 1.
                // For example, moving from day 3 to day 2 resets listImage[2] and highlights
                // listImage[1].
                listImage[(mDay - 1).coerceAtLeast(0)].setImageResource(R.drawable.sign_day_image)
                mDay = i + 1
                listImage[i.coerceAtLeast(0)].setImageResource(R.drawable.sign_selected_image)
                // Loads the clicked day's tasks and keeps the view model's day in step, so award
                // claims use the shown day.
                mViewModel?.getSignListData(i + 1)
                mViewModel?.mDay = mDay
            }
            dataBinding?.linearDayView?.addView(dayView)
        }
        // The row starts with the current day selected.
        mDay = mNowDay
        mViewModel?.mDay = mDay
    }

    /**
     * Repaints every day image. Days before mNowDay get the normal image, the day equal to mDay
     * gets the selected one, and all others get the gray one.
     */
    private fun setImageView() {
        if (listImage.isEmpty()) {
            return
        }
        LogUtil.d("mday A=$mDay==")
        for (index in listImage.indices) {
            if (index + 1 < mNowDay) {
                LogUtil.d("mday B=$mDay+==$index")
                listImage[index].setImageResource(R.drawable.sign_day_image)
            } else if (index + 1 == mDay) {
                LogUtil.d("mday C=$mDay==$index")
                listImage[index].setImageResource(R.drawable.sign_selected_image)
            } else {
                listImage[index].setImageResource(R.drawable.sign_day_gray_image)
            }
        }
    }

    /**
     * Picks a day's image from mNowDay alone. With mNowDay 3, indexes 0 and 1 get the normal
     * image, index 2 the selected one, and 3 to 6 the gray one.
     */
    fun selectedImage(index: Int, imageView: ImageView) {
        if (index + 1 < mNowDay) {
            imageView.setImageResource(R.drawable.sign_day_image)
        } else if (index + 1 == mNowDay) {
            imageView.setImageResource(R.drawable.sign_selected_image)
        } else {
            imageView.setImageResource(R.drawable.sign_day_gray_image)
        }
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    fun setAnswerNumbStr(answerNumbStr: String?) {
        this.answerNumb = answerNumbStr
    }

    private var answerNumb: String? = ""

    /**
     * Unbinds the route provider bound in initView.
     */
    override fun disMissDialog() {
        super.disMissDialog()
        ARouteHelper.unBindRouteProvider("/cashKotlin/payment")
    }

    companion object {
        /**
         * 展示签到弹框
         *
         * @param activity
         */
        fun showDialog(
            activity: FragmentActivity?
        ) {
            // A null or finishing activity shows nothing.
            if (activity == null || activity.isFinishing) {
                return
            }
            val dialog = SignDialog()
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            activity.supportFragmentManager.beginTransaction().add(dialog, "integralAdDialog")
                .commitAllowingStateLoss()
        }
    }
}
