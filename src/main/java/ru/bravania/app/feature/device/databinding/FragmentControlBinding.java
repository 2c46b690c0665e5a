/*
 * Declares the typed handle for the device control screen layout. It holds final references to six
 * views of that layout, four nullable view-model slots, and static factories that either inflate
 * the layout or bind an existing view to it. The constructor only stores the views it is handed. A
 * concrete subclass supplies those views and implements the four abstract setters, which decide
 * how a new view model reaches the views. Each getter returns whatever the last setter stored, so
 * it gives null until that setter has run. Every factory goes through the data-binding library
 * with R.layout.fragment_control, so a result fits only that layout.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ru.bravania.app.feature.device.DeviceFeatureViewModel;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.commands.CommandsViewModel;
import ru.bravania.app.feature.device.control.model.ControlViewModel;
import ru.bravania.app.feature.device.control.model.HeaderViewModel;

public abstract class FragmentControlBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView controlFragmentContainer;

  @NonNull
  public final AppCompatTextView device;

  @NonNull
  public final AppCompatImageView dropArrow;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatImageButton status;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The bindable slots are protected so that subclass setters can write them, while the public
   * getters below only read them back.
   */
  @Bindable
  protected CommandsViewModel mCmdViewModel;

  @Bindable
  protected HeaderViewModel mHeaderViewModel;

  @Bindable
  protected ControlViewModel mControlViewModel;

  @Bindable
  protected DeviceFeatureViewModel mFeatureViewModel;

  /**
   * _localFieldCount is handed to the library, which sizes its table of observed fields from it;
   * the implementing subclass passes 4.
   */
  protected FragmentControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView controlFragmentContainer, AppCompatTextView device,
      AppCompatImageView dropArrow, ProgressBar progressbar, AppCompatImageButton status,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlFragmentContainer = controlFragmentContainer;
    this.device = device;
    this.dropArrow = dropArrow;
    this.progressbar = progressbar;
    this.status = status;
    this.toolbar = toolbar;
  }

  public abstract void setCmdViewModel(@Nullable CommandsViewModel cmdViewModel);

  @Nullable
  public CommandsViewModel getCmdViewModel() {
    return mCmdViewModel;
  }

  public abstract void setHeaderViewModel(@Nullable HeaderViewModel headerViewModel);

  @Nullable
  public HeaderViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  public abstract void setControlViewModel(@Nullable ControlViewModel controlViewModel);

  @Nullable
  public ControlViewModel getControlViewModel() {
    return mControlViewModel;
  }

  public abstract void setFeatureViewModel(@Nullable DeviceFeatureViewModel featureViewModel);

  @Nullable
  public DeviceFeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been set, and leaves
    // the rest to the four-argument variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_control and casts the resulting binding to this type, so the
    // layout and this class must stay in step.
    return ViewDataBinding.<FragmentControlBinding>inflateInternal(inflater, R.layout.fragment_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as above, but the inflated tree gets no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is never attached, and the root
    // element's layout params are not resolved against a parent.
    return ViewDataBinding.<FragmentControlBinding>inflateInternal(inflater, R.layout.fragment_control, null, false, component);
  }

  public static FragmentControlBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from fragment_control, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's bind for this layout id; the cast assumes the view really came
    // from fragment_control.
    return (FragmentControlBinding)bind(component, view, R.layout.fragment_control);
  }
}
