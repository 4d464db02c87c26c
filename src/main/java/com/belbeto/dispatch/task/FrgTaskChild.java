/*
 * One page of the task pager, listing orders of the type given by mParam (0, 1 or 2). A refresh
 * comes from a swipe, from normalLoad or from a matching TASK_REFRESH event, and it first asks for
 * a location fix. getLocationResult then resets to page 1, and getData sends the coordinates,
 * courier id, paging and order type to TaskPresent.orderList. onRemoteDataCallBack appends each
 * page and, after an action succeeds, posts mParam + 1 on TASK_REFRESH, so the parent's badges and
 * the page whose type equals mParam + 1 reload. A TimeService interval redraws the list from
 * onResume until onStop while it holds data.
 */
package com.belbeto.dispatch.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.detail.ActTaskDetail;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.task.module.TaskEty;
import com.belbeto.dispatch.task.module.TaskResponseEty;
import com.belbeto.dispatch.tools.Constant;
import com.belbeto.dispatch.tools.TimeService;
import com.belbeto.dispatch.view.ClickTextView;
import com.vallevan.baselib.tools.CustomToast;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class FrgTaskChild extends FrgTaskBase implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, IPresenterListener, OnLoadMoreListener {
    /**
     * Stays 0, the grab tab, when no arguments were set.
     */
    private int mParam;
    private SwipeRefreshLayout swipeRefresh;
    private TaskAdapter adapter;
    private TaskPresent present;
    private Disposable disposable;

    public static FrgTaskChild newInstance(int param) {
        FrgTaskChild fragment = new FrgTaskChild();
        Bundle args = new Bundle();
        args.putInt("param1", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getInt("param1");
        }
    }

    @Override
    protected Object getContentLayout() {
        return R.layout.frg_task_child;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        present = new TaskPresent(mContext, mLifecycle, this);
        initSwipeRefresh(view);
        initRecycler(view);
        initEvent();
    }

    private void initSwipeRefresh(View view) {
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setProgressViewEndTarget(false, 200);
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initRecycler(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Page size 20, and mParam is also the adapter's type, which picks how each row is bound.
        adapter = new TaskAdapter(R.layout.item_task, 20, mParam);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.getLMM().setOnLoadMoreListener(this);
        // Type 0 gets only text. Types 1 and 2 also get the "立即抢单" button, and onClick matches
        // that exact label to jump to the first tab.
        String string = "抱歉！暂无订单可抢哦";
        String btnText = null;
        if (mParam == 1) {
            string = "抱歉！暂无订单可取哦";
            btnText = "立即抢单";
        }
        if (mParam == 2) {
            string = "抱歉！暂无订单可送哦";
            btnText = "立即抢单";
        }
        adapter.setEmptyLayoutContent(R.layout.task_empty_layout,R.drawable.empty_task, string, btnText, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }

    private void startTime() {
        // The timer starts only when rows exist, and the null check prevents a second
        // subscription. It is tried again after each page arrives, so an empty first resume still
        // gets a timer once data loads.
        if (adapter.getData().size() > 0) {
            if (disposable == null)
                disposable = TimeService.getInstance().interval(() -> adapter.notifyDataSetChanged());
        }
    }
    private void stopTime() {
        if (disposable != null) {
            disposable.dispose();
            // Cleared so that the next startTime can subscribe again.
            disposable = null;
        }
    }

    @Override
    protected void normalLoad() {
        //自动刷新
        swipeRefresh.setRefreshing(true);
        // The spinner stays on until getLocationResult gives up for lack of coordinates or a reply
        // reaches onRemoteDataCallBack.
        startLocation();
    }

    private void initEvent() {
        LiveEventBus.get(Constant.TASK_REFRESH, Integer.class)
                .observe(this, integer -> {
                    if (integer != null)
                        if (mParam == integer && isDataInitiated) {
                            getLocationResult();
                        }
                });
    }

    @Override
    protected void getLocationResult() {
        // Coordinates of 0 or less count as no fix. For example, the initial 0.0 stops the spinner
        // without sending a request.
        if (0 >= latitude || 0 >= longitude) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        // A full refresh restarts at page 1. onLoadMore calls getData directly, with whatever page
        // number the adapter holds.
        adapter.setPageNum(1);
        getData();
    }

    private void getData() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("deliveryLat", latitude);
        requestMap.put("deliveryLng", longitude);
        requestMap.put("deliveryId", Constant.USER_ID);

        requestMap.put("pageNum", adapter.getPageNum());
        requestMap.put("pageSize", adapter.getPageSize());
        requestMap.put("orderType", mParam);
        present.orderList(requestMap);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        TaskEty item = this.adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        bundle.putInt("type", mParam);
        bundle.putString(Constant.ID, Constant.USER_ID);
        // The detail screen gets the row, the tab type and the user id. Its result code 104 on
        // request 103 triggers a reload in onActivityResult.
        startActivity2Result(ActTaskDetail.class, bundle, 103);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskEty item = this.adapter.getItem(position);
        ClickTextView clickTextView = (ClickTextView) view;
        // The tapped button handles the action itself, using this fragment's presenter, so its
        // outcome returns here as status 3, 6, 7 or 8.
        clickTextView.click(true, item, present, Constant.USER_ID, getFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == 104) {
            normalLoad();
        }
    }


    @Override
    public void onRefresh() {
        startLocation();
    }

    @Override
    public void onRemoteDataCallBack(int status, Object response) {
        // The spinner is cleared on every reply, whatever its status.
        swipeRefresh.setRefreshing(false);
        if (status == 1) {
            if (response != null) {
                TaskResponseEty taskResponseEty = (TaskResponseEty) ((ObjectEty) response).getData();
                adapter.setLoadMoreData(taskResponseEty.getList(), taskResponseEty.getTotal(), 3);
                startTime();
            }
        } else if (status == 3) {
            if (response != null) {
                CustomToast.show(mContext, "抢单成功", 1);
                // A null grab response gives no toast and no event, but the list still reloads.
                LiveEventBus.get(Constant.TASK_REFRESH).postDelay(mParam + 1, 200);
            }
            normalLoad();
        } else if (status == 7) {
            CustomToast.show(mContext, "送达成功", 1);
            normalLoad();
            LiveEventBus.get(Constant.TASK_REFRESH).postDelay(mParam + 1, 200);
        } else if (status == 6) {
            CustomToast.show(mContext, "取货成功", 1);
            normalLoad();
            LiveEventBus.get(Constant.TASK_REFRESH).postDelay(mParam + 1, 200);
        } else if (status == 8) {
            CustomToast.show(mContext, "退货成功", 1);
            normalLoad();
            LiveEventBus.get(Constant.TASK_REFRESH).postDelay(mParam + 1, 200);
        }

    }

    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.empty_btn) {
            TextView btn = (TextView) v;
            if (TextUtils.equals(btn.getText().toString(), "立即抢单")) {
                // Assumes the page is hosted inside FrgTask.
                FrgTask parentFragment = (FrgTask) getParentFragment();
                parentFragment.viewPager2.setCurrentItem(0, true);
            }
        }
    }
}
