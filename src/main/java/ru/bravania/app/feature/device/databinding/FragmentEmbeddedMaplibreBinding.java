/*
 * Declares the typed holder for the embedded MapLibre layout, exposing its banner container and
 * logo views, and offers static entry points that either inflate that layout or bind a view
 * already inflated. The overloads without a component pass the default component from
 * DataBindingUtil, and the deprecated overloads take the component explicitly. Every path names
 * the same layout resource, fragment_embedded_maplibre.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ru.bravania.app.feature.device.R;

public abstract class FragmentEmbeddedMaplibreBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView embeddedMapLibreBannersLayout;
    @NonNull
    public final ImageView starlineMapsLogo;
    /**
     * Only stores the views the subclass located; the base class receives the count of observed
     * fields.
     */
    protected FragmentEmbeddedMaplibreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              FragmentContainerView embeddedMapLibreBannersLayout, ImageView starlineMapsLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.embeddedMapLibreBannersLayout = embeddedMapLibreBannersLayout;
        this.starlineMapsLogo = starlineMapsLogo;
    }
    @NonNull
    public static FragmentEmbeddedMaplibreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          @NonNull boolean attachToRoot) {
        // attachToRoot is passed through unchanged and decides whether the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEmbeddedMaplibreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          @NonNull boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEmbeddedMaplibreBinding>inflateInternal(inflater, R.layout.fragment_embedded_maplibre, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEmbeddedMaplibreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEmbeddedMaplibreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // itself.
        return ViewDataBinding.<FragmentEmbeddedMaplibreBinding>inflateInternal(inflater, R.layout.fragment_embedded_maplibre, null, false, component);
    }

    @NonNull
    public static FragmentEmbeddedMaplibreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmbeddedMaplibreBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view is expected to be the root of
        // fragment_embedded_maplibre.
        return (FragmentEmbeddedMaplibreBinding)bind(component, view, R.layout.fragment_embedded_maplibre);
    }
}
