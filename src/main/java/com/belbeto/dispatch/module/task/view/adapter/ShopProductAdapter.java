/*
 * Binds one shop per list row: the shop's short name and a vertical list of its products. Each
 * product is a freshly inflated item_product row added to the row's container_detail layout. A
 * product row shows the SKU name, the quantity and, when present, the option names.
 */
package com.belbeto.dispatch.module.task.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.task.entity.TaskMergeDetailBean;

import java.util.List;

public class ShopProductAdapter extends BaseQuickAdapter<TaskMergeDetailBean.GoodListBean, BaseViewHolder> {

    public ShopProductAdapter() {
        super(R.layout.item_shop_and_product);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskMergeDetailBean.GoodListBean goodListBean) {
        LinearLayout view = (LinearLayout) baseViewHolder.getView(R.id.container_detail);
        baseViewHolder.setText(R.id.tvShopName, goodListBean.shopShort);
        setGoodsData(getContext(), view, goodListBean.orderProductVoList);
    }

    private void setGoodsData(Context context, LinearLayout container_detail, List<TaskMergeDetailBean.OrderProductVoListBean> orderProductVoList) {
        // Rows are recycled, so products from the shop this row showed before must be cleared or
        // they would pile up. An empty product list leaves the container empty.
        container_detail.removeAllViews();
        for (TaskMergeDetailBean.OrderProductVoListBean bean : orderProductVoList) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_product, null);
            TextView tvName = (TextView) view.findViewById(R.id.name);
            TextView tvNum = (TextView) view.findViewById(R.id.num);
            TextView tvProperty = (TextView) view.findViewById(R.id.tvProperty);
            tvName.setText(bean.getSkuName());
            // For example, a SKU number of 3 shows as "x3".
            tvNum.setText("x" + bean.getSkuNumber());
            // The option line is hidden when the option names are null or empty and shown with the
            // text otherwise.
            if (TextUtils.isEmpty(bean.getOptionNames())) {
                tvProperty.setVisibility(View.GONE);
            } else {
                tvProperty.setText(bean.getOptionNames());
                tvProperty.setVisibility(View.VISIBLE);
            }
            container_detail.addView(view);
        }
    }

}
