/*
 * A TabLayout that drives a ViewPager2 and restyles its own tabs. Selecting a tab jumps the pager
 * to the same index without animation and gives that tab its selected icon and text color, while
 * the tab losing selection gets its normal ones back. Tab positions index straight into the list
 * given to setData, so tabs must be added in list order and setData must be called before the
 * first tab is added or selected.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.entity.MainTabBean;

import java.util.List;

public class MainTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    private ViewPager2 viewPager2;
    private Context context;
    /**
     * The same list object as the activity's; entries are looked up by tab position.
     */
    private List<MainTabBean> list;

    public MainTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Because it registers itself here, selection callbacks also fire when the first added tab
        // is selected automatically.
        addOnTabSelectedListener(this);
    }

    public MainTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<MainTabBean> list, ViewPager2 viewPager2) {
        this.list = list;
        this.viewPager2 = viewPager2;
    }

    @Override
    public void onTabSelected(Tab tab) {
        int position = tab.getPosition();
        viewPager2.setCurrentItem(position, false);
        setTabSelectState(tab, true, position);
    }

    @Override
    public void onTabUnselected(Tab tab) {
        int position = tab.getPosition();
        setTabSelectState(tab, false, position);
    }

    /**
     * Tapping the current tab again does nothing.
     */
    @Override
    public void onTabReselected(Tab tab) {

    }

    private void setTabSelectState(Tab tab, boolean isSelect, int position) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are skipped; a custom view must contain views with ids tv and
        // img.
        if (customView != null) {
            TextView tv = customView.findViewById(R.id.tv);
            ImageView image = customView.findViewById(R.id.img);
            MainTabBean tabLayoutBean = list.get(position);
            if (isSelect) {
                image.setImageResource((Integer) tabLayoutBean.getImageSelect());
                tv.setTextColor(tabLayoutBean.getColorSelect());
            } else {
                image.setImageResource((Integer) tabLayoutBean.getImage());
                tv.setTextColor(tabLayoutBean.getColor());
            }
        }
    }
}
