/*
 * Loads the stores for a city found by location or picked from a city list, filters them by a
 * short-name search, and lets the user tick stores and submit them for signing. initData creates
 * the presenter and starts location, and the first location result sets the city and requests the
 * list. The presenter's success callback keeps the full list in storeList and filters it into
 * searchResult, which the adapter shows. Row taps flip each store's checked flag and keep
 * selectedCount in step with those flags. Commit turns the checked rows into DTOs for signStore,
 * and success broadcasts bus events and closes the page.
 */
package com.belbeto.dispatch.module.sign.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.belbeto.dispatch.dialog.ProgressDialog;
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

public class SignStoreSearchActivity extends BaseLocationActivity implements SignStoreContract, TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    /**
     * Used as the request code when opening ChooseCityActivity, and onActivityResult also expects
     * it as the result code; the two keys name the extras read from the returned Intent.
     */
    public static final int CODE_FROM_CITY_LIST = 200;
    public static final String KEY_FROM_CITY_CODE = "cityCode";
    public static final String KEY_FROM_CITY_NAME = "cityName";
    ProgressDialog dialog;
    private EditText edtSearch;
    private InputMethodManager imm;
    private SwipeRefreshLayout swipeRefresh;
    private SignStorePresenter mPresent;
    private SignStoreAdapter mAdapter;
    private int selectedCount = 0;
    /**
     * Default city code and name, replaced by the first location result or by a city chosen from
     * the list.
     */
    private String cityCode = "350200";
    private String cityName = "厦门市";
    /**
     * storeList holds the last full server result and searchResult holds the filtered subset;
     * searchResult is cleared and refilled on each search.
     */
    private ArrayList<StoreBean> storeList = new ArrayList<>();
    private ArrayList<StoreBean> searchResult = new ArrayList<>();

    @Override
    protected void getData(Bundle savedInstanceState) {
        super.getData(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("签约加盟商");
        // The hidden-tip flag is persisted, so once the tip is closed it stays hidden on later
        // visits; the default false shows it the first time.
        boolean isHidden = (Boolean) SpUtil.get(Constants.SP_SIGN_STORE_HIDE_TIP_KEY, false);
        if (isHidden) {
            setVisibility(R.id.tv_tips_close, View.GONE);
            setVisibility(R.id.tv_tips, View.GONE);
        }
        initSwipe();
        initRecycler();
        initEdtSearchEvent();
    }

    @Override
    protected void initListener() {
        super.initListener();
        initEventBus();

        AppUtils.preventRepeatedClick(this, findViewById(R.id.tv_tips_close), v -> {
            setVisibility(R.id.tv_tips_close, View.GONE);
            setVisibility(R.id.tv_tips, View.GONE);
            SpUtil.put(Constants.SP_SIGN_STORE_HIDE_TIP_KEY, true);
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_commit), v -> {
            // selectedCount is only a counter kept by row taps and resets, so the commit refuses
            // to run while it is zero.
            if (selectedCount == 0) {
                showToast("请选择签约门店！");
                return;
            }
            ArrayList<SignStoresDto> dtoArrayList = new ArrayList<>();
            // Only rows currently in the adapter (the filtered list) are scanned, so a store
            // checked but filtered out of view is not sent.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                StoreBean bean = mAdapter.getItem(i);
                if (bean.isLocalIsChecked()) {
                    SignStoresDto dto = new SignStoresDto(bean.getShopId(), bean.getDeliveryShopSignId());
                    dtoArrayList.add(dto);
                }
            }
            mPresent.signStore(dtoArrayList);
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.dtv_choose_city_title), view -> {
            startActivity2Result(ChooseCityActivity.class, null, CODE_FROM_CITY_LIST);
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_cancel_search), v -> {
            finish();
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.iv_clear), v -> {
            onSearchCancel();
        });

    }

    private void initEventBus() {
        // Finishes this page when any page posts the close event; onRemoteSignStoreSuccess posts
        // it too.
        LiveEventBus.get("SignStore:close_all_sign_page", Boolean.class).observe(this, aBoolean -> {
            finish();
        });
    }

    /**
     * Clearing the text and searching again restores the whole list, because every string contains
     * the empty key.
     */
    public void onSearchCancel() {
        setText(R.id.edt_search, "");
        toSearch(null);
    }

    private void initEdtSearchEvent() {
        edtSearch = findViewById(R.id.edt_search);
        edtSearch.setOnEditorActionListener(this);
        edtSearch.requestFocus();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Opens the soft keyboard when the screen starts, with focus already on the search box.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the trimmed text is non-empty, so spaces
                // alone keep it hidden.
                boolean isEmpty = TextUtils.isEmpty(s.toString().trim());
                setVisibility(R.id.iv_clear, isEmpty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; any other action returns false and keeps
        // its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyboard();
            toSearch(null);
            return true;
        }
        return false;
    }

    /**
     * Filters storeList by a case-sensitive substring match on the short name, for example key
     * "ab" keeps "xaby" and drops "AB". The progress dialog is shown and dismissed within the same
     * synchronous call.
     */
    public void toSearch(View view) {
        String key = edtSearch.getText().toString().trim();
        searchResult.clear();
        if (dialog == null) dialog = ProgressDialog.newInstance("");
        dialog.show(getSupportFragmentManager());
        if (storeList != null && storeList.size() != 0) {
            for (int i = 0; i < storeList.size(); i++) {
                StoreBean bean = storeList.get(i);
                if (bean.getShopShort().contains(key)) {
                    searchResult.add(bean);
                }
            }
        }
        // With no match, null goes to the adapter so the empty view appears and the count resets;
        // with matches, every shown row is unchecked so the count and the flags agree.
        if (searchResult.size() == 0) {
            selectedCount = 0;
            setAdapterData(null);
        } else {
            setAdapterData(searchResult);
            changeSelectAll(false);
        }
        mAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    /**
     * Sets the counter from the adapter's item count or to zero, then sets the same flag on every
     * row of the adapter data.
     */
    private void changeSelectAll(boolean isSelectAll) {
        if (isSelectAll) {
            selectedCount = mAdapter.getItemCount();
        } else {
            selectedCount = 0;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (isSelectAll) {
                mAdapter.getData().get(i).setLocalIsChecked(true);
            } else {
                mAdapter.getData().get(i).setLocalIsChecked(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Also hides the keyboard through the search box's token using the field set in
        // initEdtSearchEvent, covering the case where nothing has focus.
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    private void initSwipe() {
        swipeRefresh = findViewById(R.id.swipe_refresh);
        // getColor(int) is the older single-argument Resources call, deprecated since API 23 in
        // favour of a theme-aware form.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initRecycler() {
        RecyclerView mRecycler = findViewById(R.id.recycler_view);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SignStoreAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyView(R.layout.item_empty_layout);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Chains three dialogs: confirming the exit dialog opens a check dialog, and its sure button
     * opens a tip dialog.
     */
    private void toApplyTermination() {
        ExitDialog dialog = ExitDialog.newInstance("申请解约加盟商");
        dialog.addOnListener(() -> showTerminationCheckDialog("你当前已完成所有订单\n确定申请解约"));
        dialog.show(getSupportFragmentManager());
    }

    private void showTerminationTipDialog(String content) {
        CommonTipDialog dialog = CommonTipDialog.newInstance(content, "温馨提示", "我知道了");
        dialog.show(getSupportFragmentManager());
    }

    private void showTerminationCheckDialog(String content) {
        CommonCheckDialog dialog = CommonCheckDialog.newInstance(content, "温馨提示", "取消", "确定解约");
        dialog.addOnClickSureListener(() -> showTerminationTipDialog("你当前有订单未处理完成\n请先处理成再申请"));
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_store_search;
    }

    /**
     * The presenter must exist before location starts, since the location result calls
     * requestStoreList, which uses it.
     */
    @Override
    protected void initData() {
        mPresent = new SignStorePresenter(this, mLifecycle, this);
        startLocation();
    }

    /**
     * Lets only the first location result set the city and load the list, so later fixes do not
     * overwrite a city chosen by hand.
     */
    boolean isNeedRequest = true;

    @Override
    protected void getLocationResult() {
        super.getLocationResult();
        if (isNeedRequest) {
            cityCode = getLocationCityCode();
            cityName = city;
            setText(R.id.dtv_choose_city, cityName);
            setText(R.id.btv_city_title, cityName);
            requestStoreList();              //首次定位后自动初始化加盟店列表
            isNeedRequest = false;
        }
    }

    private void requestStoreList() {
        // Without a location point the request is skipped and the refresh spinner is stopped, so
        // it does not keep spinning.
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
        mPresent.getStoreList(dto);                                                               //获取加盟商列表
    }

    private void showCallDialog() {
        // The customer mobile from CacheHelp is both the dialog text and the number dialed on the
        // right button.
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

    private void setAdapterData(ArrayList<StoreBean> data) {
        // The empty view is set again before a null or empty list is passed, so the empty layout
        // shows.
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
        // Four events tell other pages to switch tab, refresh status and sign state, and close;
        // the close event also reaches this page's own observer.
        LiveEventBus.get("StoreManage:switch_tab").post(1);
        LiveEventBus.get("Task:refresh_UserStatus").post(true);
        LiveEventBus.get("SignStore:close_all_sign_page").post(true);
        LiveEventBus.get("sign_store:refresh_state").post(true);
        showToast(getString(R.string.operate_success_tips));
        finish();
    }

    @Override
    public void onRemoteGetAllStoreSuccess(ArrayList<StoreBean> storeIndexBeans) {
        swipeRefresh.setRefreshing(false);
        mAdapter.getData().clear();
        storeList = storeIndexBeans;
        searchResult.clear();
        if (storeIndexBeans == null || storeIndexBeans.size() == 0) {
            setEnabled(R.id.btn_commit, false);
        } else {
            setEnabled(R.id.btn_commit, true);
        }
        if (edtSearch.getVisibility() == View.VISIBLE) {
            toSearch(null);
        } else setAdapterData(storeIndexBeans);
        setEnabled(R.id.btn_commit, false);
        selectedCount = 0;
    }

    @Override
    protected void permissionOnResult(boolean allGranted) {
        super.permissionOnResult(allGranted);
        // When permission is denied, stops the spinner and warns, since no location can arrive to
        // load the list.
        if (!allGranted) {
            swipeRefresh.setRefreshing(false);
            showToast("暂未获取到定位信息");
        }
    }

    @Override
    public void onRemoteGetAllStoreFail(String msg) {
        swipeRefresh.setRefreshing(false);
        if (storeList != null) storeList.clear();
        searchResult.clear();
        setAdapterData(null);
        setEnabled(R.id.btn_commit, false);
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (mAdapter == null) return;
        StoreBean bean = mAdapter.getData().get(position);
        boolean isSelected = bean.isLocalIsChecked();
        bean.setLocalIsChecked(!isSelected);
        if (bean.isLocalIsChecked()) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        mAdapter.notifyDataSetChanged();
        setEnabled(R.id.btn_commit, selectedCount != 0);
    }

    @Override
    public void onRefresh() {
        if (mLatLonPoint == null) {
            startLocation();
        } else {
            requestStoreList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal CODE_FROM_CITY_LIST and data must be non-null; the chosen city
        // then replaces the current one and the list reloads.
        if (requestCode == CODE_FROM_CITY_LIST && resultCode == CODE_FROM_CITY_LIST && data != null) {
            cityCode = data.getStringExtra(KEY_FROM_CITY_CODE);
            cityName = data.getStringExtra(KEY_FROM_CITY_NAME);
            setText(R.id.dtv_choose_city, cityName);
            requestStoreList();
        }
    }
}
