// Stand-in for iFlytek MSC (com.iflytek.cloud), a closed speech-recognition SDK and cloud service.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
