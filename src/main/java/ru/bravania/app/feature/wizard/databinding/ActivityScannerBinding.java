/*
 * Abstract binding for the activity_scanner layout. It keeps final references to six of the
 * layout's views and holds two bindable variables: a hint text and a WizardFeatureViewModel. Both
 * setters are left to a subclass, which turns the values into view updates. The static inflate
 * overloads build a new view tree from the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a tree that already exists. The shorter overloads fill in DataBindingUtil's
 * default component. A caller gets an instance from one of these factories, then sets the
 * variables.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.WizardFeatureViewModel;

public abstract class ActivityScannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialButton loadImageBtn;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final ImageView qrCodeFrame;

  @NonNull
  public final AppCompatTextView qrCodeHint;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last text a subclass setter stored. getText returns it unchanged, and it is null
   * until something sets it.
   */
  @Bindable
  protected String mText;

  @Bindable
  protected WizardFeatureViewModel mViewModel;

  /**
   * Receives views the subclass has already pulled out of the inflated tree and assigns each one
   * once. The local field count goes to ViewDataBinding as the number of observable values the
   * subclass may register.
   */
  protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, MaterialButton loadImageBtn, PreviewView preview,
      ImageView qrCodeFrame, AppCompatTextView qrCodeHint, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.loadImageBtn = loadImageBtn;
    this.preview = preview;
    this.qrCodeFrame = qrCodeFrame;
    this.qrCodeHint = qrCodeHint;
    this.toolbar = toolbar;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setViewModel(
      @Nullable WizardFeatureViewModel viewModel);

  @Nullable
  public WizardFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: the new tree is added to root only when it is
    // true; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, null, false, component);
  }

  public static ActivityScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding returned for R.layout.activity_scanner is this type, so
    // view should be the root of that layout.
    return (ActivityScannerBinding)bind(component, view, R.layout.activity_scanner);
  }
}
