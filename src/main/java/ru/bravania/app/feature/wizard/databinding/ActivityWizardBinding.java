/*
 * Abstract binding for the activity_wizard layout. It exposes the close button, toolbar, back and
 * forward buttons, the divider between them and the root ConstraintLayout as final fields. It also
 * holds one bindable WizardFeatureViewModel whose setter a subclass supplies. The inflate
 * overloads build a new tree from the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing one. Overloads without a component pass DataBindingUtil's default.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.WizardFeatureViewModel;

public abstract class ActivityWizardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView wizBackBtn;

  @NonNull
  public final View wizDivider;

  @NonNull
  public final AppCompatTextView wizFwdBtn;

  /**
   * getViewModel returns this exactly as the subclass setter last stored it; it is null before any
   * set.
   */
  @Bindable
  protected WizardFeatureViewModel mViewModel;

  /**
   * Views arrive already found by the subclass. The field count tells ViewDataBinding how many
   * observable values the subclass will register.
   */
  protected ActivityWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, ConstraintLayout constraintLayout, Toolbar toolbar,
      AppCompatTextView wizBackBtn, View wizDivider, AppCompatTextView wizFwdBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
    this.wizBackBtn = wizBackBtn;
    this.wizDivider = wizDivider;
    this.wizFwdBtn = wizFwdBtn;
  }

  public abstract void setViewModel(@Nullable WizardFeatureViewModel viewModel);

  @Nullable
  public WizardFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWizardBinding>inflateInternal(inflater, R.layout.activity_wizard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityWizardBinding>inflateInternal(inflater, R.layout.activity_wizard, null, false, component);
  }

  public static ActivityWizardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityWizardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding returned for R.layout.activity_wizard is this type, so
    // view should be the root of that layout.
    return (ActivityWizardBinding)bind(component, view, R.layout.activity_wizard);
  }
}
