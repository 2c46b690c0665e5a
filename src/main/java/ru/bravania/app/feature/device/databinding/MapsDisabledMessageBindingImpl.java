/*
 * Shows the maps-disabled container only while maps are turned off. It observes
 * MapSettingsViewModel's mapTypes LiveData, reads mapsEnabled from its value and sets the
 * container's visibility from it. In mDirtyFlags, bit 0x1 marks a changed LiveData value, 0x2 a
 * newly set model and 0x4 a full invalidation. Setters and the change callback only set bits and
 * request a rebind; executeBindings takes and clears those bits, then applies the one visibility
 * value. The layout has no click handling.
 */
package ru.bravania.app.feature.device.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

public class MapsDisabledMessageBindingImpl extends MapsDisabledMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The attention text and the icon have ids but no binding expressions, so they are found
        // by id into slots 1 and 2; the container takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapsDisabledAttention, 1);
        sViewsWithIds.put(R.id.mapsDisabledIcon, 2);
    }

    public MapsDisabledMessageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapsDisabledMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // One local field: slot 0 is the observed mapTypes LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mapsDisabledContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 8060958 sets the model; other ids return false.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapTypes((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemMapTypes>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the mapTypes value changed. It sets bit 0x1 and returns true so a rebind is
     * scheduled.
     */
    private boolean onChangeViewModelMapTypes(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemMapTypes> ViewModelMapTypes, int fieldId) {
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
        // Reading and clearing the flags in one locked step means updates made during this pass
        // are picked up by the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // View.VISIBLE is 0, so this default matches the no-data case, though it is applied only
        // when a flag bit is set.
        int viewModelMapTypesMapsEnabledViewGONEViewVISIBLE = 0;
        boolean viewModelMapTypesMapsEnabled = false;
        ru.bravania.app.feature.device.map.settings.MapSettingsViewModel viewModel = mViewModel;
        ru.bravania.app.feature.device.map.model.ItemMapTypes viewModelMapTypesGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemMapTypes> viewModelMapTypes = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mapTypes
                    viewModelMapTypes = viewModel.getMapTypes();
                }
                // This runs even if viewModel is null, so the observed slot always follows the
                // current model's LiveData or becomes empty.
                updateLiveDataRegistration(0, viewModelMapTypes);


                if (viewModelMapTypes != null) {
                    // read viewModel.mapTypes.getValue()
                    viewModelMapTypesGetValue = viewModelMapTypes.getValue();
                }


                // A missing model, LiveData or value leaves mapsEnabled false, which means the
                // message is shown.
                if (viewModelMapTypesGetValue != null) {
                    // read viewModel.mapTypes.getValue().mapsEnabled
                    viewModelMapTypesMapsEnabled = viewModelMapTypesGetValue.getMapsEnabled();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelMapTypesMapsEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.mapTypes.getValue().mapsEnabled ? View.GONE : View.VISIBLE
                viewModelMapTypesMapsEnabledViewGONEViewVISIBLE = ((viewModelMapTypesMapsEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, mapsEnabled true gives View.GONE and hides the message, while false, or
            // no value yet, gives View.VISIBLE.
            this.mapsDisabledContainer.setVisibility(viewModelMapTypesMapsEnabledViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
