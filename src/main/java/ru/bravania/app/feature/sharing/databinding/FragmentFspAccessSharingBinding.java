/*
 * Declares typed handles for the eight views of the fragment_fsp_access_sharing layout and holds
 * the FspAccessSharingViewModel behind them. These include the access time block, its title and
 * value, the allow-access button and its container, a title, an instruction text and a toolbar.
 * inflate overloads delegate to ViewDataBinding.inflateInternal with that layout id, and bind
 * overloads wrap an existing root view. Overloads without a component use DataBindingUtil's
 * default. The concrete subclass supplies setViewModel and keeps the views in step with the view
 * model.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.sharing.R;
import ru.bravania.app.feature.sharing.fsp.FspAccessSharingViewModel;

public abstract class FragmentFspAccessSharingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accessTime;

  @NonNull
  public final AppCompatTextView accessTimeTitle;

  @NonNull
  public final AppCompatTextView accessTimeValue;

  @NonNull
  public final MaterialButton allowAccess;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final AppCompatTextView fspTitle;

  @NonNull
  public final AppCompatTextView instruction;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; it stays null until set.
   */
  @Bindable
  protected FspAccessSharingViewModel mViewModel;

  /**
   * Only stores the handles. Nothing is shown in the views until the subclass's first binding pass
   * runs, and the argument order here is the order subclasses must pass views in.
   */
  protected FragmentFspAccessSharingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout accessTime, AppCompatTextView accessTimeTitle,
      AppCompatTextView accessTimeValue, MaterialButton allowAccess, FrameLayout buttonContainer,
      AppCompatTextView fspTitle, AppCompatTextView instruction, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessTime = accessTime;
    this.accessTimeTitle = accessTimeTitle;
    this.accessTimeValue = accessTimeValue;
    this.allowAccess = allowAccess;
    this.buttonContainer = buttonContainer;
    this.fspTitle = fspTitle;
    this.instruction = instruction;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FspAccessSharingViewModel viewModel);

  @Nullable
  public FspAccessSharingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFspAccessSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFspAccessSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller attaches the
    // view.
    return ViewDataBinding.<FragmentFspAccessSharingBinding>inflateInternal(inflater, R.layout.fragment_fsp_access_sharing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFspAccessSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFspAccessSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must place the returned root view.
    return ViewDataBinding.<FragmentFspAccessSharingBinding>inflateInternal(inflater, R.layout.fragment_fsp_access_sharing, null, false, component);
  }

  public static FragmentFspAccessSharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFspAccessSharingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_fsp_access_sharing, since the result is cast to this
    // binding type.
    return (FragmentFspAccessSharingBinding)bind(component, view, R.layout.fragment_fsp_access_sharing);
  }
}
