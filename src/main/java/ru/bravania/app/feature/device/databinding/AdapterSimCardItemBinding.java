/*
 * Declares the binding type for a SIM card list item: final references to the row's views plus two
 * bindable values, the SimInfo item and a nullable Boolean that controls a one-active-SIM
 * description. A subclass fills the view fields through the protected constructor and implements
 * the two setters, which trigger rebinding. The static inflate methods create a new view hierarchy
 * from R.layout.adapter_sim_card_item. The static bind methods attach a binding to a view that
 * already exists.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.sim.model.SimInfo;

/**
 * The setters are abstract because storing a value must also mark it dirty and schedule a rebind,
 * which the implementing class does.
 */
public abstract class AdapterSimCardItemBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final AppCompatTextView activeTariffTitle;

  @NonNull
  public final ConstraintLayout balanceHolder;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatImageButton copyPhoneButton;

  @NonNull
  public final LinearLayout currentTariffLayout;

  @NonNull
  public final AppCompatTextView currentTariffTitle;

  @NonNull
  public final LinearLayout dailyPaymentChip;

  @NonNull
  public final AppCompatTextView dailyPaymentText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final ConstraintLayout helpButton;

  @NonNull
  public final AppCompatImageView helpButtonIcon;

  @NonNull
  public final AppCompatTextView helpButtonText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View hint;

  @NonNull
  public final AppCompatImageView hintIcon;

  @NonNull
  public final AppCompatTextView lastSyncText;

  @NonNull
  public final AppCompatTextView oneSimActiveDesc;

  @NonNull
  public final AppCompatImageView operatorIcon;

  @NonNull
  public final MaterialButton paymentButton;

  @NonNull
  public final AppCompatTextView phoneNumberText;

  @NonNull
  public final AppCompatTextView simActiveStatus;

  @NonNull
  public final CardView simCardview;

  @NonNull
  public final ConstraintLayout simHeader;

  @NonNull
  public final ConstraintLayout simLayout;

  @NonNull
  public final AppCompatTextView tariffEndDate;

  @NonNull
  public final AppCompatTextView tariffStartDate;

  @NonNull
  public final RecyclerView tariffs;

  /**
   * Written only by the subclass setter, then read when bindings run; getItem returns it as last
   * set.
   */
  @Bindable
  protected SimInfo mItem;

  /**
   * A Boolean object rather than a primitive, so null is possible. The implementation unboxes null
   * as false, which hides the description.
   */
  @Bindable
  protected Boolean mShowOneSimActiveDesc;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The view parameters arrive in the
   * order that the subclass's cast list must match.
   */
  protected AdapterSimCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView activeTariffTitle, ConstraintLayout balanceHolder,
      AppCompatTextView balanceText, AppCompatImageButton copyPhoneButton,
      LinearLayout currentTariffLayout, AppCompatTextView currentTariffTitle,
      LinearLayout dailyPaymentChip, AppCompatTextView dailyPaymentText,
      AppCompatTextView errorText, ConstraintLayout helpButton, AppCompatImageView helpButtonIcon,
      AppCompatTextView helpButtonText, View hint, AppCompatImageView hintIcon,
      AppCompatTextView lastSyncText, AppCompatTextView oneSimActiveDesc,
      AppCompatImageView operatorIcon, MaterialButton paymentButton,
      AppCompatTextView phoneNumberText, AppCompatTextView simActiveStatus, CardView simCardview,
      ConstraintLayout simHeader, ConstraintLayout simLayout, AppCompatTextView tariffEndDate,
      AppCompatTextView tariffStartDate, RecyclerView tariffs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeTariffTitle = activeTariffTitle;
    this.balanceHolder = balanceHolder;
    this.balanceText = balanceText;
    this.copyPhoneButton = copyPhoneButton;
    this.currentTariffLayout = currentTariffLayout;
    this.currentTariffTitle = currentTariffTitle;
    this.dailyPaymentChip = dailyPaymentChip;
    this.dailyPaymentText = dailyPaymentText;
    this.errorText = errorText;
    this.helpButton = helpButton;
    this.helpButtonIcon = helpButtonIcon;
    this.helpButtonText = helpButtonText;
    this.hint = hint;
    this.hintIcon = hintIcon;
    this.lastSyncText = lastSyncText;
    this.oneSimActiveDesc = oneSimActiveDesc;
    this.operatorIcon = operatorIcon;
    this.paymentButton = paymentButton;
    this.phoneNumberText = phoneNumberText;
    this.simActiveStatus = simActiveStatus;
    this.simCardview = simCardview;
    this.simHeader = simHeader;
    this.simLayout = simLayout;
    this.tariffEndDate = tariffEndDate;
    this.tariffStartDate = tariffStartDate;
    this.tariffs = tariffs;
  }

  /**
   * Implementations store the item and schedule a rebind, so views reflect the change only after
   * bindings execute.
   */
  public abstract void setItem(@Nullable SimInfo item);

  /**
   * Returns the stored reference, or null before any item has been set.
   */
  @Nullable
  public SimInfo getItem() {
    return mItem;
  }

  public abstract void setShowOneSimActiveDesc(@Nullable Boolean showOneSimActiveDesc);

  @Nullable
  public Boolean getShowOneSimActiveDesc() {
    return mShowOneSimActiveDesc;
  }

  /**
   * Uses the default DataBindingComponent and passes root and attachToRoot through to the layout
   * inflation.
   */
  @NonNull
  public static AdapterSimCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSimCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and returns the binding created for it.
    return ViewDataBinding.<AdapterSimCardItemBinding>inflateInternal(inflater, R.layout.adapter_sim_card_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so layout params from a parent are not
   * applied.
   */
  @NonNull
  public static AdapterSimCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSimCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSimCardItemBinding>inflateInternal(inflater, R.layout.adapter_sim_card_item, null, false, component);
  }

  /**
   * Attaches a binding to a view that has already been inflated, using the default component.
   */
  public static AdapterSimCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSimCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the ViewDataBinding bind call is cast to this type for the fixed layout id.
    return (AdapterSimCardItemBinding)bind(component, view, R.layout.adapter_sim_card_item);
  }
}
