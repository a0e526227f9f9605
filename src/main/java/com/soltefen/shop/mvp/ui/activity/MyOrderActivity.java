/*
 * Shows the user's orders in four tabs, each backed by an OrderListFragment created with its
 * position (0 to 3) as argument. The tab bar and the ViewPager stay in step through two listeners.
 * Picking a tab sets the pager's current item, and a page change sets the current tab. initData
 * reads an optional status extra, then builds the tabs before the fragments.
 */
package com.soltefen.shop.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.shop.R;
import com.soltefen.shop.R2;
import com.soltefen.shop.mvp.ui.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.adapter.FragmentAdapter;
import me.jessyan.armscomponent.commonres.entity.MyTabEntity;

@Route(path = "/shop/MyOrderActivity")
public class MyOrderActivity extends BaseActivity {
    @BindView(R2.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    private int status;

    /**
     * Nothing is injected here, because this activity has no presenter and no injected fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_tablayout_viewpager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when the extras lack the status key.
            status = bundle.getInt("status");
        }

        initTabs();
        initFragments();
        // The pager's page listener selects the matching tab.
        viewPager.setCurrentItem(status);
    }

    /**
     * Tab order must match the fragment order in initFragments, because both listeners map
     * positions one to one.
     */
    private void initTabs() {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new MyTabEntity("待付款"));
        list.add(new MyTabEntity("待发货"));
        list.add(new MyTabEntity("待收货"));
        list.add(new MyTabEntity("已完成"));

        tabLayout.setTabData(list);
        tabLayout.setOnTabSelectListener(tabSelectListener);
    }

    private void initFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(OrderListFragment.newInstance(0));
        fragmentList.add(OrderListFragment.newInstance(1));
        fragmentList.add(OrderListFragment.newInstance(2));
        fragmentList.add(OrderListFragment.newInstance(3));

        viewPager.addOnPageChangeListener(pageChangeListener);
        // A limit equal to the page count (4) keeps every page alive once created, instead of
        // destroying pages that go off screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible fragment is resumed; the
        // others stop at the started state.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            viewPager.setCurrentItem(position);
        }

        // Tapping the tab that is already selected does nothing.
        @Override
        public void onTabReselect(int position) {

        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
