/*
 * Binds one incoming chat comment to its layout: the body goes to textBody and the creation date,
 * through setFeedbackChatTime, to textTime. setItem marks a dirty bit and asks for a rebind;
 * executeBindings later reads and clears the bits and writes the views. The four image views are
 * only mapped here and get no value from the item.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.feedback.R;

public class AdapterChatInItemBindingImpl extends AdapterChatInItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Images take fixed slots 3 to 6 of the seven-slot array; slots 0 to 2 hold the root,
        // textBody and textTime.
        sViewsWithIds.put(R.id.commentImageFirst, 3);
        sViewsWithIds.put(R.id.commentImageSecond, 4);
        sViewsWithIds.put(R.id.commentImageThird, 5);
        sViewsWithIds.put(R.id.commentImageFourth, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterChatInItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterChatInItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor: the fourth image is slot 6, the second 4,
        // the third 5.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textBody.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind and replaces any pending bits; executeBindings
                // treats it like a changed item because both fall under mask 0x3.
                mDirtyFlags = 2L;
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
        // setItem notifies with this same id; any other id is ignored and reported as not set.
        if (7995393 == variableId) {
            setItem((ru.bravania.app.feature.feedback.model.ItemComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.bravania.app.feature.feedback.model.ItemComment Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7995393);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing inside the item triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a setItem during binding keeps its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBody = null;
        ru.bravania.app.feature.feedback.model.ItemComment item = mItem;
        java.util.Date itemCreated = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves body and date null, and both are still written.
                if (item != null) {
                    // read item.body
                    itemBody = item.getBody();
                    // read item.created
                    itemCreated = item.getCreated();
                }
        }
        // After only setItem the flags are 0x1, and 0x1 & 0x3 is non-zero, so both text views are
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBody, itemBody);
            ru.bravania.app.feature.feedback.chat.ui.FeedbackChatBindingKt.setFeedbackChatTime(this.textTime, itemCreated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
