/*
 * Drives the holiday card from a HolidayModeViewModel. executeBindings reads the model's
 * toggleHolidayButtonVisible LiveData and registers it as observed field 0. It shows the root when
 * the value unboxes to true and hides it otherwise. Three bits of mDirtyFlags carry the work under
 * the lock on this: 0x1 when that LiveData changes (through onFieldChange), 0x2 when setViewModel
 * runs, and 0x4 from invalidateAll, which also makes the pass attach the click listener. A tap on
 * the image reaches _internalCallbackOnClick, which forwards to the model only when one is set.
 */
package ru.bravania.app.feature.device.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the default fragment_embedded_holiday layout. The card shows while the holiday mode can be
 * toggled, and a tap on the image toggles it.
 */
public class FragmentEmbeddedHolidayBindingImpl extends FragmentEmbeddedHolidayBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is used: both views carry bound expressions, so mapBindings finds them by
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentEmbeddedHolidayBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots: 0 is the card root, 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentEmbeddedHolidayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // localFieldCount 1: slot 0 observes the toggleHolidayButtonVisible LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the binding tags read during mapping, first from the image and then from the
        // root.
        this.holidayImage.setTag(null);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the pass it triggers attaches that listener to the
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: executeBindings tests 0x7 for visibility and 0x4 for the
                // listener, so both run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the -1 start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the numeric id that setViewModel passes to notifyPropertyChanged is accepted; other
        // ids return false.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.holiday.HolidayModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.holiday.HolidayModeViewModel ViewModel) {
        // A new or null model sets 0x2, so the next pass re-reads its LiveData and moves the
        // observation to it. The click listener is not reattached, because 0x4 stays clear.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, matching the localFieldCount of 1; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToggleHolidayButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToggleHolidayButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelToggleHolidayButtonVisible, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Setting 0x1 and returning true lets the
        // base class schedule a rebind.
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
        // Taking and clearing under the lock means a LiveData change during the pass sets 0x1
        // again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.holiday.HolidayModeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelToggleHolidayButtonVisible = null;
        java.lang.Boolean viewModelToggleHolidayButtonVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelToggleHolidayButtonVisibleGetValue = false;
        int viewModelToggleHolidayButtonVisibleViewVISIBLEViewGONE = 0;

        // Any of the three bits forces visibility to be recomputed, because the result depends on
        // both the model and its LiveData's value.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves the LiveData null, so the registration below drops any
                // earlier observer and the card ends up GONE.
                if (viewModel != null) {
                    // read viewModel.toggleHolidayButtonVisible
                    viewModelToggleHolidayButtonVisible = viewModel.getToggleHolidayButtonVisible();
                }
                // Registering on every pass keeps slot 0 pointing at the current model's LiveData,
                // whose updates then reach onFieldChange.
                updateLiveDataRegistration(0, viewModelToggleHolidayButtonVisible);


                // A LiveData with no value yet gives null here, which safeUnbox turns into false,
                // so the card is hidden.
                if (viewModelToggleHolidayButtonVisible != null) {
                    // read viewModel.toggleHolidayButtonVisible.getValue()
                    viewModelToggleHolidayButtonVisibleGetValue = viewModelToggleHolidayButtonVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toggleHolidayButtonVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelToggleHolidayButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToggleHolidayButtonVisibleGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelToggleHolidayButtonVisibleGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toggleHolidayButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelToggleHolidayButtonVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelToggleHolidayButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the 0x4 pass; mCallback1 is final, so attaching it from invalidateAll
            // is enough.
            this.holidayImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setViewModel with a model whose LiveData holds true sets 0x2, 0x2 & 0x7 is
            // non-zero, and the root becomes VISIBLE. A later change to false sets 0x1 and the
            // next pass applies GONE.
            this.mboundView0.setVisibility(viewModelToggleHolidayButtonVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.holiday.HolidayModeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not read because mCallback1, with id 1, is the only callback routed here. A
        // tap before any model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The binding changes no view here; the card's visibility changes only when the
            // LiveData value changes.
            viewModel.onToggleHolidayModeClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.toggleHolidayButtonVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
        flag 3 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toggleHolidayButtonVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 4 (0x5L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toggleHolidayButtonVisible.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
