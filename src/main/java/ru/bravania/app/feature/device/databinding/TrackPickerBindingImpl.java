/*
 * Concrete track picker binding that maps eight views, including the period and section
 * sub-layouts, and drives their visibility and data from a TrackViewModel. Changes arrive either
 * through setTrackViewModel or through the observed LiveData fields, and each one sets a bit in
 * mDirtyFlags before a rebind is requested. executeBindings snapshots and clears those bits, reads
 * only the LiveData whose bits are set, re-registers observers, applies visibility and section
 * updates, then runs both included bindings. invalidateAll and hasPendingBindings also cover the
 * included bindings, so the whole tree refreshes together.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TrackPickerBindingImpl extends TrackPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the count passed to mapBindings, and the included bindings take the
        // last two slots, 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The period layout sits inside the view at index 1, the content layout, and its binding
        // is stored at index 7.
        sIncludes.setIncludes(1, 
            new String[] {"track_picker_period"},
            new int[] {7},
            new int[] {ru.bravania.app.feature.device.R.layout.track_picker_period});
        // The section layout sits inside the view at index 2, the scroller, and its binding is
        // stored at index 6.
        sIncludes.setIncludes(2, 
            new String[] {"track_picker_section"},
            new int[] {6},
            new int[] {ru.bravania.app.feature.device.R.layout.track_picker_section});
        sViewsWithIds = null;
    }

    public TrackPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TrackPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are reserved, one per case handled in onFieldChange, 0 to 5; for
        // example, index 3 becomes the sections view and index 4 the empty-state text.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (ru.bravania.app.feature.device.databinding.TrackPickerPeriodBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (ru.bravania.app.feature.device.databinding.TrackPickerSectionBinding) bindings[6]
            , (ru.bravania.app.feature.device.map.support.SectionsView) bindings[3]
            );
        this.trackPicker.setTag(null);
        this.trackPickerContent.setTag(null);
        this.trackPickerEmpty.setTag(null);
        // The included bindings are registered as children instead of having their tags cleared,
        // which ties them to this binding's rebinds.
        setContainedBinding(this.trackPickerPeriod);
        this.trackPickerProgress.setTag(null);
        this.trackPickerScroller.setTag(null);
        setContainedBinding(this.trackPickerSection);
        this.trackSections.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every update block in executeBindings tests a mask that contains 0x80, so this
                // single bit makes all of them run.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so a full refresh also reaches their views.
        this.trackPickerSection.invalidateAll();
        this.trackPickerPeriod.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either sub-binding counts as pending here, which matches executeBindings
        // running both at its end.
        if (trackPickerSection.hasPendingBindings()) {
            return true;
        }
        if (trackPickerPeriod.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id also passed to notifyPropertyChanged in setTrackViewModel is accepted, and
        // any other id returns false.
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
            // Bit 0x40 is in the masks 0xc1, 0xc2, 0xd0, 0xe0 and 0xc0, so a new model re-reads
            // every LiveData and is pushed to both sub-bindings.
            mDirtyFlags |= 0x40L;
        }
        // Listeners are notified before the rebind is scheduled, and the views change only when
        // executeBindings runs.
        notifyPropertyChanged(8060955);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The sub-bindings get the same owner, so their LiveData observers follow the same
        // lifecycle as this binding.
        this.trackPickerSection.setLifecycleOwner(lifecycleOwner);
        this.trackPickerPeriod.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to dirty bit: 0 scroller visible gives 0x1, 1 data empty gives 0x2, 2 period gives
        // 0x4, 3 section gives 0x8, 4 section count gives 0x10, and 5 in progress gives 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeTrackViewModelTrackScrollerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTrackViewModelTrackDataEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTrackPickerPeriod((ru.bravania.app.feature.device.databinding.TrackPickerPeriodBinding) object, fieldId);
            case 3 :
                return onChangeTrackPickerSection((ru.bravania.app.feature.device.databinding.TrackPickerSectionBinding) object, fieldId);
            case 4 :
                return onChangeTrackViewModelSectionCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeTrackViewModelInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrackViewModelTrackScrollerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TrackViewModelTrackScrollerVisible, int fieldId) {
        // Only field id 0, which stands for a change of the whole value, marks the flag; other ids
        // return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackViewModelTrackDataEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> TrackViewModelTrackDataEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackPickerPeriod(ru.bravania.app.feature.device.databinding.TrackPickerPeriodBinding TrackPickerPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackPickerSection(ru.bravania.app.feature.device.databinding.TrackPickerSectionBinding TrackPickerSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackViewModelSectionCount(androidx.lifecycle.LiveData<java.lang.Integer> TrackViewModelSectionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackViewModelInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> TrackViewModelInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer trackViewModelSectionCountGetValue = null;
        int trackViewModelSectionCountGetValueInt = 0;
        int trackPickerScrollerVisibility = 0;
        // The model is read once, so every block below works with the same instance.
        ru.bravania.app.feature.device.map.TrackViewModel trackViewModel = mTrackViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> trackViewModelTrackScrollerVisible = null;
        java.lang.Boolean trackViewModelTrackDataEmptyGetValue = null;
        java.lang.Boolean trackViewModelInProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> trackViewModelSectionCount = null;
        int trackPickerProgressVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> trackViewModelInProgress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> trackViewModelTrackDataEmpty = null;
        boolean trackViewModelTrackDataEmptyGetValueBoolean = false;
        boolean trackViewModelInProgressGetValueBoolean = false;
        boolean trackViewModelTrackScrollerVisibleGetValueBoolean = false;
        java.lang.Boolean trackViewModelTrackScrollerVisibleGetValue = null;
        int trackPickerEmptyVisibility = 0;

        // 0xc1 is 0x80 (full refresh), 0x40 (new model) and 0x1 (the scroller LiveData changed).
        if ((dirtyFlags & 0xc1L) != 0) {



                if (trackViewModel != null) {
                    // read trackViewModel.trackScrollerVisible
                    trackViewModelTrackScrollerVisible = trackViewModel.getTrackScrollerVisible();
                }
                // Points observer slot 0 at the current LiveData; with a null model the slot is
                // left with no source.
                updateLiveDataRegistration(0, trackViewModelTrackScrollerVisible);


                if (trackViewModelTrackScrollerVisible != null) {
                    // read trackViewModel.trackScrollerVisible.getValue()
                    trackViewModelTrackScrollerVisibleGetValue = trackViewModelTrackScrollerVisible.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // gives GONE; true gives VISIBLE.
                trackViewModelTrackScrollerVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(trackViewModelTrackScrollerVisibleGetValue);
            if((dirtyFlags & 0xc1L) != 0) {
                if(trackViewModelTrackScrollerVisibleGetValueBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(trackViewModel.trackScrollerVisible.getValue())
                trackPickerScrollerVisibility = ((trackViewModelTrackScrollerVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc2 combines full refresh, new model and bit 0x2, the data-empty LiveData.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (trackViewModel != null) {
                    // read trackViewModel.trackDataEmpty
                    trackViewModelTrackDataEmpty = trackViewModel.getTrackDataEmpty();
                }
                updateLiveDataRegistration(1, trackViewModelTrackDataEmpty);


                if (trackViewModelTrackDataEmpty != null) {
                    // read trackViewModel.trackDataEmpty.getValue()
                    trackViewModelTrackDataEmptyGetValue = trackViewModelTrackDataEmpty.getValue();
                }
                // A true value shows the empty-state text, while false or null hides it with GONE.
                trackViewModelTrackDataEmptyGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(trackViewModelTrackDataEmptyGetValue);
            if((dirtyFlags & 0xc2L) != 0) {
                if(trackViewModelTrackDataEmptyGetValueBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(trackViewModel.trackDataEmpty.getValue())
                trackPickerEmptyVisibility = ((trackViewModelTrackDataEmptyGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd0 combines full refresh, new model and bit 0x10, the section count.
        if ((dirtyFlags & 0xd0L) != 0) {



                if (trackViewModel != null) {
                    // read trackViewModel.sectionCount
                    trackViewModelSectionCount = trackViewModel.getSectionCount();
                }
                updateLiveDataRegistration(4, trackViewModelSectionCount);


                if (trackViewModelSectionCount != null) {
                    // read trackViewModel.sectionCount.getValue()
                    trackViewModelSectionCountGetValue = trackViewModelSectionCount.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(trackViewModel.sectionCount.getValue())
                trackViewModelSectionCountGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(trackViewModelSectionCountGetValue);
        }
        // 0xe0 combines full refresh, new model and bit 0x20, the in-progress LiveData.
        if ((dirtyFlags & 0xe0L) != 0) {



                if (trackViewModel != null) {
                    // read trackViewModel.inProgress
                    trackViewModelInProgress = trackViewModel.getInProgress();
                }
                updateLiveDataRegistration(5, trackViewModelInProgress);


                if (trackViewModelInProgress != null) {
                    // read trackViewModel.inProgress.getValue()
                    trackViewModelInProgressGetValue = trackViewModelInProgress.getValue();
                }
                // The progress frame is VISIBLE only while inProgress holds true; false or null
                // hides it.
                trackViewModelInProgressGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(trackViewModelInProgressGetValue);
            if((dirtyFlags & 0xe0L) != 0) {
                if(trackViewModelInProgressGetValueBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(trackViewModel.inProgress.getValue())
                trackPickerProgressVisibility = ((trackViewModelInProgressGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This call reads no variable, so it runs only on a full refresh and not when the model or
        // any LiveData changes.
        if ((dirtyFlags & 0x80L) != 0) {

            ru.bravania.app.feature.device.map.TrackPickerBindingKt.setSectionTouchListener(this.trackPicker, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.trackPickerEmpty.setVisibility(trackPickerEmptyVisibility);
        }
        // Runs only for a new model or a full refresh; LiveData changes alone do not push the
        // model to the sub-bindings again.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.trackPickerPeriod.setTrackViewModel(trackViewModel);
            this.trackPickerSection.setTrackViewModel(trackViewModel);
            ru.bravania.app.feature.device.map.TrackPickerBindingKt.setSectionListener(this.trackSections, trackViewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.trackPickerProgress.setVisibility(trackPickerProgressVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.trackPickerScroller.setVisibility(trackPickerScrollerVisibility);
        }
        // The same mask guards computing the count and applying it, so the value passed always
        // comes from this pass.
        if ((dirtyFlags & 0xd0L) != 0) {

            ru.bravania.app.feature.device.map.TrackPickerBindingKt.setSectionCount(this.trackSections, trackViewModelSectionCountGetValueInt);
        }
        // The sub-bindings execute after the model has been pushed to them above, so they bind
        // against it in the same pass.
        executeBindingsOn(trackPickerSection);
        executeBindingsOn(trackPickerPeriod);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
