/*
 * Posted by ResultTask for a non-2xx reply; calls onError with a fixed message, zero, the HTTP
 * code, args and tag.
 */
package com.obvadex.ad.device;

class ForwardErrorNot200 implements Runnable {
    final ResultTask resultTask;
    final int httpCode;

    ForwardErrorNot200(ResultTask resultTask, int httpCode) {
        this.resultTask = resultTask;
        this.httpCode = httpCode;
    }

    @Override
    public void run() {
        resultTask.callback.onError("服务器响应码不等于200！", 0, httpCode, resultTask.args, resultTask.tag);
    }
}
