/*
 * Gives typed access to the activity_app_support layout, which holds a single fragment container
 * view. Static factories either inflate the layout or attach to a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * deprecated sibling. That sibling hands the layout id to ViewDataBinding, which builds the
 * concrete binding.
 */
package ru.bravania.app.feature.appsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ru.bravania.app.feature.appsupport.R;

public abstract class ActivityAppSupportBinding extends ViewDataBinding {
  /**
   * The layout's fragment container, assigned once in the constructor and declared non-null.
   */
  @NonNull
  public final FragmentContainerView navHostAppSupport;

  protected ActivityAppSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostAppSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostAppSupport = navHostAppSupport;
  }

  @NonNull
  public static ActivityAppSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never set a custom binding component can ignore
    // that parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params and the view is returned unattached.
    return ViewDataBinding.<ActivityAppSupportBinding>inflateInternal(inflater, R.layout.activity_app_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent layout params.
    return ViewDataBinding.<ActivityAppSupportBinding>inflateInternal(inflater, R.layout.activity_app_support, null, false, component);
  }

  public static ActivityAppSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_app_support and casts it
    // to this type.
    return (ActivityAppSupportBinding)bind(component, view, R.layout.activity_app_support);
  }
}
