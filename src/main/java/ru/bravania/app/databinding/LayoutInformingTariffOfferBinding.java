/*
 * Exposes two description text views and an ok button from layout_informing_tariff_offer through
 * final public fields. The static inflate and bind methods come in pairs: the component-free form
 * supplies DataBindingUtil.getDefaultComponent(), and the component-taking form passes the layout
 * resource to ViewDataBinding, which returns an instance of a concrete subclass.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;

public abstract class LayoutInformingTariffOfferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description1;

  @NonNull
  public final AppCompatTextView description2;

  @NonNull
  public final MaterialButton okButton;

  /**
   * Keeps description1, description2 and okButton exactly as passed; the superclass stores the
   * component, root and local field count.
   */
  protected LayoutInformingTariffOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description1, AppCompatTextView description2,
      MaterialButton okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description1 = description1;
    this.description2 = description2;
    this.okButton = okButton;
  }

  @NonNull
  public static LayoutInformingTariffOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInformingTariffOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters to the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return ViewDataBinding.<LayoutInformingTariffOfferBinding>inflateInternal(inflater, R.layout.layout_informing_tariff_offer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInformingTariffOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInformingTariffOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new view has no parent layout parameters and stays detached until the
    // caller adds it.
    return ViewDataBinding.<LayoutInformingTariffOfferBinding>inflateInternal(inflater, R.layout.layout_informing_tariff_offer, null, false, component);
  }

  public static LayoutInformingTariffOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInformingTariffOfferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from layout_informing_tariff_offer.
    return (LayoutInformingTariffOfferBinding)bind(component, view, R.layout.layout_informing_tariff_offer);
  }
}
