/*
 * Declares the typed view fields and view-model slot for the fragment_pattern_lock layout, plus
 * static ways to inflate or bind it. A generated subclass supplies setViewModel and fills the
 * fields. Every overload ends in a ViewDataBinding call with R.layout.fragment_pattern_lock, and
 * uses DataBindingUtil's default component when none is given.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel;
import ru.bravania.app.ui.PatternLockViewApp;

public abstract class FragmentPatternLockBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout patternLockAlert;

  @NonNull
  public final AppCompatTextView patternLockAlertText;

  @NonNull
  public final AppCompatTextView patternLockEnter;

  @NonNull
  public final PatternLockViewApp patternLockView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SecuritySettingsFeatureViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The five views
   * arrive already found and cast by the subclass.
   */
  protected FragmentPatternLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout patternLockAlert, AppCompatTextView patternLockAlertText,
      AppCompatTextView patternLockEnter, PatternLockViewApp patternLockView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.patternLockAlert = patternLockAlert;
    this.patternLockAlertText = patternLockAlertText;
    this.patternLockEnter = patternLockEnter;
    this.patternLockView = patternLockView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SecuritySettingsFeatureViewModel viewModel);

  @Nullable
  public SecuritySettingsFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and does not gain the
    // inflated tree as a child.
    return ViewDataBinding.<FragmentPatternLockBinding>inflateInternal(inflater, R.layout.fragment_pattern_lock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is attached to nothing until the caller
    // adds it.
    return ViewDataBinding.<FragmentPatternLockBinding>inflateInternal(inflater, R.layout.fragment_pattern_lock, null, false, component);
  }

  @NonNull
  public static FragmentPatternLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPatternLockBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_pattern_lock layout for the lookup and cast to
    // succeed.
    return (FragmentPatternLockBinding)bind(component, view, R.layout.fragment_pattern_lock);
  }
}
