/*
 * Stand-in for Huawei Mobile Services com.huawei.hmf.tasks.OnFailureListener (no registry serves it).
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
