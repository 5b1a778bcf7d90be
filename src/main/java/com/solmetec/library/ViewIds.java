/*
 * Maps each name to a fixed int view id, so other code can refer to an id by field name instead of
 * by number. Nothing here runs at run time. Every field is static, final and set from an int
 * literal, which makes each one a compile-time constant that javac copies into any class that
 * reads it. The class holds no other state and declares no methods. The one ordering rule is
 * numeric: across the 463 fields the values rise strictly from top to bottom, with gaps.
 */
package com.solmetec.library;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every field is static. Since each
 * field is a compile-time constant, changing a number here has no effect on classes already
 * compiled against the old number until they are recompiled as well.
 */
public final class ViewIds {
    /**
     * The four BaseQuickAdapter_ names take the consecutive values 2131296257 through 2131296260.
     * Like every field below, they are constant expressions, so they can appear as case labels in
     * a switch on an int and can be compared to an id with plain ==.
     */
    public final static int BaseQuickAdapter_databinding_support = 2131296257;
    public final static int BaseQuickAdapter_dragging_support = 2131296258;
    public final static int BaseQuickAdapter_swiping_support = 2131296259;
    public final static int BaseQuickAdapter_viewholder_support = 2131296260;
    /**
     * The value jumps from 2131296260 on the line above to 2131296266 here. That leaves the five
     * integers 2131296261 to 2131296265 without a name in this class. Code that finds an id by
     * adding an offset to a neighbouring constant can therefore land on a number that no field
     * here declares.
     */
    public final static int account_password_login_tv = 2131296266;
    public final static int action0 = 2131296267;
    public final static int action_bar = 2131296268;
    public final static int action_bar_activity_content = 2131296269;
    public final static int action_bar_container = 2131296270;
    public final static int action_bar_root = 2131296271;
    public final static int action_bar_spinner = 2131296272;
    public final static int action_bar_subtitle = 2131296273;
    public final static int action_bar_title = 2131296274;
    public final static int action_container = 2131296275;
    public final static int action_context_bar = 2131296276;
    public final static int action_divider = 2131296277;
    public final static int action_image = 2131296278;
    public final static int action_menu_divider = 2131296279;
    public final static int action_menu_presenter = 2131296280;
    public final static int action_mode_bar = 2131296281;
    public final static int action_mode_bar_stub = 2131296282;
    public final static int action_mode_close_button = 2131296283;
    public final static int action_text = 2131296284;
    public final static int actions = 2131296285;
    public final static int activity_chooser_view_content = 2131296286;
    public final static int ad_creative_button = 2131296287;
    public final static int ad_flag_source_layout = 2131296288;
    public final static int add = 2131296289;
    public final static int add_hzhan = 2131296290;
    /**
     * add_pic_view and addpic_view on the next line differ only by one underscore, yet they hold
     * 2131296291 and 2131296292. Java matches field names exactly, so either spelling compiles,
     * and choosing the other one silently gives a different id.
     */
    public final static int add_pic_view = 2131296291;
    public final static int addpic_view = 2131296292;
    public final static int advert_item_root_view = 2131296293;
    public final static int agree_tv = 2131296295;
    public final static int alertTitle = 2131296296;
    public final static int align = 2131296297;
    /**
     * The values rise strictly in declaration order, so no two fields share a value. A reverse map
     * from number to field name built from this class would have no collisions, and the fields
     * taken top to bottom already form a sorted array suitable for binary search. Here 2131296298
     * is skipped between align and all_root_ll.
     */
    public final static int all_root_ll = 2131296299;
    public final static int always = 2131296300;
    public final static int appname = 2131296301;
    public final static int arrow = 2131296302;
    public final static int asdf = 2131296303;
    public final static int async = 2131296304;
    public final static int author_name = 2131296305;
    public final static int auto = 2131296306;
    public final static int auto_center = 2131296307;
    public final static int beginning = 2131296309;
    public final static int blocking = 2131296310;
    public final static int bottom = 2131296312;
    public final static int bottom_iv = 2131296313;
    public final static int bottom_selected_line = 2131296314;
    public final static int bottom_to_top = 2131296315;
    public final static int btn_action = 2131296317;
    public final static int btn_action_reload = 2131296318;
    public final static int btn_delete = 2131296319;
    public final static int btn_error_back = 2131296320;
    public final static int btn_progress_back = 2131296321;
    public final static int btn_select_all = 2131296322;
    public final static int btn_skip = 2131296323;
    public final static int buttonPanel = 2131296324;
    public final static int cancel = 2131296325;
    public final static int cancel_action = 2131296326;
    public final static int cancel_ll = 2131296327;
    public final static int center = 2131296328;
    public final static int centerCrop = 2131296329;
    public final static int centerInside = 2131296330;
    /**
     * Three values, 2131296331 through 2131296333, are left unnamed between centerInside and
     * chapter. Loops that walk ids by incrementing from center therefore pass through integers
     * that match no field.
     */
    public final static int chapter = 2131296334;
    public final static int checkbox = 2131296335;
    public final static int chronometer = 2131296336;
    public final static int circle_indicator = 2131296337;
    public final static int clamp = 2131296338;
    public final static int close = 2131296341;
    public final static int collapseActionView = 2131296342;
    public final static int color = 2131296343;
    public final static int comic_img = 2131296344;
    public final static int comic_img_masking = 2131296345;
    public final static int comic_name = 2131296346;
    public final static int comment_image = 2131296347;
    public final static int comment_image_fl = 2131296348;
    public final static int comment_layout_parent = 2131296349;
    public final static int comment_like_animation = 2131296350;
    public final static int comment_reply_content = 2131296351;
    public final static int comment_reply_content_ll = 2131296352;
    public final static int comment_reply_more = 2131296353;
    public final static int comment_txt = 2131296354;
    public final static int comment_voice = 2131296355;
    public final static int container = 2131296356;
    public final static int content = 2131296357;
    public final static int contentPanel = 2131296358;
    public final static int content_tv1 = 2131296360;
    public final static int content_tv2 = 2131296361;
    public final static int content_view = 2131296362;
    public final static int coordinator = 2131296363;
    public final static int count_tv = 2131296364;
    public final static int custom = 2131296365;
    public final static int customPanel = 2131296366;
    public final static int decor_content_parent = 2131296367;
    public final static int default_activity_button = 2131296368;
    public final static int design_bottom_sheet = 2131296369;
    public final static int design_menu_item_action_area = 2131296370;
    public final static int design_menu_item_action_area_stub = 2131296371;
    public final static int design_menu_item_text = 2131296372;
    public final static int design_navigation_view = 2131296373;
    public final static int detail = 2131296374;
    /**
     * Two gaps sit next to each other here. 2131296375 to 2131296377 are skipped before
     * disableHome, and 2131296379 is skipped before divider on the following line.
     */
    public final static int disableHome = 2131296378;
    public final static int divider = 2131296380;
    public final static int edit = 2131296381;
    public final static int edit_query = 2131296382;
    public final static int edit_view_root = 2131296383;
    public final static int emotion_button = 2131296384;
    public final static int emotion_del = 2131296385;
    public final static int empty_action_text = 2131296386;
    public final static int empty_img = 2131296387;
    public final static int empty_sub_tv = 2131296388;
    public final static int empty_text = 2131296389;
    public final static int empty_tv = 2131296390;
    public final static int end = 2131296391;
    public final static int end_empty = 2131296392;
    public final static int end_layout = 2131296393;
    public final static int end_padder = 2131296394;
    public final static int end_pull_to_refresh_image = 2131296395;
    /**
     * error_back_title follows 2131296395 with 2131296398, leaving two unnamed values. The error_
     * names then run contiguously from 2131296398 to 2131296404.
     */
    public final static int error_back_title = 2131296398;
    public final static int error_hint = 2131296399;
    public final static int error_image = 2131296400;
    public final static int error_iv_back = 2131296401;
    public final static int error_root = 2131296402;
    public final static int error_top_image = 2131296403;
    public final static int error_txt = 2131296404;
    /**
     * et_content22 takes 2131296407, after a gap of two unnamed values from error_txt. Another
     * two, 2131296408 and 2131296409, are skipped before expand_activities_button.
     */
    public final static int et_content22 = 2131296407;
    public final static int expand_activities_button = 2131296410;
    public final static int expanded_menu = 2131296411;
    public final static int feature = 2131296412;
    public final static int fill = 2131296413;
    /**
     * fitAuto, fitBottomStart, fitCenter, fitEnd, fitStart and fitXY hold the six consecutive
     * values 2131296416 to 2131296421. A range test such as id >= fitAuto && id <= fitXY therefore
     * matches exactly these six fields of this class. That holds only while their values stay
     * contiguous and no other field is given a number inside that span.
     */
    public final static int fitAuto = 2131296416;
    public final static int fitBottomStart = 2131296417;
    public final static int fitCenter = 2131296418;
    public final static int fitEnd = 2131296419;
    public final static int fitStart = 2131296420;
    public final static int fitXY = 2131296421;
    public final static int fixed = 2131296422;
    public final static int fl_inner = 2131296423;
    public final static int fl_pic = 2131296424;
    public final static int focusCrop = 2131296428;
    public final static int footer_image = 2131296429;
    public final static int footer_image_view = 2131296430;
    public final static int footer_text_view = 2131296431;
    public final static int forever = 2131296432;
    public final static int ghost_view = 2131296433;
    public final static int glide_custom_view_target_tag = 2131296436;
    public final static int gone = 2131296437;
    public final static int gridview = 2131296438;
    public final static int guide_img = 2131296440;
    public final static int guide_img_2 = 2131296441;
    public final static int guide_linear_layout = 2131296442;
    public final static int guide_txt = 2131296443;
    public final static int half = 2131296444;
    public final static int head_container = 2131296445;
    public final static int history_image = 2131296446;
    public final static int home = 2131296447;
    public final static int homeAsUp = 2131296448;
    public final static int hor_divider = 2131296449;
    public final static int hot_comment = 2131296450;
    public final static int icon = 2131296451;
    public final static int icon_group = 2131296452;
    public final static int ifRoom = 2131296453;
    public final static int image = 2131296454;
    public final static int image1 = 2131296455;
    public final static int image2 = 2131296456;
    public final static int image3 = 2131296457;
    public final static int image_btn = 2131296458;
    public final static int image_fl = 2131296459;
    public final static int image_to_big = 2131296460;
    public final static int image_view = 2131296461;
    public final static int img_avatar = 2131296462;
    public final static int img_pendant = 2131296463;
    public final static int include_emotion_view = 2131296464;
    public final static int info = 2131296465;
    public final static int input_edit_bottom_line = 2131296466;
    public final static int input_edit_pic_bottom_line = 2131296467;
    public final static int input_edit_voice_play = 2131296468;
    public final static int input_iv_pic = 2131296469;
    public final static int input_iv_pic_del = 2131296470;
    public final static int input_layout_ll = 2131296471;
    public final static int input_rl_pic = 2131296472;
    public final static int invisible = 2131296473;
    public final static int italic = 2131296474;
    public final static int item_touch_helper_previous_elevation = 2131296475;
    public final static int iv_avatar = 2131296476;
    /**
     * Four values, 2131296477 through 2131296480, are skipped between iv_avatar and iv_del. Names
     * that look like a series, such as the iv_ fields, are not guaranteed to be numerically
     * adjacent.
     */
    public final static int iv_del = 2131296481;
    public final static int iv_head_voice_del = 2131296482;
    public final static int iv_head_voice_play_anim = 2131296483;
    public final static int iv_head_voice_play_state = 2131296484;
    public final static int iv_like = 2131296485;
    public final static int iv_msg_picture = 2131296486;
    public final static int iv_pic = 2131296487;
    public final static int iv_prepare_record = 2131296488;
    public final static int iv_record_state = 2131296489;
    public final static int know_tv = 2131296491;
    public final static int label = 2131296492;
    public final static int largeLabel = 2131296493;
    public final static int layout_like_parent = 2131296494;
    public final static int left = 2131296495;
    public final static int left_to_right = 2131296496;
    public final static int line = 2131296497;
    public final static int line1 = 2131296498;
    public final static int line3 = 2131296499;
    public final static int linear = 2131296500;
    public final static int list = 2131296501;
    public final static int listMode = 2131296502;
    public final static int list_item = 2131296503;
    public final static int ll_bottom_soft_view = 2131296504;
    public final static int ll_emotion_layout = 2131296506;
    public final static int ll_like = 2131296507;
    public final static int ll_loading = 2131296508;
    public final static int ll_point_group = 2131296511;
    public final static int ll_prepare_record = 2131296512;
    public final static int ll_start_record = 2131296514;
    public final static int ll_voice_layout = 2131296515;
    public final static int load_more_load_end_view = 2131296516;
    public final static int load_more_load_fail_view = 2131296517;
    public final static int load_more_loading_view = 2131296518;
    public final static int loading = 2131296519;
    public final static int loading_back_top = 2131296520;
    public final static int loading_error = 2131296521;
    public final static int loading_image = 2131296522;
    public final static int loading_layout = 2131296524;
    public final static int loading_progress = 2131296526;
    public final static int loading_text = 2131296527;
    public final static int loading_tv = 2131296528;
    public final static int loading_view = 2131296529;
    public final static int login = 2131296530;
    /**
     * login is 2131296530 and login_img is 2131296537, so six integers in between have no field.
     * Three more small gaps follow on the next lines, before login_tip, loop_view_pager and
     * masked.
     */
    public final static int login_img = 2131296537;
    public final static int login_tip = 2131296539;
    public final static int loop_view_pager = 2131296541;
    public final static int masked = 2131296544;
    public final static int media_actions = 2131296545;
    public final static int menu = 2131296546;
    public final static int message = 2131296547;
    public final static int middle = 2131296548;
    public final static int mini = 2131296549;
    public final static int minus = 2131296550;
    public final static int mirror = 2131296551;
    /**
     * The ten mkz_ fields hold the unbroken run 2131296552 to 2131296561. A test like id >=
     * mkz_dialog_shake_parent && id <= mkz_progress_default_back matches exactly these ten,
     * because alphabetical and numeric order agree across the whole block.
     */
    public final static int mkz_dialog_shake_parent = 2131296552;
    public final static int mkz_face_image_flag = 2131296553;
    public final static int mkz_image_url = 2131296554;
    public final static int mkz_image_user = 2131296555;
    public final static int mkz_load_image_flag = 2131296556;
    public final static int mkz_loading = 2131296557;
    public final static int mkz_loading_layout = 2131296558;
    public final static int mkz_loading_pb = 2131296559;
    public final static int mkz_loading_tv = 2131296560;
    public final static int mkz_progress_default_back = 2131296561;
    public final static int msg = 2131296562;
    public final static int multiply = 2131296563;
    public final static int name = 2131296564;
    public final static int navigation_header_container = 2131296565;
    public final static int never = 2131296566;
    public final static int no_content = 2131296567;
    public final static int no_more = 2131296568;
    public final static int none = 2131296569;
    public final static int normal = 2131296570;
    public final static int notification_background = 2131296571;
    public final static int notification_main_column = 2131296572;
    public final static int notification_main_column_container = 2131296573;
    public final static int novel_read_favorite_icon = 2131296574;
    public final static int novel_read_favorite_root = 2131296575;
    public final static int one_image = 2131296576;
    public final static int one_image_parent = 2131296577;
    public final static int other_search = 2131296578;
    public final static int packed = 2131296579;
    public final static int parallax = 2131296580;
    public final static int parent = 2131296581;
    public final static int parentPanel = 2131296582;
    public final static int parent_matrix = 2131296583;
    public final static int percent = 2131296584;
    public final static int pic = 2131296585;
    public final static int pic_button = 2131296586;
    public final static int pic_del = 2131296587;
    public final static int pic_error = 2131296588;
    public final static int pic_gridview = 2131296589;
    public final static int pic_upload = 2131296590;
    public final static int pin = 2131296591;
    public final static int pressed = 2131296592;
    public final static int privacy_agreement_tv = 2131296593;
    public final static int progress_bar_parent = 2131296594;
    public final static int progress_circular = 2131296595;
    public final static int progress_horizontal = 2131296596;
    public final static int progress_top_image = 2131296597;
    /**
     * pullToRefreshRecyclerView is 2131296601, three past progress_top_image. Its near-namesake
     * pull_to_refresh on the next line is 2131296603, so the camel-case and underscore spellings
     * denote different ids.
     */
    public final static int pullToRefreshRecyclerView = 2131296601;
    public final static int pull_to_refresh = 2131296603;
    public final static int pull_to_refresh_image = 2131296604;
    public final static int pull_to_refresh_progress = 2131296605;
    public final static int qq = 2131296606;
    public final static int radial = 2131296607;
    public final static int radio = 2131296608;
    public final static int rating = 2131296609;
    public final static int read_count = 2131296610;
    public final static int read_view = 2131296611;
    public final static int recom_book_id = 2131296612;
    public final static int recom_book_name = 2131296613;
    public final static int recom_book_style = 2131296614;
    public final static int recom_book_vip = 2131296615;
    /**
     * recyclerView and recycler_view on the next line are separate fields, 2131296616 and
     * 2131296617. Both compile wherever an int id is expected, so mixing them up causes no build
     * error, only a different id at run time.
     */
    public final static int recyclerView = 2131296616;
    public final static int recycler_view = 2131296617;
    public final static int recycler_view_ll = 2131296618;
    public final static int recyclerview_horizontal = 2131296619;
    /**
     * refresh_view is 2131296625, leaving five unnamed values, 2131296620 to 2131296624, after
     * recyclerview_horizontal.
     */
    public final static int refresh_view = 2131296625;
    public final static int repeat = 2131296626;
    public final static int report_item_bt = 2131296627;
    public final static int report_item_iv = 2131296628;
    public final static int right = 2131296629;
    public final static int right_icon = 2131296630;
    public final static int right_side = 2131296631;
    public final static int right_to_left = 2131296632;
    public final static int ripple = 2131296633;
    public final static int rl_editbar_bg = 2131296634;
    public final static int rl_head_voice_play = 2131296635;
    public final static int rl_play_seek = 2131296636;
    public final static int root = 2131296638;
    /**
     * Seven values, 2131296639 to 2131296645, are skipped between root and save_image_matrix. The
     * three save_ fields then take the consecutive numbers 2131296646 to 2131296648.
     */
    public final static int save_image_matrix = 2131296646;
    public final static int save_non_transition_alpha = 2131296647;
    public final static int save_scale_type = 2131296648;
    public final static int score_tv = 2131296649;
    public final static int screen = 2131296650;
    public final static int scrollIndicatorDown = 2131296652;
    public final static int scrollIndicatorUp = 2131296653;
    /**
     * scrollView (2131296654) and scrollview two lines below (2131296656) differ only in letter
     * case, and scrollable sits between them at 2131296655. Each spelling is its own id.
     */
    public final static int scrollView = 2131296654;
    public final static int scrollable = 2131296655;
    public final static int scrollview = 2131296656;
    public final static int search_badge = 2131296657;
    public final static int search_bar = 2131296658;
    public final static int search_button = 2131296659;
    public final static int search_close_btn = 2131296660;
    public final static int search_edit_frame = 2131296661;
    public final static int search_go_btn = 2131296662;
    public final static int search_mag_icon = 2131296663;
    public final static int search_plate = 2131296664;
    public final static int search_src_text = 2131296665;
    public final static int search_voice_btn = 2131296666;
    public final static int second_tag = 2131296667;
    public final static int select_dialog_listview = 2131296668;
    public final static int selected = 2131296669;
    public final static int send = 2131296670;
    public final static int sex_color_iv = 2131296671;
    public final static int sex_iv = 2131296672;
    public final static int sex_white_iv = 2131296673;
    public final static int shake_fl_edit_voice = 2131296674;
    public final static int shortcut = 2131296675;
    public final static int showCustom = 2131296676;
    public final static int showHome = 2131296677;
    public final static int showTitle = 2131296678;
    public final static int single = 2131296679;
    public final static int sk_voice = 2131296680;
    public final static int smallLabel = 2131296681;
    public final static int smart = 2131296682;
    public final static int smart_refresh_layout = 2131296683;
    public final static int snackbar_action = 2131296685;
    public final static int snackbar_text = 2131296686;
    public final static int spacer = 2131296688;
    public final static int spinner_img = 2131296689;
    public final static int split_action_bar = 2131296690;
    public final static int spread = 2131296691;
    public final static int spread_inside = 2131296692;
    public final static int src_atop = 2131296693;
    public final static int src_in = 2131296694;
    public final static int src_over = 2131296695;
    public final static int start = 2131296697;
    public final static int start_layout = 2131296698;
    public final static int start_pull_to_refresh_image = 2131296699;
    public final static int status_bar_latest_event_content = 2131296700;
    public final static int sub_menu_container = 2131296701;
    public final static int sub_title = 2131296702;
    public final static int submenuarrow = 2131296703;
    public final static int submit_area = 2131296704;
    public final static int sure = 2131296705;
    public final static int sure_ll = 2131296706;
    public final static int switch_view = 2131296707;
    public final static int tabMode = 2131296708;
    public final static int tab_layout = 2131296712;
    public final static int tab_title = 2131296715;
    public final static int tab_tv = 2131296716;
    public final static int tag_transition_group = 2131296717;
    public final static int text = 2131296718;
    public final static int text2 = 2131296719;
    public final static int textSpacerNoButtons = 2131296720;
    public final static int textSpacerNoTitle = 2131296721;
    public final static int text_input_password_toggle = 2131296722;
    public final static int textinput_counter = 2131296723;
    public final static int textinput_error = 2131296724;
    public final static int time = 2131296725;
    public final static int tips = 2131296726;
    public final static int title = 2131296727;
    public final static int titleDividerNoCustom = 2131296728;
    public final static int title_iv_tip = 2131296729;
    public final static int title_template = 2131296730;
    public final static int toolbar = 2131296731;
    public final static int top = 2131296732;
    public final static int topPanel = 2131296733;
    public final static int top_ll = 2131296734;
    public final static int top_margin_view = 2131296735;
    /**
     * The four direction names bottom_to_top, left_to_right, right_to_left and top_to_bottom are
     * spread across the table at 2131296315, 2131296496, 2131296632 and 2131296736. Because the
     * table is ordered by name, related fields like these cannot be picked out with a single
     * numeric range test.
     */
    public final static int top_to_bottom = 2131296736;
    public final static int topbar_account_appeal = 2131296737;
    public final static int topbar_scan_iv = 2131296738;
    public final static int topbar_setting_iv = 2131296739;
    public final static int topbar_sign_iv = 2131296740;
    public final static int touch_outside = 2131296741;
    /**
     * The five transition_ fields run without a break from 2131296742 to 2131296746. They are
     * immediately followed by one of the two widest gaps in the table.
     */
    public final static int transition_current_scene = 2131296742;
    public final static int transition_layout_save = 2131296743;
    public final static int transition_position = 2131296744;
    public final static int transition_scene_layoutid_cache = 2131296745;
    public final static int transition_transform = 2131296746;
    /**
     * tv_cache_selected is 2131296755, so the eight values 2131296747 to 2131296754 have no field.
     * The tv_ names that follow are scattered, with further gaps before tv_comment_voice_num,
     * tv_head_voice_time, tv_like_num, tv_login_hint, tv_name and tv_prompt.
     */
    public final static int tv_cache_selected = 2131296755;
    public final static int tv_comment_voice_num = 2131296759;
    public final static int tv_context = 2131296760;
    public final static int tv_date = 2131296761;
    public final static int tv_head_voice_time = 2131296767;
    public final static int tv_like_num = 2131296769;
    public final static int tv_login_hint = 2131296771;
    public final static int tv_message = 2131296772;
    public final static int tv_name = 2131296774;
    /**
     * tv_prompt takes 2131296782, seven past tv_name. From here to tv_register1 the numbers stay
     * close, but 2131296786 is still skipped.
     */
    public final static int tv_prompt = 2131296782;
    public final static int tv_record_ok = 2131296783;
    public final static int tv_record_repeat = 2131296784;
    public final static int tv_record_time = 2131296785;
    public final static int tv_register1 = 2131296787;
    public final static int tv_reply_num = 2131296788;
    public final static int tv_select_all = 2131296789;
    /**
     * tv_star (2131296798) comes after another gap of eight unnamed values, 2131296790 to
     * 2131296797, matching the widest gap earlier in the table.
     */
    public final static int tv_star = 2131296798;
    /**
     * The fourteen umeng_ fields hold the unbroken run 2131296802 to 2131296815. A test like id >=
     * umeng_back && id <= umeng_web_title matches exactly these fourteen names in this class.
     */
    public final static int umeng_back = 2131296802;
    public final static int umeng_del = 2131296803;
    public final static int umeng_image_edge = 2131296804;
    public final static int umeng_share_btn = 2131296805;
    public final static int umeng_share_icon = 2131296806;
    public final static int umeng_socialize_follow = 2131296807;
    public final static int umeng_socialize_follow_check = 2131296808;
    public final static int umeng_socialize_share_bottom_area = 2131296809;
    public final static int umeng_socialize_share_edittext = 2131296810;
    public final static int umeng_socialize_share_titlebar = 2131296811;
    public final static int umeng_socialize_share_word_num = 2131296812;
    public final static int umeng_socialize_titlebar = 2131296813;
    public final static int umeng_title = 2131296814;
    public final static int umeng_web_title = 2131296815;
    public final static int uniform = 2131296816;
    public final static int up = 2131296817;
    public final static int useLogo = 2131296818;
    public final static int user_agreement_tv = 2131296819;
    public final static int user_v = 2131296820;
    public final static int video_view = 2131296821;
    public final static int view_error = 2131296822;
    /**
     * view_line is 2131296824, so 2131296823 has no field between view_error and view_line.
     */
    public final static int view_line = 2131296824;
    public final static int view_offset_helper = 2131296825;
    public final static int view_tv = 2131296826;
    public final static int view_voice = 2131296827;
    public final static int visible = 2131296828;
    public final static int voice_button = 2131296829;
    public final static int voice_play = 2131296830;
    public final static int vp_complate_emotion_layout = 2131296831;
    public final static int vp_emotionview_layout = 2131296832;
    public final static int wb = 2131296833;
    /**
     * webView (2131296834) and webview on the next line (2131296837) differ only in letter case
     * and are separated by two unnamed values. Code must use the exact spelling of the id it
     * needs.
     */
    public final static int webView = 2131296834;
    public final static int webview = 2131296837;
    public final static int withText = 2131296838;
    public final static int wrap = 2131296839;
    public final static int wrap_content = 2131296840;
    /**
     * wx holds the largest value in the table, 2131296841. The headroom up to Integer.MAX_VALUE
     * (2147483647) is 16186806, so adding more than that to this id overflows int arithmetic into
     * a negative number.
     */
    public final static int wx = 2131296841;
}
