/*
 * Holds typed references to every view of the installer access sharing layout that has an id, plus
 * the view model the layout is bound to. Static factories either inflate the layout or attach to a
 * view that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and those hand the layout resource to ViewDataBinding.
 * A concrete subclass decides how setViewModel stores the model and schedules a rebind, while
 * getViewModel only returns the stored field.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.sharing.R;
import ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel;

/**
 * Abstract so that a subclass supplies setViewModel and the rebinding logic. Every view field is
 * final and set once in the constructor, so callers can read any view without a lookup by id.
 */
public abstract class FragmentInstallerAccessSharingBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView accessActive;

  @NonNull
  public final ConstraintLayout accessTime;

  @NonNull
  public final AppCompatTextView accessTimeTitle;

  @NonNull
  public final AppCompatTextView accessTimeValue;

  @NonNull
  public final RecyclerView activeList;

  @NonNull
  public final MaterialButton allowAccess;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final RecyclerView installerList;

  @NonNull
  public final TextView installerListUndefined;

  @NonNull
  public final AppCompatTextView installerTitle;

  @NonNull
  public final FrameLayout installersLayout;

  @NonNull
  public final AppCompatTextView instruction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextInputLayout searchRequest;

  @NonNull
  public final TextInputEditText searchRequestEdit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass can write it in setViewModel and read it while rebinding. It stays
   * null until setViewModel is called, and getViewModel returns null until then.
   */
  @Bindable
  protected InstallerAccessSharingViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable field slots the subclass
   * will register. The view arguments are stored in the order given, so the subclass must pass
   * them in exactly this order.
   */
  protected FragmentInstallerAccessSharingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accessActive, ConstraintLayout accessTime,
      AppCompatTextView accessTimeTitle, AppCompatTextView accessTimeValue,
      RecyclerView activeList, MaterialButton allowAccess, FrameLayout buttonContainer,
      RecyclerView installerList, TextView installerListUndefined,
      AppCompatTextView installerTitle, FrameLayout installersLayout,
      AppCompatTextView instruction, ProgressBar progressBar, NestedScrollView scroll,
      TextInputLayout searchRequest, TextInputEditText searchRequestEdit, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessActive = accessActive;
    this.accessTime = accessTime;
    this.accessTimeTitle = accessTimeTitle;
    this.accessTimeValue = accessTimeValue;
    this.activeList = activeList;
    this.allowAccess = allowAccess;
    this.buttonContainer = buttonContainer;
    this.installerList = installerList;
    this.installerListUndefined = installerListUndefined;
    this.installerTitle = installerTitle;
    this.installersLayout = installersLayout;
    this.instruction = instruction;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.searchRequest = searchRequest;
    this.searchRequestEdit = searchRequestEdit;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and request a rebind, and passing null clears it.
   */
  public abstract void setViewModel(@Nullable InstallerAccessSharingViewModel viewModel);

  @Nullable
  public InstallerAccessSharingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot has its usual LayoutInflater meaning. With a null root the view is inflated
   * without parent layout parameters.
   */
  @NonNull
  public static FragmentInstallerAccessSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstallerAccessSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and creates the binding for it. The
    // result is typed to this class, and the component is whatever the caller passed, which may be
    // null.
    return ViewDataBinding.<FragmentInstallerAccessSharingBinding>inflateInternal(inflater, R.layout.fragment_installer_access_sharing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstallerAccessSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstallerAccessSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated root is returned
    // unattached.
    return ViewDataBinding.<FragmentInstallerAccessSharingBinding>inflateInternal(inflater, R.layout.fragment_installer_access_sharing, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, which must be the root of this same layout.
   */
  public static FragmentInstallerAccessSharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstallerAccessSharingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view came from fragment_installer_access_sharing, because the
    // inherited bind builds the binding registered for that layout id.
    return (FragmentInstallerAccessSharingBinding)bind(component, view, R.layout.fragment_installer_access_sharing);
  }
}
