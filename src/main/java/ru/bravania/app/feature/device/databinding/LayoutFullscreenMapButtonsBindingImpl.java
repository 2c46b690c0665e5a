/*
 * Keeps a fullscreen map's overlay buttons in step with a MapViewModel and a TrackViewModel. It
 * decides which buttons and spinners are visible, which icon the find-car button shows, and
 * whether the events button accepts clicks. The variable setters and the LiveData change handlers
 * only OR bits into mDirtyFlags under the object's lock and then ask for a rebind. executeBindings
 * later takes and clears those bits, reads the current LiveData values, re-registers observers and
 * combines the values into visibility results. It touches each view only when a bit that view
 * depends on is dirty, and two click callbacks forward taps to the view models by source id.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.device.DeviceBindingKt;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.IconBindingKt;
import ru.bravania.app.feature.device.map.ItemAvailableLayers;
import ru.bravania.app.feature.device.map.MapViewModel;
import ru.bravania.app.feature.device.map.TrackViewModel;
import ru.bravania.app.feature.device.map.model.ItemDevice;
import ru.bravania.app.feature.device.map.model.ItemGeo;
import ru.bravania.app.feature.device.map.model.ItemGeoDefined;
import ru.bravania.app.feature.device.map.model.ItemSections;
import ru.bravania.app.feature.device.map.model.MapState;
import ru.bravania.app.feature.device.map.model.MapStateDevice;
import ru.bravania.app.feature.device.map.model.MapStateTrack;
import ru.bravania.sdk.maps.domain.model.TrafficScore;

/**
 * Bits 0x1 through 0x800 of mDirtyFlags match the twelve observed LiveData slots, in the order
 * onFieldChange lists them. Bit 0x1000 marks a new TrackViewModel, 0x2000 a new MapViewModel and
 * 0x4000 a full invalidation. Higher bits are only ever set in executeBindings' local copy, where
 * they record which way a derived boolean went.
 */
