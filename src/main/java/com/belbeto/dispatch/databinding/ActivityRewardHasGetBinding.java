/*
 * Binds the views of the activity_reward_has_get layout to typed final fields so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and hands its root
 * to bind, which looks up each required id in a fixed order. Only when every lookup succeeds does
 * bind build an instance through the private constructor. A missing id ends the search at once and
 * raises a NullPointerException naming that id's resource, so an instance never holds a null view;
 * getRoot returns the root the lookups ran against.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

/**
 * Holds 36 public view references plus the private root; all are final, so each is assigned once
 * in the constructor and never replaced.
 */
public final class ActivityRewardHasGetBinding implements ViewBinding {
  /**
   * The view passed to bind; kept private and exposed only through getRoot, typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCard;

  @NonNull
  public final ConstraintLayout constrainBottom;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final ConstraintLayout containerBottom2;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final TextView couponPrice2;

  /**
   * Guideline views are looked up like any other view, so removing a guideline id from the layout
   * makes bind throw just as a missing text view would.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline3;

  /**
   * Typed as plain View, so any view class under these ids binds; for the TextView,
   * ConstraintLayout and Guideline fields, a view of another class under the same id fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final View lineHori1;

  @NonNull
  public final View lineHori2;

  @NonNull
  public final View lineHori22;

  @NonNull
  public final View lineHori3;

  @NonNull
  public final TextView realPayPrice;

  @NonNull
  public final TextView realPayPrice2;

  @NonNull
  public final TextView tvCardAll;

  @NonNull
  public final TextView tvCardPriceAll;

  @NonNull
  public final TextView tvCardProcessingPrice;

  @NonNull
  public final TextView tvCardingPrice;

  @NonNull
  public final TextView tvCashAll;

  @NonNull
  public final TextView tvCashPriceAll;

  @NonNull
  public final TextView tvCashProcessingPrice;

  @NonNull
  public final TextView tvCashWithDrawed;

  @NonNull
  public final TextView tvCashingPrice;

  @NonNull
  public final TextView tvHasWithdrawLabel;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTixian;

  @NonNull
  public final TextView tvTixianLabel;

  @NonNull
  public final TextView tvUseAmount;

  @NonNull
  public final TextView tvUseLabel;

  @NonNull
  public final TextView tvWithDrawAmount;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the constructor itself only stores references and validates nothing.
   */
  private ActivityRewardHasGetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCard,
      @NonNull ConstraintLayout constrainBottom, @NonNull ConstraintLayout containerBottom,
      @NonNull ConstraintLayout containerBottom2, @NonNull TextView couponPrice,
      @NonNull TextView couponPrice2, @NonNull Guideline guideline1, @NonNull Guideline guideline11,
      @NonNull Guideline guideline2, @NonNull Guideline guideline22, @NonNull Guideline guideline3,
      @NonNull View lineHori1, @NonNull View lineHori2, @NonNull View lineHori22,
      @NonNull View lineHori3, @NonNull TextView realPayPrice, @NonNull TextView realPayPrice2,
      @NonNull TextView tvCardAll, @NonNull TextView tvCardPriceAll,
      @NonNull TextView tvCardProcessingPrice, @NonNull TextView tvCardingPrice,
      @NonNull TextView tvCashAll, @NonNull TextView tvCashPriceAll,
      @NonNull TextView tvCashProcessingPrice, @NonNull TextView tvCashWithDrawed,
      @NonNull TextView tvCashingPrice, @NonNull TextView tvHasWithdrawLabel,
      @NonNull TextView tvInvite, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvNotice, @NonNull TextView tvTixian, @NonNull TextView tvTixianLabel,
      @NonNull TextView tvUseAmount, @NonNull TextView tvUseLabel,
      @NonNull TextView tvWithDrawAmount) {
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.constrainBottom = constrainBottom;
    this.containerBottom = containerBottom;
    this.containerBottom2 = containerBottom2;
    this.couponPrice = couponPrice;
    this.couponPrice2 = couponPrice2;
    this.guideline1 = guideline1;
    this.guideline11 = guideline11;
    this.guideline2 = guideline2;
    this.guideline22 = guideline22;
    this.guideline3 = guideline3;
    this.lineHori1 = lineHori1;
    this.lineHori2 = lineHori2;
    this.lineHori22 = lineHori22;
    this.lineHori3 = lineHori3;
    this.realPayPrice = realPayPrice;
    this.realPayPrice2 = realPayPrice2;
    this.tvCardAll = tvCardAll;
    this.tvCardPriceAll = tvCardPriceAll;
    this.tvCardProcessingPrice = tvCardProcessingPrice;
    this.tvCardingPrice = tvCardingPrice;
    this.tvCashAll = tvCashAll;
    this.tvCashPriceAll = tvCashPriceAll;
    this.tvCashProcessingPrice = tvCashProcessingPrice;
    this.tvCashWithDrawed = tvCashWithDrawed;
    this.tvCashingPrice = tvCashingPrice;
    this.tvHasWithdrawLabel = tvHasWithdrawLabel;
    this.tvInvite = tvInvite;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvNotice = tvNotice;
    this.tvTixian = tvTixian;
    this.tvTixianLabel = tvTixianLabel;
    this.tvUseAmount = tvUseAmount;
    this.tvUseLabel = tvUseLabel;
    this.tvWithDrawAmount = tvWithDrawAmount;
  }

  /**
   * Satisfies ViewBinding by returning the same object that was passed to bind, so for inflate
   * results it is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, leaving the caller to add
   * the returned root to a view hierarchy.
   */
  @NonNull
  public static ActivityRewardHasGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardHasGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets LayoutInflater build layout params suited to
    // parent without adding the view, so the explicit add below happens at most once.
    View root = inflater.inflate(R.layout.activity_reward_has_get, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional add; bind searches only within root, so attaching does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one made by inflate; rootView must be a
   * ConstraintLayout, or the cast in the final constructor call throws ClassCastException after
   * all lookups have succeeded.
   */
  @NonNull
  public static ActivityRewardHasGetBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id that failed; for
    // example, if tvNotice is absent, id equals R.id.tvNotice when control reaches the message
    // code after the block.
    int id;
    // Labeled block used as a single exit: any break skips the return and falls through to the
    // error path, so every failure is reported in one place.
    missingId: {
      id = R.id.btn_card;
      TextView btnCard = rootView.findViewById(id);
      // Lookups stop at the first miss, so only one id is reported even when several are absent;
      // which one depends on the order of the checks below.
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.constrainBottom;
      ConstraintLayout constrainBottom = rootView.findViewById(id);
      if (constrainBottom == null) {
        break missingId;
      }

      id = R.id.containerBottom;
      ConstraintLayout containerBottom = rootView.findViewById(id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.containerBottom2;
      ConstraintLayout containerBottom2 = rootView.findViewById(id);
      if (containerBottom2 == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = rootView.findViewById(id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.couponPrice2;
      TextView couponPrice2 = rootView.findViewById(id);
      if (couponPrice2 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = rootView.findViewById(id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.lineHori1;
      View lineHori1 = rootView.findViewById(id);
      if (lineHori1 == null) {
        break missingId;
      }

      id = R.id.lineHori2;
      View lineHori2 = rootView.findViewById(id);
      if (lineHori2 == null) {
        break missingId;
      }

      id = R.id.lineHori22;
      View lineHori22 = rootView.findViewById(id);
      if (lineHori22 == null) {
        break missingId;
      }

      id = R.id.lineHori3;
      View lineHori3 = rootView.findViewById(id);
      if (lineHori3 == null) {
        break missingId;
      }

      id = R.id.realPayPrice;
      TextView realPayPrice = rootView.findViewById(id);
      if (realPayPrice == null) {
        break missingId;
      }

      id = R.id.realPayPrice2;
      TextView realPayPrice2 = rootView.findViewById(id);
      if (realPayPrice2 == null) {
        break missingId;
      }

      id = R.id.tvCardAll;
      TextView tvCardAll = rootView.findViewById(id);
      if (tvCardAll == null) {
        break missingId;
      }

      id = R.id.tvCardPriceAll;
      TextView tvCardPriceAll = rootView.findViewById(id);
      if (tvCardPriceAll == null) {
        break missingId;
      }

      id = R.id.tvCardProcessingPrice;
      TextView tvCardProcessingPrice = rootView.findViewById(id);
      if (tvCardProcessingPrice == null) {
        break missingId;
      }

      id = R.id.tvCardingPrice;
      TextView tvCardingPrice = rootView.findViewById(id);
      if (tvCardingPrice == null) {
        break missingId;
      }

      id = R.id.tvCashAll;
      TextView tvCashAll = rootView.findViewById(id);
      if (tvCashAll == null) {
        break missingId;
      }

      id = R.id.tvCashPriceAll;
      TextView tvCashPriceAll = rootView.findViewById(id);
      if (tvCashPriceAll == null) {
        break missingId;
      }

      id = R.id.tvCashProcessingPrice;
      TextView tvCashProcessingPrice = rootView.findViewById(id);
      if (tvCashProcessingPrice == null) {
        break missingId;
      }

      id = R.id.tvCashWithDrawed;
      TextView tvCashWithDrawed = rootView.findViewById(id);
      if (tvCashWithDrawed == null) {
        break missingId;
      }

      id = R.id.tvCashingPrice;
      TextView tvCashingPrice = rootView.findViewById(id);
      if (tvCashingPrice == null) {
        break missingId;
      }

      id = R.id.tvHasWithdrawLabel;
      TextView tvHasWithdrawLabel = rootView.findViewById(id);
      if (tvHasWithdrawLabel == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = rootView.findViewById(id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTixian;
      TextView tvTixian = rootView.findViewById(id);
      if (tvTixian == null) {
        break missingId;
      }

      id = R.id.tvTixianLabel;
      TextView tvTixianLabel = rootView.findViewById(id);
      if (tvTixianLabel == null) {
        break missingId;
      }

      id = R.id.tvUseAmount;
      TextView tvUseAmount = rootView.findViewById(id);
      if (tvUseAmount == null) {
        break missingId;
      }

      id = R.id.tvUseLabel;
      TextView tvUseLabel = rootView.findViewById(id);
      if (tvUseLabel == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every view was found and the constructor
      // receives only non-null arguments.
      id = R.id.tvWithDrawAmount;
      TextView tvWithDrawAmount = rootView.findViewById(id);
      if (tvWithDrawAmount == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; many neighbours share
      // a type, such as couponPrice and couponPrice2, so a swap would still compile and bind the
      // wrong view to a field.
      return new ActivityRewardHasGetBinding((ConstraintLayout) rootView, btnCard, constrainBottom,
          containerBottom, containerBottom2, couponPrice, couponPrice2, guideline1, guideline11,
          guideline2, guideline22, guideline3, lineHori1, lineHori2, lineHori22, lineHori3,
          realPayPrice, realPayPrice2, tvCardAll, tvCardPriceAll, tvCardProcessingPrice,
          tvCardingPrice, tvCashAll, tvCashPriceAll, tvCashProcessingPrice, tvCashWithDrawed,
          tvCashingPrice, tvHasWithdrawLabel, tvInvite, tvLabel1, tvLabel2, tvNotice, tvTixian,
          tvTixianLabel, tvUseAmount, tvUseLabel, tvWithDrawAmount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so a caller catching the
    // exception can tell which required view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
