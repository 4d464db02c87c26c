/*
 * A text view for prices whose text color comes from the first PriceTextView styleable attribute,
 * falling back to the built-in default. setPriceText shows the text with only its first character
 * at sizeInt; setPriceText2 also sizes everything from the first '.' to the end at the decimal
 * size. Sizes are in dp, and empty or null text leaves the current text unchanged.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belbeto.dispatch.R;

public class PriceTextView extends AppCompatTextView {

  private Context context;
  private int mTextColor = 0xffff4e4e;

  public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView);
    // Index 0 is the first attribute declared in the PriceTextView styleable.
    mTextColor = array.getColor(0, mTextColor);
    array.recycle();
    setTextColor(mTextColor);
  }

  public PriceTextView(Context context) {
    this(context, null);
  }

  public PriceTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void init(CharSequence text, int sizeInt) {
    if (TextUtils.isEmpty(text)) return;
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(text);
    // The true flag makes the size dp, and only the first character gets it; the rest keeps the
    // view's text size.
    builder.setSpan(new AbsoluteSizeSpan(sizeInt, true), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

    setText(builder);
    setMovementMethod(LinkMovementMethod.getInstance());
  }


  private void init(CharSequence text, int sizeInt, int sizeDecimal) {
    if (TextUtils.isEmpty(text)) return;
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(text);
    String allStr = builder.toString();
    // For "12.50" with sizeInt 20 and decimal 14, the '1' is 20 dp, ".50" is 14 dp and the '2'
    // keeps the default size. Text without a '.' gets only the first-character span.
    if (allStr.contains(".")) {
      builder.setSpan(new AbsoluteSizeSpan(sizeDecimal, true), allStr.indexOf("."), allStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    builder.setSpan(new AbsoluteSizeSpan(sizeInt, true), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

    setText(builder);
    setMovementMethod(LinkMovementMethod.getInstance());
  }

  public void setPriceText(CharSequence text, int sizeInt) {
    init(text, sizeInt);
  }

  public void setPriceText2(CharSequence text, int sizeInt, int decimal) {
    init(text, sizeInt, decimal);
  }
}
