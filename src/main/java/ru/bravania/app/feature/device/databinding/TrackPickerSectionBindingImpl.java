/*
 * Fills the track summary section from a TrackViewModel: the start and end dates and times of the
 * track, the distance text and its unit label. Three LiveData values are observed in local slots
 * 0, 1 and 2, and each has its own dirty bit, so executeBindings re-reads and re-sets only the
 * views tied to what changed. Setting a new model or invalidating everything marks all three
 * groups dirty. Bits are set under a lock on this binding and are taken and cleared at the start
 * of executeBindings.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.TrackViewModel;

public class TrackPickerSectionBindingImpl extends TrackPickerSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by id instead and placed in array slots 7 to 9,
        // after the root at slot 0 and the six tagged text views at slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center, 7);
        sViewsWithIds.put(R.id.datetime_left, 8);
        sViewsWithIds.put(R.id.datetime_right, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The bits are 0x1 for trackDateTime, 0x2 for distanceView, 0x4 for distanceUnit, 0x8 for a
     * new view model and 0x10 for a full invalidation. The field starts at -1 and is narrowed to
     * 0x10 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TrackPickerSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root, the six tagged text views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TrackPickerSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots are reserved, one per observed LiveData. Array order differs
        // from parameter order: for example, distance comes from slot 1 and dateLeft from slot 3.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.dateLeft.setTag(null);
        this.dateRight.setTag(null);
        this.distance.setTag(null);
        this.distanceUnit.setTag(null);
        // The root ConstraintLayout has no public field and is kept only so its tag can be
        // cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeLeft.setTag(null);
        this.timeRight.setTag(null);
        setRootTag(root);
        // This queues the first full bind, so the views are filled even before any LiveData
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every group mask (0x19, 0x1a and 0x1c), so a full invalidation
                // refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060955 == variableId) {
            setTrackViewModel((TrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrackViewModel(@Nullable TrackViewModel TrackViewModel) {
        this.mTrackViewModel = TrackViewModel;
        synchronized(this) {
            // 0x8 is also part of every group mask, so a new model re-reads and re-registers all
            // three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060955);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match the indices used with updateLiveDataRegistration in
        // executeBindings: 0 is trackDateTime, 1 is distanceView and 2 is distanceUnit.
        switch (localFieldId) {
            case 0 :
                return onChangeTrackViewModelTrackDateTime((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.TrackDateTime>) object, fieldId);
            case 1 :
                return onChangeTrackViewModelDistanceView((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTrackViewModelDistanceUnit((androidx.lifecycle.LiveData<ru.bravania.app.device.UnitInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrackViewModelTrackDateTime(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.TrackDateTime> TrackViewModelTrackDateTime, int fieldId) {
        // Only field id 0, the LiveData value change, sets the bit; any other id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackViewModelDistanceView(androidx.lifecycle.LiveData<java.lang.String> TrackViewModelDistanceView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackViewModelDistanceUnit(androidx.lifecycle.LiveData<ru.bravania.app.device.UnitInfo> TrackViewModelDistanceUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so changes that arrive while the views are
        // being updated set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trackViewModelTrackDateTimeEndTime = null;
        boolean trackDateTimeNotNull = false;
        TrackViewModel trackViewModel = mTrackViewModel;
        java.lang.String trackViewModelTrackDateTimeEndDate = null;
        java.lang.String trackViewModelTrackDateTimeStartDate = null;
        java.lang.String trackViewModelDistanceViewGetValue = null;
        java.lang.String trackViewModelTrackDateTimeStartTime = null;
        ru.bravania.app.device.UnitInfo trackViewModelDistanceUnitGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> trackViewModelDistanceView = null;
        ru.bravania.app.feature.device.map.model.TrackDateTime trackViewModelTrackDateTimeGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.TrackDateTime> trackViewModelTrackDateTime = null;
        androidx.lifecycle.LiveData<ru.bravania.app.device.UnitInfo> trackViewModelDistanceUnit = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The mask 0x19 is 0x10 | 0x8 | 0x1, so the date and time block runs on a full
            // invalidation, a new model or a trackDateTime change.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (trackViewModel != null) {
                        // read trackViewModel.trackDateTime
                        trackViewModelTrackDateTime = trackViewModel.getTrackDateTime();
                    }
                    // Registration follows the current model's LiveData; with a null model the
                    // LiveData is null and the slot stops observing.
                    updateLiveDataRegistration(0, trackViewModelTrackDateTime);


                    if (trackViewModelTrackDateTime != null) {
                        // read trackViewModel.trackDateTime.getValue()
                        trackViewModelTrackDateTimeGetValue = trackViewModelTrackDateTime.getValue();
                    }


                    // read trackViewModel.trackDateTime.getValue() != null
                    trackDateTimeNotNull = (trackViewModelTrackDateTimeGetValue) != (null);


                    // With no model, no LiveData or a null value, all four strings stay null, and
                    // the four date and time views are given null text.
                    if (trackDateTimeNotNull) {
                        // read trackViewModel.trackDateTime.getValue().endTime
                        trackViewModelTrackDateTimeEndTime = trackViewModelTrackDateTimeGetValue.getEndTime();
                        // read trackViewModel.trackDateTime.getValue().endDate
                        trackViewModelTrackDateTimeEndDate = trackViewModelTrackDateTimeGetValue.getEndDate();
                        // read trackViewModel.trackDateTime.getValue().startDate
                        trackViewModelTrackDateTimeStartDate = trackViewModelTrackDateTimeGetValue.getStartDate();
                        // read trackViewModel.trackDateTime.getValue().startTime
                        trackViewModelTrackDateTimeStartTime = trackViewModelTrackDateTimeGetValue.getStartTime();
                    }
            }
            // The mask 0x1a is 0x10 | 0x8 | 0x2. For example, a distanceView change sets only 0x2,
            // so this block and the setText on distance run while the date, time and unit views
            // are left as they are.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (trackViewModel != null) {
                        // read trackViewModel.distanceView
                        trackViewModelDistanceView = trackViewModel.getDistanceView();
                    }
                    updateLiveDataRegistration(1, trackViewModelDistanceView);


                    if (trackViewModelDistanceView != null) {
                        // read trackViewModel.distanceView.getValue()
                        trackViewModelDistanceViewGetValue = trackViewModelDistanceView.getValue();
                    }
            }
            // The mask 0x1c is 0x10 | 0x8 | 0x4 and selects the unit block.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (trackViewModel != null) {
                        // read trackViewModel.distanceUnit
                        trackViewModelDistanceUnit = trackViewModel.getDistanceUnit();
                    }
                    updateLiveDataRegistration(2, trackViewModelDistanceUnit);


                    if (trackViewModelDistanceUnit != null) {
                        // read trackViewModel.distanceUnit.getValue()
                        trackViewModelDistanceUnitGetValue = trackViewModelDistanceUnit.getValue();
                    }
            }
        }
        // The same masks are reused, so each view is written only when its inputs were re-read in
        // this pass. Otherwise the locals would still be null and writing them would blank the
        // view.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLeft, trackViewModelTrackDateTimeStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateRight, trackViewModelTrackDateTimeEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLeft, trackViewModelTrackDateTimeStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRight, trackViewModelTrackDateTimeEndTime);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, trackViewModelDistanceViewGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The unit view's content is left to convertUnitName, which receives the UnitInfo
            // value or null.
            ru.bravania.app.feature.device.map.TrackPickerBindingKt.convertUnitName(this.distanceUnit, trackViewModelDistanceUnitGetValue);
        }
    }
}
