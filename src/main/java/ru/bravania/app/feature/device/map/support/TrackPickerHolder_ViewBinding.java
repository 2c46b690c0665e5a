/*
 * Connects TrackPickerHolder's annotated view fields to the views inside a given root, and later
 * releases them. ButterKnife.bind finds this class for the holder and calls its constructor, which
 * looks up each id in the source view and writes the holder's package-visible fields directly.
 * unbind undoes this once by nulling every field the constructor set.
 */
package ru.bravania.app.feature.device.map.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bravania.app.device.R;

public class TrackPickerHolder_ViewBinding implements Unbinder {
  private TrackPickerHolder target;

  @UiThread
  public TrackPickerHolder_ViewBinding(TrackPickerHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type makes ButterKnife throw,
    // so the layout must contain all fourteen views with matching types.
    target.trackPicker = Utils.findRequiredViewAsType(source, R.id.track_picker, "field 'trackPicker'", LinearLayout.class);
    target.trackPickerHeader = Utils.findRequiredViewAsType(source, R.id.track_picker_header, "field 'trackPickerHeader'", ImageView.class);
    target.trackPickerScroller = Utils.findRequiredViewAsType(source, R.id.track_picker_scroller, "field 'trackPickerScroller'", LinearLayout.class);
    target.trackSections = Utils.findRequiredViewAsType(source, R.id.track_sections, "field 'trackSections'", SectionsView.class);
    target.trackSectionsInfo = Utils.findRequiredViewAsType(source, R.id.track_sections_info, "field 'trackSectionsInfo'", RelativeLayout.class);
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceView'", AppCompatTextView.class);
    target.distanceUnit = Utils.findRequiredViewAsType(source, R.id.distanceUnit, "field 'distanceUnit'", AppCompatTextView.class);
    target.leftDateView = Utils.findRequiredViewAsType(source, R.id.date_left, "field 'leftDateView'", AppCompatTextView.class);
    target.leftTimeView = Utils.findRequiredViewAsType(source, R.id.time_left, "field 'leftTimeView'", AppCompatTextView.class);
    target.rightDateView = Utils.findRequiredViewAsType(source, R.id.date_right, "field 'rightDateView'", AppCompatTextView.class);
    target.rightTimeView = Utils.findRequiredViewAsType(source, R.id.time_right, "field 'rightTimeView'", AppCompatTextView.class);
    // The progress field is a plain View, so this lookup needs no type check.
    target.trackPickerProgress = Utils.findRequiredView(source, R.id.trackPickerProgress, "field 'trackPickerProgress'");
    target.trackPickerEmpty = Utils.findRequiredViewAsType(source, R.id.track_picker_empty, "field 'trackPickerEmpty'", AppCompatTextView.class);
    target.trackPickerTime = Utils.findRequiredViewAsType(source, R.id.track_picker_time, "field 'trackPickerTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the target reference before the fields, so a second call fails with
    // IllegalStateException. After unbind the holder's view fields are null, and only
    // isSectionVisible checks for that.
    TrackPickerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackPicker = null;
    target.trackPickerHeader = null;
    target.trackPickerScroller = null;
    target.trackSections = null;
    target.trackSectionsInfo = null;
    target.distanceView = null;
    target.distanceUnit = null;
    target.leftDateView = null;
    target.leftTimeView = null;
    target.rightDateView = null;
    target.rightTimeView = null;
    target.trackPickerProgress = null;
    target.trackPickerEmpty = null;
    target.trackPickerTime = null;
  }
}
