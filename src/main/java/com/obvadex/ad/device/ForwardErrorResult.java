/*
 * Posted by ResultTask when the HTTP status succeeded but the JSON "result" was not 1; hands the
 * raw reply, that result value, the HTTP code, args and tag to onError.
 */
package com.obvadex.ad.device;

class ForwardErrorResult implements Runnable {
    final ResultTask resultTask;
    final String response;
    final int result;
    final int httpCode;

    ForwardErrorResult(ResultTask resultTask, String response, int result, int httpCode) {
        this.resultTask = resultTask;
        this.response = response;
        this.result = result;
        this.httpCode = httpCode;
    }

    @Override
    public void run() {
        resultTask.callback.onError(response, result, httpCode, resultTask.args, resultTask.tag);
    }
}
