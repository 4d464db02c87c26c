/*
 * Binds the dialog_invite_join_leader layout, exposing seven child views as final public fields
 * next to a private ConstraintLayout root. inflate builds the tree and then calls bind, which
 * checks each required ID in turn and constructs the binding only once all are found; otherwise it
 * throws a NullPointerException that names the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;

public final class DialogInviteJoinLeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View btnBg;

  /**
   * BoldTextView fields require the view under this ID to be that class; a plain TextView there
   * would fail at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final BoldTextView btnCancel;

  @NonNull
  public final BoldTextView btnTv;

  @NonNull
  public final TextView btnTv2;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private DialogInviteJoinLeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View btnBg,
      @NonNull BoldTextView btnCancel, @NonNull BoldTextView btnTv, @NonNull TextView btnTv2,
      @NonNull ImageView img, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.btnBg = btnBg;
    this.btnCancel = btnCancel;
    this.btnTv = btnTv;
    this.btnTv2 = btnTv2;
    this.img = img;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteJoinLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteJoinLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the attach step below stays under this method's control,
    // while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_invite_join_leader, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteJoinLeaderBinding bind(@NonNull View rootView) {
    // Updated before every lookup so it names the failing ID when control breaks out.
    int id;
    missingId: {
      id = R.id.btn_bg;
      View btnBg = rootView.findViewById(id);
      if (btnBg == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      BoldTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      BoldTextView btnTv = rootView.findViewById(id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.btn_tv2;
      TextView btnTv2 = rootView.findViewById(id);
      if (btnTv2 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogInviteJoinLeaderBinding((ConstraintLayout) rootView, btnBg, btnCancel,
          btnTv, btnTv2, img, title1, title2);
    }
    // For example, if btn_tv is absent, btn_bg and btn_cancel pass, id now holds R.id.btn_tv, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
