/*
 * Shows one month of reward account flows as a paged list, either income (flowType 1) or outcome
 * (flowType 2), together with that month's income and outcome totals. setDateAndGetData is the
 * entry point for every fresh query: it stores the month, resets the adapter to page 1 and asks
 * GetRewardPresenter for that month and type. The tab buttons, pull to refresh and the month
 * picker all route through it, while load-more reuses the last month and type. Reply code 99 fills
 * the totals and hands the rows to the adapter. The picker only offers months from the user's
 * creation date, taken from the "time" extra, up to now.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.my.entity.InviteBanner;
import com.belbeto.dispatch.module.my.view.adapter.RewardBillAdapter;
import com.belbeto.dispatch.module.my.view.presenter.GetRewardPresenter;
import com.belbeto.dispatch.module.my.view.presenter.contract.GetRewardContract;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.vallevan.baselib.tools.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class RewardBillActivity extends StatusBarActivity implements GetRewardContract, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private TextView btnIncome;
    private TextView btnOutcome;
    private TextView tvIncome;
    private TextView tvOutcome;
    private TimePickerView pvTime;
    private RewardBillAdapter adapter;
    private GetRewardPresenter present;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * 1 selects income and 2 outcome; it stays set across month changes and refreshes, and the
     * screen starts on income.
     */
    private int flowType = 1;
    /**
     * Timestamp of the month being viewed; the tabs and refresh reuse it, and it sets the picker's
     * first selection.
     */
    private long currentTimeMillis;
    private String currentDate;
    /**
     * The month formatted as yyyy-MM; this is the form sent to the presenter, while currentDate is
     * the form shown on screen.
     */
    private String current_Date;
    /**
     * Read as yyyy-MM-dd when the picker is built and used as its earliest selectable date.
     */
    private String userCreatedDate;

    @Override
    protected void getData(Bundle savedInstanceState) {
        super.getData(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                userCreatedDate = extras.getString("time");
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("账单");
        tvIncome = findViewById(R.id.tv_income);
        tvOutcome = findViewById(R.id.tv_outcome);
        btnIncome = findViewById(R.id.btn_income);
        btnOutcome = findViewById(R.id.btn_outcome);

        initSwipe();
        initRecycler();
    }

    @Override
    protected void initData() {
        present = new GetRewardPresenter(this, mLifecycle, this);
        // The first query uses the current month with flowType 1.
        setDateAndGetData(Calendar.getInstance().getTimeInMillis());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_bill;
    }

    @Override
    protected void initListener() {
        super.initListener();
        addOnClickListener(R.id.tool_back);
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_income), v -> {
            tvIncome.setTextColor(getResources().getColor(R.color.main));
            tvOutcome.setTextColor(getResources().getColor(R.color.gray9));

            btnIncome.setTextColor(getResources().getColor(R.color.main));
            btnOutcome.setTextColor(getResources().getColor(R.color.gray9));

            btnIncome.setBackgroundResource(R.drawable.btn_ffffff_stroke_00b46e_side_0p5);
            btnOutcome.setBackgroundResource(R.drawable.btn_ffffff_stroke_999999_side_0p5);
            // Switching tab keeps the month and restarts the list from page 1.
            flowType = 1;
            setDateAndGetData(currentTimeMillis);
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_outcome), v -> {
            tvIncome.setTextColor(getResources().getColor(R.color.gray9));
            tvOutcome.setTextColor(getResources().getColor(R.color.main));

            btnIncome.setTextColor(getResources().getColor(R.color.gray9));
            btnOutcome.setTextColor(getResources().getColor(R.color.main));

            btnIncome.setBackgroundResource(R.drawable.btn_ffffff_stroke_999999_side_0p5);
            btnOutcome.setBackgroundResource(R.drawable.btn_ffffff_stroke_00b46e_side_0p5);


            flowType = 2;
            setDateAndGetData(currentTimeMillis);
        });
    }

    private void initSwipe() {
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initRecycler() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RewardBillAdapter(R.layout.item_reward_bill, 10);
        adapter.getLMM().setOnLoadMoreListener(this);
        adapter.setEmptyLayoutContent(R.drawable.empty_task, "抱歉！暂无数据");
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onRemote_GetInviteBannerSuccess(InviteBanner inviteBanner) {

    }

    @Override
    public void onRemote_AuditGetStatus(int status) {

    }

    @Override
    public void onRemote_GetInviteBannerFail(String errorInfo) {

    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // The refresh spinner is stopped for every reply code, including codes that are otherwise
        // ignored here.
        swipeRefresh.setRefreshing(false);
        if (what == 99) {
            PaginationData data = ((ObjectEty<PaginationData>) t).getData();
            if (data == null) {
                return;
            }
            // Both totals come from the page object's startRow and endRow fields, formatted by
            // showPrice, and are redrawn on every page reply.
            setText(R.id.tv_income, "收入 ￥" + BigDecimalUtil.getInstance().showPrice(data.getStartRow()));
            setText(R.id.tv_outcome, "支出 ￥" + BigDecimalUtil.getInstance().showPrice(data.getEndRow()));
            // The adapter receives the rows, whether another page exists and its page size;
            // whether rows replace or extend the list depends on the page number set before the
            // request.
            adapter.setLoadMoreData2(data.getList(), data.isHasNextPage(), adapter.getPageSize());
        }


    }

    private void  setDateAndGetData(long timeMillis) {
        currentTimeMillis = timeMillis;
        currentDate = DateUtils.getInstance().format(timeMillis, "yyyy年MM月");
        current_Date = DateUtils.getInstance().format(timeMillis, "yyyy-MM");
        setText(R.id.date, currentDate);
        // setPageNum(1) both resets paging and returns the page number for this request, so every
        // month change, tab switch or refresh starts from the first page.
        present.queryCashAccountFlowList(adapter.setPageNum(1), adapter.getPageSize(), current_Date, flowType);
    }


    /**
     * 选择日期
     */
    public void takeDate(View view) {
        // The picker is built only on first use, so its date range and starting selection are
        // fixed then; later picks still update currentTimeMillis through the listener.
        if (pvTime == null) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(currentTimeMillis);

            Calendar endDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();//起始时间
            startDate.setTimeInMillis(DateUtils.getInstance().getTimestamp(userCreatedDate, "yyyy-MM-dd"));
            // Only the year and month wheels are enabled, so a pick sets the month, and the range
            // runs from the user's creation date to the moment the picker is built.
            pvTime = new TimePickerBuilder(RewardBillActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    setDateAndGetData(date.getTime());
                }
            }).setContentTextSize(16)
                    .setSubCalSize(16)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setLineSpacingMultiplier(2.5f)
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setSubmitColor(getResources().getColor(R.color.main))
                    .setCancelColor(getResources().getColor(R.color.gray9))
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setBgColor(getResources().getColor(R.color.white))
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .build();
        }
        pvTime.show();

    }

    @Override
    public void onLoadMore() {
        // Reuses the month and flow type of the last query and asks for the adapter's current page
        // number instead of resetting it.
        present.queryCashAccountFlowList(adapter.getPageNum(), adapter.getPageSize(), current_Date, flowType);
    }

    @Override
    public void onRefresh() {
        // Pull to refresh repeats the current month and type from page 1.
        setDateAndGetData(currentTimeMillis);
    }
}
