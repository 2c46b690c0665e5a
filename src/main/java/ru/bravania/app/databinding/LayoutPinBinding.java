/*
 * Wraps the layout_pin layout as a data binding object exposing four image views named pin1 to
 * pin4 and their LinearLayout container. The inflate overloads either detach the result or hand
 * root and attachToRoot through to inflateInternal with layout_pin. The bind overloads attach a
 * binding to a view inflated elsewhere. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones holding the real call.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

@SuppressWarnings("unchecked")
public abstract class LayoutPinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView pin1;

  @NonNull
  public final AppCompatImageView pin2;

  @NonNull
  public final AppCompatImageView pin3;

  @NonNull
  public final AppCompatImageView pin4;

  @NonNull
  public final LinearLayout pinContainer;

  protected LayoutPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView pin1, AppCompatImageView pin2, AppCompatImageView pin3,
      AppCompatImageView pin4, LinearLayout pinContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pinContainer = pinContainer;
  }

  @NonNull
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates layout_pin without a parent, so layout params from a future parent are not applied
    // and the root is not attached.
    return ViewDataBinding.<LayoutPinBinding>inflateInternal(inflater, R.layout.layout_pin, null, false, component);
  }

  @NonNull
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null for the inflated hierarchy to be added
    // under it.
    return ViewDataBinding.<LayoutPinBinding>inflateInternal(inflater, R.layout.layout_pin, root, attachToRoot, component);
  }

  public static LayoutPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing a view from another layout makes the lookup yield a different binding type or null,
    // so the cast fails or the result is null.
    return (LayoutPinBinding)bind(component, view, R.layout.layout_pin);
  }
}
