/*
 * Exposes the cancel text, a RecyclerView and a title of the fragment_dialog_choices layout,
 * together with a VehiclesViewModel slot. The static inflate and bind entry points all resolve
 * R.layout.fragment_dialog_choices and let the data-binding base class supply the subclass that
 * wires the model into the title and list.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vehicles.VehiclesViewModel;

public abstract class FragmentDialogChoicesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Set by the subclass's setViewModel, which also schedules a rebind. It is null until then.
   */
  @Bindable
  protected VehiclesViewModel mViewModel;

  /**
   * The subclass passes 1 as the local field count, for the one LiveData it observes.
   */
  protected FragmentDialogChoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable VehiclesViewModel viewModel);

  @Nullable
  public VehiclesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentDialogChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through the layout id returns the binding class registered for it, typed as this
    // class.
    return ViewDataBinding.<FragmentDialogChoicesBinding>inflateInternal(inflater, R.layout.fragment_dialog_choices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached, so the caller adds the root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogChoicesBinding>inflateInternal(inflater, R.layout.fragment_dialog_choices, null, false, component);
  }

  /**
   * For an already inflated root of fragment_dialog_choices. The lookup is keyed by that layout
   * id.
   */
  public static FragmentDialogChoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogChoicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogChoicesBinding)bind(component, view, R.layout.fragment_dialog_choices);
  }
}
