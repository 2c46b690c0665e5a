/*
 * Declares the typed view holder for the single active-session screen: public final references to
 * the toolbar and to the title, description and container views of five rows (app, date, device
 * type, geo, ip), plus the bindable view model slot. Every static inflate and bind factory
 * resolves to the fragment_active_session layout and hands off to ViewDataBinding, casting the
 * result to this type. The overloads without a component supply DataBindingUtil's default
 * component. Callers inflate or bind first, then call setViewModel so the rows are filled on the
 * next binding pass.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.sessions.ActiveSessionViewModel;

public abstract class FragmentActiveSessionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appDesc;

  @NonNull
  public final ConstraintLayout appLayout;

  @NonNull
  public final AppCompatTextView appTitle;

  @NonNull
  public final AppCompatTextView dateDesc;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final AppCompatTextView dateTitle;

  @NonNull
  public final AppCompatTextView deviceTypeDesc;

  @NonNull
  public final ConstraintLayout deviceTypeLayout;

  @NonNull
  public final AppCompatTextView deviceTypeTitle;

  @NonNull
  public final AppCompatTextView geoDesc;

  @NonNull
  public final ConstraintLayout geoLayout;

  @NonNull
  public final AppCompatTextView geoTitle;

  @NonNull
  public final AppCompatTextView ipDesc;

  @NonNull
  public final ConstraintLayout ipLayout;

  @NonNull
  public final AppCompatTextView ipTitle;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ActiveSessionViewModel mViewModel;

  /**
   * Receives views the subclass has already located and only stores them. _localFieldCount is
   * passed through to ViewDataBinding and sizes how many observable fields the subclass can
   * register.
   */
  protected FragmentActiveSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appDesc, ConstraintLayout appLayout, AppCompatTextView appTitle,
      AppCompatTextView dateDesc, ConstraintLayout dateLayout, AppCompatTextView dateTitle,
      AppCompatTextView deviceTypeDesc, ConstraintLayout deviceTypeLayout,
      AppCompatTextView deviceTypeTitle, AppCompatTextView geoDesc, ConstraintLayout geoLayout,
      AppCompatTextView geoTitle, AppCompatTextView ipDesc, ConstraintLayout ipLayout,
      AppCompatTextView ipTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDesc = appDesc;
    this.appLayout = appLayout;
    this.appTitle = appTitle;
    this.dateDesc = dateDesc;
    this.dateLayout = dateLayout;
    this.dateTitle = dateTitle;
    this.deviceTypeDesc = deviceTypeDesc;
    this.deviceTypeLayout = deviceTypeLayout;
    this.deviceTypeTitle = deviceTypeTitle;
    this.geoDesc = geoDesc;
    this.geoLayout = geoLayout;
    this.geoTitle = geoTitle;
    this.ipDesc = ipDesc;
    this.ipLayout = ipLayout;
    this.ipTitle = ipTitle;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ActiveSessionViewModel viewModel);

  @Nullable
  public ActiveSessionViewModel getViewModel() {
    // Returns whatever the last setViewModel stored, or null until one has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentActiveSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveSessionBinding>inflateInternal(inflater, R.layout.fragment_active_session, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root comes back unattached and without parent-generated
    // layout params; the caller must add it to a container.
    return ViewDataBinding.<FragmentActiveSessionBinding>inflateInternal(inflater, R.layout.fragment_active_session, null, false, component);
  }

  @NonNull
  public static FragmentActiveSessionBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_active_session instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_active_session, the layout id passed to
    // ViewDataBinding.bind.
    return (FragmentActiveSessionBinding)bind(component, view, R.layout.fragment_active_session);
  }
}
