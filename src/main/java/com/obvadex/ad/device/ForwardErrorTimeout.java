/*
 * Posted by ResultTask when its run throws; calls onError with a fixed timeout message, the inner
 * and HTTP codes reached so far, args and tag.
 */
package com.obvadex.ad.device;

class ForwardErrorTimeout implements Runnable {
    final ResultTask resultTask;
    final int result;
    final int httpCode;

    ForwardErrorTimeout(ResultTask resultTask, int result, int httpCode) {
        this.resultTask = resultTask;
        this.result = result;
        this.httpCode = httpCode;
    }

    @Override
    public void run() {
        resultTask.callback.onError("请求服务器超时，请稍后再试!", result, httpCode, resultTask.args, resultTask.tag);
    }
}
