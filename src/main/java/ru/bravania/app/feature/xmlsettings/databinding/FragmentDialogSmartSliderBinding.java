/*
 * Declares the views and the view model variable of the smart slider dialog layout, with factories
 * to inflate or bind it. A generated subclass implements setViewModel and supplies the views
 * through the constructor. The layout pairs a seek bar and its progress text with a text input, so
 * a value can be picked or typed.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.app.feature.xmlsettings.smartslider.SmartSliderViewModel;

/**
 * Binding for fragment_dialog_smart_slider: title, tooltip, the slider with its value text, the typed value, cancel and accept. The smart slider view model is the only variable.
 */
public abstract class FragmentDialogSmartSliderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accept;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final TextInputEditText edit;

  @NonNull
  public final TextInputLayout editInput;

  /**
   * The slider and its value label; nothing here links the two.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView summary;

  /**
   * Scroll container around the tooltip text.
   */
  @NonNull
  public final ScrollView summaryLayout;

  /**
   * Text view beside the slider.
   */
  @NonNull
  public final AppCompatTextView textProgress;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Set by the subclass's setViewModel; getViewModel returns null before that.
   */
  @Bindable
  protected SmartSliderViewModel mViewModel;

  protected FragmentDialogSmartSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accept,
      AppCompatTextView cancel,
      TextInputEditText edit,
      TextInputLayout editInput,
      AppCompatSeekBar seekBar,
      AppCompatTextView summary,
      ScrollView summaryLayout,
      AppCompatTextView textProgress,
      AppCompatTextView title) {
    // Every view field is final and assigned here only, in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.cancel = cancel;
    this.edit = edit;
    this.editInput = editInput;
    this.seekBar = seekBar;
    this.summary = summary;
    this.summaryLayout = summaryLayout;
    this.textProgress = textProgress;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SmartSliderViewModel viewModel);

  @Nullable
  public SmartSliderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogSmartSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSmartSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null only when attachToRoot is false; otherwise the new view is added to it.
    return ViewDataBinding.<FragmentDialogSmartSliderBinding>inflateInternal(inflater, R.layout.fragment_dialog_smart_slider, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSmartSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSmartSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<FragmentDialogSmartSliderBinding>inflateInternal(inflater, R.layout.fragment_dialog_smart_slider, null, false, component);
  }

  public static FragmentDialogSmartSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSmartSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_dialog_smart_slider.
    return (FragmentDialogSmartSliderBinding)bind(component, view, R.layout.fragment_dialog_smart_slider);
  }
}
