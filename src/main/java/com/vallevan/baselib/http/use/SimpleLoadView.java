package com.vallevan.baselib.http.use;

import com.vallevan.baselib.R;

/**
 * LoadView backed by the library's base_load_dialog layout.
 */
public class SimpleLoadView implements LoadView {
    @Override
    public int getLayoutId() {
        return R.layout.base_load_dialog;
    }
}
