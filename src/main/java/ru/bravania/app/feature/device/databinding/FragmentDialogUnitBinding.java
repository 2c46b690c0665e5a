/*
 * Holds the accept, cancel and recyclerView handles of fragment_dialog_unit plus one bindable
 * MeasureUnitViewModel variable. The inflate overloads funnel into ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads wrap an inflated root; the variants without a
 * component use DataBindingUtil.getDefaultComponent(). setViewModel is implemented by the subclass
 * and stores the value that getViewModel returns.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.units.MeasureUnitViewModel;

/**
 * Binding for fragment_dialog_unit: the list of units with accept and cancel buttons.
 */
public abstract class FragmentDialogUnitBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until the dialog sets it.
   */
  @Bindable
  protected MeasureUnitViewModel mViewModel;

  /**
   * The three views come from the subclass's mapped slots, and the subclass passes 0 for
   * _localFieldCount.
   */
  protected FragmentDialogUnitBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton accept, MaterialButton cancel, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable MeasureUnitViewModel viewModel);

  @Nullable
  public MeasureUnitViewModel getViewModel() {
    // Returns the last value setViewModel stored, read without a lock.
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated view to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentDialogUnitBinding>inflateInternal(inflater, R.layout.fragment_dialog_unit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentDialogUnitBinding>inflateInternal(inflater, R.layout.fragment_dialog_unit, null, false, component);
  }

  public static FragmentDialogUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_dialog_unit layout; the result is cast to this type.
    return (FragmentDialogUnitBinding)bind(component, view, R.layout.fragment_dialog_unit);
  }
}
