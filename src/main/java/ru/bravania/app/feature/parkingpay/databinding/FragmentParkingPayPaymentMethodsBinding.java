/*
 * Declares the binding for the payment-methods screen. It exposes nine views as public final
 * fields: the card title, image and its container, the card name, buttons to link or remove a
 * card, the no-cards layout, an already-added notice and the toolbar. It also holds a
 * ParkingPayPaymentMethodsViewModel that subclasses set. The static inflate and bind methods
 * create or attach a binding for fragment_parking_pay_payment_methods, using the default binding
 * component unless one is given.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.paymentmethods.ParkingPayPaymentMethodsViewModel;

public abstract class FragmentParkingPayPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bankCardTitle;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final CardView cardImageContainer;

  @NonNull
  public final AppCompatTextView cardName;

  @NonNull
  public final MaterialButton linkCard;

  @NonNull
  public final LinearLayout noCardsLayout;

  @NonNull
  public final AppCompatTextView parkingPayCardAlreadyAdded;

  @NonNull
  public final AppCompatImageView removeCard;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ParkingPayPaymentMethodsViewModel mViewModel;

  /**
   * Receives the nine views already cast from the implementation's bindings array, in the same
   * order as the fields. _localFieldCount is the number of fields the implementation observes.
   */
  protected FragmentParkingPayPaymentMethodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView bankCardTitle, AppCompatImageView cardImage,
      CardView cardImageContainer, AppCompatTextView cardName, MaterialButton linkCard,
      LinearLayout noCardsLayout, AppCompatTextView parkingPayCardAlreadyAdded,
      AppCompatImageView removeCard, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankCardTitle = bankCardTitle;
    this.cardImage = cardImage;
    this.cardImageContainer = cardImageContainer;
    this.cardName = cardName;
    this.linkCard = linkCard;
    this.noCardsLayout = noCardsLayout;
    this.parkingPayCardAlreadyAdded = parkingPayCardAlreadyAdded;
    this.removeCard = removeCard;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding. getViewModel returns whatever was last stored in
   * mViewModel, or null if nothing was.
   */
  public abstract void setViewModel(@Nullable ParkingPayPaymentMethodsViewModel viewModel);

  @Nullable
  public ParkingPayPaymentMethodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentParkingPayPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentParkingPayPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPayPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_parking_pay_payment_methods through the data binding runtime, which
    // returns the binding created for that layout.
    return ViewDataBinding.<FragmentParkingPayPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPayPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentParkingPayPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_payment_methods, null, false, component);
  }

  public static FragmentParkingPayPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingPayPaymentMethodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from
    // fragment_parking_pay_payment_methods.
    return (FragmentParkingPayPaymentMethodsBinding)bind(component, view, R.layout.fragment_parking_pay_payment_methods);
  }
}
