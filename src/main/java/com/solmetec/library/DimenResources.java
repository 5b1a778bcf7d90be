/*
 * Holds a flat table of named int constants, one per dimension entry, that other code reads by
 * name as plain integer identifiers; there are no methods, no shared state and no call order. The
 * 373 values form one unbroken run that rises by exactly one per field in declaration order, from
 * 2131165184 for the first field to 2131165556 for the last, so every value is distinct. The
 * fields are listed in character order of their names, not by any number inside a name, and the
 * values follow that listing order.
 */
package com.solmetec.library;

/* Dimension resource identifiers. */
public final class DimenResources {
    /**
     * The abc_ group opens the run with its 74 lowest values, 2131165184 here up to 2131165257 at
     * abc_text_size_title_material_toolbar. Each field is a static final int initialised with a
     * literal, so it is a compile-time constant. Java copies such a constant into every class that
     * references it when that class is compiled, so a changed value only reaches a caller once the
     * caller is recompiled.
     */
    public static final int abc_action_bar_content_inset_material = 2131165184;
    /**
     * Sorting is by character, so abc_action_bar_content_inset_material precedes
     * abc_action_bar_content_inset_with_nav because 'm' comes before 'w'. Each value is exactly
     * one above the previous, here 2131165184 + 1 = 2131165185.
     */
    public static final int abc_action_bar_content_inset_with_nav = 2131165185;
    public static final int abc_action_bar_default_height_material = 2131165186;
    public static final int abc_action_bar_default_padding_end_material = 2131165187;
    public static final int abc_action_bar_default_padding_start_material = 2131165188;
    public static final int abc_action_bar_elevation_material = 2131165189;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165190;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165191;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165192;
    public static final int abc_action_bar_progress_bar_size = 2131165193;
    public static final int abc_action_bar_stacked_max_height = 2131165194;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
    /**
     * abc_action_bar_ entries all come before abc_action_button_ entries because 'a' in "bar"
     * precedes 'u' in "button". The first button entry, abc_action_button_min_height_material,
     * therefore gets 2131165198, the value right after
     * abc_action_bar_subtitle_top_margin_material.
     */
    public static final int abc_action_button_min_height_material = 2131165198;
    public static final int abc_action_button_min_width_material = 2131165199;
    public static final int abc_action_button_min_width_overflow_material = 2131165200;
    public static final int abc_alert_dialog_button_bar_height = 2131165201;
    public static final int abc_button_inset_horizontal_material = 2131165202;
    public static final int abc_button_inset_vertical_material = 2131165203;
    public static final int abc_button_padding_horizontal_material = 2131165204;
    public static final int abc_button_padding_vertical_material = 2131165205;
    public static final int abc_cascading_menus_min_smallest_width = 2131165206;
    public static final int abc_config_prefDialogWidth = 2131165207;
    public static final int abc_control_corner_material = 2131165208;
    public static final int abc_control_inset_material = 2131165209;
    public static final int abc_control_padding_material = 2131165210;
    public static final int abc_dialog_fixed_height_major = 2131165211;
    public static final int abc_dialog_fixed_height_minor = 2131165212;
    public static final int abc_dialog_fixed_width_major = 2131165213;
    public static final int abc_dialog_fixed_width_minor = 2131165214;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165215;
    public static final int abc_dialog_list_padding_top_no_title = 2131165216;
    public static final int abc_dialog_min_width_major = 2131165217;
    public static final int abc_dialog_min_width_minor = 2131165218;
    public static final int abc_dialog_padding_material = 2131165219;
    public static final int abc_dialog_padding_top_material = 2131165220;
    public static final int abc_dialog_title_divider_material = 2131165221;
    /**
     * A name containing alpha is still stored as an int identifier like every other field; the
     * table does not distinguish alpha entries from size entries, and the type says nothing more
     * about them.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165222;
    public static final int abc_disabled_alpha_material_light = 2131165223;
    public static final int abc_dropdownitem_icon_width = 2131165224;
    public static final int abc_dropdownitem_text_padding_left = 2131165225;
    public static final int abc_dropdownitem_text_padding_right = 2131165226;
    public static final int abc_edit_text_inset_bottom_material = 2131165227;
    public static final int abc_edit_text_inset_horizontal_material = 2131165228;
    public static final int abc_edit_text_inset_top_material = 2131165229;
    public static final int abc_floating_window_z = 2131165230;
    public static final int abc_list_item_padding_horizontal_material = 2131165231;
    public static final int abc_panel_menu_list_width = 2131165232;
    public static final int abc_progress_bar_height_material = 2131165233;
    public static final int abc_search_view_preferred_height = 2131165234;
    public static final int abc_search_view_preferred_width = 2131165235;
    public static final int abc_seekbar_track_background_height_material = 2131165236;
    public static final int abc_seekbar_track_progress_height_material = 2131165237;
    public static final int abc_select_dialog_padding_start_material = 2131165238;
    public static final int abc_switch_padding = 2131165239;
    public static final int abc_text_size_body_1_material = 2131165240;
    public static final int abc_text_size_body_2_material = 2131165241;
    public static final int abc_text_size_button_material = 2131165242;
    public static final int abc_text_size_caption_material = 2131165243;
    public static final int abc_text_size_display_1_material = 2131165244;
    public static final int abc_text_size_display_2_material = 2131165245;
    public static final int abc_text_size_display_3_material = 2131165246;
    public static final int abc_text_size_display_4_material = 2131165247;
    public static final int abc_text_size_headline_material = 2131165248;
    public static final int abc_text_size_large_material = 2131165249;
    public static final int abc_text_size_medium_material = 2131165250;
    public static final int abc_text_size_menu_header_material = 2131165251;
    public static final int abc_text_size_menu_material = 2131165252;
    public static final int abc_text_size_small_material = 2131165253;
    public static final int abc_text_size_subhead_material = 2131165254;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165255;
    public static final int abc_text_size_title_material = 2131165256;
    public static final int abc_text_size_title_material_toolbar = 2131165257;
    /**
     * The compat_ group follows abc_ because 'c' sorts after 'a', and the count carries straight
     * on: five entries from 2131165258 to 2131165262, with no gap between prefixes.
     */
    public static final int compat_button_inset_horizontal_material = 2131165258;
    public static final int compat_button_inset_vertical_material = 2131165259;
    public static final int compat_button_padding_horizontal_material = 2131165260;
    public static final int compat_button_padding_vertical_material = 2131165261;
    public static final int compat_control_corner_material = 2131165262;
    /**
     * def_height stands alone between compat_ and design_ because "def" precedes "des" ('f' before
     * 's'), so it takes 2131165263, one below the first design_ value.
     */
    public static final int def_height = 2131165263;
    /**
     * The design_ group holds 38 entries, 2131165264 to 2131165301. Within it a name that is a
     * prefix of a longer one sorts first. For example, design_snackbar_padding_vertical
     * (2131165295) comes directly before design_snackbar_padding_vertical_2lines (2131165296).
     */
    public static final int design_appbar_elevation = 2131165264;
    public static final int design_bottom_navigation_active_item_max_width = 2131165265;
    public static final int design_bottom_navigation_active_text_size = 2131165266;
    public static final int design_bottom_navigation_elevation = 2131165267;
    public static final int design_bottom_navigation_height = 2131165268;
    public static final int design_bottom_navigation_item_max_width = 2131165269;
    public static final int design_bottom_navigation_item_min_width = 2131165270;
    public static final int design_bottom_navigation_margin = 2131165271;
    public static final int design_bottom_navigation_shadow_height = 2131165272;
    public static final int design_bottom_navigation_text_size = 2131165273;
    public static final int design_bottom_sheet_modal_elevation = 2131165274;
    public static final int design_bottom_sheet_peek_height_min = 2131165275;
    public static final int design_fab_border_width = 2131165276;
    public static final int design_fab_elevation = 2131165277;
    public static final int design_fab_image_size = 2131165278;
    public static final int design_fab_size_mini = 2131165279;
    public static final int design_fab_size_normal = 2131165280;
    public static final int design_fab_translation_z_pressed = 2131165281;
    public static final int design_navigation_elevation = 2131165282;
    public static final int design_navigation_icon_padding = 2131165283;
    public static final int design_navigation_icon_size = 2131165284;
    public static final int design_navigation_max_width = 2131165285;
    public static final int design_navigation_padding_bottom = 2131165286;
    public static final int design_navigation_separator_vertical_padding = 2131165287;
    public static final int design_snackbar_action_inline_max_width = 2131165288;
    public static final int design_snackbar_background_corner_radius = 2131165289;
    public static final int design_snackbar_elevation = 2131165290;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165291;
    public static final int design_snackbar_max_width = 2131165292;
    public static final int design_snackbar_min_width = 2131165293;
    public static final int design_snackbar_padding_horizontal = 2131165294;
    public static final int design_snackbar_padding_vertical = 2131165295;
    public static final int design_snackbar_padding_vertical_2lines = 2131165296;
    public static final int design_snackbar_text_size = 2131165297;
    public static final int design_tab_max_width = 2131165298;
    public static final int design_tab_scrollable_min_width = 2131165299;
    public static final int design_tab_text_size = 2131165300;
    public static final int design_tab_text_size_2line = 2131165301;
    /**
     * disabled_alpha_material_dark here and abc_disabled_alpha_material_dark in the abc_ group are
     * separate fields with separate values, 2131165302 and 2131165222. Similar names never share a
     * value in this table.
     */
    public static final int disabled_alpha_material_dark = 2131165302;
    public static final int disabled_alpha_material_light = 2131165303;
    /**
     * The dp_ block is the largest: 182 numbered entries from 2131165304 to 2131165485, then
     * dp_half. dp_0 is the 121st field, and its value is the first field's value plus 120:
     * 2131165184 + 120 = 2131165304. The number in a name does not set the entry's position,
     * because names compare character by character.
     */
    public static final int dp_0 = 2131165304;
    public static final int dp_1 = 2131165305;
    public static final int dp_10 = 2131165306;
    /**
     * dp_100 directly follows dp_10, and dp_102 directly follows dp_100 with the next value
     * (2131165307 then 2131165308). A suffix missing from the names, such as 101, leaves no hole
     * in the values.
     */
    public static final int dp_100 = 2131165307;
    public static final int dp_102 = 2131165308;
    public static final int dp_104 = 2131165309;
    public static final int dp_105 = 2131165310;
    public static final int dp_107 = 2131165311;
    public static final int dp_108 = 2131165312;
    public static final int dp_109 = 2131165313;
    /**
     * dp_11 comes after dp_110's neighbours dp_107 through dp_109 only because "dp_109" beats
     * "dp_11" at its third digit character, '0' before '1'. dp_11 then takes 2131165314 and is
     * followed by dp_110 at 2131165315.
     */
    public static final int dp_11 = 2131165314;
    public static final int dp_110 = 2131165315;
    public static final int dp_112 = 2131165316;
    public static final int dp_114 = 2131165317;
    public static final int dp_115 = 2131165318;
    public static final int dp_117 = 2131165319;
    public static final int dp_119 = 2131165320;
    public static final int dp_12 = 2131165321;
    public static final int dp_120 = 2131165322;
    public static final int dp_121 = 2131165323;
    public static final int dp_122 = 2131165324;
    public static final int dp_123 = 2131165325;
    public static final int dp_125 = 2131165326;
    public static final int dp_128 = 2131165327;
    public static final int dp_13 = 2131165328;
    public static final int dp_130 = 2131165329;
    public static final int dp_132 = 2131165330;
    public static final int dp_134 = 2131165331;
    public static final int dp_135 = 2131165332;
    public static final int dp_136 = 2131165333;
    public static final int dp_138 = 2131165334;
    public static final int dp_14 = 2131165335;
    public static final int dp_140 = 2131165336;
    public static final int dp_142 = 2131165337;
    public static final int dp_144 = 2131165338;
    public static final int dp_15 = 2131165339;
    public static final int dp_150 = 2131165340;
    public static final int dp_152 = 2131165341;
    public static final int dp_154 = 2131165342;
    public static final int dp_157 = 2131165343;
    public static final int dp_16 = 2131165344;
    public static final int dp_160 = 2131165345;
    public static final int dp_162 = 2131165346;
    public static final int dp_165 = 2131165347;
    public static final int dp_166 = 2131165348;
    public static final int dp_167 = 2131165349;
    public static final int dp_168 = 2131165350;
    public static final int dp_17 = 2131165351;
    public static final int dp_170 = 2131165352;
    public static final int dp_172 = 2131165353;
    public static final int dp_175 = 2131165354;
    public static final int dp_176 = 2131165355;
    public static final int dp_18 = 2131165356;
    public static final int dp_180 = 2131165357;
    public static final int dp_182 = 2131165358;
    public static final int dp_19 = 2131165359;
    public static final int dp_192 = 2131165360;
    public static final int dp_193 = 2131165361;
    public static final int dp_196 = 2131165362;
    /**
     * Under character order dp_2 lands right after dp_196, one value higher: dp_196 is 2131165362
     * and dp_2 is 2131165363. Code that assumes a larger suffix means a larger value would be
     * wrong here.
     */
    public static final int dp_2 = 2131165363;
    public static final int dp_20 = 2131165364;
    public static final int dp_200 = 2131165365;
    public static final int dp_206 = 2131165366;
    public static final int dp_21 = 2131165367;
    public static final int dp_210 = 2131165368;
    public static final int dp_215 = 2131165369;
    public static final int dp_216 = 2131165370;
    public static final int dp_22 = 2131165371;
    public static final int dp_220 = 2131165372;
    public static final int dp_224 = 2131165373;
    public static final int dp_225 = 2131165374;
    public static final int dp_23 = 2131165375;
    public static final int dp_232 = 2131165376;
    public static final int dp_236 = 2131165377;
    public static final int dp_24 = 2131165378;
    public static final int dp_240 = 2131165379;
    public static final int dp_242 = 2131165380;
    public static final int dp_245 = 2131165381;
    public static final int dp_248 = 2131165382;
    public static final int dp_25 = 2131165383;
    public static final int dp_250 = 2131165384;
    public static final int dp_252 = 2131165385;
    public static final int dp_255 = 2131165386;
    public static final int dp_257 = 2131165387;
    public static final int dp_26 = 2131165388;
    public static final int dp_260 = 2131165389;
    public static final int dp_262 = 2131165390;
    public static final int dp_264 = 2131165391;
    public static final int dp_27 = 2131165392;
    public static final int dp_270 = 2131165393;
    public static final int dp_272 = 2131165394;
    public static final int dp_28 = 2131165395;
    public static final int dp_280 = 2131165396;
    public static final int dp_285 = 2131165397;
    public static final int dp_29 = 2131165398;
    public static final int dp_293 = 2131165399;
    public static final int dp_3 = 2131165400;
    public static final int dp_30 = 2131165401;
    public static final int dp_300 = 2131165402;
    public static final int dp_31 = 2131165403;
    public static final int dp_310 = 2131165404;
    public static final int dp_32 = 2131165405;
    public static final int dp_33 = 2131165406;
    public static final int dp_330 = 2131165407;
    public static final int dp_332 = 2131165408;
    public static final int dp_34 = 2131165409;
    public static final int dp_345 = 2131165410;
    public static final int dp_35 = 2131165411;
    public static final int dp_36 = 2131165412;
    public static final int dp_37 = 2131165413;
    public static final int dp_371 = 2131165414;
    public static final int dp_375 = 2131165415;
    public static final int dp_38 = 2131165416;
    public static final int dp_39 = 2131165417;
    /**
     * Likewise dp_4 (2131165418) follows dp_39 (2131165417), and dp_40 follows dp_4, since a
     * shorter name that is a prefix of a longer one sorts first.
     */
    public static final int dp_4 = 2131165418;
    public static final int dp_40 = 2131165419;
    public static final int dp_41 = 2131165420;
    public static final int dp_42 = 2131165421;
    public static final int dp_420 = 2131165422;
    public static final int dp_43 = 2131165423;
    public static final int dp_44 = 2131165424;
    public static final int dp_440 = 2131165425;
    public static final int dp_45 = 2131165426;
    public static final int dp_46 = 2131165427;
    public static final int dp_47 = 2131165428;
    public static final int dp_48 = 2131165429;
    public static final int dp_49 = 2131165430;
    public static final int dp_5 = 2131165431;
    public static final int dp_50 = 2131165432;
    public static final int dp_51 = 2131165433;
    public static final int dp_52 = 2131165434;
    public static final int dp_53 = 2131165435;
    public static final int dp_54 = 2131165436;
    public static final int dp_55 = 2131165437;
    public static final int dp_56 = 2131165438;
    public static final int dp_57 = 2131165439;
    public static final int dp_58 = 2131165440;
    public static final int dp_59 = 2131165441;
    public static final int dp_6 = 2131165442;
    public static final int dp_60 = 2131165443;
    public static final int dp_61 = 2131165444;
    public static final int dp_62 = 2131165445;
    public static final int dp_63 = 2131165446;
    public static final int dp_64 = 2131165447;
    public static final int dp_65 = 2131165448;
    public static final int dp_66 = 2131165449;
    public static final int dp_67 = 2131165450;
    public static final int dp_68 = 2131165451;
    public static final int dp_69 = 2131165452;
    public static final int dp_7 = 2131165453;
    public static final int dp_70 = 2131165454;
    public static final int dp_71 = 2131165455;
    public static final int dp_72 = 2131165456;
    public static final int dp_73 = 2131165457;
    public static final int dp_74 = 2131165458;
    public static final int dp_75 = 2131165459;
    public static final int dp_76 = 2131165460;
    public static final int dp_77 = 2131165461;
    public static final int dp_78 = 2131165462;
    public static final int dp_79 = 2131165463;
    public static final int dp_8 = 2131165464;
    public static final int dp_80 = 2131165465;
    public static final int dp_81 = 2131165466;
    public static final int dp_82 = 2131165467;
    public static final int dp_83 = 2131165468;
    public static final int dp_84 = 2131165469;
    public static final int dp_85 = 2131165470;
    public static final int dp_86 = 2131165471;
    public static final int dp_87 = 2131165472;
    public static final int dp_88 = 2131165473;
    public static final int dp_89 = 2131165474;
    public static final int dp_9 = 2131165475;
    public static final int dp_90 = 2131165476;
    public static final int dp_91 = 2131165477;
    public static final int dp_92 = 2131165478;
    public static final int dp_93 = 2131165479;
    public static final int dp_94 = 2131165480;
    public static final int dp_95 = 2131165481;
    public static final int dp_96 = 2131165482;
    public static final int dp_97 = 2131165483;
    public static final int dp_98 = 2131165484;
    public static final int dp_99 = 2131165485;
    /**
     * dp_half closes the dp_ block at 2131165486 because 'h' sorts after every digit character.
     * That places it after dp_99 (2131165485) rather than near dp_0.
     */
    public static final int dp_half = 2131165486;
    /**
     * The three fastscroll_ entries follow the dp_ block in the run at 2131165487 to 2131165489,
     * ordered default_thickness, margin, minimum_range by character.
     */
    public static final int fastscroll_default_thickness = 2131165487;
    public static final int fastscroll_margin = 2131165488;
    public static final int fastscroll_minimum_range = 2131165489;
    public static final int header_footer_left_right_padding = 2131165490;
    public static final int header_footer_top_bottom_padding = 2131165491;
    /**
     * highlight_ entries (three) precede hint_ entries because 'g' comes before 'n'. Within hint_,
     * hint_alpha_ pairs precede hint_pressed_ pairs because 'a' comes before 'p'. Together they
     * fill 2131165492 to 2131165498.
     */
    public static final int highlight_alpha_material_colored = 2131165492;
    public static final int highlight_alpha_material_dark = 2131165493;
    public static final int highlight_alpha_material_light = 2131165494;
    public static final int hint_alpha_material_dark = 2131165495;
    public static final int hint_alpha_material_light = 2131165496;
    public static final int hint_pressed_alpha_material_dark = 2131165497;
    public static final int hint_pressed_alpha_material_light = 2131165498;
    /**
     * The indicator_ and item_touch_helper_ groups each have three entries and follow on without a
     * gap, 2131165499 to 2131165504. "ind" sorts before "ite" because 'n' comes before 't'.
     */
    public static final int indicator_corner_radius = 2131165499;
    public static final int indicator_internal_padding = 2131165500;
    public static final int indicator_right_padding = 2131165501;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165502;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165503;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165504;
    /**
     * mkz_toolbar_height is a single entry at 2131165505, placed by character order between item_
     * and notification_.
     */
    public static final int mkz_toolbar_height = 2131165505;
    /**
     * The notification_ group has 15 entries, 2131165506 to 2131165520. notification_top_pad
     * (2131165519) precedes notification_top_pad_large_text (2131165520) because a name that is a
     * prefix of a longer one sorts first.
     */
    public static final int notification_action_icon_size = 2131165506;
    public static final int notification_action_text_size = 2131165507;
    public static final int notification_big_circle_margin = 2131165508;
    public static final int notification_content_margin_start = 2131165509;
    public static final int notification_large_icon_height = 2131165510;
    public static final int notification_large_icon_width = 2131165511;
    public static final int notification_main_column_padding_top = 2131165512;
    public static final int notification_media_narrow_margin = 2131165513;
    public static final int notification_right_icon_size = 2131165514;
    public static final int notification_right_side_padding_top = 2131165515;
    public static final int notification_small_icon_background_padding = 2131165516;
    public static final int notification_small_icon_size_as_large = 2131165517;
    public static final int notification_subtext_size = 2131165518;
    public static final int notification_top_pad = 2131165519;
    public static final int notification_top_pad_large_text = 2131165520;
    /**
     * The sp_ block has 25 entries, 2131165521 to 2131165545. As with dp_, character order puts
     * sp_7, sp_8 and sp_9 last, after sp_44, because '7' comes after '4'. Missing suffixes leave
     * no value gap: sp_25 is 2131165536 and sp_28 is 2131165537.
     */
    public static final int sp_10 = 2131165521;
    public static final int sp_11 = 2131165522;
    public static final int sp_12 = 2131165523;
    public static final int sp_13 = 2131165524;
    public static final int sp_14 = 2131165525;
    public static final int sp_15 = 2131165526;
    public static final int sp_16 = 2131165527;
    public static final int sp_17 = 2131165528;
    public static final int sp_18 = 2131165529;
    public static final int sp_19 = 2131165530;
    public static final int sp_20 = 2131165531;
    public static final int sp_21 = 2131165532;
    public static final int sp_22 = 2131165533;
    public static final int sp_23 = 2131165534;
    public static final int sp_24 = 2131165535;
    public static final int sp_25 = 2131165536;
    public static final int sp_28 = 2131165537;
    public static final int sp_30 = 2131165538;
    public static final int sp_34 = 2131165539;
    public static final int sp_35 = 2131165540;
    public static final int sp_40 = 2131165541;
    public static final int sp_44 = 2131165542;
    /**
     * sp_7 takes 2131165543, right after sp_44 at 2131165542, so a suffix that is numerically
     * smaller can still carry a larger value.
     */
    public static final int sp_7 = 2131165543;
    public static final int sp_8 = 2131165544;
    public static final int sp_9 = 2131165545;
    /**
     * sub_title_size follows the sp_ block because 'u' sorts after 'p', and it takes 2131165546.
     */
    public static final int sub_title_size = 2131165546;
    /**
     * task_item_border sits alone between sub_ and tooltip_ at 2131165547, since "ta" precedes
     * "to".
     */
    public static final int task_item_border = 2131165547;
    /**
     * The eight tooltip_ entries run 2131165548 to 2131165555. tooltip_y_offset_non_touch precedes
     * tooltip_y_offset_touch because 'n' comes before 't'. For the run to stay unbroken, a name
     * added in its sorted place anywhere above would push every later value, down to this group's,
     * up by one.
     */
    public static final int tooltip_corner_radius = 2131165548;
    public static final int tooltip_horizontal_padding = 2131165549;
    public static final int tooltip_margin = 2131165550;
    public static final int tooltip_precise_anchor_extra_offset = 2131165551;
    public static final int tooltip_precise_anchor_threshold = 2131165552;
    public static final int tooltip_vertical_padding = 2131165553;
    public static final int tooltip_y_offset_non_touch = 2131165554;
    public static final int tooltip_y_offset_touch = 2131165555;
    /**
     * uet_info_text_size ends the run with the highest value, 2131165556, exactly 372 above the
     * first: 2131165184 + 372. It stays below the int maximum of 2147483647 by 16318091, so the
     * sequence does not overflow.
     */
    public static final int uet_info_text_size = 2131165556;
}
