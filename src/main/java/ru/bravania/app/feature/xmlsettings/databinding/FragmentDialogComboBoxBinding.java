/*
 * Declares the data-binding type for the fragment_dialog_combo_box layout. It exposes the cancel
 * text, the recycler list, and the summary and title views, and holds a bindable ComboBoxViewModel
 * that a subclass stores through setViewModel. The inflate and bind methods resolve this layout
 * through ViewDataBinding's inflateInternal and bind. When no component is passed, they use
 * DataBindingUtil's default component.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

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

import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.app.feature.xmlsettings.combobox.ComboBoxViewModel;

public abstract class FragmentDialogComboBoxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView summary;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Exposed through getViewModel; it stays null until setViewModel is called on the concrete
   * subclass.
   */
  @Bindable
  protected ComboBoxViewModel mViewModel;

  protected FragmentDialogComboBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancel, RecyclerView recyclerView,
      AppCompatTextView summary, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.summary = summary;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ComboBoxViewModel viewModel);

  @Nullable
  public ComboBoxViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogComboBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload; with attachToRoot false, root is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogComboBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogComboBoxBinding>inflateInternal(inflater, R.layout.fragment_dialog_combo_box, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogComboBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogComboBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the inflated view without a parent, so the caller
    // has to add it to a container.
    return ViewDataBinding.<FragmentDialogComboBoxBinding>inflateInternal(inflater, R.layout.fragment_dialog_combo_box, null, false, component);
  }

  @NonNull
  public static FragmentDialogComboBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogComboBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_dialog_combo_box, whose id
    // selects the binding class that is created.
    return (FragmentDialogComboBoxBinding)bind(component, view, R.layout.fragment_dialog_combo_box);
  }
}
