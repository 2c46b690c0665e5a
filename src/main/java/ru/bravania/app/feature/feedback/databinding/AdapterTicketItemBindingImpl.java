/*
 * Implements the ticket row binding. The constructor maps 11 view slots, hands them to the parent,
 * clears their tags and schedules a first bind. setItem raises bit 0x1 and invalidateAll sets 0x2.
 * executeBindings then takes and clears the mask, reads summary, unread, draft and updated from
 * the ticket, derives two visibility values and writes the views through TextViewBindingAdapter
 * and inbox helper functions. Three helpers receive the whole ticket (attachment icon, avatar,
 * message), so they get null when no item is set. No property inside an ItemTicket is observed, so
 * only setItem or invalidateAll refresh the row.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.feedback.R;

public class AdapterTicketItemBindingImpl extends AdapterTicketItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three layouts have ids but appear in no expression, so mapBindings finds them
        // through this map; executeBindings never writes them.
        sViewsWithIds.put(R.id.feedback_inbox_avatar_layout, 8);
        sViewsWithIds.put(R.id.feedback_header_layout, 9);
        sViewsWithIds.put(R.id.feedback_subhead_layout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public AdapterTicketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: 0 is the root, 1 to 7 are views written by expressions, and 8 to 10
        // are the layouts listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterTicketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parent's parameter order; for example, bindings[9]
        // becomes feedbackHeaderLayout and bindings[1] becomes feedbackInboxAvatar.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.feedbackInboxAttachment.setTag(null);
        this.feedbackInboxAvatar.setTag(null);
        this.feedbackInboxDate.setTag(null);
        this.feedbackInboxHeader.setTag(null);
        this.feedbackInboxMessage.setTag(null);
        this.feedbackTicketDraft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This image view is kept only in this class; its visibility follows item.unread in
        // executeBindings.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits and forces the next pass to rewrite
                // every view.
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
        // 7995393 matches the id that setItem reports through notifyPropertyChanged; any other id
        // returns false.
        if (7995393 == variableId) {
            setItem((ru.bravania.app.feature.feedback.model.ItemTicket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.bravania.app.feature.feedback.model.ItemTicket Item) {
        // The item is stored before its bit is raised, so a pass that sees 0x1 reads the new
        // ticket.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7995393);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable field, so nothing reaches this callback.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock; a setItem that arrives during binding
            // raises a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSummary = null;
        boolean itemUnread = false;
        ru.bravania.app.feature.feedback.model.ItemDraft itemDraft = null;
        java.util.Date itemUpdated = null;
        ru.bravania.app.feature.feedback.model.ItemTicket item = mItem;
        boolean ItemDraftTextIsEmptyItemDraftNull33Boolean = false;
        int itemDraftNullViewVISIBLEViewGONE = 0;
        int itemUnreadViewVISIBLEViewGONE = 0;
        java.lang.String itemDraftText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults remain: summary, draft and updated stay null and
                // unread stays false.
                if (item != null) {
                    // read item.summary
                    itemSummary = item.getSummary();
                    // read item.unread
                    itemUnread = item.getUnread();
                    // read item.draft
                    itemDraft = item.getDraft();
                    // read item.updated
                    itemUpdated = item.getUpdated();
                }


                // Bits 0x4 to 0x20 only record which branch each condition took; the writes below
                // test nothing except 0x3.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemUnread) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            if (itemDraft != null) {
                // read item.draft?.text
                itemDraftText = itemDraft.getText();
            }


            // A missing draft or null text leaves the flag false, so the draft label becomes
            // VISIBLE; only an empty string hides it.
            if (itemDraftText != null) {
                // read item.draft?.text.isEmpty()
                ItemDraftTextIsEmptyItemDraftNull33Boolean = itemDraftText.isEmpty();
            }


                if((dirtyFlags & 0x3L) != 0) {
                    if(ItemDraftTextIsEmptyItemDraftNull33Boolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read !item.draft.text.isEmpty()?View.VISIBLE:View.GONE
                itemDraftNullViewVISIBLEViewGONE = ((ItemDraftTextIsEmptyItemDraftNull33Boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.unread?View.VISIBLE:View.GONE
                itemUnreadViewVISIBLEViewGONE = ((itemUnread) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every write below runs whenever 0x1 or 0x2 is set; checkUnread and setText both act on
        // feedbackInboxHeader, in that order.
        if ((dirtyFlags & 0x3L) != 0) {

            ru.bravania.app.feature.feedback.inbox.FeedbackInboxBindingKt.setInboxAttachmentVisibility(this.feedbackInboxAttachment, item);
            ru.bravania.app.feature.feedback.inbox.FeedbackInboxBindingKt.setAvatar(this.feedbackInboxAvatar, item);
            ru.bravania.app.feature.feedback.inbox.FeedbackInboxBindingKt.setTicketDate(this.feedbackInboxDate, itemUpdated);
            ru.bravania.app.feature.feedback.inbox.FeedbackBindingKt.checkUnread(this.feedbackInboxHeader, itemUnread);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackInboxHeader, itemSummary);
            ru.bravania.app.feature.feedback.inbox.FeedbackInboxBindingKt.setInboxMessage(this.feedbackInboxMessage, item);
            ru.bravania.app.feature.feedback.inbox.FeedbackBindingKt.checkUnreadDesc(this.feedbackInboxMessage, itemUnread);
            // Traced: draft text "" gives GONE, and "hello" or a missing draft gives VISIBLE.
            this.feedbackTicketDraft.setVisibility(itemDraftNullViewVISIBLEViewGONE);
            // This is VISIBLE only when unread is true, so a null item hides it.
            this.mboundView2.setVisibility(itemUnreadViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): ItemDraftTextIsEmptyItemDraftNull33boolean!
        flag 3 (0x8L): ItemDraftTextIsEmptyItemDraftNull33boolean!
        flag 4 (0x10L): item.unread?View.VISIBLE:View.GONE
        flag 5 (0x20L): item.unread?View.VISIBLE:View.GONE
    flag mapping end*/
}
