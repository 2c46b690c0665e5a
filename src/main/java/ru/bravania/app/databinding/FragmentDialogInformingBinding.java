/*
 * Wraps the fragment_dialog_informing layout, whose only exposed view is the FrameLayout content,
 * and declares no variables. The inflate and bind overloads forward this layout's id to
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default one.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public abstract class FragmentDialogInformingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * content is final, so it refers to the same FrameLayout for the binding's whole lifetime.
   */
  protected FragmentDialogInformingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; when false, root only provides
   * layout parameters.
   */
  @NonNull
  public static FragmentDialogInformingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogInformingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogInformingBinding>inflateInternal(inflater, R.layout.fragment_dialog_informing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogInformingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and no attachment, so the returned view has no parent until a caller adds it
   * somewhere.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogInformingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogInformingBinding>inflateInternal(inflater, R.layout.fragment_dialog_informing, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout instead of inflating a new one.
   */
  public static FragmentDialogInformingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogInformingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogInformingBinding)bind(component, view, R.layout.fragment_dialog_informing);
  }
}
