/*
 * Lists system notices in a swipe-to-refresh, paged list. Refresh resets to page 1, and load-more
 * asks for the adapter's current page. Both arrive as callback type 5, which stops the spinner and
 * hands the page to the adapter. Tapping a row's delete button removes it locally and asks the
 * server to delete it. Tapping the content marks it read, opens a dialog and sends the read state.
 */
package com.belbeto.dispatch.my.view;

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
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.dialog.MsgDialog;
import com.belbeto.dispatch.my.module.NoticeEty;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;

public class ActMessage extends StatusBarActivity implements IPresenterListener, OnLoadMoreListener, OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    private MyPresent present;
    private MsgAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both the swipe layout and the adapter must exist before initData runs, because it uses
        // both of them.
        super.initView(savedInstanceState);
        present = new MyPresent(this, mLifecycle, this);
        initSwipeRefresh();
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_msg;
    }

    @Override
    protected void initData() {
        setToolBar("系统消息");
        // Setting the spinner from code doesn't fire the refresh listener, so onRefresh is called
        // directly after it.
        swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(R.layout.item_message, 10);
        adapter.setOnItemChildClickListener(this);
        adapter.getLMM().setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initSwipeRefresh() {
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRemoteDataCallBack(int type, Object data) {
        if (type == 5) {
            // The spinner stops on every page result, whether it came from a refresh or a
            // load-more.
            swipeRefresh.setRefreshing(false);
            NoticeEty ety = ((ObjectEty<NoticeEty>) data).getData();
            adapter.setLoadMoreData(ety.getList(), ety.getTotal(), 8);
        }
    }

    @Override
    public void onLoadMore() {
        present.getNotices(adapter.getPageNum(), 10);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next result start the list over instead of appending to
        // it.
        adapter.setPageNum(1);
        present.getNotices(adapter.getPageNum(), 10);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter named adapter shadows the field, so the typed field is used to fetch the
        // notice.
        NoticeEty.DataBean item = this.adapter.getItem(position);
        if (view.getId() == R.id.right) {
            // The delete button's direct parent must be the swipe menu layout, and it is closed
            // before the row is removed.
            EasySwipeMenuLayout mSwipeLayout = (EasySwipeMenuLayout) view.getParent();
            mSwipeLayout.resetStatus();
            present.deleteNotices(item.getId());
            // The row is removed right away, without waiting for the delete reply.
            this.adapter.removeAt(position);
        } else if (view.getId() == R.id.content) {
            // The read state is changed and redrawn locally first, then the dialog opens, then the
            // read state is sent to the server.
            item.setIsRead(1);
            this.adapter.notifyItemChanged(position);
            MsgDialog.newInstance(item.getTitle(), item.getContent(), item.getCreateTime()).show(getSupportFragmentManager());
            present.updateNotices(item.getId(), 1);
        }
    }

}
