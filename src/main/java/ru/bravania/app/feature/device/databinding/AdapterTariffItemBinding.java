/*
 * Declares the typed binding for a tariff list row: it exposes three text views and the bound
 * SupportedTariff, and its static inflate and bind methods pass layout adapter_tariff_item to the
 * library. Code outside reaches the views directly through the public fields. The tariff is set
 * through setItem, which the concrete class turns into the row's texts.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.device.R;
import ru.bravania.sdk.settings.domain.model.SupportedTariff;

/**
 * Binding for adapter_tariff_item: name, description and price of one tariff that can be connected.
 */
public abstract class AdapterTariffItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from slot 3 of the views the subclass maps.
   */
  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView tariffDescription;

  @NonNull
  public final AppCompatTextView tariffName;

  /**
   * Null until setItem is called; getItem reads it back.
   */
  @Bindable
  protected SupportedTariff mItem;

  /**
   * The three views arrive already located by the subclass, in the order price, description, name.
   */
  protected AdapterTariffItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView price, AppCompatTextView tariffDescription, AppCompatTextView tariffName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.tariffDescription = tariffDescription;
    this.tariffName = tariffName;
  }

  public abstract void setItem(@Nullable SupportedTariff item);

  @Nullable
  public SupportedTariff getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTariffItemBinding>inflateInternal(inflater, R.layout.adapter_tariff_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTariffItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTariffItemBinding>inflateInternal(inflater, R.layout.adapter_tariff_item, null, false, component);
  }

  public static AdapterTariffItemBinding bind(@NonNull View view) {
    // For a view already inflated from adapter_tariff_item; delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterTariffItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (AdapterTariffItemBinding)bind(component, view, R.layout.adapter_tariff_item);
  }
}
