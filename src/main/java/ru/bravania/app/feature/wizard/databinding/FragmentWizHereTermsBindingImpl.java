/*
 * Binds the here-terms layout to HereTermsViewModel through a single click. The clickable card is
 * wired to mCallback1 once, on the invalidate pass. A click reads whatever model is current and
 * calls its getForward. No LiveData is observed, so onFieldChange has nothing to handle.
 * setViewModel only marks the model bit, which no binding step depends on, so a new model takes
 * effect at the next click without touching any view.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

public class FragmentWizHereTermsBindingImpl extends FragmentWizHereTermsBinding implements ru.bravania.app.feature.wizard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two text views have ids but no binding tag, so they get fixed slots 2 and 3. The
        // tagged scroll view and card take slots 0 and 1.
        sViewsWithIds.put(R.id.tryButtonMainText, 2);
        sViewsWithIds.put(R.id.tryButtonSecondaryText, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentWizHereTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWizHereTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding registers no observable values.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        // Clears the tag mapBindings read from the card.
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 1);
        // Sets only the invalidate bit 0x2, so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.here.terms.HereTermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.here.terms.HereTermsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches no mask in executeBindings, so the rebind this triggers changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered under any local id.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed together under the lock, so a bit set during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.wizard.steps.here.terms.HereTermsViewModel viewModel = mViewModel;

        // Only invalidation attaches the listener; the callback looks up the model itself, so a
        // new model needs no rewiring.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so the model set most recently is the one called.
        ru.bravania.app.feature.wizard.steps.here.terms.HereTermsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Skipped entirely while no model is set.
            viewModel.getForward();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
