/*
 * Stand-in for DBFlow's FlowManager (DBFlow is not served): the app only initialises it; no table
 * of this program is stored through DBFlow, so init and initModule do nothing.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public class FlowManager {
    public static void init(Context context) {
    }

    public static void initModule(Class<? extends DatabaseHolder> holderClass) {
    }
}
