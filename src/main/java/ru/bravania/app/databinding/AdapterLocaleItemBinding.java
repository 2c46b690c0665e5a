/*
 * Abstract binding for the adapter_locale_item layout. It exposes a radio button, a title text and
 * the ItemLocale that ItemLocale's implementation renders into them. The static inflate and bind
 * methods create an instance, and setItem supplies the data to show.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;
import ru.bravania.app.locale.ItemLocale;

public abstract class AdapterLocaleItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton itemBtn;

  @NonNull
  public final AppCompatTextView itemTitle;

  /**
   * May be null; the implementation then shows the button unchecked and passes title resource 0.
   */
  @Bindable
  protected ItemLocale mItem;

  protected AdapterLocaleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton itemBtn, AppCompatTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBtn = itemBtn;
    this.itemTitle = itemTitle;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind. The views change on the
   * next pass, not during this call.
   */
  public abstract void setItem(@Nullable ItemLocale item);

  @Nullable
  public ItemLocale getItem() {
    return mItem;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated row is added to root.
   */
  @NonNull
  public static AdapterLocaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLocaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLocaleItemBinding>inflateInternal(inflater, R.layout.adapter_locale_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLocaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLocaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterLocaleItemBinding>inflateInternal(inflater, R.layout.adapter_locale_item, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static AdapterLocaleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLocaleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterLocaleItemBinding)bind(component, view, R.layout.adapter_locale_item);
  }
}
