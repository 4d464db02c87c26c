/*
 * Bottom sheet that lists either cities or stores, lets the user filter the list with a search
 * box, and reports the chosen index. newInstance packs the location text, hint key, both lists and
 * the preselected index into the arguments. onCreate unpacks them into fields before bindView
 * builds the views and the RecyclerView. The adapter used depends on which list is non-null, and
 * onItemClick and onClick branch the same way on whether city is null. The chosen list index, or
 * -1 from a location view, goes to the listener, and then the dialog dismisses.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.adapter.CityAdapter;
import com.belbeto.dispatch.dialog.adapter.StoreAdapter;
import com.belbeto.dispatch.module.login.entity.StoreEty;
import com.vallevan.baselib.tools.BaseDialog;

import java.util.ArrayList;

public class CityDialog extends BaseDialog implements OnItemClickListener, View.OnClickListener {
    private TextView location;
    private EditText search_edt;
    private TextView location_city;
    /**
     * Text for the current-location entry. If it is null or empty, that entry is hidden.
     */
    private String  locationCity;
    CityAdapter               cAdapter;
    StoreAdapter              sAdapter;
    /**
     * Preselected index from the arguments, defaulting to 0. It is handed to whichever adapter
     * gets built.
     */
    private int    position;
    /**
     * Last tapped index. onItemClick sets it just before reporting it.
     */
    private int    newPosition;
    /**
     * Serves as the search box hint and also decides whether the location views are shown.
     */
    private String key;
    private ArrayList<StoreEty.StoreData> store;
    private ArrayList<StoreEty>           city;
    private IOnConfirmListener listener;

    public CityDialog() {
    }

    public static CityDialog newInstance(String locationCity, String key, ArrayList<StoreEty> city, int position, ArrayList<StoreEty.StoreData> store) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("location", locationCity);
        // Either list may be null. A null list skips its adapter in initRecycler.
        bundle.putParcelableArrayList("city", city);
        bundle.putParcelableArrayList("store", store);
        bundle.putInt("pos", position);
        CityDialog dialog = new CityDialog();
        dialog.setArguments(bundle);
        return dialog;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are read in onCreate, so the fields are filled before bindView runs.
        key = bundle.getString("key");
        locationCity = bundle.getString("location");
        city = bundle.getParcelableArrayList("city");
        store = bundle.getParcelableArrayList("store");
        position = bundle.getInt("pos",0);
    }

    @Override
    public void bindView(View v) {
        initView(v);
        initRecycler(v);
    }

    private void initView(View v) {
        TextView location_city = (TextView) v.findViewById(R.id.location_city);
        TextView location = (TextView) v.findViewById(R.id.location);
        location_city.setOnClickListener(this);
        location.setOnClickListener(this);
        v.findViewById(R.id.search_btn).setOnClickListener(this);
        search_edt = v.findViewById(R.id.search_edt);
        search_edt.setHint(key);
        location_city.setText(locationCity);
        // Both location views are hidden when key equals the store-search hint string, or when
        // there is no location text.
        if (TextUtils.equals(key,"搜索门店")||TextUtils.isEmpty(locationCity)){
            location_city.setVisibility(View.GONE);
            location.setVisibility(View.GONE);
        }

    }

    private void initRecycler(View v) {
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both adapters share one RecyclerView. If both lists are present, the store adapter is
        // attached second and is the one the list shows.
        if (city != null) {
            cAdapter = new CityAdapter(R.layout.item_citi_stores, position);
            cAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(cAdapter);
            cAdapter.setList(city);
        }
        if(store!=null){
            sAdapter=new StoreAdapter(R.layout.item_citi_stores,position);
            sAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(sAdapter);
            sAdapter.setList(store);
        }

    }

    @Override
    protected int getAnimations() {
        return R.style.DialogAnimations;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_city3;
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public boolean getCancelBack() {
        return false;
    }

    public void addOnClickListener(IOnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        // pos is the tapped row's position in the adapter. For example, tapping the third row
        // gives 2.
        newPosition = pos;
        if (city != null) {
            // The new selection goes to the adapter, and notifyDataSetChanged rebinds every row so
            // the change is drawn.
            cAdapter.setPos(pos);
            cAdapter.notifyDataSetChanged();
        }else {
            sAdapter.setPos(pos);
            sAdapter.notifyDataSetChanged();
        }

        listener.click(newPosition);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_btn) {
            // The text is trimmed so outer spaces do not change the query. An empty box passes an
            // empty string.
            String trim = search_edt.getText().toString().trim();
            if(city!=null){
                cAdapter.setContent(trim);
                cAdapter.notifyDataSetChanged();
            }else {
                sAdapter.setContent(trim);
                sAdapter.notifyDataSetChanged();
            }

        } else if (v.getId() == R.id.location_city || v.getId() == R.id.location) {
            // -1 lies outside every list index, so the listener can tell a location-view tap from
            // a list pick.
            listener.click(-1);
            dismiss();
        }
    }

    /**
     * Receives either a list index from onItemClick or -1 from the location views.
     */
    public interface IOnConfirmListener {
        void click(int position);
    }
}
