/*
 * Holds typed references to the views of one contact row and the ItemContact shown in it, with
 * static inflate and bind helpers for R.layout.item_adapter_contact. Overloads without a component
 * pass DataBindingUtil's default component on. The view fields are final and set in the
 * constructor; setItem is left to the subclass, which stores the item in mItem for getItem to
 * return.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.contacts.ItemContact;

public abstract class ItemAdapterContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView confirmedContactTitle;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final AppCompatTextView notConfirmedContactTitle;

  @NonNull
  public final ConstraintLayout notConfirmedLayout;

  @NonNull
  public final AppCompatTextView status;

  /**
   * Null until the subclass's setItem stores an item.
   */
  @Bindable
  protected ItemContact mItem;

  /**
   * Arguments arrive in the order the subclass reads them from its bindings array; the four
   * Guideline fields are only positioning views and carry no data.
   */
  protected ItemAdapterContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView confirmedContactTitle, Guideline guidelineBottom,
      Guideline guidelineCenter, Guideline guidelineLeft, Guideline guidelineTop, ImageView moreIcon,
      AppCompatTextView notConfirmedContactTitle, ConstraintLayout notConfirmedLayout,
      AppCompatTextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmedContactTitle = confirmedContactTitle;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineLeft = guidelineLeft;
    this.guidelineTop = guidelineTop;
    this.moreIcon = moreIcon;
    this.notConfirmedContactTitle = notConfirmedContactTitle;
    this.notConfirmedLayout = notConfirmedLayout;
    this.status = status;
  }

  /**
   * Null is accepted; the subclass marks its bindings dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable ItemContact item);

  @Nullable
  public ItemContact getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAdapterContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so the deprecated overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; the binding is returned in both cases.
    return ViewDataBinding.<ItemAdapterContactBinding>inflateInternal(inflater, R.layout.item_adapter_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdapterContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view.
    return ViewDataBinding.<ItemAdapterContactBinding>inflateInternal(inflater, R.layout.item_adapter_contact, null, false, component);
  }

  @NonNull
  public static ItemAdapterContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base bind's plain ViewDataBinding into this type for the given view and
    // layout id.
    return (ItemAdapterContactBinding)bind(component, view, R.layout.item_adapter_contact);
  }
}
