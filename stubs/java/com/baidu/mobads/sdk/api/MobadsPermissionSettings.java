/*
 * Stand-in for the Baidu ad SDK's permission switches (the ad service is not rebuilt here).
 */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allowed) {
    }
}
