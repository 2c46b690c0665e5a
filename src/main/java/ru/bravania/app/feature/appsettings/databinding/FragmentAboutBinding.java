/*
 * Declares the about screen binding. It holds final references to the toolbar, the title rows and
 * their layouts, the version text and a nested LogoLayoutBinding for the included logo, plus two
 * bindable view model slots. The static inflate and bind methods resolve fragment_about and return
 * it as this type. A subclass fills the fields through the constructor and implements both
 * setters.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.about.AboutViewModel;
import ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel;

/**
 * Binding for fragment_about. The logo layout is included as a nested binding; the About and diagnostics view models are its variables.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView companyName;

  @NonNull
  public final AppCompatTextView insuranceTitle;

  /**
   * A binding of its own for the included layout, so the logo views are reached through it rather
   * than directly.
   */
  @NonNull
  public final LogoLayoutBinding logoLayout;

  @NonNull
  public final ConstraintLayout privacyPolicyLayout;

  @NonNull
  public final AppCompatTextView privacyPolicyTitle;

  @NonNull
  public final ConstraintLayout rateUsLayout;

  @NonNull
  public final AppCompatTextView rateUsTitle;

  @NonNull
  public final ConstraintLayout siteLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView version;

  @NonNull
  public final ConstraintLayout webVersionLayout;

  @NonNull
  public final AppCompatTextView webVersionTitle;

  @NonNull
  public final ConstraintLayout yandexMapsTermsLayout;

  @NonNull
  public final AppCompatTextView yandexMapsTermsTitle;

  /**
   * Both slots start null. Each setter writes only its own slot, so one can be set without the
   * other.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  @Bindable
  protected DiagnosticsViewModel mDiagnosticsViewModel;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView companyName,
      AppCompatTextView insuranceTitle,
      LogoLayoutBinding logoLayout,
      ConstraintLayout privacyPolicyLayout,
      AppCompatTextView privacyPolicyTitle,
      ConstraintLayout rateUsLayout,
      AppCompatTextView rateUsTitle,
      ConstraintLayout siteLayout,
      Toolbar toolbar,
      AppCompatTextView version,
      ConstraintLayout webVersionLayout,
      AppCompatTextView webVersionTitle,
      ConstraintLayout yandexMapsTermsLayout,
      AppCompatTextView yandexMapsTermsTitle) {
    // All fourteen view references are assigned once here in parameter order. Swapping two
    // parameters of the same type would still compile but would bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.insuranceTitle = insuranceTitle;
    this.logoLayout = logoLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privacyPolicyTitle = privacyPolicyTitle;
    this.rateUsLayout = rateUsLayout;
    this.rateUsTitle = rateUsTitle;
    this.siteLayout = siteLayout;
    this.toolbar = toolbar;
    this.version = version;
    this.webVersionLayout = webVersionLayout;
    this.webVersionTitle = webVersionTitle;
    this.yandexMapsTermsLayout = yandexMapsTermsLayout;
    this.yandexMapsTermsTitle = yandexMapsTermsTitle;
  }

  /**
   * Implemented by the subclass, which must store the value in mViewModel for getViewModel to
   * return it.
   */
  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Has the same contract for mDiagnosticsViewModel and getDiagnosticsViewModel.
   */
  public abstract void setDiagnosticsViewModel(@Nullable DiagnosticsViewModel diagnosticsViewModel);

  @Nullable
  public DiagnosticsViewModel getDiagnosticsViewModel() {
    return mDiagnosticsViewModel;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false the parent only supplies
    // layout parameters for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  /**
   * Expects the root view of a fragment_about layout.
   */
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this class.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
