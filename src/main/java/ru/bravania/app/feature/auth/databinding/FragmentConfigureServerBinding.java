/*
 * Exposes the views of the server configuration layout as typed final fields and holds the
 * ConfigureServerViewModel they are bound to. The layout carries four TextInputEditText fields,
 * four TextInputLayout wrappers, apply and reset buttons, a menu button and a toolbar. Every
 * inflate and bind method resolves to R.layout.fragment_configure_server through ViewDataBinding,
 * and overloads without a component use DataBindingUtil's default one. A concrete subclass fills
 * the fields through the protected constructor and implements setViewModel, after which the
 * binding pushes view model state into these views on rebind.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.config.ConfigureServerViewModel;

public abstract class FragmentConfigureServerBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText appId;

  @NonNull
  public final TextInputLayout appIdInput;

  @NonNull
  public final TextInputEditText appSecret;

  @NonNull
  public final TextInputLayout appSecretInput;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final TextInputEditText slidAddress;

  @NonNull
  public final TextInputLayout slidAddressInput;

  @NonNull
  public final TextInputLayout slnetAddressInput;

  @NonNull
  public final TextInputEditText snetAddress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the layout's expressions; it stays null until setViewModel is called, so getViewModel
   * returns null before that.
   */
  @Bindable
  protected ConfigureServerViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields tracked; the
   * twelve views are stored as passed, so a subclass must supply them in this exact parameter
   * order, where text fields and layouts alternate.
   */
  protected FragmentConfigureServerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText appId, TextInputLayout appIdInput,
      TextInputEditText appSecret, TextInputLayout appSecretInput, MaterialButton applyButton,
      ImageButton menuButton, MaterialButton resetButton, TextInputEditText slidAddress,
      TextInputLayout slidAddressInput, TextInputLayout slnetAddressInput,
      TextInputEditText snetAddress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appId = appId;
    this.appIdInput = appIdInput;
    this.appSecret = appSecret;
    this.appSecretInput = appSecretInput;
    this.applyButton = applyButton;
    this.menuButton = menuButton;
    this.resetButton = resetButton;
    this.slidAddress = slidAddress;
    this.slidAddressInput = slidAddressInput;
    this.slnetAddressInput = slnetAddressInput;
    this.snetAddress = snetAddress;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the view model and schedule a rebind so the views reflect it on the next
   * binding pass.
   */
  public abstract void setViewModel(@Nullable ConfigureServerViewModel viewModel);

  @Nullable
  public ConfigureServerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent false the parent only supplies layout parameters, and the caller must add
   * the returned root view to it.
   */
  @NonNull
  public static FragmentConfigureServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigureServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigureServerBinding>inflateInternal(inflater, R.layout.fragment_configure_server, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout parameters from
   * a container.
   */
  @NonNull
  public static FragmentConfigureServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigureServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigureServerBinding>inflateInternal(inflater, R.layout.fragment_configure_server, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentConfigureServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigureServerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_configure_server, since the lookup is
    // made against that layout id.
    return (FragmentConfigureServerBinding)bind(component, view, R.layout.fragment_configure_server);
  }
}
