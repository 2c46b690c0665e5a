/*
 * Holds the RecyclerView of one group's field list and the groups view model, and gives the static
 * ways to obtain a binding for fragment_xml_groups. Inflate overloads without a component hand the
 * default component to deprecated twins that inflate the layout. bind wraps a view already
 * inflated from it. A subclass stores the model in setViewModel, and getViewModel returns it.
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
import ru.bravania.app.feature.xmlsettings.groups.XmlGroupsViewModel;

/**
 * Binding for fragment_xml_groups: the list of one group's fields. The groups view model is the only variable.
 */
public abstract class FragmentXmlGroupsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set only through a subclass's setViewModel; getViewModel returns null before that.
   */
  @Bindable
  protected XmlGroupsViewModel mViewModel;

  protected FragmentXmlGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable XmlGroupsViewModel viewModel);

  @Nullable
  public XmlGroupsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentXmlGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXmlGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentXmlGroupsBinding>inflateInternal(inflater, R.layout.fragment_xml_groups, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXmlGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXmlGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, which leaves the caller to add the root view.
    return ViewDataBinding.<FragmentXmlGroupsBinding>inflateInternal(inflater, R.layout.fragment_xml_groups, null, false, component);
  }

  public static FragmentXmlGroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXmlGroupsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_xml_groups and casts the result to this type.
    return (FragmentXmlGroupsBinding)bind(component, view, R.layout.fragment_xml_groups);
  }
}
