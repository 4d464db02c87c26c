/*
 * Backs a ViewPager2 with exactly four pages. Each page is a TaskFragment built from its position
 * 0 to 3, and FragmentStateAdapter manages their lifecycle and saved state.
 */
package com.belbeto.dispatch.module.task.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belbeto.dispatch.module.task.view.fragment.TaskFragment;

public class TaskVpAdapter extends FragmentStateAdapter {

    public TaskVpAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return TaskFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return 4;
    }

}
