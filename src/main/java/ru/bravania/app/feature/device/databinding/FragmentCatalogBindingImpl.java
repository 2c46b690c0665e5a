/*
 * Binds the catalog screen. A ConstraintLayout root holds a RelativeLayout containing two included
 * layouts, one for groups and one for characteristics, and only the include matching the view
 * model's screen type is shown. vehiclesViewModel goes to both includes, and marketViewModel goes
 * to the groups include only. Setters, LiveData changes and include changes OR bits into
 * mDirtyFlags. executeBindings clears those bits under the lock, recomputes what the set bits
 * cover, pushes values into the includes and then runs the includes' own pending bindings in the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach through to both
 * includes.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentCatalogBindingImpl extends FragmentCatalogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 is the number of bound views. setIncludes(1, ...) places both includes inside view
        // index 1, the RelativeLayout, at binding indexes 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"catalog_groups_layout", "catalog_characteristics_layout"},
            new int[] {2, 3},
            new int[] {ru.bravania.app.feature.device.R.layout.catalog_groups_layout,
                ru.bravania.app.feature.device.R.layout.catalog_characteristics_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentCatalogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills indexes 0 to 3: the root layout, the RelativeLayout, the groups
        // include and the characteristics include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed slots, matching the cases in onFieldChange: 0 is the groups
        // include, 1 is the screenType LiveData and 2 is the characteristics include.
        super(bindingComponent, root, 3
            , (ru.bravania.app.feature.device.databinding.CatalogCharacteristicsLayoutBinding) bindings[3]
            , (ru.bravania.app.feature.device.databinding.CatalogGroupsLayoutBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.characteristicsLayout);
        setContainedBinding(this.groupLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. It lies in the 0x2a, 0x28 and 0x30 masks, so the
                // next pass runs every block of executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated as well, because a pass of this binding only runs their own
        // dirty bindings through executeBindingsOn.
        groupLayout.invalidateAll();
        characteristicsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because executeBindings ends by running both
        // includes.
        if (groupLayout.hasPendingBindings()) {
            return true;
        }
        if (characteristicsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060957 == variableId) {
            setVehiclesViewModel((ru.bravania.app.feature.device.vehicles.VehiclesViewModel) variable);
        }
        else if (8060945 == variableId) {
            setMarketViewModel((ru.bravania.app.feature.device.vehicles.MarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVehiclesViewModel(@Nullable ru.bravania.app.feature.device.vehicles.VehiclesViewModel VehiclesViewModel) {
        this.mVehiclesViewModel = VehiclesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060957);
        super.requestRebind();
    }
    public void setMarketViewModel(@Nullable ru.bravania.app.feature.device.vehicles.MarketViewModel MarketViewModel) {
        this.mMarketViewModel = MarketViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8060945);
        // 0x10 lies only in the 0x30 mask. Changing the market view model therefore reassigns it
        // to the groups include without re-reading screenType.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that LiveData bound inside each include is observed with the same owner
        // as this binding.
        groupLayout.setLifecycleOwner(lifecycleOwner);
        characteristicsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroupLayout((ru.bravania.app.feature.device.databinding.CatalogGroupsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVehiclesViewModelScreenType((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.ScreenType>) object, fieldId);
            case 2 :
                return onChangeCharacteristicsLayout((ru.bravania.app.feature.device.databinding.CatalogCharacteristicsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupLayout(ru.bravania.app.feature.device.databinding.CatalogGroupsLayoutBinding GroupLayout, int fieldId) {
        // Only fieldId 0 sets the bit. 0x1 lies in none of the masks in executeBindings, so the
        // pass it triggers only runs the includes through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which lies in the 0x2a mask, so the next pass reads the new screen type and
     * recomputes both visibilities.
     */
    private boolean onChangeVehiclesViewModelScreenType(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.ScreenType> VehiclesViewModelScreenType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCharacteristicsLayout(ru.bravania.app.feature.device.databinding.CatalogCharacteristicsLayoutBinding CharacteristicsLayout, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.vehicles.VehiclesViewModel vehiclesViewModel = mVehiclesViewModel;
        int vehiclesViewModelScreenTypeGROUPSViewVISIBLEViewGONE = 0;
        int vehiclesViewModelScreenTypeCHARACTERISTICSViewVISIBLEViewGONE = 0;
        ru.bravania.app.feature.device.vehicles.ScreenType vehiclesViewModelScreenType = null;
        ru.bravania.app.feature.device.vehicles.MarketViewModel marketViewModel = mMarketViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.ScreenType> vehiclesViewModelScreenType1 = null;
        boolean viewModelScreenTypeJavaLangObjectNullViewModelScreenTypeCHARACTERISTICS = false;
        boolean viewModelScreenTypeJavaLangObjectNullViewModelScreenTypeGROUPS = false;

        // 0x2a is screenType (0x2), vehiclesViewModel (0x8) and invalidate-all (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {


                if (vehiclesViewModel != null) {
                    // read vehiclesViewModel.screenType
                    vehiclesViewModelScreenType1 = vehiclesViewModel.getScreenType();
                }
                // This runs even when the view model is null, leaving slot 1 with a null LiveData
                // and the screen type null.
                updateLiveDataRegistration(1, vehiclesViewModelScreenType1);


                if (vehiclesViewModelScreenType1 != null) {
                    // read vehiclesViewModel.screenType.getValue()
                    vehiclesViewModelScreenType = vehiclesViewModelScreenType1.getValue();
                }


                // read vehiclesViewModelScreenType == ScreenType.CHARACTERISTICS
                viewModelScreenTypeJavaLangObjectNullViewModelScreenTypeCHARACTERISTICS = (vehiclesViewModelScreenType) == (ru.bravania.app.feature.device.vehicles.ScreenType.CHARACTERISTICS);
                // read vehiclesViewModelScreenType == ScreenType.GROUPS
                viewModelScreenTypeJavaLangObjectNullViewModelScreenTypeGROUPS = (vehiclesViewModelScreenType) == (ru.bravania.app.feature.device.vehicles.ScreenType.GROUPS);
            // Bits 0x40 to 0x200 record, on the local copy only, which side of each visibility
            // choice applies.
            if((dirtyFlags & 0x2aL) != 0) {
                if(viewModelScreenTypeJavaLangObjectNullViewModelScreenTypeCHARACTERISTICS) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x2aL) != 0) {
                if(viewModelScreenTypeJavaLangObjectNullViewModelScreenTypeGROUPS) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vehiclesViewModel.screenType.getValue() == ScreenType.GROUPS ? View.VISIBLE : View.GONE
                vehiclesViewModelScreenTypeGROUPSViewVISIBLEViewGONE = ((viewModelScreenTypeJavaLangObjectNullViewModelScreenTypeGROUPS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vehiclesViewModel.screenType.getValue() == ScreenType.CHARACTERISTICS ? View.VISIBLE : View.GONE
                vehiclesViewModelScreenTypeCHARACTERISTICSViewVISIBLEViewGONE = ((viewModelScreenTypeJavaLangObjectNullViewModelScreenTypeCHARACTERISTICS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x28 is vehiclesViewModel or invalidate-all, and both includes get the same reference.
        if ((dirtyFlags & 0x28L) != 0) {

            this.characteristicsLayout.setVehiclesViewModel(vehiclesViewModel);
            this.groupLayout.setVehiclesViewModel(vehiclesViewModel);
        }
        // The screen type is compared to the enum constants by reference, so a null screen type
        // hides both includes. Example: GROUPS makes the groups root VISIBLE and the
        // characteristics root GONE, and CHARACTERISTICS gives the reverse.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.characteristicsLayout.getRoot().setVisibility(vehiclesViewModelScreenTypeCHARACTERISTICSViewVISIBLEViewGONE);
            this.groupLayout.getRoot().setVisibility(vehiclesViewModelScreenTypeGROUPSViewVISIBLEViewGONE);
        }
        // 0x30 is marketViewModel or invalidate-all, and only the groups include receives it.
        if ((dirtyFlags & 0x30L) != 0) {

            this.groupLayout.setMarketViewModel(marketViewModel);
        }
        // This runs after the include variables are set above, so each include binds the values
        // handed to it in this same pass.
        executeBindingsOn(groupLayout);
        executeBindingsOn(characteristicsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupLayout
        flag 1 (0x2L): vehiclesViewModel.screenType
        flag 2 (0x4L): characteristicsLayout
        flag 3 (0x8L): vehiclesViewModel
        flag 4 (0x10L): marketViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): vehiclesViewModel.screenType.getValue() == ScreenType.GROUPS ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vehiclesViewModel.screenType.getValue() == ScreenType.GROUPS ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vehiclesViewModel.screenType.getValue() == ScreenType.CHARACTERISTICS ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vehiclesViewModel.screenType.getValue() == ScreenType.CHARACTERISTICS ? View.VISIBLE : View.GONE
    flag mapping end*/
}
