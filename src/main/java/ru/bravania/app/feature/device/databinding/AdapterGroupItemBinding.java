/*
 * Typed holder for the views of the adapter_group_item layout: a clickable container, a preview
 * image, title and description texts, and a sublist container. Callers get an instance in one of
 * two ways: they inflate the layout through one of the static inflate methods, or they attach to
 * an already inflated view with bind. Both paths pass the layout id to ViewDataBinding, which
 * builds the concrete subclass and hands the located views to the protected constructor. The class
 * declares no bindable variable, so it only exposes views and never pushes data into them.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.device.R;

public abstract class AdapterGroupItemBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass fills it from slot 0 of the mapped view array.
   */
  @NonNull
  public final ConstraintLayout clickable;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final SimpleDraweeView preview;

  /**
   * Nothing in this class adds children to this container; whoever holds the binding fills it.
   */
  @NonNull
  public final LinearLayout sublist;

  @NonNull
  public final AppCompatTextView title;

  /**
   * All view fields are final, so each reference is fixed here; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected AdapterGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clickable, AppCompatTextView description, SimpleDraweeView preview,
      LinearLayout sublist, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickable = clickable;
    this.description = description;
    this.preview = preview;
    this.sublist = sublist;
    this.title = title;
  }

  @NonNull
  public static AdapterGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the inflated view is added to root, and
    // when false root still supplies layout params.
    return ViewDataBinding.<AdapterGroupItemBinding>inflateInternal(inflater, R.layout.adapter_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view gets no parent layout params and the
    // caller must attach it.
    return ViewDataBinding.<AdapterGroupItemBinding>inflateInternal(inflater, R.layout.adapter_group_item, null, false, component);
  }

  public static AdapterGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to adapter_group_item, and the returned ViewDataBinding is
    // cast to this type.
    return (AdapterGroupItemBinding)bind(component, view, R.layout.adapter_group_item);
  }
}
