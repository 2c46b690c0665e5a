/*
 * Holds the description text and the doNotShow and setPassword buttons of
 * layout_informing_m_phone_access, giving callers typed fields instead of id lookups. Instances
 * come from the static inflate and bind methods; overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward, so the resource id appears only in the
 * component-taking variants.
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

public abstract class LayoutInformingMPhoneAccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton doNotShow;

  @NonNull
  public final MaterialButton setPassword;

  /**
   * Stores the three views in the order they are passed, after initialising the superclass with
   * the component, root and local field count.
   */
  protected LayoutInformingMPhoneAccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, MaterialButton doNotShow,
      MaterialButton setPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.doNotShow = doNotShow;
    this.setPassword = setPassword;
  }

  @NonNull
  public static LayoutInformingMPhoneAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInformingMPhoneAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root still supplies layout parameters but
    // the view is not added to it.
    return ViewDataBinding.<LayoutInformingMPhoneAccessBinding>inflateInternal(inflater, R.layout.layout_informing_m_phone_access, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInformingMPhoneAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInformingMPhoneAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutInformingMPhoneAccessBinding>inflateInternal(inflater, R.layout.layout_informing_m_phone_access, null, false, component);
  }

  public static LayoutInformingMPhoneAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInformingMPhoneAccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, which holds only for a view inflated from
    // layout_informing_m_phone_access.
    return (LayoutInformingMPhoneAccessBinding)bind(component, view, R.layout.layout_informing_m_phone_access);
  }
}
