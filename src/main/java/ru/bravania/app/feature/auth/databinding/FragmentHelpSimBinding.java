/*
 * Exposes the views of the fragment_help_sim layout as final, typed fields and keeps a bindable
 * HelpSimViewModel slot, leaving setViewModel and the actual wiring to a concrete subclass. The
 * static inflate methods build a fresh view tree through ViewDataBinding.inflateInternal, while
 * bind wraps a tree that is already inflated. Both paths end in the subclass, which fills every
 * field exactly once through the protected constructor. The views repeat in groups of a
 * ConstraintLayout container with a title and a number text view, most groups also with a flag
 * ImageView. Alongside the groups sit a toolbar, a register button and a few standalone views.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.register.HelpSimViewModel;

/**
 * Being abstract, this type is never created with new; callers get an instance from inflate or
 * bind, and that object is a subclass that implements setViewModel.
 */
public abstract class FragmentHelpSimBinding extends ViewDataBinding {
  /**
   * First field of a container, flag, number and title group; the other prefixed fields follow the
   * same pattern, and their non-null annotation means the constructor's caller must supply a view
   * for each.
   */
  @NonNull
  public final ImageView azFlag;

  @NonNull
  public final AppCompatTextView azNumber;

  @NonNull
  public final ConstraintLayout azSupportLayout;

  @NonNull
  public final AppCompatTextView azTitle;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView byFlag;

  @NonNull
  public final AppCompatTextView byNumber;

  @NonNull
  public final ConstraintLayout bySupportLayout;

  @NonNull
  public final AppCompatTextView byTitle;

  @NonNull
  public final ImageView esFlag;

  @NonNull
  public final AppCompatTextView esNumber;

  @NonNull
  public final ConstraintLayout esSupportLayout;

  @NonNull
  public final AppCompatTextView esTitle;

  @NonNull
  public final ImageView estFlag;

  @NonNull
  public final AppCompatTextView estNumber;

  @NonNull
  public final ConstraintLayout estSupportLayout;

  @NonNull
  public final AppCompatTextView estTitle;

  @NonNull
  public final ImageView gerFlag;

  @NonNull
  public final AppCompatTextView gerNumber;

  @NonNull
  public final ConstraintLayout gerSupportLayout;

  @NonNull
  public final AppCompatTextView gerTitle;

  @NonNull
  public final ImageView grFlag;

  @NonNull
  public final AppCompatTextView grNumber;

  @NonNull
  public final ConstraintLayout grSupportLayout;

  @NonNull
  public final AppCompatTextView grTitle;

  @NonNull
  public final ImageView itFlag;

  @NonNull
  public final AppCompatTextView itNumber;

  @NonNull
  public final ConstraintLayout itSupportLayout;

  @NonNull
  public final AppCompatTextView itTitle;

  @NonNull
  public final ImageView kgFlag;

  @NonNull
  public final AppCompatTextView kgNumber;

  @NonNull
  public final ConstraintLayout kgSupportLayout;

  @NonNull
  public final AppCompatTextView kgTitle;

  @NonNull
  public final ImageView kzFlag;

  @NonNull
  public final AppCompatTextView kzNumber;

  @NonNull
  public final ConstraintLayout kzSupportLayout;

  @NonNull
  public final AppCompatTextView kzTitle;

  /**
   * Unlike most groups, the moscow group has a container, a title and a number but no flag field
   * named after it.
   */
  @NonNull
  public final AppCompatTextView moscowNumber;

  @NonNull
  public final ConstraintLayout moscowSupportLayout;

  @NonNull
  public final AppCompatTextView moscowTitle;

  @NonNull
  public final ImageView plFlag;

  @NonNull
  public final AppCompatTextView plNumber;

  @NonNull
  public final ConstraintLayout plSupportLayout;

  @NonNull
  public final AppCompatTextView plTitle;

  @NonNull
  public final AppCompatTextView regSimTitle;

  /**
   * The only button field; the subclass attaches the click handler that drives this screen's
   * single action to it.
   */
  @NonNull
  public final MaterialButton register;

