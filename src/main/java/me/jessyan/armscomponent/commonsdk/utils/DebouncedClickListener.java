/*
 * Drops clicks that come within one second of the last accepted click and passes the rest to
 * onSafeClick. The timestamp belongs to each listener instance, so one instance shared by several
 * views debounces them together.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.view.View;

import java.util.Calendar;

/**
 * @描述: 防抖点击事件
 */
public abstract class DebouncedClickListener implements View.OnClickListener{

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long nowClickTime = Calendar.getInstance().getTimeInMillis();
        if (nowClickTime - lastClickTime > 1000) {
            lastClickTime = nowClickTime;
            onSafeClick(v);
        }
    }

    /**
     * @描述: 安全的点击事件
     */
    protected abstract void onSafeClick(View v);
}
