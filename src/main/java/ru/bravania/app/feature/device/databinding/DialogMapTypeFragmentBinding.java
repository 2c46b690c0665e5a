/*
 * Holds typed references to the views of the dialog_map_type_fragment layout (mapTitle, cancel,
 * and two option rows, googleLayout and yandexLayout, each with a RadioButton and a title) plus a
 * MapSettingsViewModel slot. Callers get an instance only through the static inflate or bind
 * factories. These resolve the layout resource and leave construction to the data-binding base
 * class, which picks the concrete subclass that implements setViewModel. Every view field is final
 * and is assigned once in the constructor.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.MapSettingsViewModel;

public abstract class DialogMapTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RadioButton googleBtn;

  @NonNull
  public final LinearLayout googleLayout;

  @NonNull
  public final AppCompatTextView googleTitle;

  @NonNull
  public final AppCompatTextView mapTitle;

  @NonNull
  public final RadioButton yandexBtn;

  @NonNull
  public final LinearLayout yandexLayout;

  @NonNull
  public final AppCompatTextView yandexTitle;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns whatever was stored last,
   * and null before any call.
   */
  @Bindable
  protected MapSettingsViewModel mViewModel;

  /**
   * The subclass passes the views already cast to their widget types, and passes 0 for the local
   * field count because this layout observes no fields.
   */
  protected DialogMapTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, RadioButton googleBtn, LinearLayout googleLayout,
      AppCompatTextView googleTitle, AppCompatTextView mapTitle, RadioButton yandexBtn,
      LinearLayout yandexLayout, AppCompatTextView yandexTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.googleBtn = googleBtn;
    this.googleLayout = googleLayout;
    this.googleTitle = googleTitle;
    this.mapTitle = mapTitle;
    this.yandexBtn = yandexBtn;
    this.yandexLayout = yandexLayout;
    this.yandexTitle = yandexTitle;
  }

  public abstract void setViewModel(@Nullable MapSettingsViewModel viewModel);

  @Nullable
  public MapSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot false, root only supplies
   * layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static DialogMapTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.dialog_map_type_fragment and selects the binding class
   * registered for that layout id, returning it typed as this class.
   */
  @NonNull
  @Deprecated
  public static DialogMapTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMapTypeFragmentBinding>inflateInternal(inflater, R.layout.dialog_map_type_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static DialogMapTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMapTypeFragmentBinding>inflateInternal(inflater, R.layout.dialog_map_type_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view is expected to be the root of
   * dialog_map_type_fragment, since the lookup is keyed by that layout id.
   */
  public static DialogMapTypeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMapTypeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits only because the base bind resolves the binding through this layout id.
    return (DialogMapTypeFragmentBinding)bind(component, view, R.layout.dialog_map_type_fragment);
  }
}
