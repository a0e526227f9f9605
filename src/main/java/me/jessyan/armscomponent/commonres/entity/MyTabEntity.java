/*
 * Supplies a text-only tab to CommonTabLayout: the title is returned as given and both icon
 * getters return 0, meaning no icon resource.
 */
package me.jessyan.armscomponent.commonres.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * @描述: 只有文字的标签 (CommonTabLayout)
 */
public class MyTabEntity implements CustomTabEntity {

    private final String title;

    public MyTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
