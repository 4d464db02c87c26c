/*
 * A compound row that inflates a one-text layout into itself and exposes a setter for that text;
 * AddressContainerLayout stacks these for the per-shop fee lines and the total.
 */
package com.belbeto.dispatch.module.task.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbeto.dispatch.R;

public class IncomeIntemLayout extends LinearLayout {
    private TextView tvIncomeDetail;

    public IncomeIntemLayout(Context context) {
        this(context, null);
    }

    public IncomeIntemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncomeIntemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children directly, so setUpView
        // can find the text view immediately afterwards and setIncomeDetail can be called right
        // after construction.
        LayoutInflater.from(context).inflate(R.layout.item_inner_incomedetail, this);
        setUpView();
    }

    private void setUpView() {
        tvIncomeDetail = findViewById(R.id.tvIncomeDetail);
    }

    public void setIncomeDetail(String content) {
        tvIncomeDetail.setText(content);
    }
}
