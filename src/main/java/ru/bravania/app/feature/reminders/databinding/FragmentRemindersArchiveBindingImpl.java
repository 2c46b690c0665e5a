/*
 * Keeps the archive screen in step with its view model. The constructor collects the views, and
 * setViewModel or a change in the observed archived-reminders LiveData sets bits in mDirtyFlags
 * and requests a rebind, which leads to executeBindings. executeBindings takes and clears the
 * flags under the lock and reads the list through the view model. It re-registers that LiveData as
 * observed source 0. It then shows the empty-state layout only for a present but empty list and
 * hands the list to RemindersBindingKt.setRecyclerViewProperties.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.archive.RemindersArchiveViewModel;
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminder;
import ru.bravania.app.feature.reminders.main.RemindersBindingKt;

public class FragmentRemindersArchiveBindingImpl extends FragmentRemindersArchiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is looked up by id and lands at index 3 of the bindings array; slots 0
        // to 2 hold the views cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bit 0x1 marks a change in the observed LiveData, 0x2 a new view model and 0x4 a full
     * invalidation; starting at -1 keeps every bit set until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentRemindersArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped, indices 0 to 3, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRemindersArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used at index 0 for the archived reminders LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each mapped view's tag is cleared after lookup; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x4 alone still passes the 0x7 mask in
                // executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x4, means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding id of the viewModel variable
        if (7077889 == variableId) {
            // A value of another type throws ClassCastException here; an unknown id leaves the
            // binding unchanged and returns false.
            setViewModel((RemindersArchiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemindersArchiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs rather than overwrites so a pending LiveData change or invalidation is not lost
            // before the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7077889);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered source, so any other id is reported as no change.
                return onChangeViewModelArchivedReminders((LiveData<List<ItemArchivedReminder>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArchivedReminders(LiveData<List<ItemArchivedReminder>> ViewModelArchivedReminders, int fieldId) {
        // Only fieldId 0 sets the bit; returning true tells the base class a rebind is needed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change arriving while views are updated
            // sets fresh bits and schedules another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        boolean viewModelArchivedRemindersEmpty = false;
        int viewModelArchivedRemindersEmptyViewStateVisibility = 0;
        List<ItemArchivedReminder> viewModelArchivedRemindersGetValue = null;
        LiveData<List<ItemArchivedReminder>> viewModelArchivedReminders = null;
        RemindersArchiveViewModel viewModel = mViewModel;

        // Any of the three bits leads to a full re-read, since each of them can change the list.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.archivedReminders
                    viewModelArchivedReminders = viewModel.getArchivedReminders();
                }
                // Runs even when the LiveData is null, so a previously observed LiveData is
                // unregistered when the view model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelArchivedReminders);

                if (viewModelArchivedReminders != null) {
                    // read viewModel.archivedReminders.getValue()
                    viewModelArchivedRemindersGetValue = viewModelArchivedReminders.getValue();
                }

                // A null view model, null LiveData or null value all leave the empty flag false,
                // so the empty state stays hidden and null reaches the list.
                if (viewModelArchivedRemindersGetValue != null) {
                    // read viewModel.archivedReminders.getValue().isEmpty()
                    viewModelArchivedRemindersEmpty = viewModelArchivedRemindersGetValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelArchivedRemindersEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the empty state is shown only for an empty list
                viewModelArchivedRemindersEmptyViewStateVisibility = viewModelArchivedRemindersEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With an empty list the layout becomes VISIBLE; with three items, or with no list at
            // all, it becomes GONE.
            this.mboundView1.setVisibility(viewModelArchivedRemindersEmptyViewStateVisibility);
            RemindersBindingKt.setRecyclerViewProperties(this.recyclerView, viewModelArchivedRemindersGetValue);
        }
    }
}
