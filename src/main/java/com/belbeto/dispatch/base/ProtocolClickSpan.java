package com.belbeto.dispatch.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.WebViewActivity;
import com.belbeto.dispatch.tools.CacheHelp;

/**
 * Link to one of the app's agreements, chosen by its name: a name with "隐私" opens the privacy
 * policy, one with "软件" the software service agreement, any other the user agreement.
 */
public class ProtocolClickSpan extends ClickableSpan {
    private final Context context;
    private final String name;

    public ProtocolClickSpan(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The tests run in order, so a name holding both "隐私" and "软件" opens the privacy policy.
        String page = name.contains("隐私") ? "delivery/privacyPolicy.html"
                : name.contains("软件") ? "delivery/deliverySoftwareAgreement.html" : "delivery/userAgreement.html";
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", CacheHelp.BASE_HOST + page);
        intent.putExtra("title", name);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Draws the link in the main colour with no underline, replacing the default link style.
        ds.setColor(ContextCompat.getColor(context, R.color.main));
        ds.setUnderlineText(false);
    }
}
