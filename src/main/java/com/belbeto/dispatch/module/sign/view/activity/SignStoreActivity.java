/*
 * Lists the franchise stores of a city so the user can pick some and sign up for them. initData
 * creates the presenter and calls onRefresh, which either starts location or requests the list;
 * the first location result sets the city from the fix and sends the request. The list arrives in
 * onRemoteGetAllStoreSuccess, which resets the selection. selectedCount is kept by hand next to
 * each row's checked flag, and it drives the select-all label and the commit button. A successful
 * commit posts several LiveEventBus events, one of which makes every observing sign page finish.
 */
package com.belbeto.dispatch.module.sign.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.dialog.ExitDialog;
import com.belbeto.dispatch.module.base.view.BaseLocationActivity;
import com.belbeto.dispatch.module.sign.entity.AllStoreDto;
import com.belbeto.dispatch.module.sign.entity.SignStoresDto;
import com.belbeto.dispatch.module.sign.entity.StoreBean;
import com.belbeto.dispatch.module.sign.view.adapter.SignStoreAdapter;
import com.belbeto.dispatch.module.sign.view.presenter.SignStorePresenter;
import com.belbeto.dispatch.module.sign.view.presenter.contract.SignStoreContract;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.CacheHelp;
import com.vallevan.baselib.tools.SpUtil;

import java.util.ArrayList;

