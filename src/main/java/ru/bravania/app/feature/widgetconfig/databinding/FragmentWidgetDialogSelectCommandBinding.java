/*
 * Declares the binding type for the command-selection dialog layout. It exposes a recycler view
 * for the commands, a title text view, a bindable command-select view model with an abstract
 * setter, and static factories that inflate or bind that layout. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass this
 * layout's id to the base class; bind casts the base result to this type.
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

public abstract class FragmentWidgetDialogSelectCommandBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView commandsList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectCommandTitle;

    /**
     * The view references are stored as final fields exactly as given; _localFieldCount goes to
     * the base class as the number of observable slots.
     */
    protected FragmentWidgetDialogSelectCommandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView commandsList
        , androidx.appcompat.widget.AppCompatTextView selectCommandTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commandsList = commandsList;
        this.selectCommandTitle = selectCommandTitle;
    }

    /**
     * The subclass decides whether a new model sets dirty bits or schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ru.bravania.app.feature.widgetconfig.commandselect.CommandSelectViewModel ViewModel);

    @Nullable
    public ru.bravania.app.feature.widgetconfig.commandselect.CommandSelectViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Protected so the subclass can assign it; null until a model is set, and the getter returns
     * it unchanged.
     */
    @Bindable
    @Nullable
    protected ru.bravania.app.feature.widgetconfig.commandselect.CommandSelectViewModel mViewModel;

    @NonNull
    public static FragmentWidgetDialogSelectCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWidgetDialogSelectCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a null root no parent is used, and attachToRoot has effect only when root is
        // non-null.
        return ViewDataBinding.<FragmentWidgetDialogSelectCommandBinding>inflateInternal(inflater, R.layout.fragment_widget_dialog_select_command, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWidgetDialogSelectCommandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWidgetDialogSelectCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates detached, with no parent.
        return ViewDataBinding.<FragmentWidgetDialogSelectCommandBinding>inflateInternal(inflater, R.layout.fragment_widget_dialog_select_command, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentWidgetDialogSelectCommandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWidgetDialogSelectCommandBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentWidgetDialogSelectCommandBinding)bind(bindingComponent, view, R.layout.fragment_widget_dialog_select_command);
    }
}
