/*
 * Exposes the title, description, image and the action and cancel buttons of the layout_hint
 * resource as public final fields, with the same static entry points as the other bindings in this
 * package. The three-argument and one-argument inflate calls and the one-argument bind fill in the
 * default binding component and delegate, so all creation funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_hint.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;

public abstract class LayoutHintBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  protected LayoutHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton action, MaterialButton cancel, AppCompatTextView description,
      AppCompatImageView image, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.cancel = cancel;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static LayoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHintBinding>inflateInternal(inflater, R.layout.layout_hint, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view gets no parent layout parameters and is not
    // attached; the caller must add getRoot() to a container itself.
    return ViewDataBinding.<LayoutHintBinding>inflateInternal(inflater, R.layout.layout_hint, null, false, component);
  }

  public static LayoutHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_hint; the component argument may be null.
    return (LayoutHintBinding)bind(component, view, R.layout.layout_hint);
  }
}
