package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import ru.bravania.app.feature.device.R;

/**
 * Content of the fragment_dialog_tag_update_data_extra_info bottom sheet: extra info about updating the tag data and a close button.
 */
public abstract class FragmentDialogTagUpdateDataExtraInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  protected FragmentDialogTagUpdateDataExtraInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  @NonNull
  public static FragmentDialogTagUpdateDataExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogTagUpdateDataExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTagUpdateDataExtraInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_tag_update_data_extra_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogTagUpdateDataExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogTagUpdateDataExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTagUpdateDataExtraInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_tag_update_data_extra_info, null, false, component);
  }

  public static FragmentDialogTagUpdateDataExtraInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogTagUpdateDataExtraInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogTagUpdateDataExtraInfoBinding)bind(component, view, R.layout.fragment_dialog_tag_update_data_extra_info);
  }
}
