/*
 * Gives typed access to the fragment_decline_rate_dialog layout, which is a ScrollView with two
 * MaterialButtons, and to the RateAppViewModel bound to it. The subclass implements setViewModel
 * by storing the model in mViewModel, the field its click handling reads, and getViewModel returns
 * that same field. The static inflate and bind overloads obtain an instance through
 * ViewDataBinding for this layout, with or without an explicit binding component.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;
import ru.bravania.app.inapppopup.rate.RateAppViewModel;

public abstract class FragmentDeclineRateDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final MaterialButton yesBtn;

  @Bindable
  protected RateAppViewModel mViewModel;

  protected FragmentDeclineRateDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancel, ScrollView content, MaterialButton yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.content = content;
    this.yesBtn = yesBtn;
  }

  /**
   * The subclass also schedules a rebind here. Passing null is accepted and makes both buttons do
   * nothing when clicked.
   */
  public abstract void setViewModel(@Nullable RateAppViewModel viewModel);

  @Nullable
  public RateAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeclineRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeclineRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentDeclineRateDialogBinding>inflateInternal(inflater, R.layout.fragment_decline_rate_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeclineRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeclineRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<FragmentDeclineRateDialogBinding>inflateInternal(inflater, R.layout.fragment_decline_rate_dialog, null, false, component);
  }

  public static FragmentDeclineRateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeclineRateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_decline_rate_dialog hierarchy, because the layout id
    // selects the binding that is returned.
    return (FragmentDeclineRateDialogBinding) bind(component, view, R.layout.fragment_decline_rate_dialog);
  }
}
