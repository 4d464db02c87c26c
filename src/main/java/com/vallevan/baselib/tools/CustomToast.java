/*
 * Two static helpers show short messages. show builds an XToast over an activity with a success or
 * error icon for 2000 ms, while showToast builds a centered platform Toast from the same layout
 * with text only.
 */
package com.vallevan.baselib.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.xtoast.XToast;
import com.vallevan.baselib.R;

public class CustomToast {
    /**
     * @param context    需为 AppCompatActivity
     * @param Message    提示文字
     * @param is_success 1：成功 ； 其他：错误
     */

    public static void show(Context context, String Message, int is_success) {
        int img = R.drawable.png_yes;
        // Only the value 1 keeps the success icon; every other value shows the error icon.
        if (is_success != 1) {
            img = R.drawable.png_error;
        }
        // The context is cast, so passing anything but an AppCompatActivity throws
        // ClassCastException.
        new XToast<>((AppCompatActivity) context)
                .setView(R.layout.toast_custom2)
                .setDuration(2000)
                .setAnimStyle(android.R.style.Animation_Translucent)
                .setImageDrawable(R.id.img, img)
                .setText(R.id.tv, Message)
                .show();
    }

    /**
     * 普通Toast 居中
     */
    public static void showToast(Context context, String Message) {
        // The Toast uses the application context, while the layout is inflated with the passed
        // context.
        Toast toast = new Toast(context.getApplicationContext());
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom2, null);
        TextView txt = view.findViewById(R.id.tv);
        txt.setText(Message);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
