/*
 * Typed view holder for the fragment_command_not_recognized layout. It exposes five text views by
 * id and declares no layout variables. The inflate overloads create the view tree from that
 * layout, and the bind overloads wrap an existing one. The overloads that take no component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated variants, which call the base
 * class with the fixed layout id.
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

public abstract class FragmentCommandNotRecognizedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final AppCompatTextView disclaimer;

  @NonNull
  public final AppCompatTextView send;

  @NonNull
  public final AppCompatTextView supportedCommands;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected FragmentCommandNotRecognizedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView close, AppCompatTextView disclaimer,
      AppCompatTextView send, AppCompatTextView supportedCommands, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.disclaimer = disclaimer;
    this.send = send;
    this.supportedCommands = supportedCommands;
    this.title = title;
  }

  @NonNull
  public static FragmentCommandNotRecognizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommandNotRecognizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached; a null root is allowed.
    return ViewDataBinding.<FragmentCommandNotRecognizedBinding>inflateInternal(inflater, R.layout.fragment_command_not_recognized, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCommandNotRecognizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommandNotRecognizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentCommandNotRecognizedBinding>inflateInternal(inflater, R.layout.fragment_command_not_recognized, null, false, bindingComponent);
  }

  public static FragmentCommandNotRecognizedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommandNotRecognizedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_command_not_recognized layout, because the lookup is
    // keyed by that layout id.
    return (FragmentCommandNotRecognizedBinding)bind(bindingComponent, view, R.layout.fragment_command_not_recognized);
  }
}
