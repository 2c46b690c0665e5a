/*
 * Binds the device map layout to a MapViewModel and a TrackViewModel, which arrive through
 * setVariable or their setters. Each setter and each observed LiveData sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits under the lock and re-reads
 * only the LiveData whose masks match. It then writes the toolbar title, the find-car icon, the
 * progress and geo-frame visibility, and the events button state. The included track picker and
 * event history layouts get the same TrackViewModel and lifecycle owner, and are invalidated and
 * executed together with this binding. Clicks on the events button and the track picker anchor
 * reach the view models through _internalCallbackOnClick.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.IconBindingKt;
import ru.bravania.app.feature.device.map.MapViewModel;
import ru.bravania.app.feature.device.map.TrackViewModel;
import ru.bravania.app.feature.device.map.model.ItemDevice;
import ru.bravania.app.feature.device.map.model.ItemGeo;
import ru.bravania.app.feature.device.map.model.ItemGeoDefined;
import ru.bravania.app.feature.device.map.model.ItemSections;
import ru.bravania.app.feature.device.map.model.MapState;
import ru.bravania.app.feature.device.map.model.MapStateTrack;

/**
 * Implements the click Listener so the two OnClickListener instances built in the constructor can
 * call back into _internalCallbackOnClick with their source ids.
 */
