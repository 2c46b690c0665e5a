/*
 * Gives typed access to the fragment_dialog_access_pattern layout: a toolbar, a description text,
 * a PatternLockViewApp and a logout MaterialButton, bound to an EnterPatternViewModel. The
 * subclass implements setViewModel, storing the model in mViewModel, and uses it to drive the
 * logout button; getViewModel returns the same field. The static inflate and bind overloads go
 * through ViewDataBinding with this layout's fixed id, using either the default binding component
 * or one that is passed in.
 */
package ru.bravania.app.databinding;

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

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;
import ru.bravania.app.access.pattern.EnterPatternViewModel;
import ru.bravania.app.ui.PatternLockViewApp;

public abstract class FragmentDialogAccessPatternBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton logoutBtn;

  @NonNull
  public final PatternLockViewApp patternLockView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected EnterPatternViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, reserving one slot for the observed LiveData that
   * controls the logout button.
   */
  protected FragmentDialogAccessPatternBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, MaterialButton logoutBtn,
      PatternLockViewApp patternLockView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.logoutBtn = logoutBtn;
    this.patternLockView = patternLockView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass also schedules a rebind here; with null, the logout button ends up INVISIBLE.
   */
  public abstract void setViewModel(@Nullable EnterPatternViewModel viewModel);

  @Nullable
  public EnterPatternViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogAccessPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAccessPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id, so the returned binding always matches
    // fragment_dialog_access_pattern.
    return ViewDataBinding.<FragmentDialogAccessPatternBinding>inflateInternal(inflater, R.layout.fragment_dialog_access_pattern, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAccessPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAccessPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<FragmentDialogAccessPatternBinding>inflateInternal(inflater, R.layout.fragment_dialog_access_pattern, null, false, component);
  }

  public static FragmentDialogAccessPatternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAccessPatternBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_dialog_access_pattern hierarchy, because the layout id
    // picks the binding returned.
    return (FragmentDialogAccessPatternBinding) bind(component, view, R.layout.fragment_dialog_access_pattern);
  }
}
