/*
 * Lists the user's bill entries for one month, either income (flowType 0) or expenses (flowType
 * 1). The shared fields currentTimeMillis, currentDate and flowType feed every getBill request,
 * including load-more. Changing month or type, or pulling to refresh, goes through
 * setDateAndGetData, which resets the page to 1. Results arrive under code 2 as PaginationData.
 * Its startRow and endRow fields are shown as the income and expense totals, and its list goes
 * into AccountAdapter. A year-month picker limits the choice to the range from the user's creation
 * date to now.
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
import com.belbeto.dispatch.module.my.view.adapter.AccountAdapter;
import com.belbeto.dispatch.module.my.view.presenter.MyPresenter;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.tools.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class MyBillActivity extends StatusBarActivity implements IPresenterListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefresh;
    private AccountAdapter adapter;
    private MyPresenter present;
    private TextView tvIncome, tvOutcome, btnIncome, btnOutcome;
    private TimePickerView pvTime;
    private String userCreatedDate;//用户创建的时间
    /**
     * The formatted month string, sent as the date parameter of every getBill call.
     */
    private String currentDate;//当前选择的时间
    private long currentTimeMillis;//当前选择的时间戳
    private int flowType = 0;//账单类型 0：收入,1:支出


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void getData(Bundle savedInstanceState) {
        super.getData(savedInstanceState);
        Intent intent = getIntent();

        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // This is the creation date in yyyy-MM-dd form, parsed later to set the picker's
                // earliest month.
                userCreatedDate = bundle.getString("time");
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
        // The presenter must exist before the next line, because setDateAndGetData calls
        // present.getBill.
        present = new MyPresenter(this, mLifecycle, this);
        // The first load shows the current month, with flowType still at its default 0 (income).
        setDateAndGetData(Calendar.getInstance().getTimeInMillis());
    }

    @Override
    protected void initListener() {
        super.initListener();
        addOnClickListener(R.id.tool_back);
        // Highlights the income label and button, and greys the expense ones.
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_income), (view) -> {
            tvIncome.setTextColor(getResources().getColor(R.color.main));
            tvOutcome.setTextColor(getResources().getColor(R.color.gray9));

            btnIncome.setTextColor(getResources().getColor(R.color.main));
            btnOutcome.setTextColor(getResources().getColor(R.color.gray9));

            btnIncome.setBackgroundResource(R.drawable.btn_ffffff_stroke_00b46e_side_0p5);
            btnOutcome.setBackgroundResource(R.drawable.btn_ffffff_stroke_999999_side_0p5);
            flowType = 0;
            // Only the type changes. currentTimeMillis keeps the selected month and the page
            // restarts at 1.
            setDateAndGetData(currentTimeMillis);
        });
        // Mirror of the income handler: it highlights the expense side and sets flowType to 1.
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_outcome), (view) -> {
            tvIncome.setTextColor(getResources().getColor(R.color.gray9));
            tvOutcome.setTextColor(getResources().getColor(R.color.main));

            btnIncome.setTextColor(getResources().getColor(R.color.gray9));
            btnOutcome.setTextColor(getResources().getColor(R.color.main));

            btnIncome.setBackgroundResource(R.drawable.btn_ffffff_stroke_999999_side_0p5);
            btnOutcome.setBackgroundResource(R.drawable.btn_ffffff_stroke_00b46e_side_0p5);
            flowType = 1;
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
        adapter = new AccountAdapter(R.layout.item_bill, 10);
        adapter.getLMM().setOnLoadMoreListener(this);
        // Shown by the adapter when a page holds no entries.
        adapter.setEmptyLayoutContent(R.drawable.empty_task, "抱歉！暂无数据");
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // The spinner is stopped for every callback code, before the code is checked.
        swipeRefresh.setRefreshing(false);
        if (what == 2) {
            ObjectEty ety = (ObjectEty) t;
            PaginationData data = (PaginationData) ety.getData();
            // With no data, the totals and the list keep what they showed before.
            if (data == null) {
                return;
            }
            //收入
            setText(R.id.tv_income, "收入 ￥" + BigDecimalUtil.getInstance().showPrice(data.getStartRow()));
            //支出
            setText(R.id.tv_outcome, "支出 ￥" + BigDecimalUtil.getInstance().showPrice(data.getEndRow()));
            // Unlike the notice list, this paging is driven by the hasNextPage flag, with the
            // adapter's own page size.
            adapter.setLoadMoreData2(data.getList(), data.isHasNextPage(), adapter.getPageSize());
        }
    }

    /**
     * 设置时间和根据时间戳获取数据
     *
     * @param timeMillis 当前选择的时间戳
     */
    private void setDateAndGetData(long timeMillis) {
        // Stored so that tab switches, refresh and the picker reuse the selected month.
        currentTimeMillis = timeMillis;
        // Produces the year, then 年, then a two-digit month and 月. The same string is displayed in
        // R.id.date and sent to the server.
        currentDate = DateUtils.getInstance().format(timeMillis, "yyyy年MM月");
        setText(R.id.date, currentDate);
        // The return value of setPageNum(1) is passed as the page argument. The page size here is
        // a fixed 10, while onLoadMore uses adapter.getPageSize().
        present.getBill(LoginHelp.instance().getUserId(), currentDate, flowType, adapter.setPageNum(1), 10);
    }

    /**
     * 选择时间日期
     *
     * @param view
     */
    public void takeDate(View view) {
        // The picker is built only on first use. Its range and initial selection come from the
        // values at that moment, and later opens reuse the same picker.
        if (pvTime == null) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(currentTimeMillis);
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The end of the range stays at the time the picker is built.
            startDate.setTimeInMillis(DateUtils.getInstance().getTimestamp(userCreatedDate, "yyyy-MM-dd"));//从创建者的时间开始
            //时间选择器
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    setDateAndGetData(date.getTime());
                }
            }).setContentTextSize(16).setSubCalSize(16)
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
        // Load-more keeps the same month and type and asks for the page number the adapter now
        // holds.
        present.getBill(LoginHelp.instance().getUserId(), currentDate, flowType, adapter.getPageNum(), adapter.getPageSize());
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the selected month and type from page 1.
        setDateAndGetData(currentTimeMillis);
    }
}
