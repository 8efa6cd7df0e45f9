/*
 * Shows a non-cancelable horizontal progress dialog as soon as it is constructed and locks screen
 * rotation while it is visible. Each incrementBarDialog call adds to a running total and starts a
 * new thread that pushes that total to the dialog. When a pushed total equals the maximum passed
 * to the constructor, the dialog closes after a one-second pause and rotation follows the sensor
 * again.
 */
package com.alvador.fibank.ui.dlg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.view.View;

public class ProgressBarDialog {

    private final ProgressDialog barProgressDialog;
    private int progress;
    private final Activity activity;

    public ProgressBarDialog(View view, Activity activity, int messageMaxCount) {
        this.activity = activity;
        this.barProgressDialog = new ProgressDialog(activity);
        this.progress = 0;
        barProgressDialog.setTitle("Passing request to server");
        barProgressDialog.setMessage("Progress...");
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        barProgressDialog.setProgress(progress);
        barProgressDialog.setMax(messageMaxCount);
        barProgressDialog.setIndeterminate(false);
        barProgressDialog.setCancelable(false);
        // Rotation stays fixed from here until removeBarDialog runs.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        barProgressDialog.show();
    }

    private void removeBarDialog() {
        try {
            Thread.sleep(1000);
            this.barProgressDialog.dismiss();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void updateProgress() {
        // Snapshot taken while the synchronized caller holds the lock, so each thread reports the
        // total reached by its own increment.
        final int current = progress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                barProgressDialog.setProgress(current);
                // Closing needs exact equality: with a maximum of 3, increments of 1 close it on
                // the third call, while increments of 2 give totals of 2 and 4 and never match.
                if (current == barProgressDialog.getMax()) {
                    removeBarDialog();
                }
            }
        }).start();
    }

    public synchronized void incrementBarDialog(int incrementBy) {
        this.progress += incrementBy;
        updateProgress();
    }
}
