/*
 * Holds typed references to eight child views of the activity_get_reward layout and its
 * ConstraintLayout root. inflate creates the layout, attaches it to a parent only on request, and
 * hands the root to bind. bind finds each child by id in declaration order; seven are cast to
 * TextView and topTitle to LinearLayout. Any missing id stops binding with an exception, so a
 * returned instance has every field non-null.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class ActivityGetRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHaveMission;

  @NonNull
  public final TextView btnHaveSign;

  @NonNull
  public final TextView btnSign;

  /**
   * The only child here that is not a TextView; bind casts it to LinearLayout, so a view of
   * another class under id topTitle throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout topTitle;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvMissionHit;

  @NonNull
  public final TextView tvMissionNum;

  @NonNull
  public final TextView tvTopInfo;

  /**
   * Called only from bind, after all eight lookups have returned non-null views.
   */
  private ActivityGetRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnHaveMission, @NonNull TextView btnHaveSign, @NonNull TextView btnSign,
      @NonNull LinearLayout topTitle, @NonNull TextView tvEventTime,
      @NonNull TextView tvMissionHit, @NonNull TextView tvMissionNum,
      @NonNull TextView tvTopInfo) {
    this.rootView = rootView;
    this.btnHaveMission = btnHaveMission;
    this.btnHaveSign = btnHaveSign;
    this.btnSign = btnSign;
    this.topTitle = topTitle;
    this.tvEventTime = tvEventTime;
    this.tvMissionHit = tvMissionHit;
    this.tvMissionNum = tvMissionNum;
    this.tvTopInfo = tvTopInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout with no parent, so the root stays detached and gets no container layout
   * params.
   */
  @NonNull
  public static ActivityGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent is only used for layout params; attaching
   * happens with addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this block before the return, so the throw reports whichever id was being
    // searched. For example, if btnHaveMission and btnHaveSign are found but btnSign is not, the
    // message names btnSign and the five later ids are never searched.
    missingId: {
      id = R.id.btnHaveMission;
      TextView btnHaveMission = (TextView) rootView.findViewById(id);
      if (btnHaveMission == null) {
        break missingId;
      }

      id = R.id.btnHaveSign;
      TextView btnHaveSign = (TextView) rootView.findViewById(id);
      if (btnHaveSign == null) {
        break missingId;
      }

      id = R.id.btnSign;
      TextView btnSign = (TextView) rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.topTitle;
      LinearLayout topTitle = (LinearLayout) rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = (TextView) rootView.findViewById(id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvMissionHit;
      TextView tvMissionHit = (TextView) rootView.findViewById(id);
      if (tvMissionHit == null) {
        break missingId;
      }

      id = R.id.tvMissionNum;
      TextView tvMissionNum = (TextView) rootView.findViewById(id);
      if (tvMissionNum == null) {
        break missingId;
      }

      id = R.id.tvTopInfo;
      TextView tvTopInfo = (TextView) rootView.findViewById(id);
      if (tvTopInfo == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child lookup has passed.
      return new ActivityGetRewardBinding((ConstraintLayout) rootView, btnHaveMission,
          btnHaveSign, btnSign, topTitle, tvEventTime, tvMissionHit, tvMissionNum, tvTopInfo);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
