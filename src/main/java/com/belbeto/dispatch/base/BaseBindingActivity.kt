/*
 * Base screen that locks portrait orientation, inflates a ViewBinding from the subclass's generic
 * type argument and sets its root as content. It then runs the hooks getData, initView,
 * initListener and initData in that order. The default initView adapts the status bar, using
 * isDark and offsetRoot. The toolbar helpers look views up by id and route their clicks to this
 * activity's onClick, which finishes on the back button.
 */
package com.belbeto.dispatch.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.belbeto.dispatch.R
import com.vallevan.baselib.tools.HalloStatusBar
import com.vallevan.baselib.tools.ViewTools

abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(),
    View.OnClickListener {
    /**
     * Assigned in onCreate before any hook runs, so reading it from a field initializer or before
     * super.onCreate throws.
     */
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The binding class is taken from the VB type argument of the concrete subclass.
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        // getData runs first, so values it reads from the saved state are ready for initView,
        // initListener and initData.
        getData(savedInstanceState)
        initView(savedInstanceState)
        initListener()
        initData()
    }

    protected open fun getData(savedInstanceState: Bundle?) {
    }

    protected open fun isDark(): Boolean {
        return true
    }

    protected open fun offsetRoot(): Boolean {
        return true
    }

    protected open fun initListener() {}
    protected abstract fun initData()
    /**
     * An override that skips super loses the status bar setup below.
     */
    protected open fun initView(savedInstanceState: Bundle?) {
        val mActivity: Activity = this
        HalloStatusBar.setActivityAdapter(mActivity)
        HalloStatusBar.setStatusColor(mActivity, isDark())
        // When true, the root view gets a top offset through setTopAdapter.
        if (offsetRoot()) {
            val mRootView = ViewTools.getRootView(this)
            HalloStatusBar.setTopAdapter(resources, mRootView)
        }
    }

    open fun setToolBar(title: String) {
        // An empty title keeps the layout's own title text, but the subtitle is always cleared and
        // loses its click listener.
        if (title.isNotEmpty()) setText(R.id.tool_title, title)
        setText(R.id.tool_subtitle, "")
        findViewById<View>(R.id.tool_subtitle).setOnClickListener(null)
        addOnClickListener(R.id.tool_back)
    }

    open fun setText(viewId: Int, value: CharSequence) {
        // The cast throws if the id is not found or the view is not a TextView.
        val view = findViewById<View>(viewId)
        (view as TextView).text = value
    }

    open fun addOnClickListener(@IdRes vararg viewIds: Int) {
        for (viewId in viewIds) {
            val view = findViewById<View>(viewId)
            if (!view.isClickable) {
                view.isClickable = true
            }
            // Every id shares this activity as listener, so a subclass overriding onClick should
            // call super to keep back handling.
            view.setOnClickListener(this@BaseBindingActivity)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tool_back -> finish()
        }
    }
}
