/*
 * Stand-in for DBFlow's DatabaseHolder, the base of the holder classes that FlowManager.initModule
 * takes (DBFlow is not served).
 */
package com.raizlabs.android.dbflow.config;

public abstract class DatabaseHolder {
}
