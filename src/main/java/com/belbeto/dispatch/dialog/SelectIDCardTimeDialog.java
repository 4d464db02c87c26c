/*
 * Lets the user pick the start or end date of an ID card's validity on a bottom wheel and returns
 * it through SelectIDCardTimeDialogListener. newInstance packs the mode, both bounds and the
 * long-term flag into the arguments. bindView reads them back and sets the title, and
 * initWheelTime builds the year-month-day wheel. On confirm, the picked date is checked against
 * the stored opposite bound: a failing check shows a toast and keeps the dialog open, while a
 * passing one dismisses and reports the time in milliseconds plus a "yyyy-MM-dd" string.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.WheelTime;
import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class SelectIDCardTimeDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Milliseconds of dates already chosen; 0 means not chosen and turns off the matching check.
     */
    private long startTime, endTime;
    /**
     * Only consulted when picking a start date; when set, the start is not compared with endTime.
     */
    private boolean isNoLimiteTime; //是否是长期有效
    private int type;//0 ：开始时间 ，1 ：结束时间
    private WheelTime wheelTime;
    private LinearLayout llContainer;
    private SelectIDCardTimeDialogListener listener;
    private TextView tv_title;

    public void setListener(SelectIDCardTimeDialogListener listener) {
        this.listener = listener;
    }

    public static SelectIDCardTimeDialog newInstance(int type, long startTime, long endTime, boolean isNoLimiteTime) {
        Bundle bundle = new Bundle();
        SelectIDCardTimeDialog dialog = new SelectIDCardTimeDialog();
        bundle.putInt("type", type);
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        bundle.putBoolean("isNoLimiteTime", isNoLimiteTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_idcard_time;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimations() {
        return R.style.DialogAnimations;
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean getCancelBack() {
        return false;
    }

    @Override
    public void bindView(View v) {
        llContainer = v.findViewById(R.id.llContainer);
        tv_title = v.findViewById(R.id.tv_title);
        v.findViewById(R.id.btn_cancel).setOnClickListener(this);
        v.findViewById(R.id.btn_sure).setOnClickListener(this);
        // Without arguments the fields keep their defaults: start mode, no bounds, not long-term,
        // and the layout's title.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            startTime = getArguments().getLong("startTime", 0);
            endTime = getArguments().getLong("endTime", 0);
            isNoLimiteTime = getArguments().getBoolean("isNoLimiteTime", false);
            if (type == 0) tv_title.setText("效期开始时间");
            else tv_title.setText("效期结束时间");
        }
        initWheelTime();
    }

    private void initWheelTime() {
        // Only the year, month and day wheels are shown; the hour, minute and second wheels are
        // off.
        wheelTime = new WheelTime(llContainer, new boolean[]{true, true, true, false, false, false}, Gravity.CENTER, 18);
        wheelTime.setSelectChangeCallback(() -> {

        });
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The range runs from 100 years before today to 100 years after, on the same month and
        // day.
        startDate.set(calendar.get(Calendar.YEAR) - 100, calendar.get(calendar.MONTH), calendar.get(calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        endDate.set(calendar.get(Calendar.YEAR) + 100, calendar.get(calendar.MONTH), calendar.get(calendar.DATE));
        wheelTime.setRangDate(startDate, endDate);
        // The wheel always opens on today, not on startTime or endTime.
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(calendar.DATE));
        wheelTime.setLunarMode(false);
        /**-设置是否还原本来的状态或者循环滚动**/
        wheelTime.setCyclic(false);
        // Six labels are given to match the six wheel slots, though only the first three are
        // visible.
        wheelTime.setLabels("年", "月", "日", "时", "分", "秒");
        wheelTime.isCenterLabel(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel://取消
                dismiss();
                break;
            case R.id.btn_sure://确认
                // The wheel's text is parsed with this pattern to get a Date for the comparisons
                // below.
                Date date = DateUtils.getInstance().parseFormDate(wheelTime.getTime(), "yyyy-MM-dd HH:mm:ss");
                long time = date.getTime();
                if (type == 0) {//开始时间
                    if (!isNoLimiteTime) {
                        // Equal times fail here, so a start equal to endTime is rejected.
                        if (endTime != 0 && time >= endTime) {
                            CustomToast.show(getContext(), "开始时间必须小于结束时间", 2);
                            return;
                        }
                    }

                } else {//结束时间
                    // Equal times pass here, so an end equal to startTime is accepted; the two
                    // checks are not symmetric.
                    if (startTime != 0 && time < startTime) {
                        CustomToast.show(getContext(), "结束时间不能小于开始时间", 2);
                        return;
                    }
                }
                // Dismisses before notifying. The listener receives the same instant both as
                // milliseconds and formatted as year-month-day.
                dismiss();
                if (listener != null)
                    listener.click(date.getTime(), DateUtils.getInstance().formatInstance(date.getTime(), "yyyy-MM-dd"));

                break;

        }
    }


    public interface SelectIDCardTimeDialogListener {
        void click(long time, String format);
    }


}
