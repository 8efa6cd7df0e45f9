/*
 * Stand-in for Huawei Mobile Services com.huawei.hmf.tasks.OnSuccessListener (no registry serves it).
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
