/*
 * Abstract data binding type for the preference_category_divider layout, with static helpers that
 * create it by inflating that layout or by attaching to a view already inflated from it. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one. Every path therefore ends at inflateInternal
 * or bind with the same layout id.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.xmlsettings.R;

public abstract class PreferenceCategoryDividerBinding extends ViewDataBinding {
  protected PreferenceCategoryDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static PreferenceCategoryDividerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceCategoryDividerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the binding's root
    // view is not added to it.
    return ViewDataBinding.<PreferenceCategoryDividerBinding>inflateInternal(inflater, R.layout.preference_category_divider, root, attachToRoot, component);
  }

  public static PreferenceCategoryDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceCategoryDividerBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<PreferenceCategoryDividerBinding>inflateInternal(inflater, R.layout.preference_category_divider, null, false, component);
  }

  public static PreferenceCategoryDividerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceCategoryDividerBinding bind(View view, Object component) {
    // The cast relies on view having come from preference_category_divider, because the lookup is
    // keyed by that layout id.
    return (PreferenceCategoryDividerBinding)bind(component, view, R.layout.preference_category_divider);
  }
}
