/*
 * Gives ViewPager2 two pages, each an OrderFragment built from its page position (0 or 1); the
 * fragment turns that position into its order type.
 */
package com.belbeto.dispatch.module.order.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belbeto.dispatch.module.order.view.OrderFragment;

public class OrderVpAdapter extends FragmentStateAdapter {
    public OrderVpAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return OrderFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at two to match the two tab titles in OrderListActivity.
        return 2;
    }
}