public class FragmentYandexMapBindingImpl extends FragmentYandexMapBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Listener for the track picker anchor, created with source id 2; it is attached only on a
     * full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Listener for the trackEvents button, created with source id 1; it is reattached with its
     * clickable flag whenever the loading or clickable state changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    // status bit flag
    private long mDirtyFlags = -1L;

    static {
        // There are 26 binding slots: slot 0 includes layout_event_history at slot 9, and slot 1
        // includes track_picker at slot 8; the id table below fills slots 10 to 25.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"layout_event_history"},
            new int[] {9},
            new int[] {R.layout.layout_event_history});
        sIncludes.setIncludes(1, 
            new String[] {"track_picker"},
            new int[] {8},
            new int[] {R.layout.track_picker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yandexMapView, 10);
        sViewsWithIds.put(R.id.sideButtonsWrapper, 11);
        sViewsWithIds.put(R.id.findMe, 12);
        sViewsWithIds.put(R.id.period, 13);
        sViewsWithIds.put(R.id.speedTime, 14);
        sViewsWithIds.put(R.id.carInfoLayout, 15);
        sViewsWithIds.put(R.id.routeToCar, 16);
        sViewsWithIds.put(R.id.carName, 17);
        sViewsWithIds.put(R.id.createRoute, 18);
        sViewsWithIds.put(R.id.view, 19);
        sViewsWithIds.put(R.id.copyDeviceCoordinates, 20);
        sViewsWithIds.put(R.id.coordinateType1, 21);
        sViewsWithIds.put(R.id.coordinateType2, 22);
        sViewsWithIds.put(R.id.copyImage, 23);
        sViewsWithIds.put(R.id.yandexLogo, 24);
        sViewsWithIds.put(R.id.bannersLayout, 25);
    }

    /**
     * mapBindings walks root and returns the 26-slot array of views and included bindings, which
     * the private constructor casts into fields.
     */
    public FragmentYandexMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentYandexMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The 8 is the count of observed local fields, ids 0 to 7, which matches the cases handled
        // in onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.fragment.app.FragmentContainerView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (ru.bravania.app.feature.device.databinding.LayoutEventHistoryBinding) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (ru.bravania.app.feature.device.databinding.TrackPickerBinding) bindings[8]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[10]
            );
        // Makes this binding the container of the included event history binding, so that
        // binding's updates are driven from this one.
        setContainedBinding(this.eventHistoryLayout);
        // Clears the tags of the views this binding updates once they have been captured from the
        // slot array.
        this.findCar.setTag(null);
        this.mapLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbar.setTag(null);
        this.trackEvents.setTag(null);
        this.trackPickerAnchorView.setTag(null);
        setContainedBinding(this.trackPickerLayout);
        // Attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback116 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 2);
        mCallback115 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // Starts with a full pass: invalidateAll replaces the initial -1 flags with 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-invalidation bit and every mask tested in executeBindings
                // contains it, so assigning it rather than OR-ing still forces every update.
                mDirtyFlags = 0x400L;
        }
        // The included layouts are invalidated as well, because executeBindings only pushes work
        // to them through executeBindingsOn.
        trackPickerLayout.invalidateAll();
        eventHistoryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending while any own dirty bit is set or while either included
        // binding has its own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (trackPickerLayout.hasPendingBindings()) {
            return true;
        }
        if (eventHistoryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id. 8060955 is the id setTrackViewModel reports through
        // notifyPropertyChanged, and 8060958 is the one setViewModel reports. Any other id leaves
        // both models untouched and returns false.
        boolean variableSet = true;
        if (8060955 == variableId) {
            setTrackViewModel((ru.bravania.app.feature.device.map.TrackViewModel) variable);
        }
        else if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrackViewModel(@Nullable ru.bravania.app.feature.device.map.TrackViewModel TrackViewModel) {
        this.mTrackViewModel = TrackViewModel;
        synchronized(this) {
            // 0x100 is in every mask except 0x602, so a new TrackViewModel re-reads all of its
            // LiveData, re-registers the observers and passes the model to both included layouts.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8060955);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ru.bravania.app.feature.device.map.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 appears only in masks 0x602 and 0x7b2, so a new MapViewModel refreshes the
            // toolbar title, the find-car icon and the geo-frame visibility.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included layouts so their LiveData observers follow the
        // same lifecycle as this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        trackPickerLayout.setLifecycleOwner(lifecycleOwner);
        eventHistoryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change reported for local field id N to its handler. Ids 0, 1, 3, 4, 5 and 7
        // match the LiveData registered in executeBindings under the same numbers, and 2 and 6
        // carry the included bindings. A true result asks the base class for a rebind; an unknown
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTrackViewModelEventsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice>) object, fieldId);
            case 2 :
                return onChangeTrackPickerLayout((ru.bravania.app.feature.device.databinding.TrackPickerBinding) object, fieldId);
            case 3 :
                return onChangeTrackViewModelEventButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMapState((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.MapState>) object, fieldId);
            case 5 :
                return onChangeTrackViewModelEventHistorySupported((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeEventHistoryLayout((ru.bravania.app.feature.device.databinding.LayoutEventHistoryBinding) object, fieldId);
            case 7 :
                return onChangeTrackViewModelSections((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemSections>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets only its own bit, and only when fieldId is 0: 0x1 eventsLoading, 0x2
     * device, 0x4 track picker, 0x8 eventButtonClickable, 0x10 mapState, 0x20
     * eventHistorySupported, 0x40 event history layout, 0x80 sections. Any other field id returns
     * false.
     */
    private boolean onChangeTrackViewModelEventsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> TrackViewModelEventsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice> ViewModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackPickerLayout(ru.bravania.app.feature.device.databinding.TrackPickerBinding TrackPickerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackViewModelEventButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> TrackViewModelEventButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * mapState's bit 0x10 lies in mask 0x7b2, so a new map state recomputes the geo-frame
     * visibility.
     */
    private boolean onChangeViewModelMapState(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.MapState> ViewModelMapState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackViewModelEventHistorySupported(androidx.lifecycle.LiveData<java.lang.Boolean> TrackViewModelEventHistorySupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventHistoryLayout(ru.bravania.app.feature.device.databinding.LayoutEventHistoryBinding EventHistoryLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackViewModelSections(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemSections> TrackViewModelSections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the dirty bits and clears them under the lock. A change that arrives during
        // this pass then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are copied to locals so the whole pass works from one instance of each, even
        // if a setter runs meanwhile.
        TrackViewModel trackViewModel = mTrackViewModel;
        MapViewModel viewModel = mViewModel;
        LiveData<Boolean> trackViewModelEventsLoading = null;
        Boolean trackViewModelEventsLoadingGetValue = null;
        boolean eventsLoading = false;
        int eventsLoadingVisibility = 0;
        boolean eventButtonClickable = false;
        boolean eventButtonNotClickable = false;
        boolean eventHistorySupported = false;
        LiveData<ItemSections> trackViewModelSections = null;
        ItemSections trackViewModelSectionsGetValue = null;
        boolean drawEventTooltips = false;
        LiveData<ItemDevice> viewModelDevice = null;
        ItemDevice viewModelDeviceGetValue = null;
        String viewModelDeviceGetName = null;
        boolean trackMapStateWithHistory = false;
        boolean eventsButtonEnabled = false;
        boolean trackSectionsShown = false;
        ItemGeo viewModelDeviceGetGeo = null;
        boolean viewModelDeviceGeoDefined = false;
        ItemGeoDefined viewModelDeviceGeoAsDefined = null;
        // Starts true and is cleared by each failing condition below; it ends true only when all
        // of them pass.
        boolean zeroRadiusGeo = true;
        int geoFrameVisibility = 0;

        // 0x7bb is the union of the four masks tested inside (0x501, 0x589, 0x7b2, 0x588), so this
        // block runs whenever any of them would.
        if ((dirtyFlags & 0x7bbL) != 0) {
            // 0x501 covers a full invalidation, a new TrackViewModel, or a change in
            // eventsLoading.
            if ((dirtyFlags & 0x501L) != 0) {
                if (trackViewModel != null) {
                    // read trackViewModel.eventsLoading
                    trackViewModelEventsLoading = trackViewModel.getEventsLoading();
                }
                // Keeps local field 0 observing the current LiveData, so value changes reach
                // onChangeTrackViewModelEventsLoading. Passing null when there is no model drops
                // the old registration.
                updateLiveDataRegistration(0, trackViewModelEventsLoading);
                if (trackViewModelEventsLoading != null) {
                    trackViewModelEventsLoadingGetValue = trackViewModelEventsLoading.getValue();
                }
                // safeUnbox turns a null or unset value into false.
                eventsLoading = ViewDataBinding.safeUnbox(trackViewModelEventsLoadingGetValue);
                // Bits above 0x400 that are set in the local dirtyFlags during this pass record
                // which branch a condition took; they are never stored back into mDirtyFlags.
                if ((dirtyFlags & 0x501L) != 0) {
                    if (eventsLoading) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // progress is visible while events are loading
                eventsLoadingVisibility = eventsLoading ? View.VISIBLE : View.GONE;
            }
            // 0x589 also includes the sections bit 0x80, because the trackEvents selected state
            // written under mask 0x588 needs eventButtonClickable as well.
            if ((dirtyFlags & 0x589L) != 0) {
                LiveData<Boolean> trackViewModelEventButtonClickable = null;
                if (trackViewModel != null) {
                    // read trackViewModel.eventButtonClickable
                    trackViewModelEventButtonClickable = trackViewModel.getEventButtonClickable();
                }
                // Local field 3 is eventButtonClickable; a null model or null value reads as not
                // clickable.
                updateLiveDataRegistration(3, trackViewModelEventButtonClickable);
                eventButtonClickable = ViewDataBinding.safeUnbox(trackViewModelEventButtonClickable != null
                        ? trackViewModelEventButtonClickable.getValue() : null);
                // 0x8000 marks the clickable branch. It gates the later re-read of eventsLoading,
                // since the enabled state depends on loading only when the button is clickable.
                if ((dirtyFlags & 0x509L) != 0) {
                    eventButtonNotClickable = !eventButtonClickable;
                    if ((dirtyFlags & 0x509L) != 0) {
                        if (eventButtonNotClickable) {
                            dirtyFlags |= 0x10000L;
                        }
                        else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                }
            }
            // 0x7b2 covers every input of the geo-frame visibility: device, map state, history
            // support, sections, both models and full invalidation.
            if ((dirtyFlags & 0x7b2L) != 0) {
                LiveData<Boolean> trackViewModelEventHistorySupported = null;
                if (trackViewModel != null) {
                    // read trackViewModel.eventHistorySupported
                    trackViewModelEventHistorySupported = trackViewModel.getEventHistorySupported();
                }
                updateLiveDataRegistration(5, trackViewModelEventHistorySupported);
                eventHistorySupported = ViewDataBinding.safeUnbox(trackViewModelEventHistorySupported != null
                        ? trackViewModelEventHistorySupported.getValue() : null);
                if ((dirtyFlags & 0x7b2L) != 0) {
                    // 0x1000 (history supported) gates the map state read below, so without
                    // history support the map state is not read in this pass.
                    if (eventHistorySupported) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x588L) != 0) {
                if (trackViewModel != null) {
                    // read trackViewModel.sections
                    trackViewModelSections = trackViewModel.getSections();
                }
                // Local field 7 is sections; drawEventTooltips falls back to false when the model,
                // the LiveData or its value is null.
                updateLiveDataRegistration(7, trackViewModelSections);
                if (trackViewModelSections != null) {
                    trackViewModelSectionsGetValue = trackViewModelSections.getValue();
                }
                drawEventTooltips = trackViewModelSectionsGetValue != null
                        ? trackViewModelSectionsGetValue.getDrawEventTooltips() : false;
            }
        }
        // 0x602 covers a full invalidation, a new MapViewModel, or a device change. The name is
        // null when there is no device, and that null goes straight to the toolbar title.
        if ((dirtyFlags & 0x602L) != 0) {
            if (viewModel != null) {
                // read viewModel.device
                viewModelDevice = viewModel.getDevice();
            }
            updateLiveDataRegistration(1, viewModelDevice);
            if (viewModelDevice != null) {
                viewModelDeviceGetValue = viewModelDevice.getValue();
            }
            viewModelDeviceGetName = viewModelDeviceGetValue != null ? viewModelDeviceGetValue.getName() : null;
        }
        // Reached only in the clickable branch; it re-reads eventsLoading through the same field 0
        // registration.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (trackViewModel != null) {
                trackViewModelEventsLoading = trackViewModel.getEventsLoading();
            }
            updateLiveDataRegistration(0, trackViewModelEventsLoading);
            eventsLoading = ViewDataBinding.safeUnbox(trackViewModelEventsLoading != null
                    ? trackViewModelEventsLoading.getValue() : trackViewModelEventsLoadingGetValue);
            if ((dirtyFlags & 0x501L) != 0) {
                if (eventsLoading) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // Reached only when event history is supported. The result is true when the current map
        // state value is a MapStateTrack, and false for null or any other state.
        if ((dirtyFlags & 0x1000L) != 0) {
            LiveData<MapState> viewModelMapState = null;
            if (viewModel != null) {
                // read viewModel.mapState
                viewModelMapState = viewModel.getMapState();
            }
            updateLiveDataRegistration(4, viewModelMapState);
            trackMapStateWithHistory = (viewModelMapState != null ? viewModelMapState.getValue() : null) instanceof MapStateTrack;
        }
        if ((dirtyFlags & 0x7b2L) != 0) {
            // a track map state only counts when event history is supported
            if (!eventHistorySupported) {
                trackMapStateWithHistory = false;
            }
            // 0x4000000 marks a track state with history support; it gates the sections read that
            // decides trackSectionsShown.
            if ((dirtyFlags & 0x7b2L) != 0) {
                if (trackMapStateWithHistory) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        else {
            // When no geo-frame input is dirty, the flag stays false; the frame's visibility is
            // not written in that case.
            trackMapStateWithHistory = false;
        }
        if ((dirtyFlags & 0x509L) != 0) {
            // the events button is disabled while loading or when not clickable
            if (eventButtonNotClickable) {
                // eventsLoading is reused here as a combined busy flag. The progress bar is
                // unaffected because eventsLoadingVisibility was already computed from the raw
                // value. Example: loading false and clickable false give eventsLoading true and
                // eventsButtonEnabled false, while the progress bar stays GONE.
                eventsLoading = true;
            }
            if ((dirtyFlags & 0x509L) != 0) {
                dirtyFlags |= eventsLoading ? 0x400000L : 0x200000L;
            }
            eventsButtonEnabled = !eventsLoading;
        }
        // Sections count as shown when the sections LiveData holds a non-null value; this is read
        // only for a track state with history support.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (trackViewModel != null) {
                trackViewModelSections = trackViewModel.getSections();
            }
            updateLiveDataRegistration(7, trackViewModelSections);
            trackSectionsShown = (trackViewModelSections != null
                    ? trackViewModelSections.getValue() : trackViewModelSectionsGetValue) != null;
        }
        if ((dirtyFlags & 0x7b2L) != 0) {
            // trackSectionsShown requires a track map state with history, so it is forced false
            // otherwise; 0x40000 then gates the device geo read.
            if (!trackMapStateWithHistory) {
                trackSectionsShown = false;
            }
            if ((dirtyFlags & 0x7b2L) != 0) {
                if (trackSectionsShown) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            trackSectionsShown = false;
        }
        // Reads the device geo only while sections are shown. geoDefined is true only for an
        // ItemGeoDefined value, and false for a null geo or no device.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                viewModelDevice = viewModel.getDevice();
            }
            updateLiveDataRegistration(1, viewModelDevice);
            if (viewModelDevice != null) {
                viewModelDeviceGetValue = viewModelDevice.getValue();
            }
            if (viewModelDeviceGetValue != null) {
                // read viewModel.device.getValue().getGeo()
                viewModelDeviceGetGeo = viewModelDeviceGetValue.getGeo();
            }
            viewModelDeviceGeoDefined = viewModelDeviceGetGeo instanceof ItemGeoDefined;
            if ((dirtyFlags & 0x40000L) != 0) {
                if (viewModelDeviceGeoDefined) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        // 0x1000000 marks a defined geo. The radius check then leaves zeroRadiusGeo true only when
        // the radius is 0.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (viewModelDeviceGetGeo != null) {
                viewModelDeviceGeoAsDefined = (ItemGeoDefined) viewModelDeviceGetGeo;
            }
            if ((viewModelDeviceGeoAsDefined != null ? viewModelDeviceGeoAsDefined.getRadius() : 0) != 0) {
                zeroRadiusGeo = false;
            }
        }
        else {
            zeroRadiusGeo = false;
        }
        // Clears the flag again when no geo was read or the geo is not defined, since
        // zeroRadiusGeo started as true.
        if ((dirtyFlags & 0x40000L) == 0 || !viewModelDeviceGeoDefined) {
            zeroRadiusGeo = false;
        }
        if ((dirtyFlags & 0x7b2L) != 0) {
            if (!trackSectionsShown) {
                zeroRadiusGeo = false;
            }
            if ((dirtyFlags & 0x7b2L) != 0) {
                dirtyFlags |= zeroRadiusGeo ? 0x100000L : 0x80000L;
            }
            // Worked case: history supported, a MapStateTrack state, non-null sections and an
            // ItemGeoDefined geo with radius 0 give VISIBLE. The same inputs with radius 50, or
            // with null sections, give GONE.
            geoFrameVisibility = zeroRadiusGeo ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x500L) != 0) {
            // 0x500 covers a full invalidation or a new TrackViewModel; both included layouts
            // receive the same model.
            this.eventHistoryLayout.setTrackViewModel(trackViewModel);
            this.trackPickerLayout.setTrackViewModel(trackViewModel);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The find-car icon receives the device value as is, which may be null.
            IconBindingKt.setFindIconRes(this.findCar, viewModelDeviceGetValue);
            this.toolbar.setTitle(viewModelDeviceGetName);
        }
        if ((dirtyFlags & 0x7b2L) != 0) {
            // mboundView3 is the FrameLayout in slot 3; its visibility follows the zero-radius geo
            // check.
            this.mboundView3.setVisibility(geoFrameVisibility);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // mboundView5 is the ProgressBar in slot 5; its visibility follows eventsLoading
            // alone.
            this.mboundView5.setVisibility(eventsLoadingVisibility);
        }
        if ((dirtyFlags & 0x588L) != 0) {
            // The trackEvents selected look depends on both drawEventTooltips and
            // eventButtonClickable, which is why mask 0x588 covers the sections and clickable
            // bits.
            IconBindingKt.setSelected(this.trackEvents, drawEventTooltips, eventButtonClickable);
        }
        if ((dirtyFlags & 0x509L) != 0) {
            // ViewBindingAdapter.setOnClick installs the listener and sets the view clickable only
            // when eventsButtonEnabled is true.
            ViewBindingAdapter.setOnClick(this.trackEvents, mCallback115, eventsButtonEnabled);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The anchor listener never changes, so it is attached only on a full invalidation.
            this.trackPickerAnchorView.setOnClickListener(mCallback116);
        }
        // Runs after the setTrackViewModel calls above so the included layouts apply the new model
        // in this same pass.
        executeBindingsOn(trackPickerLayout);
        executeBindingsOn(eventHistoryLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 2 comes from mCallback116 and sourceId 1 from mCallback115. Each case reads its
        // model once into a local and ignores the click when that model is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.map.MapViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTrackPickerAnchorClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.map.TrackViewModel trackViewModel = mTrackViewModel;
                // trackViewModel != null
                boolean trackViewModelJavaLangObjectNull = false;

                trackViewModelJavaLangObjectNull = (trackViewModel) != (null);
                if (trackViewModelJavaLangObjectNull) {

                    trackViewModel.onMapEventsButtonClick();
                }
                break;
            }
        }
    }
}
