/*
 * Shows the user's notices as a paged list with pull-to-refresh and load-more. Pages are requested
 * through MyPresenter, and each page arrives in onRemoteDataCallBack under code 5, which feeds it
 * into MsgAdapter. initData turns the spinner on and calls onRefresh, which resets the page to 1.
 * Tapping an item's content marks it read, opens a dialog and reports the read state. Tapping the
 * right view closes the swipe menu, asks for deletion and removes the row at once.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.MsgDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.my.entity.NoticeEty;
import com.belbeto.dispatch.module.my.view.adapter.MsgAdapter;
import com.belbeto.dispatch.module.my.view.presenter.MyPresenter;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;

public class MessageActivity extends StatusBarActivity implements IPresenterListener, OnLoadMoreListener, OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    private MyPresenter present;
    private SwipeRefreshLayout swipeRefresh;
    private MsgAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This activity is passed as the listener, so every presenter result comes back through
        // onRemoteDataCallBack.
        present = new MyPresenter(this, mLifecycle, this);
        initSwipeRefresh();
        initRecyclerView();
    }


    @Override
    protected void initData() {
        setToolBar("系统消息");
        // Calling onRefresh directly does not show the SwipeRefreshLayout spinner, which appears
        // by itself only on a user swipe, so it is switched on here by hand.
        swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(R.layout.item_message, 10);
        adapter.setOnItemChildClickListener(this);
        // The load-more module of the adapter is what calls onLoadMore when the list end is
        // reached.
        adapter.getLMM().setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initSwipeRefresh() {
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);
    }


    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // Only code 5, the notice page, is handled. Results of deleteNotices and updateNotices
        // fall through, and the spinner is stopped only here.
        if (what == 5) {
            swipeRefresh.setRefreshing(false);
            ObjectEty ety = (ObjectEty) t;
            NoticeEty noticeEty = (NoticeEty) ety.getData();
            adapter.setLoadMoreData(noticeEty.getList(), noticeEty.getTotal(), 8);
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the page number held by the adapter. onRefresh resets it to 1.
        present.getNotices(adapter.getPageNum(), 10);
    }

    @Override
    public void onRefresh() {
        adapter.setPageNum(1);
        present.getNotices(adapter.getPageNum(), 10);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
        // The item is read before either branch, so position must still be valid in the adapter.
        NoticeEty.DataBean item = adapter.getItem(position);
        if (view.getId() == R.id.right) {
            ((EasySwipeMenuLayout) view.getParent()).resetStatus();
            present.deleteNotices(item.getId());
            // The row is removed without waiting for the delete result.
            adapter.removeAt(position);

        } else if (view.getId() == R.id.content) {
            // The read flag is set locally and the row redrawn before the server update is sent.
            item.setIsRead(1);
            adapter.notifyItemChanged(position);
            MsgDialog.newInstance(item.getTitle(), item.getContent(), item.getCreateTime())
                    .show(getSupportFragmentManager());
            present.updateNotices(item.getId(), 1);
        }
    }
}
