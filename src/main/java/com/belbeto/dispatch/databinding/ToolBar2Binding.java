/*
 * Binds the tool_bar2 layout by inflating it straight into a given parent. inflate adds the
 * layout's views to parent, then bind finds five views by searching from parent down. The
 * binding's root is therefore the parent itself and not a new view. In this layout tool_subtitle
 * is an ImageView.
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

public final class ToolBar2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolBg;

  @NonNull
  public final TextView toolLine;

  @NonNull
  public final ImageView toolSubtitle;

  @NonNull
  public final TextView toolTitle;

  private ToolBar2Binding(@NonNull View rootView, @NonNull ImageView toolBack,
      @NonNull TextView toolBg, @NonNull TextView toolLine, @NonNull ImageView toolSubtitle,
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
  public static ToolBar2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it; null fails here with a
    // NullPointerException whose message is "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the layout's views to parent, which
    // is why bind receives parent and not a separately created view.
    inflater.inflate(R.layout.tool_bar2, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolBar2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // rootView is kept as a plain View with no cast, so bind accepts any view whose subtree
    // contains all five ids.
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
      // tool_subtitle is read as an ImageView here; a TextView with that id would throw
      // ClassCastException on assignment.
      ImageView toolSubtitle = rootView.findViewById(id);
      if (toolSubtitle == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = rootView.findViewById(id);
      if (toolTitle == null) {
        break missingId;
      }

      return new ToolBar2Binding(rootView, toolBack, toolBg, toolLine, toolSubtitle, toolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
