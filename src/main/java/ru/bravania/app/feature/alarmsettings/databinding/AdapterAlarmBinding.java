/*
 * Typed binding for R.layout.adapter_alarm, a row built on a MotionLayout with time and days text
 * views, a switch, a selector of seven weekday views, and expand and delete buttons. It keeps
 * fifteen views as final fields and six nullable bindable variables: id, time, days, enabled, edit
 * mode and an AlarmItemActionListener. Each variable has a getter here and an abstract setter left
 * to the concrete subclass, which writes the protected field. Factories inflate or bind through
 * ViewDataBinding with the adapter_alarm layout id, using DataBindingUtil's default component when
 * none is passed.
 */
package ru.bravania.app.feature.alarmsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.alarmsettings.R;
import ru.bravania.app.feature.alarmsettings.model.AlarmDays;
import ru.bravania.app.feature.alarmsettings.model.AlarmTime;
import ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener;

public abstract class AdapterAlarmBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout alarmItem;

  @NonNull
  public final ConstraintLayout bottomPane;

  @NonNull
  public final LinearLayout daysSelector;

  @NonNull
  public final AppCompatTextView daysView;

  @NonNull
  public final AppCompatButton deleteBtn;

  @NonNull
  public final AppCompatImageButton expandBtn;

  @NonNull
  public final AppCompatTextView fridayView;

  @NonNull
  public final AppCompatTextView mondayView;

  @NonNull
  public final AppCompatTextView saturdayView;

  @NonNull
  public final AppCompatTextView sundayView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatTextView thursdayView;

  @NonNull
  public final AppCompatTextView timeView;

  @NonNull
  public final AppCompatTextView tuesdayView;

  @NonNull
  public final AppCompatTextView wednesdayView;

  /**
   * Boxed types let every variable stay null until it is set, and the getters return null in that
   * state.
   */
  @Bindable
  protected Long mId;

  @Bindable
  protected AlarmTime mTime;

  @Bindable
  protected AlarmDays mDays;

  @Bindable
  protected Boolean mEnabled;

  /**
   * Kept apart from mEnabled; as a Boolean, an unset value reads back as null rather than false.
   */
  @Bindable
  protected Boolean mInEditMode;

  /**
   * Protected, like the other variables, so the subclass setters can store the value that the
   * getters return.
   */
  @Bindable
  protected AlarmItemActionListener mListener;

  /**
   * Takes views already located in the inflated layout, in the order the subclass unpacks its
   * bindings array; swapping two same-typed arguments, such as the weekday text views, would
   * compile but bind the wrong view.
   */
  protected AdapterAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout alarmItem, ConstraintLayout bottomPane, LinearLayout daysSelector,
      AppCompatTextView daysView, AppCompatButton deleteBtn, AppCompatImageButton expandBtn,
      AppCompatTextView fridayView, AppCompatTextView mondayView, AppCompatTextView saturdayView,
      AppCompatTextView sundayView, SwitchCompat switchView, AppCompatTextView thursdayView,
      AppCompatTextView timeView, AppCompatTextView tuesdayView, AppCompatTextView wednesdayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmItem = alarmItem;
    this.bottomPane = bottomPane;
    this.daysSelector = daysSelector;
    this.daysView = daysView;
    this.deleteBtn = deleteBtn;
    this.expandBtn = expandBtn;
    this.fridayView = fridayView;
    this.mondayView = mondayView;
    this.saturdayView = saturdayView;
    this.sundayView = sundayView;
    this.switchView = switchView;
    this.thursdayView = thursdayView;
    this.timeView = timeView;
    this.tuesdayView = tuesdayView;
    this.wednesdayView = wednesdayView;
  }

  /**
   * Each getter below simply returns the stored field, so a variable set to null reads back as
   * null.
   */
  public abstract void setId(@Nullable Long id);

  @Nullable
  public Long getId() {
    return mId;
  }

  public abstract void setTime(@Nullable AlarmTime time);

  @Nullable
  public AlarmTime getTime() {
    return mTime;
  }

  public abstract void setDays(@Nullable AlarmDays days);

  @Nullable
  public AlarmDays getDays() {
    return mDays;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setInEditMode(@Nullable Boolean inEditMode);

  @Nullable
  public Boolean getInEditMode() {
    return mInEditMode;
  }

  public abstract void setListener(@Nullable AlarmItemActionListener listener);

  @Nullable
  public AlarmItemActionListener getListener() {
    return mListener;
  }

  @NonNull
  public static AdapterAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even with attachToRoot false, root supplies layout params so the row gets its parent's
    // sizing.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_alarm and casts the binding it builds to this type.
    return ViewDataBinding.<AdapterAlarmBinding>inflateInternal(inflater, R.layout.adapter_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root are ignored.
    return ViewDataBinding.<AdapterAlarmBinding>inflateInternal(inflater, R.layout.adapter_alarm, null, false, component);
  }

  public static AdapterAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // For an already inflated row; the cast assumes the view came from adapter_alarm.
    return (AdapterAlarmBinding)bind(component, view, R.layout.adapter_alarm);
  }
}
