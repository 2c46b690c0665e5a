/*
 * Typed handle for the preference_item_compound layout, holding the modified-mark pane and the
 * summary, title and user texts. The inflate overloads converge on ViewDataBinding.inflateInternal
 * with R.layout.preference_item_compound, and the bind overloads on ViewDataBinding.bind with the
 * same id. That id lets the runtime create the matching concrete subclass. Forms without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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
 * Binding for preference_item_compound: a field opened in an editor, with its title, summary, users and modified mark. The view holder sets every view; there are no variables.
 */
public abstract class PreferenceItemCompoundBinding extends ViewDataBinding {
  @NonNull
  public final View selectedPane;

  @NonNull
  public final AppCompatTextView summary;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView user;

  /**
   * Reached only from a subclass, which passes the views it found in the inflated tree; the four
   * fields then never change.
   */
  protected PreferenceItemCompoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View selectedPane,
      AppCompatTextView summary,
      AppCompatTextView title,
      AppCompatTextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedPane = selectedPane;
    this.summary = summary;
    this.title = title;
    this.user = user;
  }

  @NonNull
  public static PreferenceItemCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters, and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceItemCompoundBinding>inflateInternal(inflater, R.layout.preference_item_compound, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceItemCompoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view lacking parent layout
    // parameters.
    return ViewDataBinding.<PreferenceItemCompoundBinding>inflateInternal(inflater, R.layout.preference_item_compound, null, false, component);
  }

  public static PreferenceItemCompoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceItemCompoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is made, so the view must be the root of a
    // preference_item_compound layout.
    return (PreferenceItemCompoundBinding)bind(component, view, R.layout.preference_item_compound);
  }
}
