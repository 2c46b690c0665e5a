/*
 * Binds the feedback inbox layout to a FeedbackInboxViewModel. The ticket list LiveData drives the
 * recycler view and an empty-state text, the inProgress LiveData drives the swipe-refresh spinner,
 * and the floating button calls onComposeClick. Model and LiveData changes set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock and updates
 * only the views whose masks overlap them. Slot 0 watches tickets and slot 1 watches inProgress,
 * and changes to either arrive through onFieldChange.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.generated.callback.OnClickListener;
import ru.bravania.app.feature.feedback.inbox.FeedbackInboxBindingKt;
import ru.bravania.app.feature.feedback.inbox.FeedbackInboxViewModel;
import ru.bravania.app.feature.feedback.model.ItemTicket;

public class FragmentFeedbackInboxBindingImpl extends FragmentFeedbackInboxBinding implements OnClickListener.Listener {

    @Nullable
     private static final ViewDataBinding.IncludedLayouts sIncludes;
 
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and the log-settings button have ids but no expressions, so they sit at
        // indexes 5 and 6. Indexes 0 to 4 hold the expression-bound views, whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.logSettings, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * This text view's visibility follows whether the ticket list is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentFeedbackInboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers indexes 0 to 6, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: tickets in slot 0 and inProgress in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.newIssue.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 overlaps every mask (0xd, 0xe and 0x8), so the next pass sets the click
                // listener and re-reads both LiveData values.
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
        // Only the view model id is accepted; any other id returns false and changes nothing.
        if (7995395 == variableId) {
            setViewModel((ru.bravania.app.feature.feedback.inbox.FeedbackInboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.feedback.inbox.FeedbackInboxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 makes the next pass re-read tickets and inProgress but leaves the click
            // listener in place.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7995395);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTickets((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.feedback.model.ItemTicket>>) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTickets(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.feedback.model.ItemTicket>> ViewModelTickets, int fieldId) {
        // Only fieldId 0 marks the ticket list dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so changes that arrive during the update
            // trigger another pass.
            mDirtyFlags = 0;
        }
        FeedbackInboxViewModel viewModel = mViewModel;
        LiveData<List<ItemTicket>> viewModelTickets = null;
        int viewModelTicketsIsEmptyViewVISIBLEViewGONE = 0;
        List<ItemTicket> viewModelTicketsGetValue = null;
        LiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGetValue = null;
        boolean viewModelInProgressSafeUnbox = false;
        boolean isEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means tickets changed, the model changed, or a full refresh was requested. An
            // inProgress-only change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tickets
                    viewModelTickets = viewModel.getTickets();
                }
                // Points slot 0 at the model's current LiveData, replacing the previous one; a
                // null model passes null.
                updateLiveDataRegistration(0, viewModelTickets);

                if (viewModelTickets != null) {
                    // read viewModel.tickets.getValue()
                    viewModelTicketsGetValue = viewModelTickets.getValue();
                }

                // isEmpty stays false for a null LiveData or a null list. Example: 0 tickets gives
                // VISIBLE, 3 tickets gives GONE, and no list yet also gives GONE.
                if (viewModelTicketsGetValue != null) {
                    // read viewModel.tickets.getValue().isEmpty()
                    isEmpty = viewModelTicketsGetValue.isEmpty();
                }
                if(isEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModel.tickets.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelTicketsIsEmptyViewVISIBLEViewGONE = ((isEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                updateLiveDataRegistration(1, viewModelInProgress);

                if (viewModelInProgress != null) {
                    // read viewModel.inProgress.getValue()
                    viewModelInProgressGetValue = viewModelInProgress.getValue();
                }
                // A null inProgress value unboxes to false, so the spinner is turned off.
                viewModelInProgressSafeUnbox = ViewDataBinding.safeUnbox(viewModelInProgressGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(viewModelTicketsIsEmptyViewVISIBLEViewGONE);
            // The same ticket list, which may be null, goes to setRecyclerViewProperties.
            FeedbackInboxBindingKt.setRecyclerViewProperties(this.recyclerView, viewModelTicketsGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full refresh sets the listener, because mCallback3 reads the model at click
            // time.
            this.newIssue.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            FeedbackInboxBindingKt.setRefreshing(this.swipeToRefresh, viewModelInProgressSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.feedback.inbox.FeedbackInboxViewModel viewModel = mViewModel;


        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local; a click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onComposeClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tickets
        flag 1 (0x2L): viewModel.inProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.tickets.getValue().isEmpty() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.tickets.getValue().isEmpty() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
