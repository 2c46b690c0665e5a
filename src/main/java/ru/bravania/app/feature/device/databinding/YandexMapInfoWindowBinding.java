/*
 * Base binding for the yandex_map_info_window layout. It exposes the title and description text
 * views and a LinearLayout, and it provides static factories that inflate or bind that layout
 * through the data binding library. It declares no bindable variable, so nothing in the binding
 * sets the views' content.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class YandexMapInfoWindowBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final LinearLayout deviceInfoLayout;
    @NonNull
    public final TextView title;

    /**
     * The subclass passes in the views it looked up, and _localFieldCount sizes the observable
     * slots; the implementation sets it to zero.
     */
    protected YandexMapInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , LinearLayout deviceInfoLayout
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.deviceInfoLayout = deviceInfoLayout;
        this.title = title;
    }

    @NonNull
    public static YandexMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This overload uses the default binding component, while the deprecated overloads take a
        // component explicitly.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static YandexMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<YandexMapInfoWindowBinding>inflateInternal(inflater, R.layout.yandex_map_info_window, parent, attachToParent, component);
    }
    @NonNull
    public static YandexMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static YandexMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This creates the root detached from any parent.
        return ViewDataBinding.<YandexMapInfoWindowBinding>inflateInternal(inflater, R.layout.yandex_map_info_window, null, false, component);
    }
    public static YandexMapInfoWindowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YandexMapInfoWindowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast applies to the library's lookup for this layout id, so the view must be the
        // root of an inflated yandex_map_info_window.
        return (YandexMapInfoWindowBinding)bind(component, view, R.layout.yandex_map_info_window);
    }
}
