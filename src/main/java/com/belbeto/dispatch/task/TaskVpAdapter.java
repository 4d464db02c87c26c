/*
 * Supplies a ViewPager2 with exactly three pages, each a FrgTaskChild created from its own
 * position: 0, 1 or 2.
 */
package com.belbeto.dispatch.task;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class TaskVpAdapter extends FragmentStateAdapter {

    public TaskVpAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return FrgTaskChild.newInstance(position);
    }
    @Override
    public int getItemCount() {
        return 3;
    }
}
