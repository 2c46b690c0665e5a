/*
 * Binds the reply screen to FeedbackReplyViewModel. The checkbox follows the isLogAttached
 * LiveData. The description text switches between two string resources based on the logsEnabled
 * LiveData. Text changes in the reply field go to onDescriptionChanged, and clicks on the log row
 * go to onAttachLogClick. setViewModel, invalidateAll and LiveData change callbacks set bits in
 * mDirtyFlags. executeBindings takes those bits and updates only the views whose masks they hit.
 * It re-registers both LiveData values on every pass, so local ids 0 and 1 follow whichever model
 * is current.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.feedback.R;

/**
 * Implements the callback Listener so the log-row click can be handled in
 * _internalCallbackOnClick.
 */
public class FragmentFeedbackReplyBindingImpl extends FragmentFeedbackReplyBinding implements ru.bravania.app.feature.feedback.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions go in slots 5 to 10 so mapBindings fills them.
        // Slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.attachFiles, 6);
        sViewsWithIds.put(R.id.sendFeedback, 7);
        sViewsWithIds.put(R.id.replyInput, 8);
        sViewsWithIds.put(R.id.attachLogsTitle, 9);
        sViewsWithIds.put(R.id.feedbackGridView, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // variables
    @Nullable
    private OnTextChangedImpl mViewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentFeedbackReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the five bound views plus the six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves id 0 for isLogAttached and id 1 for logsEnabled,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.GridView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags on the tagged views (slots 0 to 4) once they are mapped.
        this.attachCheckBox.setTag(null);
        this.attachLogsDescr.setTag(null);
        this.attachLogsLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ru.bravania.app.feature.feedback.generated.callback.OnClickListener(this, 1);
        // Triggers the first bind through the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so after this call every view is set.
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
        // 7995395 is the generated id of the "viewModel" variable
        if (7995395 == variableId) {
            setViewModel((ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside 0xd, 0xe and 0xc, so a new model refreshes the checkbox, the
            // description and the text watcher, but not the click listener, which is only set
            // under 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7995395);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for isLogAttached, 1
        // for logsEnabled. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLogAttached((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLogsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLogAttached(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLogAttached, int fieldId) {
        // Only fieldId 0 marks the value dirty, and a true result reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLogsEnabled, int fieldId) {
        // Sets 0x2, the logsEnabled bit, which only masks containing it (0xe and 0xf) react to.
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
            // Snapshot and clear under the lock, so a change that arrives mid-bind sets fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLogsEnabledGetValue = null;
        java.lang.String viewModelLogsEnabledBooleanTrueAttachLogsDescrAndroidStringLogsAdviceAttachLogsDescrAndroidStringAttachLogDescr = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLogAttached = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLogsEnabled = null;
        ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLogAttachedGetValue = false;
        boolean viewModelLogsEnabledBooleanTrue = false;
        OnTextChangedImpl viewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.Boolean viewModelIsLogAttachedGetValue = null;

        // 0xf covers all four input bits; with none set, no values are read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is isLogAttached, viewModel and refresh together.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLogAttached
                        viewModelIsLogAttached = viewModel.isLogAttached();
                    }
                    // Called even when the LiveData is null, so id 0 tracks the current model's
                    // LiveData and not one from a model that was replaced.
                    updateLiveDataRegistration(0, viewModelIsLogAttached);
                    // A null LiveData or a null value unboxes to false, which leaves the checkbox
                    // unchecked.
                    if (viewModelIsLogAttached != null) {
                        // read viewModel.isLogAttached.getValue()
                        viewModelIsLogAttachedGetValue = viewModelIsLogAttached.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLogAttached.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLogAttachedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLogAttachedGetValue);
            }
            // 0xe is logsEnabled, viewModel and refresh together.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logsEnabled
                        viewModelLogsEnabled = viewModel.getLogsEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelLogsEnabled);
                    // A null LiveData or value counts as false, which picks attach_log_descr; a
                    // value of true picks logs_advice.
                    if (viewModelLogsEnabled != null) {
                        // read viewModel.logsEnabled.getValue()
                        viewModelLogsEnabledGetValue = viewModelLogsEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logsEnabled.getValue())
                    viewModelLogsEnabledBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogsEnabledGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLogsEnabledBooleanTrue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logsEnabled.getValue()) ? @string/logs_advice : @string/attach_log_descr
                    viewModelLogsEnabledBooleanTrueAttachLogsDescrAndroidStringLogsAdviceAttachLogsDescrAndroidStringAttachLogDescr = ((viewModelLogsEnabledBooleanTrue) ? (attachLogsDescr.getResources().getString(R.string.logs_advice)) : (attachLogsDescr.getResources().getString(R.string.attach_log_descr)));
            }
            // 0xc is viewModel and refresh, the only changes that can replace the
            // onDescriptionChanged target.
            if ((dirtyFlags & 0xcL) != 0) {

                // One OnTextChangedImpl is created and then reused, and setValue points it at the
                // current model. With no model, the listener stays null.
                if (viewModel != null) {
                    // read viewModel::onDescriptionChanged
                    viewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.attachCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLogAttachedGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachLogsDescr, viewModelLogsEnabledBooleanTrueAttachLogsDescrAndroidStringLogsAdviceAttachLogsDescrAndroidStringAttachLogDescr);
        }
        // The click listener depends on no variable, so only a full refresh installs it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.attachLogsLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only an onTextChanged handler is given. The before and after callbacks and the
            // inverse listener are null, so the field does not write its text back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.replyEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The model that receives text changes, replaced by setValue on each bind that has a
         * model.
         */
        private ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel value) {
            this.value = value;
            // Returns null for a null model, so the text watcher gets no handler rather than one
            // that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence a, int b, int c, int d) {
            // Forwards the text, start, before and count arguments unchanged.
            this.value.onDescriptionChanged(a, b, c, d);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel viewModel = mViewModel;



        // The check runs on the local copy, so the call below cannot see a model that became null
        // after the check.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not consulted because this binding has only the one callback, with id 1.
            // With no model bound, a click does nothing.
            viewModel.onAttachLogClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLogAttached
        flag 1 (0x2L): viewModel.logsEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): {viewModel.logsEnabled.getValue() ? @string/logs_advice : @string/attach_log_descr}
        flag 5 (0x20L): {viewModel.logsEnabled.getValue() ? @string/logs_advice : @string/attach_log_descr}
    flag mapping end*/
}
