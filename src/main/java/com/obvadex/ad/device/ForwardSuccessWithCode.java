/*
 * Posted by ResultTask on success when args were given; hands the response text, the HTTP code,
 * those args and the tag to onSuccess.
 */
package com.obvadex.ad.device;

class ForwardSuccessWithCode implements Runnable {
    final ResultTask resultTask;
    final String response;
    final int code;

    ForwardSuccessWithCode(ResultTask resultTask, String response, int code) {
        this.resultTask = resultTask;
        this.response = response;
        this.code = code;
    }

    @Override
    public void run() {
        resultTask.callback.onSuccess(response, code, resultTask.args, resultTask.tag);
    }
}
