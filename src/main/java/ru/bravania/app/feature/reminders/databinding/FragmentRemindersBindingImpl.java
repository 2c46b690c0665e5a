/*
 * Keeps the main reminders screen in step with its view model and forwards add-button clicks to
 * it. setViewModel or a change in the observed reminders LiveData sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then reads the list, re-registers the LiveData as source 0,
 * shows the no-reminders layout only for a present but empty list, and passes the list to
 * RemindersBindingKt.setRecyclerViewProperties. The click listener is attached only on a full
 * invalidation. Each click reads mViewModel at that moment.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.generated.callback.OnClickListener;
import ru.bravania.app.feature.reminders.main.RemindersBindingKt;
import ru.bravania.app.feature.reminders.main.RemindersViewModel;
import ru.bravania.app.feature.reminders.main.model.ItemReminder;

public class FragmentRemindersBindingImpl extends FragmentRemindersBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is looked up by id, at index 4; slots 0 to 3 hold the other views cast
        // in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Built with this binding as listener and source id 1; it is the only click listener this
     * binding attaches.
     */
    private final View.OnClickListener mCallback21;
    /**
     * Bit 0x1 marks a LiveData change, 0x2 a new view model, 0x4 a full invalidation; -1 keeps all
     * bits set until invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentRemindersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, indices 0 to 4, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRemindersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used at index 0 for the reminders LiveData.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[3]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[4]
            );
        this.addReminderFab.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noReminders.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings, seeing bit 0x4, has a
        // listener to attach.
        mCallback21 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, which passes both the 0x4 check for the listener
                // and the 0x7 mask for the list.
                mDirtyFlags = 0x4L;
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
        // binding id of the viewModel variable
        if (7077889 == variableId) {
            // A value of another type throws ClassCastException; an unknown id changes nothing and
            // returns false.
            setViewModel((RemindersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemindersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs so a pending LiveData change or invalidation survives until executeBindings
            // runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7077889);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReminders((LiveData<List<ItemReminder>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReminders(LiveData<List<ItemReminder>> ViewModelReminders, int fieldId) {
        // Only fieldId 0 sets the bit; returning true tells the base class to rebind.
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
            // Clearing under the lock lets changes during the view updates set fresh bits and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        boolean viewModelRemindersEmpty = false;
        int viewModelRemindersEmptyViewStateVisibility = 0;
        List<ItemReminder> viewModelRemindersGetValue = null;
        LiveData<List<ItemReminder>> viewModelReminders = null;
        RemindersViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.reminders
                    viewModelReminders = viewModel.getReminders();
                }
                // Runs even for a null LiveData so an earlier LiveData stops being observed when
                // the view model changes or is cleared.
                updateLiveDataRegistration(0, viewModelReminders);

                if (viewModelReminders != null) {
                    // read viewModel.reminders.getValue()
                    viewModelRemindersGetValue = viewModelReminders.getValue();
                }

                // A null model, LiveData or value leaves the empty flag false, keeping the
                // no-reminders layout hidden.
                if (viewModelRemindersGetValue != null) {
                    // read viewModel.reminders.getValue().isEmpty()
                    viewModelRemindersEmpty = viewModelRemindersGetValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRemindersEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the empty state is shown only for an empty list
                viewModelRemindersEmptyViewStateVisibility = viewModelRemindersEmpty ? View.VISIBLE : View.GONE;
        }
        // A new view model alone (0x2) does not reattach the listener, since the click handler
        // reads mViewModel when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addReminderFab.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // An empty list makes the layout VISIBLE; five items or a null list make it GONE.
            this.noReminders.setVisibility(viewModelRemindersEmptyViewStateVisibility);
            RemindersBindingKt.setRecyclerViewProperties(this.recyclerView, viewModelRemindersGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RemindersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click before setViewModel, or after the model is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAddReminderClick();
        }
    }
}
