/*
 * Holds typed references to the sixteen views of the help-phones layout and the static factories
 * that inflate or bind it. Nothing is bound from data: there is no view-model slot, so anything
 * shown in or wired to these views has to go through the public fields. The views form three
 * groups, for help on the road, support and emergency, each with a layout, an icon, a title, a
 * more image and a phone text, plus a toolbar.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;

public abstract class FragmentHelpPhonesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emergencyLayout;

  @NonNull
  public final ImageView emergencyMoreImage;

  @NonNull
  public final AppCompatTextView emergencyPhone;

  @NonNull
  public final AppCompatTextView emergencyTitle;

  @NonNull
  public final ImageView helpMoreImage;

  @NonNull
  public final ConstraintLayout helpOnTheRoadLayout;

  @NonNull
  public final AppCompatTextView helpPhone;

  @NonNull
  public final AppCompatTextView helpTitle;

  @NonNull
  public final ImageView phoneImage1;

  @NonNull
  public final ImageView phoneImage2;

  @NonNull
  public final ImageView phoneImage3;

  @NonNull
  public final ConstraintLayout supportLayout;

  @NonNull
  public final ImageView supportMoreImage;

  @NonNull
  public final AppCompatTextView supportPhone;

  @NonNull
  public final AppCompatTextView supportTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The base class receives only the component, the root and the observable slot count. The
   * subclass resolves each view and passes it in this fixed order, so this parameter list and the
   * caller's casts must change together.
   */
  protected FragmentHelpPhonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emergencyLayout, ImageView emergencyMoreImage,
      AppCompatTextView emergencyPhone, AppCompatTextView emergencyTitle,
      ImageView helpMoreImage, ConstraintLayout helpOnTheRoadLayout,
      AppCompatTextView helpPhone, AppCompatTextView helpTitle, ImageView phoneImage1,
      ImageView phoneImage2, ImageView phoneImage3, ConstraintLayout supportLayout,
      ImageView supportMoreImage, AppCompatTextView supportPhone, AppCompatTextView supportTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emergencyLayout = emergencyLayout;
    this.emergencyMoreImage = emergencyMoreImage;
    this.emergencyPhone = emergencyPhone;
    this.emergencyTitle = emergencyTitle;
    this.helpMoreImage = helpMoreImage;
    this.helpOnTheRoadLayout = helpOnTheRoadLayout;
    this.helpPhone = helpPhone;
    this.helpTitle = helpTitle;
    this.phoneImage1 = phoneImage1;
    this.phoneImage2 = phoneImage2;
    this.phoneImage3 = phoneImage3;
    this.supportLayout = supportLayout;
    this.supportMoreImage = supportMoreImage;
    this.supportPhone = supportPhone;
    this.supportTitle = supportTitle;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated view is also added
   * to root.
   */
  @NonNull
  public static FragmentHelpPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_help_phones, and the object returned is the concrete binding for
    // that layout.
    return ViewDataBinding.<FragmentHelpPhonesBinding>inflateInternal(inflater, R.layout.fragment_help_phones, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpPhonesBinding>inflateInternal(inflater, R.layout.fragment_help_phones, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentHelpPhonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpPhonesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHelpPhonesBinding)bind(component, view, R.layout.fragment_help_phones);
  }
}
