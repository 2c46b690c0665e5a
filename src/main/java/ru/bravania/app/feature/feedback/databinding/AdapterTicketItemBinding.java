/*
 * Holds typed references for the adapter_ticket_item layout: header and subhead containers, the
 * avatar and its frame, an attachment icon, and the date, header, message and draft text views,
 * plus the bound ItemTicket. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, and the data-binding runtime builds the concrete subclass. That subclass
 * implements setItem and maps the ticket's fields onto these views. Callers create the binding
 * first, then call setItem; getItem returns the last item set, or null.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.model.ItemTicket;

public abstract class AdapterTicketItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout feedbackHeaderLayout;
  @NonNull
  public final AppCompatImageView feedbackInboxAttachment;
  @NonNull
  public final SimpleDraweeView feedbackInboxAvatar;
  @NonNull
  public final FrameLayout feedbackInboxAvatarLayout;
  @NonNull
  public final AppCompatTextView feedbackInboxDate;
  @NonNull
  public final AppCompatTextView feedbackInboxHeader;
  @NonNull
  public final AppCompatTextView feedbackInboxMessage;
  @NonNull
  public final LinearLayout feedbackSubheadLayout;
  @NonNull
  public final AppCompatTextView feedbackTicketDraft;

  /**
   * This is null until setItem is called; the subclass reads it each time bindings execute, not at
   * the moment it is set.
   */
  @Bindable
  protected ItemTicket mItem;

  /**
   * Each view reference is final and assigned once here from the array the subclass mapped;
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields it tracks.
   */
  protected AdapterTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout feedbackHeaderLayout, AppCompatImageView feedbackInboxAttachment,
      SimpleDraweeView feedbackInboxAvatar, FrameLayout feedbackInboxAvatarLayout,
      AppCompatTextView feedbackInboxDate, AppCompatTextView feedbackInboxHeader,
      AppCompatTextView feedbackInboxMessage, LinearLayout feedbackSubheadLayout,
      AppCompatTextView feedbackTicketDraft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackHeaderLayout = feedbackHeaderLayout;
    this.feedbackInboxAttachment = feedbackInboxAttachment;
    this.feedbackInboxAvatar = feedbackInboxAvatar;
    this.feedbackInboxAvatarLayout = feedbackInboxAvatarLayout;
    this.feedbackInboxDate = feedbackInboxDate;
    this.feedbackInboxHeader = feedbackInboxHeader;
    this.feedbackInboxMessage = feedbackInboxMessage;
    this.feedbackSubheadLayout = feedbackSubheadLayout;
    this.feedbackTicketDraft = feedbackTicketDraft;
  }

  /**
   * Left abstract so the subclass can store the ticket, raise its dirty bit and schedule a rebind.
   */
  public abstract void setItem(@Nullable ItemTicket item);

  @Nullable
  public ItemTicket getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so the caller does not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id: root supplies layout params, and when attachToRoot is true the
    // inflated row is also added to root.
    return ViewDataBinding.<AdapterTicketItemBinding>inflateInternal(inflater, R.layout.adapter_ticket_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view with no parent, so no parent layout params are applied.
    return ViewDataBinding.<AdapterTicketItemBinding>inflateInternal(inflater, R.layout.adapter_ticket_item, null, false, component);
  }

  public static AdapterTicketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTicketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated; the cast relies on its root coming from
    // adapter_ticket_item.
    return (AdapterTicketItemBinding)bind(component, view, R.layout.adapter_ticket_item);
  }
}
