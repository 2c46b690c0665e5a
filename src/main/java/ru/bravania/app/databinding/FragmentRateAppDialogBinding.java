/*
 * Abstract binding for the rate-app dialog layout. It holds non-null typed references to the two
 * MaterialButtons, the ScrollView and the description text, plus the bindable RateAppViewModel.
 * The static inflate and bind overloads funnel into ViewDataBinding.inflateInternal or bind with
 * the fragment_rate_app_dialog layout id. They supply DataBindingUtil's default component when
 * none is given. The concrete subclass returned by the library implements setViewModel.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;
import ru.bravania.app.inapppopup.rate.RateAppViewModel;

public abstract class FragmentRateAppDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final AppCompatTextView deviceOccupiedDesc;

  @NonNull
  public final MaterialButton yesBtn;

  /**
   * Written only through setViewModel and returned as is by getViewModel, so it is null until a
   * model is set.
   */
  @Bindable
  protected RateAppViewModel mViewModel;

  protected FragmentRateAppDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancel, ScrollView content,
      AppCompatTextView deviceOccupiedDesc, MaterialButton yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.content = content;
    this.deviceOccupiedDesc = deviceOccupiedDesc;
    this.yesBtn = yesBtn;
  }

  public abstract void setViewModel(@Nullable RateAppViewModel viewModel);

  @Nullable
  public RateAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot is passed
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRateAppDialogBinding>inflateInternal(inflater, R.layout.fragment_rate_app_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRateAppDialogBinding>inflateInternal(inflater, R.layout.fragment_rate_app_dialog, null, false, component);
  }

  public static FragmentRateAppDialogBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_rate_app_dialog; returns the binding for that
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRateAppDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding from the layout id, so this cast holds for views of
    // this layout.
    return (FragmentRateAppDialogBinding)bind(component, view, R.layout.fragment_rate_app_dialog);
  }
}
