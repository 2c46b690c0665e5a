package ru.bravania.app.feature.news;

public final class R {
  private R() {
  }

  public static final class color {
    public static int news_popup_text_color=0x76010000;

    public static int news_text_color=0x76010001;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_baseline_mark_email_read_24=0x76020000;

    public static int ic_baseline_more_vert_24=0x76020001;

    public static int news_list_photo=0x76020002;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_newsListFragment_to_newsFullInfoFragment=0x76030000;

    public static int button_container=0x76030001;

    public static int iv_popup=0x76030002;

    public static int learn_more=0x76030003;

    public static int nav_graph_news=0x76030004;

    public static int nav_host_news=0x76030005;

    public static int newsFullInfoFragment=0x76030006;

    public static int newsListFragment=0x76030007;

    public static int news_date=0x76030008;

    public static int news_description=0x76030009;

    public static int news_empty=0x7603000a;

    public static int news_image=0x7603000b;

    public static int news_info_layout=0x7603000c;

    public static int news_read_indicator=0x7603000d;

    public static int news_rv=0x7603000e;

    public static int news_title=0x7603000f;

    public static int read_all_news=0x76030010;

    public static int share=0x76030011;

    public static int toolbar=0x76030012;

    public static int tv_popup=0x76030013;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_news=0x76040000;

    public static int adapter_news_item=0x76040001;

    public static int fragment_news=0x76040002;

    public static int fragment_news_full_info=0x76040003;

    public static int item_loading=0x76040004;

    public static int item_popup=0x76040005;

    public static int layout_news_image=0x76040006;

    public static int news_empty_layout=0x76040007;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_news=0x76050000;

    public static int menu_news_full_info=0x76050001;

    private menu() {
    }
  }

  public static final class navigation {
    public static int nav_graph_news=0x76060000;

    private navigation() {
    }
  }

  public static final class string {
    public static int cant_open_link=0x76070000;

    public static int cant_open_news=0x76070001;

    public static int learn_more=0x76070002;

    public static int mark_as_read=0x76070003;

    public static int news_and_notifications=0x76070004;

    public static int no_news=0x76070005;

    public static int share=0x76070006;

    public static int smth_went_wrong=0x76070007;

    public static int smth_went_wrong_desc=0x76070008;

    private string() {
    }
  }

  public static final class style {
    public static int TextAppearance_StarLineComponents_News_Header=0x76080000;

    public static int TextAppearance_StarLineComponents_News_PopUp_Item=0x76080001;

    private style() {
    }
  }
}
