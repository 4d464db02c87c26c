/*
 * Shows five guide images one at a time and moves to the next image on each tap of either image
 * view. After the last image it closes with result code 106. initView finds the views, wires the
 * clicks and records through LoginHelp that the guide was shown. initData fills the drawable list
 * and shows the first page, so it relies on the views that initView found. A presenter callback of
 * type 11 closes the screen with the same result.
 */
package com.belbeto.dispatch.module.task.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.task.view.presenter.GuidePresenter;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.tools.LoginHelp;

import java.util.ArrayList;

public class GuideActivity extends StatusBarActivity implements IPresenterListener {

    /**
     * Position of the page on screen in list, starting at 0.
     */
    private int index;
    private ArrayList<Integer> list = new ArrayList<>();
    private ImageView img, iv_guide05;
    private GuidePresenter present;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isDark() {
        return false;
    }

    @Override
    protected boolean offsetRoot() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        present = new GuidePresenter(this, mLifecycle, this);
        img = findViewById(R.id.img);
        iv_guide05 = findViewById(R.id.iv_guide05);
        img.setOnClickListener(this);
        iv_guide05.setOnClickListener(this);
        LoginHelp.instance().saveGuide();
    }

    @Override
    protected void initData() {
        list.add(R.drawable.guide_01);
        list.add(R.drawable.guide_02);
        list.add(R.drawable.guide_03);
        list.add(R.drawable.guide_04);
        list.add(R.drawable.guide_05);
        setBit(list.get(index), index);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img || v.getId() == R.id.iv_guide05) {
            index = index + 1;
            // After the fifth page, index 4, the tap makes index 5, which equals the list size, so
            // the screen finishes instead of indexing past the end.
            if (index < list.size()) {
                setBit(list.get(index), index);
            } else {
                setResult(106);
                finish();
            }
        }
    }

    private void setBit(int rid, int index) {
        // the last page is shown in its own view
        if (index == 4) {
            img.setVisibility(View.GONE);
            iv_guide05.setVisibility(View.VISIBLE);
            iv_guide05.setImageResource(rid);
        }
        // On the last page img still gets the image, but it has already been hidden.
        img.setImageResource(rid);
    }

    @Override
    public void onRemoteDataCallBack(int type, Object t) {
        // Only callback type 11 is acted on here, and every other type is ignored.
        if (type == 11) {
            setResult(106);
            finish();
        }
    }

}
