/*
 * Connects the views of the frg_home layout to typed fields in a single pass. The inflate
 * overloads build the tree and delegate to bind. bind looks up thirteen required children by id in
 * alphabetical order of their entry names, then either returns a holder or throws naming the first
 * absent id. The root ConstraintLayout is stored twice: as the private rootLayout that getRoot
 * returns, and as the public rootView field. Both hold the same object, so code may use either
 * one.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.TaskSwitchLayout;

public final class FrgHomeBinding implements ViewBinding {
  /**
   * Backs getRoot and refers to the same ConstraintLayout as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group is a helper that does not draw on its own; visibility set on it is
   * applied to the views it references.
   */
  @NonNull
  public final Group hintGroup;

  @NonNull
  public final ImageView ivHintClose;

  @NonNull
  public final ImageView ivMsg;

  /**
   * Not a looked-up child. bind fills it by casting the view it was given, so it is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TaskSwitchLayout switchState;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintBg;

  @NonNull
  public final TextView tvMsgDot;

  @NonNull
  public final TextView tvTaskPickupNum;

  @NonNull
  public final TextView tvTaskSendNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUndealNum;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Takes the root twice, as rootLayout and as rootView, and bind passes the same object in both
   * positions.
   */
  private FrgHomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group hintGroup,
      @NonNull ImageView ivHintClose, @NonNull ImageView ivMsg, @NonNull ConstraintLayout rootView,
      @NonNull TaskSwitchLayout switchState, @NonNull TabLayout tabLayout, @NonNull TextView tvHint,
      @NonNull TextView tvHintBg, @NonNull TextView tvMsgDot, @NonNull TextView tvTaskPickupNum,
      @NonNull TextView tvTaskSendNum, @NonNull TextView tvTitle, @NonNull TextView tvUndealNum,
      @NonNull ViewPager2 viewPager2) {
    this.rootLayout = rootLayout;
    this.hintGroup = hintGroup;
    this.ivHintClose = ivHintClose;
    this.ivMsg = ivMsg;
    this.rootView = rootView;
    this.switchState = switchState;
    this.tabLayout = tabLayout;
    this.tvHint = tvHint;
    this.tvHintBg = tvHintBg;
    this.tvMsgDot = tvMsgDot;
    this.tvTaskPickupNum = tvTaskPickupNum;
    this.tvTaskSendNum = tvTaskSendNum;
    this.tvTitle = tvTitle;
    this.tvUndealNum = tvUndealNum;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the parent only supplies layout params; if attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.frg_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHomeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it holds the id that was not found.
    int id;
    // A null result from any lookup breaks out to the throw below. The constructor is reached only
    // when all thirteen children exist, so no field is ever left null.
    missingId: {
      id = R.id.hint_group;
      Group hintGroup = rootView.findViewById(id);
      if (hintGroup == null) {
        break missingId;
      }

      id = R.id.iv_hint_close;
      ImageView ivHintClose = rootView.findViewById(id);
      if (ivHintClose == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      // No lookup is needed because this is the passed-in view cast to ConstraintLayout. The cast
      // runs before the later lookups, so a root of another type throws ClassCastException even if
      // later ids are also missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.switch_state;
      TaskSwitchLayout switchState = rootView.findViewById(id);
      if (switchState == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_bg;
      TextView tvHintBg = rootView.findViewById(id);
      if (tvHintBg == null) {
        break missingId;
      }

      id = R.id.tv_msg_dot;
      TextView tvMsgDot = rootView.findViewById(id);
      if (tvMsgDot == null) {
        break missingId;
      }

      id = R.id.tv_task_pickup_num;
      TextView tvTaskPickupNum = rootView.findViewById(id);
      if (tvTaskPickupNum == null) {
        break missingId;
      }

      id = R.id.tv_task_send_num;
      TextView tvTaskSendNum = rootView.findViewById(id);
      if (tvTaskSendNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_undeal_num;
      TextView tvUndealNum = rootView.findViewById(id);
      if (tvUndealNum == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The first and fifth arguments are the same root object, so rootLayout and rootView end up
      // identical.
      return new FrgHomeBinding((ConstraintLayout) rootView, hintGroup, ivHintClose, ivMsg,
          rootView2, switchState, tabLayout, tvHint, tvHintBg, tvMsgDot, tvTaskPickupNum,
          tvTaskSendNum, tvTitle, tvUndealNum, viewPager2);
    }
    // Reports the resource name rather than the integer. For example, a layout without view_pager2
    // produces a message that ends in id/view_pager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
