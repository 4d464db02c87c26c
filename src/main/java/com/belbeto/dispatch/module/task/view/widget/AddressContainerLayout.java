/*
 * Builds a list of pickup rows, one inflated item per task, and separately can list per-shop
 * delivery fees followed by a total. initCenterLinearLayout decides whether cached rows can be
 * reused. It shows only two rows when the view is collapsed and there are more than two tasks, and
 * it binds each row through getNewView and initAddressItemUI. Rows are cached by position in a
 * SparseArray that is kept in step with the child views. Button clicks on each row go to the
 * listener set by setOnViewClick, together with that row's task, and 取货数 is recounted on every
 * bind.
 */
package com.belbeto.dispatch.module.task.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.task.entity.TaskItemBean;
import com.belbeto.dispatch.module.task.view.presenter.contract.OnChildTaskViewListener;
import com.belbeto.dispatch.tools.LocationHelp;
import com.belbeto.dispatch.view.TaskListTextView;

import java.util.List;

public class AddressContainerLayout extends LinearLayout {
    /**
     * Row views keyed by list position; they must mirror the children added by getNewView, so both
     * are cleared together.
     */
    private SparseArray<View> views = new SparseArray<>();
    /**
     * Max lines for the address and shop name; stays 1000 until initCenterLinearLayout overwrites
     * it, and any value under 1000 also caps the remark at two lines.
     */
    private int remarkLines = 1000;
    /**
     * Expand state from the last bind, compared with the next call's state to decide whether to
     * rebuild.
     */
    private boolean mIsExpand = false;
    private OnChildTaskViewListener mListener;
    /**
     * Count of shown rows whose confirm button is enabled for order status 102; reset to zero and
     * recounted on every initCenterLinearLayout call.
     */
    public int 取货数 = 0;


    public void setOnViewClick(OnChildTaskViewListener listener) {
        this.mListener = listener;
    }

    public AddressContainerLayout(Context context) {
        this(context, null);
    }

    public AddressContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * 新增收益详情
     */
    public void addInComeDetailItemLayout(List<TaskItemBean> tasks, String AllDeliveryFee) {
        // Clears all existing children first, including rows built by initCenterLinearLayout, then
        // adds one fee line per task and one total line, so n tasks give n + 1 lines.
        removeAllViews();
        for (int i = 0; i < tasks.size(); i++) {
            IncomeIntemLayout mView = new IncomeIntemLayout(getContext());
            mView.setIncomeDetail(tasks.get(i).getShopShort() + "：￥" + tasks.get(i).getDeliveryFee());
            addView(mView);
        }
        IncomeIntemLayout mView = new IncomeIntemLayout(getContext());
        mView.setIncomeDetail("合计收益：￥" + AllDeliveryFee);
        addView(mView);
    }

    /**
     * status 1 or 2 shows the action buttons, and remarkLines caps line counts. Example:
     * collapsing 5 tasks onto a cache of 2 rows matches no rebuild case and just rebinds rows 0
     * and 1. Expanding those same 5 tasks then hits the size-mismatch case, clears everything and
     * inflates 5 fresh rows.
     */
    public void initCenterLinearLayout(boolean isExpand, Context context, int remarkLines, List<TaskItemBean> paginationData, int status) {
        取货数 = 0;
        this.remarkLines = remarkLines;

        // Rebuild from scratch when the expand state flips over an unchanged list, when expanding
        // onto a cache of a different size, when collapsing onto a cache of more than two rows,
        // or when the list shrank; otherwise cached rows are reused and only their contents are
        // rebound.
        if ((mIsExpand != isExpand && views.size() == paginationData.size()) ||
                (isExpand && views.size() != paginationData.size()) ||
                (!isExpand && paginationData.size() > 2 && views.size() > 2) ||
                (views.size() > paginationData.size())) {
            views.clear();
            removeAllViews();
        }
        // Recorded only after the rebuild check, because that check needs the previous state.
        mIsExpand = isExpand;
        if (paginationData.size() > 2 && !isExpand) {
            // collapsed: only the first two items are shown
            for (int i = 0; i < 2; i++) {
                TaskItemBean itemBean = paginationData.get(i);
                initAddressItemUI(getNewView(context, i), itemBean, status);
            }
        } else {
            for (int i = 0; i < paginationData.size(); i++) {
                TaskItemBean itemBean = paginationData.get(i);
                initAddressItemUI(getNewView(context, i), itemBean, status);
            }
        }
    }

