/*
 * Binds the map settings screen's views to two view models: a MapSettingsViewModel supplies map
 * type and phone location LiveData, and a SpeedLimitViewModel supplies one visibility flag.
 * Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, clears them under the object lock,
 * recomputes only the values whose bits are set and pushes them into the views. The map type title
 * comes from a chain of derived bits: the google entry if it is selected, else the yandex entry if
 * that is selected, else a fallback that depends on mapsEnabled. A click on the phone location row
 * goes through a numbered callback back to the view model.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that the OnClickListener built in the constructor can hand
 * each click back to _internalCallbackOnClick along with its source id.
 */
public class FragmentMapSettingsBindingImpl extends FragmentMapSettingsBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only id-mapped and tagged views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array, giving
     * slots 7 to 23; slots 0 to 6 hold the views that carry bindings and are found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.toolbar, 7);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.mapSectionTitle, 8);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.mapLayer, 9);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.phoneLocationTitle, 10);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.phoneLocationDescr, 11);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.journeySectionTitle, 12);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.carStopLayout, 13);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.carStop, 14);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.parkingLayout, 15);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.parking, 16);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.trackInfo, 17);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.speedSectionTitle, 18);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.aboveAverageLayout, 19);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.aboveAverageSpeed, 20);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.overSpeedLayout, 21);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.overSpeed, 22);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.speedInfo, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentMapSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 24 views in one pass over the hierarchy, indexed by sViewsWithIds or by layout
        // tags, before the private constructor casts them to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMapSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding can observe: 0 for
        // viewModel.mapTypes, 1 for viewModel.phoneLocation and 2 for
        // speedLimitViewModel.speedLimitVisible. These indices match the ones passed to
        // updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Bound views are located through their tags in mapBindings; once a view is held in a
        // field, its tag is reset to null.
        this.mapLayerLayout.setTag(null);
        this.mapType.setTag(null);
        this.mapTypeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneLocationLayout.setTag(null);
        this.phoneLocationSwitch.setTag(null);
        this.trackColorLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // click listener, which is only attached on bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x33, 0x31, 0x32, 0x2c and
                // 0x20), so it forces every block to run; plain assignment is enough because all
                // other updates follow from it.
                mDirtyFlags = 0x20L;
        }
        // Asks for a binding pass; the views themselves are only written in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means some view may be stale until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares against the two variable ids this layout declares; 8060958 is also the id used
        // for the viewModel variable of the mapbox binding in this package.
        if (8060952 == variableId) {
            setSpeedLimitViewModel((ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModel) variable);
        }
        else if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.map.settings.MapSettingsViewModel) variable);
        }
        else {
            // An unknown id leaves both models untouched and reports false, so the caller can tell
            // the variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeedLimitViewModel(@Nullable ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModel SpeedLimitViewModel) {
        // Assigned before the dirty bit is set, so the next executeBindings, which reads this
        // field, sees the new model.
        this.mSpeedLimitViewModel = SpeedLimitViewModel;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x2c, so only the speed limit value and trackColorLayout
            // visibility are recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060952);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.map.settings.MapSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x33, 0x31 and 0x32, so map type and phone location values are
            // re-read from the new model and their LiveData registrations moved to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapTypes((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemMapTypes>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneLocation((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemPhoneLocation>) object, fieldId);
            case 2 :
                return onChangeSpeedLimitViewModelSpeedLimitVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapTypes(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemMapTypes> ViewModelMapTypes, int fieldId) {
        // Field id 0 is the whole-value change that LiveData observation reports; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls in masks 0x31 and 0x33, so only the map type views are
                    // refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneLocation(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemPhoneLocation> ViewModelPhoneLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches masks 0x32 and 0x33 only, so just the phone location switch
                    // is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedLimitViewModelSpeedLimitVisible(androidx.lifecycle.LiveData<java.lang.Boolean> SpeedLimitViewModelSpeedLimitVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reaches mask 0x2c, refreshing trackColorLayout visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A local copy lets the method add branch bits (0x40 and up) for this pass without
        // touching the shared field.
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one synchronized step, so a change arriving while views
            // are being written sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals, and every block below uses these copies even
        // if a setter runs during the pass.
        ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModel speedLimitViewModel = mSpeedLimitViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> speedLimitViewModelSpeedLimitVisible = null;
        java.lang.String mapTypeTitle = null;
        java.lang.String mapTypeTitleNotGoogle = null;
        boolean viewModelMapTypesGoogleVisible = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemMapTypes> viewModelMapTypes = null;
        int speedLimitViewModelSpeedLimitVisibleViewVISIBLE = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemPhoneLocation> viewModelPhoneLocation = null;
        ru.bravania.app.feature.device.map.model.ItemPhoneLocation viewModelPhoneLocationValue = null;
        boolean viewModelPhoneLocationPhoneLocationEnabled = false;
        boolean viewModelYandexSelected = false;
        boolean viewModelMapTypesMapsEnabled = false;
        boolean viewModelMapTypesGoogleSelected = false;
        int viewModelMapsEnabledViewGONE = 0;
        ru.bravania.app.feature.device.map.settings.MapSettingsViewModel viewModel = mViewModel;
        int viewModelMapTypesGoogleVisibleViewVISIBLE = 0;
        boolean viewModelMapTypesOnlyOneMapVisible = false;
        ru.bravania.app.feature.device.map.model.ItemMapTypes viewModelMapTypesValue = null;
        boolean viewModelMapTypesGoogleVisibleAndSelected = false;
        ru.bravania.app.feature.device.map.model.ItemMapType viewModelMapTypesYandex = null;
        ru.bravania.app.feature.device.map.model.ItemMapType viewModelMapTypesGoogle = null;
        java.lang.Boolean speedLimitViewModelSpeedLimitVisibleGetValue = null;
        boolean speedLimitViewModelSpeedLimitVisibleSafeUnboxViewModelSpeedLimitVisibleGetValue = false;

        // Outer gate for everything derived from viewModel: bits 0x1, 0x2, 0x10 or 0x20.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                // With no view model, each derived value keeps its default above; for example
                // mapsEnabled stays false, which hides mapTypeLayout.
                if (viewModel != null) {
                    // read viewModel.mapTypes
                    viewModelMapTypes = viewModel.getMapTypes();
                }
                // Points observation slot 0 at the current mapTypes LiveData, or drops it when
                // that is null, so later value changes reach onChangeViewModelMapTypes.
                updateLiveDataRegistration(0, viewModelMapTypes);


                if (viewModelMapTypes != null) {
                    // read viewModel.mapTypes.getValue()
                    viewModelMapTypesValue = viewModelMapTypes.getValue();
                }


                // A null mapTypes value leaves mapsEnabled false, google null and
                // isOnlyOneMapVisible false.
                if (viewModelMapTypesValue != null) {
                    // read viewModel.mapTypes.getValue().getMapsEnabled()
                    viewModelMapTypesMapsEnabled = viewModelMapTypesValue.getMapsEnabled();
                    // read viewModel.mapTypes.getValue().getGoogle()
                    viewModelMapTypesGoogle = viewModelMapTypesValue.getGoogle();
                    // read viewModel.mapTypes.getValue().isOnlyOneMapVisible()
                    viewModelMapTypesOnlyOneMapVisible = viewModelMapTypesValue.isOnlyOneMapVisible();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // Records in the local snapshot which way mapsEnabled went, as bit 0x80 or
                    // 0x40.
                    if(viewModelMapTypesMapsEnabled) {
                            dirtyFlags |= 0x80L;
                        }
                    else {
                            dirtyFlags |= 0x40L;
                        }
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    if(viewModelMapTypesMapsEnabled) {
                            dirtyFlags |= 0x200L;
                        }
                    else {
                            dirtyFlags |= 0x100L;
                        }
                }


                    // read viewModel.mapTypes.getValue().getMapsEnabled() ? View.VISIBLE : View.GONE
                    viewModelMapsEnabledViewGONE = ((viewModelMapTypesMapsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.mapTypes.getValue().isOnlyOneMapVisible()
                    viewModelMapTypesOnlyOneMapVisible = !viewModelMapTypesOnlyOneMapVisible;


                // If the google entry is null, both visible and selected stay false; that later
                // sets bit 0x10000 and sends the title lookup on to the yandex entry.
                if (viewModelMapTypesGoogle != null) {
                    // read viewModel.mapTypes.getValue().getGoogle().getVisible()
                    viewModelMapTypesGoogleVisible = viewModelMapTypesGoogle.getVisible();
                    // read viewModel.mapTypes.getValue().getGoogle().getSelected()
                    viewModelMapTypesGoogleSelected = viewModelMapTypesGoogle.getSelected();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(viewModelMapTypesGoogleVisible) {
                            dirtyFlags |= 0x8000L;
                        }
                    else {
                            dirtyFlags |= 0x4000L;
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // Bit 0x10000 (google not selected) opens the yandex block further down; bit
                    // 0x20000 means the title will be the google string.
                    if(viewModelMapTypesGoogleSelected) {
                            dirtyFlags |= 0x20000L;
                        }
                    else {
                            dirtyFlags |= 0x10000L;
                        }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneLocation
                    viewModelPhoneLocation = viewModel.getPhoneLocation();
                }
                // Slot 1 follows viewModel.phoneLocation; a null LiveData or value leaves
                // phoneLocationEnabled false, so the switch shows unchecked.
                updateLiveDataRegistration(1, viewModelPhoneLocation);


                if (viewModelPhoneLocation != null) {
                    // read viewModel.phoneLocation.getValue()
                    viewModelPhoneLocationValue = viewModelPhoneLocation.getValue();
                }


                if (viewModelPhoneLocationValue != null) {
                    // read viewModel.phoneLocation.getValue().getPhoneLocationEnabled()
                    viewModelPhoneLocationPhoneLocationEnabled = viewModelPhoneLocationValue.getPhoneLocationEnabled();
                }
            }
        }
        // Mask 0x2c covers bits 0x4, 0x8 and 0x20: a new speedLimitVisible value, a new speed
        // limit model, or a full invalidate.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (speedLimitViewModel != null) {
                    // read speedLimitViewModel.speedLimitVisible
                    speedLimitViewModelSpeedLimitVisible = speedLimitViewModel.getSpeedLimitVisible();
                }
            // Slot 2 follows speedLimitVisible on the current speed limit model; a null model
            // drops the observation.
            updateLiveDataRegistration(2, speedLimitViewModelSpeedLimitVisible);


            if (speedLimitViewModelSpeedLimitVisible != null) {
                    // read speedLimitViewModel.speedLimitVisible.getValue()
                    speedLimitViewModelSpeedLimitVisibleGetValue = speedLimitViewModelSpeedLimitVisible.getValue();
                }
            // safeUnbox turns a null Boolean into false, so a missing value hides trackColorLayout
            // instead of throwing on unboxing.
            speedLimitViewModelSpeedLimitVisibleSafeUnboxViewModelSpeedLimitVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(speedLimitViewModelSpeedLimitVisibleGetValue);
            if ((dirtyFlags & 0x2cL) != 0) {
                if(speedLimitViewModelSpeedLimitVisibleSafeUnboxViewModelSpeedLimitVisibleGetValue) {
                        dirtyFlags |= 0x800L;
                    }
                else {
                        dirtyFlags |= 0x400L;
                    }
            }


                // read safeUnbox(speedLimitViewModel.speedLimitVisible.getValue()) ? View.VISIBLE : View.GONE
                speedLimitViewModelSpeedLimitVisibleViewVISIBLE = ((speedLimitViewModelSpeedLimitVisibleSafeUnboxViewModelSpeedLimitVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mapLayerLayout is shown only when the google entry is both visible and selected; for
        // example, visible true with selected false gives GONE.
        if ((dirtyFlags & 0x31L) != 0) {

                // read google.getVisible() && google.getSelected()
                viewModelMapTypesGoogleVisibleAndSelected = ((viewModelMapTypesGoogleVisible) ? (viewModelMapTypesGoogleSelected) : (false));
            if ((dirtyFlags & 0x31L) != 0) {
                if(viewModelMapTypesGoogleVisibleAndSelected) {
                        dirtyFlags |= 0x2000L;
                    }
                else {
                        dirtyFlags |= 0x1000L;
                    }
            }


                viewModelMapTypesGoogleVisibleViewVISIBLE = ((viewModelMapTypesGoogleVisibleAndSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Google is not selected: check whether Yandex is
        if ((dirtyFlags & 0x10000L) != 0) {

                // These reads repeat those of the 0x31 block, which always runs first because only
                // that block sets bit 0x10000.
                if (viewModel != null) {
                    // read viewModel.mapTypes
                    viewModelMapTypes = viewModel.getMapTypes();
                }
            updateLiveDataRegistration(0, viewModelMapTypes);


            if (viewModelMapTypes != null) {
                    // read viewModel.mapTypes.getValue()
                    viewModelMapTypesValue = viewModelMapTypes.getValue();
                }


            if (viewModelMapTypesValue != null) {
                    // read viewModel.mapTypes.getValue().getYandex()
                    viewModelMapTypesYandex = viewModelMapTypesValue.getYandex();
                }


            // A null yandex entry counts as not selected and leads to bit 0x40000.
            if (viewModelMapTypesYandex != null) {
                    // read viewModel.mapTypes.getValue().getYandex().getSelected()
                    viewModelYandexSelected = viewModelMapTypesYandex.getSelected();
                }
            if ((dirtyFlags & 0x10000L) != 0) {
                // Bit 0x40000 (neither google nor yandex selected) opens the fallback title block
                // that follows.
                if(viewModelYandexSelected) {
                        dirtyFlags |= 0x80000L;
                    }
                else {
                        dirtyFlags |= 0x40000L;
                    }
            }
        }
        // neither Google nor Yandex is selected
        if ((dirtyFlags & 0x40000L) != 0) {

            // mapsEnabled is read again for the fallback title; a null mapTypes value leaves it
            // false.
            if (viewModelMapTypesValue != null) {
                    // read viewModel.mapTypes.getValue().getMapsEnabled()
                    viewModelMapTypesMapsEnabled = viewModelMapTypesValue.getMapsEnabled();
                }
            if ((dirtyFlags & 0x31L) != 0) {
                if(viewModelMapTypesMapsEnabled) {
                        dirtyFlags |= 0x80L;
                    }
                else {
                        dirtyFlags |= 0x40L;
                    }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if(viewModelMapTypesMapsEnabled) {
                        dirtyFlags |= 0x200L;
                    }
                else {
                        dirtyFlags |= 0x100L;
                    }
            }


                // Fallback title: the starline_maps string when maps are enabled, otherwise empty
                // text.
                mapTypeTitleNotGoogle = ((viewModelMapTypesMapsEnabled) ? (this.mapType.getResources().getString(ru.bravania.app.feature.device.R.string.starline_maps)) : (""));
        }
        // With google unselected, a selected yandex entry replaces the fallback with the yandex
        // string; with yandex unselected, the fallback from the block above stays.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModelYandexSelected) {
                mapTypeTitleNotGoogle = this.mapType.getResources().getString(ru.bravania.app.feature.device.R.string.yandex);
            }
        }
        else {
            // Bit 0x10000 is clear when google is selected or the map type block was skipped; in
            // both cases this value is not used for the title.
            mapTypeTitleNotGoogle = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // Worked example: google selected gives the google string. Google unselected with
                // yandex selected gives the yandex string. Neither selected gives starline_maps
                // when mapsEnabled is true, or empty text when it is false.
                mapTypeTitle = ((viewModelMapTypesGoogleSelected) ? (this.mapType.getResources().getString(ru.bravania.app.feature.device.R.string.google)) : (mapTypeTitleNotGoogle));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Views are written only after all derived values are computed, and only for the masks
            // whose inputs changed.
            this.mapLayerLayout.setVisibility(viewModelMapTypesGoogleVisibleViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapType, mapTypeTitle);
            // The flag holds the negation of isOnlyOneMapVisible, so the map type row is clickable
            // and focusable only when that is false; a null mapTypes value makes the flag true.
            this.mapTypeLayout.setClickable(viewModelMapTypesOnlyOneMapVisible);
            this.mapTypeLayout.setFocusable(viewModelMapTypesOnlyOneMapVisible);
            this.mapTypeLayout.setVisibility(viewModelMapsEnabledViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidate; the listener does not depend on the current
            // model because the callback reads mViewModel at click time.
            this.phoneLocationLayout.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The adapter leaves the switch alone when it already has this checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.phoneLocationSwitch, viewModelPhoneLocationPhoneLocationEnabled);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // VISIBLE when speedLimitVisible is true, GONE when it is false or null.
            this.trackColorLayout.setVisibility(speedLimitViewModelSpeedLimitVisibleViewVISIBLE);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one callback, id 1. The view model
     * is read at click time, and a null model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.device.map.settings.MapSettingsViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPhoneLocationClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mapTypes
        flag 1 (0x2L): viewModel.phoneLocation
        flag 2 (0x4L): speedLimitViewModel.speedLimitVisible
        flag 3 (0x8L): speedLimitViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flags 6, 7 (0x40L, 0x80L): mapsEnabled false / true
        flags 8, 9 (0x100L, 0x200L): mapsEnabled false / true while neither Google nor Yandex is selected
        flags 10, 11 (0x400L, 0x800L): speedLimitVisible false / true
        flags 12, 13 (0x1000L, 0x2000L): Google visible and selected false / true
        flags 14, 15 (0x4000L, 0x8000L): Google visible false / true
        flags 16, 17 (0x10000L, 0x20000L): Google selected false / true
        flags 18, 19 (0x40000L, 0x80000L): Yandex selected false / true
    flag mapping end*/
}
