/*
 * A bottom popup where the user enters a withdrawal amount in yuan. It finishes in one of two
 * ways: the "withdraw all" text picks the smaller of the available amount and the
 * single-withdrawal cap, or the keyboard's next action submits the typed amount after checking it
 * against the cap. Both paths report the amount through IDoneListener.onDone. The popup does not
 * dismiss itself; the caller closes it.
 */
package com.belbeto.dispatch.dialog;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.belbeto.dispatch.tools.CashierInputFilter;
import com.noober.background.view.BLConstraintLayout;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.KeyboardUtils;

/**
 * Modal Bottom Popup
 */
public class BottomInputWithDrawView extends BottomPopupView {
    BLConstraintLayout constrainWechat;
    private FragmentActivity activity;
    private ImageView ivClose;
    private String nickName;
    /**
     * The single-withdrawal cap in yuan, used in the prompt text and in both completion paths.
     */
    private String maxithDraw;
    private String minWithDraw;
    private EditText tvInputMoney;
    private TextView tvCanWithDraw, contentTitle, tvWithAll;
    private String canWithDraw;
    private IDoneListener mListener;

    public BottomInputWithDrawView(FragmentActivity context, String nickName, String minWithDraw, String maxithDraw, String canWithDraw, IDoneListener doneListener) {
        super(context);
        this.activity = context;
        this.nickName = nickName;
        this.minWithDraw = minWithDraw;
        this.maxithDraw = maxithDraw;
        this.canWithDraw = canWithDraw;
        mListener = doneListener;
    }

    /**
     * Receives the chosen amount as a yuan string, exactly as shown in the input field.
     */
    public interface IDoneListener {
        void onDone(String amount);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvWithAll = findViewById(R.id.tvWithAll);
        tvWithAll.setOnClickListener(v -> {
            // Nothing happens when the available amount is zero. Otherwise, with a cap of "200",
            // an available "500" fills in "200", while an available "80" fills in "80".
            if (BigDecimalUtil.getInstance().getDoubleValue(canWithDraw) == 0D) return;
            //如果当前提现大于最大可提现金额则提现最大提现金额
            String topLimit = Double.parseDouble(canWithDraw) > Double.parseDouble(maxithDraw) ? maxithDraw : canWithDraw;
            tvInputMoney.setText(topLimit);
            KeyboardUtils.hideKeyboard(tvInputMoney);
            mListener.onDone(topLimit);
        });
        tvCanWithDraw = findViewById(R.id.tvCanWithDraw);
        // Shows the cap and the current available amount as the strings passed to the constructor,
        // without formatting.
        tvCanWithDraw.setText(String.format("单次最高可提%s元整，当前可提%s元,  ", maxithDraw, canWithDraw));
        contentTitle = findViewById(R.id.contentTitle);
        contentTitle.setText(nickName);
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());
        tvInputMoney = findViewById(R.id.tvInputMoney);
        // setFilters replaces any filters set in the layout, so CashierInputFilter is the only one
        // applied to the field.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new CashierInputFilter();
        tvInputMoney.setFilters(filters);
        tvInputMoney.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the next action is handled. Returning false otherwise leaves the event to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {//点击了下一步按钮

                    //输入金额比单次最高可提金额大
                    if (BigDecimalUtil.getInstance().getDoubleValue(tvInputMoney.getText().toString()) > BigDecimalUtil.getInstance().getDoubleValue(maxithDraw)) {
                        CustomToast.show(getContext(), String.format("单次最高可提%s元整 ", maxithDraw), 2);
                        return false;
                    }

                    if (mListener != null) mListener.onDone(tvInputMoney.getText().toString());
                    // Returning true consumes the action once the amount has been handed to the
                    // listener.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_input_withdraw;
    }


    // 最大高度为屏幕高度的70%
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }
}
