/*
 * Binds the feedback compose layout to a FeedbackComposeViewModel. The check box mirrors the
 * model's isLogAttached LiveData, and the description text follows its logsEnabled LiveData. Both
 * text fields forward their edits to the model, and a click on the attach-logs row calls
 * onAttachLogClick. Each change only sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose mask overlaps them. The two LiveData values are watched through local slots 0 and 1, and
 * their change notices come back through onFieldChange.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.compose.FeedbackComposeViewModel;
import ru.bravania.app.feature.feedback.generated.callback.OnClickListener;

/**
 * Implements the click listener interface so the OnClickListener built in the constructor can
 * route clicks back to _internalCallbackOnClick.
 */
public class FragmentFeedbackComposeBindingImpl extends FragmentFeedbackComposeBinding implements OnClickListener.Listener {

    @Nullable
     private static final ViewDataBinding.IncludedLayouts sIncludes;
 
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their index in the bindings
        // array, here 6 to 12. Indexes 0 to 5 hold the expression-bound views, whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.attachFiles, 7);
        sViewsWithIds.put(R.id.sendFeedback, 8);
        sViewsWithIds.put(R.id.feedbackComposeHeader, 9);
        sViewsWithIds.put(R.id.feedbackComposeText, 10);
        sViewsWithIds.put(R.id.attachLogsTitle, 11);
        sViewsWithIds.put(R.id.feedbackGridView, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * These listener adapters are created once, on the first bind with a model, and later only
     * re-pointed at the current model, so a rebind does not allocate new watchers.
     */
    private OnTextChangedImpl1 mViewModelOnCommentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl mViewModelOnSummaryChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentFeedbackComposeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 covers indexes 0 to 12, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackComposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: isLogAttached in slot 0 and logsEnabled in slot
        // 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.GridView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.attachCheckBox.setTag(null);
        this.attachLogsDescr.setTag(null);
        this.attachLogsLayout.setTag(null);
        this.composeEditText.setTag(null);
        this.headerEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets the click listener and
        // reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Flag 0x8 overlaps every mask in executeBindings (0xd,
                // 0xe, 0xc and 0x8), so it forces a complete refresh, and any pending bits are
                // covered by it.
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
        // Only the view model id is accepted. Any other id leaves the binding untouched and
        // returns false, so the caller knows the variable does not belong to this layout.
        if (7995395 == variableId) {
            setViewModel((ru.bravania.app.feature.feedback.compose.FeedbackComposeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.feedback.compose.FeedbackComposeViewModel ViewModel) {
        // Stores the model before raising flag 0x4. That flag re-reads both LiveData values and
        // rebuilds the text watchers, but leaves the click listener alone because 0x4 & 0x8 is 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7995395);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The return value tells the caller whether a dirty bit was set. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLogAttached((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLogsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLogAttached(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLogAttached, int fieldId) {
        // Only fieldId 0 marks the check box value dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLogsEnabled, int fieldId) {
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
            // Copies and clears the flags under the lock. A change that arrives while views are
            // being updated then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLogsEnabledGetValue = false;
        FeedbackComposeViewModel viewModel = mViewModel;
        OnTextChangedImpl viewModelOnSummaryChanged = null;
        OnTextChangedImpl1 viewModelOnCommentChanged = null;
        LiveData<java.lang.Boolean> viewModelLogsEnabled = null;
        LiveData<java.lang.Boolean> viewModelIsLogAttached = null;
        boolean viewModelIsLogAttachedGetValue = false;
        java.lang.String viewModelLogsEnabledLogsAdviceAttachLogDescr = null;

        // 0xf is the union of the four input bits. The blocks below narrow this and read only the
        // values whose inputs changed.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means isLogAttached changed, the model changed, or a full refresh was requested.
            // For example, a logsEnabled-only change (0x2) skips this block and leaves the check
            // box as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLogAttached
                    viewModelIsLogAttached = viewModel.isLogAttached();
                }
                // Points slot 0 at the model's current LiveData, replacing the one watched before;
                // a null model passes null. A null LiveData or null value unboxes to false, which
                // unchecks the box.
                updateLiveDataRegistration(0, viewModelIsLogAttached);

                // read viewModel.isLogAttached.getValue()
                viewModelIsLogAttachedGetValue = ViewDataBinding.safeUnbox(viewModelIsLogAttached != null ? viewModelIsLogAttached.getValue() : null);
            }
            // Watchers are built only for a non-null model. Otherwise both stay null, and the
            // setTextWatcher calls below clear the fields' watchers.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel::onSummaryChanged
                viewModelOnSummaryChanged = (((mViewModelOnSummaryChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnSummaryChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : (mViewModelOnSummaryChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged)).setValue(viewModel));
                // read viewModel::onCommentChanged
                viewModelOnCommentChanged = (((mViewModelOnCommentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnCommentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : (mViewModelOnCommentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged)).setValue(viewModel));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.logsEnabled
                    viewModelLogsEnabled = viewModel.getLogsEnabled();
                }
                updateLiveDataRegistration(1, viewModelLogsEnabled);

                // read viewModel.logsEnabled.getValue()
                viewModelLogsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelLogsEnabled != null ? viewModelLogsEnabled.getValue() : null);
                if(viewModelLogsEnabledGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModel.logsEnabled ? @string/logs_advice : @string/attach_log_descr
                viewModelLogsEnabledLogsAdviceAttachLogDescr = ((viewModelLogsEnabledGetValue) ? (attachLogsDescr.getResources().getString(R.string.logs_advice)) : (attachLogsDescr.getResources().getString(R.string.attach_log_descr)));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.attachCheckBox, viewModelIsLogAttachedGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.attachLogsDescr, viewModelLogsEnabledLogsAdviceAttachLogDescr);
        }
        // Only a full refresh sets the listener. mCallback2 reads the model at click time, so it
        // never has to be replaced when the model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.attachLogsLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The before-change and after-change slots are null, so only on-text-changed events
            // reach the model: the comment field goes to onCommentChanged and the header field to
            // onSummaryChanged.
            TextViewBindingAdapter.setTextWatcher(this.composeEditText, null, viewModelOnCommentChanged, null, null);
            TextViewBindingAdapter.setTextWatcher(this.headerEditText, null, viewModelOnSummaryChanged, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.feedback.compose.FeedbackComposeViewModel viewModel = mViewModel;


        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model was read once into a local, so the null check and the call see the same
        // instance. A click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAttachLogClick();
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Holds the model the watcher calls. setValue returns null for a null model, so the
         * binding never installs a watcher with nothing behind it.
         */
        private ru.bravania.app.feature.feedback.compose.FeedbackComposeViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.feedback.compose.FeedbackComposeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
                // Forwards the text, start, before and count arguments unchanged.
                value.onSummaryChanged(p0, p1, p2, p3);
        }
    }
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.feedback.compose.FeedbackComposeViewModel value;
        public OnTextChangedImpl1 setValue(ru.bravania.app.feature.feedback.compose.FeedbackComposeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
                // Forwards the comment field's text, start, before and count arguments unchanged.
                value.onCommentChanged(p0, p1, p2, p3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLogAttached
        flag 1 (0x2L): viewModel.logsEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.logsEnabled ? @string/logs_advice : @string/attach_log_descr
        flag 5 (0x20L): viewModel.logsEnabled ? @string/logs_advice : @string/attach_log_descr
    flag mapping end*/
}
