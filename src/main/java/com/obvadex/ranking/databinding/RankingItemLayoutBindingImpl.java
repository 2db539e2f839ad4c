/*
 * Connects the seven views of the item layout to the parent binding's fields and copies
 * RankingBean values into them. setRankingBean and invalidateAll set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears that mask, reads the bean once
 * and works out texts, a color and visibilities, then pushes them to the views in one batch. The
 * bean is also registered as observed slot 0, so a whole-object change notice from it goes through
 * onFieldChange and marks the binding dirty again.
 */
package com.obvadex.ranking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvadex.common.adapter.CommonBindingAdapters;
import com.obvadex.ranking.BR;
import com.obvadex.ranking.R;

public class RankingItemLayoutBindingImpl extends RankingItemLayoutBinding {

  /**
   * Null here means this layout has no included layouts for mapBindings to resolve.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null means no view is located by id alone; mapBindings finds the bound views through their
   * binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it. Bit 0x1 means the
   * bean changed and 0x2 means rebind everything. executeBindings sets the higher bits only on its
   * local copy.
   */
  private long mDirtyFlags = -1L;

  public RankingItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array: slot 0 is the root LinearLayout and slots 1 to 6 are
    // the bound child views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RankingItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed-field slots; only slot 0 is used, for the bean. The array
    // indexes decide which view fills which field, for example bindings[3] becomes ivUserLogo.
    super(bindingComponent, root, 1
        , (com.obvadex.common.views.CircleImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Once mapping is done the binding tags on the views are cleared, and setRootTag then stores
    // this binding on the root view.
    this.ivUserLogo.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rankingImg.setTag(null);
    this.rankingTodayAnswer.setTag(null);
    this.rankingTodayAnswerHint.setTag(null);
    this.rankingTotalNum.setTag(null);
    this.userName.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views are filled even if no bean is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR, so it also clears the initial -1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero mask counts as pending; only executeBindings resets the mask to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other variable id, which tells the caller that this layout does not
    // declare that variable.
    if (BR.rankingBean == variableId) {
      setRankingBean((com.obvadex.ranking.bean.RankingBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRankingBean(@Nullable com.obvadex.ranking.bean.RankingBean RankingBean) {
    // Moves observation in slot 0 to the new bean, so later notices from the old bean no longer
    // mark this binding dirty.
    updateRegistration(0, RankingBean);
    this.mRankingBean = RankingBean;
    synchronized(this) {
      // OR keeps any pending 0x2 full-rebind bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.rankingBean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field, so every other id returns false.
        return onChangeRankingBean((com.obvadex.ranking.bean.RankingBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRankingBean(com.obvadex.ranking.bean.RankingBean RankingBean, int fieldId) {
    // Only a whole-object notice (BR._all) marks the binding dirty; a notice naming a single
    // property returns false and changes nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is read and cleared under the same lock the setters use. A change that arrives
      // during the rest of this method sets new bits and leads to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are what get bound when the bean is null: id 0 gives rank text "0", a visible
    // rank image and the white color; qaNum 0 hides the answer count.
    double javaLangStringRankingBeanMoney = 0.0;
    int idInt30xff3C3DFF = 0;
    java.lang.String javaLangStringAvatar = null;
    int viewGoneViewVISIBLE = 0;
    int javaLangStringRankingBeanRankingBg = 0;
    boolean idInt3 = false;
    java.lang.String javaLangStringQaNumText = null;
    int viewGONEViewVISIBLE = 0;
    boolean qaNumText0 = false;
    java.lang.String stringFormatRankingTodayAnswerHintAndroidStringRankingRedTvJavaLangStringRankingBeanMoney = null;
    int RankingBeanId = 0;
    java.lang.String javaLangStringUserName = null;
    int RankingBeanQaNum = 0;
    java.lang.String javaLangStringId = null;
    com.obvadex.ranking.bean.RankingBean RankingBean = mRankingBean;

    // 0x3 matches either a bean change (0x1) or a full invalidate (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



        // Every getter is called once per pass, and only when a bean is present.
        if (RankingBean != null) {
            // read RankingBean.money
            javaLangStringRankingBeanMoney = RankingBean.getMoney();
            // read RankingBean.rankingBg
            javaLangStringRankingBeanRankingBg = RankingBean.getRankingBg();
            // read RankingBean.nickname
            javaLangStringUserName = RankingBean.getNickname();
            // read RankingBean.id
            RankingBeanId = RankingBean.getId();
            // read RankingBean.qaNum
            RankingBeanQaNum = RankingBean.getQaNum();
            // read RankingBean.avatar
            javaLangStringAvatar = RankingBean.getAvatar();
        }


        // read @string/ranking_red_tv
        stringFormatRankingTodayAnswerHintAndroidStringRankingRedTvJavaLangStringRankingBeanMoney = String.format(rankingTodayAnswerHint.getResources().getString(R.string.ranking_red_tv), javaLangStringRankingBeanMoney);
        // read rankingBean.id > 3
        idInt3 = (RankingBeanId) > (3);
        // read String.valueOf(rankingBean.id)
        javaLangStringId = java.lang.String.valueOf(RankingBeanId);
        // read String.valueOf(rankingBean.qaNum)
        javaLangStringQaNumText = java.lang.String.valueOf(RankingBeanQaNum);
        // read rankingBean.qaNum == 0
        qaNumText0 = (RankingBeanQaNum) == (0);
        // Records which side of id > 3 was taken: id 5 sets 0x8 and 0x20, and id 2 sets 0x4 and
        // 0x10.
        if((dirtyFlags & 0x3L) != 0) {
            if(idInt3) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
        // qaNum 0 sets 0x80; any other count, such as 4, sets 0x40.
        if((dirtyFlags & 0x3L) != 0) {
            if(qaNumText0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


        // read rankingBean.id > 3 ? View.GONE : View.VISIBLE
        viewGoneViewVISIBLE = ((idInt3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read rankingBean.id > 3 ? @color/ranking_text : @color/white
        idInt30xff3C3DFF = getColorFromResource(rankingTotalNum, (idInt3) ? (com.obvadex.ranking.R.color.ranking_text) : (com.obvadex.ranking.R.color.white));
        // read rankingBean.qaNum == 0 ? View.GONE : View.VISIBLE
        viewGONEViewVISIBLE = ((qaNumText0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

    }

    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        CommonBindingAdapters.loadHeadImage(this.ivUserLogo, javaLangStringAvatar);
        // rankingBg is passed as an int resource value, and it is 0 when there is no bean.
        CommonBindingAdapters.setImageViewResource(this.rankingImg, javaLangStringRankingBeanRankingBg);
        // The rank image shows only for ids up to 3: id 2 keeps it VISIBLE, while id 7 sets it to
        // GONE.
        this.rankingImg.setVisibility(viewGoneViewVISIBLE);
        TextViewBindingAdapter.setText(this.rankingTodayAnswer, javaLangStringQaNumText);
        // With qaNum 0 the count text is still set to "0", but the view is hidden.
        this.rankingTodayAnswer.setVisibility(viewGONEViewVISIBLE);
        // The format string from ranking_red_tv receives money as a double, which is 0.0 when
        // there is no bean.
        TextViewBindingAdapter.setText(this.rankingTodayAnswerHint, stringFormatRankingTodayAnswerHintAndroidStringRankingRedTvJavaLangStringRankingBeanMoney);
        TextViewBindingAdapter.setText(this.rankingTotalNum, javaLangStringId);
        // Ids above 3 get the ranking_text color and ids 1 to 3 get white, for example id 4 gives
        // ranking_text.
        this.rankingTotalNum.setTextColor(idInt30xff3C3DFF);
        TextViewBindingAdapter.setText(this.userName, javaLangStringUserName);
    }
  }
}