public class LayoutFullscreenMapButtonsBindingImpl extends LayoutFullscreenMapButtonsBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array for a view that has no binding expression.
     * Here the only entry is sideButtonsWrapper, stored at slot 13 and handed to the superclass as
     * a LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sideButtonsWrapper, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar from slot 3. It is shown only while the track view model reports that events
     * are loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Both listeners are created once in the constructor and route to _internalCallbackOnClick.
     * mCallback99 carries source id 1 for the track events button, and mCallback100 carries id 2
     * for the track picker anchor.
     */
    private final android.view.View.OnClickListener mCallback99;

    /**
     * mapBindings walks root and collects 14 view slots, numbered 0 to 13, into an array before
     * the private constructor casts them. It uses sViewsWithIds to place slot 13.
     */
    public LayoutFullscreenMapButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1, 2 and 4 to 13 become the superclass's named views. Slots 0 and 3 are kept here as
     * mboundView0 and mboundView3.
     */
    private LayoutFullscreenMapButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed here is the number of observed local fields. It matches the twelve cases,
        // 0 to 11, that onFieldChange dispatches and the slots used with
        // updateLiveDataRegistration.
        super(bindingComponent, root, 12
            , (android.widget.FrameLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears each bound view's tag now that mapBindings has already placed the view in the
        // bindings array.
        this.events.setTag(null);
        this.findCar.setTag(null);
        this.findMe.setTag(null);
        this.layers.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.period.setTag(null);
        this.speedTime.setTag(null);
        this.trackEvents.setTag(null);
        this.trackPickerAnchorView.setTag(null);
        this.trafficScoreLayout.setTag(null);
        this.trafficScoreProgress.setTag(null);
        this.trafficScoreText.setTag(null);
        // Stores this binding on the root view so the binding can be found from it.
        setRootTag(root);
        // listeners
        mCallback100 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 2);
        // The listeners are built before invalidateAll, so the first executeBindings, which
        // attaches mCallback100 under bit 0x4000, finds them non-null.
        mCallback99 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4000 and schedules the first
        // full bind.
        invalidateAll();
    }

    /**
     * Assigns 0x4000 rather than OR-ing it. Every mask that guards a view update in
     * executeBindings includes 0x4000, so the next pass recomputes and reapplies every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one every writer of mDirtyFlags takes, so a bit set on another
        // thread is seen here. Any non-zero value counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the two ids below and routes each to its typed setter. Any other id returns
     * false and leaves the state unchanged. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Stores the model, sets bit 0x1000 so every track-derived value is recomputed, notifies
     * property listeners and schedules a rebind. Null is allowed: every track value then reads as
     * null or false. The old model's LiveData stops being observed once executeBindings registers
     * the new model's LiveData in the same slots.
     */
    @Override
    public void setTrackViewModel(@Nullable ru.bravania.app.feature.device.map.TrackViewModel TrackViewModel) {
        this.mTrackViewModel = TrackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8060955);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2000. A null MapViewModel makes every map value read as null or
     * false, so isDeviceState and isTrackState are false. That hides find car, find me, layers,
     * the traffic score, the anchor, the track controls and the events button.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.map.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes, with localFieldId being the slot given to
     * updateLiveDataRegistration; slot 3, for example, is the map state. Each handler sets its bit
     * and returns true only for field id 0. An unknown slot returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackViewModelEventsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTrafficScoreLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMapState((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.MapState>) object, fieldId);
            case 4 :
                return onChangeViewModelAvailableLayers((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.ItemAvailableLayers>) object, fieldId);
            case 5 :
                return onChangeViewModelTrafficButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTrafficEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTrafficScore((androidx.lifecycle.LiveData<ru.bravania.sdk.maps.domain.model.TrafficScore>) object, fieldId);
            case 8 :
                return onChangeTrackViewModelEventsBottomSheetVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeTrackViewModelEventButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeTrackViewModelEventHistorySupported((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeTrackViewModelSections((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemSections>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1. Together with 0x1000 and 0x4000 it forms mask 0x5001, which recomputes
     * the loading spinner. Together with 0x200, 0x1000 and 0x4000 it forms mask 0x5201, which
     * recomputes the events button's clickability.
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
    /**
     * Slot 1 sets bit 0x2. The device drives the find-car icon under mask 0x6002. Through its geo
     * it also drives the events button under mask 0x7c0a.
     */
    private boolean onChangeViewModelDevice(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice> ViewModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which only affects the traffic score spinner under mask 0x6004.
     */
    private boolean onChangeViewModelIsTrafficScoreLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTrafficScoreLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8. The map state feeds almost every visibility result: masks 0x7108,
     * 0x7118, 0x7168 and 0x7c0a all include it.
     */
    private boolean onChangeViewModelMapState(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.MapState> ViewModelMapState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which only recomputes the layers button under mask 0x7118.
     */
    private boolean onChangeViewModelAvailableLayers(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.ItemAvailableLayers> ViewModelAvailableLayers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which recomputes the traffic score layout under mask 0x7168.
     */
    private boolean onChangeViewModelTrafficButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTrafficButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which also recomputes under mask 0x7168. The enabled flag is read only
     * when the traffic button is visible.
     */
    private boolean onChangeViewModelTrafficEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTrafficEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which refreshes the traffic light and the score text under mask
     * 0x6080.
     */
    private boolean onChangeViewModelTrafficScore(androidx.lifecycle.LiveData<ru.bravania.sdk.maps.domain.model.TrafficScore> ViewModelTrafficScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100. When the bottom sheet is visible it hides find car, find me, the
     * track controls, the anchor, layers and the traffic score, so masks 0x7108, 0x7118 and 0x7168
     * all include 0x100.
     */
    private boolean onChangeTrackViewModelEventsBottomSheetVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TrackViewModelEventsBottomSheetVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200. It feeds both the selected state under mask 0x5a00 and the click
     * wiring under mask 0x5201 of trackEvents.
     */
    private boolean onChangeTrackViewModelEventButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> TrackViewModelEventButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which recomputes the events button under mask 0x7c0a.
     */
    private boolean onChangeTrackViewModelEventHistorySupported(androidx.lifecycle.LiveData<java.lang.Boolean> TrackViewModelEventHistorySupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800. Sections feed the tooltip state under mask 0x5a00 and the events
     * button under mask 0x7c0a.
     */
    private boolean onChangeTrackViewModelSections(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemSections> TrackViewModelSections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the dirty bits and clears mDirtyFlags in one locked step, so a change arriving during
     * the pass sets fresh bits for a later pass instead of being lost. The work runs in stages:
     * raw values are read for dirty groups, combined into booleans, and pushed only to views whose
     * masks are dirty. The local bits above 0x4000 record test outcomes, so a later stage reads an
     * extra LiveData only when the earlier operands of an AND are already true.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals, so a setter running during the pass cannot
        // swap them halfway through. The setter's own bit triggers the next pass.
        TrackViewModel trackViewModel = mTrackViewModel;
        MapViewModel viewModel = mViewModel;
        LiveData<Boolean> trackViewModelEventsLoading;
        Boolean trackViewModelEventsLoadingValue;
        boolean eventsLoading;
        int mboundView3Visibility;
        LiveData<Boolean> trackViewModelEventsBottomSheetVisible;
        Boolean trackViewModelEventsBottomSheetVisibleValue;
        boolean eventsBottomSheetHidden;
        boolean eventButtonClickable;
        boolean eventButtonNotClickable;
        boolean eventHistorySupported;
        LiveData<ItemSections> trackViewModelSections;
        ItemSections trackViewModelSectionsValue;
        boolean drawEventTooltips;

        // track view model values
        if ((dirtyFlags & 0x7f0bL) != 0) {
            // Mask 0x5001 is 0x4000 (all), 0x1000 (track model) and 0x1 (eventsLoading). The
            // loading value is read only when one of these changed.
            if ((dirtyFlags & 0x5001L) != 0) {
                    if (trackViewModel != null) {
                        trackViewModelEventsLoading = trackViewModel.getEventsLoading();
                    } else {
                        trackViewModelEventsLoading = null;
                    }
                    // Re-registering on every recompute keeps slot 0 observing the current model's
                    // LiveData, or nothing when the model is null. A new TrackViewModel's source
                    // is observed from this point.
                    updateLiveDataRegistration(0, trackViewModelEventsLoading);

                    if (trackViewModelEventsLoading != null) {
                        trackViewModelEventsLoadingValue = trackViewModelEventsLoading.getValue();
                    } else {
                        trackViewModelEventsLoadingValue = null;
                    }
                    // safeUnbox maps a null Boolean to false, so a missing model or an unset
                    // LiveData hides the spinner.
                    eventsLoading = ViewDataBinding.safeUnbox(trackViewModelEventsLoadingValue);
                // The repeated test matches whenever the outer one did. It records the outcome as
                // a scratch bit in the local dirtyFlags: 0x1000000000 for true and 0x800000000 for
                // false.
                if ((dirtyFlags & 0x5001L) != 0) {
                    if (eventsLoading) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    mboundView3Visibility = ((eventsLoading) ? (View.VISIBLE) : (View.GONE));
            } else {
                mboundView3Visibility = 0;
                eventsLoading = false;
                trackViewModelEventsLoading = null;
                trackViewModelEventsLoadingValue = null;
            }
            // Mask 0x7108 also contains 0x8 and 0x2000 because the sheet flag is combined with
            // map-state results. A change on either side recomputes it.
            if ((dirtyFlags & 0x7108L) != 0) {
                    if (trackViewModel != null) {
                        trackViewModelEventsBottomSheetVisible = trackViewModel.getEventsBottomSheetVisible();
                    } else {
                        trackViewModelEventsBottomSheetVisible = null;
                    }
                    updateLiveDataRegistration(8, trackViewModelEventsBottomSheetVisible);

                    if (trackViewModelEventsBottomSheetVisible != null) {
                        trackViewModelEventsBottomSheetVisibleValue = trackViewModelEventsBottomSheetVisible.getValue();
                    } else {
                        trackViewModelEventsBottomSheetVisibleValue = null;
                    }
                    boolean eventsBottomSheetVisible = ViewDataBinding.safeUnbox(trackViewModelEventsBottomSheetVisibleValue);
                    eventsBottomSheetHidden = !eventsBottomSheetVisible;
                // Scratch value 0x100000000010000, set when the sheet is hidden, later enables
                // reading the map state for both the device test and the track test. The value
                // 0x80000000008000 marks the sheet as visible.
                if ((dirtyFlags & 0x7108L) != 0) {
                    if (!eventsBottomSheetVisible) {
                            dirtyFlags |= 0x100000000010000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000008000L;
                    }
                }
            } else {
                eventsBottomSheetHidden = false;
                trackViewModelEventsBottomSheetVisible = null;
                trackViewModelEventsBottomSheetVisibleValue = null;
            }
            // Mask 0x5a01 covers both uses of the clickable flag. The selected state uses 0x5a00,
            // together with sections, and the click wiring uses 0x5201, together with
            // eventsLoading.
            if ((dirtyFlags & 0x5a01L) != 0) {
                    LiveData<Boolean> trackViewModelEventButtonClickable;
                    if (trackViewModel != null) {
                        trackViewModelEventButtonClickable = trackViewModel.getEventButtonClickable();
                    } else {
                        trackViewModelEventButtonClickable = null;
                    }
                    updateLiveDataRegistration(9, trackViewModelEventButtonClickable);

                    eventButtonClickable = ViewDataBinding.safeUnbox(trackViewModelEventButtonClickable != null ? trackViewModelEventButtonClickable.getValue() : null);
                // When the button is clickable, scratch bit 0x80000 makes the next stage read
                // eventsLoading even if only 0x200 changed. When it is not clickable, the button
                // ends up disabled regardless of loading.
                if ((dirtyFlags & 0x5201L) != 0) {
                    eventButtonNotClickable = !eventButtonClickable;
                    if (!eventButtonClickable) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                } else {
                    eventButtonNotClickable = false;
                }
            } else {
                eventButtonClickable = false;
                eventButtonNotClickable = false;
            }
            // When history is supported, scratch bit 0x400000000 lets a later stage read the map
            // state and test for MapStateTrack. When it is not supported, the events button stays
            // hidden without that read.
            if ((dirtyFlags & 0x7c0aL) != 0) {
                    LiveData<Boolean> trackViewModelEventHistorySupported;
                    if (trackViewModel != null) {
                        trackViewModelEventHistorySupported = trackViewModel.getEventHistorySupported();
                    } else {
                        trackViewModelEventHistorySupported = null;
                    }
                    updateLiveDataRegistration(10, trackViewModelEventHistorySupported);

                    eventHistorySupported = ViewDataBinding.safeUnbox(trackViewModelEventHistorySupported != null ? trackViewModelEventHistorySupported.getValue() : null);
                if ((dirtyFlags & 0x7c0aL) != 0) {
                    if (eventHistorySupported) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            } else {
                eventHistorySupported = false;
            }
            if ((dirtyFlags & 0x5a00L) != 0) {
                    if (trackViewModel != null) {
                        trackViewModelSections = trackViewModel.getSections();
                    } else {
                        trackViewModelSections = null;
                    }
                    updateLiveDataRegistration(11, trackViewModelSections);

                    if (trackViewModelSections != null) {
                        trackViewModelSectionsValue = trackViewModelSections.getValue();
                    } else {
                        trackViewModelSectionsValue = null;
                    }
                    // A null sections value counts as no event tooltips.
                    drawEventTooltips = trackViewModelSectionsValue != null ? trackViewModelSectionsValue.getDrawEventTooltips() : false;
            } else {
                drawEventTooltips = false;
                trackViewModelSections = null;
                trackViewModelSectionsValue = null;
            }
        } else {
            mboundView3Visibility = 0;
            eventButtonClickable = false;
            eventHistorySupported = false;
            eventsLoading = false;
            eventButtonNotClickable = false;
            eventsBottomSheetHidden = false;
            drawEventTooltips = false;
            trackViewModelEventsLoading = null;
            trackViewModelEventsLoadingValue = null;
            trackViewModelEventsBottomSheetVisible = null;
            trackViewModelEventsBottomSheetVisibleValue = null;
            trackViewModelSections = null;
            trackViewModelSectionsValue = null;
        }

        LiveData<ItemDevice> viewModelDevice;
        ItemDevice viewModelDeviceValue;
        LiveData<MapState> viewModelMapState;
        MapState viewModelMapStateValue;
        boolean isDeviceState;
        boolean trafficButtonVisible;
        TrafficScore viewModelTrafficScoreValue;
        int trafficScoreProgressVisibility;
        boolean hasLayers;

        // map view model values
        if ((dirtyFlags & 0x71feL) != 0) {
            // Under mask 0x6002 the device value is read for the find-car icon. The device's geo
            // is read later, and only when the events button might show.
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        viewModelDevice = viewModel.getDevice();
                    } else {
                        viewModelDevice = null;
                    }
                    updateLiveDataRegistration(1, viewModelDevice);

                    if (viewModelDevice != null) {
                        viewModelDeviceValue = viewModelDevice.getValue();
                    } else {
                        viewModelDeviceValue = null;
                    }
            } else {
                viewModelDevice = null;
                viewModelDeviceValue = null;
            }
            // The traffic score spinner is VISIBLE while loading and GONE otherwise; a null
            // LiveData or a null value counts as not loading.
            if ((dirtyFlags & 0x6004L) != 0) {
                    LiveData<Boolean> viewModelIsTrafficScoreLoading;
                    if (viewModel != null) {
                        viewModelIsTrafficScoreLoading = viewModel.isTrafficScoreLoading();
                    } else {
                        viewModelIsTrafficScoreLoading = null;
                    }
                    updateLiveDataRegistration(2, viewModelIsTrafficScoreLoading);

                    boolean trafficScoreLoading = ViewDataBinding.safeUnbox(viewModelIsTrafficScoreLoading != null ? viewModelIsTrafficScoreLoading.getValue() : null);
                if ((dirtyFlags & 0x6004L) != 0) {
                    if (trafficScoreLoading) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                    trafficScoreProgressVisibility = ((trafficScoreLoading) ? (View.VISIBLE) : (View.GONE));
            } else {
                trafficScoreProgressVisibility = 0;
            }
            if ((dirtyFlags & 0x7108L) != 0) {
                    if (viewModel != null) {
                        viewModelMapState = viewModel.getMapState();
                    } else {
                        viewModelMapState = null;
                    }
                    updateLiveDataRegistration(3, viewModelMapState);

                    if (viewModelMapState != null) {
                        viewModelMapStateValue = viewModelMapState.getValue();
                    } else {
                        viewModelMapStateValue = null;
                    }
                    // Only a MapStateDevice counts as a device state, and a null map state does
                    // not. Scratch bit 0x40000000 records true and 0x20000000 records false.
                    isDeviceState = viewModelMapStateValue instanceof MapStateDevice;
                if ((dirtyFlags & 0x7108L) != 0) {
                    if (isDeviceState) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                viewModelMapState = null;
                viewModelMapStateValue = null;
                isDeviceState = false;
            }
            if ((dirtyFlags & 0x7118L) != 0) {
                    LiveData<ItemAvailableLayers> viewModelAvailableLayers;
                    if (viewModel != null) {
                        viewModelAvailableLayers = viewModel.getAvailableLayers();
                    } else {
                        viewModelAvailableLayers = null;
                    }
                    updateLiveDataRegistration(4, viewModelAvailableLayers);

                    ItemAvailableLayers viewModelAvailableLayersValue;
                    if (viewModelAvailableLayers != null) {
                        viewModelAvailableLayersValue = viewModelAvailableLayers.getValue();
                    } else {
                        viewModelAvailableLayersValue = null;
                    }
                    boolean layersEmpty;
                    // A null layers value gives layersEmpty false and therefore hasLayers true. So
                    // before the layers LiveData has a value, the layers button can still show
                    // when the sheet is hidden and the map is in a device state.
                    if (viewModelAvailableLayersValue != null) {
                        layersEmpty = viewModelAvailableLayersValue.isEmpty();
                    } else {
                        layersEmpty = false;
                    }
                    hasLayers = !layersEmpty;
                // When layers exist, scratch bit 0x400000000000000 makes the next stage read the
                // bottom-sheet flag, which the layers result needs.
                if ((dirtyFlags & 0x7118L) != 0) {
                    if (!layersEmpty) {
                            dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000L;
                    }
                }
            } else {
                hasLayers = false;
            }
            if ((dirtyFlags & 0x7168L) != 0) {
                    LiveData<Boolean> viewModelTrafficButtonVisible;
                    if (viewModel != null) {
                        viewModelTrafficButtonVisible = viewModel.getTrafficButtonVisible();
                    } else {
                        viewModelTrafficButtonVisible = null;
                    }
                    updateLiveDataRegistration(5, viewModelTrafficButtonVisible);

                    // When the traffic button is visible, scratch bit 0x10000000000 lets a later
                    // stage read the traffic-enabled flag. A hidden button never needs it.
                    trafficButtonVisible = ViewDataBinding.safeUnbox(viewModelTrafficButtonVisible != null ? viewModelTrafficButtonVisible.getValue() : null);
                if ((dirtyFlags & 0x7168L) != 0) {
                    if (trafficButtonVisible) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                trafficButtonVisible = false;
            }
            // The traffic score value may stay null. The traffic light and text adapters then
            // receive null.
            if ((dirtyFlags & 0x6080L) != 0) {
                    LiveData<TrafficScore> viewModelTrafficScore;
                    if (viewModel != null) {
                        viewModelTrafficScore = viewModel.getTrafficScore();
                    } else {
                        viewModelTrafficScore = null;
                    }
                    updateLiveDataRegistration(7, viewModelTrafficScore);

                    if (viewModelTrafficScore != null) {
                        viewModelTrafficScoreValue = viewModelTrafficScore.getValue();
                    } else {
                        viewModelTrafficScoreValue = null;
                    }
            } else {
                viewModelTrafficScoreValue = null;
            }
        } else {
            hasLayers = false;
            viewModelTrafficScoreValue = null;
            trafficScoreProgressVisibility = 0;
            viewModelDevice = null;
            viewModelMapStateValue = null;
            viewModelDeviceValue = null;
            isDeviceState = false;
            trafficButtonVisible = false;
            viewModelMapState = null;
        }
        // batch finished
        if ((dirtyFlags & 0x400000000080000L) != 0) {
            // Second stage, for operands needed only when an earlier one was true. Bit 0x80000
            // (button clickable) requires eventsLoading, and bit 0x400000000000000 (layers
            // present) requires the sheet flag. Each re-registers its slot, so the observer
            // follows the current model.
            if ((dirtyFlags & 0x80000L) != 0) {
                    if (trackViewModel != null) {
                        trackViewModelEventsLoading = trackViewModel.getEventsLoading();
                    }
                    updateLiveDataRegistration(0, trackViewModelEventsLoading);

                    // When the model is null, the LiveData left by the first stage is used. When
                    // there is no LiveData at all, the first stage's boxed value is unboxed
                    // instead.
                    eventsLoading = ViewDataBinding.safeUnbox(trackViewModelEventsLoading != null ? trackViewModelEventsLoading.getValue() : trackViewModelEventsLoadingValue);
                if ((dirtyFlags & 0x5001L) != 0) {
                    if (eventsLoading) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x400000000000000L) != 0) {
                    if (trackViewModel != null) {
                        trackViewModelEventsBottomSheetVisible = trackViewModel.getEventsBottomSheetVisible();
                    }
                    updateLiveDataRegistration(8, trackViewModelEventsBottomSheetVisible);

                    if (trackViewModelEventsBottomSheetVisible != null) {
                        trackViewModelEventsBottomSheetVisibleValue = trackViewModelEventsBottomSheetVisible.getValue();
                    }
                    boolean eventsBottomSheetVisible = ViewDataBinding.safeUnbox(trackViewModelEventsBottomSheetVisibleValue);
                    eventsBottomSheetHidden = !eventsBottomSheetVisible;
                if ((dirtyFlags & 0x7108L) != 0) {
                    if (!eventsBottomSheetVisible) {
                            dirtyFlags |= 0x100000000010000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000008000L;
                    }
                }
            }
        }
        // batch finished
        boolean isTrackState;
        boolean trafficShown;
        // Third stage. isTrackState is read only when history is supported (bit 0x400000000), and
        // traffic-enabled is read only when the traffic button is visible (bit 0x10000000000).
        // Otherwise both default to false.
        if ((dirtyFlags & 0x10400000000L) != 0) {
            if ((dirtyFlags & 0x400000000L) != 0) {
                    if (viewModel != null) {
                        viewModelMapState = viewModel.getMapState();
                    }
                    updateLiveDataRegistration(3, viewModelMapState);

                    if (viewModelMapState != null) {
                        viewModelMapStateValue = viewModelMapState.getValue();
                    }
                    // Only a MapStateTrack counts as a track state, and a null state does not.
                    isTrackState = viewModelMapStateValue instanceof MapStateTrack;
            } else {
                isTrackState = false;
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                    LiveData<Boolean> viewModelTrafficEnabled;
                    if (viewModel != null) {
                        viewModelTrafficEnabled = viewModel.getTrafficEnabled();
                    } else {
                        viewModelTrafficEnabled = null;
                    }
                    updateLiveDataRegistration(6, viewModelTrafficEnabled);

                    trafficShown = ViewDataBinding.safeUnbox(viewModelTrafficEnabled != null ? viewModelTrafficEnabled.getValue() : null);
            } else {
                trafficShown = false;
            }
        } else {
            trafficShown = false;
            isTrackState = false;
        }
        // batch finished
        boolean trackEventsClickable;
        // Forcing eventsLoading to true when the button is not clickable makes
        // trackEventsClickable equal clickable AND NOT loading. For example, clickable true with
        // loading false gives an enabled button, while clickable false disables it whatever
        // loading says.
        if ((dirtyFlags & 0x5201L) != 0) {
            if (eventButtonNotClickable) {
                eventsLoading = true;
            }
            if ((dirtyFlags & 0x5201L) != 0) {
                if (eventsLoading) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                trackEventsClickable = !eventsLoading;
        } else {
            trackEventsClickable = false;
        }
        boolean eventHistoryInTrack;
        // eventHistoryInTrack is history-supported AND track state. When true it sets bit
        // 0x100000000, which allows the sections LiveData to be checked in the fourth stage.
        if ((dirtyFlags & 0x7c0aL) != 0) {
            if (eventHistorySupported) {
                eventHistoryInTrack = isTrackState;
            } else {
                eventHistoryInTrack = false;
            }
            if ((dirtyFlags & 0x7c0aL) != 0) {
                if (eventHistoryInTrack) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        } else {
            eventHistoryInTrack = false;
        }
        // traffic is shown only when enabled and its button is visible
        if ((dirtyFlags & 0x7168L) != 0) {
            if (!trafficButtonVisible) {
                trafficShown = false;
            }
            // When traffic is shown, scratch bit 0x1000000000000000 makes the fourth stage read
            // the sheet flag, which the traffic score result needs.
            if ((dirtyFlags & 0x7168L) != 0) {
                if (trafficShown) {
                        dirtyFlags |= 0x1000000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000000L;
                }
            }
        } else {
            trafficShown = false;
        }
        boolean layersAndSheetHidden;
        // layersAndSheetHidden is hasLayers AND sheet hidden. When true it sets bit 0x4000000,
        // which triggers a map-state read further down for the device test.
        if ((dirtyFlags & 0x7118L) != 0) {
            if (hasLayers) {
                layersAndSheetHidden = eventsBottomSheetHidden;
            } else {
                layersAndSheetHidden = false;
            }
            if ((dirtyFlags & 0x7118L) != 0) {
                if (layersAndSheetHidden) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            layersAndSheetHidden = false;
        }
        boolean hasSections;
        // Fourth stage: it reads the sheet flag for the traffic result and checks whether sections
        // exist for the events button. hasSections is true only when the sections LiveData holds a
        // non-null value.
        if ((dirtyFlags & 0x1000000100000000L) != 0) {
            if ((dirtyFlags & 0x1000000000000000L) != 0) {
                    // When the track model is null, this falls back to the LiveData kept from
                    // earlier stages.
                    LiveData<Boolean> bottomSheetVisibleData = trackViewModel != null ? trackViewModel.getEventsBottomSheetVisible() : trackViewModelEventsBottomSheetVisible;
                    updateLiveDataRegistration(8, bottomSheetVisibleData);

                    boolean eventsBottomSheetVisible = ViewDataBinding.safeUnbox(bottomSheetVisibleData != null ? bottomSheetVisibleData.getValue() : trackViewModelEventsBottomSheetVisibleValue);
                    eventsBottomSheetHidden = !eventsBottomSheetVisible;
                if ((dirtyFlags & 0x7108L) != 0) {
                    if (!eventsBottomSheetVisible) {
                            dirtyFlags |= 0x100000000010000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000008000L;
                    }
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                    if (trackViewModel != null) {
                        trackViewModelSections = trackViewModel.getSections();
                    }
                    updateLiveDataRegistration(11, trackViewModelSections);

                    hasSections = (trackViewModelSections != null ? trackViewModelSections.getValue() : trackViewModelSectionsValue) != null;
            } else {
                hasSections = false;
            }
        } else {
            hasSections = false;
        }
        // The layers result needs the device test. The map state is read here in case the first
        // stage skipped it.
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (viewModel != null) {
                    viewModelMapState = viewModel.getMapState();
                }
                updateLiveDataRegistration(3, viewModelMapState);

                if (viewModelMapState != null) {
                    viewModelMapStateValue = viewModelMapState.getValue();
                }
                isDeviceState = viewModelMapStateValue instanceof MapStateDevice;
            if ((dirtyFlags & 0x7108L) != 0) {
                if (isDeviceState) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // layersShown is hasLayers AND sheet hidden AND MapStateDevice. For example, a device
        // state with an empty layer list gives GONE, and so does a non-empty list in a track
        // state.
        int layersVisibility;
        if ((dirtyFlags & 0x7118L) != 0) {
            boolean layersShown;
            if (layersAndSheetHidden) {
                layersShown = isDeviceState;
            } else {
                layersShown = false;
            }
            if ((dirtyFlags & 0x7118L) != 0) {
                if (layersShown) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }
                layersVisibility = ((layersShown) ? (View.VISIBLE) : (View.GONE));
        } else {
            layersVisibility = 0;
        }
        // hasSections is cleared unless history is supported in a track state. When it stays true
        // it sets bit 0x400000, which lets the device geo be read in the fifth stage.
        if ((dirtyFlags & 0x7c0aL) != 0) {
            if (!eventHistoryInTrack) {
                hasSections = false;
            }
            if ((dirtyFlags & 0x7c0aL) != 0) {
                if (hasSections) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        } else {
            hasSections = false;
        }
        // trafficAndSheetHidden is traffic shown AND sheet hidden; the device test is added when
        // the traffic score layout is decided.
        boolean trafficAndSheetHidden;
        if ((dirtyFlags & 0x7168L) != 0) {
            if (trafficShown) {
                trafficAndSheetHidden = eventsBottomSheetHidden;
            } else {
                trafficAndSheetHidden = false;
            }
            if ((dirtyFlags & 0x7168L) != 0) {
                if (trafficAndSheetHidden) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            trafficAndSheetHidden = false;
        }
        ItemGeo viewModelDeviceGeo;
        boolean isGeoDefined;
        // Fifth stage: it reads the device geo when sections exist (bit 0x400000). It reads the
        // map state when the sheet is hidden (0x10000) or when the track test is still needed
        // (0x100000000000000).
        if ((dirtyFlags & 0x100400000410000L) != 0) {
            if ((dirtyFlags & 0x400000L) != 0) {
                    if (viewModel != null) {
                        viewModelDevice = viewModel.getDevice();
                    }
                    updateLiveDataRegistration(1, viewModelDevice);

                    if (viewModelDevice != null) {
                        viewModelDeviceValue = viewModelDevice.getValue();
                    }
                    if (viewModelDeviceValue != null) {
                        viewModelDeviceGeo = viewModelDeviceValue.getGeo();
                    } else {
                        viewModelDeviceGeo = null;
                    }
                    // Only an ItemGeoDefined counts. A true result sets bit 0x10000000, so the
                    // radius is checked later.
                    isGeoDefined = viewModelDeviceGeo instanceof ItemGeoDefined;
                if ((dirtyFlags & 0x400000L) != 0) {
                    if (isGeoDefined) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                viewModelDeviceGeo = null;
                isGeoDefined = false;
            }
            if ((dirtyFlags & 0x100400000010000L) != 0) {
                    // Uses the model's current LiveData, or the one kept from earlier stages. The
                    // stored value is overwritten only when a LiveData exists.
                    LiveData<MapState> mapStateData = viewModel != null ? viewModel.getMapState() : viewModelMapState;
                    updateLiveDataRegistration(3, mapStateData);

                    if (mapStateData != null) {
                        viewModelMapStateValue = mapStateData.getValue();
                    }
                if ((dirtyFlags & 0x400000010000L) != 0) {
                        isDeviceState = viewModelMapStateValue instanceof MapStateDevice;
                    if ((dirtyFlags & 0x7108L) != 0) {
                        if (isDeviceState) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x100000000000000L) != 0) {
                        // Recomputes the track test for the track controls once the sheet is known
                        // to be hidden.
                        isTrackState = viewModelMapStateValue instanceof MapStateTrack;
                }
            }
        } else {
            viewModelDeviceGeo = null;
            isGeoDefined = false;
        }
        boolean findCarShown;
        int findCarVisibility;
        int trackControlsVisibility;
        // A hidden sheet is required for find car, which also needs a device state, and for the
        // track controls. isTrackState is cleared while the sheet shows, so period and speedTime
        // share one visibility. For example, MapStateTrack with the sheet hidden shows period and
        // speedTime and hides find car.
        if ((dirtyFlags & 0x7108L) != 0) {
            if (eventsBottomSheetHidden) {
                findCarShown = isDeviceState;
            } else {
                findCarShown = false;
            }
            if (!eventsBottomSheetHidden) {
                isTrackState = false;
            }
            if ((dirtyFlags & 0x7108L) != 0) {
                // When find car is shown, the bit 0x10000000000000 inside this value lets the
                // phone-location check below read the map state.
                if (findCarShown) {
                        dirtyFlags |= 0x10040000000000L;
                }
                else {
                        dirtyFlags |= 0x8020000000000L;
                }
            }
            if ((dirtyFlags & 0x7108L) != 0) {
                if (isTrackState) {
                        dirtyFlags |= 0x4000000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000000L;
                }
            }
                findCarVisibility = ((findCarShown) ? (View.VISIBLE) : (View.GONE));
                trackControlsVisibility = ((isTrackState) ? (View.VISIBLE) : (View.GONE));
        } else {
            trackControlsVisibility = 0;
            findCarVisibility = 0;
            findCarShown = false;
        }
        // The traffic score layout needs all of these: the traffic button visible, traffic
        // enabled, the sheet hidden and a device state. For example, a device state with the
        // button visible but traffic disabled gives GONE.
        int trafficScoreLayoutVisibility;
        if ((dirtyFlags & 0x7168L) != 0) {
            boolean trafficScoreShown;
            if (trafficAndSheetHidden) {
                trafficScoreShown = isDeviceState;
            } else {
                trafficScoreShown = false;
            }
            if ((dirtyFlags & 0x7168L) != 0) {
                if (trafficScoreShown) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
                trafficScoreLayoutVisibility = ((trafficScoreShown) ? (View.VISIBLE) : (View.GONE));
        } else {
            trafficScoreLayoutVisibility = 0;
        }
        boolean phoneLocationAllowed;
        // The phone-location permission is read from the map state only when find car is shown. A
        // null state counts as not allowed.
        if ((dirtyFlags & 0x10000000000000L) != 0 && viewModelMapStateValue != null) {
            phoneLocationAllowed = viewModelMapStateValue.isPhoneLocationAllowed();
        } else {
            phoneLocationAllowed = false;
        }
        int trackPickerAnchorVisibility;
        // eventsBottomSheetHidden is overwritten here, so every stage that reads the plain sheet
        // flag must run before this point. After the overwrite it means sheet hidden AND device
        // state, which decides the anchor.
        if ((dirtyFlags & 0x7108L) != 0) {
            if (!isDeviceState) {
                eventsBottomSheetHidden = false;
            }
            if ((dirtyFlags & 0x7108L) != 0) {
                if (eventsBottomSheetHidden) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
                trackPickerAnchorVisibility = ((eventsBottomSheetHidden) ? (View.VISIBLE) : (View.GONE));
        } else {
            trackPickerAnchorVisibility = 0;
        }
        boolean geoWithoutRadius;
        // The radius is checked only when the device geo is an ItemGeoDefined. Radius 0 gives
        // true, which allows the events button, while any non-zero radius hides it.
        if ((dirtyFlags & 0x10000000L) != 0) {
            ItemGeoDefined viewModelDeviceGeoDefined;
            if (viewModelDeviceGeo != null) {
                viewModelDeviceGeoDefined = (ItemGeoDefined) viewModelDeviceGeo;
            } else {
                viewModelDeviceGeoDefined = null;
            }
            geoWithoutRadius = (viewModelDeviceGeoDefined != null ? viewModelDeviceGeoDefined.getRadius() : 0) == 0;
        } else {
            geoWithoutRadius = false;
        }
        // Drops the radius result unless, in this pass, sections existed and the geo was defined.
        if ((dirtyFlags & 0x400000L) == 0 || !isGeoDefined) {
            geoWithoutRadius = false;
        }
        int findMeVisibility;
        // findMe shows only when find car is shown and the map state allows the phone location.
        if ((dirtyFlags & 0x7108L) != 0) {
            if (!findCarShown) {
                phoneLocationAllowed = false;
            }
            if ((dirtyFlags & 0x7108L) != 0) {
                if (phoneLocationAllowed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                findMeVisibility = ((phoneLocationAllowed) ? (View.VISIBLE) : (View.GONE));
        } else {
            findMeVisibility = 0;
        }
        int eventsVisibility;
        // The events button needs the whole chain: history supported, MapStateTrack, non-null
        // sections, an ItemGeoDefined device geo and a radius of 0. If any link is false, it is
        // GONE.
        if ((dirtyFlags & 0x7c0aL) != 0) {
            if (!hasSections) {
                geoWithoutRadius = false;
            }
            if ((dirtyFlags & 0x7c0aL) != 0) {
                if (geoWithoutRadius) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
                eventsVisibility = ((geoWithoutRadius) ? (View.VISIBLE) : (View.GONE));
        } else {
            eventsVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x7c0aL) != 0) {
            // View updates follow. Each is guarded by the union of the bits its value depends on,
            // so views whose inputs did not change are left untouched.
            this.events.setVisibility(eventsVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // The icon depends only on the device value and not on the track model. setFindIconRes
            // receives null when no device is known.
            IconBindingKt.setFindIconRes(this.findCar, viewModelDeviceValue);
        }
        // These five views all depend on the sheet flag and the map state, so they share mask
        // 0x7108.
        if ((dirtyFlags & 0x7108L) != 0) {
            this.findCar.setVisibility(findCarVisibility);
            this.findMe.setVisibility(findMeVisibility);
            this.period.setVisibility(trackControlsVisibility);
            this.speedTime.setVisibility(trackControlsVisibility);
            this.trackPickerAnchorView.setVisibility(trackPickerAnchorVisibility);
        }
        if ((dirtyFlags & 0x7118L) != 0) {
            this.layers.setVisibility(layersVisibility);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x5a00L) != 0) {
            // The selected state takes the tooltip flag from the sections and the clickable flag.
            IconBindingKt.setSelected(this.trackEvents, drawEventTooltips, eventButtonClickable);
        }
        if ((dirtyFlags & 0x5201L) != 0) {
            // Attaches mCallback99 and sets whether the events button is clickable from
            // trackEventsClickable.
            ViewBindingAdapter.setOnClick(this.trackEvents, mCallback99, trackEventsClickable);
        }
        // The anchor's listener depends on no data, so it is attached only on a full invalidation.
        // It reads mViewModel when a click happens.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.trackPickerAnchorView.setOnClickListener(mCallback100);
        }
        // The light and the text both take the score value, which may be null.
        if ((dirtyFlags & 0x6080L) != 0) {
            DeviceBindingKt.setTrafficLight(this.trafficScoreLayout, viewModelTrafficScoreValue);
            DeviceBindingKt.setTrafficScore(this.trafficScoreText, viewModelTrafficScoreValue);
        }
        if ((dirtyFlags & 0x7168L) != 0) {
            this.trafficScoreLayout.setVisibility(trafficScoreLayoutVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.trafficScoreProgress.setVisibility(trafficScoreProgressVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id each listener received in the constructor: 1 for trackEvents
        // and 2 for trackPickerAnchorView. A null view model turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.map.TrackViewModel trackViewModel = mTrackViewModel;
                if (trackViewModel != null) {
                    trackViewModel.onMapEventsButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.map.MapViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTrackPickerAnchorClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
