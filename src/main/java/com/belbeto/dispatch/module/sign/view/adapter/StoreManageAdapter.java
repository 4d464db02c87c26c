/*
 * Shows stores grouped by city. Each group row builds its own vertical store list and forwards
 * store taps, with the tapped view, to the listener. This adapter itself receives the audit button
 * taps of every nested list. It turns those taps into a resubmit or cancel-sign request according
 * to the store's status.
 */
package com.belbeto.dispatch.module.sign.view.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.sign.entity.SignStoreIndexBean;
import com.belbeto.dispatch.module.sign.entity.SignStoreItem;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class StoreManageAdapter extends LoadMoreAdapter<SignStoreIndexBean> implements OnItemChildClickListener {
    private OnClickItemListener listener;
    //门店状态
    private int mStoreStatus;

    public StoreManageAdapter(int totalCount, int storeStatus, OnClickItemListener listener) {
        super(R.layout.item_store_manage, totalCount);
        this.mStoreStatus = storeStatus;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, SignStoreIndexBean signStoreIndexBean) {
        // An empty or null city name is shown as an empty string.
        holder.setText(R.id.tv_cityname, TextUtils.isEmpty(signStoreIndexBean.getCityIndex()) ? "" : signStoreIndexBean.getCityIndex());
        RecyclerView rv_cities = holder.getView(R.id.rv_store);
        rv_cities.setLayoutManager(new LinearLayoutManager(getContext()));

        // A new nested adapter is made on every bind, with a total of 3 for its load-more base.
        StoreAdapter storeAdapter = new StoreAdapter(3);
        storeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                listener.onClickItem(storeAdapter.getItem(position), view);
            }
        });
        // Routing child clicks here lets onItemChildClick below read the store from whichever
        // nested adapter raised the click.
        storeAdapter.setOnItemChildClickListener(StoreManageAdapter.this);
        rv_cities.setAdapter(storeAdapter);
        storeAdapter.setNewInstance(signStoreIndexBean.getCityItem());
        storeAdapter.notifyDataSetChanged();

        // Hides the divider under the last city group.
        holder.setVisible(R.id.view_divider, holder.getLayoutPosition() != getItemCount() - 1);
    }

    public OnClickItemListener getListener() {
        return listener;
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //item 子控件点击事件
        //判断子控件
        if (view.getId() == R.id.btn_audit_status) {
            // The adapter here is the nested store adapter, so the position indexes that city's
            // store list, not the group list.
            SignStoreItem signStoreItem = (SignStoreItem) adapter.getData().get(position);
            // Status 13 asks to apply again and 12 asks to cancel signing; any other status does
            // nothing.
            if (signStoreItem.getSignCheckStatus() == 13) {
                listener.onClickApplyAgain(signStoreItem);
            } else if(signStoreItem.getSignCheckStatus() == 12){
                listener.onClickCancelSign(signStoreItem);
            }

        }
    }

    public interface OnClickItemListener {
        void onClickItem(SignStoreItem cityItem, View view);

        void onClickApplyAgain(SignStoreItem cityItem);

        void onClickCancelSign(SignStoreItem cityItem);
    }
}
