/*
 * Binds the tool_bar_white_bg layout, which is inflated directly into a caller's parent. bind then
 * finds the back icon and four text views under that parent. The parent serves as the binding's
 * root, so nothing is added or returned apart from the views already attached.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

import java.util.Objects;

public final class ToolBarWhiteBgBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolBg;

  @NonNull
  public final TextView toolLine;

  @NonNull
  public final TextView toolSubtitle;

  @NonNull
  public final TextView toolTitle;

  private ToolBarWhiteBgBinding(@NonNull View rootView, @NonNull ImageView toolBack,
      @NonNull TextView toolBg, @NonNull TextView toolLine, @NonNull TextView toolSubtitle,
      @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.toolBack = toolBack;
    this.toolBg = toolBg;
    this.toolLine = toolLine;
    this.toolSubtitle = toolSubtitle;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException named "parent" when no parent is given; the layout
    // has nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root attaches the views to parent, so bind is called on parent
    // itself.
    inflater.inflate(R.layout.tool_bar_white_bg, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolBarWhiteBgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The search starts at rootView and covers its descendants; the first id whose lookup returns
    // null is left in id for the message.
    missingId: {
      id = R.id.tool_back;
      ImageView toolBack = rootView.findViewById(id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_bg;
      TextView toolBg = rootView.findViewById(id);
      if (toolBg == null) {
        break missingId;
      }

      id = R.id.tool_line;
      TextView toolLine = rootView.findViewById(id);
      if (toolLine == null) {
        break missingId;
      }

      id = R.id.tool_subtitle;
      TextView toolSubtitle = rootView.findViewById(id);
      if (toolSubtitle == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = rootView.findViewById(id);
      if (toolTitle == null) {
        break missingId;
      }

      // No cast is applied, since the root is stored as a plain View.
      return new ToolBarWhiteBgBinding(rootView, toolBack, toolBg, toolLine, toolSubtitle,
          toolTitle);
    }
    // getResourceName gives the full resource name, e.g. one ending in id/tool_title if only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
