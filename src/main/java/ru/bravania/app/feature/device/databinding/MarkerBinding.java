/*
 * Wraps the marker layout's root LinearLayout and its three text views info1, info2 and info3, so
 * callers use them as fields instead of looking them up again. Callers either inflate the layout
 * through inflate, which hands the new root to bind, or pass a view they already have straight to
 * bind. bind looks up each child by id and builds the object only once all three are found.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bravania.app.feature.device.R;

public final class MarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView info1;

  @NonNull
  public final AppCompatTextView info2;

  @NonNull
  public final AppCompatTextView info3;

  private MarkerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView info1,
      @NonNull AppCompatTextView info2, @NonNull AppCompatTextView info3) {
    this.rootView = rootView;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the parent still supplies layout
    // params while the new root is what gets returned. When attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out while id still holds the id that was
    // missing, so the error below names it. For example, if info2 is absent, id equals R.id.info2
    // when the block is left.
    missingId: {
      id = R.id.info1;
      AppCompatTextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      AppCompatTextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      AppCompatTextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MarkerBinding((LinearLayout) rootView, info1, info2, info3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
