package com.vallevan.baselib.tools;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers.
 */
public class ViewTools {

    /**
     * The view the activity set as its content.
     */
    public static View getRootView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Null when there is no content frame, or when setContentView has not added a child yet.
        return content == null ? null : content.getChildAt(0);
    }
}
