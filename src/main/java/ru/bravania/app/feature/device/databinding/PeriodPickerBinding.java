/*
 * Abstract binding for the period picker layout: a LinearLayout trackPickerTime holding four text
 * selectors, plus a RankHistoryViewModel variable. The constructor only stores the views it
 * receives. The subclass supplies those views and implements setViewModel, which stores mViewModel
 * and requests a rebind; getViewModel just reads that field. Static inflate and bind overloads
 * fill in DataBindingUtil.getDefaultComponent() when no component is given, and pass
 * R.layout.period_picker to ViewDataBinding.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.rank.history.RankHistoryViewModel;

public abstract class PeriodPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView selectorView1;

  @NonNull
  public final AppCompatTextView selectorView2;

  @NonNull
  public final AppCompatTextView selectorView3;

  @NonNull
  public final AppCompatTextView selectorView4;

  @NonNull
  public final LinearLayout trackPickerTime;

  @Bindable
  protected RankHistoryViewModel mViewModel;

  protected PeriodPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView selectorView1, AppCompatTextView selectorView2,
      AppCompatTextView selectorView3, AppCompatTextView selectorView4,
      LinearLayout trackPickerTime) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectorView1 = selectorView1;
    this.selectorView2 = selectorView2;
    this.selectorView3 = selectorView3;
    this.selectorView4 = selectorView4;
    this.trackPickerTime = trackPickerTime;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable RankHistoryViewModel viewModel);

  @Nullable
  public RankHistoryViewModel getViewModel() {
    // May return null before setViewModel is called or after null is passed to it.
    return mViewModel;
  }

  @NonNull
  public static PeriodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, because attaching needs a parent.
    return ViewDataBinding.<PeriodPickerBinding>inflateInternal(inflater, R.layout.period_picker, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller is responsible for adding the returned root to a container.
    return ViewDataBinding.<PeriodPickerBinding>inflateInternal(inflater, R.layout.period_picker, null, false, component);
  }

  public static PeriodPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from period_picker; the layout id tells the library
    // which binding to create.
    return (PeriodPickerBinding)bind(component, view, R.layout.period_picker);
  }
}
