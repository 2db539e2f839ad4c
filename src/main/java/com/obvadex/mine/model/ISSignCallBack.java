package com.obvadex.mine.model;

import com.obvadex.mine.bean.SignBean;

/**
 * Hands on the sign state SignManage.querySign fetched.
 */
public interface ISSignCallBack {
    void setSignInfo(SignBean signInfo);
}
