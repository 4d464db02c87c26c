/*
 * Holds typed references to the dialog_take_photo layout: a ConstraintLayout root and five
 * TextViews named bg, cancel, line, takeAlbum and takePhoto. inflate builds the tree and passes
 * its root to bind. bind looks up each child by ID and returns an instance only if none is
 * missing; otherwise it throws with the resource name of the first absent ID.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class DialogTakePhotoBinding implements ViewBinding {
  /**
   * Private and only readable through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bg;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView takeAlbum;

  @NonNull
  public final TextView takePhoto;

  private DialogTakePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bg,
      @NonNull TextView cancel, @NonNull TextView line, @NonNull TextView takeAlbum,
      @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.bg = bg;
    this.cancel = cancel;
    this.line = line;
    this.takeAlbum = takeAlbum;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout attributes on the root are not turned
    // into parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the inflated root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup jumps out of this block. id is left holding the ID that failed.
    missingId: {
      id = R.id.bg;
      TextView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.take_album;
      TextView takeAlbum = rootView.findViewById(id);
      if (takeAlbum == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups succeed.
      return new DialogTakePhotoBinding((ConstraintLayout) rootView, bg, cancel, line, takeAlbum,
          takePhoto);
    }
    // For example, if take_album is missing, the message ends with a name of the form
    // package:id/take_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
