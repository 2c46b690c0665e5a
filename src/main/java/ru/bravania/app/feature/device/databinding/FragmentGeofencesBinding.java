/*
 * Abstract binding for the geofences list screen. It exposes the layout's create button, hint
 * texts, empty-state layout, RecyclerView and toolbar as final fields, and holds a
 * GeofencesViewModel variable. The view model is written through the abstract setViewModel, which
 * the implementing subclass provides, and getViewModel returns whatever was last set. The static
 * inflate and bind overloads all resolve through ViewDataBinding to the concrete binding for
 * R.layout.fragment_geofences.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.geofences.main.GeofencesViewModel;

public abstract class FragmentGeofencesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton createGeofence;

  @NonNull
  public final AppCompatTextView geofencesCountHint;

  @NonNull
  public final AppCompatTextView geofencesCountLimitHint;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final LinearLayout noGeofencesLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected GeofencesViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass, in this parameter order; _localFieldCount is
   * how many observed fields that subclass tracks.
   */
  protected FragmentGeofencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton createGeofence, AppCompatTextView geofencesCountHint,
      AppCompatTextView geofencesCountLimitHint, AppCompatTextView hint,
      LinearLayout noGeofencesLayout, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createGeofence = createGeofence;
    this.geofencesCountHint = geofencesCountHint;
    this.geofencesCountLimitHint = geofencesCountLimitHint;
    this.hint = hint;
    this.noGeofencesLayout = noGeofencesLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the argument in mViewModel and schedules a rebind; the annotation
   * permits null.
   */
  public abstract void setViewModel(@Nullable GeofencesViewModel viewModel);

  @Nullable
  public GeofencesViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentGeofencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeofencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component variant; the three-argument form above passes DataBindingUtil's default
    // component here.
    return ViewDataBinding.<FragmentGeofencesBinding>inflateInternal(inflater, R.layout.fragment_geofences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeofencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeofencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root view is not attached to any container.
    return ViewDataBinding.<FragmentGeofencesBinding>inflateInternal(inflater, R.layout.fragment_geofences, null, false, component);
  }

  public static FragmentGeofencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeofencesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGeofencesBinding)bind(component, view, R.layout.fragment_geofences);
  }
}
