package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.holiday.HolidayModeViewModel;

/**
 * View holder for fragment_embedded_holiday: the holiday card of the main screen. Both the default
 * and the sw600dp layouts bind to this type.
 */
public abstract class FragmentEmbeddedHolidayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView holidayImage;

  @Bindable
  protected HolidayModeViewModel mViewModel;

  protected FragmentEmbeddedHolidayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView holidayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holidayImage = holidayImage;
  }

  public abstract void setViewModel(@Nullable HolidayModeViewModel viewModel);

  @Nullable
  public HolidayModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmbeddedHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentEmbeddedHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentEmbeddedHolidayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_embedded_holiday, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmbeddedHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentEmbeddedHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentEmbeddedHolidayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_embedded_holiday, null, false, component);
  }

  public static FragmentEmbeddedHolidayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentEmbeddedHolidayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEmbeddedHolidayBinding)bind(component, view, R.layout.fragment_embedded_holiday);
  }
}
