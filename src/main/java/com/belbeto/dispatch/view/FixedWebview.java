package com.belbeto.dispatch.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that can be inflated on Android 5.x, where a WebView built on an AppCompat context
 * crashes looking up its resources; there it gets a plain configuration context.
 */
public class FixedWebview extends WebView {

    public FixedWebview(Context context) {
        super(fixedContext(context));
    }

    public FixedWebview(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    public FixedWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        // This applies to API 21 and 22 only (from LOLLIPOP up to, not including, M). Other
        // versions use the given context as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
