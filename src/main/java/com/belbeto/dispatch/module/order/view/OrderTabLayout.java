/*
 * Tab bar that draws the selected tab's label in fake bold and clears it when the tab is
 * deselected, using a selection listener registered in its constructor.
 */
package com.belbeto.dispatch.module.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class OrderTabLayout extends TabLayout {
    /**
     * Only the attribute-set constructor is defined, so instances come from layout inflation or
     * from code that passes attrs.
     */
    public OrderTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                setTabBold(tab, true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                setTabBold(tab, false);
            }

            // Reselecting keeps the bold state, so nothing happens here.
            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    // child 1 of the tab view is its text label
    private void setTabBold(Tab tab, boolean boldFalg) {
        // Needs the tab view to hold a TextView at that index; any other child there makes the
        // cast fail.
        TextView tabName = ((TextView) tab.view.getChildAt(1));
        tabName.getPaint().setFakeBoldText(boldFalg);
    }
}
