/*
 * Typed access to the item_popup layout: it keeps the popup's image view and text view as public
 * final fields set once by the protected constructor. The inflate and bind overloads build or wrap
 * the R.layout.item_popup tree through ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package ru.bravania.app.feature.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.news.R;

public abstract class ItemPopupBinding extends ViewDataBinding {
  /**
   * Image view of the popup row, taken from slot 1 of the mapped array by ItemPopupBindingImpl.
   */
  @NonNull
  public final ImageView ivPopup;

  /**
   * Text view of the popup row, taken from slot 2.
   */
  @NonNull
  public final TextView tvPopup;

  @NonNull
  public static ItemPopupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot true the tree is added to root; with false root only supplies layout
    // params.
    return ViewDataBinding.<ItemPopupBinding>inflateInternal(inflater, R.layout.item_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<ItemPopupBinding>inflateInternal(inflater, R.layout.item_popup, null, false, component);
  }

  public static ItemPopupBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopupBinding bind(@NonNull final View view, @Nullable final Object component) {
    return (ItemPopupBinding)bind(component, view, R.layout.item_popup);
  }

  /**
   * The base constructor runs first, then both views are stored exactly as passed in.
   */
  protected ItemPopupBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView ivPopup, final TextView tvPopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPopup = ivPopup;
    this.tvPopup = tvPopup;
  }
}
