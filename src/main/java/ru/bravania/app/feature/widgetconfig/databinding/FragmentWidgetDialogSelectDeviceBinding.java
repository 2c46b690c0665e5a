/*
 * Declares the binding type for the device-selection dialog layout. It exposes a recycler view of
 * devices, a title text view, a bindable select-device view model whose setter a subclass
 * supplies, and static factories for the layout. Overloads without a component use
 * DataBindingUtil's default component and forward to deprecated overloads that pass this layout's
 * id to the base class.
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

public abstract class FragmentWidgetDialogSelectDeviceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView devices;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectDeviceTitle;

    /**
     * Views are kept as final fields exactly as passed; _localFieldCount tells the base class how
     * many observable slots a subclass uses.
     */
    protected FragmentWidgetDialogSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView devices
        , androidx.appcompat.widget.AppCompatTextView selectDeviceTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devices = devices;
        this.selectDeviceTitle = selectDeviceTitle;
    }

    /**
     * Whether a new model sets dirty bits or triggers a rebind is up to the subclass.
     */
    public abstract void setViewModel(@Nullable ru.bravania.app.feature.widgetconfig.deviceselect.SelectDeviceViewModel ViewModel);

    @Nullable
    public ru.bravania.app.feature.widgetconfig.deviceselect.SelectDeviceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null until a model is set; getViewModel returns this field as is.
     */
    @Bindable
    @Nullable
    protected ru.bravania.app.feature.widgetconfig.deviceselect.SelectDeviceViewModel mViewModel;

    @NonNull
    public static FragmentWidgetDialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then inflates against root; the view is attached only
        // when root is non-null and attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWidgetDialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentWidgetDialogSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_widget_dialog_select_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWidgetDialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWidgetDialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches.
        return ViewDataBinding.<FragmentWidgetDialogSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_widget_dialog_select_device, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentWidgetDialogSelectDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWidgetDialogSelectDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated and casts the base class result to this type.
        return (FragmentWidgetDialogSelectDeviceBinding)bind(bindingComponent, view, R.layout.fragment_widget_dialog_select_device);
    }
}
