/*
 * Runs a callback's work on an AsyncTask background thread and delivers the result on the UI
 * thread. start stores the StartCallback and executes; onPreExecute calls onStart, doInBackground
 * calls run, and onPostExecute passes the result to onResult.
 */
package com.sybetra.mpp;

import android.os.AsyncTask;

class CallbackTask<T> extends AsyncTask<Void, Void, T> {

    private ResultCallback<T> resultCallback;
    private StartCallback<T> startCallback;

    @Override
    protected T doInBackground(Void... voids) {
        // startCallback is checked first, so its run wins when both callbacks are set; with
        // neither set the task yields null.
        if (startCallback != null) {
            return startCallback.run();
        }
        if (resultCallback != null) {
            return resultCallback.run();
        }
        return null;
    }

    @Override
    protected void onPostExecute(T result) {
        if (startCallback != null) {
            startCallback.onResult(result);
        }
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }

    @Override
    protected void onPreExecute() {
        if (startCallback != null) {
            startCallback.onStart();
        }
    }

    void start(StartCallback<T> callback) {
        this.startCallback = callback;
        // An AsyncTask executes only once, so calling start again on the same instance throws
        // IllegalStateException.
        execute((Void[]) null);
    }

}
