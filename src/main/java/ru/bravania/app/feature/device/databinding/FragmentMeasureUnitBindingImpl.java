/*
 * Fills in the measure-unit binding: it locates the views, watches three LiveData on the view
 * model, and pushes their values into the views. A single long of dirty bits records what changed.
 * setViewModel, invalidateAll and the LiveData callbacks in onFieldChange each OR in bits and
 * request a rebind. executeBindings later takes the bits under a lock and updates only the views
 * whose masks match. A click on converterLayout comes back through _internalCallbackOnClick and is
 * forwarded to the view model.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ru.bravania.app.device.UnitInfo;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.settings.units.MeasureUnitViewModel;

public class FragmentMeasureUnitBindingImpl extends FragmentMeasureUnitBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These ids fill slots 6 to 13 of the bindings array for views that have an id but no
        // bound expression. Slots 0 to 5 come from the views mapBindings finds by their binding
        // tags. No layouts are included, so sIncludes is null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.indicatorUnit, 7);
        sViewsWithIds.put(R.id.unitLayout, 8);
        sViewsWithIds.put(R.id.unitTitle, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.currentUnit, 11);
        sViewsWithIds.put(R.id.converterTitle, 12);
        sViewsWithIds.put(R.id.converterDescription, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This is the only click callback, with source id 1. It is created once in the constructor and
     * attached on the first full pass.
     */
    private final View.OnClickListener mCallback108;

    public FragmentMeasureUnitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count: the 6 tagged views (indices 0 to 5) plus the 8 id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentMeasureUnitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0 to 2 for mileageText, unitInfo and mileageValue. These
        // are the same ids used in onFieldChange and in each updateLiveDataRegistration call.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.SwitchCompat) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (ru.bravania.app.feature.device.control.AlertImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.view.View) bindings[10]
                );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free
        // once lookup is done.
        this.converterLayout.setTag(null);
        this.converterSwitch.setTag(null);
        this.indicatorImage.setTag(null);
        this.indicatorValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mileageLayout.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback108 = new OnClickListener(this, 1);
        // Leaves only the invalidateAll bit set, so the first executeBindings reads every LiveData
        // and also attaches the click listener and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x10 is inside every mask that
                // executeBindings tests (0x19, 0x1a, 0x1c and 0x10), so this one bit forces a full
                // pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change that has not been applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8060958 is accepted; it is the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (8060958 == variableId) {
            setViewModel((MeasureUnitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MeasureUnitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three read masks (0x19, 0x1a, 0x1c) but not in 0x10. A new model
            // therefore rereads all three LiveData without re-attaching the listener or reloading
            // the icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Returning true
        // makes the base class schedule a rebind; returning false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMileageText((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUnitInfo((LiveData<UnitInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelMileageValue((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMileageText(LiveData<java.lang.String> ViewModelMileageText, int fieldId) {
        // Only fieldId 0 marks the binding dirty. A new mileageText value sets 0x1, which matches
        // only mask 0x19, so only indicatorValue's text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitInfo(LiveData<UnitInfo> ViewModelUnitInfo, int fieldId) {
        // Bit 0x2 matches only mask 0x1a, so a unitInfo change rechecks converterSwitch and
        // nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMileageValue(LiveData<java.lang.Integer> ViewModelMileageValue, int fieldId) {
        // Bit 0x4 matches only mask 0x1c, so a mileageValue change recomputes mileageLayout's
        // visibility alone.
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelMileageText = null;
        java.lang.String viewModelMileageTextGetValue = null;
        java.lang.Integer viewModelMileageValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMileageValue = null;
        androidx.lifecycle.LiveData<UnitInfo> viewModelUnitInfo = null;
        UnitInfo viewModelUnitInfoGetValue = null;
        int viewModelMileageValueViewVISIBLEViewGONE = 0;
        boolean viewModelUnitInfoConvert = false;
        ru.bravania.app.feature.device.settings.units.MeasureUnitViewModel viewModel = mViewModel;

        // 0x1f is the union of the five source bits. Each inner block below reads only the
        // LiveData its own mask covers.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mileageText
                            viewModelMileageText = viewModel.getMileageText();
                        }
                        // Registration runs even when the model or its LiveData is null, so slot 0
                        // drops any observer left over from a previous model.
                        updateLiveDataRegistration(0, viewModelMileageText);

                        if (viewModelMileageText != null) {
                            // read viewModel.mileageText.getValue()
                            viewModelMileageTextGetValue = viewModelMileageText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.unitInfo
                            viewModelUnitInfo = viewModel.getUnitInfo();
                        }
                        updateLiveDataRegistration(1, viewModelUnitInfo);

                        if (viewModelUnitInfo != null) {
                            // read viewModel.unitInfo.getValue()
                            viewModelUnitInfoGetValue = viewModelUnitInfo.getValue();
                        }

                        // A null model, null LiveData, null value or null UnitInfo all leave
                        // convert false, so the switch then shows unchecked.
                        if (viewModelUnitInfoGetValue != null) {
                            // read viewModel.unitInfo.getValue().convert
                            viewModelUnitInfoConvert = viewModelUnitInfoGetValue.getConvert();
                        }
                }
                // safeUnbox turns a null Integer into 0, so a missing model, LiveData or value
                // hides mileageLayout. For example, a value of 12 gives VISIBLE, while 0 or -3
                // gives GONE.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mileageValue
                            viewModelMileageValue = viewModel.getMileageValue();
                        }
                        updateLiveDataRegistration(2, viewModelMileageValue);

                        if (viewModelMileageValue != null) {
                            // read viewModel.mileageValue.getValue()
                            viewModelMileageValueGetValue = viewModelMileageValue.getValue();
                        }

                        // read viewModel.mileageValue.getValue() > 0
                        boolean viewModelMileageValueViewVISIBLEViewGONECalc = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelMileageValueGetValue) > 0);
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelMileageValueViewVISIBLEViewGONECalc) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }

                        // read viewModel.mileageValue.getValue() > 0 ? View.VISIBLE : View.GONE
                        viewModelMileageValueViewVISIBLEViewGONE = ((viewModelMileageValueViewVISIBLEViewGONECalc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The listener and icon depend on no LiveData. They are applied only on a full
        // invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.converterLayout.setOnClickListener(mCallback108);
            ru.bravania.app.feature.device.settings.units.MeasureUnitsBindingKt.setMeasureUnitsIcon(this.indicatorImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(indicatorImage.getContext(), R.drawable.ic_distance_24dp));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs for a unitInfo change, a new model or a full invalidation; setChecked receives
            // the convert value computed above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.converterSwitch, viewModelUnitInfoConvert);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicatorValue, viewModelMileageTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // GONE also removes the layout's space, so the views around it close up when the
            // mileage is not positive.
            this.mileageLayout.setVisibility(viewModelMileageValueViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.bravania.app.feature.device.settings.units.MeasureUnitViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onConverterClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mileageText
        flag 1 (0x2L): viewModel.unitInfo
        flag 2 (0x4L): viewModel.mileageValue
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.mileageValue > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.mileageValue > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
