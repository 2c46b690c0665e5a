/*
 * Binds the history info dialog layout to a HistoryInfoViewModel. It observes the view model's
 * config LiveData, writes the message objects into three text views, shows or hides the cancel and
 * ok buttons, and sends clicks on those buttons back to the view model. setViewModel,
 * invalidateAll and the LiveData change hook record changes as bits in mDirtyFlags, and
 * executeBindings later consumes those bits to decide what to rewrite. The click listeners are
 * created once in the constructor and attached only on a full invalidation pass.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.history.HistoryBindingKt;
import ru.bravania.app.feature.device.history.info.HistoryInfoViewModel;
import ru.bravania.app.feature.device.history.info.model.HistoryInfoButtonConfig;
import ru.bravania.app.feature.device.history.info.model.HistoryInfoButtonsConfig;
import ru.bravania.app.feature.device.history.info.model.HistoryInfoConfig;
import ru.bravania.app.feature.device.history.info.model.HistoryInfoMessage;

@SuppressWarnings("unchecked")
public class FragmentDialogHistoryInfoBindingImpl extends FragmentDialogHistoryInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no views found by plain id; the constructor clears the tags on
        // all four bound views it keeps, so both tables stay null.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root ConstraintLayout from binding slot 0, the only view this class stores itself. The
     * message, cancel and ok views are fields of the parent class.
     */
    @NonNull
    private final ConstraintLayout boundLayout;
    /**
     * The cancel callback uses source id 1 and the ok callback uses source id 2. Both go to
     * _internalCallbackOnClick, which uses the id to pick the view model method.
     */
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;

    public FragmentDialogHistoryInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's four bound views into an array, which the private constructor
        // casts and passes to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDialogHistoryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is used later for the config LiveData.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        // Tags are cleared once the views are found. The root tag is then set so the root view
        // maps back to this binding.
        this.cancel.setTag(null);
        this.boundLayout = (ConstraintLayout) bindings[0];
        this.boundLayout.setTag(null);
        this.message.setTag(null);
        this.ok.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        mCallback46 = new OnClickListener(this, 2);
        // Marks the binding dirty and schedules the first bind, which also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 alone passes every 0x7 check in executeBindings and
            // is the only bit that attaches listeners, so it forces a full rebind and covers any
            // pending 0x1 or 0x2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as a pending change, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this one variable id is recognised. Any other id leaves the binding unchanged and
        // returns false, so the caller knows the variable does not belong here.
        if (8060958 == variableId) {
            setViewModel((HistoryInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HistoryInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read and re-register the config LiveData of the new
            // view model without re-attaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the config LiveData registered in executeBindings; changes reported for any
        // other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConfig((LiveData<HistoryInfoConfig>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConfig(LiveData<HistoryInfoConfig> ViewModelConfig, int fieldId) {
        // Only field id 0, the LiveData value itself, counts. It sets bit 0x1 and returns true so
        // the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<HistoryInfoConfig> viewModelConfig = null;
        HistoryInfoConfig viewModelConfigValue = null;
        HistoryInfoButtonsConfig viewModelConfigButtonsConfig = null;
        HistoryInfoButtonConfig viewModelConfigButtonsConfigCancel = null;
        HistoryInfoButtonConfig viewModelConfigButtonsConfigOk = null;
        HistoryInfoMessage viewModelConfigMessage = null;
        HistoryInfoMessage viewModelConfigButtonsConfigCancelMessage = null;
        HistoryInfoMessage viewModelConfigButtonsConfigOkMessage = null;
        boolean viewModelConfigButtonsConfigCancelVisible = false;
        boolean viewModelConfigButtonsConfigOkVisible = false;
        int viewModelConfigButtonsConfigCancelVisibleViewVISIBLEViewGONE = 0;
        int viewModelConfigButtonsConfigOkVisibleViewVISIBLEViewGONE = 0;
        HistoryInfoViewModel viewModel = mViewModel;

        // All three input bits need the same values, so they share one mask and every pass
        // re-reads the whole config chain: 0x1 means the config changed, 0x2 a new view model, 0x4
        // a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.config
                viewModelConfig = viewModel.getConfig();
            }
            // Registers slot 0 even when the LiveData is null, which releases the observer on a
            // previous view model's config.
            updateLiveDataRegistration(0, viewModelConfig);

            if (viewModelConfig != null) {
                // read viewModel.config.getValue()
                viewModelConfigValue = viewModelConfig.getValue();
            }

            // Any link of viewModel.config.value.buttonsConfig.cancel/ok may be null, and a null
            // link leaves the defaults: a null message and not visible. For example, a null config
            // value makes both buttons GONE and passes null as all three messages.
            if (viewModelConfigValue != null) {
                // read viewModel.config.getValue().buttonsConfig
                viewModelConfigButtonsConfig = viewModelConfigValue.getButtonsConfig();
                // read viewModel.config.getValue().message
                viewModelConfigMessage = viewModelConfigValue.getMessage();
            }

            if (viewModelConfigButtonsConfig != null) {
                // read viewModel.config.getValue().buttonsConfig.cancel
                viewModelConfigButtonsConfigCancel = viewModelConfigButtonsConfig.getCancel();
                // read viewModel.config.getValue().buttonsConfig.ok
                viewModelConfigButtonsConfigOk = viewModelConfigButtonsConfig.getOk();
            }

            if (viewModelConfigButtonsConfigCancel != null) {
                // read viewModel.config.getValue().buttonsConfig.cancel.message
                viewModelConfigButtonsConfigCancelMessage = viewModelConfigButtonsConfigCancel.getMessage();
                // read viewModel.config.getValue().buttonsConfig.cancel.visible
                viewModelConfigButtonsConfigCancelVisible = viewModelConfigButtonsConfigCancel.getVisible();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelConfigButtonsConfigCancelVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            if (viewModelConfigButtonsConfigOk != null) {
                // read viewModel.config.getValue().buttonsConfig.ok.message
                viewModelConfigButtonsConfigOkMessage = viewModelConfigButtonsConfigOk.getMessage();
                // read viewModel.config.getValue().buttonsConfig.ok.visible
                viewModelConfigButtonsConfigOkVisible = viewModelConfigButtonsConfigOk.getVisible();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelConfigButtonsConfigOkVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read viewModel.config.getValue().buttonsConfig.cancel.visible ? View.VISIBLE : View.GONE
            viewModelConfigButtonsConfigCancelVisibleViewVISIBLEViewGONE = (viewModelConfigButtonsConfigCancelVisible) ? View.VISIBLE : View.GONE;
            // read viewModel.config.getValue().buttonsConfig.ok.visible ? View.VISIBLE : View.GONE
            viewModelConfigButtonsConfigOkVisibleViewVISIBLEViewGONE = (viewModelConfigButtonsConfigOkVisible) ? View.VISIBLE : View.GONE;
        }
        // The texts go through HistoryBindingKt.setHistoryInfoMessage, which receives the
        // HistoryInfoMessage object, possibly null, rather than a string.
        if ((dirtyFlags & 0x7L) != 0) {
            HistoryBindingKt.setHistoryInfoMessage(this.cancel, viewModelConfigButtonsConfigCancelMessage);
            this.cancel.setVisibility(viewModelConfigButtonsConfigCancelVisibleViewVISIBLEViewGONE);
            HistoryBindingKt.setHistoryInfoMessage(this.message, viewModelConfigMessage);
            HistoryBindingKt.setHistoryInfoMessage(this.ok, viewModelConfigButtonsConfigOkMessage);
            this.ok.setVisibility(viewModelConfigButtonsConfigOkVisibleViewVISIBLEViewGONE);
        }
        // The listeners are final objects that look up mViewModel on every click, so replacing the
        // view model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancel.setOnClickListener(mCallback45);
            this.ok.setOnClickListener(mCallback46);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel into a local once, so the null check and the call use the
        // same object. A click while no view model is set does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                HistoryInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                HistoryInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOkClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
