/*
 * Concrete binding for the map type dialog: it observes two LiveData values on the view model, the
 * map types item and the Google support flag, and turns them into row visibility and radio button
 * checks. Each trigger sets a bit in mDirtyFlags under synchronized(this): 0x1 means map types
 * changed, 0x2 Google support changed, 0x4 view model replaced and 0x8 full invalidation.
 * requestRebind then leads to executeBindings. That method snapshots and clears the flags,
 * re-reads only the values whose inputs are dirty, re-registers the LiveData observers and writes
 * the views. The Google row needs both the support flag and the Google item's own visible flag.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.model.ItemMapType;
import ru.bravania.app.feature.device.map.model.ItemMapTypes;
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel;

public class FragmentDialogMapTypeBindingImpl extends FragmentDialogMapTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the views without bindings need ID entries. The buttons and row layouts in slots 1
        // to 6 are located by mapBindings from the tags they carry.
        sViewsWithIds.put(R.id.mapTitle, 7);
        sViewsWithIds.put(R.id.mapboxTitle, 8);
        sViewsWithIds.put(R.id.googleTitle, 9);
        sViewsWithIds.put(R.id.yandexTitle, 10);
        sViewsWithIds.put(R.id.cancel, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentDialogMapTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDialogMapTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 2, one per observed LiveData. Slot numbers match the ID table and
        // the tagged views, e.g. googleBtn is slot 4 and yandexLayout slot 5.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the tags mapBindings used to locate the bound views, before any binding runs.
        this.googleBtn.setTag(null);
        this.googleLayout.setTag(null);
        this.mapboxBtn.setTag(null);
        this.mapboxLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.yandexBtn.setTag(null);
        this.yandexLayout.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every bound view is written once even while no view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xd and 0xf masks, so executeBindings recomputes
                // everything.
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
        // 8060958 is the generated id of the viewModel variable
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.map.settings.MapSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.map.settings.MapSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read both LiveData values from the new model and
            // re-register observers on them.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners of this binding that the viewModel variable changed, using the
        // same id as setVariable.
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for mapTypes, 1 for
        // isGoogleMapSupported.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapTypes((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemMapTypes>) object, fieldId);
            case 1 :
                return onChangeViewModelIsGoogleMapSupported((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapTypes(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemMapTypes> ViewModelMapTypes, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGoogleMapSupported(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsGoogleMapSupported, int fieldId) {
        // Same rule as above. Bit 0x2 alone skips the map types block in executeBindings and only
        // recomputes the Google row.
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
            // Snapshot and clear under the lock, so changes arriving during binding set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ItemMapTypes> viewModelMapTypes = null;
        // The model is read once into a local, so a setViewModel call during this pass only marks
        // the next pass.
        MapSettingsViewModel viewModel = mViewModel;
        boolean viewModelMapTypesYandexVisible = false;
        int viewModelMapTypesYandexVisibleViewVISIBLEViewGONE = 0;
        Boolean viewModelIsGoogleMapSupportedGetValue = null;
        boolean viewModelMapTypesMapboxSelected = false;
        boolean viewModelMapTypesGoogleSelected = false;
        ItemMapTypes viewModelMapTypesValue = null;
        ItemMapType viewModelMapTypesGoogle = null;
        LiveData<Boolean> viewModelIsGoogleMapSupported = null;
        boolean viewModelMapTypesYandexSelected = false;
        ItemMapType viewModelMapTypesYandex = null;
        ItemMapType viewModelMapTypesMapbox = null;
        boolean viewModelMapTypesMapboxVisible = false;
        int viewModelMapTypesMapboxVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsGoogleMapSupportedGetValueBooleanFalse = false;
        boolean viewModelMapTypesGoogleVisible = false;
        boolean viewModelIsGoogleMapSupportedAndGoogleVisible = false;
        int viewModelMapTypesGoogleVisibleViewVISIBLEViewGONE = 0;

        // 0xf means any trigger. The nested 0xd test covers the inputs that can change mapTypes:
        // its own change, a new model, or invalidation.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mapTypes
                        viewModelMapTypes = viewModel.getMapTypes();
                    }
                // Registering slot 0 replaces any observer on a previous LiveData, and passing
                // null drops it, so a null model leaves nothing observed.
                updateLiveDataRegistration(0, viewModelMapTypes);

                if (viewModelMapTypes != null) {
                    // read viewModel.mapTypes.getValue()
                    viewModelMapTypesValue = viewModelMapTypes.getValue();
                }
                // A null anywhere along the chain (model, LiveData, value or item) leaves the
                // defaults: hidden rows and unchecked buttons.
                if (viewModelMapTypesValue != null) {
                    viewModelMapTypesYandex = viewModelMapTypesValue.getYandex();
                    viewModelMapTypesMapbox = viewModelMapTypesValue.getMapbox();
                    viewModelMapTypesGoogle = viewModelMapTypesValue.getGoogle();
                }

                if (viewModelMapTypesYandex != null) {
                    viewModelMapTypesYandexVisible = viewModelMapTypesYandex.getVisible();
                    viewModelMapTypesYandexSelected = viewModelMapTypesYandex.getSelected();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelMapTypesYandexVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                if (viewModelMapTypesMapbox != null) {
                    viewModelMapTypesMapboxSelected = viewModelMapTypesMapbox.getSelected();
                    viewModelMapTypesMapboxVisible = viewModelMapTypesMapbox.getVisible();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelMapTypesMapboxVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Google's selected state is read here, but its visible flag is read only in the
                // 0x200 block below.
                if (viewModelMapTypesGoogle != null) {
                    viewModelMapTypesGoogleSelected = viewModelMapTypesGoogle.getSelected();
                }

                    // read viewModel.mapTypes.getValue().yandex.visible ? View.VISIBLE : View.GONE
                    viewModelMapTypesYandexVisibleViewVISIBLEViewGONE = ((viewModelMapTypesYandexVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.mapTypes.getValue().mapbox.visible ? View.VISIBLE : View.GONE
                    viewModelMapTypesMapboxVisibleViewVISIBLEViewGONE = ((viewModelMapTypesMapboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // The Google support flag is read on every trigger, because the Google row depends
                // on it whatever changed.
                if (viewModel != null) {
                    // read viewModel.isGoogleMapSupported
                    viewModelIsGoogleMapSupported = viewModel.isGoogleMapSupported();
                }
            updateLiveDataRegistration(1, viewModelIsGoogleMapSupported);

                if (viewModelIsGoogleMapSupported != null) {
                    // read viewModel.isGoogleMapSupported.getValue()
                    viewModelIsGoogleMapSupportedGetValue = viewModelIsGoogleMapSupported.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGoogleMapSupported.getValue())
                viewModelIsGoogleMapSupportedGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGoogleMapSupportedGetValue);
            // safeUnbox turns a null Boolean into false, so an unset support flag hides Google.
            // For example, a null value gives 0x100 and the row ends up GONE.
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelIsGoogleMapSupportedGetValueBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

            // google visibility is only read when google maps are supported
            if ((dirtyFlags & 0x200L) != 0) {
                    // The Google item's visible flag is read only when support is true (bit
                    // 0x200). The map types are fetched again here because a 0x2-only pass skipped
                    // the first block.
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
                    viewModelMapTypesGoogle = viewModelMapTypesValue.getGoogle();
                }

                if (viewModelMapTypesGoogle != null) {
                    viewModelMapTypesGoogleVisible = viewModelMapTypesGoogle.getVisible();
                }
            }
        if ((dirtyFlags & 0xfL) != 0) {

                // Example: supported true and google.visible true give VISIBLE. Supported true
                // with visible false, or supported false with any visible value, give GONE.
                viewModelIsGoogleMapSupportedAndGoogleVisible = viewModelIsGoogleMapSupportedGetValueBooleanFalse ? viewModelMapTypesGoogleVisible : false;
                if(viewModelIsGoogleMapSupportedAndGoogleVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                viewModelMapTypesGoogleVisibleViewVISIBLEViewGONE = viewModelIsGoogleMapSupportedAndGoogleVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Checked states and the mapbox and yandex rows are written only when map types may
            // have changed. The Google row below is written on any trigger.
            CompoundButtonBindingAdapter.setChecked(this.googleBtn, viewModelMapTypesGoogleSelected);
            CompoundButtonBindingAdapter.setChecked(this.mapboxBtn, viewModelMapTypesMapboxSelected);
            this.mapboxLayout.setVisibility(viewModelMapTypesMapboxVisibleViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.yandexBtn, viewModelMapTypesYandexSelected);
            this.yandexLayout.setVisibility(viewModelMapTypesYandexVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.googleLayout.setVisibility(viewModelMapTypesGoogleVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
