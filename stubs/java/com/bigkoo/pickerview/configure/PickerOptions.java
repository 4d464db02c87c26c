/*
 * Part of the stand-in for Android-PickerView (not served by any registry here): the settings a
 * picker builder collects for its picker view.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    /** Kept for the upstream API; the picker here always shows in its own bottom dialog. */
    public ViewGroup decorView;
    public boolean isDialog;

    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public String[] labels;
    public boolean cyclic;
    public boolean centerLabel = true;

    public int option1;
    public String textContentConfirm = "确定", textContentCancel = "取消";
    public int textColorConfirm = Color.BLUE, textColorCancel = Color.BLUE, textColorCenter = 0xFF2A2A2A;
    public int bgColorTitle = 0xFFF5F5F5, bgColorWheel = Color.WHITE;
    public int textSizeSubmitCancel = 17, textSizeContent = 18;
    public boolean cancelable = true;
    /** Kept for the upstream API; the NumberPicker wheels here draw their own rows and divider. */
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;
    public int dividerColor = 0xFFd5d5d5;
}
