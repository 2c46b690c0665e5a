/*
 * Typed handle for the preference_item_tooltip layout, exposing its single tooltip text view. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.preference_item_tooltip, and the bind overloads reach ViewDataBinding.bind with that
 * id. The runtime chooses the concrete subclass from that id. Without an explicit component,
 * DataBindingUtil.getDefaultComponent() is passed.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.xmlsettings.R;

/**
 * Binding for preference_item_tooltip: the tooltip text above a multi-select list. It has no variables.
 */
public abstract class PreferenceItemTooltipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tooltip;

  /**
   * Used only by subclasses, which pass the tooltip view found in the inflated tree; the field is
   * final afterwards.
   */
  protected PreferenceItemTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tooltip = tooltip;
  }

  @NonNull
  public static PreferenceItemTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root just provides layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceItemTooltipBinding>inflateInternal(inflater, R.layout.preference_item_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceItemTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false returns a detached root view with no
    // parent layout parameters.
    return ViewDataBinding.<PreferenceItemTooltipBinding>inflateInternal(inflater, R.layout.preference_item_tooltip, null, false, component);
  }

  public static PreferenceItemTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceItemTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must be the root of a
    // preference_item_tooltip layout.
    return (PreferenceItemTooltipBinding)bind(component, view, R.layout.preference_item_tooltip);
  }
}
