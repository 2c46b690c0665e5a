/*
 * Holds typed references to the views of the activity_service_message_help layout and the
 * ServiceMessageHelpViewModel that fills them. It is an abstract ViewDataBinding, and
 * ActivityServiceMessageHelpBindingImpl applies the values. Callers get an instance from one of
 * the static inflate or bind methods, which all pass R.layout.activity_service_message_help to the
 * ViewDataBinding helpers. They then supply the model through setViewModel. The view fields are
 * final and set once in the constructor, so they stay valid for the whole life of the binding.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;
import ru.bravania.app.servicemessage.ServiceMessageHelpViewModel;

public abstract class ActivityServiceMessageHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceDescriptionText;

  @NonNull
  public final AppCompatTextView fallbackChannelDescriptionText;

  /**
   * The implementation shows or hides this text together with fallbackChannelLayout, so both
   * always share one visibility.
   */
  @NonNull
  public final AppCompatTextView fallbackChannelDescriptionTextText;

  @NonNull
  public final AppCompatImageView fallbackChannelIcon;

  @NonNull
  public final ConstraintLayout fallbackChannelLayout;

  @NonNull
  public final AppCompatTextView fallbackChannelTitleText;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getViewModel and written only through setViewModel; it may be null, and then the
   * fallback channel views are hidden.
   */
  @Bindable
  protected ServiceMessageHelpViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the implementation
   * passes 1. The views are stored exactly as given, with no checks.
   */
  protected ActivityServiceMessageHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deviceDescriptionText,
      AppCompatTextView fallbackChannelDescriptionText,
      AppCompatTextView fallbackChannelDescriptionTextText,
      AppCompatImageView fallbackChannelIcon, ConstraintLayout fallbackChannelLayout,
      AppCompatTextView fallbackChannelTitleText, AppCompatImageView headerImage,
      AppCompatTextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceDescriptionText = deviceDescriptionText;
    this.fallbackChannelDescriptionText = fallbackChannelDescriptionText;
    this.fallbackChannelDescriptionTextText = fallbackChannelDescriptionTextText;
    this.fallbackChannelIcon = fallbackChannelIcon;
    this.fallbackChannelLayout = fallbackChannelLayout;
    this.fallbackChannelTitleText = fallbackChannelTitleText;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views update on
   * the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable ServiceMessageHelpViewModel viewModel);

  @Nullable
  public ServiceMessageHelpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true, the inflated layout is added
   * to root as well as returned.
   */
  @NonNull
  public static ActivityServiceMessageHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceMessageHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceMessageHelpBinding>inflateInternal(inflater, R.layout.activity_service_message_help, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityServiceMessageHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceMessageHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceMessageHelpBinding>inflateInternal(inflater, R.layout.activity_service_message_help, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * component.
   */
  public static ActivityServiceMessageHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceMessageHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityServiceMessageHelpBinding)bind(component, view, R.layout.activity_service_message_help);
  }
}
