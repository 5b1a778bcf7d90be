/*
 * Maps layout names to fixed int identifiers, one public static final field per layout, so other
 * code can name a layout instead of writing a raw number. The class holds no methods and no
 * mutable state, and callers only read the constants. Every value shares the upper 16 bits 0x7f0b.
 * The lower 16 bits rise in the same order as the alphabetically sorted names, so no two fields
 * share a value.
 */
package com.solmetec.library;

/**
 * Declared final so it cannot be subclassed. Each field is a compile-time constant, so the Java
 * compiler copies its value into every class that reads it. Changing a value here does not reach
 * classes already compiled against the old one until they are rebuilt too.
 */
public final class LayoutRes {
  /**
   * This is the lowest value in the table. In decimal, 0x7f0b0000 is 32523 × 65536 = 2131427328,
   * and each later field adds its lower 16 bits to that base. Every value stays positive because
   * the top byte 0x7f is below the int sign bit.
   */
  public static final int abc_action_bar_title_item = 0x7f0b0000;
  public static final int abc_action_bar_up_container = 0x7f0b0001;
  public static final int abc_action_menu_item_layout = 0x7f0b0002;
  public static final int abc_action_menu_layout = 0x7f0b0003;
  public static final int abc_action_mode_bar = 0x7f0b0004;
  public static final int abc_action_mode_close_item_material = 0x7f0b0005;
  public static final int abc_activity_chooser_view = 0x7f0b0006;
  public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
  public static final int abc_alert_dialog_material = 0x7f0b0009;
  public static final int abc_alert_dialog_title_material = 0x7f0b000a;
  public static final int abc_dialog_title_material = 0x7f0b000b;
  public static final int abc_expanded_menu_layout = 0x7f0b000c;
  public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
  public static final int abc_list_menu_item_icon = 0x7f0b000e;
  public static final int abc_list_menu_item_layout = 0x7f0b000f;
  public static final int abc_list_menu_item_radio = 0x7f0b0010;
  public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
  public static final int abc_popup_menu_item_layout = 0x7f0b0012;
  public static final int abc_screen_content_include = 0x7f0b0013;
  public static final int abc_screen_simple = 0x7f0b0014;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
  public static final int abc_screen_toolbar = 0x7f0b0016;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
  /**
   * Because these fields are constant expressions, any of them can serve as a case label in a
   * switch over an int, as well as in ordinary comparisons.
   */
  public static final int abc_search_view = 0x7f0b0018;
  /**
   * 0x7f0b0019 is 2131427353 in decimal (2131427328 + 25). The next field jumps to 0x7f0b001b, so
   * the lower half is not a dense index. Look values up by field name and never derive one from
   * another by adding an offset.
   */
  public static final int abc_select_dialog_material = 0x7f0b0019;
  /**
   * Placement follows name order rather than grouping by prefix. This entry sits between the abc_
   * and brvah_ blocks and takes the next value after the abc_ entries.
   */
  public static final int addpicview = 0x7f0b001b;
  public static final int brvah_quick_view_load_more = 0x7f0b001c;
  public static final int design_bottom_navigation_item = 0x7f0b001d;
  public static final int design_bottom_sheet_dialog = 0x7f0b001e;
  public static final int design_layout_snackbar = 0x7f0b001f;
  public static final int design_layout_snackbar_include = 0x7f0b0020;
  public static final int design_layout_tab_icon = 0x7f0b0021;
  public static final int design_layout_tab_text = 0x7f0b0022;
  public static final int design_menu_item_action_area = 0x7f0b0023;
  public static final int design_navigation_item = 0x7f0b0024;
  public static final int design_navigation_item_header = 0x7f0b0025;
  public static final int design_navigation_item_separator = 0x7f0b0026;
  public static final int design_navigation_item_subheader = 0x7f0b0027;
  public static final int design_navigation_menu = 0x7f0b0028;
  public static final int design_navigation_menu_item = 0x7f0b0029;
  public static final int design_text_input_password_icon = 0x7f0b002a;
  public static final int fragment_complate_emotion = 0x7f0b002b;
  public static final int fragment_main_emotion = 0x7f0b002c;
  public static final int include_emotion_bar = 0x7f0b002d;
  public static final int layout_footer = 0x7f0b002e;
  public static final int layout_head = 0x7f0b002f;
  /**
   * The mkz_ block is the largest, running from 0x7f0b0030 to 0x7f0b0092. Values skip inside it as
   * well: mkz_activity_content at 0x7f0b0031 is followed directly by 0x7f0b0033.
   */
  public static final int mkz_activity_base_swipe_refresh = 0x7f0b0030;
  public static final int mkz_activity_content = 0x7f0b0031;
  public static final int mkz_conner_dialog_two_conner_btn = 0x7f0b0033;
  public static final int mkz_dialog_advance_ticket_convert_question = 0x7f0b0034;
  public static final int mkz_dialog_auditi_reason = 0x7f0b0035;
  public static final int mkz_dialog_comic_rating = 0x7f0b0036;
  public static final int mkz_dialog_limit_chapter = 0x7f0b0037;
  public static final int mkz_dialog_novel_read_favorite = 0x7f0b0038;
  public static final int mkz_dialog_novel_read_limited = 0x7f0b0039;
  public static final int mkz_dialog_one_btn_one_title = 0x7f0b003a;
  public static final int mkz_dialog_pomotion = 0x7f0b003b;
  public static final int mkz_dialog_privacy = 0x7f0b003c;
  /**
   * Here the value advances by three from the previous field's 0x7f0b003c, skipping 0x7f0b003d and
   * 0x7f0b003e.
   */
  public static final int mkz_dialog_two_btn_two_title = 0x7f0b003f;
  public static final int mkz_dialog_works_submited_auditi = 0x7f0b0040;
  public static final int mkz_fragment_base_detail = 0x7f0b0041;
  public static final int mkz_fragment_mine_root = 0x7f0b0043;
  public static final int mkz_fragment_mine_top = 0x7f0b0044;
  public static final int mkz_fragment_more_detail = 0x7f0b0045;
  public static final int mkz_fragment_pull_refresh_recycerview = 0x7f0b0046;
  public static final int mkz_fragment_pull_to_refresh = 0x7f0b0047;
  /**
   * Names that differ only by a trailing digit, such as this _list entry and the _list1 entry
   * after it, are separate constants with distinct values, 0x7f0b0048 and 0x7f0b0049. Swapping one
   * for the other selects a different layout.
   */
  public static final int mkz_fragment_pull_to_refresh_list = 0x7f0b0048;
  public static final int mkz_fragment_pull_to_refresh_list1 = 0x7f0b0049;
  public static final int mkz_fragment_recycerview = 0x7f0b004a;
  public static final int mkz_full_guide_item = 0x7f0b004b;
  public static final int mkz_full_loading_item = 0x7f0b004c;
  public static final int mkz_gdmm_self_layut = 0x7f0b004d;
  public static final int mkz_horizontal_progress_dialog = 0x7f0b004e;
  public static final int mkz_include_soft_voice_play = 0x7f0b004f;
  public static final int mkz_item_comic_comment_list = 0x7f0b0050;
  public static final int mkz_item_comment_reply_list = 0x7f0b0051;
  public static final int mkz_item_pendant_view = 0x7f0b0052;
  public static final int mkz_layout_account_record_empty = 0x7f0b0053;
  public static final int mkz_layout_advert_item_banner3 = 0x7f0b0054;
  public static final int mkz_layout_advert_item_banner4 = 0x7f0b0055;
  public static final int mkz_layout_anim_loading = 0x7f0b0056;
  public static final int mkz_layout_auditi_toast = 0x7f0b0057;
  public static final int mkz_layout_auto_banner = 0x7f0b0058;
  public static final int mkz_layout_back_default = 0x7f0b0059;
  public static final int mkz_layout_base_refresh = 0x7f0b005a;
  public static final int mkz_layout_base_toolbar = 0x7f0b005b;
  public static final int mkz_layout_book_list_tab = 0x7f0b005c;
  public static final int mkz_layout_bookself_mange = 0x7f0b005d;
  public static final int mkz_layout_commno_title = 0x7f0b005e;
  public static final int mkz_layout_detail_recommend_item = 0x7f0b005f;
  public static final int mkz_layout_dialog_common = 0x7f0b0060;
  /**
   * A digit sorts before an underscore, which is why common2 at 0x7f0b0061 comes ahead of common_3
   * at 0x7f0b0062 and common_novel at 0x7f0b0063.
   */
  public static final int mkz_layout_dialog_common2 = 0x7f0b0061;
  public static final int mkz_layout_dialog_common_3 = 0x7f0b0062;
  public static final int mkz_layout_dialog_common_novel = 0x7f0b0063;
  public static final int mkz_layout_dialog_list = 0x7f0b0064;
  public static final int mkz_layout_dialog_list_item = 0x7f0b0065;
  public static final int mkz_layout_dialog_list_item1 = 0x7f0b0066;
  public static final int mkz_layout_empty_default = 0x7f0b0067;
  public static final int mkz_layout_empty_default_layout_center = 0x7f0b0068;
  public static final int mkz_layout_error_default = 0x7f0b0069;
  public static final int mkz_layout_error_default2 = 0x7f0b006a;
  public static final int mkz_layout_error_default_lr = 0x7f0b006b;
  public static final int mkz_layout_hzhan_home_auto_banner = 0x7f0b006c;
  public static final int mkz_layout_item_hzhan_banner1 = 0x7f0b006d;
  public static final int mkz_layout_item_novel_banner = 0x7f0b006e;
  public static final int mkz_layout_item_novel_banner1 = 0x7f0b006f;
  /**
   * foot_loading and footer_loading are two separate entries, 0x7f0b0070 and 0x7f0b0071. The
   * underscore after foot sorts before the e of footer, which gives this one the lower value.
   */
  public static final int mkz_layout_list_foot_loading = 0x7f0b0070;
  public static final int mkz_layout_list_footer_loading = 0x7f0b0071;
  public static final int mkz_layout_list_load_default = 0x7f0b0072;
  public static final int mkz_layout_list_login_default = 0x7f0b0073;
  public static final int mkz_layout_list_login_default_layout_center = 0x7f0b0074;
  public static final int mkz_layout_list_progress_default = 0x7f0b0075;
  public static final int mkz_layout_load_default = 0x7f0b0076;
  /**
   * The value rises by two from mkz_layout_load_default's 0x7f0b0076, so 0x7f0b0077 belongs to no
   * field here.
   */
  public static final int mkz_layout_novel_auto_banner1 = 0x7f0b0078;
  public static final int mkz_layout_one_key_login_by_accout = 0x7f0b0079;
  public static final int mkz_layout_pagelist_error = 0x7f0b007a;
  public static final int mkz_layout_pic_add = 0x7f0b007b;
  public static final int mkz_layout_progress_default = 0x7f0b007c;
  public static final int mkz_layout_pull_recyclerview = 0x7f0b007d;
  public static final int mkz_layout_read_reel_header_loading = 0x7f0b007e;
  /**
   * A gap of three follows 0x7f0b007e, so this field's value is 0x7f0b0081 even though it is the
   * next name in order.
   */
  public static final int mkz_layout_search_item = 0x7f0b0081;
  public static final int mkz_layout_search_list_header = 0x7f0b0082;
  public static final int mkz_layout_shanyan_third_part_login = 0x7f0b0083;
  public static final int mkz_layout_third_part_login = 0x7f0b0086;
  public static final int mkz_layout_ticket_big_tab = 0x7f0b0087;
  public static final int mkz_layout_toast = 0x7f0b0088;
  public static final int mkz_layout_toolbar_content_default = 0x7f0b0089;
  public static final int mkz_layout_user_home_tab = 0x7f0b008a;
  public static final int mkz_layout_vip_banner = 0x7f0b008b;
  public static final int mkz_progress_dialog = 0x7f0b008c;
  public static final int mkz_sex_choice_dialog = 0x7f0b008d;
  public static final int mkz_shake_dialog_parent = 0x7f0b008e;
  public static final int mkz_shake_edit_voice_dialog = 0x7f0b008f;
  public static final int mkz_view_editview = 0x7f0b0090;
  public static final int mkz_view_pic_add = 0x7f0b0091;
  public static final int mkz_vip_prefecture_top_comic_item = 0x7f0b0092;
  /**
   * The notification_ block takes the consecutive values 0x7f0b0093 through 0x7f0b00a1 with no
   * gaps, fifteen entries in all, ordered by name just like the rest.
   */
  public static final int notification_action = 0x7f0b0093;
  public static final int notification_action_tombstone = 0x7f0b0094;
  public static final int notification_media_action = 0x7f0b0095;
  public static final int notification_media_cancel_action = 0x7f0b0096;
  public static final int notification_template_big_media = 0x7f0b0097;
  public static final int notification_template_big_media_custom = 0x7f0b0098;
  public static final int notification_template_big_media_narrow = 0x7f0b0099;
  public static final int notification_template_big_media_narrow_custom = 0x7f0b009a;
  public static final int notification_template_custom_big = 0x7f0b009b;
  public static final int notification_template_icon_group = 0x7f0b009c;
  public static final int notification_template_lines_media = 0x7f0b009d;
  public static final int notification_template_media = 0x7f0b009e;
  public static final int notification_template_media_custom = 0x7f0b009f;
  public static final int notification_template_part_chronometer = 0x7f0b00a0;
  public static final int notification_template_part_time = 0x7f0b00a1;
  /**
   * The horizontal and vertical header variants differ by one, 0x7f0b00a2 and 0x7f0b00a3, because
   * horizontal sorts first.
   */
  public static final int pull_to_refresh_header_horizontal = 0x7f0b00a2;
  public static final int pull_to_refresh_header_vertical = 0x7f0b00a3;
  public static final int recyclerview_horizontal_item = 0x7f0b00a4;
  public static final int reprot_img_item = 0x7f0b00a5;
  public static final int scroll_content = 0x7f0b00a6;
  public static final int select_dialog_item_material = 0x7f0b00a7;
  public static final int select_dialog_multichoice_material = 0x7f0b00a8;
  public static final int select_dialog_singlechoice_material = 0x7f0b00a9;
  public static final int splash_skip_view = 0x7f0b00aa;
  public static final int support_simple_spinner_dropdown_item = 0x7f0b00ab;
  public static final int tooltip = 0x7f0b00ac;
  /**
   * The uet_ block is also gap-free, with eleven entries holding 0x7f0b00ad through 0x7f0b00b7 in
   * name order.
   */
  public static final int uet_activity_transparent = 0x7f0b00ad;
  public static final int uet_cell_add_minus_edit = 0x7f0b00ae;
  public static final int uet_cell_bitmap_info = 0x7f0b00af;
  public static final int uet_cell_brief_view_desc = 0x7f0b00b0;
  public static final int uet_cell_edit_text = 0x7f0b00b1;
  public static final int uet_cell_switch = 0x7f0b00b2;
  public static final int uet_cell_text = 0x7f0b00b3;
  public static final int uet_cell_title = 0x7f0b00b4;
  public static final int uet_dialog_attrs = 0x7f0b00b5;
  public static final int uet_menu_layout = 0x7f0b00b6;
  public static final int uet_sub_menu_layout = 0x7f0b00b7;
  public static final int ui_progress_pie_indicator = 0x7f0b00b8;
  public static final int umeng_socialize_oauth_dialog = 0x7f0b00b9;
  /**
   * This is the highest value in the table, 0x7f0b00ba, or 2131427514 in decimal (2131427328 +
   * 186). A name sorting after it would need a larger value to keep the sequence rising and every
   * value unique.
   */
  public static final int umeng_socialize_share = 0x7f0b00ba;
}
