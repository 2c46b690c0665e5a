/*
 * Binds a SmartSliderViewModel's six LiveData values to the slider dialog's views: the seek bar's
 * maximum and progress, the title, the description text, the edit hint, and the tooltip summary
 * with its visibility. Each kind of change sets a bit in mDirtyFlags. A LiveData change sets its
 * own bit through onFieldChange, setViewModel sets 0x40 and invalidateAll sets 0x80.
 * executeBindings takes those bits and clears them under the lock. It then re-reads and
 * re-registers only the LiveData whose masks match, and writes the results to the views. The
 * constructor locates views through mapBindings and sViewsWithIds, then calls invalidateAll so
 * that the first pass binds everything.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.xmlsettings.R;

public class FragmentDialogSmartSliderBindingImpl extends FragmentDialogSmartSliderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps resource ids to slots 6–9 of the bindings array that mapBindings fills. These views
        // are only referenced by id. Slots 1–5 are found by their binding tags, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.summaryLayout, 6);
        sViewsWithIds.put(R.id.editInput, 7);
        sViewsWithIds.put(R.id.cancel, 8);
        sViewsWithIds.put(R.id.accept, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x80
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogSmartSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root (0), the tagged views (1–5) and the id-only views (6–9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDialogSmartSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match registration slots 0–5, which executeBindings and onFieldChange
        // use for the six LiveData values.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The binding tags were only needed for mapBindings to find these views, so they are
        // cleared. setRootTag then ties this binding to the root.
        this.edit.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.summary.setTag(null);
        this.textProgress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // 0x80 is part of every mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so
        // the first pass reads and writes all six values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed in, because 0x80 alone already selects
                // every branch.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any change bit is waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7602178 is taken, and it is cast to the view model type, so any other
        // object type throws ClassCastException. Other ids return false so the caller knows the
        // variable was not consumed.
        if (7602178 == variableId) {
            setViewModel((ru.bravania.app.feature.xmlsettings.smartslider.SmartSliderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.xmlsettings.smartslider.SmartSliderViewModel ViewModel) {
        // Bit 0x40 is in every mask, so replacing the view model re-reads all six LiveData values
        // and moves every observer registration over to the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7602178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slots 0–5 map to
        // seekBarPosition, range, title, description, textEditHint and tooltip, which set bits 0x1
        // through 0x20. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeekBarPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRange((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTextEditHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTooltip((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarPosition(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSeekBarPosition, int fieldId) {
        // LiveData observers report changes with fieldId 0. Any other id leaves the flags
        // unchanged and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRange(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextEditHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextEditHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTooltip(androidx.lifecycle.LiveData<java.lang.String> ViewModelTooltip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextEditHintGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelTooltipGetValue = null;
        int viewModelRangeSafeUnboxViewModelRangeGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRange = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelTooltipIsEmptyV0 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextEditHint = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTooltip = null;
        java.lang.String viewModelDescriptionGetValue = null;
        int viewModelSeekBarPositionSafeUnboxViewModelSeekBarPositionGetValue = 0;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelTooltipIsEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSeekBarPosition = null;
        ru.bravania.app.feature.xmlsettings.smartslider.SmartSliderViewModel viewModel = mViewModel;

        // 0xff covers bits 0–7. Without any of them, nothing needs reading and every view write
        // below is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is seekBarPosition (0x1) plus view model (0x40) plus invalidation (0x80). For
            // example, a position update sets only 0x1: 0x1 & 0xc1 is nonzero, while 0x1 & 0xc2 is
            // zero, so only the progress is re-read and applied.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.seekBarPosition
                        viewModelSeekBarPosition = viewModel.getSeekBarPosition();
                    }
                    // Points slot 0 at the current LiveData. When there is no view model, null is
                    // passed, which drops the registration.
                    updateLiveDataRegistration(0, viewModelSeekBarPosition);


                    // safeUnbox turns a null Integer into 0, so an empty LiveData gives progress 0
                    // instead of throwing on unboxing. A null view model also leaves progress at
                    // 0.
                    if (viewModelSeekBarPosition != null) {
                        // read viewModel.seekBarPosition.getValue()
                        viewModelSeekBarPositionSafeUnboxViewModelSeekBarPositionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeekBarPosition.getValue());
                    }
            }
            // The range feeds the seek bar's maximum. A missing view model or a null value yields
            // 0 in the same way.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.range
                        viewModelRange = viewModel.getRange();
                    }
                    updateLiveDataRegistration(1, viewModelRange);


                    if (viewModelRange != null) {
                        // read viewModel.range.getValue()
                        viewModelRangeSafeUnboxViewModelRangeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRange.getValue());
                    }
            }
            // The title is read when it or the whole view model changed. A null LiveData leaves
            // the text null.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // The description text is shown in textProgress, further below.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            // The hint is read under mask 0xd0, which is 0x10 plus the two whole-binding bits.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textEditHint
                        viewModelTextEditHint = viewModel.getTextEditHint();
                    }
                    updateLiveDataRegistration(4, viewModelTextEditHint);


                    if (viewModelTextEditHint != null) {
                        // read viewModel.textEditHint.getValue()
                        viewModelTextEditHintGetValue = viewModelTextEditHint.getValue();
                    }
            }
            // Both the summary text and its visibility depend on the tooltip. TextUtils.isEmpty
            // treats both null and "" as empty, so either one hides the summary.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tooltip
                        viewModelTooltip = viewModel.getTooltip();
                    }
                    updateLiveDataRegistration(5, viewModelTooltip);


                    if (viewModelTooltip != null) {
                        // read viewModel.tooltip.getValue()
                        viewModelTooltipGetValue = viewModelTooltip.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.tooltip.getValue())
                    viewModelTooltipIsEmptyV0 = android.text.TextUtils.isEmpty(viewModelTooltipGetValue);
                // These bits go only into the local copy, and every later mask lies within 0xff,
                // so they do not change which views are written.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelTooltipIsEmptyV0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.tooltip.getValue()) ? View.GONE : View.VISIBLE
                    viewModelTooltipIsEmptyViewGONEViewVISIBLE = ((viewModelTooltipIsEmptyV0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null hint clears any hint already shown.
            this.edit.setHint(viewModelTextEditHintGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // setMax runs before setProgress in the same pass, so a new position is checked
            // against the new maximum. Otherwise it would be clamped to the old one. For example,
            // a range of 200 with position 150 would be cut to 100 if the old maximum of 100 still
            // applied.
            this.seekBar.setMax(viewModelRangeSafeUnboxViewModelRangeGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, viewModelSeekBarPositionSafeUnboxViewModelSeekBarPositionGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The text is set first and the visibility second. An empty tooltip therefore leaves
            // the summary empty and GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, viewModelTooltipGetValue);
            this.summary.setVisibility(viewModelTooltipIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The description value is displayed in the textProgress view, not in a separate
            // description view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProgress, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The title text is written without any visibility rule, so a null or empty title
            // still leaves the view visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.seekBarPosition
        flag 1 (0x2L): viewModel.range
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.textEditHint
        flag 5 (0x20L): viewModel.tooltip
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.tooltip.getValue()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(viewModel.tooltip.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
