/*
 * Holds the title text view of the section title row and gives the static ways to obtain a binding
 * for preference_category. The overloads without a component pass the default component to
 * deprecated twins that inflate the layout, and bind wraps an already inflated view. The title is
 * reached only through the public field.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.xmlsettings.R;

/**
 * Binding for preference_category: the title of a section of forms. It has no variables.
 */
public abstract class PreferenceCategoryBinding extends ViewDataBinding {
  /**
   * Filled once in the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final AppCompatTextView title;

  protected PreferenceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<PreferenceCategoryBinding>inflateInternal(inflater, R.layout.preference_category, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the returned root.
    return ViewDataBinding.<PreferenceCategoryBinding>inflateInternal(inflater, R.layout.preference_category, null, false, component);
  }

  public static PreferenceCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from preference_category, and the result is cast to this type.
    return (PreferenceCategoryBinding)bind(component, view, R.layout.preference_category);
  }
}
