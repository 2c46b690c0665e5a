/*
 * Declares the data-binding type for the activity_xml_settings layout. It holds the container, the
 * offline notice, the toolbar and its title, plus the bindable XmlSettingsFeatureViewModel, while
 * a subclass implements setViewModel and the binding logic. Every static inflate and bind method
 * resolves the layout through ViewDataBinding.inflateInternal or bind. When no component is given,
 * they use DataBindingUtil's default component.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.app.feature.xmlsettings.XmlSettingsFeatureViewModel;

public abstract class ActivityXmlSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView deviceOffline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Returned by getViewModel and written by the subclass's setViewModel; it stays null until a
   * view model has been set.
   */
  @Bindable
  protected XmlSettingsFeatureViewModel mViewModel;

  protected ActivityXmlSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatTextView deviceOffline, Toolbar toolbar,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.deviceOffline = deviceOffline;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * An implementation has to store the view model and request a rebind so that the views pick up
   * its values.
   */
  public abstract void setViewModel(@Nullable XmlSettingsFeatureViewModel viewModel);

  @Nullable
  public XmlSettingsFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityXmlSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; when attachToRoot is
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXmlSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXmlSettingsBinding>inflateInternal(inflater, R.layout.activity_xml_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXmlSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXmlSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, and the caller
    // must attach it.
    return ViewDataBinding.<ActivityXmlSettingsBinding>inflateInternal(inflater, R.layout.activity_xml_settings, null, false, component);
  }

  @NonNull
  public static ActivityXmlSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXmlSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id selects which binding class is created, and
    // the cast narrows the result to this type.
    return (ActivityXmlSettingsBinding)bind(component, view, R.layout.activity_xml_settings);
  }
}
