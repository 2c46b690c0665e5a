/*
 * Binds the layout_player_info layout, giving typed fields for its ConstraintLayout container and
 * two text views, infoAction and message. The constructor just stores the views it is handed. All
 * inflate paths reach ViewDataBinding.inflateInternal with the layout_player_info id, and both
 * bind paths reach the base bind with it. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

@SuppressWarnings("unchecked")
public abstract class LayoutPlayerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView infoAction;

  @NonNull
  public final AppCompatTextView message;

  /**
   * container is a field of its own, held separately from the binding's root view.
   */
  protected LayoutPlayerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatTextView infoAction, AppCompatTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.infoAction = infoAction;
    this.message = message;
  }

  @NonNull
  public static LayoutPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves attaching the view to the caller.
    return ViewDataBinding.<LayoutPlayerInfoBinding>inflateInternal(inflater, R.layout.layout_player_info, null, false, component);
  }

  @NonNull
  public static LayoutPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot true adds the inflated hierarchy under root in the same call.
    return ViewDataBinding.<LayoutPlayerInfoBinding>inflateInternal(inflater, R.layout.layout_player_info, root, attachToRoot, component);
  }

  public static LayoutPlayerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build; views from other layouts cannot be
    // cast to this type.
    return (LayoutPlayerInfoBinding)bind(component, view, R.layout.layout_player_info);
  }
}
