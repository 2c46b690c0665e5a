/*
 * Declares the typed binding for fragment_set_pattern_lock. It exposes the description text, the
 * pattern lock view and the toolbar as final fields, and it holds two bindable slots, one for the
 * pattern screen's view model and one for the feature view model. The subclass implements the
 * setters that fill those slots, and the getters here read them back.
 */
package ru.bravania.app.feature.locksettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.locksettings.LockSettingsFeatureViewModel;
import ru.bravania.app.feature.locksettings.R;
import ru.bravania.app.feature.locksettings.pattern.SetPatternLockViewModel;
import ru.bravania.app.ui.PatternLockViewApp;

public abstract class FragmentSetPatternLockBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from a view the subclass located, so it
   * refers to the same object for the life of the binding.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final PatternLockViewApp patternLockView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel is called; getViewModel returns whatever the last setter call stored,
   * including null.
   */
  @Bindable
  protected SetPatternLockViewModel mViewModel;

  @Bindable
  protected LockSettingsFeatureViewModel mFeatureViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding and sizes its observable-field tracking;
   * the subclass passes 0.
   */
  protected FragmentSetPatternLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, PatternLockViewApp patternLockView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.patternLockView = patternLockView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SetPatternLockViewModel viewModel);

  @Nullable
  public SetPatternLockViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFeatureViewModel(@Nullable LockSettingsFeatureViewModel featureViewModel);

  @Nullable
  public LockSettingsFeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  @NonNull
  public static FragmentSetPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPatternLockBinding>inflateInternal(inflater, R.layout.fragment_set_pattern_lock, root, attachToRoot, component);
  }

  /**
   * Passes a null parent with attachToRoot false, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static FragmentSetPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPatternLockBinding>inflateInternal(inflater, R.layout.fragment_set_pattern_lock, null, false, component);
  }

  /**
   * Casts the result, so the view must come from fragment_set_pattern_lock.
   */
  public static FragmentSetPatternLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPatternLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSetPatternLockBinding)bind(component, view, R.layout.fragment_set_pattern_lock);
  }
}
