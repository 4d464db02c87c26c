/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (not served by
 * any registry here): shows the app's picker layout (WheelViews options1-3) in a bottom dialog;
 * the second wheel follows the first; returnData hands the listener the chosen indexes.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions o) {
        super(o);
        Context c = o.context;
        contentView = LayoutInflater.from(c).inflate(o.layoutRes, null);
        for (int i = 0; i < 3; i++) {
            wheels[i] = contentView.findViewById(c.getResources().getIdentifier("options" + (i + 1), "id", c.getPackageName()));
            styleWheel(wheels[i]);
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> showOptions2());
        if (o.customListener != null) o.customListener.customLayout(contentView);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        wheels[0].setItems(options1Items);
        wheels[0].setValue(mPickerOptions.option1);
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(View.GONE);
        showOptions2();
    }

    private void showOptions2() {
        if (options2Items == null) return;
        int option1 = wheels[0].getValue();
        wheels[1].setItems(option1 < options2Items.size() ? options2Items.get(option1) : Collections.emptyList());
        wheels[1].setValue(0);
    }

    /** Reports the selected indexes; with no options there is nothing to report. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener == null || options1Items.isEmpty()) return;
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getValue(),
                options2Items == null ? 0 : wheels[1].getValue(), 0, contentView);
    }
}
