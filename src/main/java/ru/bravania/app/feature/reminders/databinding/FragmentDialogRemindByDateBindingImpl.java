/*
 * Connects the remind-by-date dialog layout to a CreateReminderViewModel: the cancel and done
 * views get click listeners, and those clicks pass through _internalCallbackOnClick to the view
 * model's onDismiss and onApplyReminderTypeByDate. A bit mask in mDirtyFlags records pending work.
 * setViewModel and invalidateAll set bits and request a rebind, and executeBindings later takes
 * and clears the mask under the object lock. The view model is read when a click happens, not when
 * bindings run, so replacing it needs no new listeners.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.reminders.R;

public class FragmentDialogRemindByDateBindingImpl extends FragmentDialogRemindByDateBinding implements ru.bravania.app.feature.reminders.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these two views are mapped by id here: title goes into slot 3 and datePicker into
        // slot 4 of the five-slot bindings array built in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.datePicker, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener doneClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    // dirty flags: 0x1 viewModel, 0x2 all bindings
    private long mDirtyFlags = -1L;

    public FragmentDialogRemindByDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogRemindByDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, so onFieldChange never gets a slot to report.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.DatePicker) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.cancel.setTag(null);
        this.done.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.doneClickListener = new ru.bravania.app.feature.reminders.generated.callback.OnClickListener(this, 2);
        this.cancelClickListener = new ru.bravania.app.feature.reminders.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already covers every binding this class
                // performs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setViewModel or invalidateAll until executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not handled.
        if (7077889 == variableId) {
            setViewModel((ru.bravania.app.feature.reminders.create.CreateReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.reminders.create.CreateReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 by itself triggers nothing in executeBindings, which checks only 0x2. The
            // new view model still takes effect, because the click callbacks read mViewModel when
            // they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7077889);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a flag set while
            // bindings run schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
        // Listeners are attached only on a full invalidate, which happens once in the constructor
        // unless invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancel.setOnClickListener(cancelClickListener);
            this.done.setOnClickListener(doneClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // With no view model set, a cancel click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDismiss();
                }
                break;
            }
            case 2: {
                // viewModel
                ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The same null guard applies to done: the click is dropped while mViewModel is
                // null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onApplyReminderTypeByDate();
                }
                break;
            }
        }
    }

}
