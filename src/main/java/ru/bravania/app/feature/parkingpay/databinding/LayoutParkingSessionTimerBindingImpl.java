/*
 * Binds the parking session timer to a ParkingPayMapViewModel. The sessionTimer LiveData feeds the
 * progress value and the time text, and parkingState feeds the paid-until text. Together they
 * decide whether the bar spins indeterminately. setViewModel and the two LiveData observers set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits, then
 * reads only the values the dirty bits need. An empty time string adds bit 0x80 within the same
 * pass, and only that bit causes parkingState to be checked for a session in progress.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutParkingSessionTimerBindingImpl extends LayoutParkingSessionTimerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates all four views from the layout alone.
        sViewsWithIds = null;
    }

    public LayoutParkingSessionTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutParkingSessionTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for sessionTimer and 1 for parkingState, the same ids used by
        // onFieldChange and updateLiveDataRegistration. Array index 0 is the layout, 1 the timer
        // text, 2 the until text and 3 the progress bar.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.progress.setTag(null);
        this.timer.setTag(null);
        this.timerLayout.setTag(null);
        this.until.setTag(null);
        setRootTag(root);
        // Bit 0x8 is part of the masks 0xf, 0xd and 0xe, so the first pass reads both LiveData
        // values and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. Any pending bits are replaced, and nothing is lost
                // because 0x8 alone makes every block run.
                mDirtyFlags = 0x8L;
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
        // Only the view-model variable id is handled. Other ids return false and leave the binding
        // unchanged.
        if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 re-reads both LiveData values and moves the observers to the new view model.
            // A null view model leaves the time text null, progress at 0 and the bar determinate.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is sessionTimer and slot 1 is parkingState. Only field id 0, a new LiveData
        // value, sets bit 0x1 or 0x2 and returns true to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSessionTimer((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemSessionTimer>) object, fieldId);
            case 1 :
                return onChangeViewModelParkingState((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemParkingSession>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSessionTimer(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemSessionTimer> ViewModelSessionTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkingState(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemParkingSession> ViewModelParkingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so changes that arrive during this
            // pass set new bits and lead to another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemParkingSession> viewModelParkingState = null;
        ru.bravania.app.feature.parkingpay.map.model.ItemSessionTimer viewModelSessionTimerGetValue = null;
        ru.bravania.app.feature.parkingpay.map.model.ItemParkingSession viewModelParkingStateGetValue = null;
        int viewModelSessionTimerModelSessionTimerProgress = 0;
        boolean viewModelSessionTimerFormattedTimeIsEmpty = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemSessionTimer> viewModelSessionTimer = null;
        boolean stateInstanceOfParkingSessionInProgress = false;
        boolean progressIndeterminate = false;
        ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
        java.lang.String viewModelSessionTimerModelSessionTimerFormattedTime = null;

        // the timer value is also needed for the indeterminate state, so it is read on any change
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.sessionTimer
                    viewModelSessionTimer = viewModel.getSessionTimer();
                }
                // Moves the slot-0 observer onto the current sessionTimer LiveData, dropping the
                // previous one when the view model has changed.
                updateLiveDataRegistration(0, viewModelSessionTimer);


                if (viewModelSessionTimer != null) {
                    // read viewModel.sessionTimer.getValue()
                    viewModelSessionTimerGetValue = viewModelSessionTimer.getValue();
                }

            // Mask 0xd leaves out parkingState (0x2). A parkingState change alone keeps the old
            // progress value, and the matching update block below skips it as well.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelSessionTimerGetValue != null) {
                    // read viewModel.sessionTimer.getValue().getProgress()
                    viewModelSessionTimerModelSessionTimerProgress = viewModelSessionTimerGetValue.getProgress();
                }
            }


                if (viewModelSessionTimerGetValue != null) {
                    // read viewModel.sessionTimer.getValue().getFormattedTime()
                    viewModelSessionTimerModelSessionTimerFormattedTime = viewModelSessionTimerGetValue.getFormattedTime();
                }


                // A null time string, for example when there is no timer value yet, leaves isEmpty
                // false. It is then treated like a non-empty time and the bar stays determinate.
                if (viewModelSessionTimerModelSessionTimerFormattedTime != null) {
                    // read viewModel.sessionTimer.getValue().getFormattedTime().isEmpty()
                    viewModelSessionTimerFormattedTimeIsEmpty = viewModelSessionTimerModelSessionTimerFormattedTime.isEmpty();
                }
            if((dirtyFlags & 0xfL) != 0) {
                // Bit 0x80 is set only for an empty time string. A later block tests it to decide
                // whether parkingState must be inspected.
                if(viewModelSessionTimerFormattedTimeIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Mask 0xe covers parkingState, a new view model and a full rebind, and supplies the
        // paid-until value. A sessionTimer change alone does not reach this block.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.parkingState
                    viewModelParkingState = viewModel.getParkingState();
                }
                updateLiveDataRegistration(1, viewModelParkingState);


                if (viewModelParkingState != null) {
                    // read viewModel.parkingState.getValue()
                    viewModelParkingStateGetValue = viewModelParkingState.getValue();
                }
        }
        // Runs only when this pass found an empty time. parkingState is read again because the
        // block above may have been skipped: with dirtyFlags 0x1, for example, 0x1 & 0xe is zero.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.parkingState
                    viewModelParkingState = viewModel.getParkingState();
                }
                updateLiveDataRegistration(1, viewModelParkingState);
            if (viewModelParkingState != null) {
                viewModelParkingStateGetValue = viewModelParkingState.getValue();
            }


                // read viewModel.parkingState.getValue() instanceof ItemParkingSessionInProgress
                stateInstanceOfParkingSessionInProgress = (viewModelParkingStateGetValue) instanceof ru.bravania.app.feature.parkingpay.map.model.ItemParkingSessionInProgress;
        }
        // Worked cases: an empty time with an ItemParkingSessionInProgress state gives true. An
        // empty time with any other or a null state gives false. A non-empty time gives false
        // without looking at the state.
        if ((dirtyFlags & 0xfL) != 0) {

                // read formattedTime.isEmpty() ? parkingState instanceof ItemParkingSessionInProgress : false
                progressIndeterminate = ((viewModelSessionTimerFormattedTimeIsEmpty) ? (stateInstanceOfParkingSessionInProgress) : (false));
            if ((dirtyFlags & 0xfL) != 0) {
                if(progressIndeterminate) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Reapplied whenever any dirty bit is set, because its inputs come from both LiveData
            // values.
            this.progress.setIndeterminate(progressIndeterminate);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progress.setProgress(viewModelSessionTimerModelSessionTimerProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timer, viewModelSessionTimerModelSessionTimerFormattedTime);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The raw parkingState value is passed as is, including null.
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setPaidUntil(this.until, viewModelParkingStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sessionTimer
        flag 1 (0x2L): viewModel.parkingState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): progress not indeterminate
        flag 5 (0x20L): progress indeterminate
        flag 6 (0x40L): viewModel.sessionTimer.getValue().getFormattedTime() not empty
        flag 7 (0x80L): viewModel.sessionTimer.getValue().getFormattedTime().isEmpty()
    flag mapping end*/
}
