/*
 * Links TimePickerViewModel's title and tooltip LiveData to the title and summary text views,
 * hiding each view when its value is blank. The dirty bits are 0x1 for a title change, 0x2 for a
 * tooltip change, 0x4 for a replaced view model and 0x8 for full invalidation. executeBindings
 * takes those bits and clears them, re-reads only the affected LiveData, re-registers observers in
 * slots 0 and 1, and writes text and visibility. The pickers, the millisecond input and the
 * buttons are only located here, and no values are bound to them.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.xmlsettings.R;

public class FragmentDialogTimePickerBindingImpl extends FragmentDialogTimePickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3–15 hold views referenced by id. Slot 1 is title and slot 2 is summary, which are
        // located by binding tags, and slot 0 is the root ScrollView.
        sViewsWithIds.put(R.id.daysSpinnerHolder, 3);
        sViewsWithIds.put(R.id.daysSpinner, 4);
        sViewsWithIds.put(R.id.pickersGroup, 5);
        sViewsWithIds.put(R.id.hoursSpinnerHolder, 6);
        sViewsWithIds.put(R.id.hoursSpinner, 7);
        sViewsWithIds.put(R.id.minutesSpinnerHolder, 8);
        sViewsWithIds.put(R.id.minutesSpinner, 9);
        sViewsWithIds.put(R.id.secondsSpinnerHolder, 10);
        sViewsWithIds.put(R.id.secondsSpinner, 11);
        sViewsWithIds.put(R.id.msInputHolder, 12);
        sViewsWithIds.put(R.id.millis_input, 13);
        sViewsWithIds.put(R.id.cancel, 14);
        sViewsWithIds.put(R.id.accept, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Set to all ones here, then immediately replaced with 0x8 by the constructor's invalidateAll
     * call.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDialogTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields correspond to registration slot 0 for the title and slot 1 for the
        // tooltip.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.NumberPicker) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.NumberPicker) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.NumberPicker) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.NumberPicker) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.summary.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // 0x8 is in both masks, 0xd and 0xe, so the first pass binds the title and the summary.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x8 alone already selects every branch.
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
        // Only id 7602178 is accepted, and it is cast to TimePickerViewModel. Any other id returns
        // false.
        if (7602178 == variableId) {
            setViewModel((ru.bravania.app.feature.xmlsettings.timepicker.TimePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.xmlsettings.timepicker.TimePickerViewModel ViewModel) {
        // Bit 0x4 is in both masks, so a new view model re-reads both LiveData values and moves
        // both observer registrations.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7602178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 marks the title bit and slot 1 the tooltip bit. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTooltip((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // LiveData changes arrive with fieldId 0. Other ids are ignored and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTooltip(androidx.lifecycle.LiveData<java.lang.String> ViewModelTooltip, int fieldId) {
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
        // The flags are copied and cleared under the lock, so updates made during the pass
        // schedule a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        int viewModelTitleIsBlankViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        int viewModelTooltipIsBlankViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTooltip = null;
        java.lang.String viewModelTooltipGetValue = null;
        boolean viewModelTitleIsBlankV0 = false;
        boolean viewModelTooltipIsBlankV0 = false;
        ru.bravania.app.feature.xmlsettings.timepicker.TimePickerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the title (0x1) plus view model (0x4) plus invalidation (0x8). For example, a
            // tooltip change sets 0x2: 0x2 & 0xd is zero, so the title is skipped, while 0x2 & 0xe
            // is nonzero.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }


                    // isBlank is true for "" or whitespace only. A null value skips the check and
                    // leaves the flag false, so a null title stays VISIBLE with no text, unlike an
                    // empty or blank one.
                    if (viewModelTitleGetValue != null) {
                        // read viewModel.title.getValue().isBlank()
                        viewModelTitleIsBlankV0 = viewModelTitleGetValue.isBlank();
                    }
                // These bits mark the branch taken in the local copy only. Later masks stay within
                // 0xf, so they do not affect which views are written.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelTitleIsBlankV0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.title.getValue().isBlank() ? View.GONE : View.VISIBLE
                    viewModelTitleIsBlankViewGONEViewVISIBLE = ((viewModelTitleIsBlankV0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tooltip
                        viewModelTooltip = viewModel.getTooltip();
                    }
                    // Points slot 1 at the current tooltip LiveData, or drops it when there is no
                    // view model.
                    updateLiveDataRegistration(1, viewModelTooltip);


                    if (viewModelTooltip != null) {
                        // read viewModel.tooltip.getValue()
                        viewModelTooltipGetValue = viewModelTooltip.getValue();
                    }


                    // Same rule as the title: blank or whitespace-only values hide the summary,
                    // and null keeps it visible.
                    if (viewModelTooltipGetValue != null) {
                        // read viewModel.tooltip.getValue().isBlank()
                        viewModelTooltipIsBlankV0 = viewModelTooltipGetValue.isBlank();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelTooltipIsBlankV0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.tooltip.getValue().isBlank() ? View.GONE : View.VISIBLE
                    viewModelTooltipIsBlankViewGONEViewVISIBLE = ((viewModelTooltipIsBlankV0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Text is set before visibility for the summary.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, viewModelTooltipGetValue);
            this.summary.setVisibility(viewModelTooltipIsBlankViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Text and visibility for the title come from the same snapshot read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
            this.title.setVisibility(viewModelTitleIsBlankViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.tooltip
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.tooltip.getValue().isBlank() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.tooltip.getValue().isBlank() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.title.getValue().isBlank() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.title.getValue().isBlank() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
