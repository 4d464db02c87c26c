/*
 * Renders one row per index group, and each row holds its own nested three-column grid of cities.
 * Every bind builds a fresh grid layout and a fresh city adapter over that group's list. A tap on
 * a city goes to the listener given to the constructor, or to the one set later.
 */
package com.belbeto.dispatch.module.sign.view.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.sign.entity.CityIndexBean;
import com.belbeto.dispatch.module.sign.entity.CityItem;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class CityIndexAdapter extends LoadMoreAdapter<CityIndexBean> {
    private OnClickItemListener listener;

    public CityIndexAdapter(int totalCount, OnClickItemListener listener) {
        super(R.layout.item_city_index, totalCount);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CityIndexBean cityIndexBean) {
        holder.setText(R.id.tv_index_name, cityIndexBean.getCityIndex());
        RecyclerView rv_cities = holder.getView(R.id.rv_citys);
        //设置当前布局管理器为3列，且设置列占比
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Every branch returns 1, so each city takes exactly one of the three columns whatever the
        // length of its name.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int Position) {
                //获得数据
                CityItem bean = cityIndexBean.getCityItem().get(Position);
                if(bean.getRegionName().length()>6)
                    return 1;
                return 1;
            }
        });
        rv_cities.setLayoutManager(gridLayoutManager);
        // The group's city count becomes the nested adapter's total for load-more.
        CityAdapter cityAdapter = new CityAdapter(cityIndexBean.getCityItem().size());

        // The position is within this group's list, so it picks the tapped city from the same list
        // the nested adapter shows.
        cityAdapter.setOnItemClickListener((adapter, view, position) ->
                listener.onClickItem(cityIndexBean.getCityItem().get(position)));
        rv_cities.setAdapter(cityAdapter);
        cityAdapter.setNewInstance(cityIndexBean.getCityItem());
        cityAdapter.notifyDataSetChanged();
    }

    public OnClickItemListener getListener() {
        return listener;
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void onClickItem(CityItem cityItem);
    }
}
