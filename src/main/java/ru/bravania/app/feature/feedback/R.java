package ru.bravania.app.feature.feedback;

public final class R {
    private R() {}

    public static final class attr {
        public static int addWhiteIcon=0x7a010000;
        public static int attachFileIcon=0x7a010001;
        public static int attachmentBackground=0x7a010002;
        public static int attachmentHeaderBackgroundColor=0x7a010003;
        public static int attachmentNotAvailableIcon=0x7a010004;
        public static int attachmentRemoveIcon=0x7a010005;
        public static int attachmentSyncIcon=0x7a010006;
        public static int avatarPlaceholderIcon=0x7a010007;
        public static int bottomBarBackgroundColor=0x7a010008;
        public static int inboxAttachmentIcon=0x7a010009;
        public static int inboxAttachmentTintColor=0x7a01000a;
        public static int messageInBackground=0x7a01000c;
        public static int messageInBackgroundColor=0x7a01000d;
        public static int messageOutBackground=0x7a01000e;
        public static int messageOutBackgroundColor=0x7a01000f;
        public static int logFileIcon=0x7a01000b;
        public static int sendMessageIcon=0x7a010010;
        public static int showAttachmentsIcon=0x7a010011;
        public static int textAppearanceMessageInAuthor=0x7a010012;
        public static int textAppearanceMessageInText=0x7a010013;
        public static int textAppearanceMessageInTime=0x7a010014;
        public static int textAppearanceMessageOutText=0x7a010015;
        public static int textAppearanceMessageOutTime=0x7a010016;
        public static int textLinkColor=0x7a010017;
        public static int ticketDraftColor=0x7a010018;
        public static int unreadMessageIndicator=0x7a010019;

        private attr() {}
    }
    public static final class color {
        public static int attachmentHeaderColor=0x7a020000;
        public static int author_message_in_color=0x7a020001;
        public static int inbox_attachment_color=0x7a020002;
        public static int message_in_color=0x7a020003;
        public static int message_out_color=0x7a020004;
        public static int text_link_color=0x7a020005;
        public static int text_message_in_color=0x7a020006;
        public static int text_message_out_color=0x7a020007;
        public static int ticket_draft_color=0x7a020008;
        public static int time_message_in_color=0x7a020009;
        public static int time_message_out_color=0x7a02000a;

        private color() {}
    }
    public static final class drawable {
        public static int chat_item_in=0x7a030000;
        public static int chat_item_out=0x7a030001;
        public static int feedback_compose_picture_rect=0x7a030002;
        public static int ic_attachment_24dp=0x7a030003;
        public static int ic_attachment_image=0x7a030004;
        public static int ic_attachment_not_available=0x7a030005;
        public static int ic_cancel_24dp=0x7a030006;
        public static int ic_log_file_24dp=0x7a030007;
        public static int ic_reply_white_24dp=0x7a030008;
        public static int ic_send_white_24dp=0x7a030009;
        public static int ic_sync=0x7a03000a;
        public static int ic_text_snippet=0x7a03000b;
        public static int icon_chat=0x7a03000c;

