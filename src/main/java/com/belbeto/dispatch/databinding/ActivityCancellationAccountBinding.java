/*
 * Collects the eight views of the activity_cancellation_account layout, among them two
 * RecyclerViews and a nested ConstraintLayout, behind one object with a ConstraintLayout root.
 * inflate builds the layout and always passes its root to bind, which resolves each id in order
 * and either constructs the binding or throws naming the first missing id. Callers read the public
 * fields directly; the root is reached only through getRoot.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

/**
 * The private constructor leaves bind as the sole factory, so every field of an instance refers to
 * a view that was found.
 */
public final class ActivityCancellationAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * centerContent and recyclerView are separate RecyclerView instances found under different ids;
   * each needs its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView centerContent;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ConstraintLayout inside the root, distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout topConsTrain;

  @NonNull
  public final TextView topContent;

  @NonNull
  public final TextView topContent2;

  @NonNull
  public final TextView tvAgreeMent;

  /**
   * Parameters arrive in bind's lookup order and are stored without checks, since bind has already
   * rejected nulls.
   */
  private ActivityCancellationAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull RecyclerView centerContent, @NonNull ImageView ivCheck,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topConsTrain,
      @NonNull TextView topContent, @NonNull TextView topContent2,
      @NonNull TextView tvAgreeMent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.centerContent = centerContent;
    this.ivCheck = ivCheck;
    this.recyclerView = recyclerView;
    this.topConsTrain = topConsTrain;
    this.topContent = topContent;
    this.topContent2 = topContent2;
    this.tvAgreeMent = tvAgreeMent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.activity_cancellation_account, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves btnNext first and tvAgreeMent last; if several are missing, only the first in that
   * order is reported.
   */
  @NonNull
  public static ActivityCancellationAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Breaking out skips construction and leaves id set to the view that could not be found.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.centerContent;
      RecyclerView centerContent = rootView.findViewById(id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // Layout id recycler_view becomes field recyclerView, while centerContent keeps its id
      // spelling.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topConsTrain;
      ConstraintLayout topConsTrain = rootView.findViewById(id);
      if (topConsTrain == null) {
        break missingId;
      }

      id = R.id.topContent;
      TextView topContent = rootView.findViewById(id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.topContent2;
      TextView topContent2 = rootView.findViewById(id);
      if (topContent2 == null) {
        break missingId;
      }

      id = R.id.tvAgreeMent;
      TextView tvAgreeMent = rootView.findViewById(id);
      if (tvAgreeMent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even though all views were found.
      return new ActivityCancellationAccountBinding((ConstraintLayout) rootView, btnNext,
          centerContent, ivCheck, recyclerView, topConsTrain, topContent, topContent2, tvAgreeMent);
    }
    // Resolves the numeric id to its full resource name so the message identifies the layout id,
    // e.g. one ending in id/iv_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
