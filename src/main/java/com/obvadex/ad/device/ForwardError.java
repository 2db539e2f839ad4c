/*
 * Runs on the handler RequestTask posts it to, passing a fixed message, the HTTP code, zero, the
 * task's args and key to onError.
 */
package com.obvadex.ad.device;

class ForwardError implements Runnable {
    final RequestTask requestTask;
    final int httpCode;
    final String actionKey;

    ForwardError(RequestTask requestTask, int httpCode, String actionKey) {
        this.requestTask = requestTask;
        this.httpCode = httpCode;
        this.actionKey = actionKey;
    }

    @Override
    public void run() {
        requestTask.callback.onError("服务器响应码不等于200！", httpCode, 0, requestTask.args, actionKey);
    }
}
