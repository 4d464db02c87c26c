/*
 * Shows a fixed list of five explanation images in a RecyclerView, with a back button instead of
 * the standard toolbar. initView hands the back button to StatusBar.addStatusView, registers its
 * click and fills the adapter, while initData has nothing to load.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.my.view.adapter.ExplainAdapter;
import com.belbeto.dispatch.view.StatusBar;
import com.vallevan.baselib.tools.DpSpUtils;

public class ExplainActivity extends StatusBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_explain;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBar.addStatusView(getView(R.id.tool_back), this);
        addOnClickListener(R.id.tool_back);
        initRecycler();
    }

    private void initRecycler() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The images are added in order from ex_01 to ex_05, and the adapter gets a 30dp value
        // converted to pixels for this screen's density.
        ExplainAdapter adapter = new ExplainAdapter(R.layout.item_explain, DpSpUtils.dip2px(this, 30));
        recyclerView.setAdapter(adapter);
        adapter.addData(R.drawable.ex_01);
        adapter.addData(R.drawable.ex_02);
        adapter.addData(R.drawable.ex_03);
        adapter.addData(R.drawable.ex_04);
        adapter.addData(R.drawable.ex_05);
    }

    @Override
    protected boolean isDark() {
        return false;
    }

    @Override
    protected boolean offsetRoot() {
        return false;
    }
}
