/*
 * Supplies the two pages of a ViewPager2. Position 0 builds a HomeFragment and keeps it, and any
 * other position builds a MyFragment; getFragment hands back the kept home page.
 */
package com.belbeto.dispatch.module.base.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belbeto.dispatch.module.my.view.fragment.MyFragment;
import com.belbeto.dispatch.module.task.view.fragment.HomeFragment;

public class MainVpAdapter extends FragmentStateAdapter {

    public MainVpAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0){
            // only the home page is kept for later access
            fragment = HomeFragment.newInstance("");
            return fragment;
        }
        return MyFragment.newInstance("");
    }
    /**
     * Stays null until createFragment has run for position 0, and is replaced each time that page
     * is built again.
     */
    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
