/*
 * Binds the tool_bar layout by inflating it into a caller's parent and then looking up five views
 * under that parent. getRoot returns the parent passed to inflate, or whatever view bind was
 * given. bind throws naming the first id it cannot find.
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

public final class ToolBarBinding implements ViewBinding {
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

  private ToolBarBinding(@NonNull View rootView, @NonNull ImageView toolBack,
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
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException whose message is "parent", because the
    // layout is inflated into it.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root and no attach flag adds the views to parent, so parent
    // becomes the root that bind searches.
    inflater.inflate(R.layout.tool_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The five ids are checked in the order of the fields; e.g. with tool_line and tool_title both
    // absent, the message names tool_line.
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
      // In this layout tool_subtitle is a TextView; a view of another class with that id throws
      // ClassCastException on assignment.
      TextView toolSubtitle = rootView.findViewById(id);
      if (toolSubtitle == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = rootView.findViewById(id);
      if (toolTitle == null) {
        break missingId;
      }

      return new ToolBarBinding(rootView, toolBack, toolBg, toolLine, toolSubtitle, toolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
