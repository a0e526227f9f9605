/*
 * Feeds a ViewPager a fixed list of Fragments through FragmentStatePagerAdapter, with behavior
 * passed straight to the superclass.
 */
package me.jessyan.armscomponent.commonres.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * @描述: ViewPager 的页: 一组固定的 Fragment
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference and read on each getCount and getItem call; it must not be null.
     */
    private final List<Fragment> fragments;

    public FragmentAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
