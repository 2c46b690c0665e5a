/*
 * Gives typed access to the two views of the layout_informing_vertical_scroll layout, a text view
 * named description and a Material button named setup, through a data binding object. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload ends in the base bind call with the same id. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(), so callers normally use those.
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

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;

@SuppressWarnings("unchecked")
public abstract class LayoutInformingVerticalScrollBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton setup;

  /**
   * A subclass finds the two views and hands them in; _localFieldCount goes to ViewDataBinding as
   * the number of observed fields it tracks.
   */
  protected LayoutInformingVerticalScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, MaterialButton setup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.setup = setup;
  }

  @NonNull
  public static LayoutInformingVerticalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInformingVerticalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view stays detached, so the caller
    // must add getRoot() to a parent itself.
    return ViewDataBinding.<LayoutInformingVerticalScrollBinding>inflateInternal(inflater, R.layout.layout_informing_vertical_scroll, null, false, component);
  }

  @NonNull
  public static LayoutInformingVerticalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInformingVerticalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInformingVerticalScrollBinding>inflateInternal(inflater, R.layout.layout_informing_vertical_scroll, root, attachToRoot, component);
  }

  public static LayoutInformingVerticalScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInformingVerticalScrollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds if view is the root of a layout_informing_vertical_scroll hierarchy,
    // because the layout id decides which binding class is built.
    return (LayoutInformingVerticalScrollBinding)bind(component, view, R.layout.layout_informing_vertical_scroll);
  }
}
