/*
 * Gives typed access to the three text views of the weak password dialog: dialogTitle,
 * weakPasswordMsg and yesBtn. No variables are bound, so the caller sets text and click handling
 * on these fields. The static inflate and bind factories all resolve to
 * fragment_dialog_weak_password, and the plain overloads supply DataBindingUtil's default
 * component.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public abstract class FragmentDialogWeakPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView weakPasswordMsg;

  @NonNull
  public final AppCompatTextView yesBtn;

  /**
   * Each view argument is stored unchanged in its final field, and the root view and observed-slot
   * count go to the base class.
   */
  protected FragmentDialogWeakPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView dialogTitle, AppCompatTextView weakPasswordMsg,
      AppCompatTextView yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.weakPasswordMsg = weakPasswordMsg;
    this.yesBtn = yesBtn;
  }

  @NonNull
  public static FragmentDialogWeakPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload accepts an explicit component and passes it on unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogWeakPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogWeakPasswordBinding>inflateInternal(inflater, R.layout.fragment_dialog_weak_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogWeakPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogWeakPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogWeakPasswordBinding>inflateInternal(inflater, R.layout.fragment_dialog_weak_password, null, false, component);
  }

  @NonNull
  public static FragmentDialogWeakPasswordBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_dialog_weak_password and given as its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogWeakPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogWeakPasswordBinding)bind(component, view, R.layout.fragment_dialog_weak_password);
  }
}
