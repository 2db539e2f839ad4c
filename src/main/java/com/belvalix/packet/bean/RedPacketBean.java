package com.belvalix.packet.bean;

import androidx.databinding.Bindable;

import com.obvadex.common.contract.BaseCustomViewModel;
import com.belvalix.packet.BR;

/**
 * One packet of the grid: its gold (value), the double's multiple and isOpen (1 opened, 2 not yet).
 */
public class RedPacketBean extends BaseCustomViewModel {

    private int id;
    private int value;
    private String multiple;
    private int isOpen;

    public int getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    public String getMultiple() {
        return multiple;
    }

    @Bindable
    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
        notifyPropertyChanged(BR.isOpen);
    }
}