    /**
     * Returns the cached row for pos, or inflates, caches and appends a new one; appending keeps
     * child order equal to position because both callers request positions in ascending order.
     */
    private View getNewView(Context context, int pos) {
        View view = views.get(pos);
        if (view == null) {
            // With a null root, the item's own root layout params are not applied; addView then
            // gives it the container's default params.
            view = LayoutInflater.from(context).inflate(R.layout.item_inner_combine_get, null);
            views.put(pos, view);
            addView(view);
        }
        return view;
    }

    private void initAddressItemUI(View view, TaskItemBean itemBean, int status) {
        TextView tvFetchAddress = view.findViewById(R.id.tv_fetch_detail_address);
        TextView tvItemOrderNo = view.findViewById(R.id.tvItemOrderNo);
        TextView tv_fetch_distance = view.findViewById(R.id.tv_fetch_distance);
        tv_fetch_distance.setText(itemBean.getShopDistance());//本条订单的距离
        tvItemOrderNo.setText(TextUtils.isEmpty(itemBean.getDeliveryNo()) ? "" : "#" + itemBean.getDeliveryNo());
        tvFetchAddress.setText(itemBean.getShopAddress());
        TextView tvFetchShopName = view.findViewById(R.id.tv_fetch_address_shopname);
        tvFetchShopName.setText(itemBean.getShopShort());
        TextView tv_remark = view.findViewById(R.id.tv_remark);
        tv_remark.setText(itemBean.getPostscript());
        tv_remark.setVisibility(TextUtils.isEmpty(itemBean.getPostscript()) ? View.GONE : View.VISIBLE);
        TaskListTextView taskCall = view.findViewById(R.id.task_call);
        TaskListTextView taskSure = view.findViewById(R.id.task_sure);
        // The remark is capped at two lines whenever a limit below 1000 is passed; for example,
        // remarkLines 3 gives a 2-line remark but a 3-line address and shop name.
        int maxLine = remarkLines < 1000 ? 2 : remarkLines;
        tv_remark.setMaxLines(maxLine);
        tvFetchAddress.setMaxLines(remarkLines);
        tvFetchShopName.setMaxLines(remarkLines);

        // Both buttons are made visible first, then order status 103 hides them again or 102 and
        // 104 set the confirm label; any other row status hides both.
        if (status == 1 || status == 2) {
            taskSure.setVisibility(VISIBLE);
            taskCall.setVisibility(VISIBLE);
            if (itemBean.getOrderStatus() == 102) {
                // pickingStatus 201 disables the confirm button; any other value enables it and
                // adds to 取货数, so only shown rows are counted (at most two when collapsed).
                if (itemBean.pickingStatus == 201) {
                    taskSure.setText("备货中");
                    taskSure.setEnabled(false);
                } else {
                    取货数++;
                    taskSure.setText("确定取货");
                    taskSure.setEnabled(true);
                }
            } else if (itemBean.getOrderStatus() == 103) {
                taskSure.setVisibility(GONE);
                taskCall.setVisibility(GONE);
            } else if (itemBean.getOrderStatus() == 104) {
                taskSure.setText("确定退货");
                taskSure.setEnabled(true);
            }
        } else {
            taskSure.setVisibility(GONE);
            taskCall.setVisibility(GONE);
        }
        switch (status) {
            case 0:
            case 1:
                tv_fetch_distance.setText(itemBean.getShopDistance());
                break;
            case 2:
                tv_fetch_distance.setText(itemBean.getShopDistance());
                break;
            case 3:
            case 4:
                tv_fetch_distance.setText(itemBean.getShopDistance());
                break;
            case 6:
                tv_fetch_distance.setText(itemBean.getShopDistance());
                break;
            default:
                break;
        }

        /**
         * 一键导航
         */
        view.findViewById(R.id.ivDaoHang).setOnClickListener(v -> LocationHelp.navigation(getContext(),
                itemBean.getShopLat(),
                itemBean.getShopLng(), "我的位置", itemBean.getShopAddress()));
        // Listeners are reassigned on every bind, so a reused row reports its current task.
        // Confirm and call share one callback, and the receiver tells them apart by the view
        // passed in.
        view.findViewById(R.id.task_sure).setOnClickListener(v ->
                {
                    // Clicks are ignored until setOnViewClick has supplied a listener.
                    if (mListener != null) {
                        mListener.onClick(v, itemBean);
                    }
                }
        );

        view.findViewById(R.id.task_call).setOnClickListener((v) -> {
                    if (mListener != null) {
                        mListener.onClick(v, itemBean);
                    }
                }
        );
    }
}
