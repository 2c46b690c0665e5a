/*
 * Implements the active-sessions screen's binding: the current session is shown through an
 * included item binding and the remaining sessions through a RecyclerView, and each section hides
 * when it has nothing to show. Two view model LiveData values and the included binding are
 * observed as local fields 0 to 2. Their changes, setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings consumes the bits, updates the dirty views and
 * then runs the included binding's own pass. Taps on the current session reach the view model
 * through _internalCallbackOnClick.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionEmpty;

public class FragmentActiveSessionsBindingImpl extends FragmentActiveSessionsBinding implements ru.bravania.app.feature.profile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 is the size of the bindings array, matching mapBindings' count below; slot 1, the
        // mboundView1 container, includes item_adapter_session, whose binding lands in slot 5 as
        // currentSession.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_adapter_session"},
            new int[] {5},
            new int[] { ru.bravania.app.feature.profile.R.layout.item_adapter_session});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no expressions, so it is found by id and stored in slot 6.
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentActiveSessionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentActiveSessionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers activeSessions LiveData (0), the included currentSession
        // binding (1) and currentSession LiveData (2), matching onFieldChange's cases.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (ru.bravania.app.feature.profile.databinding.ItemAdapterSessionBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.activeSessionsTitle.setTag(null);
        // Marks currentSession as contained in this binding, so its rebind requests are routed
        // through this one and its pass runs from executeBindings via executeBindingsOn.
        setContainedBinding(this.currentSession);
        this.currentSessionTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ru.bravania.app.feature.profile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices since every mask tested in executeBindings (0x1d, 0x19,
                // 0x1c, 0x10) includes it; the included binding is invalidated too so both redraw
                // fully.
                mDirtyFlags = 0x10L;
        }
        currentSession.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding keeps this binding reporting true.
        if (currentSession.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7864324 is the id of the viewModel variable
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.sessions.ActiveSessionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.profile.sessions.ActiveSessionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19 and 0x1c, so a new model re-reads both LiveData values, but not
            // in 0x10, so the click listener is not re-attached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its LiveData with the same owner as this one.
        currentSession.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 are the LiveData registered in executeBindings; slot 1 is the included
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActiveSessions((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl>>) object, fieldId);
            case 1 :
                return onChangeCurrentSession((ru.bravania.app.feature.profile.databinding.ItemAdapterSessionBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentSession((androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.sessions.model.ItemActiveSession>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActiveSessions(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl>> ViewModelActiveSessions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentSession(ru.bravania.app.feature.profile.databinding.ItemAdapterSessionBinding CurrentSession, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSession(androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.sessions.model.ItemActiveSession> ViewModelCurrentSession, int fieldId) {
        // A new currentSession value sets 0x4, which refreshes the current-session block (mask
        // 0x1c) without re-reading activeSessions.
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
        // Taking and zeroing the bits under the lock means changes arriving mid-pass set new bits
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.profile.sessions.ActiveSessionsViewModel viewModel = mViewModel;
        int activeSessionsTitleVisibility = 0;
        int currentSessionVisibility = 0;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl>> viewModelActiveSessions = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.sessions.model.ItemActiveSession> viewModelCurrentSession = null;
        boolean viewModelActiveSessionsValueIsEmpty = false;
        ru.bravania.app.feature.profile.sessions.model.ItemActiveSession viewModelCurrentSessionValue = null;
        boolean viewModelCurrentSessionValueIsItemActiveSessionEmpty = false;
        java.util.List<ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl> viewModelActiveSessionsValue = null;

        // 0x1d is the union of 0x19 and 0x1c, so this outer test skips work only when neither
        // LiveData, the model nor a full invalidate is dirty.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is activeSessions 0x1 plus viewModel 0x8 plus invalidate-all 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.activeSessions
                    viewModelActiveSessions = viewModel.getActiveSessions();
                }
                // Re-points slot 0 at the current activeSessions LiveData; null, when there is no
                // model, unregisters it.
                updateLiveDataRegistration(0, viewModelActiveSessions);


                if (viewModelActiveSessions != null) {
                    // read viewModel.activeSessions.getValue()
                    viewModelActiveSessionsValue = viewModelActiveSessions.getValue();
                }


                // read viewModel.activeSessions.getValue().isEmpty()
                viewModelActiveSessionsValueIsEmpty = ((viewModelActiveSessionsValue) != null) ? (viewModelActiveSessionsValue).isEmpty() : false;
                // A null list counts as not empty, so the title stays visible; only an actual
                // empty list hides it. The 0x80 and 0x100 bits only record the branch in the local
                // copy.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelActiveSessionsValueIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.activeSessions.getValue().isEmpty() ? View.GONE : View.VISIBLE
                activeSessionsTitleVisibility = ((viewModelActiveSessionsValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c is currentSession 0x4 plus viewModel 0x8 plus invalidate-all 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentSession
                    viewModelCurrentSession = viewModel.getCurrentSession();
                }
                updateLiveDataRegistration(2, viewModelCurrentSession);


                if (viewModelCurrentSession != null) {
                    // read viewModel.currentSession.getValue()
                    viewModelCurrentSessionValue = viewModelCurrentSession.getValue();
                }


                // read viewModel.currentSession.getValue() instanceof ItemActiveSessionEmpty
                viewModelCurrentSessionValueIsItemActiveSessionEmpty = viewModelCurrentSessionValue instanceof ItemActiveSessionEmpty;
                // instanceof is false for null, so a missing value keeps the section visible; only
                // an ItemActiveSessionEmpty value hides it.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCurrentSessionValueIsItemActiveSessionEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.currentSession.getValue() instanceof ItemActiveSessionEmpty ? View.GONE : View.VISIBLE
                currentSessionVisibility = ((viewModelCurrentSessionValueIsItemActiveSessionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            this.activeSessionsTitle.setVisibility(activeSessionsTitleVisibility);
            // The list value, possibly null, is passed to the helper only when its inputs are
            // dirty.
            ru.bravania.app.feature.profile.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelActiveSessionsValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidate, in practice the first pass after construction, since
            // the listener never changes.
            this.currentSession.getRoot().setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The item root and its title share one visibility value so they show and hide
            // together.
            this.currentSession.getRoot().setVisibility(currentSessionVisibility);
            // setItem runs before executeBindingsOn below, so the included binding's pass already
            // sees the new item.
            this.currentSession.setItem(viewModelCurrentSessionValue);
            this.currentSessionTitle.setVisibility(currentSessionVisibility);
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(currentSession);
    }
    // callbacks
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ru.bravania.app.feature.profile.sessions.ActiveSessionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checked at click time: a tap before setViewModel, or after setting null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCurrentSessionClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activeSessions
        flag 1 (0x2L): currentSession
        flag 2 (0x4L): viewModel.currentSession
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.currentSession.getValue() instanceof ItemActiveSessionEmpty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.currentSession.getValue() instanceof ItemActiveSessionEmpty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.activeSessions.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.activeSessions.getValue().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
