/*
 * Connects the main-screen settings layout to a MainScreenSettingsViewModel. Three LiveData
 * sources on the view model drive the views: map-setting visibility, whether the scrollable-UI
 * setting can be used, and the settings item that holds the module list and the switch states.
 * Together they set switch states, alphas, visibility and the module list. Each LiveData change or
 * view-model swap sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, re-reads only the sources whose masks they hit, keeps observing them and
 * writes the affected views. Taps on the two setting rows return through _internalCallbackOnClick
 * to the view model.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;

/**
 * Binds a layout of 14 mapped views with one view-model variable and three observed LiveData
 * slots, the count passed to the super constructor as 3.
 */
public class FragmentMainScreenSettingsBindingImpl extends FragmentMainScreenSettingsBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression, each paired with its slot in the
        // bindings array; they fill slots 11 to 13, after the views in slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.scrollableUiDescription, 12);
        sViewsWithIds.put(R.id.showMapTitle, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Both click listeners are built once in the constructor; each forwards to
     * _internalCallbackOnClick with its source id, 1 for the scrollable-UI row and 2 for the
     * show-map row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * mapBindings walks the inflated tree and returns a 14-slot array of views, which the private
     * constructor casts into the typed fields.
     */
    public FragmentMainScreenSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMainScreenSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the views in its own parameter order, not slot order, so moving a
        // slot in the layout means changing the matching index here.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Clearing these tags removes the markers that mapBindings used to find the bound views.
        this.dragAndDropDescription.setTag(null);
        this.mainScreenWidgetsTitle.setTag(null);
        // Slot 0 is the root LinearLayout; it is kept in this class because the super constructor
        // takes no parameter for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollableUiLayout.setTag(null);
        this.scrollableUiSwitch.setTag(null);
        this.scrollableUiTitle.setTag(null);
        this.showMapDescription.setTag(null);
        this.showMapLayout.setTag(null);
        this.showMapSwitch.setTag(null);
        this.switchDescription.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings writes every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which every mask in executeBindings includes, so one pass
                // rebinds all views; it overwrites rather than ORs pending bits because a full
                // pass covers them.
                mDirtyFlags = 0x10L;
        }
        // Asks for executeBindings to run later instead of binding inline, so several changes can
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is recognised; any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsViewModel ViewModel) {
        // Bit 0x8 is in every data mask but differs from 0x10, so a new view model makes all three
        // LiveData fields be re-read and re-observed. The click listeners are not reattached; they
        // read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that the view-model property changed, using the same
        // id that setVariable checks.
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 map visibility, 1
        // scrollable-UI availability, 2 main settings. Returning true is what leads to a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapSettingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelScrollableUiSettingEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMainScreenSettings((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenSettings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapSettingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMapSettingVisible, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollableUiSettingEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelScrollableUiSettingEnabled, int fieldId) {
        // Same rule as the map handler; bit 0x2 selects only the 0x1a branches in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainScreenSettings(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenSettings> ViewModelMainScreenSettings, int fieldId) {
        // Same rule; bit 0x4 selects the 0x1d and 0x1c branches in executeBindings.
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
        // Copies and clears the flags under the lock, so a change arriving while views are written
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when the view model, a LiveData or its value is null. With
        // no view model, the switches bind unchecked, the show-map row and the module list are
        // GONE, and the drag-related views get alpha 0.5.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMapSettingVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelScrollableUiSettingEnabled = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenSettings> viewModelMainScreenSettings = null;
        java.lang.Boolean viewModelMapSettingVisibleValue = null;
        java.lang.Boolean viewModelScrollableUiSettingEnabledValue = null;
        boolean safeUnboxViewModelMapSettingVisibleValue = false;
        boolean safeUnboxViewModelScrollableUiSettingEnabledValue = false;
        float viewModelScrollableUiTitleKotlinAlpha = 0.0f;
        ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenSettings viewModelMainScreenSettingsBox = null;
        boolean viewModelMainScreenSettingsBoxIsScrollableUiEnabled = false;
        boolean viewModelMainScreenSettingsBoxIsScrollableUiEnabledNo = false;
        java.util.List<ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule> viewModelMainScreenSettingsBoxModules = null;
        boolean viewModelMainScreenSettingsBoxIsMapVisible = false;
        boolean viewModelMainScreenSettingsBoxEditEnabled = false;
        float viewModelMainScreenSettingsBoxDragLayoutKotlinAlpha = 0.0f;
        boolean viewModelMainScreenSettingsBoxModulesIsEmpty = false;
        boolean viewModelMainScreenSettingsBoxModulesIsEmptyNo = false;
        boolean viewModelMainScreenSettingsBoxIsScrollableUiEnabledModulesIsEmptyNo = false;
        int viewModelMainScreenSettingsBoxIsScrollableUiEnabledRecyclerViewAndroidViewVisibilityVISIBLEViewVISIBLEGONE = 0;
        boolean viewModelScrollableUiSettingEnabledBoxIsScrollableUiEnabledNoShowMapIsEnabled = false;
        int viewModelMainScreenSettingsBoxIsScrollableUiEnabledNoShowMapIsEnabledViewVISIBLEGONE = 0;
        ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsViewModel viewModel = mViewModel;

        // Masks: 0x1a covers invalidate, view model or scrollable-UI availability; 0x1d covers
        // invalidate, view model, main settings or map visibility; 0x1c covers invalidate, view
        // model or main settings.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollableUiSettingEnabled
                        viewModelScrollableUiSettingEnabled = viewModel.getScrollableUiSettingEnabled();
                    }
                    // Registering slot 1 on every pass keeps the binding observing the view
                    // model's current LiveData, replacing one from an earlier view model.
                    updateLiveDataRegistration(1, viewModelScrollableUiSettingEnabled);


                    if (viewModelScrollableUiSettingEnabled != null) {
                        // read viewModel.scrollableUiSettingEnabled.getValue()
                        viewModelScrollableUiSettingEnabledValue = viewModelScrollableUiSettingEnabled.getValue();
                    }
                    // safeUnbox turns a null value into false, so an unset LiveData leaves the
                    // switch disabled.
                    safeUnboxViewModelScrollableUiSettingEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollableUiSettingEnabledValue);
                // Records in the local copy of the flags which case the availability value took.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(safeUnboxViewModelScrollableUiSettingEnabledValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // Example: availability true gives the title alpha 1.0; false or null gives
                    // 0.6.
                    viewModelScrollableUiTitleKotlinAlpha = safeUnboxViewModelScrollableUiSettingEnabledValue ? 1.0f
                        : 0.6f;
            }


            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainScreenSettings
                        viewModelMainScreenSettings = viewModel.getMainScreenSettings();
                    }
                    updateLiveDataRegistration(2, viewModelMainScreenSettings);


                    if (viewModelMainScreenSettings != null) {
                        // read viewModel.mainScreenSettings.getValue()
                        viewModelMainScreenSettingsBox = viewModelMainScreenSettings.getValue();
                    }


                    // The module list, map switch and edit flag are read only under 0x1c. A change
                    // of map visibility alone (0x1) enters the outer branch but skips this one,
                    // and the later 0x1c branches as well, so those views are not rewritten.
                    if ((dirtyFlags & 0x1cL) != 0) {

                            if (viewModelMainScreenSettingsBox != null) {
                                // read viewModel.mainScreenSettings.getValue().modules
                                viewModelMainScreenSettingsBoxModules = viewModelMainScreenSettingsBox.getModules();
                                // read viewModel.mainScreenSettings.getValue().isMapVisible
                                viewModelMainScreenSettingsBoxIsMapVisible = viewModelMainScreenSettingsBox.isMapVisible();
                                // read viewModel.mainScreenSettings.getValue().editEnabled
                                viewModelMainScreenSettingsBoxEditEnabled = viewModelMainScreenSettingsBox.getEditEnabled();
                            }
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelMainScreenSettingsBoxEditEnabled) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }

                            // Example: editEnabled true gives 1.0; false, or no settings item,
                            // gives 0.5 for the drag-and-drop description, widgets title, list and
                            // switch description.
                            viewModelMainScreenSettingsBoxDragLayoutKotlinAlpha = viewModelMainScreenSettingsBoxEditEnabled ? 1.0f
                                : 0.5f;
                    }

                    // isScrollableUiEnabled is read under every 0x1d bit because the show-map
                    // visibility depends on it.
                    if (viewModelMainScreenSettingsBox != null) {
                        // read viewModel.mainScreenSettings.getValue().isScrollableUiEnabled
                        viewModelMainScreenSettingsBoxIsScrollableUiEnabled = viewModelMainScreenSettingsBox.isScrollableUiEnabled();
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelMainScreenSettingsBoxIsScrollableUiEnabled) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read !viewModel.mainScreenSettings.getValue().isScrollableUiEnabled
                    viewModelMainScreenSettingsBoxIsScrollableUiEnabledNo = !viewModelMainScreenSettingsBoxIsScrollableUiEnabled;
                    // Bit 0x40 is set only when scrollable UI is off, the only case where the
                    // show-map result depends on map visibility; when it is on, 0x20 is set and
                    // the map LiveData is not read.
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(viewModelMainScreenSettingsBoxIsScrollableUiEnabledNo) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
        }

        // Example: a settings item with isScrollableUiEnabled false sets 0x40, so slot 0 is
        // registered and read. With it true, this block is skipped and the map flag stays false,
        // which the ternary below discards anyway.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mapSettingVisible
                    viewModelMapSettingVisible = viewModel.getMapSettingVisible();
                }
                updateLiveDataRegistration(0, viewModelMapSettingVisible);


                if (viewModelMapSettingVisible != null) {
                    // read viewModel.mapSettingVisible.getValue()
                    viewModelMapSettingVisibleValue = viewModelMapSettingVisible.getValue();
                }
                safeUnboxViewModelMapSettingVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMapSettingVisibleValue);
        }
        // Bit 0x10000 is set only when scrollable UI is on, the only case where the list's
        // emptiness matters. A null module list leaves isEmpty false, so it counts as non-empty
        // and the list shows.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModelMainScreenSettingsBoxModules != null) {
                    // read viewModel.mainScreenSettings.getValue().modules.isEmpty()
                    viewModelMainScreenSettingsBoxModulesIsEmpty = viewModelMainScreenSettingsBoxModules.isEmpty();
                }
                // read !viewModel.mainScreenSettings.getValue().modules.isEmpty()
                viewModelMainScreenSettingsBoxModulesIsEmptyNo = !viewModelMainScreenSettingsBoxModulesIsEmpty;
        }
        // Example: scrollable UI off with map visibility true gives VISIBLE for the show-map
        // description and row; scrollable UI on, or map visibility false or null, gives GONE.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read !viewModel.mainScreenSettings.getValue().isScrollableUiEnabled ? viewModel.mapSettingVisible : false
                viewModelScrollableUiSettingEnabledBoxIsScrollableUiEnabledNoShowMapIsEnabled = viewModelMainScreenSettingsBoxIsScrollableUiEnabledNo ? safeUnboxViewModelMapSettingVisibleValue : false;
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelScrollableUiSettingEnabledBoxIsScrollableUiEnabledNoShowMapIsEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                viewModelMainScreenSettingsBoxIsScrollableUiEnabledNoShowMapIsEnabledViewVISIBLEGONE = viewModelScrollableUiSettingEnabledBoxIsScrollableUiEnabledNoShowMapIsEnabled ? android.view.View.VISIBLE
                    : android.view.View.GONE;
        }
        // Example: scrollable UI on with two modules gives VISIBLE for the list and its three
        // captions; on with an empty list, or scrollable UI off, gives GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read viewModel.mainScreenSettings.getValue().isScrollableUiEnabled ? !viewModel.mainScreenSettings.getValue().modules.isEmpty() : false
                viewModelMainScreenSettingsBoxIsScrollableUiEnabledModulesIsEmptyNo = viewModelMainScreenSettingsBoxIsScrollableUiEnabled ? viewModelMainScreenSettingsBoxModulesIsEmptyNo : false;
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelMainScreenSettingsBoxIsScrollableUiEnabledModulesIsEmptyNo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                viewModelMainScreenSettingsBoxIsScrollableUiEnabledRecyclerViewAndroidViewVisibilityVISIBLEViewVISIBLEGONE = viewModelMainScreenSettingsBoxIsScrollableUiEnabledModulesIsEmptyNo ? android.view.View.VISIBLE
                    : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // setAlpha exists only from API level 11, so older devices keep the views' default
            // alpha.
            if(getBuildSdkInt() >= 11) {

                this.dragAndDropDescription.setAlpha(viewModelMainScreenSettingsBoxDragLayoutKotlinAlpha);
                this.mainScreenWidgetsTitle.setAlpha(viewModelMainScreenSettingsBoxDragLayoutKotlinAlpha);
                this.recyclerView.setAlpha(viewModelMainScreenSettingsBoxDragLayoutKotlinAlpha);
                this.switchDescription.setAlpha(viewModelMainScreenSettingsBoxDragLayoutKotlinAlpha);
            }
            this.dragAndDropDescription.setVisibility(viewModelMainScreenSettingsBoxIsScrollableUiEnabledRecyclerViewAndroidViewVisibilityVISIBLEViewVISIBLEGONE);
            this.mainScreenWidgetsTitle.setVisibility(viewModelMainScreenSettingsBoxIsScrollableUiEnabledRecyclerViewAndroidViewVisibilityVISIBLEViewVISIBLEGONE);
            // Hands the module list, possibly null, to the app's RecyclerView binding helper
            // before the list's visibility is written.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelMainScreenSettingsBoxModules);
            this.recyclerView.setVisibility(viewModelMainScreenSettingsBoxIsScrollableUiEnabledRecyclerViewAndroidViewVisibilityVISIBLEViewVISIBLEGONE);
            // Both switch states come from the settings item and are false when no item is
            // present.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scrollableUiSwitch, viewModelMainScreenSettingsBoxIsScrollableUiEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showMapSwitch, viewModelMainScreenSettingsBoxIsMapVisible);
            this.switchDescription.setVisibility(viewModelMainScreenSettingsBoxIsScrollableUiEnabledRecyclerViewAndroidViewVisibilityVISIBLEViewVISIBLEGONE);
        }
        // Listeners are attached only on a full invalidation (0x10), as set by the constructor's
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.scrollableUiLayout.setOnClickListener(mCallback20);
            this.showMapLayout.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The switch is enabled, and its title fully opaque, only when
            // scrollableUiSettingEnabled holds true.
            this.scrollableUiSwitch.setEnabled(safeUnboxViewModelScrollableUiSettingEnabledValue);
            if(getBuildSdkInt() >= 11) {

                this.scrollableUiTitle.setAlpha(viewModelScrollableUiTitleKotlinAlpha);
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The description and the row share one visibility value, so the map row and its text
            // appear and hide together.
            this.showMapDescription.setVisibility(viewModelMainScreenSettingsBoxIsScrollableUiEnabledNoShowMapIsEnabledViewVISIBLEGONE);
            this.showMapLayout.setVisibility(viewModelMainScreenSettingsBoxIsScrollableUiEnabledNoShowMapIsEnabledViewVISIBLEGONE);
        }
    }

    /**
     * Routes clicks from the two listeners by source id. The view model is read once into a local
     * so it cannot change between the null check and the call, and a null view model makes the
     * click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        switch(sourceId) {
            // Source 2 is the listener attached to showMapLayout.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.onShowMapClick()
                    viewModel.onShowMapClick();
                }
                break;
            }
            // Source 1 is the listener attached to scrollableUiLayout.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onScrollableUiClick()
                    viewModel.onScrollableUiClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mapSettingVisible
        flag 1 (0x2L): viewModel.scrollableUiSettingEnabled
        flag 2 (0x4L): viewModel.mainScreenSettings
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !viewModel.mainScreenSettings.getValue().isScrollableUiEnabled
        flag 6 (0x40L): !viewModel.mainScreenSettings.getValue().isScrollableUiEnabled
        flag 7 (0x80L): !viewModel.mainScreenSettings.getValue().isScrollableUiEnabled ? viewModel.mapSettingVisible : false
        flag 8 (0x100L): !viewModel.mainScreenSettings.getValue().isScrollableUiEnabled ? viewModel.mapSettingVisible : false
        flag 9 (0x200L): viewModel.mainScreenSettings.getValue().isScrollableUiEnabled ? !viewModel.mainScreenSettings.getValue().modules.isEmpty() : false
        flag 10 (0x400L): viewModel.mainScreenSettings.getValue().isScrollableUiEnabled ? !viewModel.mainScreenSettings.getValue().modules.isEmpty() : false
        flag 11 (0x800L): viewModel.scrollableUiSettingEnabled
        flag 12 (0x1000L): viewModel.scrollableUiSettingEnabled
        flag 13 (0x2000L): viewModel.mainScreenSettings.getValue().editEnabled
        flag 14 (0x4000L): viewModel.mainScreenSettings.getValue().editEnabled
        flag 15 (0x8000L): viewModel.mainScreenSettings.getValue().isScrollableUiEnabled
        flag 16 (0x10000L): viewModel.mainScreenSettings.getValue().isScrollableUiEnabled
    flag mapping end*/
}
