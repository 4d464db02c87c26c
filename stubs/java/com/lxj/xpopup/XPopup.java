/*
 * Stand-in for XPopup's com.lxj.xpopup.XPopup (not served by any registry here): its Builder
 * hands a popup view the show options.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private boolean moveUpToKeyboard = true;
        private boolean autoOpenSoftInput;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        /**
         * The context is ignored here, unlike XPopup's Builder, which keeps it.
         */
        public Builder(Context context) {
        }

        public Builder moveUpToKeyboard(boolean value) {
            moveUpToKeyboard = value;
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            autoOpenSoftInput = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(moveUpToKeyboard, autoOpenSoftInput, dismissOnTouchOutside, dismissOnBackPressed);
            return popupView;
        }
    }
}
