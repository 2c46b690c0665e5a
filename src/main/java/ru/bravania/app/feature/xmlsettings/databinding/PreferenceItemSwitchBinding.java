/*
 * Typed handle for the preference_item_switch layout: the modified-mark pane, summary, switch
 * control, title and user texts as public fields. Every inflate overload lands in
 * ViewDataBinding.inflateInternal with R.layout.preference_item_switch, and both bind overloads
 * land in ViewDataBinding.bind with that id. The runtime uses that id to build the concrete
 * subclass. Overloads lacking a component pass DataBindingUtil.getDefaultComponent().
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.xmlsettings.R;

/**
 * Binding for preference_item_switch: a switch field with its title, summary, users and modified mark. The view holder sets every view; there are no variables.
 */
public abstract class PreferenceItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final View selectedPane;

  @NonNull
  public final AppCompatTextView summary;

  @NonNull
  public final SwitchCompat switchItem;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView user;

  /**
   * Called only by subclasses with views already taken from the inflated tree, so each of the five
   * fields refers to one view for the binding's life.
   */
  protected PreferenceItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View selectedPane,
      AppCompatTextView summary,
      SwitchCompat switchItem,
      AppCompatTextView title,
      AppCompatTextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedPane = selectedPane;
    this.summary = summary;
    this.switchItem = switchItem;
    this.title = title;
    this.user = user;
  }

  @NonNull
  public static PreferenceItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the caller remains
    // responsible for adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceItemSwitchBinding>inflateInternal(inflater, R.layout.preference_item_switch, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the root view returns detached and
    // without parent layout parameters.
    return ViewDataBinding.<PreferenceItemSwitchBinding>inflateInternal(inflater, R.layout.preference_item_switch, null, false, component);
  }

  public static PreferenceItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class created, so the view must be the root of a
    // preference_item_switch layout.
    return (PreferenceItemSwitchBinding)bind(component, view, R.layout.preference_item_switch);
  }
}
