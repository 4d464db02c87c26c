package com.vallevan.baselib.http.use;

import com.vallevan.baselib.R;

/**
 * HintView backed by the library's base_hint_dialog layout.
 */
public class SimpleHintView implements HintView {
    @Override
    public int getLayoutId() {
        return R.layout.base_hint_dialog;
    }
}
