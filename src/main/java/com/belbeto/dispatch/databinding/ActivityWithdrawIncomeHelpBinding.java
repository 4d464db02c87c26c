/*
 * Binds the activity_withdraw_income_help layout, whose only named child is a FixedWebview with id
 * web_view; inflate delegates to bind, which looks that view up and stores it together with the
 * ConstraintLayout root.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.FixedWebview;

public final class ActivityWithdrawIncomeHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixedWebview webView;

  private ActivityWithdrawIncomeHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedWebview webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawIncomeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawIncomeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, because the detached root is added
    // to it directly on the next lines.
    View root = inflater.inflate(R.layout.activity_withdraw_income_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawIncomeHelpBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the exception below is R.id.web_view.
    missingId: {
      id = R.id.web_view;
      FixedWebview webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityWithdrawIncomeHelpBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
