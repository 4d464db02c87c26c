/*
 * Binds the dialog_zhuan_knight_list layout, whose root is a CardView holding a title, a
 * RecyclerView and two buttons. inflate inflates the layout and calls bind, which finds each view
 * by id and builds the binding when all four are present. Unlike the layouts whose root is a
 * ConstraintLayout, getRoot here returns the CardView.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;

public final class DialogZhuanKnightListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BoldTextView btnLeft;

  @NonNull
  public final BoldTextView btnRight;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final BoldTextView title;

  private DialogZhuanKnightListBinding(@NonNull CardView rootView, @NonNull BoldTextView btnLeft,
      @NonNull BoldTextView btnRight, @NonNull RecyclerView content, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZhuanKnightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZhuanKnightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters; the view is added to parent below,
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_zhuan_knight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZhuanKnightListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_left;
      BoldTextView btnLeft = (BoldTextView) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      BoldTextView btnRight = (BoldTextView) rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.content;
      // The content id must be a RecyclerView in this layout; callers set its adapter and layout
      // manager through this field.
      RecyclerView content = (RecyclerView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = (BoldTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root view passed to bind to be a CardView; binding the tree of another
      // layout that has the same child ids would fail here with ClassCastException.
      return new DialogZhuanKnightListBinding((CardView) rootView, btnLeft, btnRight, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
