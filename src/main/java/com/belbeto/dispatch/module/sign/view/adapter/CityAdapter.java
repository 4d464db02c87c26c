/*
 * Binds each city item to the item_city row, showing only its region name; the count given to the
 * constructor goes to the load-more base and is also kept in a field.
 */
package com.belbeto.dispatch.module.sign.view.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.sign.entity.CityItem;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class CityAdapter extends LoadMoreAdapter<CityItem> {
    private int totalCount = 0;

    public CityAdapter(int newTotalCount) {
        super(R.layout.item_city, newTotalCount);
        this.totalCount = newTotalCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, CityItem cityItem) {
        holder.setText(R.id.tv_city_name, cityItem.getRegionName());
    }
}
