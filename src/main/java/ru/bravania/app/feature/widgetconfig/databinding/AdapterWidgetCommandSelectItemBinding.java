/*
 * Abstract binding for the adapter_widget_command_select_item layout, with one bindable variable:
 * an ItemCommand held in mItem. Subclasses implement setItem to store the item and schedule a
 * rebind. getItem returns the stored value, which stays null until something is set. The inflate
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which create the binding for this layout id. The bind overloads do the
 * same for a view that is already inflated.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.commandselect.model.ItemCommand;

public abstract class AdapterWidgetCommandSelectItemBinding extends ViewDataBinding {
  @Bindable
  protected ItemCommand mItem;

  protected AdapterWidgetCommandSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and request a rebind; the view changes only on the next
   * executeBindings pass, not inside this call.
   */
  public abstract void setItem(@Nullable ItemCommand item);

  @Nullable
  public ItemCommand getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterWidgetCommandSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWidgetCommandSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWidgetCommandSelectItemBinding>inflateInternal(inflater, R.layout.adapter_widget_command_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWidgetCommandSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWidgetCommandSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller decides where the returned root view goes.
    return ViewDataBinding.<AdapterWidgetCommandSelectItemBinding>inflateInternal(inflater, R.layout.adapter_widget_command_select_item, null, false, component);
  }

  public static AdapterWidgetCommandSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWidgetCommandSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from adapter_widget_command_select_item.
    return (AdapterWidgetCommandSelectItemBinding)bind(component, view, R.layout.adapter_widget_command_select_item);
  }
}
