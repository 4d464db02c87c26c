/*
 * Builds two option pickers from the pickerview library, attached to a given parent view: a
 * single-wheel list of withdrawal banks and a two-wheel province/city picker. Each builder
 * inflates a custom layout whose confirm button calls returnData, which hands the current wheel
 * positions to the select listener. That listener maps the indices back to bean objects and passes
 * them to the caller's OnSelectListener. The built pickers and the province/city data live in
 * static fields, so each init call replaces what the previous call stored, and the button handlers
 * act on whichever picker is held when they are clicked.
 */
package com.belbeto.dispatch.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.ProvenceBean;
import com.belbeto.dispatch.base.entity.WithDrawBankBean;

import java.util.ArrayList;
import java.util.List;

public class PickerDialogUtils {

    /**
     * Province list the city picker was built from; initCityData stores the caller's list itself
     * here, without copying it.
     */
    private static List<ProvenceBean> options1Items = new ArrayList<>();
    /**
     * City lists per province, rebuilt on every initCityData call; entry i holds the cities of
     * province i.
     */
    private static ArrayList<ArrayList<ProvenceBean.CityBean>> options2Items = new ArrayList<>();
    /**
     * Held statically so the confirm and cancel handlers inside the custom layout can reach the
     * picker after build() returns.
     */
    private static OptionsPickerView pvCityOptions;
    private static OptionsPickerView pvBanks;


    /**
     * Returns a picker already filled with the banks, for the caller to show. On confirm, the
     * listener receives the chosen WithDrawBankBean as item1 and null as item2.
     */
    public static OptionsPickerView initBanksPicker(final ConstraintLayout parentView, Context context,
                                                    List<WithDrawBankBean> mProvenceBeans,
                                                    OnSelectListener onSelectListener) {

        pvBanks = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Checks the index against the list size; for example, an empty list has size 0,
                // so selection 0 returns without calling the listener.
                if (options1 >= mProvenceBeans.size()) {
                    return;
                }
                onSelectListener.onOptionsSelect(mProvenceBeans.get(options1), null);
            }
        }).setLayoutRes(R.layout.dialog_withdraw_bank, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.llParent).setOnClickListener(v1 -> {
                    //保留不做操作,不使点击内容弹框消失
                });
                TextView tvSubmit = (TextView) v.findViewById(R.id.ok);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the selection first, then closes; the cancel button only
                        // dismisses, so nothing is reported on cancel.
                        pvBanks.returnData();
                        pvBanks.dismiss();
                    }
                });
                //取消按钮
                v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvBanks.dismiss();
                    }
                });
            }
        }).setDecorView(parentView)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .setItemVisibleCount(5)
                .setDividerColor(Color.parseColor("#1a000000"))
                .setTextColorCenter(Color.parseColor("#2E3238"))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2f)
                .build();


        // Only the first wheel is filled, which is why the select listener ignores options2 and
        // options3.
        pvBanks.setPicker(mProvenceBeans);
        return pvBanks;
    }

    /**
     * Fills the static province/city lists first, because both the select listener and setPicker
     * read them. item2 is the chosen CityBean, or null when the province has no cities.
     */
    public static OptionsPickerView initCityPicker(ViewGroup parent, Context context, List<ProvenceBean> provenceBeans, OnSelectListener selectListener) {

        initCityData(provenceBeans);

        pvCityOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A province with null or empty children has an empty city list, so there is no
                // city at options2 to fetch; for example, picking province 2 with no children
                // reports (province 2, null).
                if (options2Items.get(options1).size() <= 0) {
                    selectListener.onOptionsSelect(options1Items.get(options1),
                            null);
                } else {
                    selectListener.onOptionsSelect(options1Items.get(options1),
                            options2Items.get(options1).get(options2));
                }
            }
        }).setLayoutRes(R.layout.dialog_prov_city, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.llParent).setOnClickListener(v1 -> {
                    //保留不做操作,不使点击内容弹框消失
                });
                TextView ok = (TextView) v.findViewById(R.id.ok);
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCityOptions.returnData();
                        pvCityOptions.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCityOptions.dismiss();
                    }
                });
            }
        }).setDecorView(parent)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)
                .setSelectOptions(0)
                .setDividerColor(Color.parseColor("#1a000000"))
                .setTextColorCenter(Color.parseColor("#2E3238"))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2f)
                .build();
        // Sets up two linked wheels: the second wheel shows options2Items.get(i) for the province
        // at i, which depends on the index alignment built in initCityData.
        pvCityOptions.setPicker(options1Items, options2Items);

        return pvCityOptions;
    }

    /**
     * Copies each province's children into its own ArrayList and turns a null children list into
     * an empty one, so options2Items has exactly one entry per province.
     */
    private static void initCityData(List<ProvenceBean> jsonBean) {
        options1Items = jsonBean;
        // city lists must stay index-aligned with the provinces
        options2Items = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<ProvenceBean.CityBean> options2Jsons_Inner = new ArrayList<>();
            if (jsonBean.get(i).getChildren() != null) {
                for (int j = 0; j < jsonBean.get(i).getChildren().size(); j++) {
                    options2Jsons_Inner.add(jsonBean.get(i).getChildren().get(j));
                }
            }
            options2Items.add(options2Jsons_Inner);
        }
    }

    /**
     * item1 is the chosen bank or province; item2 is the chosen city, or null.
     */
    public interface OnSelectListener {
        void onOptionsSelect(Object item1, Object item2);
    }
}
