/*
 * Concrete activity_scanner binding that writes the text variable into qrCodeHint and hides that
 * view when the text is an empty string. setText records each change as a bit in mDirtyFlags under
 * the instance lock, then calls requestRebind. executeBindings later takes and clears all bits in
 * one synchronized step. It touches the hint only when the text bit or the initial bit is set. The
 * view-model setter only stores its argument.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

public class ActivityScannerBindingImpl extends ActivityScannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id get array slots 2 to 5. Slots 0 and 1, the root and the hint, are
        // located through their layout tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.preview, 3);
        sViewsWithIds.put(R.id.qrCodeFrame, 4);
        sViewsWithIds.put(R.id.loadImageBtn, 5);
    }

    public ActivityScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.camera.view.PreviewView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.constraintLayout.setTag(null);
        this.qrCodeHint.setTag(null);
        // Tags the root with this binding so a later bind() or DataBindingUtil.getBinding on that
        // view finds this same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the bit that executeBindings' 0x6 mask catches,
                // so the first pass writes the hint even if setText is never called.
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
        // Unknown ids return false, so a generic caller can tell whether this layout accepts a
        // variable.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.WizardFeatureViewModel) variable);
        }
        else if (7798785 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.WizardFeatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners on this binding about the text change, using the same id
        // that setVariable matches for text.
        notifyPropertyChanged(7798785);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setText during this pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textVal = mText;
        int qrCodeHintVisibility = 0;
        boolean textEmpty = false;

        // Example: after setText("") the flags are 0x2, textEmpty is true, and the hint gets empty
        // text and View.GONE. With "Scan" it is VISIBLE. With null, textEmpty stays false, so it
        // is VISIBLE too.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read text.isEmpty(); a null text counts as not empty
                    textEmpty = textVal != null ? textVal.isEmpty() : false;
                if((dirtyFlags & 0x6L) != 0) {
                    if(textEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read text.isEmpty() ? View.GONE : View.VISIBLE
                    qrCodeHintVisibility = ((textEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text matches what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrCodeHint, textVal);
            this.qrCodeHint.setVisibility(qrCodeHintVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): text
        flag 2 (0x4L): null
        flag 3 (0x8L): text not empty
        flag 4 (0x10L): text empty
    flag mapping end*/
}
