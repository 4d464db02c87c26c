/*
 * An edit text for phone numbers that spaces input into groups of 3, 4 and 4 digits. Once the text
 * reaches 13 characters (11 digits plus two spaces), it sets isPhoneNo, enables the send-code view
 * and, if a code has been typed, the submit view. setView attaches the countdown view, code field,
 * submit view and clear icon; each may be null, except that edtCode must be set whenever btnView
 * is. getPhoneText returns the number with all whitespace removed.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneEditText extends AppCompatEditText implements TextWatcher {
  private CountDownTextView textView;
  private EditText edtCode;
  private View btnView;
  public boolean isPhoneNo;
  private ImageView delete;

  public PhoneEditText(Context context) {
    super(context);
  }

  public PhoneEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    super.onTextChanged(s, start, before, count);
    // Every change first clears the phone flag and disables submit; the checks below re-enable
    // them only for a complete number.
    isPhoneNo = false;
    if (btnView != null) {
      btnView.setEnabled(false);
    }
    // While a code countdown runs, send-code stays disabled and the length checks are skipped, but
    // formatting below still runs.
    if (textView != null && textView.countDownIng) { //是否在发送验证码的时候
      textView.setEnabled(false);
    } else {
      if (TextUtils.isEmpty(s)) {
        if (delete != null) delete.setVisibility(INVISIBLE);
        return;
      }
      // 13 characters means 11 digits with both spaces in place.
      if (s.length() == 13) {
        isPhoneNo = true;
        if (textView != null) textView.setEnabled(true);
        if (btnView != null) btnView.setEnabled(!TextUtils.isEmpty(edtCode.getText()));
      } else {
        if (textView != null) textView.setEnabled(false);
        if (delete != null) delete.setVisibility(VISIBLE);

      }
    }
    //-------------------------------以下为空格格式化-----------------------------------
    StringBuilder stringBuilder = new StringBuilder();
    // Characters at positions 3 and 8 are kept as they are, and spaces elsewhere are dropped. When
    // the built text reaches length 4 or 9 and does not end in a space, one is inserted before the
    // last character: typing "1381" becomes "138 1".
    for (int i = 0; i < s.length(); i++) {
      if (i == 3 || i == 8 || s.charAt(i) != ' ') {
        stringBuilder.append(s.charAt(i));
        if (stringBuilder.length() == 4 || stringBuilder.length() == 9) {
          if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
            stringBuilder.insert(stringBuilder.length() - 1, ' ');
          }
        }
      }
    }
    String newStr = stringBuilder.toString();
    // setText re-enters onTextChanged; updating only when the text differs ends that loop, because
    // the second pass on "138 1" rebuilds the same string.
    if (!TextUtils.isEmpty(newStr.trim()) && !newStr.equals(s.toString())) {
      int index = stringBuilder.length();
      this.setText(newStr);
      // The cursor always jumps to the end after reformatting, even when the edit was made in the
      // middle.
      this.setSelection(index);
    }
  }

  public void setView(CountDownTextView textView, ImageView delete) {
    this.textView = textView;
    this.delete = delete;
  }

  public void setView(CountDownTextView textView, EditText edtCode, View btnView, ImageView delete) {
    this.textView = textView;
    this.edtCode = edtCode;
    this.btnView = btnView;
    this.delete = delete;
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  public String getPhoneText() {
    return replaceBlank(Objects.requireNonNull(getText()).toString());
  }

  public String getPhoneTextHasBlank() {
    return Objects.requireNonNull(getText()).toString();
  }


  /**
   * 去掉空格
   */
  private String replaceBlank(String str) {
    String dest = "";
    if (str != null) {
      // The pattern matches runs of any whitespace, so every space, tab and line break is removed.
      Pattern p = Pattern.compile("\\s*|\t|\r|\n");
      Matcher m = p.matcher(str);
      dest = m.replaceAll("");
    }
    return dest;
  }
}
