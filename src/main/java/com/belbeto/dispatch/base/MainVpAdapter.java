/*
 * Supplies the two home pages to the ViewPager2: position 0 creates the task fragment and every
 * other position the profile fragment, with a fixed count of two matching the two tabs built in
 * MainActivity.
 */
package com.belbeto.dispatch.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belbeto.dispatch.my.view.FrgMy;
import com.belbeto.dispatch.task.FrgTask;

public class MainVpAdapter extends FragmentStateAdapter {

    public MainVpAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position==0) return FrgTask.newInstance("");
        return FrgMy.newInstance("");

    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
