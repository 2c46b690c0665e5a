/*
 * Connects the cache-data screen to a CacheDataViewModel. One LiveData of ItemDataSize supplies a
 * cache size and a local database size, which executeBindings passes as doubles to setCacheValue
 * and setLocalDbValue for the two value text views. setViewModel and the LiveData observer set
 * bits in mDirtyFlags and request a rebind. Each pass copies and clears the bits under the lock,
 * re-registers the observer and refreshes both values together. The setup pass also sets the click
 * listeners of both row layouts to null.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.appsettings.R;

public class FragmentCacheDataBindingImpl extends FragmentCacheDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 hold views reached only by id. Slots 1 to 4 are the bound views whose tags
        // the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.localDbTitle, 6);
        sViewsWithIds.put(R.id.cleanLocalDb, 7);
        sViewsWithIds.put(R.id.database_info, 8);
        sViewsWithIds.put(R.id.cacheTitle, 9);
        sViewsWithIds.put(R.id.cleanCache, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCacheDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, four bound views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCacheDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed field count, matching slot 0 used for dataSize in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.cacheLayout.setTag(null);
        this.cacheValue.setTag(null);
        this.localDbLayout.setTag(null);
        this.localDbValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the setup flag. Because it lies inside the value mask 0x7, the first pass
                // also reads and shows both sizes.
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
        // The same id is passed to notifyPropertyChanged in setViewModel. Any other id returns
        // false and changes nothing.
        if (7929871 == variableId) {
            setViewModel((ru.bravania.app.feature.appsettings.cache.CacheDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.appsettings.cache.CacheDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in mask 0x7, so a new view model re-registers the observer and refreshes
            // both values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataSize((androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.cache.ItemDataSize>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataSize(androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.cache.ItemDataSize> ViewModelDataSize, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which also lies in 0x7 and so triggers a full refresh of
        // both sizes.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.appsettings.cache.ItemDataSize viewModelDataSizeGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.cache.ItemDataSize> viewModelDataSize = null;
        ru.bravania.app.feature.appsettings.cache.CacheDataViewModel viewModel = mViewModel;
        double viewModelDataSizeGetValueLocalDbSize = 0.0;
        double viewModelDataSizeGetValueCacheSize = 0.0;

        // Both this check and the inner one use 0x7, so any of the three flags recomputes both
        // sizes. There is no path that updates only one.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataSize
                        viewModelDataSize = viewModel.getDataSize();
                    }
                    // Passing null when there is no view model drops the observer kept from a
                    // previous model.
                    updateLiveDataRegistration(0, viewModelDataSize);


                    if (viewModelDataSize != null) {
                        // read viewModel.dataSize.getValue()
                        viewModelDataSizeGetValue = viewModelDataSize.getValue();
                    }


                    // With no view model, or a LiveData with no value yet, both sizes stay 0.0 and
                    // are still passed to the helpers below.
                    if (viewModelDataSizeGetValue != null) {
                        // read viewModel.dataSize.getValue().localDbSize
                        viewModelDataSizeGetValueLocalDbSize = viewModelDataSizeGetValue.getLocalDbSize();
                        // read viewModel.dataSize.getValue().cacheSize
                        viewModelDataSizeGetValueCacheSize = viewModelDataSizeGetValue.getCacheSize();
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the setup pass and leaves both row layouts with no click handler from
            // this binding.
            this.cacheLayout.setOnClickListener(null);
            this.localDbLayout.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The helpers receive plain doubles. An ItemDataSize with cacheSize 12.5 sends 12.5 to
            // setCacheValue, while a missing value sends 0.0.
            ru.bravania.app.feature.appsettings.cache.CacheDataBindingKt.setCacheValue(this.cacheValue, viewModelDataSizeGetValueCacheSize);
            ru.bravania.app.feature.appsettings.cache.CacheDataBindingKt.setLocalDbValue(this.localDbValue, viewModelDataSizeGetValueLocalDbSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataSize
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
