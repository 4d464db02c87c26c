/*
 * Lets the user pick a city and hands it back to the calling screen with result code 200 and
 * cityCode and cityName extras. The presenter loads the indexed city list, which is kept in
 * cityLists for searching and shown grouped by index, and the side bar jumps to a letter's group.
 * Location runs alongside: the current-city row first shows the located city, then the city of the
 * first POI returned by the search started after the fix, and tapping that row returns it. The
 * keyboard's search key filters cityLists by name into searchResult, and clearing the search
 * reruns the filter with an empty key.
 */
package com.belbeto.dispatch.module.sign.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.ProgressDialog;
import com.belbeto.dispatch.module.base.view.BaseLocationActivity;
import com.belbeto.dispatch.module.sign.entity.CityIndexBean;
import com.belbeto.dispatch.module.sign.entity.CityItem;
import com.belbeto.dispatch.module.sign.view.adapter.CityIndexAdapter;
import com.belbeto.dispatch.module.sign.view.presenter.ChooseCityPresenter;
import com.belbeto.dispatch.module.sign.view.presenter.contract.ChooseCityContract;
import com.belbeto.dispatch.view.SideBar;

import java.util.ArrayList;

/**
 * description ：选择城市
 */
public class ChooseCityActivity extends BaseLocationActivity implements ChooseCityContract, TextView.OnEditorActionListener, OnItemChildClickListener, OnItemClickListener {

