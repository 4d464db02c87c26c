/*
 * A placeholder view for the delivery-task list that shows a logo, a tip line and an optional
 * action button, all inflated from task_empty_layout into this layout. It is built either from
 * XML, where styled attributes fill the views, or in code, where constructor arguments do.
 * setEmptyType switches the display to one preset per TaskEmptyEnum value and records that value.
 * The button's click handler reports the recorded value to a ButtonClickListener, so the host can
 * tell which case the user acted on.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.task.entity.TaskEmptyEnum;

/**
 * 配送任务空页面
 */
public class TaskEmptyView extends ConstraintLayout {
    private ImageView ivLogo;
    private TextView tvTips;
    private TextView tvButton;
    private ButtonClickListener buttonClickListener;
    private Context mContext;
    /**
     * Defaults to EMPTY_WITHOUT_TASK, so a click before any setEmptyType still reports a value.
     * The click handler reads this field at click time, so later setEmptyType calls change what is
     * reported.
     */
    private TaskEmptyEnum emptyType = TaskEmptyEnum.EMPTY_WITHOUT_TASK;

    /**
     * The XML constructor inflates and binds the three views before initAttr, which writes into
     * them. No click handler is attached here, so the button does nothing until setListener is
     * called.
     */
    public TaskEmptyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.task_empty_layout, this);
        ivLogo = findViewById(R.id.iv_empty_image);
        tvTips = findViewById(R.id.tv_empty_text);
        tvButton = findViewById(R.id.btn_empty_opr);
        initAttr(context, attributeSet);
    }

    /**
     * An empty button text hides the button; see initView.
     */
    public TaskEmptyView(Context context, int tipsLogo, String tips) {
        super(context);
        initView(context, tipsLogo, tips, "");
    }

    public TaskEmptyView(Context context, int tipsLogo, String tips, String buttonTips) {
        super(context);
        initView(context, tipsLogo, tips, buttonTips);
    }

    public TaskEmptyView(Context context, int tipsLogo, String tips, String buttonTips, ButtonClickListener listener) {
        super(context);

        initView(context, tipsLogo, tips, buttonTips);
        // The listener is assigned after initView has attached the click handler. This works
        // because the handler reads buttonClickListener on each click rather than capturing it.
        buttonClickListener = listener;
    }

    private void initView(Context context, int tipsLogo, String tips, String buttonTips) {
        mContext = context;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.task_empty_layout, this);
        ivLogo = findViewById(R.id.iv_empty_image);
        tvTips = findViewById(R.id.tv_empty_text);
        tvButton = findViewById(R.id.btn_empty_opr);
        ivLogo.setBackgroundResource(tipsLogo);
        tvTips.setText(tips);
        // Null or empty buttonTips hides the button and attaches no click handler. The button then
        // stays inert, even if later made visible, until setListener is called.
        if (TextUtils.isEmpty(buttonTips)) {
            tvButton.setVisibility(View.GONE);
        } else {
            tvButton.setText(buttonTips);
            tvButton.setVisibility(View.VISIBLE);
            tvButton.setOnClickListener(view -> {
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick(TaskEmptyView.this, emptyType);
                }
            });
        }
    }

    private void initAttr(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PublicEmptyView);
        // Only attributes actually set in XML are counted by getIndexCount, so unset ones leave
        // the layout's own values untouched.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int styleableIndex = typedArray.getIndex(i);
            // Raw index numbers pick the target. Index 2 sets the logo, falling back to the
            // network icon when no resource is given. Index 3 sets the tips text, 0 the button
            // text, and 1 the button visibility, where false gives GONE.
            if (styleableIndex == 2) {
                ivLogo.setBackgroundResource(typedArray.getResourceId(styleableIndex, R.drawable.icon_empty_network));
            } else if (styleableIndex == 3) {
                tvTips.setText(typedArray.getText(styleableIndex));
            } else if (styleableIndex == 0) {
                tvButton.setText(typedArray.getText(styleableIndex));
            } else if (styleableIndex == 1) {
                int visible = typedArray.getBoolean(styleableIndex, false) ? View.VISIBLE : View.GONE;
                tvButton.setVisibility(visible);
            }
        }
    }

    public void setButtonVisible(boolean isVisible) {
        tvButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTipsText(String tips) {
        tvTips.setText(tips);
    }

    public void setButtonText(String text) {
        tvButton.setText(text);
    }

    public void setButtonEnable(boolean isEnable) {
        // Enabled and disabled states use two fixed text colors, parsed from hex strings on every
        // call.
        tvButton.setEnabled(isEnable);
        if (isEnable) {
            tvButton.setTextColor(Color.parseColor("#f02819"));
        } else {
            tvButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public String getTipsContent() {
        return tvTips.getText().toString();
    }

    public String getButtonContent() {
        return tvButton.getText().toString();
    }

    public void setTipsContent(String content) {
        tvTips.setText(content);
    }

    public void setTipsTextColor(int colorResId) {
        // Takes a color resource id, not a color value; passing an ARGB int would make the
        // resource lookup fail.
        tvTips.setTextColor(getResources().getColor(colorResId));
    }

    public void setLogo(int resId) {
        ivLogo.setBackgroundResource(resId);
    }


    public TaskEmptyEnum getEmptyType() {
        return emptyType;
    }

    /**
     * Each preset sets visibility, logo and texts together. taskType matters only for
     * EMPTY_WITHOUT_TASK, where 0 picks the first no-task string and any other value the second.
     * Enum values without a case still update emptyType but leave the views as they were.
     */
    public void setEmptyType(TaskEmptyEnum emptyType,int taskType) {
        this.emptyType = emptyType;
        switch (emptyType) {
            case EMPTY_LOCATION: //无位置信息
                setButtonVisible(true);
                setLogo(R.drawable.icon_empty_location);
                setButtonText(mContext.getString(R.string.home_task_without_location_btn));
                setTipsText(mContext.getString(R.string.home_task_without_location));
                break;
            case EMPTY_NETWORK: //网络错误
                setButtonVisible(true);
                setLogo(R.drawable.icon_empty_network);
                setButtonText(mContext.getString(R.string.home_task_without_network_btn));
                setTipsText(mContext.getString(R.string.home_task_without_network));
                break;
            case EMPTY_WITHOUT_SIGN_PROTOCOL: //未签署用户得协议
                // The protocol preset hides the button yet still sets its text, so a later
                // setButtonVisible(true) shows that label.
                setButtonVisible(false);
                setLogo(R.drawable.empty_task);
                setButtonText(mContext.getString(R.string.home_task_without_sign_protocol_btn));
                setTipsText(mContext.getString(R.string.home_task_without_sign_protocol));
                break;
            case EMPTY_WITHOUT_TASK:
                // The button text is left unchanged here because the button is hidden.
                setButtonVisible(false);
                setLogo(R.drawable.empty_task);
                String tips =  taskType ==0 ? mContext.getString(R.string.home_task_without_task1):mContext.getString(R.string.home_task_without_task2);
                setTipsText(tips);
                break;
            case EMPTY_BEYOND_DISTANCE:
                // The beyond-distance preset reuses the location logo and the protocol button
                // label.
                setButtonVisible(true);
                setLogo(R.drawable.icon_empty_location);
                setButtonText(mContext.getString(R.string.home_task_without_sign_protocol_btn));
                String tip = mContext.getString(R.string.home_task_beyond_the_distance);
                setTipsText(tip);
                break;
        }
    }

    public void setListener(ButtonClickListener listener){
        this.buttonClickListener = listener;
        // Replaces any click handler set by initView, and attaches one even when construction left
        // the button without one.
        tvButton.setOnClickListener(view -> {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(TaskEmptyView.this, emptyType);
            }
        });
    }

    public interface ButtonClickListener {
        /**
         * Receives the view itself and its empty type as read at click time.
         */
        void onButtonClick(TaskEmptyView emptyView, TaskEmptyEnum emptyType);
    }
}