public class SignStoreActivity extends BaseLocationActivity implements SignStoreContract, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    private SignStorePresenter mPresent;

    private SignStoreAdapter mAdapter;

    private TextView tvSelectAll;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Must equal the number of rows whose local checked flag is true; changeSelectAll and
     * onItemClick change both together, and a loaded list resets it to zero.
     */
    private int selectedCount = 0;
    /**
     * Default city pair used until the first location result or the city chooser replaces it;
     * cityCode is sent as the city id of the store query.
     */
    private String cityCode = "350200";
    private String cityName = "厦门市";
    /**
     * Used both as the request code and as the expected result code in onActivityResult, so the
     * chooser must return this code, with the two extras keyed below.
     */
    public static final int CODE_FROM_CITY_LIST = 200;
    public static final String KEY_FROM_CITY_NAME = "cityName";
    public static final String KEY_FROM_CITY_CODE = "cityCode";
    private ArrayList<StoreBean> storeList = new ArrayList<>();
    /**
     * Lets only the first location result overwrite the city and send a request; later results
     * leave a city picked from the chooser untouched.
     */
    boolean isNeedRequest = true;
    /**
     * Read from preferences in initView; when true the tips and select-all stay hidden and only
     * one store can be checked at a time.
     */
    boolean isFirstSign;

    @Override
    protected void getData(Bundle savedInstanceState) {
        super.getData(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_store;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("签约加盟商");
        setText(R.id.dtv_choose_city_title, Html.fromHtml(getResources().getString(R.string.sign_store_choose_city)));
        // The two flags are independent and default to false, so the tip shows unless either one
        // is set.
        boolean isNotFirstTips = (boolean) SpUtil.get(Constants.SP_SIGN_STORE_HIDE_TIP_KEY, false);
        isFirstSign = (boolean) SpUtil.get(Constants.SP_IS_FIRST_SIGN, false);
        if (isNotFirstTips) {
            setVisibility(R.id.tv_tips_close, View.GONE);
            setVisibility(R.id.tv_tips, View.GONE);
        }
        if (isFirstSign) {
            setVisibility(R.id.tv_tips_close, View.GONE);
            setVisibility(R.id.tv_tips, View.GONE);
        }
        tvSelectAll = (TextView) findViewById(R.id.btn_select_all);
        initSwipe();
        initRecycler();
    }

    @Override
    protected void initListener() {
        super.initListener();
        initEventBus();
        // Persisting the hide flag keeps the tip hidden on later visits, not just for this screen.
        AppUtils.preventRepeatedClick(this, findViewById(R.id.tv_tips_close), v -> {
            setVisibility(R.id.tv_tips_close, View.GONE);
            setVisibility(R.id.tv_tips, View.GONE);
            SpUtil.put(Constants.SP_SIGN_STORE_HIDE_TIP_KEY, true);
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_select_all), v -> {
            // Selects all unless every row is already selected, in which case it clears. With 3
            // rows and 2 selected it selects all; with 3 of 3 it clears; an empty list gives 0 ==
            // 0, so it clears.
            boolean isSelectAll = selectedCount != mAdapter.getItemCount();
            changeSelectAll(isSelectAll);

        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_commit), v -> {
            // Guards submission with nothing checked, even though checkBtnState already disables
            // the button at zero.
            if (selectedCount == 0) {
                showToast("请选择签约加盟商！");
                return;
            }
            ArrayList<SignStoresDto> signStoreList = new ArrayList<>();
            // Collects the shop id and delivery shop sign id of each checked row, in adapter
            // order.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                StoreBean item = mAdapter.getItem(i);
                if (item.isLocalIsChecked()) {
                    signStoreList.add(new SignStoresDto(item.getShopId(), item.getDeliveryShopSignId()));
                }
            }
            mPresent.signStore(signStoreList);

        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.dtv_choose_city_title), v -> {
            startActivity2Result(ChooseCityActivity.class, null, CODE_FROM_CITY_LIST);
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.dtv_search), v -> {
            startActivity(SignStoreSearchActivity.class, null);
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.ivSearch), v -> {
            startActivity(SignStoreSearchActivity.class, null);
        });

    }

    private void initEventBus() {
        // Posted by onRemoteSignStoreSuccess; each page observing this key while its lifecycle is
        // active finishes, this one included.
        LiveEventBus.get("SignStore:close_all_sign_page", Boolean.class).observe(this, b -> {
            finish();
        });
    }

    /**
     * Sets the count and every row's flag in the same step so they stay consistent, redraws all
     * rows, then updates the commit button.
     */
    private void changeSelectAll(boolean isSelectAll) {
        if (isSelectAll) {
            tvSelectAll.setText("取消");
            selectedCount = mAdapter.getItemCount();
        } else {
            selectedCount = 0;
            tvSelectAll.setText("全选");
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (isSelectAll) {
                mAdapter.getData().get(i).setLocalIsChecked(true);
            } else {
                mAdapter.getData().get(i).setLocalIsChecked(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        checkBtnState();
    }

    private void initSwipe() {
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initRecycler() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SignStoreAdapter();
        mAdapter.setOnItemClickListener(this);

        // The adapter shows this layout whenever it has no rows.
        mAdapter.setEmptyView(R.layout.item_empty_layout);
        recyclerView.setAdapter(mAdapter);
    }


    //解约加盟商
    private void toApplyTermination() {
        ExitDialog dialog = ExitDialog.newInstance("申请解约加盟商");
        dialog.addOnListener(() -> {
            showTerminationCheckDialog("你当前已完成所有订单\n确定申请解约");
        });
        dialog.show(getSupportFragmentManager());
    }

    //解约提示
    private void showTerminationTipDialog(String msg) {
        CommonTipDialog.newInstance(msg, "温馨提示", "我知道了").show(getSupportFragmentManager());
    }

    private void showTerminationCheckDialog(String msg) {
        CommonCheckDialog dialog = CommonCheckDialog.newInstance(msg, "温馨提示", "取消", "确定解约");
        dialog.addOnClickSureListener(new CommonCheckDialog.OnClickRightCallback() {
            @Override
            public void onClickSure() {
                showTerminationTipDialog("你当前有订单未处理完成\n请先处理成再申请");
            }
        });

        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void initData() {
        // The presenter must exist before onRefresh, because requestStoreList calls it.
        mPresent = new SignStorePresenter(this, mLifecycle, this);
        onRefresh();
    }

    @Override
    protected void getLocationResult() {
        super.getLocationResult();
        // Once this guard is cleared, only pull-to-refresh or a city pick can start another list
        // request.
        if (isNeedRequest) {
            cityCode = getLocationCityCode();
            cityName = city;
            setText(R.id.dtv_choose_city, city);
            setText(R.id.btv_city_title, city);
            requestStoreList();
            isNeedRequest = false;
        }
    }

    /**
     * 请求加盟商列表
     */
    private void requestStoreList() {
        // With no location point nothing is sent; the spinner is stopped so the refresh indicator
        // does not stay on screen.
        if (mLatLonPoint == null) {
            swipeRefresh.setRefreshing(false);
            showToast("暂未获取到定位信息");
            return;
        }
        AllStoreDto dto = new AllStoreDto();
        dto.setCityId(cityCode);
        // Coordinates are turned into strings by concatenating them with an empty string.
        dto.setCurrLng(mLatLonPoint.getLongitude() + "");
        dto.setCurrLat(mLatLonPoint.getLatitude() + "");
        mPresent.getStoreList(dto);
    }


    //拨打客服电话
    private void showCallDialog() {
        CommonCheckDialog dialog = CommonCheckDialog.newInstance(CacheHelp.instance().getCustomerMobile(), "确定拨打");
        dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
            @Override
            public void onClickLeftBtn() {
                dialog.dismiss();
            }

            @Override
            public void onClickRightBtn() {
                dialog.dismiss();
                callPhone(CacheHelp.instance().getCustomerMobile());
            }
        });

        dialog.show(getSupportFragmentManager());
    }


    @Override
    public void onRemoteDataCallBack(int what, Object obj) {

    }


    private void setAdapterData(ArrayList<StoreBean> data) {
        // Sets the empty view again before an empty or null list is passed to the adapter.
        if (data == null || data.size() == 0) {
            mAdapter.setEmptyView(R.layout.item_empty_layout);
        }
        mAdapter.setList(data);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRemoteSignStoreSuccess() {
        showToast(getString(R.string.operate_success_tips));
        LiveEventBus.get("StoreManage:switch_tab").post(1);
        LiveEventBus.get("Task:refresh_UserStatus").post(true);
        LiveEventBus.get("SignStore:close_all_sign_page").post(true);
        LiveEventBus.get("sign_store:refresh_state").post(true);
        finish();
    }

    @Override
    public void onRemoteGetAllStoreSuccess(ArrayList<StoreBean> storeIndexBeans) {
        swipeRefresh.setRefreshing(false);
        // The old rows are cleared and the selection state is reset below, so the count, label and
        // disabled commit button all start from zero for the new list.
        mAdapter.getData().clear();
        storeList = storeIndexBeans;
        if (storeIndexBeans == null || storeIndexBeans.size() == 0) {
            setVisibility(R.id.btn_select_all, View.GONE);
        } else {
            setVisibility(R.id.btn_select_all, View.VISIBLE);
        }
        //首次入驻不可全部申请
        if (isFirstSign) {
            setVisibility(R.id.btn_select_all, View.GONE);
        }
        tvSelectAll.setText("全选");
        setEnabled(R.id.btn_commit, false);
        selectedCount = 0;
        setAdapterData(storeIndexBeans);
    }

    @Override
    protected void permissionOnResult(boolean allIsSu) {
        super.permissionOnResult(allIsSu);
        // When permission is refused no location result will come, so the spinner is stopped here.
        if (!allIsSu) {
            swipeRefresh.setRefreshing(false);
            showToast("暂未获取到定位信息");
        }
    }

    @Override
    public void onRemoteGetAllStoreFail(String msg) {
        swipeRefresh.setRefreshing(false);
        // Drops the cached list and shows the empty view through setAdapterData.
        if (storeList != null) {
            storeList.clear();
        }
        setAdapterData(null);
        setEnabled(R.id.btn_commit, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (mAdapter == null) {
            return;
        }
        //首次入驻，只可选择一个加盟商
        if (selectedCount >= 1 && isFirstSign) {
            if (mAdapter.getData().size() > 0) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).setLocalIsChecked(false);
                }
                selectedCount = 0;
            }
        }

        StoreBean item = mAdapter.getData().get(position);
        item.setLocalIsChecked(!item.isLocalIsChecked());
        // The count follows the toggled state: +1 when the row becomes checked, -1 when it is
        // unchecked.
        if (item.isLocalIsChecked()) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        mAdapter.notifyDataSetChanged();
        // The label offers "cancel" only when every row is checked, matching the toggle rule in
        // the select-all listener.
        if (selectedCount == mAdapter.getItemCount()) {
            tvSelectAll.setText("取消");
        } else {
            tvSelectAll.setText("全选");
        }
        checkBtnState();

    }

    private void checkBtnState() {
        // Commit is enabled only while at least one store is selected.
        setEnabled(R.id.btn_commit, selectedCount != 0);
    }

    @Override
    public void onRefresh() {
        // Without a location point it starts location instead; the list is then requested from
        // getLocationResult, but only while isNeedRequest is still true.
        if (mLatLonPoint == null) {
            startLocation();
        } else {
            requestStoreList();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal CODE_FROM_CITY_LIST; the chosen city replaces the current one and
        // the list is requested again with the current location point.
        if (requestCode == CODE_FROM_CITY_LIST && resultCode == CODE_FROM_CITY_LIST && data != null) {
            cityCode = data.getStringExtra(KEY_FROM_CITY_CODE);
            cityName = data.getStringExtra(KEY_FROM_CITY_NAME);
            setText(R.id.dtv_choose_city, cityName);
            setText(R.id.btv_city_title, cityName);
            requestStoreList();
        }
    }

}
