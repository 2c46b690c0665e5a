/*
 * Wires the engine-start-minutes dialog views to an EngineStartMinutesViewModel through three
 * callbacks: done and cancel clicks, and value changes on the minutes picker. No LiveData is
 * observed, so the only state is a two-bit dirty mask. The listeners are attached once, on the
 * first full refresh after construction, and each callback reads mViewModel when it fires, so a
 * model set later takes effect without rebinding.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.commands.EngineStartMinutesViewModel;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.generated.callback.OnValueChangeListener;

public class FragmentDialogEngineStartMinutesBindingImpl extends FragmentDialogEngineStartMinutesBinding implements OnClickListener.Listener, OnValueChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title and description carry no expressions, so they are found by id into slots 4 and
        // 5; slots 0–3 are found by tag.
        sViewsWithIds.put(R.id.engineStartTitle, 4);
        sViewsWithIds.put(R.id.engineStartDesc, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallbackDone;
    @Nullable
    private final NumberPicker.OnValueChangeListener mCallbackValueChange;
    @Nullable
    private final android.view.View.OnClickListener mCallbackCancel;
    // status bit map
    private long mDirtyFlags = -1L;

    public FragmentDialogEngineStartMinutesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots (0–5) for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialogEngineStartMinutesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing here is observed; the view indices follow the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.NumberPicker) bindings[1]
            );
        this.cancel.setTag(null);
        this.done.setTag(null);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.minutesPicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackDone = new OnClickListener(this, 3);
        // Source ids 1–3 tell the callbacks apart: 1 is the picker, 2 cancel, 3 done. The click
        // callback's switch depends on these values.
        mCallbackValueChange = new OnValueChangeListener(this, 1);
        mCallbackCancel = new OnClickListener(this, 2);
        // runs binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what attaches the
                // listeners.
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
        if (8060958 == variableId) {
            setViewModel((EngineStartMinutesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EngineStartMinutesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is recorded but executeBindings never tests it, so a model swap reattaches
            // nothing; the callbacks pick up the new model when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observables were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EngineStartMinutesViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancel.setOnClickListener(mCallbackCancel);
            this.done.setOnClickListener(mCallbackDone);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.minutesPicker, mCallbackValueChange, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 never reaches this method because it belongs to the picker listener.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EngineStartMinutesViewModel viewModel = mViewModel;



                // Reading the model once keeps the null check and the call on the same object;
                // with no model a done click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDoneClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EngineStartMinutesViewModel viewModel = mViewModel;



                // Same single read for cancel; with no model nothing happens.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EngineStartMinutesViewModel viewModel = mViewModel;
        // callbackArg_2
        int callbackArg_2JavaLangObjectInt = 0;



        // With a null model the picker change is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            // callbackArg_2 is the picker's new value in the OnValueChangeListener signature (old
            // value, then new value), so only the new value is passed on.
            callbackArg_2JavaLangObjectInt = callbackArg_2;

            viewModel.onValueChanged(callbackArg_2JavaLangObjectInt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
