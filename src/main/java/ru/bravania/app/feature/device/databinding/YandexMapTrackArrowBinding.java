/*
 * View binding for the yandex_map_track_arrow layout, whose root is itself the ImageView, so
 * rootView and trackArrow are the same object.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bravania.app.feature.device.R;

public final class YandexMapTrackArrowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView trackArrow;

  private YandexMapTrackArrowBinding(@NonNull ImageView rootView, @NonNull ImageView trackArrow) {
    this.rootView = rootView;
    this.trackArrow = trackArrow;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexMapTrackArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexMapTrackArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; addView below attaches it, so bind receives the
    // ImageView itself.
    View root = inflater.inflate(R.layout.yandex_map_track_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexMapTrackArrowBinding bind(@NonNull View rootView) {
    // A null view fails here with the parameter name instead of later, in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root must be an ImageView, or the cast throws
    // ClassCastException.
    ImageView trackArrow = (ImageView) rootView;

    return new YandexMapTrackArrowBinding((ImageView) rootView, trackArrow);
  }
}
