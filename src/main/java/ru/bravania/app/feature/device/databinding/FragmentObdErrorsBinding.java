/*
 * Holds typed references to the views of the OBD errors screen: two text messages, a description,
 * a recycler view and a toolbar, plus the bound ObdErrorViewModel. The static inflate and bind
 * overloads all resolve R.layout.fragment_obd_errors. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and call their deprecated counterparts. A subclass
 * supplies the resolved views through the constructor and implements setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.can.ObdErrorViewModel;

/**
 * The five view fields are final and assigned once from the views the subclass supplies, so they
 * stay valid for the life of the binding.
 */
public abstract class FragmentObdErrorsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView canInfoDescription;

  @NonNull
  public final TextView noObdErrorsMsg;

  @NonNull
  public final AppCompatTextView obdInfoMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass that implements setViewModel can store it; getViewModel returns null
   * until a model is set.
   */
  @Bindable
  protected ObdErrorViewModel mViewModel;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observer slots
   * from it.
   */
  protected FragmentObdErrorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView canInfoDescription, TextView noObdErrorsMsg,
      AppCompatTextView obdInfoMessage, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canInfoDescription = canInfoDescription;
    this.noObdErrorsMsg = noObdErrorsMsg;
    this.obdInfoMessage = obdInfoMessage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Callers bind the screen by passing the model here; passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable ObdErrorViewModel viewModel);

  @Nullable
  public ObdErrorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentObdErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so this overload and the four-argument one inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_obd_errors, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentObdErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentObdErrorsBinding>inflateInternal(inflater, R.layout.fragment_obd_errors, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentObdErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the returned root is unattached and gets no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_obd_errors, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentObdErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentObdErrorsBinding>inflateInternal(inflater, R.layout.fragment_obd_errors, null, false, component);
  }

  public static FragmentObdErrorsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_obd_errors; the overload below casts on that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentObdErrorsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentObdErrorsBinding)bind(component, view, R.layout.fragment_obd_errors);
  }
}
