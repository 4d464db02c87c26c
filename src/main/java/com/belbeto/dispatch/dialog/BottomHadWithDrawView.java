/*
 * A bottom popup that confirms a finished withdrawal by showing the amount. The close icon and the
 * acknowledge text both just dismiss it.
 */
package com.belbeto.dispatch.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belbeto.dispatch.R;
import com.noober.background.view.BLConstraintLayout;

import java.text.DecimalFormat;

/**
 * Modal Bottom Popup
 */
public class BottomHadWithDrawView extends BottomPopupView {
    private TextView mContent;
    BLConstraintLayout constrainWechat;
    private FragmentActivity activity;
    private ImageView ivClose;
    /**
     * A yuan amount as a string. It must parse as a double, or onCreate throws.
     */
    private String withDrawDoneAmount;

    public BottomHadWithDrawView(FragmentActivity context, String withDrawDoneAmount) {
        super(context);
        this.activity = context;
        this.withDrawDoneAmount = withDrawDoneAmount;

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mContent = findViewById(R.id.content);
        ivClose = findViewById(R.id.ivClose);
        TextView tvIKnow = findViewById(R.id.tvIKnow);
        TextView tvHadMoney = findViewById(R.id.tvHadMoney);
        // "###.##" keeps at most two decimals and drops trailing zeros, so "12.50" shows as "12.5"
        // and "100.00" as "100".
        tvHadMoney.setText("已提现￥" + new DecimalFormat("###.##").format(Double.parseDouble(withDrawDoneAmount)));
        ivClose.setOnClickListener(v -> dismiss());
        tvIKnow.setOnClickListener(v -> dismiss());
    }

    @Override
    public void destroy() {
        super.destroy();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_had_withdraw;
    }


    // 最大高度为屏幕高度的70%
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }
}