  @NonNull
  public final ImageView roFlag;

  @NonNull
  public final AppCompatTextView roNumber;

  @NonNull
  public final ConstraintLayout roSupportLayout;

  @NonNull
  public final AppCompatTextView roTitle;

  /**
   * Two separate flag ImageViews carry the rus prefix, rusFlag and rusFlagView, so changing one
   * leaves the other untouched.
   */
  @NonNull
  public final ImageView rusFlag;

  @NonNull
  public final ImageView rusFlagView;

  @NonNull
  public final AppCompatTextView rusNumber;

  @NonNull
  public final ConstraintLayout rusSupportLayout;

  @NonNull
  public final AppCompatTextView rusTitle;

  @NonNull
  public final AppCompatTextView simSupportTitle;

  @NonNull
  public final ImageView simView;

  @NonNull
  public final ConstraintLayout supportInfoLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ukrFlag;

  @NonNull
  public final AppCompatTextView ukrNumber;

  @NonNull
  public final ConstraintLayout ukrSupportLayout;

  @NonNull
  public final AppCompatTextView ukrTitle;

  @NonNull
  public final ImageView uzFlag;

  @NonNull
  public final AppCompatTextView uzNumber;

  @NonNull
  public final ConstraintLayout uzSupportLayout;

  @NonNull
  public final AppCompatTextView uzTitle;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; the Bindable annotation
   * lets the data binding library notify observers when this property changes.
   */
  @Bindable
  protected HelpSimViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name, not layout order, and are matched purely by
   * position, so passing two views of the same type in swapped order silently assigns them to the
   * wrong fields. _localFieldCount tells ViewDataBinding how many observable objects the subclass
   * will track.
   */
  protected FragmentHelpSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView azFlag, AppCompatTextView azNumber, ConstraintLayout azSupportLayout,
      AppCompatTextView azTitle, ConstraintLayout bottomLayout, ImageView byFlag,
      AppCompatTextView byNumber, ConstraintLayout bySupportLayout, AppCompatTextView byTitle,
      ImageView esFlag, AppCompatTextView esNumber, ConstraintLayout esSupportLayout,
      AppCompatTextView esTitle, ImageView estFlag, AppCompatTextView estNumber,
      ConstraintLayout estSupportLayout, AppCompatTextView estTitle, ImageView gerFlag,
      AppCompatTextView gerNumber, ConstraintLayout gerSupportLayout, AppCompatTextView gerTitle,
      ImageView grFlag, AppCompatTextView grNumber, ConstraintLayout grSupportLayout,
      AppCompatTextView grTitle, ImageView itFlag, AppCompatTextView itNumber,
      ConstraintLayout itSupportLayout, AppCompatTextView itTitle, ImageView kgFlag,
      AppCompatTextView kgNumber, ConstraintLayout kgSupportLayout, AppCompatTextView kgTitle,
      ImageView kzFlag, AppCompatTextView kzNumber, ConstraintLayout kzSupportLayout,
      AppCompatTextView kzTitle, AppCompatTextView moscowNumber,
      ConstraintLayout moscowSupportLayout, AppCompatTextView moscowTitle, ImageView plFlag,
      AppCompatTextView plNumber, ConstraintLayout plSupportLayout, AppCompatTextView plTitle,
      AppCompatTextView regSimTitle, MaterialButton register, ImageView roFlag,
      AppCompatTextView roNumber, ConstraintLayout roSupportLayout, AppCompatTextView roTitle,
      ImageView rusFlag, ImageView rusFlagView, AppCompatTextView rusNumber,
      ConstraintLayout rusSupportLayout, AppCompatTextView rusTitle,
      AppCompatTextView simSupportTitle, ImageView simView, ConstraintLayout supportInfoLayout,
      Toolbar toolbar, ImageView ukrFlag, AppCompatTextView ukrNumber,
      ConstraintLayout ukrSupportLayout, AppCompatTextView ukrTitle, ImageView uzFlag,
      AppCompatTextView uzNumber, ConstraintLayout uzSupportLayout, AppCompatTextView uzTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.azFlag = azFlag;
    this.azNumber = azNumber;
    this.azSupportLayout = azSupportLayout;
    this.azTitle = azTitle;
    this.bottomLayout = bottomLayout;
    this.byFlag = byFlag;
    this.byNumber = byNumber;
    this.bySupportLayout = bySupportLayout;
    this.byTitle = byTitle;
    this.esFlag = esFlag;
    this.esNumber = esNumber;
    this.esSupportLayout = esSupportLayout;
    this.esTitle = esTitle;
    this.estFlag = estFlag;
    this.estNumber = estNumber;
    this.estSupportLayout = estSupportLayout;
    this.estTitle = estTitle;
    this.gerFlag = gerFlag;
    this.gerNumber = gerNumber;
    this.gerSupportLayout = gerSupportLayout;
    this.gerTitle = gerTitle;
    this.grFlag = grFlag;
    this.grNumber = grNumber;
    this.grSupportLayout = grSupportLayout;
    this.grTitle = grTitle;
    this.itFlag = itFlag;
    this.itNumber = itNumber;
    this.itSupportLayout = itSupportLayout;
    this.itTitle = itTitle;
    this.kgFlag = kgFlag;
    this.kgNumber = kgNumber;
    this.kgSupportLayout = kgSupportLayout;
    this.kgTitle = kgTitle;
    this.kzFlag = kzFlag;
    this.kzNumber = kzNumber;
    this.kzSupportLayout = kzSupportLayout;
    this.kzTitle = kzTitle;
    this.moscowNumber = moscowNumber;
    this.moscowSupportLayout = moscowSupportLayout;
    this.moscowTitle = moscowTitle;
    this.plFlag = plFlag;
    this.plNumber = plNumber;
    this.plSupportLayout = plSupportLayout;
    this.plTitle = plTitle;
    this.regSimTitle = regSimTitle;
    this.register = register;
    this.roFlag = roFlag;
    this.roNumber = roNumber;
    this.roSupportLayout = roSupportLayout;
    this.roTitle = roTitle;
    this.rusFlag = rusFlag;
    this.rusFlagView = rusFlagView;
    this.rusNumber = rusNumber;
    this.rusSupportLayout = rusSupportLayout;
    this.rusTitle = rusTitle;
    this.simSupportTitle = simSupportTitle;
    this.simView = simView;
    this.supportInfoLayout = supportInfoLayout;
    this.toolbar = toolbar;
    this.ukrFlag = ukrFlag;
    this.ukrNumber = ukrNumber;
    this.ukrSupportLayout = ukrSupportLayout;
    this.ukrTitle = ukrTitle;
    this.uzFlag = uzFlag;
    this.uzNumber = uzNumber;
    this.uzSupportLayout = uzSupportLayout;
    this.uzTitle = uzTitle;
  }

  /**
   * Abstract so that the concrete class decides what a new model marks as dirty and when it
   * rebinds; a null argument is accepted and clears the stored model.
   */
  public abstract void setViewModel(@Nullable HelpSimViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before any model has been set.
   */
  @Nullable
  public HelpSimViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new tree is added to root, and
   * with false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentHelpSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the overload above: it inflates fragment_help_sim with the given component
   * and returns the binding instance that inflateInternal creates for that tree.
   */
  @NonNull
  @Deprecated
  public static FragmentHelpSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpSimBinding>inflateInternal(inflater, R.layout.fragment_help_sim, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root receives no layout parameters from a container
   * until it is attached somewhere.
   */
  @NonNull
  public static FragmentHelpSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached tree.
    return ViewDataBinding.<FragmentHelpSimBinding>inflateInternal(inflater, R.layout.fragment_help_sim, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_help_sim instead of inflating a new one, using the
   * default component.
   */
  public static FragmentHelpSimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpSimBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result, which assumes
    // the view was inflated from fragment_help_sim.
    return (FragmentHelpSimBinding)bind(component, view, R.layout.fragment_help_sim);
  }
}
