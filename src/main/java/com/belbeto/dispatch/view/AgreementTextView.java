/*
 * Turns each 《name》 in the text given by the layout into a tappable span that receives that name.
 * Only the text present when the view is constructed is scanned, so text set later gets no links.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belbeto.dispatch.base.ProtocolClickSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Consent line such as "我已阅读并同意《用户协议》《隐私政策》": every 《name》 in the layout text
 * becomes a link that opens that agreement.
 */
public class AgreementTextView extends AppCompatTextView {

    public AgreementTextView(Context context) {
        this(context, null);
    }

    public AgreementTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AgreementTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SpannableString text = new SpannableString(getText());
        // The non-greedy group matches "《A》《B》" as two links, A and B, rather than one link
        // spanning both.
        Matcher m = Pattern.compile("《(.+?)》").matcher(text);
        while (m.find()) {
            // The span covers the brackets as well, while group(1) passes only the name inside
            // them.
            text.setSpan(new ProtocolClickSpan(context, m.group(1)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        // Without a link movement method, taps on the spans are never delivered.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Stops the pressed link from being drawn with a coloured highlight box.
        setHighlightColor(Color.TRANSPARENT);
    }
}
