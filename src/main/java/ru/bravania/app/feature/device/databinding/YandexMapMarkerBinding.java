/*
 * Plain view binding for the yandex_map_marker layout. It inflates the layout, finds the single
 * markerImage child by id and wraps it together with the ConstraintLayout root; no data is bound,
 * and nothing changes after construction.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bravania.app.feature.device.R;

public final class YandexMapMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView markerImage;

  private YandexMapMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView markerImage) {
    this.rootView = rootView;
    this.markerImage = markerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.yandex_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexMapMarkerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing child fall through to one shared error path, which reports
    // the resource name of the id that was not found.
    missingId: {
      id = R.id.markerImage;
      ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout root, a ConstraintLayout.
      return new YandexMapMarkerBinding((ConstraintLayout) rootView, markerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
