/*
 * Binds layout_informing_m_phone_access_info, exposing three LinearLayout sections named
 * callLayout, createPasswordLayout and saveLayout plus a call button. As with the sibling
 * bindings, public callers go through static inflate or bind; the overloads missing a component
 * argument fetch the default one and forward, so ViewDataBinding sees the same resource id on
 * every path. LayoutInformingMPhoneAccessInfoBindingImpl extends this class and fills the four
 * fields from its mapped view array.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;

public abstract class LayoutInformingMPhoneAccessInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton call;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final LinearLayout createPasswordLayout;

  @NonNull
  public final LinearLayout saveLayout;

  /**
   * Called by the Impl subclass with its array entries cast in the order call, callLayout,
   * createPasswordLayout, saveLayout.
   */
  protected LayoutInformingMPhoneAccessInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton call, LinearLayout callLayout,
      LinearLayout createPasswordLayout, LinearLayout saveLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.callLayout = callLayout;
    this.createPasswordLayout = createPasswordLayout;
    this.saveLayout = saveLayout;
  }

  @NonNull
  public static LayoutInformingMPhoneAccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInformingMPhoneAccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInformingMPhoneAccessInfoBinding>inflateInternal(inflater, R.layout.layout_informing_m_phone_access_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInformingMPhoneAccessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInformingMPhoneAccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent parameters are applied and the root view must be added by the
    // caller.
    return ViewDataBinding.<LayoutInformingMPhoneAccessInfoBinding>inflateInternal(inflater, R.layout.layout_informing_m_phone_access_info, null, false, component);
  }

  public static LayoutInformingMPhoneAccessInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInformingMPhoneAccessInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Holds only for views from layout_informing_m_phone_access_info, since the result is cast to
    // this class.
    return (LayoutInformingMPhoneAccessInfoBinding)bind(component, view, R.layout.layout_informing_m_phone_access_info);
  }
}
