/*
 * Typed view holder for the fragment_supported_commands layout, with three text views and no
 * layout variables. The inflate overloads build the tree from that layout, and the bind overloads
 * wrap a view already inflated from it. The overloads without a binding component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call the base class with the
 * fixed layout id.
 */
package ru.bravania.app.speechwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.speechwidget.R;

public abstract class FragmentSupportedCommandsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final AppCompatTextView disclaimer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The views arrive already located by the subclass; this constructor only stores them, so none
   * is looked up again.
   */
  protected FragmentSupportedCommandsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView close, AppCompatTextView disclaimer,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.disclaimer = disclaimer;
    this.title = title;
  }

  @NonNull
  public static FragmentSupportedCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportedCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root; with false, root (which may be null) is
    // used only for layout parameters.
    return ViewDataBinding.<FragmentSupportedCommandsBinding>inflateInternal(inflater, R.layout.fragment_supported_commands, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSupportedCommandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportedCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSupportedCommandsBinding>inflateInternal(inflater, R.layout.fragment_supported_commands, null, false, bindingComponent);
  }

  public static FragmentSupportedCommandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportedCommandsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from fragment_supported_commands, since the lookup uses that
    // layout id.
    return (FragmentSupportedCommandsBinding)bind(bindingComponent, view, R.layout.fragment_supported_commands);
  }
}
