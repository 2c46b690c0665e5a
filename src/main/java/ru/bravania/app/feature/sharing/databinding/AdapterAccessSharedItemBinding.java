/*
 * Declares the binding for one row of adapter_access_shared_item. The row has title, abilities and
 * time interval text views and a remove image, and is filled from the ItemUserWithSharedDevice
 * held in mItem. Subclasses implement setItem to store the item and schedule a rebind; getItem
 * returns the stored value, which is null until set. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which inflate or bind the row
 * layout.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice;
import ru.bravania.app.feature.sharing.R;

public abstract class AdapterAccessSharedItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView abilities;

  @NonNull
  public final AppCompatImageView remove;

  @NonNull
  public final AppCompatTextView timeInterval;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until setItem is called. It is protected so the implementation can assign it before
   * notifying observers.
   */
  @Bindable
  protected ItemUserWithSharedDevice mItem;

  /**
   * Each view reference is assigned once here and stays final for the binding's lifetime.
   */
  protected AdapterAccessSharedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView abilities, AppCompatImageView remove,
      AppCompatTextView timeInterval, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abilities = abilities;
    this.remove = remove;
    this.timeInterval = timeInterval;
    this.title = title;
  }

  /**
   * Implementations are expected to store the item in mItem and request a rebind so the text views
   * refresh.
   */
  public abstract void setItem(@Nullable ItemUserWithSharedDevice item);

  @Nullable
  public ItemUserWithSharedDevice getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterAccessSharedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAccessSharedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The row layout id is fixed, so this overload always inflates adapter_access_shared_item.
    return ViewDataBinding.<AdapterAccessSharedItemBinding>inflateInternal(inflater, R.layout.adapter_access_shared_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterAccessSharedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAccessSharedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the row view is returned unattached.
    return ViewDataBinding.<AdapterAccessSharedItemBinding>inflateInternal(inflater, R.layout.adapter_access_shared_item, null, false, bindingComponent);
  }

  public static AdapterAccessSharedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAccessSharedItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from adapter_access_shared_item.
    return (AdapterAccessSharedItemBinding)bind(bindingComponent, view, R.layout.adapter_access_shared_item);
  }
}
