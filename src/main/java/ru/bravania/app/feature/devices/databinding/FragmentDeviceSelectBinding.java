/*
 * Binding for the fragment_device_select layout. It holds ten non-null views taken from that
 * layout and one bindable DevicesViewModel variable. The inflate and bind overloads mirror each
 * other: the ones without a component use DataBindingUtil.getDefaultComponent(), and every path
 * passes fragment_device_select to ViewDataBinding. mViewModel is written only through
 * setViewModel, which a subclass implements, so getViewModel returns null until that call.
 */
package ru.bravania.app.feature.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.devices.DevicesViewModel;
import ru.bravania.app.feature.devices.R;

public abstract class FragmentDeviceSelectBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addNewDevice;

  @NonNull
  public final FrameLayout coordinator;

  @NonNull
  public final LinearLayout loadingFailedLayout;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView retry;

  @NonNull
  public final TextInputEditText searchEdit;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected DevicesViewModel mViewModel;

  /**
   * The ten view arguments are assigned to the public final fields by position, so the subclass
   * must pass each view in its matching parameter slot.
   */
  protected FragmentDeviceSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addNewDevice, FrameLayout coordinator,
      LinearLayout loadingFailedLayout, MotionLayout motionLayout, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, AppCompatTextView retry, TextInputEditText searchEdit,
      TextInputLayout searchLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewDevice = addNewDevice;
    this.coordinator = coordinator;
    this.loadingFailedLayout = loadingFailedLayout;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.retry = retry;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Nullable
  public DevicesViewModel getViewModel() {
    // Returns null before setViewModel is first called and after a call with null.
    return mViewModel;
  }

  /**
   * Abstract, so the subclass decides how a new view model is stored and applied; getViewModel
   * reads only mViewModel.
   */
  public abstract void setViewModel(@Nullable DevicesViewModel viewModel);

  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attachToRoot through unchanged; with attachToRoot true, the
    // view is added to root during inflation.
    return ViewDataBinding.<FragmentDeviceSelectBinding>inflateInternal(inflater, R.layout.fragment_device_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent and attachToRoot false, so the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<FragmentDeviceSelectBinding>inflateInternal(inflater, R.layout.fragment_device_select, null, false, component);
  }

  public static FragmentDeviceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which is bound against fragment_device_select.
    return (FragmentDeviceSelectBinding)bind(component, view, R.layout.fragment_device_select);
  }
}
