/*
 * Declares the form screen binding, which holds a single recycler view, and gives factories to
 * inflate this layout or bind an inflated one. With no variables, the caller fills the list
 * through recyclerView directly.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ru.bravania.app.feature.xmlsettings.R;

/**
 * Binding for fragment_xml_form: the list of one form's groups. It has no variables.
 */
public abstract class FragmentXmlFormBinding extends ViewDataBinding {
  /**
   * The caller sets the adapter and layout manager; this binding binds no data to it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentXmlFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The local field count comes from the generated subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentXmlFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXmlFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXmlFormBinding>inflateInternal(inflater, R.layout.fragment_xml_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXmlFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXmlFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller attaches the root.
    return ViewDataBinding.<FragmentXmlFormBinding>inflateInternal(inflater, R.layout.fragment_xml_form, null, false, component);
  }

  public static FragmentXmlFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXmlFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_xml_form view.
    return (FragmentXmlFormBinding)bind(component, view, R.layout.fragment_xml_form);
  }
}
