package com.vallevan.baselib.tools

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status-bar styling: the window draws under a transparent status bar, its icons are dark or
 * light, and a root view can be pushed below the bar.
 */
object HalloStatusBar {

    fun setActivityAdapter(activity: Activity) {
        val window = activity.window
        // The translucent flag overrides statusBarColor, and the background flag is needed for the
        // colour to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The layout now extends under the bar, so content needs setTopAdapter. This assignment
        // replaces all earlier flags, including the light-icon flag, so call setStatusColor
        // afterwards.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** dark = dark icons on a light bar. */
    fun setStatusColor(activity: Activity, dark: Boolean) {
        // Dark status-bar icons need API 23; below that the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun setTopAdapter(resources: Resources, view: View?) {
        // Adds to the existing top padding, so each call moves the view down by another bar
        // height.
        view ?: return
        view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(resources),
            view.paddingRight, view.paddingBottom)
    }

    fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform dimension is not found.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
