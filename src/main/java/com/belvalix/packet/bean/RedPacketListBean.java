/*
 * A bindable holder carries a packet list payload: a sum, a close count and the list of
 * RedPacketBean coins. Only sum notifies data-binding observers, so changing closeTimes or
 * goldCoin doesn't refresh bound views. toString writes the fields in a JSON-like form, with the
 * list inserted through its own toString.
 */
package com.belvalix.packet.bean;

import androidx.databinding.Bindable;

import com.obvadex.common.contract.BaseCustomViewModel;
import com.belvalix.packet.BR;

import java.util.List;

public class RedPacketListBean extends BaseCustomViewModel {

    private int sum;
    private int closeTimes;
    private List<RedPacketBean> goldCoin;

    @Bindable
    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
        // BR.sum matches the @Bindable getter above, so views bound to sum update when this setter
        // is called.
        notifyPropertyChanged(BR.sum);
    }

    public int getCloseTimes() {
        return closeTimes;
    }

    public void setCloseTimes(int closeTimes) {
        this.closeTimes = closeTimes;
    }

    public List<RedPacketBean> getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(List<RedPacketBean> goldCoin) {
        this.goldCoin = goldCoin;
    }

    @Override
    public String toString() {
        // goldCoin is concatenated directly, so a null list appears as null, and each element
        // appears as whatever RedPacketBean's toString returns.
        return "{" +
                "\"sum\":" + sum +
                ", \"closeTimes\":" + closeTimes +
                ", \"goldCoin\":" + goldCoin +
                '}';
    }
}
