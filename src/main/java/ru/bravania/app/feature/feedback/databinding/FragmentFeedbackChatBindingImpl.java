/*
 * Binds the feedback chat screen. It maps the layout's views into the base-class fields and
 * records what changed as bits in mDirtyFlags. On each pass it pushes the chat comment list into
 * the recycler and the reply text into the edit field. Setters and LiveData callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the bits under the lock and
 * applies only the affected bindings. The attach button click and the reply text watcher are
 * routed back to the reply view model.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.generated.callback.OnClickListener;

public class FragmentFeedbackChatBindingImpl extends FragmentFeedbackChatBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by tag, each mapped to its slot in the bindings array
        // (slots 4 to 10). Slots 0 to 3 are the tagged views: the root, recyclerView, attachFiles
        // and replyEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.showAttachments, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.bottomBar, 7);
        sViewsWithIds.put(R.id.feedbackAttachedImage, 8);
        sViewsWithIds.put(R.id.replyInput, 9);
        sViewsWithIds.put(R.id.sendFeedback, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only click callback, attached to attachFiles. It forwards to _internalCallbackOnClick
     * with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    private OnTextChangedImpl mReplyViewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentFeedbackChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, one slot for each view this binding references, and
        // uses sViewsWithIds for the untagged ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: index 0 for comments and index 1 for
        // description, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The tags on the tagged views served only to locate them during mapping, so they are
        // reset to null once the views are captured.
        this.attachFiles.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.replyEditText.setTag(null);
        // Associates the root with this binding so that a later lookup from the root view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass applies every binding, including the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough. Every guard in executeBindings tests a mask containing it
                // (0x15, 0x1a, 0x18, 0x10), so all bindings rerun.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id matching neither variable changes nothing and reports false.
        if (7995392 == variableId) {
            setChatViewModel((ru.bravania.app.feature.feedback.chat.FeedbackChatViewModel) variable);
        }
        else if (7995394 == variableId) {
            setReplyViewModel((ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatViewModel(@Nullable ru.bravania.app.feature.feedback.chat.FeedbackChatViewModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            // 0x4 falls in mask 0x15, so the next pass re-reads the comments LiveData of the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7995392);
        super.requestRebind();
    }
    public void setReplyViewModel(@Nullable ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel ReplyViewModel) {
        this.mReplyViewModel = ReplyViewModel;
        synchronized(this) {
            // 0x8 falls in masks 0x1a and 0x18, so the next pass re-reads the description and also
            // rebuilds the text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7995394);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration. Returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChatViewModelComments((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.feedback.model.ItemComment>>) object, fieldId);
            case 1 :
                return onChangeReplyViewModelDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatViewModelComments(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.feedback.model.ItemComment>> ChatViewModelComments, int fieldId) {
        // Only fieldId 0 sets the comments bit. Any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReplyViewModelDescription(androidx.lifecycle.LiveData<java.lang.String> ReplyViewModelDescription, int fieldId) {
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
            // Snapshot and clear under the lock. A change arriving during this pass sets fresh
            // bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.feedback.model.ItemComment>> chatViewModelComments = null;
        java.util.List<ru.bravania.app.feature.feedback.model.ItemComment> chatViewModelCommentsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> replyViewModelDescription = null;
        // The models are read once into locals so that a concurrent setter cannot swap one partway
        // through the pass.
        ru.bravania.app.feature.feedback.chat.FeedbackChatViewModel chatViewModel = mChatViewModel;
        ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel replyViewModel = mReplyViewModel;
        java.lang.String replyViewModelDescriptionGetValue = null;
        OnTextChangedImpl replyViewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // Example: after only setChatViewModel, dirtyFlags is 0x4. 0x4 & 0x15 is 0x4, so this
        // block runs, while 0x4 & 0x1a is 0, so the reply block is skipped.
        if ((dirtyFlags & 0x15L) != 0) {



                if (chatViewModel != null) {
                    // read chatViewModel.comments
                    chatViewModelComments = chatViewModel.getComments();
                }
                // Re-registering slot 0 with the current LiveData, or with null when there is no
                // model, moves observation off any previous comments LiveData.
                updateLiveDataRegistration(0, chatViewModelComments);


                // With no model or no LiveData, the list stays null and the recycler receives
                // null.
                if (chatViewModelComments != null) {
                    // read chatViewModel.comments.getValue()
                    chatViewModelCommentsGetValue = chatViewModelComments.getValue();
                }
        }
        // Mask 0x1a covers a description value change (0x2), a new reply model (0x8) or full
        // invalidation (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (replyViewModel != null) {
                    // read replyViewModel.description
                    replyViewModelDescription = replyViewModel.getDescription();
                }
                updateLiveDataRegistration(1, replyViewModelDescription);


                if (replyViewModelDescription != null) {
                    // read replyViewModel.description.getValue()
                    replyViewModelDescriptionGetValue = replyViewModelDescription.getValue();
                }
                // The watcher depends only on the model, so a description change alone (0x2)
                // leaves the installed watcher in place.
                if ((dirtyFlags & 0x18L) != 0 && replyViewModel != null) {
                    // reuse the cached text watcher stub, bound to the current replyViewModel
                    if (mReplyViewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mReplyViewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                    }
                    // setValue returns the stub for a non-null model, so one stub instance is
                    // reused across rebinds and simply repointed.
                    replyViewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mReplyViewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(replyViewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener never changes, so it is set only on full invalidation.
            this.attachFiles.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ru.bravania.app.feature.feedback.inbox.FeedbackInboxBindingKt.setRecyclerViewProperties(this.recyclerView, chatViewModelCommentsGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // echoing the same text back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyEditText, replyViewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only the on-text-changed callback is installed; the before and after callbacks and
            // the inverse listener are null. With a null reply model, this callback is null as
            // well.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.replyEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)replyViewModelOnDescriptionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // replyViewModel != null
        boolean replyViewModelJavaLangObjectNull = false;
        // replyViewModel
        ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel replyViewModel = mReplyViewModel;
        // replyViewModel != null
        replyViewModelJavaLangObjectNull = (replyViewModel) != (null);
        // A null model makes the click a no-op. sourceId is not checked because mCallback4 is the
        // only click callback.
        if (replyViewModelJavaLangObjectNull) {



            replyViewModel.onExpandMenuClick();
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Target of the forwarded calls. setValue assigns it before executeBindings installs the
         * stub as a watcher.
         */
        private ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller installs no on-text-changed
            // callback at all.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            // Passes the text, start, before and count arguments through unchanged.
            value.onDescriptionChanged(p0, p1, p2, p3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatViewModel.comments
        flag 1 (0x2L): replyViewModel.description
        flag 2 (0x4L): chatViewModel
        flag 3 (0x8L): replyViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
