/*
 * Wires the diagnostics layout to a DiagnosticsViewModel and a ClientInfo. Three layout rows get
 * click listeners once, and each click calls a view-model method, one of which passes the current
 * ClientInfo along. No view reads data from either variable, so executeBindings acts only on the
 * full-refresh bit 0x4, though the setters still mark bits and request a rebind. The handlers read
 * both fields at click time, so a newly set model or client info takes effect without reattaching
 * listeners.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.sdk.client.ClientInfo;

public class FragmentDiagnosticsBindingImpl extends FragmentDiagnosticsBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no bindings, and they take slots 4 to 7 after the bound
        // views in slots 0 to 3.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.shareLogsTitle, 5);
        sViewsWithIds.put(R.id.shareDataTitle, 6);
        sViewsWithIds.put(R.id.clearLogsTitle, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Source ids: mCallback25 carries 1 (share logs), mCallback26 carries 2 (share data) and
     * mCallback27 carries 3 (clear logs).
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;

    public FragmentDiagnosticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indices 0 to 7, matching the largest index used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDiagnosticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.clearLogsLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareDataLayout.setTag(null);
        this.shareLogsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 3);
        mCallback25 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 1);
        mCallback26 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 so that the first executeBindings attaches the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than these two is rejected with false.
        if (7929871 == variableId) {
            setViewModel((ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel) variable);
        }
        else if (7929859 == variableId) {
            setClientInfo((ru.bravania.sdk.client.ClientInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; it only keeps hasPendingBindings true
            // until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }
    public void setClientInfo(@Nullable ClientInfo ClientInfo) {
        this.mClientInfo = ClientInfo;
        synchronized(this) {
            // Like bit 0x1, bit 0x2 triggers a pass that changes no view, because the click
            // handler reads mClientInfo directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7929859);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots registered, no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel viewModel = mViewModel;
        ru.bravania.sdk.client.ClientInfo clientInfo = mClientInfo;

        // Listeners are set only on a full refresh; setting the model or the client info alone,
        // with bits 0x1 or 0x2, attaches nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clearLogsLayout.setOnClickListener(mCallback27);
            this.shareDataLayout.setOnClickListener(mCallback26);
            this.shareLogsLayout.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 3 clears logs, source 2 shares data and source 1 shares logs; any other id is
        // ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClearLogsClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel viewModel = mViewModel;
                // clientInfo
                ru.bravania.sdk.client.ClientInfo clientInfo = mClientInfo;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Without a view model the click does nothing, and the client info is not used.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onShareDataClick(clientInfo);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onShareLogsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clientInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
