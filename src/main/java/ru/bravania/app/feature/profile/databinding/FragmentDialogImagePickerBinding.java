/*
 * Typed handle to the image picker dialog layout. It exposes the four views as final fields and
 * offers static inflate and bind entry points, all of which go to ViewDataBinding with this
 * layout's id. The layout declares no variables, so nothing needs to be set before the views are
 * used.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;

/**
 * Binding for R.layout.fragment_dialog_image_picker: the choice between taking a photo and
 * picking one from the gallery for the avatar.
 */
public abstract class FragmentDialogImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView dialogTitle;

  @NonNull
  public final android.widget.LinearLayout galleryPicker;

  @NonNull
  public final android.widget.LinearLayout photoPicker;

  /**
   * Called by the implementing class with the views found in this layout; the fields are assigned
   * once and never change.
   */
  protected FragmentDialogImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancel,
      android.widget.TextView dialogTitle,
      android.widget.LinearLayout galleryPicker,
      android.widget.LinearLayout photoPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.galleryPicker = galleryPicker;
    this.photoPicker = photoPicker;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated view is added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentDialogImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but passes an explicit component through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogImagePickerBinding>inflateInternal(inflater, R.layout.fragment_dialog_image_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentDialogImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogImagePickerBinding>inflateInternal(inflater, R.layout.fragment_dialog_image_picker, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view must be the root of
   * fragment_dialog_image_picker, because bind looks up the binding for this layout id.
   */
  public static FragmentDialogImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogImagePickerBinding)bind(component, view, R.layout.fragment_dialog_image_picker);
  }
}
