/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.api.Api (no registry serves it).
 */
package com.huawei.hms.api;

public class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
