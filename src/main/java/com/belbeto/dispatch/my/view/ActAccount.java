/*
 * Shows the account screen: balance figures plus a month-filtered, paged bill list. The account
 * figures are reloaded in onResume and arrive as callback type 3. Bill pages arrive as type 2 and
 * feed the adapter. Choosing a month in the lazily built picker resets paging to page 1 and
 * requests that month. Scrolling to the end asks for the adapter's next page of the same month.
 */
package com.belbeto.dispatch.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.login.UserInfoEty;
import com.belbeto.dispatch.my.module.BillEty;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.Constant;
import com.belbeto.dispatch.view.StatusBar;
import com.vallevan.baselib.tools.DateUtils;

import java.util.Calendar;
import java.util.Date;

//账户详情
public class ActAccount extends StatusBarActivity implements IPresenterListener, OnLoadMoreListener {
    private MyPresent present;
    private String currentDate;
    private AccountAdapter adapter;
    private UserInfoEty data;
    private String userId;
    private String userCreatedDate;

    @Override
    protected void getData(Bundle extras) {
        super.getData(extras);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            userId = bundle.getString(Constant.ID);
            userCreatedDate = bundle.getString("time");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBar.addStatusView(findViewById(R.id.tool_back), this);
        present = new MyPresent(this, mLifecycle, this);
        addOnClickListener(R.id.tool_back);
        initRecycler();
    }

    private void initRecycler() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Page size 10 here matches the size sent with the first request in setDateAndGetData.
        adapter = new AccountAdapter(R.layout.item_bill, 10);
        adapter.getLMM().setOnLoadMoreListener(this);
        adapter.setEmptyLayoutContent(R.drawable.empty_task, "抱歉！暂无数据");
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_account;
    }

    @Override
    protected void initData() {
        // The first load shows the current month.
        setDateAndGetData(Calendar.getInstance().getTimeInMillis());
    }

    public void toWithdraw(View v) {
        // Withdrawal needs the account figures from callback type 3, so the tap is ignored until
        // they have arrived.
        if (data == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", data.getAmount());
        bundle.putString("day", data.getArriveDate());
        bundle.putDouble("fullAmount", data.getFullAmount());
        startActivity(ActWithdraw.class, bundle);
    }

    @Override
    protected boolean offsetRoot() {
        return false;
    }

    @Override
    protected boolean isDark() {
        return false;
    }

    /**
     * The account is refetched every time the screen becomes visible, so figures refresh after
     * coming back from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        present.getMyAccount(userId);
    }

    @Override
    public void onRemoteDataCallBack(int type, Object data) {
        if (type == 3) {
            this.data = ((ObjectEty<UserInfoEty>) data).getData();
            // Amounts are split into integer and decimal parts for separate styling; a value
            // without a dot shows no decimal part.
            String s1 = this.data.getIncomeAmount();
            // For "1234.56", s2 is ["1234", "56"], so the large text shows "1234" and the small
            // text shows ".56".
            String[] s2 = s1.split("\\.");
            setText(R.id.total_income, s2[0]); //累计收入
            setText(R.id.total_income_dp, s2.length > 1 ? "." + s2[1] : ""); //累计收入小数点

            String s4 = this.data.getCanTakeAmount();
            String[] s5 = s4.split("\\.");
            setText(R.id.total_k_income, s5[0]); //可提现收入
            setText(R.id.total_k_income_dp, s5.length > 1 ? "." + s5[1] : ""); //可提现收入

            setText(R.id.wdz_tv, this.data.getNoReachAmount());
            setText(R.id.txz_tv, this.data.getWithdrawDeposit());
            setText(R.id.ytx_tv, this.data.getAlreadyDeposit());
        } else if (type == 2) {
            BillEty ety = ((ObjectEty<BillEty>) data).getData();
            adapter.setLoadMoreData(ety.getList(), ety.getTotal(), 9);
        }
    }

    //切换月份
    private void setDateAndGetData(long time) {
        // currentDate is kept so that later load-more requests stay within the selected month.
        currentDate = DateUtils.getInstance().format(time, "yyyy-MM");
        setText(R.id.date, currentDate);
        // Paging is reset to page 1 before the request, so switching months starts a fresh list
        // instead of continuing the old month's page count.
        present.getBill(Constant.USER_ID, currentDate, adapter.setPageNum(1), 10);
    }

    private TimePickerView pvTime;

    //时间选择器
    public void takeDate(View view) {
        // The picker is built only once. Its range runs from the account creation date to the
        // moment of the first open, and later opens reuse that range.
        if (pvTime == null) {
            //控制时间范围
            Calendar endDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(DateUtils.getInstance().getTimestamp(userCreatedDate, "yyyy-MM-dd"));
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Only the year and month columns are shown, so the selection is used only as
                    // the month to load.
                    setDateAndGetData(date.getTime());
                }
            })
                    .setContentTextSize(16)
                    .setSubCalSize(16)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setLineSpacingMultiplier(2)
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .setCancelColor(getResources().getColor(R.color.gray9))
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setBgColor(getResources().getColor(R.color.white))
                    .setRangDate(startDate, endDate)
                    .setDate(Calendar.getInstance())
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .isDialog(false)//是否显示为对话框样式
                    .build();
        }
        pvTime.show();
    }


    @Override
    public void onLoadMore() {
        // The adapter supplies the page number and size to keep the paging consistent with the
        // first request.
        present.getBill(Constant.USER_ID, currentDate, adapter.getPageNum(), adapter.getPageSize());
    }

}
