/*
 * Concrete binding for the service-message layout. It watches three LiveData<Boolean> values on
 * ServiceMessageViewModel (expanded, messageClosed, authenticated), derives view state from them
 * and routes clicks on three controls to the model. A change in a watched LiveData sets its own
 * bit through onFieldChange, setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings
 * then recomputes only the outputs whose mask overlaps the dirty bits. messageClosed drives
 * expandLayout visibility, authenticated drives helpButton visibility, and expanded drives whether
 * tintBackground is clickable.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.R;

public class FragmentServiceMessageBindingImpl extends FragmentServiceMessageBinding implements ru.bravania.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The five id-only views take slots 5 to 9. Slots 0 to 4 are the root expandLayout and the
        // four views whose tags the constructor clears.
        sViewsWithIds.put(R.id.message_span, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.spacer, 9);
    }
    /**
     * Source ids: mCallback4 is 1 (expand button), mCallback5 is 2 (do-not-show), mCallback6 is 3
     * (help); _internalCallbackOnClick relies on these numbers.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public FragmentServiceMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: five tagged views (0 to 4) plus five id-only views (5 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentServiceMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields. Their indices 0, 1 and 2 are the ones passed to
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Space) bindings[9]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.doNotShowButton.setTag(null);
        this.expandButton.setTag(null);
        this.expandLayout.setTag(null);
        this.helpButton.setTag(null);
        this.tintBackground.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ru.bravania.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new ru.bravania.app.generated.callback.OnClickListener(this, 1);
        mCallback5 = new ru.bravania.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but each output mask (0x19, 0x1a, 0x1c) contains 0x10. For
                // example, 0x10 & 0x19 is 0x10, so every visibility and clickability value is
                // recomputed along with the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The field starts with every bit set, so a new instance reports pending work
                // before its first pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the one setViewModel announces; any other id returns false.
        if (4 == variableId) {
            setViewModel((ru.bravania.app.servicemessage.ServiceMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.servicemessage.ServiceMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three output masks, so a new model re-reads each LiveData and moves
            // the observers onto the new model's values; the listener bit 0x10 is not set.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; an unknown index reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpanded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageClosed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAuthenticated((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpanded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelExpanded, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1 and returns true, which makes the
        // library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageClosed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMessageClosed, int fieldId) {
        // Same pattern for messageClosed, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthenticated(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAuthenticated, int fieldId) {
        // Same pattern for authenticated, using bit 0x4.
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
            // Snapshot and clear under the lock; a LiveData change during the pass sets new bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a LiveData is null. All three values stay false,
        // so expandLayout ends up VISIBLE, helpButton GONE and tintBackground not clickable.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelExpanded = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMessageClosed = null;
        int viewModelMessageClosedExpandLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean viewModelMessageClosed1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAuthenticated = null;
        boolean viewModelAuthenticated1 = false;
        boolean viewModelExpanded1 = false;
        ru.bravania.app.servicemessage.ServiceMessageViewModel viewModel = mViewModel;
        int helpButtonAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // 0x1f covers bits 0 to 4: each watched value, the model and the invalidate bit. Any of
        // them means at least one output must be recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = expanded (0x1) | model (0x8) | invalidate (0x10). For example, a
            // messageClosed change alone gives 0x2 & 0x19 = 0, so expanded is not re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expanded
                        viewModelExpanded = viewModel.getExpanded();
                    }
                    // This runs even when the model is null. Passing null drops the observer on a
                    // previous model's LiveData, and passing a value starts observing it, which is
                    // how later changes reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelExpanded);

                    if (viewModelExpanded != null) {
                        // read viewModel.expanded.getValue()
                        viewModelExpanded1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpanded.getValue());
                    }
            }

            // 0x1a = messageClosed (0x2) | model (0x8) | invalidate (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageClosed
                        viewModelMessageClosed = viewModel.getMessageClosed();
                    }
                    updateLiveDataRegistration(1, viewModelMessageClosed);

                    if (viewModelMessageClosed != null) {
                        // read viewModel.messageClosed.getValue()
                        viewModelMessageClosed1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMessageClosed.getValue());
                    }

                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelMessageClosed1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.messageClosed.getValue() ? View.GONE : View.VISIBLE
                viewModelMessageClosedExpandLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = ((viewModelMessageClosed1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x1c = authenticated (0x4) | model (0x8) | invalidate (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authenticated
                        viewModelAuthenticated = viewModel.getAuthenticated();
                    }
                    // Index 2 must match case 2 in onFieldChange, or authenticated changes would
                    // mark the wrong bit.
                    updateLiveDataRegistration(2, viewModelAuthenticated);

                    if (viewModelAuthenticated != null) {
                        // read viewModel.authenticated.getValue()
                        viewModelAuthenticated1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAuthenticated.getValue());
                    }

                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelAuthenticated1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.authenticated.getValue() ? View.VISIBLE : View.GONE
                helpButtonAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelAuthenticated1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only when 0x10 is set. Because they read mViewModel at click
        // time, a model change needs no reattaching.
        if ((dirtyFlags & 0x10L) != 0) {
            this.doNotShowButton.setOnClickListener(mCallback5);
            this.expandButton.setOnClickListener(mCallback4);
            this.helpButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // messageClosed true gives GONE; false or unknown gives VISIBLE.
            this.expandLayout.setVisibility(viewModelMessageClosedExpandLayoutAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // authenticated true gives VISIBLE; a false value, null model or null LiveData gives
            // GONE.
            this.helpButton.setVisibility(helpButtonAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // tintBackground accepts clicks only while expanded is true.
            this.tintBackground.setClickable(viewModelExpanded1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull1 = false;
                ru.bravania.app.servicemessage.ServiceMessageViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // Source id 1 is expandButton. With no model set the click does nothing.
                    viewModel1.toggleMessage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull2 = false;
                ru.bravania.app.servicemessage.ServiceMessageViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    // Id 2 is doNotShowButton, which is also ignored while the model is null.
                    viewModel2.onCloseClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull3 = false;
                ru.bravania.app.servicemessage.ServiceMessageViewModel viewModel3 = mViewModel;

                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    // Id 3 is helpButton, which executeBindings shows only while authenticated is
                    // true.
                    viewModel3.onHelpClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expanded
        flag 1 (0x2L): viewModel.messageClosed
        flag 2 (0x4L): viewModel.authenticated
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.messageClosed.getValue() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.messageClosed.getValue() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.authenticated.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.authenticated.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
