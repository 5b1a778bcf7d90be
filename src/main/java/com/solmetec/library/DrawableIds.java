/*
 * Holds a fixed table of 758 named int constants and nothing else: there are no methods, no
 * mutable state and no order of calls to respect. Callers read a field by name and hand the number
 * on, so the names are what other code depends on and the numbers only need to stay distinct.
 * Every value shares the high 16 bits 0x7F08, while the low 16 bits rise from 0x0006 to 0x031A
 * down the list, leaving 31 numbers in that span unused. Because each field is a compile-time
 * constant, code compiled against this class keeps its own copy of every value it reads.
 */
package com.solmetec.library;

/**
 * Being final, the class cannot be subclassed, and every member is static, so it acts purely as a
 * namespace. Each field is public static final with a literal initializer, which makes it a
 * constant variable in the Java sense. It can therefore serve as a switch case label or an
 * annotation argument, and javac copies its number into each caller's class file. A changed value
 * reaches a caller only once that caller is recompiled too. Values rise strictly from field to
 * field, so no two fields share a number and a switch over any mix of them compiles.
 */
public final class DrawableIds {
    /**
     * This is the first and smallest value: 2131230726, which is 0x7F080006. None of the numbers
     * from 0x7F080000 to 0x7F080005 belongs to a field here. From this field down to
     * ic_input_txtclear the values go up by exactly one per field, so 128 fields cover 2131230726
     * through 2131230853.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * The _000 and _015 suffixes sort by their digits as text, and here text order happens to
     * match number order, which gives 2131230730 and 2131230731. The digits belong only to the
     * names; nothing derives a value from them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * The suffixes _00001 and _00012 differ by eleven, yet the two values are consecutive,
     * 2131230737 and 2131230738. A suffix therefore cannot be turned into an offset from a
     * neighbouring field.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    /**
     * Values in this table come purely from a field's place in the sorted list and not from any
     * part of its name. If a field is inserted above this point, every later value moves, while
     * callers compiled earlier keep the old numbers.
     */
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    /**
     * The three sizes take 2131230757 to 2131230759 in the order 16dp, 36dp, 48dp, and the half
     * variants follow at 2131230760 to 2131230762. Code that picks a size at run time has to map
     * each size to its field by name, because the step between sizes is one and does not scale
     * with the size.
     */
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    /**
     * The holo_dark and holo_light fields sit next to each other, dark first, because 'd' sorts
     * before 'l'; they are 2131230764 and 2131230765. Both are plain ints, so swapping them in
     * calling code still compiles and only shows up at run time.
     */
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_mtrl_alpha = 2131230766;
    public static final int abc_list_focused_holo = 2131230767;
    public static final int abc_list_longpressed_holo = 2131230768;
    public static final int abc_list_pressed_holo_dark = 2131230769;
    public static final int abc_list_pressed_holo_light = 2131230770;
    /**
     * The transition pair follows the same dark-then-light spelling order, at 2131230771 and
     * 2131230772, and so do the disabled and plain selector pairs after it. Each pair is adjacent
     * only because the names differ in just the last word.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;
    public static final int abc_list_selector_disabled_holo_dark = 2131230773;
    public static final int abc_list_selector_disabled_holo_light = 2131230774;
    public static final int abc_list_selector_holo_dark = 2131230775;
    public static final int abc_list_selector_holo_light = 2131230776;
    /**
     * Each name here is a string key whose spelling fixes its position. A single character decides
     * the order: menu_hardkey sorts before popup because 'm' precedes 'p', which places them at
     * 2131230777 and 2131230778.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
    public static final int abc_popup_background_mtrl_mult = 2131230778;
    public static final int abc_ratingbar_indicator_material = 2131230779;
    public static final int abc_ratingbar_material = 2131230780;
    public static final int abc_ratingbar_small_material = 2131230781;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
    /**
     * The _000 and _005 scrubber fields follow the plain scrubber_control_off field, because 'o'
     * in off sorts before 't' in to_pressed. That puts them at 2131230783 and 2131230784, right
     * after 2131230782.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
    public static final int abc_seekbar_thumb_material = 2131230787;
    public static final int abc_seekbar_tick_mark_material = 2131230788;
    public static final int abc_seekbar_track_material = 2131230789;
    public static final int abc_spinner_mtrl_am_alpha = 2131230790;
    public static final int abc_spinner_textfield_background_material = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Six fields run from 2131230797 to 2131230802, ordered left, middle, right by spelling, with
     * dark before light inside each pair. Their order in the table follows letters, not where
     * anything sits on screen.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_default_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_material = 2131230807;
    /**
     * This is the last field with the abc_ prefix. The 83 abc_ fields fill 2131230726 through
     * 2131230808 with no unused number between them.
     */
    public static final int abc_vector_test = 2131230808;
    /**
     * This hide and show pair takes 2131230809 and 2131230810, hide first by spelling. The pair
     * directly continues the unbroken run that began at the top of the table.
     */
    public static final int avd_hide_password = 2131230809;
    public static final int avd_show_password = 2131230810;
    /**
     * Ten bg_ fields fill 2131230811 to 2131230820. A field whose name starts with bg_ sorts ahead
     * of brvah_ because '_' (0x5F) precedes 'r' (0x72) in ASCII.
     */
    public static final int bg_gmzs_top = 2131230811;
    public static final int bg_history_null_btn = 2131230812;
    public static final int bg_hz_jj = 2131230813;
    public static final int bg_ktgz_btn = 2131230814;
    public static final int bg_lfgmcg_gy = 2131230815;
    public static final int bg_read_sc = 2131230816;
    public static final int bg_readad_zz = 2131230817;
    public static final int bg_sdlist_zz = 2131230818;
    public static final int bg_yjdl_btn = 2131230819;
    public static final int bg_zhxyz = 2131230820;
    /**
     * The shorter name comes first because it is a prefix of the longer one, so loading is
     * 2131230821 and loading_progress is 2131230822. A name always sorts directly before the names
     * that extend it.
     */
    public static final int brvah_sample_footer_loading = 2131230821;
    public static final int brvah_sample_footer_loading_progress = 2131230822;
    public static final int collect_book_number_bg = 2131230823;
    public static final int default_comment_bg = 2131230824;
    /**
     * Both default_ptr_ fields continue the one-step run at 2131230825 and 2131230826. They sort
     * after default_comment_bg because 'p' follows 'c'.
     */
    public static final int default_ptr_flip = 2131230825;
    public static final int default_ptr_rotate = 2131230826;
    /**
     * Six design_ fields take 2131230827 to 2131230832. design_ic_visibility is directly followed
     * by its _off extension, at 2131230829 and 2131230830.
     */
    public static final int design_bottom_navigation_item_background = 2131230827;
    public static final int design_fab_background = 2131230828;
    public static final int design_ic_visibility = 2131230829;
    public static final int design_ic_visibility_off = 2131230830;
    public static final int design_password_eye = 2131230831;
    public static final int design_snackbar_background = 2131230832;
    public static final int grid_no_selector = 2131230833;
    /**
     * The off field comes before the on field here only because 'f' precedes 'n'. Code that
     * toggles between 2131230834 and 2131230835 should name both fields rather than add or
     * subtract one, since their closeness depends only on spelling.
     */
    public static final int ic_coment_dz_off_1 = 2131230834;
    public static final int ic_coment_dz_on = 2131230835;
    public static final int ic_coment_pl = 2131230836;
    public static final int ic_czzs_sc = 2131230837;
    public static final int ic_detail_mlclose = 2131230838;
    /**
     * Each base field is followed directly by its _night twin. As a result the base values step by
     * two: 2131230839, 2131230841 and 2131230843, with the twins at 2131230840, 2131230842 and
     * 2131230844.
     */
    public static final int ic_detail_pf_1 = 2131230839;
    public static final int ic_detail_pf_1_night = 2131230840;
    public static final int ic_detail_pf_2 = 2131230841;
    public static final int ic_detail_pf_2_night = 2131230842;
    public static final int ic_detail_pf_3 = 2131230843;
    public static final int ic_detail_pf_3_night = 2131230844;
    public static final int ic_dmpl_bq = 2131230845;
    public static final int ic_dmpl_jp = 2131230846;
    public static final int ic_dmpl_tp = 2131230847;
    public static final int ic_gg_ljxz = 2131230848;
    public static final int ic_grzy_zhss = 2131230849;
    public static final int ic_grzy_zhss_off = 2131230850;
    public static final int ic_hqqxq = 2131230851;
    public static final int ic_index_float_close = 2131230852;
    /**
     * This field closes the first unbroken run, at 2131230853 (0x7F080085).
     */
    public static final int ic_input_txtclear = 2131230853;
    /**
     * Here the first unused number appears. 2131230854 belongs to no field, so ic_list_arrange is
     * 2131230855 rather than one more than ic_input_txtclear. Arithmetic on one field's value to
     * reach another would land on a number that no constant here holds.
     */
    public static final int ic_list_arrange = 2131230855;
    public static final int ic_list_bjvip = 2131230856;
    public static final int ic_list_hjvip = 2131230857;
    public static final int ic_list_rp = 2131230858;
    public static final int ic_logo_csj = 2131230859;
    public static final int ic_me_qxqnew = 2131230860;
    public static final int ic_me_ztyc = 2131230861;
    public static final int ic_pl_img_del = 2131230862;
    public static final int ic_pldetail_nav_fk = 2131230863;
    public static final int ic_qxq_zl_add_off = 2131230864;
    /**
     * The add pair and the reduce pair each put off before on, at 2131230864 and 2131230865, then
     * 2131230866 and 2131230867. A caller that flips state has to choose between two named fields
     * for each icon pair.
     */
    public static final int ic_qxq_zl_add_on = 2131230865;
    public static final int ic_qxq_zl_reduce_off = 2131230866;
    public static final int ic_qxq_zl_reduce_on = 2131230867;
    public static final int ic_qxqgz_more = 2131230868;
    public static final int ic_qxqnav_select_off = 2131230869;
    public static final int ic_qxqnav_select_on = 2131230870;
    public static final int ic_read_gg = 2131230871;
    public static final int ic_read_gg_new = 2131230872;
    public static final int ic_read_nav_return = 2131230873;
    public static final int ic_read_zdgm_off = 2131230874;
    public static final int ic_read_zdgm_on = 2131230875;
    public static final int ic_release_delimg = 2131230876;
    public static final int ic_sd_list_zz = 2131230877;
    public static final int ic_sd_nav_wdsd = 2131230878;
    public static final int ic_sdplgl_choose_off = 2131230879;
    public static final int ic_sdplgl_choose_on = 2131230880;
    public static final int ic_sdss_del = 2131230881;
    /**
     * Three search clear fields sit next to each other: ic_search_clear is 2131230882, and
     * ic_search_input_clear and ic_search_input_ss follow at 2131230883 and 2131230884. Names that
     * differ only inside the middle still sort strictly character by character.
     */
    public static final int ic_search_clear = 2131230882;
    public static final int ic_search_input_clear = 2131230883;
    public static final int ic_search_input_ss = 2131230884;
    public static final int ic_search_list_pf = 2131230885;
    public static final int ic_search_list_rq = 2131230886;
    public static final int ic_search_list_yd = 2131230887;
    public static final int ic_search_ls_zk = 2131230888;
    public static final int ic_tjbq_ht = 2131230889;
    /**
     * The default and vip variants sit at 2131230890 and 2131230891. They sort by the word after
     * ic_txk_, so mr_default comes before vip.
     */
    public static final int ic_txk_mr_default = 2131230890;
    public static final int ic_txk_vip = 2131230891;
    public static final int ic_user_shbtg = 2131230892;
    public static final int ic_user_shz = 2131230893;
    public static final int ic_username_shz = 2131230894;
    public static final int ic_wdzh_gz = 2131230895;
    public static final int ic_wdzh_kq = 2131230896;
    public static final int ic_wdzh_vip = 2131230897;
    public static final int ic_wdzh_xb = 2131230898;
    public static final int ic_wdzh_xyz = 2131230899;
    public static final int ic_wdzh_yp = 2131230900;
    public static final int ic_zhcg_xyz = 2131230901;
    public static final int ic_zhxyz = 2131230902;
    /**
     * imkz_ic_right_gdjt sorts after every ic_ field because its second letter 'm' follows 'c'.
     * That places it at 2131230903, between ic_zhxyz (2131230902) and indicator_arrow
     * (2131230904). The near-identical mkz_ic_right_gdjt further down holds 2131231239; the two
     * are separate constants with different numbers.
     */
    public static final int imkz_ic_right_gdjt = 2131230903;
    public static final int indicator_arrow = 2131230904;
    public static final int indicator_bg_bottom = 2131230905;
    public static final int indicator_bg_top = 2131230906;
    /**
     * mk_ sorts before mkz_ because '_' (0x5F) precedes 'z' (0x7A), so this field gets 2131230907.
     * mkz_ic_dmpl_yy, with a similar tail, holds 2131231129 instead.
     */
    public static final int mk_ic_dmpl_yy = 2131230907;
    /**
     * The mkz_ prefix group begins at 2131230908 and is the largest group in the table.
     */
    public static final int mkz_ad_skip_btn_bg = 2131230908;
    public static final int mkz_bg_19dp_circle_rectangle_ff3636 = 2131230909;
    public static final int mkz_bg_19dp_circle_rectangle_ff7830 = 2131230910;
    /**
     * 2131230911 is unused, so the 2dp field is 2131230912 rather than one past the 19dp field's
     * 2131230910. Name order still holds across the hole: '1' sorts before '2'.
     */
    public static final int mkz_bg_2dp_circle_ffeee6 = 2131230912;
    public static final int mkz_bg_a85d0d6f_12dp_conner = 2131230913;
    public static final int mkz_bg_advance_ticket_item_use_red = 2131230914;
    public static final int mkz_bg_auditi_dialog = 2131230915;
    public static final int mkz_bg_banner_top = 2131230916;
    public static final int mkz_bg_book_auditi_status = 2131230917;
    public static final int mkz_bg_book_auditi_status_not_pass = 2131230918;
    public static final int mkz_bg_bookshelf_comic_under_carriage = 2131230919;
    public static final int mkz_bg_bookshelf_login = 2131230920;
    public static final int mkz_bg_btn_privacy_agree = 2131230921;
    public static final int mkz_bg_btn_privacy_just_see = 2131230922;
    public static final int mkz_bg_charge_diaomond_item_stroke = 2131230923;
    public static final int mkz_bg_color_6db5ac_conner_4dp = 2131230924;
    public static final int mkz_bg_color_991b343b_conner_2dp = 2131230925;
    public static final int mkz_bg_comment_voice_progress = 2131230926;
    /**
     * The corner sizes embedded in these names sort as text, so 10dp, 12dp, 13dp and so on come
     * before 2dp, 6dp, 8dp and 9dp further down.
     */
    public static final int mkz_bg_conner_10dp_color_f6f6f7 = 2131230927;
    public static final int mkz_bg_conner_12dp_color_66000000 = 2131230928;
    public static final int mkz_bg_conner_12dp_color_f09464 = 2131230929;
    public static final int mkz_bg_conner_12dp_color_ff5d5d = 2131230930;
    public static final int mkz_bg_conner_12dp_color_ffffff_stroke_28292d_1dp = 2131230931;
    public static final int mkz_bg_conner_13dp_color_f6f6f7 = 2131230932;
    public static final int mkz_bg_conner_14dp_color_f6f6f7 = 2131230933;
    public static final int mkz_bg_conner_14dp_color_ff620e = 2131230934;
    public static final int mkz_bg_conner_15dp_color_ff8340 = 2131230935;
    public static final int mkz_bg_conner_15dp_color_ffffff = 2131230936;
    public static final int mkz_bg_conner_16_color_f5f5f5 = 2131230937;
    public static final int mkz_bg_conner_18dp_color_2cccb2 = 2131230938;
    public static final int mkz_bg_conner_18dp_color_ff620e = 2131230939;
    public static final int mkz_bg_conner_18dp_color_ffc09f = 2131230940;
    public static final int mkz_bg_conner_18dp_color_ffffff_stoke_1dp_ff620e = 2131230941;
    public static final int mkz_bg_conner_19dp_color_ff620e = 2131230942;
    public static final int mkz_bg_conner_19dp_color_ffc09f = 2131230943;
    public static final int mkz_bg_conner_19dp_color_fff0e7 = 2131230944;
    /**
     * Text order puts 2dp after 19dp: mkz_bg_conner_19dp_color_fff0e7 is 2131230944 and this field
     * follows at 2131230945. Sizes in a name never reorder the values.
     */
    public static final int mkz_bg_conner_2dp_color_fff3ed = 2131230945;
    public static final int mkz_bg_conner_6dp_color_bc000000 = 2131230946;
    public static final int mkz_bg_conner_6dp_color_eceef3 = 2131230947;
    public static final int mkz_bg_conner_6dp_color_f6f6f7 = 2131230948;
    public static final int mkz_bg_conner_6dp_color_ff620e = 2131230949;
    public static final int mkz_bg_conner_6dp_color_ffece2 = 2131230950;
    public static final int mkz_bg_conner_6dp_color_fff0e8 = 2131230951;
    public static final int mkz_bg_conner_6dp_stroke_b4b4b4 = 2131230952;
    public static final int mkz_bg_conner_8dp_color_c2000000 = 2131230953;
    public static final int mkz_bg_conner_8dp_color_f6f6f7 = 2131230954;
    public static final int mkz_bg_conner_8dp_color_f8f8f8 = 2131230955;
    public static final int mkz_bg_conner_8dp_color_white = 2131230956;
    public static final int mkz_bg_conner_8dp_fff2ec = 2131230957;
    public static final int mkz_bg_conner_9dp_color_ffe66a = 2131230958;
    /**
     * corn_ sorts before corner_ because '_' (0x5F) precedes 'e' (0x65). That places this field at
     * 2131230959 and the next one at 2131230960.
     */
    public static final int mkz_bg_corn_11_ff620e = 2131230959;
    public static final int mkz_bg_corner_4dp_color_f8f8f8_ = 2131230960;
    public static final int mkz_bg_corner_comic_buy_auto = 2131230961;
    public static final int mkz_bg_corner_comic_buy_auto_canceled = 2131230962;
    /**
     * The off, on and selector fields take 2131230963, 2131230964 and 2131230965, in plain
     * spelling order.
     */
    public static final int mkz_bg_custom_switch_off = 2131230963;
    public static final int mkz_bg_custom_switch_on = 2131230964;
    public static final int mkz_bg_custom_switch_selector = 2131230965;
    public static final int mkz_bg_d3d3d5_9dp_conner = 2131230966;
    public static final int mkz_bg_detail_sd_1 = 2131230967;
    public static final int mkz_bg_detail_sd_2 = 2131230968;
    public static final int mkz_bg_dialog = 2131230969;
    public static final int mkz_bg_diamond_count = 2131230970;
    public static final int mkz_bg_diamond_intergral = 2131230971;
    public static final int mkz_bg_diamond_intergral_selected = 2131230972;
    public static final int mkz_bg_divider1 = 2131230973;
    public static final int mkz_bg_divider2 = 2131230974;
    public static final int mkz_bg_edit_comment = 2131230975;
    public static final int mkz_bg_edit_shake_comment = 2131230976;
    public static final int mkz_bg_ef956c_circle_16dp = 2131230977;
    public static final int mkz_bg_ff620e_0_90_90_90 = 2131230978;
    public static final int mkz_bg_fff0e7_4dp_conner = 2131230979;
    public static final int mkz_bg_fl_fgx = 2131230980;
    public static final int mkz_bg_free_top_white_conner = 2131230981;
    public static final int mkz_bg_gif = 2131230982;
    public static final int mkz_bg_home_no_more = 2131230983;
    public static final int mkz_bg_horizontal_progress_dialog = 2131230984;
    public static final int mkz_bg_image_error = 2131230985;
    public static final int mkz_bg_image_f6f6f7_4dp_conner = 2131230986;
    /**
     * mkz_bg_imgload_3_2 (2131230987) and the later mkz_bg_loading_img_3_2 (2131230998) are
     * separate constants. A similar tail in the name does not mean a shared or related value.
     */
    public static final int mkz_bg_imgload_3_2 = 2131230987;
    public static final int mkz_bg_layer_teenagers_btn = 2131230988;
    public static final int mkz_bg_left_conner_9dp_color_mkz_color_d9000000 = 2131230989;
    public static final int mkz_bg_left_conner_9dp_color_mkz_color_d9ff620e = 2131230990;
    public static final int mkz_bg_limit_rectangle_fef1ea_redius_16 = 2131230991;
    public static final int mkz_bg_linearlayout_divider = 2131230992;
    public static final int mkz_bg_list_divider = 2131230993;
    public static final int mkz_bg_loading_img = 2131230994;
    /**
     * The ratio-like suffixes sort as text. 16_9 at 2131230995 comes before 1_1 at 2131230996
     * because '6' (0x36) precedes '_' (0x5F). After them come 2_1, 3_2, 3_4 and 4_3, up to
     * 2131231000.
     */
    public static final int mkz_bg_loading_img_16_9 = 2131230995;
    public static final int mkz_bg_loading_img_1_1 = 2131230996;
    public static final int mkz_bg_loading_img_2_1 = 2131230997;
    public static final int mkz_bg_loading_img_3_2 = 2131230998;
    public static final int mkz_bg_loading_img_3_4 = 2131230999;
    public static final int mkz_bg_loading_img_4_3 = 2131231000;
    public static final int mkz_bg_login_24dp_disable = 2131231001;
    public static final int mkz_bg_login_24dp_enable = 2131231002;
    public static final int mkz_bg_login_mode = 2131231003;
    public static final int mkz_bg_luck_convert_success_i_know = 2131231004;
    public static final int mkz_bg_mine_fund = 2131231005;
    /**
     * Three variants sort as duke, king, knight and take 2131231006 to 2131231008. Their order is
     * alphabetical and carries no other ranking.
     */
    public static final int mkz_bg_my_account_duke = 2131231006;
    public static final int mkz_bg_my_account_king = 2131231007;
    public static final int mkz_bg_my_account_knight = 2131231008;
    public static final int mkz_bg_novel_green_circle_conner_18dp = 2131231009;
    public static final int mkz_bg_pl_yy_dt = 2131231010;
    public static final int mkz_bg_place_holder = 2131231011;
    public static final int mkz_bg_press_default_selector = 2131231012;
    public static final int mkz_bg_progress_dialog = 2131231013;
    public static final int mkz_bg_rank_label = 2131231014;
    public static final int mkz_bg_read_count_text3 = 2131231015;
    public static final int mkz_bg_read_ticket_item_right_count = 2131231016;
    public static final int mkz_bg_rectangle_235154_45a192 = 2131231017;
    public static final int mkz_bg_rectangle_f0f0f0_0_11_11_11 = 2131231018;
    public static final int mkz_bg_rectangle_f2f2f2_redius_18 = 2131231019;
    public static final int mkz_bg_rectangle_ffd5be_redius_16 = 2131231020;
    public static final int mkz_bg_rectangle_ffffff_radius_0_0_0_0 = 2131231021;
    public static final int mkz_bg_rectangle_ffffff_radius_15_15_0_0 = 2131231022;
    public static final int mkz_bg_rectangle_ffffff_radius_8 = 2131231023;
    public static final int mkz_bg_red_dot = 2131231024;
    public static final int mkz_bg_related_book_shadow = 2131231025;
    public static final int mkz_bg_round_10dp_white = 2131231026;
    /**
     * disable_shake sits between disable and enable, at 2131231028. As elsewhere, a name sorts
     * immediately after any name it extends.
     */
    public static final int mkz_bg_round_18dp_disable = 2131231027;
    public static final int mkz_bg_round_18dp_disable_shake = 2131231028;
    public static final int mkz_bg_round_18dp_enable = 2131231029;
    public static final int mkz_bg_round_4dp_color_f6f6f7 = 2131231030;
    public static final int mkz_bg_round_4dp_disable = 2131231031;
    public static final int mkz_bg_round_4dp_enable = 2131231032;
    public static final int mkz_bg_round_90dp_29000000 = 2131231033;
    public static final int mkz_bg_round_corner_14dp_color_f0f0f0 = 2131231034;
    public static final int mkz_bg_round_corner_14dp_color_ffebe2 = 2131231035;
    public static final int mkz_bg_round_corner_4dp_color_99000000 = 2131231036;
    public static final int mkz_bg_round_corner_4dp_color_fffaf3 = 2131231037;
    public static final int mkz_bg_round_corner_9dp_color_dce6fb = 2131231038;
    public static final int mkz_bg_round_image_default = 2131231039;
    public static final int mkz_bg_round_topleft_topright_12dp_color_white = 2131231040;
    public static final int mkz_bg_search_list_divider = 2131231041;
    public static final int mkz_bg_search_read = 2131231042;
    public static final int mkz_bg_seek_thumb1 = 2131231043;
    public static final int mkz_bg_sex_choice_dialog = 2131231044;
    public static final int mkz_bg_share_dialog_circle_white = 2131231045;
    public static final int mkz_bg_tab_comic_selector = 2131231046;
    public static final int mkz_bg_tab_update_selector = 2131231047;
    public static final int mkz_bg_toast_ds_success = 2131231048;
    public static final int mkz_bg_toast_icon = 2131231049;
    public static final int mkz_bg_top_conner_12dp_color_ffffff = 2131231050;
    public static final int mkz_bg_top_divider_color_f6f6f7 = 2131231051;
    public static final int mkz_bg_transparent = 2131231052;
    public static final int mkz_bg_undercarriage_mask = 2131231053;
    public static final int mkz_bg_white_8dp_corner = 2131231054;
    public static final int mkz_bg_white_conner_4dp = 2131231055;
    public static final int mkz_bg_white_left_bottom_circle_corner_6dp = 2131231056;
    public static final int mkz_bg_white_right_bottom_circle_corner_6dp = 2131231057;
    public static final int mkz_bg_white_round_conner_dialog = 2131231058;
    public static final int mkz_bg_white_search = 2131231059;
    public static final int mkz_bg_wihte_circle_corner_10dp = 2131231060;
    public static final int mkz_bg_yuanbao_show_index = 2131231061;
    public static final int mkz_book_choose_off_n = 2131231062;
    public static final int mkz_bookshelf_ic_edit = 2131231063;
    /**
     * The bookshelf menu fields run choose_off, choose_on, delete_off, delete_on, and then the
     * novel_ variants, from 2131231064 to 2131231069.
     */
    public static final int mkz_bookshelf_menu_ic_choose_off = 2131231064;
    public static final int mkz_bookshelf_menu_ic_choose_on = 2131231065;
    public static final int mkz_bookshelf_menu_ic_delete_off = 2131231066;
    public static final int mkz_bookshelf_menu_ic_delete_on = 2131231067;
    public static final int mkz_bookshelf_menu_ic_novel_choose_on = 2131231068;
    public static final int mkz_bookshelf_menu_ic_novel_delete_on = 2131231069;
    public static final int mkz_category_rank_tab_rb_text_color_selector = 2131231070;
    public static final int mkz_comment_list_author = 2131231071;
    public static final int mkz_comment_list_official = 2131231072;
    public static final int mkz_covert_diamond_selector = 2131231073;
    public static final int mkz_covert_intergral_selector = 2131231074;
    public static final int mkz_default_avatar = 2131231075;
    public static final int mkz_default_colllogin = 2131231076;
    public static final int mkz_default_collnull_new = 2131231077;
    public static final int mkz_default_netfail = 2131231078;
    public static final int mkz_drawable_shake_voice_anim = 2131231079;
    public static final int mkz_drawable_voice_anim = 2131231080;
    public static final int mkz_empty_btn_bg = 2131231081;
    public static final int mkz_empty_btn_bg_new = 2131231082;
    public static final int mkz_error_animal = 2131231083;
    public static final int mkz_ic_author_v = 2131231084;
    public static final int mkz_ic_banner_choose_off = 2131231085;
    public static final int mkz_ic_banner_choose_on = 2131231086;
    public static final int mkz_ic_bg_mine_top_bj = 2131231087;
    public static final int mkz_ic_bg_mine_top_common = 2131231088;
    public static final int mkz_ic_bg_mine_top_hj = 2131231089;
    public static final int mkz_ic_bg_tool_bar_base = 2131231090;
    public static final int mkz_ic_bjvipnav_return = 2131231091;
    public static final int mkz_ic_book_choose_off = 2131231092;
    public static final int mkz_ic_book_choose_off_1 = 2131231093;
    public static final int mkz_ic_book_choose_on = 2131231094;
    public static final int mkz_ic_book_choose_on_1 = 2131231095;
    public static final int mkz_ic_bookdetail_more_red = 2131231096;
    public static final int mkz_ic_colllist_new3 = 2131231097;
    public static final int mkz_ic_comic_favorite_select_off = 2131231098;
    public static final int mkz_ic_comic_favorite_select_on = 2131231099;
    public static final int mkz_ic_comic_offline_null = 2131231100;
    public static final int mkz_ic_comment_add_pic = 2131231101;
    public static final int mkz_ic_comment_img_to_big = 2131231102;
    public static final int mkz_ic_comment_white_return = 2131231103;
    public static final int mkz_ic_del = 2131231104;
    /**
     * Five levels of four fields each fill 20 consecutive values, 2131231105 to 2131231124. With
     * the values as they stand, level L and frame F give 2131231105 + 4 × (L − 1) + (F − 1); for
     * level 3, frame 2 that is 2131231105 + 8 + 1 = 2131231114, which matches mkz_ic_df_level3_02.
     * The formula breaks as soon as a field sorting inside this run is added or removed.
     */
    public static final int mkz_ic_df_level1_01 = 2131231105;
    public static final int mkz_ic_df_level1_02 = 2131231106;
    public static final int mkz_ic_df_level1_03 = 2131231107;
    public static final int mkz_ic_df_level1_04 = 2131231108;
    public static final int mkz_ic_df_level2_01 = 2131231109;
    public static final int mkz_ic_df_level2_02 = 2131231110;
    public static final int mkz_ic_df_level2_03 = 2131231111;
    public static final int mkz_ic_df_level2_04 = 2131231112;
    public static final int mkz_ic_df_level3_01 = 2131231113;
    public static final int mkz_ic_df_level3_02 = 2131231114;
    public static final int mkz_ic_df_level3_03 = 2131231115;
    public static final int mkz_ic_df_level3_04 = 2131231116;
    public static final int mkz_ic_df_level4_01 = 2131231117;
    public static final int mkz_ic_df_level4_02 = 2131231118;
    public static final int mkz_ic_df_level4_03 = 2131231119;
    public static final int mkz_ic_df_level4_04 = 2131231120;
    public static final int mkz_ic_df_level5_01 = 2131231121;
    public static final int mkz_ic_df_level5_02 = 2131231122;
    public static final int mkz_ic_df_level5_03 = 2131231123;
    public static final int mkz_ic_df_level5_04 = 2131231124;
    /**
     * The off and on fields follow the level series at 2131231125 and 2131231126, because 'o'
     * sorts after 'l'.
     */
    public static final int mkz_ic_df_off = 2131231125;
    public static final int mkz_ic_df_on = 2131231126;
    public static final int mkz_ic_dm_list_bf = 2131231127;
    public static final int mkz_ic_dm_list_zt = 2131231128;
    public static final int mkz_ic_dmpl_yy = 2131231129;
    public static final int mkz_ic_dmyy_list_dh1 = 2131231130;
    public static final int mkz_ic_dmyy_list_dh2 = 2131231131;
    public static final int mkz_ic_dmyy_list_dh3 = 2131231132;
    public static final int mkz_ic_dstc_qbd = 2131231133;
    public static final int mkz_ic_edit_clear = 2131231134;
    public static final int mkz_ic_edit_clear1 = 2131231135;
    public static final int mkz_ic_emoji = 2131231136;
    public static final int mkz_ic_emotion_small_menu = 2131231137;
    public static final int mkz_ic_fl_dj = 2131231138;
    public static final int mkz_ic_fl_ff = 2131231139;
    public static final int mkz_ic_fl_search = 2131231140;
    public static final int mkz_ic_fl_vip = 2131231141;
    public static final int mkz_ic_fl_xm = 2131231142;
    public static final int mkz_ic_fsb_nav_return = 2131231143;
    public static final int mkz_ic_history_clear = 2131231144;
    public static final int mkz_ic_history_empty = 2131231145;
    public static final int mkz_ic_home_listtitle_more = 2131231146;
    public static final int mkz_ic_image_loading = 2131231147;
    public static final int mkz_ic_list_arrange = 2131231148;
    public static final int mkz_ic_list_footer_error = 2131231149;
    /**
     * The plain footer_loading field (2131231150) comes before footer_loading1 to footer_loading6
     * (2131231151 to 2131231156), because it is a prefix of each of them.
     */
    public static final int mkz_ic_list_footer_loading = 2131231150;
    public static final int mkz_ic_list_footer_loading1 = 2131231151;
    public static final int mkz_ic_list_footer_loading2 = 2131231152;
    public static final int mkz_ic_list_footer_loading3 = 2131231153;
    public static final int mkz_ic_list_footer_loading4 = 2131231154;
    public static final int mkz_ic_list_footer_loading5 = 2131231155;
    public static final int mkz_ic_list_footer_loading6 = 2131231156;
    public static final int mkz_ic_list_footer_no_more = 2131231157;
    public static final int mkz_ic_list_no_more = 2131231158;
    /**
     * Numbered frames sort as text, not by number. _1 is 2131231159, _10 to _19 take 2131231160 to
     * 2131231169, and _2 comes only at 2131231170. Code that walks frames 1 to 26 has to list the
     * fields in numeric order itself, for example in an int array. Adding 1 to mkz_ic_listload_1
     * gives the value of _10, not _2.
     */
    public static final int mkz_ic_listload_1 = 2131231159;
    public static final int mkz_ic_listload_10 = 2131231160;
    public static final int mkz_ic_listload_11 = 2131231161;
    public static final int mkz_ic_listload_12 = 2131231162;
    public static final int mkz_ic_listload_13 = 2131231163;
    public static final int mkz_ic_listload_14 = 2131231164;
    public static final int mkz_ic_listload_15 = 2131231165;
    public static final int mkz_ic_listload_16 = 2131231166;
    public static final int mkz_ic_listload_17 = 2131231167;
    public static final int mkz_ic_listload_18 = 2131231168;
    public static final int mkz_ic_listload_19 = 2131231169;
    public static final int mkz_ic_listload_2 = 2131231170;
    public static final int mkz_ic_listload_20 = 2131231171;
    public static final int mkz_ic_listload_21 = 2131231172;
    public static final int mkz_ic_listload_22 = 2131231173;
    public static final int mkz_ic_listload_23 = 2131231174;
    public static final int mkz_ic_listload_24 = 2131231175;
    public static final int mkz_ic_listload_25 = 2131231176;
    public static final int mkz_ic_listload_26 = 2131231177;
    /**
     * _3 follows _26, at 2131231178 after 2131231177. Single-digit frames 3 to 9 then run to
     * 2131231184.
     */
    public static final int mkz_ic_listload_3 = 2131231178;
    public static final int mkz_ic_listload_4 = 2131231179;
    public static final int mkz_ic_listload_5 = 2131231180;
    public static final int mkz_ic_listload_6 = 2131231181;
    public static final int mkz_ic_listload_7 = 2131231182;
    public static final int mkz_ic_listload_8 = 2131231183;
    public static final int mkz_ic_listload_9 = 2131231184;
    /**
     * The two inner fields sort after every numbered frame, because 'i' follows each digit. They
     * take 2131231185 and 2131231186.
     */
    public static final int mkz_ic_listload_inner1 = 2131231185;
    public static final int mkz_ic_listload_inner2 = 2131231186;
    public static final int mkz_ic_liyy_list_dh1 = 2131231187;
    public static final int mkz_ic_liyy_list_dh2 = 2131231188;
    public static final int mkz_ic_liyy_list_dh3 = 2131231189;
    public static final int mkz_ic_login_qq1 = 2131231190;
    public static final int mkz_ic_login_wb1 = 2131231191;
    public static final int mkz_ic_login_wx1 = 2131231192;
    public static final int mkz_ic_logo_one_key_login = 2131231193;
    public static final int mkz_ic_me_name_vip2 = 2131231194;
    public static final int mkz_ic_me_vip_bj = 2131231195;
    public static final int mkz_ic_me_vip_hj = 2131231196;
    public static final int mkz_ic_menu_new_search = 2131231197;
    public static final int mkz_ic_message_empty = 2131231198;
    public static final int mkz_ic_mine_scan_white = 2131231199;
    public static final int mkz_ic_mine_scan_yellow = 2131231200;
    public static final int mkz_ic_mine_setting_white = 2131231201;
    public static final int mkz_ic_mine_setting_yellow = 2131231202;
    public static final int mkz_ic_mine_sign = 2131231203;
    public static final int mkz_ic_mypage_wait_focus1 = 2131231204;
    /**
     * The back-icon fields run red, red1, white1, white2 at 2131231205 to 2131231208. Each
     * numbered name follows its prefix.
     */
    public static final int mkz_ic_nav_back_red = 2131231205;
    public static final int mkz_ic_nav_back_red1 = 2131231206;
    public static final int mkz_ic_nav_back_white1 = 2131231207;
    public static final int mkz_ic_nav_back_white2 = 2131231208;
    public static final int mkz_ic_nav_newreturn = 2131231209;
    public static final int mkz_ic_newlist_hot1 = 2131231210;
    public static final int mkz_ic_novel_share_green = 2131231211;
    public static final int mkz_ic_novel_share_night = 2131231212;
    public static final int mkz_ic_novel_share_white = 2131231213;
    public static final int mkz_ic_official_headimg = 2131231214;
    public static final int mkz_ic_officially_author_1 = 2131231215;
    public static final int mkz_ic_pl_img_del = 2131231216;
    public static final int mkz_ic_pl_yy_bf = 2131231217;
    public static final int mkz_ic_pl_yy_btn = 2131231218;
    public static final int mkz_ic_pl_yy_cl = 2131231219;
    public static final int mkz_ic_pl_yy_jhz = 2131231220;
    public static final int mkz_ic_pl_yy_lhl = 2131231221;
    public static final int mkz_ic_pl_yy_zt = 2131231222;
    /**
     * zt_off comes right after zt, at 2131231223 after 2131231222, because it extends that name.
     */
    public static final int mkz_ic_pl_yy_zt_off = 2131231223;
    public static final int mkz_ic_plyy_list_bf = 2131231224;
    public static final int mkz_ic_plyy_list_zt = 2131231225;
    public static final int mkz_ic_pomotion_close = 2131231226;
    /**
     * hide, mark and show take 2131231227 to 2131231229 in alphabetical order.
     */
    public static final int mkz_ic_rating_hide = 2131231227;
    public static final int mkz_ic_rating_mark = 2131231228;
    public static final int mkz_ic_rating_show = 2131231229;
    public static final int mkz_ic_read_ad_close = 2131231230;
    public static final int mkz_ic_read_ml_hdkd = 2131231231;
    public static final int mkz_ic_read_nav_return = 2131231232;
    public static final int mkz_ic_read_nav_return2 = 2131231233;
    public static final int mkz_ic_release_bqicon = 2131231234;
    public static final int mkz_ic_release_bqicon_emoji = 2131231235;
    public static final int mkz_ic_release_delimg = 2131231236;
    public static final int mkz_ic_release_ht = 2131231237;
    public static final int mkz_ic_release_yyicon = 2131231238;
    public static final int mkz_ic_right_gdjt = 2131231239;
    public static final int mkz_ic_search_clear = 2131231240;
    public static final int mkz_ic_search_history = 2131231241;
    public static final int mkz_ic_search_history_flag = 2131231242;
    public static final int mkz_ic_search_input = 2131231243;
    public static final int mkz_ic_searchlist_continue3 = 2131231244;
    public static final int mkz_ic_sex_boy_bubble = 2131231245;
    public static final int mkz_ic_sex_girl_bubble = 2131231246;
    public static final int mkz_ic_sex_swich_boy = 2131231247;
    public static final int mkz_ic_sex_swich_girl = 2131231248;
    public static final int mkz_ic_shake_collect_empty = 2131231249;
    public static final int mkz_ic_tab_choose_off = 2131231250;
    public static final int mkz_ic_tab_choose_on = 2131231251;
    /**
     * 2131231252 and 2131231253 are unused, so this field is 2131231254 rather than one past
     * mkz_ic_tab_choose_on at 2131231251.
     */
    public static final int mkz_ic_title_dot_menu = 2131231254;
    public static final int mkz_ic_user_home_collect = 2131231255;
    public static final int mkz_ic_user_home_event_comic_title = 2131231256;
    public static final int mkz_ic_user_home_list_image_bottom = 2131231257;
    /**
     * Each card field is followed by its _expire extension: the bj pair is 2131231258 and
     * 2131231259, and the hj pair is 2131231262 and 2131231263. The two circle fields sit between
     * the pairs.
     */
    public static final int mkz_ic_vip_bj_card = 2131231258;
    public static final int mkz_ic_vip_bj_card_expire = 2131231259;
    public static final int mkz_ic_vip_circle_l = 2131231260;
    public static final int mkz_ic_vip_circle_s = 2131231261;
    public static final int mkz_ic_vip_hj_card = 2131231262;
    public static final int mkz_ic_vip_hj_card_expire = 2131231263;
    public static final int mkz_ic_white_back = 2131231264;
    public static final int mkz_ic_xsread_nav_return = 2131231265;
    public static final int mkz_icon_face = 2131231266;
    public static final int mkz_icon_find_collected = 2131231267;
    public static final int mkz_icon_find_comment = 2131231268;
    public static final int mkz_icon_find_uncollect = 2131231269;
    public static final int mkz_img_list_empty = 2131231270;
    public static final int mkz_indicator_feedback_tab_select = 2131231271;
    public static final int mkz_list_loading_animation = 2131231272;
    public static final int mkz_list_loading_animation_inner = 2131231273;
    public static final int mkz_list_refresh = 2131231274;
    public static final int mkz_list_refresh_night = 2131231275;
    public static final int mkz_list_refresh_red = 2131231276;
    public static final int mkz_list_reload_btn_bg = 2131231277;
    public static final int mkz_loading_animtaion = 2131231278;
    public static final int mkz_loading_more_animtaion = 2131231279;
    public static final int mkz_loading_progress_bg = 2131231280;
    public static final int mkz_loading_progress_scale = 2131231281;
    public static final int mkz_login_agree_check_box = 2131231282;
    public static final int mkz_mine_default_avatar = 2131231283;
    public static final int mkz_novel_book_choose_off = 2131231284;
    public static final int mkz_novel_book_choose_on = 2131231285;
    public static final int mkz_page_loading_animation = 2131231286;
    public static final int mkz_pic_colllist_choose_off = 2131231287;
    public static final int mkz_pic_colllist_choose_on = 2131231288;
    public static final int mkz_pic_default_listnull = 2131231289;
    public static final int mkz_pic_detail_downapp = 2131231290;
    public static final int mkz_pic_detail_ktvip = 2131231291;
    public static final int mkz_pic_detail_xm = 2131231292;
    public static final int mkz_pic_df_zawx = 2131231293;
    public static final int mkz_pic_fbtz_img_del = 2131231294;
    public static final int mkz_pic_fkwt_addimg = 2131231295;
    public static final int mkz_pic_ftimg_error = 2131231296;
    public static final int mkz_pic_kgg = 2131231297;
    /**
     * The suffixes skip 3 and 5, yet the values run 2131231298 to 2131231304 without a hole. A gap
     * in the names does not mean a gap in the numbers, and elsewhere the opposite happens, so
     * neither can be inferred from the other.
     */
    public static final int mkz_pic_loadpage_1 = 2131231298;
    public static final int mkz_pic_loadpage_2 = 2131231299;
    public static final int mkz_pic_loadpage_4 = 2131231300;
    public static final int mkz_pic_loadpage_6 = 2131231301;
    public static final int mkz_pic_loadpage_7 = 2131231302;
    public static final int mkz_pic_loadpage_8 = 2131231303;
    public static final int mkz_pic_loadpage_9 = 2131231304;
    public static final int mkz_pic_page_xsmf = 2131231305;
    public static final int mkz_pic_read_xmzjtx = 2131231306;
    public static final int mkz_pic_refresh_load1 = 2131231307;
    public static final int mkz_pic_refresh_load2 = 2131231308;
    public static final int mkz_pic_refresh_load3 = 2131231309;
    public static final int mkz_pic_refresh_load4 = 2131231310;
    public static final int mkz_pic_refresh_load5 = 2131231311;
    public static final int mkz_pic_refresh_load6 = 2131231312;
    public static final int mkz_pic_scan_image = 2131231313;
    /**
     * The suffixes 0 to 7 are single digits, so text order and number order agree here: each value
     * is 2131231314 plus the suffix, and _5 is 2131231319. The wlerror_s field follows at
     * 2131231322.
     */
    public static final int mkz_pic_wlerror_animatio0 = 2131231314;
    public static final int mkz_pic_wlerror_animatio1 = 2131231315;
    public static final int mkz_pic_wlerror_animatio2 = 2131231316;
    public static final int mkz_pic_wlerror_animatio3 = 2131231317;
    public static final int mkz_pic_wlerror_animatio4 = 2131231318;
    public static final int mkz_pic_wlerror_animatio5 = 2131231319;
    public static final int mkz_pic_wlerror_animatio6 = 2131231320;
    public static final int mkz_pic_wlerror_animatio7 = 2131231321;
    public static final int mkz_pic_wlerror_s = 2131231322;
    public static final int mkz_pic_xs_default_commentnull = 2131231323;
    public static final int mkz_progress_seek1 = 2131231324;
    /**
     * The plain field comes first at 2131231325. Then _0 and _1 follow at 2131231326 and
     * 2131231327, and _10 and _11 at 2131231328 and 2131231329, all before _2 at 2131231330.
     * Frames 0 to 11 therefore need an explicit lookup to be read in numeric order.
     */
    public static final int mkz_progress_spinner = 2131231325;
    public static final int mkz_progress_spinner_0 = 2131231326;
    public static final int mkz_progress_spinner_1 = 2131231327;
    public static final int mkz_progress_spinner_10 = 2131231328;
    public static final int mkz_progress_spinner_11 = 2131231329;
    public static final int mkz_progress_spinner_2 = 2131231330;
    public static final int mkz_progress_spinner_3 = 2131231331;
    public static final int mkz_progress_spinner_4 = 2131231332;
    public static final int mkz_progress_spinner_5 = 2131231333;
    public static final int mkz_progress_spinner_6 = 2131231334;
    public static final int mkz_progress_spinner_7 = 2131231335;
    public static final int mkz_progress_spinner_8 = 2131231336;
    public static final int mkz_progress_spinner_9 = 2131231337;
    public static final int mkz_radius_facf91 = 2131231338;
    public static final int mkz_radius_gray = 2131231339;
    public static final int mkz_radius_green = 2131231340;
    public static final int mkz_radius_red = 2131231341;
    public static final int mkz_radius_white = 2131231342;
    public static final int mkz_recommend_bg_holder = 2131231343;
    /**
     * The single-digit levels 1 to 5 take 2131231344 to 2131231348, so each value is 2131231343
     * plus the level; level 4 is 2131231347.
     */
    public static final int mkz_score_level_1 = 2131231344;
    public static final int mkz_score_level_2 = 2131231345;
    public static final int mkz_score_level_3 = 2131231346;
    public static final int mkz_score_level_4 = 2131231347;
    public static final int mkz_score_level_5 = 2131231348;
    public static final int mkz_search_edit_cur = 2131231349;
    public static final int mkz_select_comment_send = 2131231350;
    public static final int mkz_select_comment_shake_send = 2131231351;
    public static final int mkz_sex_bg_boy_iv = 2131231352;
    public static final int mkz_sex_bg_girl_iv = 2131231353;
    public static final int mkz_sex_bg_white_circle = 2131231354;
    public static final int mkz_shake_edit_cur_mkz = 2131231355;
    public static final int mkz_shake_voice_prepare_bg = 2131231356;
    public static final int mkz_shape_0f1d21_f8b76b_radio_15dp = 2131231357;
    public static final int mkz_shape_1c1e21_radio_11dp = 2131231358;
    public static final int mkz_shape_2cccb2_radius_19dp = 2131231359;
    /**
     * 2131231360 is unused between mkz_shape_2cccb2_radius_19dp (2131231359) and this field
     * (2131231361).
     */
    public static final int mkz_shape_989fa0_radio_2dp = 2131231361;
    public static final int mkz_shape_bg_coner_9999 = 2131231362;
    public static final int mkz_shape_c5c5d0_radio_9 = 2131231363;
    public static final int mkz_shape_circle_bg_trans = 2131231364;
    public static final int mkz_shape_color_f6f6f7_2dp_conner = 2131231365;
    public static final int mkz_shape_comment_voice_inner_bg = 2131231366;
    public static final int mkz_shape_comment_voice_out_bg = 2131231367;
    public static final int mkz_shape_d0d0d0_border_radio_90dp = 2131231368;
    public static final int mkz_shape_dadde7_radio_21dp = 2131231369;
    public static final int mkz_shape_eb18162c_radio_8dp = 2131231370;
    public static final int mkz_shape_eceef3_conner_19dp = 2131231371;
    public static final int mkz_shape_eceef3_conner_90dp = 2131231372;
    /**
     * 2131231373 is unused between the eceef3 90dp field (2131231372) and this one (2131231374).
     */
    public static final int mkz_shape_ed6e37_radio_19dp = 2131231374;
    public static final int mkz_shape_f4f4f8_radio_10dp = 2131231375;
    public static final int mkz_shape_f6f7f7_radio_6dp = 2131231376;
    public static final int mkz_shape_ff620e_border_radio_14dp = 2131231377;
    public static final int mkz_shape_ff620e_fef1ea_radio_4dp = 2131231378;
    public static final int mkz_shape_ff620e_fffbf4_radio_8dp = 2131231379;
    public static final int mkz_shape_ff620e_radio_19dp = 2131231380;
    public static final int mkz_shape_ff620e_radio_22dp = 2131231381;
    public static final int mkz_shape_ff620e_radio_2dp = 2131231382;
    public static final int mkz_shape_ff7830_radio_90dp = 2131231383;
    public static final int mkz_shape_ffd993_radio_90dp = 2131231384;
    public static final int mkz_shape_fff0f0f0_radio_4dp = 2131231385;
    public static final int mkz_shape_voice_play_bg = 2131231386;
    public static final int mkz_shape_voice_play_black_bg = 2131231387;
    public static final int mkz_shape_voice_play_shake_bg = 2131231388;
    public static final int mkz_share_browser = 2131231389;
    public static final int mkz_share_copy_link = 2131231390;
    public static final int mkz_share_feedback = 2131231391;
    public static final int mkz_tab_layout_indicator = 2131231392;
    public static final int mkz_toast_bg = 2131231393;
    /**
     * The mkz_ group ends here. Its 482 fields span 2131230908 to 2131231394, which is 487
     * numbers. The other five are the unused 2131230911, 2131231252, 2131231253, 2131231360 and
     * 2131231373.
     */
    public static final int mkz_touxiang = 2131231394;
    public static final int navigation_empty_icon = 2131231395;
    /**
     * The eleven notification_ fields and notify_panel_notification_icon_bg together take
     * 2131231396 to 2131231407 in spelling order.
     */
    public static final int notification_action_background = 2131231396;
    public static final int notification_bg = 2131231397;
    public static final int notification_bg_low = 2131231398;
    public static final int notification_bg_low_normal = 2131231399;
    public static final int notification_bg_low_pressed = 2131231400;
    public static final int notification_bg_normal = 2131231401;
    public static final int notification_bg_normal_pressed = 2131231402;
    public static final int notification_icon_background = 2131231403;
    public static final int notification_template_icon_bg = 2131231404;
    public static final int notification_template_icon_low_bg = 2131231405;
    public static final int notification_tile_bg = 2131231406;
    public static final int notify_panel_notification_icon_bg = 2131231407;
    public static final int novel_bg_history_null_btn = 2131231408;
    public static final int novel_channel_itemdecoration = 2131231409;
    public static final int pic_dmyd_lb = 2131231410;
    public static final int pic_fsb_list_null = 2131231411;
    public static final int pic_jb_img = 2131231412;
    /**
     * The five star fields take 2131231413 to 2131231417; with single digits, each value is
     * 2131231412 plus the digit.
     */
    public static final int pic_mhml_star_1 = 2131231413;
    public static final int pic_mhml_star_2 = 2131231414;
    public static final int pic_mhml_star_3 = 2131231415;
    public static final int pic_mhml_star_4 = 2131231416;
    public static final int pic_mhml_star_5 = 2131231417;
    /**
     * _1 at 2131231418 is followed by _10 to _14 at 2131231419 to 2131231423, and _2 comes at
     * 2131231424. As with the other frame series, walk these through an explicit list.
     */
    public static final int pic_pageload_1 = 2131231418;
    public static final int pic_pageload_10 = 2131231419;
    public static final int pic_pageload_11 = 2131231420;
    public static final int pic_pageload_12 = 2131231421;
    public static final int pic_pageload_13 = 2131231422;
    public static final int pic_pageload_14 = 2131231423;
    public static final int pic_pageload_2 = 2131231424;
    public static final int pic_pageload_3 = 2131231425;
    public static final int pic_pageload_4 = 2131231426;
    public static final int pic_pageload_5 = 2131231427;
    public static final int pic_pageload_6 = 2131231428;
    public static final int pic_pageload_7 = 2131231429;
    public static final int pic_pageload_8 = 2131231430;
    public static final int pic_pageload_9 = 2131231431;
    public static final int pic_pl_img_add = 2131231432;
    public static final int pic_readad_close = 2131231433;
    public static final int pic_readad_close_new = 2131231434;
    /**
     * The eight fields take 2131231435 to 2131231442, so _n is 2131231434 plus n; _8 is
     * 2131231442.
     */
    public static final int pic_search_1 = 2131231435;
    public static final int pic_search_2 = 2131231436;
    public static final int pic_search_3 = 2131231437;
    public static final int pic_search_4 = 2131231438;
    public static final int pic_search_5 = 2131231439;
    public static final int pic_search_6 = 2131231440;
    public static final int pic_search_7 = 2131231441;
    public static final int pic_search_8 = 2131231442;
    public static final int pic_sj_qdl = 2131231443;
    public static final int pic_sxxb_boy = 2131231444;
    public static final int pic_sxxb_girl = 2131231445;
    public static final int pic_toast_sd = 2131231446;
    public static final int pic_user_wdl = 2131231447;
    public static final int pic_user_xgtx = 2131231448;
    public static final int pic_xyztc_top = 2131231449;
    public static final int pic_yjdl_user = 2131231450;
    public static final int pressed_no_background = 2131231451;
    public static final int recycle_itemdecoration = 2131231452;
    /**
     * This field is 2131231453. The next four numbers, 2131231454 to 2131231457, belong to no
     * field, so the following constant starts at 2131231458.
     */
    public static final int selector_drawable_pendant_opt_btn = 2131231453;
    public static final int shape_bg_color_c5c6cd_corn_20dp = 2131231458;
    public static final int shape_bg_color_ff620e_corn_20dp = 2131231459;
    public static final int shape_bg_color_ff620e_corn_22dp = 2131231460;
    /**
     * Three unused numbers, 2131231461 to 2131231463, come before this field at 2131231464.
     */
    public static final int shape_bg_indicator_point_nomal = 2131231464;
    public static final int shape_bg_indicator_point_select = 2131231465;
    /**
     * Three more unused numbers, 2131231466 to 2131231468, come before this field at 2131231469.
     */
    public static final int shape_corners = 2131231469;
    public static final int shape_cursor = 2131231470;
    /**
     * The dark and light fields take 2131231471 and 2131231472, dark first by spelling.
     */
    public static final int tooltip_frame_dark = 2131231471;
    public static final int tooltip_frame_light = 2131231472;
    /**
     * Thirteen uet_ fields fill 2131231473 to 2131231485. Each _pressed variant directly follows
     * its base name, such as add at 2131231473 and add_pressed at 2131231474.
     */
    public static final int uet_add = 2131231473;
    public static final int uet_add_pressed = 2131231474;
    public static final int uet_edit_attr = 2131231475;
    public static final int uet_menu = 2131231476;
    public static final int uet_minus = 2131231477;
    public static final int uet_minus_pressed = 2131231478;
    public static final int uet_relative_position = 2131231479;
    public static final int uet_scalpel = 2131231480;
    /**
     * The three selector fields come after relative_position and scalpel, because 'se' sorts after
     * 'sc'. They run add, brief_desc, minus at 2131231481 to 2131231483.
     */
    public static final int uet_selector_add = 2131231481;
    public static final int uet_selector_brief_desc = 2131231482;
    public static final int uet_selector_minus = 2131231483;
    public static final int uet_show_gridding = 2131231484;
    public static final int uet_sub_menu_bg = 2131231485;
    /**
     * Eleven umeng_socialize_ fields fill 2131231486 to 2131231496; copy comes before copyurl
     * because it is a prefix of it.
     */
    public static final int umeng_socialize_back_icon = 2131231486;
    public static final int umeng_socialize_btn_bg = 2131231487;
    public static final int umeng_socialize_copy = 2131231488;
    public static final int umeng_socialize_copyurl = 2131231489;
    public static final int umeng_socialize_delete = 2131231490;
    public static final int umeng_socialize_edit_bg = 2131231491;
    public static final int umeng_socialize_menu_default = 2131231492;
    public static final int umeng_socialize_more = 2131231493;
    public static final int umeng_socialize_share_music = 2131231494;
    public static final int umeng_socialize_share_video = 2131231495;
    public static final int umeng_socialize_share_web = 2131231496;
    /**
     * Eight unused numbers, 2131231497 to 2131231504, come before this field at 2131231505.
     */
    public static final int yh_ic_refresh_load = 2131231505;
    /**
     * Seven unused numbers, 2131231506 to 2131231512, come before this field at 2131231513. With
     * the earlier holes, the unused numbers in the span total 31.
     */
    public static final int yh_icon_null = 2131231513;
    /**
     * This is the last and largest value: 2131231514, which is 0x7F08031A. The 758 fields stretch
     * across 789 numbers from 0x7F080006 up to here, and every value is positive, so zero never
     * matches any field.
     */
    public static final int yh_icon_return_white = 2131231514;
}
