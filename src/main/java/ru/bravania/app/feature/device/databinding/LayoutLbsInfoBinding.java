/*
 * Gives typed access to R.layout.layout_lbs_info, exposing a single AppCompatTextView and no
 * bindable variables. Every inflate and bind overload reaches ViewDataBinding with this layout id.
 * The short forms fill in DataBindingUtil.getDefaultComponent(). With no variables, callers write
 * to lbsInfoView directly.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

@SuppressWarnings("unused")
public abstract class LayoutLbsInfoBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor; it is the only view this handle exposes.
   */
  @NonNull
  public final AppCompatTextView lbsInfoView;

  /**
   * The local field count comes from the subclass; this class declares nothing to observe.
   */
  protected LayoutLbsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView lbsInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbsInfoView = lbsInfoView;
  }

  @NonNull
  public static LayoutLbsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the tree comes back detached, and root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutLbsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLbsInfoBinding>inflateInternal(inflater, R.layout.layout_lbs_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLbsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutLbsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a root view the caller must add itself.
    return ViewDataBinding.<LayoutLbsInfoBinding>inflateInternal(inflater, R.layout.layout_lbs_info, null, false, component);
  }

  @NonNull
  public static LayoutLbsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutLbsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_lbs_info, since bind resolves the binding by
    // that id.
    return (LayoutLbsInfoBinding)bind(component, view, R.layout.layout_lbs_info);
  }
}
