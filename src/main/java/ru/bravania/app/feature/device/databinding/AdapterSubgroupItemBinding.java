/*
 * Declares the binding type for the adapter_subgroup_item layout. It binds no variables and
 * exposes three views as public final fields: a ConstraintLayout named clickable, a
 * SimpleDraweeView preview and an AppCompatTextView title. The static factories inflate that
 * layout or attach to an existing view, and the variants without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views and passes them into the
 * protected constructor.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.device.R;

public abstract class AdapterSubgroupItemBinding extends ViewDataBinding {
  /**
   * Held as public final fields so code holding the binding reaches the views directly instead of
   * looking them up.
   */
  @NonNull
  public final ConstraintLayout clickable;

  @NonNull
  public final SimpleDraweeView preview;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The three views come from the
   * subclass that located them and are only stored here.
   */
  protected AdapterSubgroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clickable, SimpleDraweeView preview, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickable = clickable;
    this.preview = preview;
    this.title = title;
  }

  @NonNull
  public static AdapterSubgroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSubgroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_subgroup_item with the given component. attachToRoot decides whether root
    // becomes the parent or only supplies layout params.
    return ViewDataBinding.<AdapterSubgroupItemBinding>inflateInternal(inflater, R.layout.adapter_subgroup_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSubgroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSubgroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<AdapterSubgroupItemBinding>inflateInternal(inflater, R.layout.adapter_subgroup_item, null, false, component);
  }

  public static AdapterSubgroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSubgroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an adapter_subgroup_item layout.
    return (AdapterSubgroupItemBinding)bind(component, view, R.layout.adapter_subgroup_item);
  }
}
