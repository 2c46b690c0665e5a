/*
 * Holds typed references to the six views of the layout_bottom_sheet_sl resource and offers static
 * factories that either inflate that resource or attach to a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one, so every inflate path ends in ViewDataBinding.inflateInternal and every
 * bind path in ViewDataBinding.bind. Because the class is abstract, any instance returned is a
 * concrete subclass that supplies the binding logic.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.R;

public abstract class LayoutBottomSheetSlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Protected, so only subclasses can construct it; the superclass receives the binding component,
   * root view and count of observed local fields, and each view reference is stored exactly as
   * passed.
   */
  protected LayoutBottomSheetSlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheetLayout, FrameLayout content, AppCompatImageView dragHandle,
      SimpleDraweeView image, CardView imageContainer, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.content = content;
    this.dragHandle = dragHandle;
    this.image = image;
    this.imageContainer = imageContainer;
    this.title = title;
  }

  @NonNull
  public static LayoutBottomSheetSlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomSheetSlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so this class can only bind layout_bottom_sheet_sl; root
    // supplies layout parameters and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<LayoutBottomSheetSlBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_sl, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomSheetSlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomSheetSlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomSheetSlBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_sl, null, false, component);
  }

  public static LayoutBottomSheetSlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomSheetSlBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBottomSheetSlBinding)bind(component, view, R.layout.layout_bottom_sheet_sl);
  }
}
