/*
 * Drives the trigger-command dialog from a TriggerCommandViewModel. It observes the model's item
 * and codeToSend LiveData, writes the item's name and on/off labels into the title and radio
 * buttons, sets each button's checked state by comparing the code to send with that button's
 * value, and forwards row and send clicks to the model. Four dirty bits record what changed: item
 * data, code, the model itself, and full invalidation. Setters and LiveData callbacks set the
 * bits; executeBindings clears them and refreshes only the affected views. Click listeners are
 * created once in the constructor and attached on a full pass.
 */
package ru.bravania.app.feature.appsupport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsupport.AppSupportBindingKt;
import ru.bravania.app.feature.appsupport.R;

public class DialogTriggerCommandBindingImpl extends DialogTriggerCommandBinding implements ru.bravania.app.feature.appsupport.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 7 to 9. Together with the tagged
        // views 0 to 6, this fills the ten-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.googleTitle, 7);
        sViewsWithIds.put(R.id.offTitle, 8);
        sViewsWithIds.put(R.id.cancel, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;

    public DialogTriggerCommandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, covering the root, six tagged views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogTriggerCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are the two observed LiveData: index 0 is item and index 1 is codeToSend,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.offBtn.setTag(null);
        this.offLayout.setTag(null);
        this.onBtn.setTag(null);
        this.onLayout.setTag(null);
        this.sendSms.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ru.bravania.app.feature.appsupport.generated.callback.OnClickListener(this, 2);
        mCallback6 = new ru.bravania.app.feature.appsupport.generated.callback.OnClickListener(this, 3);
        mCallback4 = new ru.bravania.app.feature.appsupport.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here, so only a full invalidation reattaches the click
                // listeners.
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
        // 7340034: viewModel
        if (7340034 == variableId) {
            setViewModel((ru.bravania.app.feature.appsupport.reservechannel.commands.TriggerCommandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.appsupport.reservechannel.commands.TriggerCommandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, flags 0x4 give a non-zero result for both 0xf and 0xd, so the LiveData
            // is re-registered and all texts and checks refresh. 0x4 & 0x8 is zero, so the
            // listeners stay as they are; they read mViewModel at click time anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7340034);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItem((androidx.lifecycle.LiveData<ru.bravania.app.feature.appsupport.model.ItemCommandTrigger>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeToSend((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItem(androidx.lifecycle.LiveData<ru.bravania.app.feature.appsupport.model.ItemCommandTrigger> ViewModelItem, int fieldId) {
        // Field id 0 is the whole-value change signal. Returning true lets the base class schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeToSend(androidx.lifecycle.LiveData<java.lang.String> ViewModelCodeToSend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags 0x2 give 0x2 & 0xd zero, so the title and labels are left
                    // alone, and 0x2 & 0xf non-zero, so only the checked states are recomputed.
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
            mDirtyFlags = 0;
        }
        boolean viewModelCodeToSendEqualsItemOn = false;
        ru.bravania.app.feature.appsupport.reservechannel.commands.TriggerCommandViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.appsupport.model.ItemCommandTrigger> viewModelItem = null;
        java.lang.String viewModelCodeToSend = null;
        java.lang.String itemOff = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCodeToSend1 = null;
        java.lang.String itemName = null;
        boolean viewModelCodeToSendEqualsItemOff = false;
        ru.bravania.app.feature.appsupport.model.ItemCommandTrigger item = null;
        java.lang.String itemOn = null;

        // Every dirty bit enters this block, because the checked states need both LiveData values
        // whatever changed.
        if ((dirtyFlags & 0xfL) != 0) {



                // With no model, both LiveData stay null, and every derived value keeps its
                // default of null or false.
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                    // read viewModel.codeToSend
                    viewModelCodeToSend1 = viewModel.getCodeToSend();
                }
                // Registration is refreshed on every pass. Passing null or a different LiveData
                // drops the old observer, so a replaced model stops triggering updates.
                updateLiveDataRegistration(0, viewModelItem);
                updateLiveDataRegistration(1, viewModelCodeToSend1);


                if (viewModelItem != null) {
                    // read viewModel.item.getValue()
                    item = viewModelItem.getValue();
                }
                if (viewModelCodeToSend1 != null) {
                    // read viewModel.codeToSend.getValue()
                    viewModelCodeToSend = viewModelCodeToSend1.getValue();
                }



                // A null item value leaves itemOn and itemOff null.
                if (item != null) {
                    // read viewModel.item.getValue().getOn()
                    itemOn = item.getOn();
                    // read viewModel.item.getValue().getOff()
                    itemOff = item.getOff();
                }


                // read viewModel.codeToSend.getValue() == viewModel.item.getValue().getOn()
                viewModelCodeToSendEqualsItemOn = (viewModelCodeToSend == itemOn);
                // read viewModel.codeToSend.getValue() == viewModel.item.getValue().getOff()
                viewModelCodeToSendEqualsItemOff = (viewModelCodeToSend == itemOff);
                // The name only feeds the title, which 0xd controls, so a pass caused only by
                // codeToSend skips reading it.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read viewModel.item.getValue().getName()
                        itemName = item.getName();
                    }
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // The item is passed even when null; the adapters decide what each button shows then.
            AppSupportBindingKt.setTriggerOffText(this.offBtn, item);
            AppSupportBindingKt.setTriggerOnText(this.onBtn, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Recomputed on every pass, because either input can change the outcome.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.offBtn, viewModelCodeToSendEqualsItemOff);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.onBtn, viewModelCodeToSendEqualsItemOn);
        }
        // Runs only on a full invalidation, which the constructor performs, so the listeners are
        // attached after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.offLayout.setOnClickListener(mCallback5);
            this.onLayout.setOnClickListener(mCallback4);
            this.sendSms.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the value given to each OnClickListener wrapper in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.appsupport.reservechannel.commands.TriggerCommandViewModel viewModel = mViewModel;



                // The check and the call use the same local, so a click while no model is set does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOffClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.appsupport.reservechannel.commands.TriggerCommandViewModel viewModel = mViewModel;



                // The send click is dropped when no model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSendClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.appsupport.reservechannel.commands.TriggerCommandViewModel viewModel = mViewModel;



                // The on-row click is dropped when no model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.item
        flag 1 (0x2L): viewModel.codeToSend
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
