/*
 * Declares the binding type for the fragment_user_access_sharing layout. It keeps each bound view
 * of the layout as a public final field, stores the bound UserAccessSharingViewModel, and provides
 * static inflate and bind factories. Six groups of views each have a ConstraintLayout row, an
 * AppCompatCheckBox and an AppCompatTextView title: control, driving score, history, location,
 * notifications and settings. Input, list, scroll and button views complete the set. Connecting
 * views to the view model is left to a subclass through the abstract setViewModel; this type only
 * stores what it is given.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel;

/**
 * Fields are public and final, so callers reach views directly; each is set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentUserAccessSharingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accessActive;

  @NonNull
  public final ConstraintLayout accessRights;

  @NonNull
  public final AppCompatTextView accessRightsTitle;

  @NonNull
  public final ConstraintLayout accessTime;

  @NonNull
  public final AppCompatTextView accessTimeTitle;

  @NonNull
  public final AppCompatTextView accessTimeValue;

  /**
   * Exposed as is; this type sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView activeList;

  @NonNull
  public final MaterialButton allowAccess;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final ConstraintLayout control;

  @NonNull
  public final AppCompatCheckBox controlCheckBox;

  @NonNull
  public final AppCompatTextView controlTitle;

  @NonNull
  public final ConstraintLayout drivingScore;

  @NonNull
  public final AppCompatCheckBox drivingScoreCheckBox;

  @NonNull
  public final AppCompatTextView drivingScoreTitle;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final ConstraintLayout history;

  @NonNull
  public final AppCompatCheckBox historyCheckBox;

  @NonNull
  public final AppCompatTextView historyTitle;

  @NonNull
  public final AppCompatTextView instruction;

  @NonNull
  public final ConstraintLayout location;

  @NonNull
  public final AppCompatCheckBox locationCheckBox;

  @NonNull
  public final AppCompatTextView locationTitle;

  @NonNull
  public final ConstraintLayout notifications;

  @NonNull
  public final AppCompatCheckBox notificationsCheckBox;

  @NonNull
  public final AppCompatTextView notificationsTitle;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Button selectBtn;

  @NonNull
  public final ConstraintLayout settings;

  @NonNull
  public final AppCompatCheckBox settingsCheckBox;

  @NonNull
  public final AppCompatTextView settingsTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView userTitle;

  /**
   * Written only by subclasses. It is null until a view model is stored, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected UserAccessSharingViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names and are stored one to one. A
   * subclass must pass its located views in exactly this order; two swapped arguments of the same
   * type would still compile but bind the wrong views.
   */
  protected FragmentUserAccessSharingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accessActive, ConstraintLayout accessRights,
      AppCompatTextView accessRightsTitle, ConstraintLayout accessTime,
      AppCompatTextView accessTimeTitle, AppCompatTextView accessTimeValue, RecyclerView activeList,
      MaterialButton allowAccess, FrameLayout buttonContainer, ConstraintLayout control,
      AppCompatCheckBox controlCheckBox, AppCompatTextView controlTitle,
      ConstraintLayout drivingScore, AppCompatCheckBox drivingScoreCheckBox,
      AppCompatTextView drivingScoreTitle, TextInputLayout email, TextInputEditText emailEdit,
      ConstraintLayout history, AppCompatCheckBox historyCheckBox, AppCompatTextView historyTitle,
      AppCompatTextView instruction, ConstraintLayout location, AppCompatCheckBox locationCheckBox,
      AppCompatTextView locationTitle, ConstraintLayout notifications,
      AppCompatCheckBox notificationsCheckBox, AppCompatTextView notificationsTitle,
      LinearLayout optionsContainer, NestedScrollView scroll, Button selectBtn,
      ConstraintLayout settings, AppCompatCheckBox settingsCheckBox,
      AppCompatTextView settingsTitle, Toolbar toolbar, AppCompatTextView userTitle) {
    // _localFieldCount sizes the base class's table of observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessActive = accessActive;
    this.accessRights = accessRights;
    this.accessRightsTitle = accessRightsTitle;
    this.accessTime = accessTime;
    this.accessTimeTitle = accessTimeTitle;
    this.accessTimeValue = accessTimeValue;
    this.activeList = activeList;
    this.allowAccess = allowAccess;
    this.buttonContainer = buttonContainer;
    this.control = control;
    this.controlCheckBox = controlCheckBox;
    this.controlTitle = controlTitle;
    this.drivingScore = drivingScore;
    this.drivingScoreCheckBox = drivingScoreCheckBox;
    this.drivingScoreTitle = drivingScoreTitle;
    this.email = email;
    this.emailEdit = emailEdit;
    this.history = history;
    this.historyCheckBox = historyCheckBox;
    this.historyTitle = historyTitle;
    this.instruction = instruction;
    this.location = location;
    this.locationCheckBox = locationCheckBox;
    this.locationTitle = locationTitle;
    this.notifications = notifications;
    this.notificationsCheckBox = notificationsCheckBox;
    this.notificationsTitle = notificationsTitle;
    this.optionsContainer = optionsContainer;
    this.scroll = scroll;
    this.selectBtn = selectBtn;
    this.settings = settings;
    this.settingsCheckBox = settingsCheckBox;
    this.settingsTitle = settingsTitle;
    this.toolbar = toolbar;
    this.userTitle = userTitle;
  }

  /**
   * Left abstract, so how a view model reaches the views is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable UserAccessSharingViewModel viewModel);

  @Nullable
  public UserAccessSharingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserAccessSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAccessSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // inflated view.
    return ViewDataBinding.<FragmentUserAccessSharingBinding>inflateInternal(inflater, R.layout.fragment_user_access_sharing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserAccessSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAccessSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result anywhere.
    return ViewDataBinding.<FragmentUserAccessSharingBinding>inflateInternal(inflater, R.layout.fragment_user_access_sharing, null, false, component);
  }

  @NonNull
  public static FragmentUserAccessSharingBinding bind(@NonNull View view) {
    // For the root view of an already inflated fragment_user_access_sharing layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAccessSharingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a binding for the given layout id.
    return (FragmentUserAccessSharingBinding)bind(component, view, R.layout.fragment_user_access_sharing);
  }
}
