/*
 * Posted by RequestTask on a 200 or 201 reply when args were given; passes the response text, code
 * 0, those args and the action key to onSuccess.
 */
package com.obvadex.ad.device;

class ForwardSuccess implements Runnable {
    final RequestTask requestTask;
    final String response;
    final String actionKey;

    ForwardSuccess(RequestTask requestTask, String response, String actionKey) {
        this.requestTask = requestTask;
        this.response = response;
        this.actionKey = actionKey;
    }

    @Override
    public void run() {
        requestTask.callback.onSuccess(response, 0, requestTask.args, actionKey);
    }
}
