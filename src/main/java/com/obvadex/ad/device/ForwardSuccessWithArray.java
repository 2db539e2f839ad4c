/*
 * Posted by ResultTask on success when it had no args; passes the response, the HTTP code, an
 * array holding that same response, and the tag to onSuccess.
 */
package com.obvadex.ad.device;

class ForwardSuccessWithArray implements Runnable {
    final ResultTask resultTask;
    final String response;
    final int code;
    final Object[] array;

    ForwardSuccessWithArray(ResultTask resultTask, String response, int code, Object[] array) {
        this.resultTask = resultTask;
        this.response = response;
        this.code = code;
        this.array = array;
    }

    @Override
    public void run() {
        resultTask.callback.onSuccess(response, code, array, resultTask.tag);
    }
}
