/*
 * Binds the layout_pin_keyboard layout, a number pad made of ten AppCompatButton digits keyBtn0 to
 * keyBtn9 and two image buttons extra1 and extra2. The abstract class only stores these twelve
 * views and offers the usual entry points. Inflate overloads call ViewDataBinding.inflateInternal
 * with layout_pin_keyboard, and bind overloads call the base bind with the same id. Overloads that
 * lack a component argument use the default component from DataBindingUtil.
 * LayoutPinKeyboardBindingImpl supplies the views by casting slots of the array it builds from the
 * inflated hierarchy.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

@SuppressWarnings("unchecked")
public abstract class LayoutPinKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton extra1;

  @NonNull
  public final AppCompatImageButton extra2;

  @NonNull
  public final AppCompatButton keyBtn0;

  @NonNull
  public final AppCompatButton keyBtn1;

  @NonNull
  public final AppCompatButton keyBtn2;

  @NonNull
  public final AppCompatButton keyBtn3;

  @NonNull
  public final AppCompatButton keyBtn4;

  @NonNull
  public final AppCompatButton keyBtn5;

  @NonNull
  public final AppCompatButton keyBtn6;

  @NonNull
  public final AppCompatButton keyBtn7;

  @NonNull
  public final AppCompatButton keyBtn8;

  @NonNull
  public final AppCompatButton keyBtn9;

  /**
   * Parameter order is extra1, extra2, then keyBtn0 to keyBtn9; the subclass passes array slots
   * 10, 12, 11, 1 to 9 in this order, so reordering parameters here means reordering those casts
   * too.
   */
  protected LayoutPinKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton extra1, AppCompatImageButton extra2, AppCompatButton keyBtn0,
      AppCompatButton keyBtn1, AppCompatButton keyBtn2, AppCompatButton keyBtn3,
      AppCompatButton keyBtn4, AppCompatButton keyBtn5, AppCompatButton keyBtn6,
      AppCompatButton keyBtn7, AppCompatButton keyBtn8, AppCompatButton keyBtn9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extra1 = extra1;
    this.extra2 = extra2;
    this.keyBtn0 = keyBtn0;
    this.keyBtn1 = keyBtn1;
    this.keyBtn2 = keyBtn2;
    this.keyBtn3 = keyBtn3;
    this.keyBtn4 = keyBtn4;
    this.keyBtn5 = keyBtn5;
    this.keyBtn6 = keyBtn6;
    this.keyBtn7 = keyBtn7;
    this.keyBtn8 = keyBtn8;
    this.keyBtn9 = keyBtn9;
  }

  @NonNull
  public static LayoutPinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the root view gets no parent, and the caller attaches binding.getRoot()
    // wherever the keypad belongs.
    return ViewDataBinding.<LayoutPinKeyboardBinding>inflateInternal(inflater, R.layout.layout_pin_keyboard, null, false, component);
  }

  @NonNull
  public static LayoutPinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the only difference from the deprecated overload is
    // who picks the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is a GridLayout, as the subclass casts slot 0 to that type.
    return ViewDataBinding.<LayoutPinKeyboardBinding>inflateInternal(inflater, R.layout.layout_pin_keyboard, root, attachToRoot, component);
  }

  public static LayoutPinKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPinKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for this view; a view from any other
    // layout does not yield this type.
    return (LayoutPinKeyboardBinding)bind(component, view, R.layout.layout_pin_keyboard);
  }
}