        private drawable() {}
    }
    public static final class id {
        public static int action_attach_images=0x7a040000;
        public static int action_attach_logs=0x7a040001;
        public static int action_feedbackChatFragment_to_feedbackAttachFragment=0x7a040002;
        public static int action_feedbackChatFragment_to_feedbackLogSettingsFragment=0x7a040003;
        public static int action_feedbackComposeFragment_to_feedbackChatFragment=0x7a040004;
        public static int action_feedbackComposeFragment_to_feedbackLogSettingsFragment=0x7a040005;
        public static int action_feedbackInboxFragment_to_feedbackChatFragment=0x7a040006;
        public static int action_feedbackInboxFragment_to_feedbackComposeFragment=0x7a040007;
        public static int action_feedbackInboxFragment_to_feedbackLogSettingsFragment=0x7a040008;
        public static int attachCheckBox=0x7a040009;
        public static int attachFiles=0x7a04000a;
        public static int attachLogsDescr=0x7a04000b;
        public static int attachLogsLayout=0x7a04000c;
        public static int attachLogsTitle=0x7a04000d;
        public static int attachmentList=0x7a04000e;
        public static int bottomBar=0x7a04000f;
        public static int commentImageFirst=0x7a040010;
        public static int commentImageFourth=0x7a040011;
        public static int commentImageSecond=0x7a040012;
        public static int commentImageThird=0x7a040013;
        public static int composeEditText=0x7a040014;
        public static int container=0x7a040015;
        public static int feedbackAttachFragment=0x7a040016;
        public static int feedbackAttachedImage=0x7a040017;
        public static int feedbackChatFragment=0x7a040018;
        public static int feedbackComposeFragment=0x7a040019;
        public static int feedbackComposeHeader=0x7a04001a;
        public static int feedbackComposeText=0x7a04001b;
        public static int feedbackGridView=0x7a04001c;
        public static int feedbackInboxFragment=0x7a04001d;
        public static int feedbackLogSettingsFragment=0x7a04001e;
        public static int feedbackViewAttachImage=0x7a04001f;
        public static int feedback_compose_picture=0x7a040020;
        public static int feedback_compose_picture_cancel=0x7a040021;
        public static int feedback_compose_picture_thumb=0x7a040022;
        public static int feedback_header_layout=0x7a040023;
        public static int feedback_inbox_attachment=0x7a040024;
        public static int feedback_inbox_avatar=0x7a040025;
        public static int feedback_inbox_avatar_layout=0x7a040026;
        public static int feedback_inbox_date=0x7a040027;
        public static int feedback_inbox_header=0x7a040028;
        public static int feedback_inbox_message=0x7a040029;
        public static int feedback_subhead_layout=0x7a04002a;
        public static int feedback_ticket_draft=0x7a04002b;
        public static int feedback_view_attach_container=0x7a04002c;
        public static int headerEditText=0x7a04002d;
        public static int logSettings=0x7a04002e;
        public static int logsAdvice=0x7a04002f;
        public static int logsDescription=0x7a040030;
        public static int logsModeSwitch=0x7a040031;
        public static int logsModeTitle=0x7a040032;
        public static int logsSettingsLayout=0x7a040033;
        public static int nav_graph_feedback=0x7a040034;
        public static int nav_host_feedback=0x7a040035;
        public static int newIssue=0x7a040036;
        public static int recyclerView=0x7a040037;
        public static int refresh=0x7a040038;
        public static int replyEditText=0x7a040039;
        public static int replyInput=0x7a04003a;
        public static int sendFeedback=0x7a04003b;
        public static int showAttachments=0x7a04003c;
        public static int swipeToRefresh=0x7a04003d;
        public static int textBody=0x7a04003e;
        public static int textTime=0x7a04003f;
        public static int toolbar=0x7a040040;

        private id() {}
    }
    public static final class layout {
        public static int activity_feedback=0x7a050000;
        public static int adapter_attach_browser_item=0x7a050001;
        public static int adapter_chat_in_item=0x7a050002;
        public static int adapter_chat_out_item=0x7a050003;
        public static int adapter_ticket_item=0x7a050004;
        public static int fragment_feedback_attach=0x7a050005;
        public static int fragment_feedback_chat=0x7a050006;
        public static int fragment_feedback_compose=0x7a050007;
        public static int fragment_feedback_inbox=0x7a050008;
        public static int fragment_log_settings=0x7a050009;
        public static int gridview_item=0x7a05000a;

        private layout() {}
    }
    public static final class menu {
        public static int menu_attach_files=0x7a060000;

        private menu() {}
    }
    public static final class navigation {
        public static int nav_graph_feedback=0x7a070000;

        private navigation() {}
    }
    public static final class string {
        public static int action_reply=0x7a080000;
        public static int attach_images=0x7a080001;
        public static int attach_info=0x7a080002;
        public static int attach_log=0x7a080003;
        public static int attach_log_descr=0x7a080004;
        public static int attach_log_failed=0x7a080005;
        public static int attach_logs=0x7a080006;
        public static int enable_logs=0x7a080007;
        public static int feedback_attach_logs=0x7a080008;
        public static int feedback_compose=0x7a080009;
        public static int feedback_subject=0x7a08000a;
        public static int feedback_yesterday=0x7a08000b;
        public static int hello_starline=0x7a08000c;
        public static int inbox_attachment_message=0x7a08000d;
        public static int logs_advice=0x7a08000e;
        public static int logs_description=0x7a08000f;
        public static int me=0x7a080010;
        public static int no_attachments=0x7a080011;
        public static int no_requests=0x7a080012;
        public static int permission_storage_denied=0x7a080013;
        public static int permission_storage_never_ask_again=0x7a080014;
        public static int pictures=0x7a080015;
        public static int request_failed=0x7a080016;
        public static int request_success=0x7a080017;
        public static int size_warning_msg=0x7a080018;
        public static int support=0x7a080019;
        public static int ticket_draft=0x7a08001a;

        private string() {}
    }
    public static final class style {
        public static int AppTheme_Feedback=0x7a090000;
        public static int TextAppearance_StarLineComponents_MessageIn_Author=0x7a090001;
        public static int TextAppearance_StarLineComponents_MessageIn_Text=0x7a090002;
        public static int TextAppearance_StarLineComponents_MessageIn_Time=0x7a090003;
        public static int TextAppearance_StarLineComponents_MessageOut_Text=0x7a090004;
        public static int TextAppearance_StarLineComponents_MessageOut_Time=0x7a090005;

        private style() {}
    }
}
