/*
 * Binds the app sounds screen. The class keeps final references to the views of
 * fragment_app_sounds: one CmdSoundLayout for each command row, the switches and the reset button.
 * It also keeps a single bindable AppSoundViewModel variable. Views are fixed at construction, and
 * the view model is written through an abstract setter that a subclass implements. Instances come
 * from the static inflate and bind factories, which all pass the same layout resource to
 * ViewDataBinding.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.sound.AppSoundViewModel;
import ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout;

public abstract class FragmentAppSoundsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appSounds;

  @NonNull
  public final AppCompatTextView appSoundsDescr;

  @NonNull
  public final ConstraintLayout appSoundsLayout;

  @NonNull
  public final SwitchCompat appSoundsSwitch;

  @NonNull
  public final TextView appSoundsTitle;

  @NonNull
  public final AppCompatTextView backgroundSounds;

  @NonNull
  public final AppCompatTextView backgroundSoundsDescr;

  @NonNull
  public final View backgroundSoundsDivider;

  @NonNull
  public final ConstraintLayout backgroundSoundsLayout;

  @NonNull
  public final SwitchCompat backgroundSoundsSwitch;

  /**
   * CmdSoundLayout is a custom view type with one field per command row, fixed at construction
   * like the other views.
   */
  @NonNull
  public final CmdSoundLayout cmdArmItem;

  @NonNull
  public final CmdSoundLayout cmdDisarmItem;

  @NonNull
  public final CmdSoundLayout cmdEngineStartItem;

  @NonNull
  public final CmdSoundLayout cmdEngineStopItem;

  @NonNull
  public final CmdSoundLayout cmdFailedItem;

  @NonNull
  public final CmdSoundLayout cmdHornItem;

  @NonNull
  public final ConstraintLayout cmdLayout;

  @NonNull
  public final CmdSoundLayout cmdPanicItem;

  @NonNull
  public final CmdSoundLayout cmdStartItem;

  @NonNull
  public final CmdSoundLayout cmdTrunkItem;

  @NonNull
  public final AppCompatTextView cmdVibro;

  @NonNull
  public final ConstraintLayout cmdVibroLayout;

  @NonNull
  public final SwitchCompat cmdVibroSwitch;

  @NonNull
  public final CmdSoundLayout cmdWebastoItem;

  @NonNull
  public final MaterialButton resetSoundSettings;

  @NonNull
  public final View view4;

  /**
   * The only bindable variable: null by Java default until assigned, and getViewModel returns it
   * as held.
   */
  @Bindable
  protected AppSoundViewModel mViewModel;

  /**
   * Parameters are positional and follow the field order. Ten share the CmdSoundLayout type, so
   * passing two rows in swapped order would compile yet bind each field to the other row's view.
   */
  protected FragmentAppSoundsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appSounds, AppCompatTextView appSoundsDescr,
      ConstraintLayout appSoundsLayout, SwitchCompat appSoundsSwitch, TextView appSoundsTitle,
      AppCompatTextView backgroundSounds, AppCompatTextView backgroundSoundsDescr,
      View backgroundSoundsDivider, ConstraintLayout backgroundSoundsLayout,
      SwitchCompat backgroundSoundsSwitch, CmdSoundLayout cmdArmItem, CmdSoundLayout cmdDisarmItem,
      CmdSoundLayout cmdEngineStartItem, CmdSoundLayout cmdEngineStopItem,
      CmdSoundLayout cmdFailedItem, CmdSoundLayout cmdHornItem, ConstraintLayout cmdLayout,
      CmdSoundLayout cmdPanicItem, CmdSoundLayout cmdStartItem, CmdSoundLayout cmdTrunkItem,
      AppCompatTextView cmdVibro, ConstraintLayout cmdVibroLayout, SwitchCompat cmdVibroSwitch,
      CmdSoundLayout cmdWebastoItem, MaterialButton resetSoundSettings, View view4) {
    // The base constructor runs first, with component, root and local field count passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.appSounds = appSounds;
    this.appSoundsDescr = appSoundsDescr;
    this.appSoundsLayout = appSoundsLayout;
    this.appSoundsSwitch = appSoundsSwitch;
    this.appSoundsTitle = appSoundsTitle;
    this.backgroundSounds = backgroundSounds;
    this.backgroundSoundsDescr = backgroundSoundsDescr;
    this.backgroundSoundsDivider = backgroundSoundsDivider;
    this.backgroundSoundsLayout = backgroundSoundsLayout;
    this.backgroundSoundsSwitch = backgroundSoundsSwitch;
    this.cmdArmItem = cmdArmItem;
    this.cmdDisarmItem = cmdDisarmItem;
    this.cmdEngineStartItem = cmdEngineStartItem;
    this.cmdEngineStopItem = cmdEngineStopItem;
    this.cmdFailedItem = cmdFailedItem;
    this.cmdHornItem = cmdHornItem;
    this.cmdLayout = cmdLayout;
    this.cmdPanicItem = cmdPanicItem;
    this.cmdStartItem = cmdStartItem;
    this.cmdTrunkItem = cmdTrunkItem;
    this.cmdVibro = cmdVibro;
    this.cmdVibroLayout = cmdVibroLayout;
    this.cmdVibroSwitch = cmdVibroSwitch;
    this.cmdWebastoItem = cmdWebastoItem;
    this.resetSoundSettings = resetSoundSettings;
    this.view4 = view4;
  }

  /**
   * Abstract: storing the value and refreshing bound views are left to the implementing subclass;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable AppSoundViewModel viewModel);

  @Nullable
  public AppSoundViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default component and forwards to the four-argument form, keeping root and
   * attachToRoot as given.
   */
  @NonNull
  public static FragmentAppSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One of three places that name R.layout.fragment_app_sounds, along with the two-argument
    // inflate and bind; all three must change together.
    return ViewDataBinding.<FragmentAppSoundsBinding>inflateInternal(inflater, R.layout.fragment_app_sounds, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the two-argument overload passes null for root and false for attachToRoot,
   * so no parent's layout parameters apply.
   */
  @NonNull
  public static FragmentAppSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppSoundsBinding>inflateInternal(inflater, R.layout.fragment_app_sounds, null, false, component);
  }

  /**
   * Binds a view tree that already exists and is expected to be the root of fragment_app_sounds,
   * using the default component.
   */
  @NonNull
  public static FragmentAppSoundsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSoundsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (FragmentAppSoundsBinding)bind(component, view, R.layout.fragment_app_sounds);
  }
}
