/*
 * Shows the user's orders as a tab bar over a two-page ViewPager2, with each page an order list of
 * its own type. initView finds the views and links the tabs to the pages, and initData sets the
 * toolbar title.
 */
package com.belbeto.dispatch.module.order.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.order.adapter.OrderVpAdapter;

public class OrderListActivity extends StatusBarActivity {
    private ViewPager2 viewPager2;
    private String[] tabArray = new String[]{"已完成", "已取消"};
    private TabLayout tabLayout;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewPager2 = findViewById(R.id.view_pager2);
        tabLayout = findViewById(R.id.tab_layout);
        initVp();
    }

    @Override
    protected void initData() {
        setToolBar("我的订单");
    }

    private void initVp() {
        OrderVpAdapter orderVpAdapter = new OrderVpAdapter(this);
        viewPager2.setAdapter(orderVpAdapter);
        // With swiping turned off, pages change only through tab taps, which TabLayoutMediator
        // passes on to the pager.
        viewPager2.setUserInputEnabled(false);
        // The mediator asks for one title per adapter position, so tabArray needs at least
        // OrderVpAdapter.getItemCount() entries (two); with fewer, position 1 would throw
        // ArrayIndexOutOfBoundsException.
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabArray[position]);
            }
        }).attach();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

}
