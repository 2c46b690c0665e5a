/*
 * Declares the views and the view model variable of the line edit dialog layout, and gives
 * factories that inflate or bind that layout. The generated subclass holds the binding logic: it
 * implements setViewModel and fills the view fields through this constructor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.app.feature.xmlsettings.editline.EditLineViewModel;

/**
 * Binding for fragment_dialog_edit_line: title, tooltip, the line input, cancel and accept. The line edit view model is the only variable.
 */
public abstract class FragmentDialogEditLineBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor from the inflated layout and never reassigned.
   */
  @NonNull
  public final AppCompatTextView accept;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final TextInputEditText edit;

  @NonNull
  public final TextInputLayout editInput;

  @NonNull
  public final AppCompatTextView summary;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written only by the subclass's setViewModel, and null until a view model is set.
   */
  @Bindable
  protected EditLineViewModel mViewModel;

  protected FragmentDialogEditLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accept,
      AppCompatTextView cancel,
      TextInputEditText edit,
      TextInputLayout editInput,
      AppCompatTextView summary,
      AppCompatTextView title) {
    // The local field count sizes the table of observed fields that the subclass registers into.
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.cancel = cancel;
    this.edit = edit;
    this.editInput = editInput;
    this.summary = summary;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable EditLineViewModel viewModel);

  @Nullable
  public EditLineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogEditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, if there is one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as well as returned.
    return ViewDataBinding.<FragmentDialogEditLineBinding>inflateInternal(inflater, R.layout.fragment_dialog_edit_line, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogEditLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root is inflated on its own and is not attached anywhere.
    return ViewDataBinding.<FragmentDialogEditLineBinding>inflateInternal(inflater, R.layout.fragment_dialog_edit_line, null, false, component);
  }

  public static FragmentDialogEditLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogEditLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (FragmentDialogEditLineBinding)bind(component, view, R.layout.fragment_dialog_edit_line);
  }
}
