/*
 * Holds the forms list's RecyclerView and its view model, and gives the static ways to obtain a
 * binding for fragment_xml_forms. Each inflate overload without a component passes the default
 * component to a deprecated twin that does the inflation. bind wraps a view already inflated from
 * that layout. A subclass stores the model in setViewModel, and getViewModel reads it back.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.app.feature.xmlsettings.forms.XmlFormsViewModel;

/**
 * Binding for fragment_xml_forms: the list of forms and groups. The forms view model is the only variable.
 */
public abstract class FragmentXmlFormsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by a subclass's setViewModel, and null until the first call.
   */
  @Bindable
  protected XmlFormsViewModel mViewModel;

  protected FragmentXmlFormsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable XmlFormsViewModel viewModel);

  @Nullable
  public XmlFormsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentXmlFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXmlFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentXmlFormsBinding>inflateInternal(inflater, R.layout.fragment_xml_forms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXmlFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXmlFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentXmlFormsBinding>inflateInternal(inflater, R.layout.fragment_xml_forms, null, false, component);
  }

  public static FragmentXmlFormsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXmlFormsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_xml_forms, and the result is cast to this type.
    return (FragmentXmlFormsBinding)bind(component, view, R.layout.fragment_xml_forms);
  }
}
