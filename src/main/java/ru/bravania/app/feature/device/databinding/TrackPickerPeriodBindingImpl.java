/*
 * Binds a three-option period picker to a TrackViewModel. Each of the three text views is
 * highlighted when the model's selectedPeriod LiveData holds that view's period, and a click on a
 * view reports its period back through onPeriodSelected. Changes reach executeBindings through
 * mDirtyFlags, a bit set guarded by synchronizing on this binding. setTrackViewModel, a LiveData
 * change and invalidateAll each set their own bit and request a rebind, and executeBindings takes
 * and clears the bits to decide which work to redo. The click listeners are created once, in the
 * constructor, and dispatch by source id into _internalCallbackOnClick, which reads the current
 * model at click time.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the listener interface lets the three click wrappers built in the constructor call
 * back into _internalCallbackOnClick with their source id.
 */
public class TrackPickerPeriodBindingImpl extends TrackPickerPeriodBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views here: all four views are found
        // through their binding tags, so sViewsWithIds stays null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each click wrapper forwards to _internalCallbackOnClick with its own id, and that method
     * maps 1 to WEEK, 2 to YESTERDAY and 3 to TODAY.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    /**
     * Pending-change bits are 0x1 when selectedPeriod's value changed, 0x2 when a new view model
     * was set and 0x4 for a full invalidation. The field starts at -1, so every bit reads as dirty
     * until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public TrackPickerPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into an array, with slot 0 holding the root
        // LinearLayout and slots 1 to 3 holding the three period views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TrackPickerPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved; executeBindings uses it to observe
        // selectedPeriod.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The binding tags are cleared after mapping, and setRootTag then gives the root its own
        // tag so the view can be mapped back to this binding.
        this.trackPickerTime.setTag(null);
        this.trackPickerTimeView1.setTag(null);
        this.trackPickerTimeView2.setTag(null);
        this.trackPickerTimeView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 2);
        mCallback103 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 3);
        mCallback101 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // This schedules the first bind, and the 0x4 bit it sets is the only path that attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bit. Because 0x4 falls inside the 0x7 mask, a
                // full pass recomputes the highlights as well as re-attaching the listeners.
                mDirtyFlags = 0x4L;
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
        // Only the id that setTrackViewModel also passes to notifyPropertyChanged is accepted; any
        // other id leaves the binding untouched and returns false.
        if (8060955 == variableId) {
            setTrackViewModel((ru.bravania.app.feature.device.map.TrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrackViewModel(@Nullable ru.bravania.app.feature.device.map.TrackViewModel TrackViewModel) {
        this.mTrackViewModel = TrackViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read selectedPeriod from the new model and
            // move the LiveData observation to it. A null model leaves all three views
            // unhighlighted.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060955);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selectedPeriod LiveData registered in executeBindings, and no other
        // slot is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeTrackViewModelSelectedPeriod((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.Time>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrackViewModelSelectedPeriod(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.Time> TrackViewModelSelectedPeriod, int fieldId) {
        // Only field id 0 marks the value as changed, and returning true tells the base class that
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean trackViewModelSelectedPeriodEqualsTimeTODAY = false;
        boolean trackViewModelSelectedPeriodEqualsTimeWEEK = false;
        boolean trackViewModelSelectedPeriodEqualsTimeYESTERDAY = false;
        ru.bravania.app.feature.device.map.TrackViewModel trackViewModel = mTrackViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.Time> trackViewModelSelectedPeriod = null;
        ru.bravania.app.feature.device.map.model.Time trackViewModelSelectedPeriodGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (trackViewModel != null) {
                    // read trackViewModel.selectedPeriod
                    trackViewModelSelectedPeriod = trackViewModel.getSelectedPeriod();
                }
                // Re-registering slot 0 on every pass moves the observer to whatever LiveData the
                // current model exposes, or drops the observer when the model is null.
                updateLiveDataRegistration(0, trackViewModelSelectedPeriod);


                // A null model or a null LiveData leaves the value null, so all three comparisons
                // below are false and no view is highlighted.
                if (trackViewModelSelectedPeriod != null) {
                    // read trackViewModel.selectedPeriod.getValue()
                    trackViewModelSelectedPeriodGetValue = trackViewModelSelectedPeriod.getValue();
                }


                // read trackViewModel.selectedPeriod.getValue() == Time.TODAY
                trackViewModelSelectedPeriodEqualsTimeTODAY = (trackViewModelSelectedPeriodGetValue) == (ru.bravania.app.feature.device.map.model.Time.TODAY);
                // read trackViewModel.selectedPeriod.getValue() == Time.WEEK
                trackViewModelSelectedPeriodEqualsTimeWEEK = (trackViewModelSelectedPeriodGetValue) == (ru.bravania.app.feature.device.map.model.Time.WEEK);
                // read trackViewModel.selectedPeriod.getValue() == Time.YESTERDAY
                trackViewModelSelectedPeriodEqualsTimeYESTERDAY = (trackViewModelSelectedPeriodGetValue) == (ru.bravania.app.feature.device.map.model.Time.YESTERDAY);
        }
        // Listeners are attached only on a full invalidation, which happens once from the
        // constructor unless invalidateAll is called again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.trackPickerTimeView1.setOnClickListener(mCallback101);
            this.trackPickerTimeView2.setOnClickListener(mCallback102);
            this.trackPickerTimeView3.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a value of YESTERDAY gives false for the left view (WEEK), true for the
            // central view and false for the right view (TODAY), so only the central view is
            // highlighted.
            ru.bravania.app.feature.device.map.TrackPickerBindingKt.setTrackSelectedLeftPeriod(this.trackPickerTimeView1, trackViewModelSelectedPeriodEqualsTimeWEEK);
            ru.bravania.app.feature.device.map.TrackPickerBindingKt.setTrackSelectedCentralPeriod(this.trackPickerTimeView2, trackViewModelSelectedPeriodEqualsTimeYESTERDAY);
            ru.bravania.app.feature.device.map.TrackPickerBindingKt.setTrackSelectedRightPeriod(this.trackPickerTimeView3, trackViewModelSelectedPeriodEqualsTimeTODAY);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // trackViewModel
        ru.bravania.app.feature.device.map.TrackViewModel trackViewModel = mTrackViewModel;
        // The model is read once, so the null check and the call use the same instance; a click
        // with no model set does nothing.
        switch (sourceId) {
            // The ids match the views in the same order as the highlights in executeBindings: 1 is
            // the left view, 2 the central view and 3 the right view.
            case 1: {
                if (trackViewModel != null) {
                    trackViewModel.onPeriodSelected(ru.bravania.app.feature.device.map.model.Time.WEEK);
                }
                break;
            }
            case 2: {
                if (trackViewModel != null) {
                    trackViewModel.onPeriodSelected(ru.bravania.app.feature.device.map.model.Time.YESTERDAY);
                }
                break;
            }
            case 3: {
                if (trackViewModel != null) {
                    trackViewModel.onPeriodSelected(ru.bravania.app.feature.device.map.model.Time.TODAY);
                }
                break;
            }
        }
    }
}
