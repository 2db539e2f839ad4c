// Stand-in for iFlytek MSC (com.iflytek.cloud), a closed speech-recognition SDK and cloud service.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
