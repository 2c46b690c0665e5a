/*
 * Typed handle for fragment_device_codes. The screen holds two code entries, emergency and
 * service, each made of a TextInputEditText, a TextInputLayout and a description text, plus a hint
 * row with container, icon and text, a warning text and a toolbar. A DeviceCodesViewModel slot is
 * written only through the abstract setViewModel, which a subclass implements, and is read back by
 * getViewModel. The static inflate and bind overloads all pass the fragment_device_codes layout id
 * to the data binding library, varying only in parent, attach flag and component.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.deviceinfo.R;
import ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesViewModel;

public abstract class FragmentDeviceCodesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emergencyCodeDescription;

  @NonNull
  public final TextInputEditText emergencyCodeField;

  @NonNull
  public final TextInputLayout emergencyCodeLayout;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView serviceCodeDescription;

  @NonNull
  public final TextInputEditText serviceCodeField;

  @NonNull
  public final TextInputLayout serviceCodeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView warningText;

  /**
   * Null until setViewModel runs. getViewModel returns it unchanged, so callers must handle null.
   */
  @Bindable
  protected DeviceCodesViewModel mViewModel;

  /**
   * The eleven views arrive in alphabetical order of their names, and each is stored in the final
   * field of the same name. Four parameters are AppCompatTextView and two each are
   * TextInputEditText and TextInputLayout, so a subclass that swaps two of them would still
   * compile but bind the wrong view.
   */
  protected FragmentDeviceCodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emergencyCodeDescription, TextInputEditText emergencyCodeField,
      TextInputLayout emergencyCodeLayout, LinearLayout hintContainer, ImageView hintIcon,
      AppCompatTextView hintText, AppCompatTextView serviceCodeDescription,
      TextInputEditText serviceCodeField, TextInputLayout serviceCodeLayout, Toolbar toolbar,
      AppCompatTextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emergencyCodeDescription = emergencyCodeDescription;
    this.emergencyCodeField = emergencyCodeField;
    this.emergencyCodeLayout = emergencyCodeLayout;
    this.hintContainer = hintContainer;
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.serviceCodeDescription = serviceCodeDescription;
    this.serviceCodeField = serviceCodeField;
    this.serviceCodeLayout = serviceCodeLayout;
    this.toolbar = toolbar;
    this.warningText = warningText;
  }

  /**
   * A subclass decides how storing the view model updates the screen. This class only declares the
   * setter and keeps the field.
   */
  public abstract void setViewModel(@Nullable DeviceCodesViewModel viewModel);

  @Nullable
  public DeviceCodesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeviceCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params and
    // the caller must attach the returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form takes an explicit component. All overloads reach inflateInternal with
    // fragment_device_codes.
    return ViewDataBinding.<FragmentDeviceCodesBinding>inflateInternal(inflater, R.layout.fragment_device_codes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceCodesBinding>inflateInternal(inflater, R.layout.fragment_device_codes, null, false, component);
  }

  @NonNull
  public static FragmentDeviceCodesBinding bind(@NonNull View view) {
    // For a view that is already inflated. It must be the root of a fragment_device_codes
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceCodesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this binding type for the fragment_device_codes
    // layout id.
    return (FragmentDeviceCodesBinding)bind(component, view, R.layout.fragment_device_codes);
  }
}
