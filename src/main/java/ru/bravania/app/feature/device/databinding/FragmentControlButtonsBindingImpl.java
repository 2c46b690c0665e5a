/*
 * Implements the control-buttons binding, whose one dynamic piece is a click forwarder on the
 * more-actions button. That forwarder calls whichever ControlViewModel is current at click time.
 * Setting the model marks bit 0x1 and schedules a rebind, but executeBindings acts only on the
 * full-rebind bit 0x2, which attaches the listener. No LiveData is observed here, so onFieldChange
 * always declines and only setters or invalidateAll lead to a pass.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;

public class FragmentControlButtonsBindingImpl extends FragmentControlButtonsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstFloating, 2);
        sViewsWithIds.put(R.id.firstProgressbar, 3);
        sViewsWithIds.put(R.id.firstTimeView, 4);
        sViewsWithIds.put(R.id.secondFloating, 5);
        sViewsWithIds.put(R.id.secondProgressbar, 6);
        sViewsWithIds.put(R.id.secondTimeView, 7);
        sViewsWithIds.put(R.id.thirdFloating, 8);
        sViewsWithIds.put(R.id.thirdProgressbar, 9);
        sViewsWithIds.put(R.id.thirdTimeView, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag: 0x1 for the view model, 0x2 for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentControlButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eleven-slot size must match the highest index used in the private constructor plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentControlButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields, index 0 is the ConstraintLayout root and index 1 is the
        // more-actions button, following the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ru.bravania.app.feature.device.ui.DraweeTimedFloatingActionButton) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (ru.bravania.app.feature.device.ui.DraweeTimedFloatingActionButton) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (ru.bravania.app.feature.device.ui.DraweeTimedFloatingActionButton) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Resets to null the tags that located these two views during mapping, then stores this
        // binding on the root.
        this.buttonsLayout.setTag(null);
        this.moreActionFloating.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call replaces the all-ones initial value with 0x2 alone, so
                // the first pass attaches the listener.
                mDirtyFlags = 0x2L;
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
        // An unknown id leaves state alone and returns false, and a value of the wrong class
        // throws ClassCastException at the cast.
        if (8060932 == variableId) {
            setControlViewModel((ru.bravania.app.feature.device.control.model.ControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested in executeBindings, so the scheduled pass changes no view. The new
     * model takes effect at the next click, because the handler reads mControlViewModel then.
     */
    public void setControlViewModel(@Nullable ru.bravania.app.feature.device.control.model.ControlViewModel ControlViewModel) {
        this.mControlViewModel = ControlViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060932);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any bit set during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.control.model.ControlViewModel controlViewModel = mControlViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind, such as the one the constructor's invalidateAll
            // schedules.
            this.moreActionFloating.setOnClickListener(mCallback3);
        }
    }
    /**
     * The model is copied into a local once before the null check, and if no model is set the
     * click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controlViewModel != null
        boolean controlViewModelJavaLangObjectNull = false;
        // controlViewModel
        ru.bravania.app.feature.device.control.model.ControlViewModel controlViewModel = mControlViewModel;



        controlViewModelJavaLangObjectNull = (controlViewModel) != (null);
        if (controlViewModelJavaLangObjectNull) {



            controlViewModel.onMoreActionClick();
        }
    }
}
