/*
 * Concrete binding for adapter_vision_camera_item: it maps the root FrameLayout, the name text
 * view and the container, and keeps the ItemCamera set through setItem or setVariable. During a
 * rebind it writes the name through VisionBindingKt.setVisionCameraName. Each change sets a bit in
 * mDirtyFlags under the instance lock and requests a rebind, and executeBindings reads and clears
 * those bits before it touches the view.
 */
package ru.bravania.app.feature.device.databinding;

import ru.bravania.app.feature.device.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The camera name goes through the "visionCameraName" binding adapter.
 */
public class AdapterVisionCameraItemBindingImpl extends AdapterVisionCameraItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The container is looked up by R.id.container into slot 2, which the private constructor
        // casts to ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdapterVisionCameraItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: 0 is the root FrameLayout, 1 the name and 2 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterVisionCameraItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.name.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so hasPendingBindings reports true until the first binding
        // pass.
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
        // Only this id is handled; any other id is ignored and false is returned.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.vision.model.ItemCamera) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.vision.model.ItemCamera Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id that setVariable routes here, so listeners on the item property are told of the
        // new value.
        notifyPropertyChanged(8060942);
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
            // Reading and clearing in one locked block lets a setItem made during the pass set its
            // bit again rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one item even if setItem runs
        // meanwhile.
        ru.bravania.app.feature.device.vision.model.ItemCamera item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the name keeps its old text, so a reused row changes only when a
            // non-null item arrives.
            if (item != null) {
                ru.bravania.app.feature.device.vision.main.VisionBindingKt.setVisionCameraName(this.name, item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
