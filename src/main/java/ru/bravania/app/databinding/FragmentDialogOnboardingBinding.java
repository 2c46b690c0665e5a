/*
 * Holds typed references to the onboarding dialog's views, which are the close and main images,
 * the next and prev views, a ProgressBar and a DynamicDashedLineView, along with the
 * OnboardingViewModel bound to them. Instances come from the static inflate or bind factories,
 * which all target the fragment_dialog_onboarding layout. The view model is supplied through
 * setViewModel, which a concrete subclass implements.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;
import ru.bravania.app.onboarding.DynamicDashedLineView;
import ru.bravania.app.onboarding.OnboardingViewModel;

public abstract class FragmentDialogOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View next;

  @NonNull
  public final View prev;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final DynamicDashedLineView storiesProgress;

  /**
   * The subclass reads it when bindings run and when close is clicked. While it is null, progress
   * is hidden and clicks on close are ignored.
   */
  @Bindable
  protected OnboardingViewModel mViewModel;

  protected FragmentDialogOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView close, AppCompatImageView image, View next,
      View prev, ProgressBar progress, DynamicDashedLineView storiesProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.image = image;
    this.next = next;
    this.prev = prev;
    this.progress = progress;
    this.storiesProgress = storiesProgress;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views pick it up only when
   * pending bindings execute.
   */
  public abstract void setViewModel(@Nullable OnboardingViewModel viewModel);

  @Nullable
  public OnboardingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component pass it straight through, while the plain ones use
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogOnboardingBinding>inflateInternal(inflater, R.layout.fragment_dialog_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogOnboardingBinding>inflateInternal(inflater, R.layout.fragment_dialog_onboarding, null, false, component);
  }

  /**
   * Wraps a view that was already inflated and is the root of a fragment_dialog_onboarding
   * hierarchy.
   */
  @NonNull
  public static FragmentDialogOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogOnboardingBinding)bind(component, view, R.layout.fragment_dialog_onboarding);
  }
}
