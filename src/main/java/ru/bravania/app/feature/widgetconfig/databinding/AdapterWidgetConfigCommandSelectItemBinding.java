/*
 * Abstract binding for the adapter_widget_config_command_select_item layout. It exposes the
 * layout's radio button as allCommandsButton and holds one bindable variable, a CommandItem in
 * mCmd. Concrete subclasses implement setCmd to store the item and schedule a rebind, and pass the
 * radio button to the constructor after mapping the views. The inflate overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads,
 * which build the binding for this layout id. The bind overloads wrap a view that is already
 * inflated.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.commands.dialog.CommandItem;

public abstract class AdapterWidgetConfigCommandSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton allCommandsButton;

  @Bindable
  protected CommandItem mCmd;

  protected AdapterWidgetConfigCommandSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton allCommandsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCommandsButton = allCommandsButton;
  }

  /**
   * Implementations store the command and request a rebind; the views update only on the next
   * binding pass.
   */
  public abstract void setCmd(@Nullable CommandItem cmd);

  @Nullable
  public CommandItem getCmd() {
    return mCmd;
  }

  @NonNull
  public static AdapterWidgetConfigCommandSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWidgetConfigCommandSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only serves as the
    // parent for layout parameters.
    return ViewDataBinding.<AdapterWidgetConfigCommandSelectItemBinding>inflateInternal(inflater, R.layout.adapter_widget_config_command_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWidgetConfigCommandSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWidgetConfigCommandSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement of the root view to the caller.
    return ViewDataBinding.<AdapterWidgetConfigCommandSelectItemBinding>inflateInternal(inflater, R.layout.adapter_widget_config_command_select_item, null, false, component);
  }

  public static AdapterWidgetConfigCommandSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWidgetConfigCommandSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_widget_config_command_select_item.
    return (AdapterWidgetConfigCommandSelectItemBinding)bind(component, view, R.layout.adapter_widget_config_command_select_item);
  }
}