    private String from;
    private EditText edtSearch;
    private String keySearch = "search";
    private Bundle bundle;
    private RecyclerView recycler;
    /**
     * Full list from the last successful load; every search filters this, not the adapter's
     * current data.
     */
    private ArrayList<CityIndexBean> cityLists = new ArrayList<>();
    /**
     * Filtered groups built by toSearch, cleared and rebuilt on each search.
     */
    private ArrayList<CityIndexBean> searchResult = new ArrayList<>();
    private SideBar sideBar;
    private CityIndexAdapter adapter;
    private ChooseCityPresenter present;
    private PoiItem locationPoi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getData(Bundle savedInstanceState) {
        super.getData(savedInstanceState);
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
            if (bundle != null) {
                from = bundle.getString("from");
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("城市列表");
        // initRecycler runs before initUI because the side bar listener reads adapter data, and
        // both run before getCityList so the loaded list has an adapter to go into.
        present = new ChooseCityPresenter(this, mLifecycle, this);
        addOnClickListener(R.id.tv_location_again, R.id.tv_curr_city);
        initRecycler();
        initUI();
        startLocation();
        present.getCityList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Clears the shown city and hides the location icon while a new fix is requested; a
            // successful onPoiSearched puts them back.
            case R.id.tv_location_again:
                setText(R.id.tv_location_again, "正在定位");
                setText(R.id.tv_curr_city, "");
                setVisibility(R.id.iv_location, View.GONE);
                startLocation();

                break;
            case R.id.tv_curr_city: {
                // Does nothing until location has produced a city; the code comes from
                // getLocationCityCode and the name from the located city.
                if (!TextUtils.isEmpty(city)) {
                    Intent intent = new Intent();
                    intent.putExtra("cityCode", getLocationCityCode());
                    intent.putExtra("cityName", city);
                    // Uses result code 200 and the same two extras as a tap on a city in the list.
                    setResult(200, intent);
                    finish();
                }

            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onRemoteDataCallBack(int what, Object obj) {

    }

    private void initUI() {
        sideBar = (SideBar) findViewById(R.id.side_bar);
        sideBar.setOnTouchingLetterChangedListener(s -> {
            // Scans every group and scrolls to each one whose index equals the touched letter; if
            // several match, the list ends at the last one scrolled to.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(s, adapter.getData().get(i).getCityIndex())) {
                    recycler.scrollToPosition(i);
                }
            }

        });

        initEdtSearchEvent();
    }

    private void initEdtSearchEvent() {
        edtSearch = (EditText) findViewById(R.id.edt_search);
        edtSearch.setOnEditorActionListener(this);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the clear icon only while the box holds non-whitespace text.
                boolean isEmpty = TextUtils.isEmpty(charSequence.toString().trim());
                setVisibility(R.id.iv_clear, isEmpty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void toSearch(View view) {

        // The progress dialog is shown and dismissed within this same call, since the filtering
        // runs synchronously.
        ProgressDialog searchDialog = ProgressDialog.newInstance("");
        searchDialog.show(getSupportFragmentManager());


        String keyToSearch = edtSearch.getText().toString().trim();
        searchResult.clear();
        // Builds a new group per index that holds only cities whose name contains the key, and
        // drops groups with no match. An empty key matches every name, so it rebuilds the full
        // list; with key b, a group A holding Aa and Ab keeps only Ab.
        for (int i = 0; i < cityLists.size(); i++) {
            CityIndexBean bean = cityLists.get(i);

            CityIndexBean search = new CityIndexBean();
            ArrayList<CityItem> list = new ArrayList<>();
            search.setCityIndex(bean.getCityIndex());

            for (int j = 0; j < bean.getCityItem().size(); j++) {
                CityItem item = bean.getCityItem().get(j);
                if (item.getRegionName().contains(keyToSearch)) {
                    list.add(item);
                }
            }
            if (list.size() != 0) {
                search.setCityItem(list);
                searchResult.add(search);
            }
        }
        // With no matches the side bar is hidden and the adapter is given no data; otherwise the
        // filtered groups replace the list.
        if (searchResult.size() == 0) {
            setVisibility(R.id.side_bar, View.GONE);
            adapter.setLoadMoreData(null, 0);
        } else {
            setVisibility(R.id.side_bar, View.VISIBLE);
            adapter.setList(searchResult);
        }
        adapter.notifyDataSetChanged();

        searchDialog.dismiss();
    }

    @Override
    protected void getLocationResult() {
        // Shows the located city at once; the POI search started next may replace it with the city
        // of the first POI.
        setText(R.id.tv_curr_city, "" + city);
        doSearchQuery(5);
    }

    @Override
    protected void permissionOnResult(boolean allGranted) {
        if (!allGranted) {
            showDialog();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Only result code 1000 with a non-empty POI list updates the row; any other outcome
        // leaves it as getLocationResult set it.
        if (resultCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                ArrayList<PoiItem> poiItems = poiResult.getPois();
                if (!poiItems.isEmpty()) {
                    locationPoi = poiItems.get(0);
                    setVisibility(R.id.iv_location, View.VISIBLE);
                    setText(R.id.tv_curr_city, locationPoi.getCityName());
                    setText(R.id.tv_location_again, "重新定位");
                    setVisibility(R.id.iv_location, View.VISIBLE);
                }
            }
        }
    }

    /**
     * 定位权限未授予时提示
     */
    private void showDialog() {
        // Hides the location icon, then offers to open this app's settings page; the left button
        // has no action here.
        setVisibility(R.id.iv_location, View.GONE);
        CommonCheckDialog dialog = CommonCheckDialog.newInstance("定位服务未开启", "提示");
        dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                // Opens the system details page for this app's package, where the location
                // permission can be granted.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 100);
            }
        });
        dialog.show(getSupportFragmentManager());
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            hideSoftKeyboard();
            toSearch(null);
            return true;
        }
        return false;
    }

    public void hideSoftKeyboard() {
        // 隐藏软键盘
        View view = getCurrentFocus();
        // Needs a focused view for its window token; with nothing focused the keyboard is left as
        // it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initRecycler() {
        recycler = (RecyclerView) findViewById(R.id.adr_recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CityIndexAdapter(10, new CityIndexAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(CityItem item) {
                Intent intent = new Intent();
                // The region id is joined onto an empty string so that the extra is stored as a
                // String.
                intent.putExtra("cityCode", "" + item.getRegionId());
                intent.putExtra("cityName", item.getRegionName());
                setResult(200, intent);
                finish();
            }
        });
        adapter.setEmptyLayoutContent(R.drawable.img_empty_city, "你要查找的城市暂未开通或输入有误");
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onResume() {
        // Reloads the city list each time the screen resumes, so a refresh replaces any filtered
        // results with the full list even if the search box still holds text.
        super.onResume();
        present.getCityList();
    }

    /**
     * Empties the search box, then reruns toSearch, whose empty key matches every city and
     * restores the full list.
     */
    public void onSearchCancel(View view) {
        setText(R.id.edt_search, "");
        toSearch(null);
    }

    @Override
    public void onRemoteGetCityListSuccess(ArrayList<CityIndexBean> cityBeans) {
        // Keeps its own copy in cityLists for searching, while the adapter is given the received
        // list itself.
        cityLists.clear();
        cityLists.addAll(cityBeans);
        adapter.setNewInstance(cityBeans);
    }

    /**
     * A failed load leaves cityLists and the shown list as they were.
     */
    @Override
    public void onRemoteGetCityListFail(String msg) {

    }

}
