/*
 * Binds the confirm-code screen's views to a ConfirmViewModel. It maps the inflated layout into
 * view fields, watches the view model's timeLeft LiveData, and writes its value into the timer
 * views on each rebind. setViewModel, onFieldChange and invalidateAll record pending work as bits
 * in mDirtyFlags: 0x1 means timeLeft changed, 0x2 means the view model was replaced, and 0x4 means
 * a full invalidation. executeBindings consumes those bits to decide which views to touch. Button
 * clicks and edits in the code field reach the view model through callback objects that look up
 * the current view model when they fire.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.auth.R;

/**
 * Implements the click Listener so that both button callbacks funnel into
 * _internalCallbackOnClick, told apart by the source id each callback was built with.
 */
public class FragmentConfirmBindingImpl extends FragmentConfirmBinding implements ru.bravania.app.feature.auth.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views that carry ids are mapped here to binding slots 6 to 9. Slots 0 to 5 are
        // filled from views located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.authTitleView, 7);
        sViewsWithIds.put(R.id.codeInput, 8);
        sViewsWithIds.put(R.id.authDescription, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private ru.bravania.app.feature.auth.databinding.FragmentConfirmBindingImpl.OnTextChangedImpl mViewModelOnConfirmCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, one slot for each index 0 to 9 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. The only one is timeLeft, registered as local
        // field id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.codeEdit.setTag(null);
        this.codeTimer.setTag(null);
        this.codeTimerDescr.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.requestAgain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 1);
        mCallback7 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 2);
        // This replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the
        // first pass, so that pass updates every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because every mask tested in executeBindings (0x7,
                // 0x6 and 0x4) contains that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind was requested but executeBindings has not yet taken
            // and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id is accepted. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (8192005 == variableId) {
            setViewModel((ru.bravania.app.feature.auth.confirm.ConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.auth.confirm.ConfirmViewModel ViewModel) {
        // The field is written before the flag is set, so the pass triggered by this flag reads
        // the new object. Bit 0x2 makes that pass re-read timeLeft and rebuild the text listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told the view model property changed, in addition to the
        // rebind requested next.
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the timeLeft LiveData registered in executeBindings. Any other
                // id returns false, meaning no rebind is needed.
                return onChangeViewModelTimeLeft((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeLeft(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeLeft, int fieldId) {
        // Field id 0 stands for the whole LiveData emitting a new value. Bit 0x1 lies inside 0x7
        // but outside 0x6 and 0x4, so the resulting pass refreshes only the timer text and
        // visibilities.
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
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTimeLeftViewModelTimeLeftValueIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeLeft = null;
        int viewModelTimeLeftValueIsEmptyViewGONEViewVISIBLE = 0;
        ru.bravania.app.feature.auth.confirm.ConfirmViewModel viewModel = mViewModel;
        boolean viewModelTimeLeftValueIsEmpty = false;
        java.lang.String viewModelTimeLeftValue = null;
        ru.bravania.app.feature.auth.databinding.FragmentConfirmBindingImpl.OnTextChangedImpl viewModelOnConfirmCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.timeLeft
                viewModelTimeLeft = viewModel.getTimeLeft();
            }
            // Registration runs even when viewModel or timeLeft is null. Passing null stops
            // observing whichever LiveData was registered before, such as the previous view
            // model's.
            updateLiveDataRegistration(0, viewModelTimeLeft);


            if (viewModelTimeLeft != null) {
                // read viewModel.timeLeft.getValue()
                viewModelTimeLeftValue = viewModelTimeLeft.getValue();
            }


            // read viewModel.timeLeft.getValue().isEmpty(); a missing value counts as empty
            viewModelTimeLeftValueIsEmpty = ((viewModelTimeLeftValue) != null) ? viewModelTimeLeftValue.isEmpty() : true;
            if((dirtyFlags & 0x7L) != 0) {
                // For example, timeLeft "00:42" makes the timer and its description VISIBLE and
                // requestAgain GONE. A null or "" value gives the opposite.
                if(viewModelTimeLeftValueIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read viewModel.timeLeft.getValue().isEmpty() ? View.VISIBLE : View.GONE
            viewModelTimeLeftViewModelTimeLeftValueIsEmptyViewVISIBLEViewGONE = ((viewModelTimeLeftValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.timeLeft.getValue().isEmpty() ? View.GONE : View.VISIBLE
            viewModelTimeLeftValueIsEmptyViewGONEViewVISIBLE = ((viewModelTimeLeftValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // The text listener depends only on the view model, so it is rebuilt for 0x2 or 0x4
            // and not on each timer update (0x1).
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read (viewModel::onConfirmCodeChanged)::androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged
                        viewModelOnConfirmCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnConfirmCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnConfirmCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new ru.bravania.app.feature.auth.databinding.FragmentConfirmBindingImpl.OnTextChangedImpl()) : mViewModelOnConfirmCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The before-change, after-change and inverse listeners are null, so only
            // onTextChanged forwards edits. A null view model installs the watcher with no
            // listener at all.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnConfirmCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // These run for any of the three bits, so every new timeLeft value updates the timer
            // text and the visibility of all three views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTimer, viewModelTimeLeftValue);
            this.codeTimer.setVisibility(viewModelTimeLeftValueIsEmptyViewGONEViewVISIBLE);
            this.codeTimerDescr.setVisibility(viewModelTimeLeftValueIsEmptyViewGONEViewVISIBLE);
            this.requestAgain.setVisibility(viewModelTimeLeftViewModelTimeLeftValueIsEmptyViewVISIBLEViewGONE);
        }
        // Click listeners are attached only on full invalidation. The callbacks read mViewModel at
        // click time, so replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirm.setOnClickListener(mCallback6);
            this.requestAgain.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    private final ru.bravania.app.feature.auth.generated.callback.OnClickListener mCallback7;
    private final ru.bravania.app.feature.auth.generated.callback.OnClickListener mCallback6;
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        ru.bravania.app.feature.auth.confirm.ConfirmViewModel ViewModel;

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                // Clicks that arrive while no view model is set are ignored.
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onConfirmCodeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                // As with confirm, a request-again click without a view model does nothing.
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onRequestNewCodeClick();
                }
                break;
            }
        }
    }
    /**
     * Adapts the view model's onConfirmCodeChanged to the OnTextChanged interface, passing text,
     * start, before and count through unchanged. setValue must have received a non-null model
     * before any text change, since onTextChanged calls through value without a check.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.confirm.ConfirmViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.auth.confirm.ConfirmViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings install no listener instead of
            // one that would call through a null reference.
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3){
            this.value.onConfirmCodeChanged(p0, p1, p2, p3);
        }
    }
}
