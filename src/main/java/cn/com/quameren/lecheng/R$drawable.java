/*
 * Maps drawable resource names to fixed int IDs of the kind that Android drawable calls such as
 * Resources.getDrawable(int) and View.setBackgroundResource(int) accept. The class holds no state
 * and no methods, only 904 public static final int fields, one per name. Each value packs the
 * package byte 0x7f in its top eight bits, the type byte 0x02 in the next eight, and a 16-bit
 * entry index in the low half. The index runs from 0x0000 to 0x0387, rising by one per line, with
 * names in character-code order. Because every field is a compile-time constant, Java copies its
 * value into each class that reads it.
 */
package cn.com.quameren.lecheng;

/**
 * Declared final with only static members, so nothing can subclass it and its implicit public
 * constructor yields an object with no fields of its own. Readers always go through the class
 * name, as in R$drawable.about_logo, and never need an instance. The outer int fields carry no
 * null case, and none of them is zero, so a plain int field left at Java's default 0 can mark "no
 * drawable chosen" without clashing with any ID here.
 */
public final class R$drawable {
    public static final int a1=0x7f020000;
    public static final int a2=0x7f020001;
    public static final int a3=0x7f020002;
    public static final int a4=0x7f020003;
    public static final int a5=0x7f020004;
    public static final int a6=0x7f020005;
    /**
     * Worked decode of 0x7f020006: (id >>> 24) gives 0x7f, (id >>> 16) & 0xff gives 0x02, and id &
     * 0xffff gives 6, the seventh entry in the table. The same three shifts apply to every
     * constant below, since they all share the 0x7f02 upper half and differ only in the low 16
     * bits.
     */
    public static final int about_logo=0x7f020006;
    public static final int acce_alert_back=0x7f020007;
    public static final int acce_alert_checkbox=0x7f020008;
    /**
     * The three speed variants sort as 100, 60, 80 because the character 1 comes before 6 and 8,
     * so they hold 0x7f020009, 0x7f02000a and 0x7f02000b in that order. Code that turns a numeric
     * speed into one of these IDs can't use a formula such as base plus speed divided by 20. It
     * needs an explicit mapping, such as a switch on the speed.
     */
    public static final int acce_history_speed100_textback=0x7f020009;
    public static final int acce_history_speed60_textback=0x7f02000a;
    public static final int acce_history_speed80_textback=0x7f02000b;
    /**
     * Same 100, 60, 80 order as the history group above, at 0x7f02000c through 0x7f02000e. The two
     * groups are three entries apart, so history_speedN plus 3 gives select_speedN here. That
     * offset holds only while no new name sorts between the two groups.
     */
    public static final int acce_select_speed100_back=0x7f02000c;
    public static final int acce_select_speed60_back=0x7f02000d;
    public static final int acce_select_speed80_back=0x7f02000e;
    /**
     * A _normal name sorts before its _pressed twin because n precedes p, so this pair sits at
     * adjacent IDs, 0x7f02000f and 0x7f020010. Adding one to the normal ID reaches the pressed ID
     * only while no other name falls alphabetically between them, so looking each one up by name
     * is the form that survives edits to the table.
     */
    public static final int acce_start_button_normal=0x7f02000f;
    public static final int acce_start_button_pressed=0x7f020010;
    public static final int acce_test_btn_normal=0x7f020011;
    public static final int acce_test_btn_pressed=0x7f020012;
    public static final int acce_test_circle_background=0x7f020013;
    /**
     * These six names interleave speed and state: 100_normal 0x14, 100_pressed 0x15, 60_normal
     * 0x16, 60_pressed 0x17, 80_normal 0x18, 80_pressed 0x19. With k as the position in the order
     * 100, 60, 80 and s as 0 for normal or 1 for pressed, the ID is 0x7f020014 + 2k + s. For 80
     * pressed, k is 2 and s is 1, so 0x14 + 4 + 1 gives 0x19.
     */
    public static final int acce_tryagain_button_speed100_normal=0x7f020014;
    public static final int acce_tryagain_button_speed100_pressed=0x7f020015;
    public static final int acce_tryagain_button_speed60_normal=0x7f020016;
    public static final int acce_tryagain_button_speed60_pressed=0x7f020017;
    public static final int acce_tryagain_button_speed80_normal=0x7f020018;
    public static final int acce_tryagain_button_speed80_pressed=0x7f020019;
    /**
     * Entry index 0x001a, which is 26, is the first of a normal/selected pair. Normal comes first
     * because n sorts before s. The pair ends at 0x7f02001b, and the next name begins with al, so
     * it continues the alphabetical run.
     */
    public static final int accident_type_doubling_normal=0x7f02001a;
    public static final int accident_type_doubling_selected=0x7f02001b;
    public static final int album_covor=0x7f02001c;
    public static final int album_save_cancel_button=0x7f02001d;
    public static final int album_save_ok_button=0x7f02001e;
    public static final int alert_bg=0x7f02001f;
    public static final int alert_btn_cancel=0x7f020020;
    public static final int alert_percent_bg=0x7f020021;
    public static final int alert_percent_top=0x7f020022;
    /**
     * The arrow names split by colour before direction, so the green pair 0x23 and 0x24 and the
     * red pair 0x27 and 0x28 are separated by arrow_left and arrow_obdprompt. Within each colour,
     * down sorts before up. Code that picks an arrow by colour and direction should map each case
     * by name, because no single stride covers both colours.
     */
    public static final int arrow_green_down=0x7f020023;
    public static final int arrow_green_up=0x7f020024;
    public static final int arrow_left=0x7f020025;
    public static final int arrow_obdprompt=0x7f020026;
    public static final int arrow_red_down=0x7f020027;
    public static final int arrow_red_up=0x7f020028;
    public static final int arrow_right=0x7f020029;
    public static final int avatar_fault=0x7f02002a;
    public static final int avatar_frame=0x7f02002b;
    public static final int aw_right=0x7f02002c;
    /**
     * Single-word names are not grouped apart. They take their alphabetical slot in the same
     * numbering, so back (0x7f02002d) falls between aw_right and banner_buy_android, since a
     * followed by w sorts before b. A reader scanning for short names has to search the whole
     * table rather than one region.
     */
    public static final int back=0x7f02002d;
    public static final int banner_buy_android=0x7f02002e;
    public static final int banner_news_android=0x7f02002f;
    public static final int base_button_circle=0x7f020030;
    public static final int base_pull_down=0x7f020031;
    public static final int base_return_normal=0x7f020032;
    public static final int base_return_pressed=0x7f020033;
    /**
     * Six IDs from 0x7f020034 to 0x7f020039 cover left, middle and right, each with normal then
     * pressed. Alphabetical order left < middle < right matches the left-to-right position p of 0,
     * 1 and 2, so the ID is 0x7f020034 + 2p + s with s as 0 or 1. For right pressed, 0x34 + 4 + 1
     * gives 0x39.
     */
    public static final int bg_btn_left_normal=0x7f020034;
    public static final int bg_btn_left_pressed=0x7f020035;
    public static final int bg_btn_middle_normal=0x7f020036;
    public static final int bg_btn_middle_pressed=0x7f020037;
    public static final int bg_btn_right_normal=0x7f020038;
    public static final int bg_btn_right_pressed=0x7f020039;
    public static final int bg_homefraction=0x7f02003a;
    public static final int bg_homefraction_active=0x7f02003b;
    public static final int bg_image_car=0x7f02003c;
    public static final int bg_num_date=0x7f02003d;
    public static final int bg_remindpage_bottom=0x7f02003e;
    public static final int bindcar_item_background=0x7f02003f;
    /**
     * Three consecutive entries, 0x7f020040 to 0x7f020042, sorted by the word after the shared
     * prefix: hundred, oil, peccancy. Any lookup that indexes into this trio by position depends
     * on that order, which comes from character codes and not from any ranking of the items.
     */
    public static final int bossbox_item_hundred_mile=0x7f020040;
    public static final int bossbox_item_oil_station=0x7f020041;
    public static final int bossbox_item_peccancy=0x7f020042;
    public static final int bottom_player_blue=0x7f020043;
    public static final int bottom_player_white=0x7f020044;
    public static final int btn_activity_close_pressed=0x7f020045;
    public static final int btn_activity_normal=0x7f020046;
    public static final int btn_activity_pressed=0x7f020047;
    /**
     * The btn_ block starts here at 0x7f020048 and ends at btn_zoom_pressed, 0x7f0200b7. 0xb7
     * minus 0x48 is 0x6f, which is 111, so it holds 112 consecutive IDs. It precedes the button_
     * block because btn and button share only their first letter and t sorts before u.
     */
    public static final int btn_all_fault=0x7f020048;
    public static final int btn_all_pressed=0x7f020049;
    public static final int btn_arrow_down=0x7f02004a;
    /**
     * Within btn_arrow_left*, the bare name comes first, because a name that is a prefix of
     * another sorts before it. Then _grey precedes _last because g sorts before l, giving 0x4b,
     * 0x4c, 0x4d and 0x4e. The btn_arrow_right* names follow the same pattern, except that
     * right_for_oil slips in at 0x50 and pushes right_grey to 0x51.
     */
    public static final int btn_arrow_left=0x7f02004b;
    public static final int btn_arrow_left_grey=0x7f02004c;
    public static final int btn_arrow_left_last=0x7f02004d;
    public static final int btn_arrow_left_last_grey=0x7f02004e;
    public static final int btn_arrow_right=0x7f02004f;
    public static final int btn_arrow_right_for_oil=0x7f020050;
    public static final int btn_arrow_right_grey=0x7f020051;
    public static final int btn_arrow_right_last=0x7f020052;
    public static final int btn_arrow_right_last_grey=0x7f020053;
    public static final int btn_arrow_up=0x7f020054;
    public static final int btn_back_fault=0x7f020055;
    public static final int btn_back_pressed=0x7f020056;
    public static final int btn_back_white=0x7f020057;
    public static final int btn_bg_enlarg=0x7f020058;
    public static final int btn_blue_nor_new=0x7f020059;
    public static final int btn_blue_normal=0x7f02005a;
    public static final int btn_blue_press_new=0x7f02005b;
    public static final int btn_blue_pressed=0x7f02005c;
    public static final int btn_box_ehuzhu_img=0x7f02005d;
    public static final int btn_box_ready_normal=0x7f02005e;
    public static final int btn_box_ready_pressed=0x7f02005f;
    public static final int btn_car_fault=0x7f020060;
    public static final int btn_car_pressed=0x7f020061;
    public static final int btn_chest_fault=0x7f020062;
    public static final int btn_chest_pressed=0x7f020063;
    public static final int btn_choosed=0x7f020064;
    public static final int btn_choosed_normal=0x7f020065;
    public static final int btn_choosed_pressed=0x7f020066;
    public static final int btn_colse_delete=0x7f020067;
    public static final int btn_colse_fault=0x7f020068;
    /**
     * default, disabled and pressed sort in that order because the second letters e and i compare
     * before the p, giving 0x69, 0x6a and 0x6b. Choosing among the three states by adding 0, 1 or
     * 2 to 0x7f020069 works only with this exact set of suffixes.
     */
    public static final int btn_delete_default=0x7f020069;
    public static final int btn_delete_disabled=0x7f02006a;
    public static final int btn_delete_pressed=0x7f02006b;
    public static final int btn_driver_fault=0x7f02006c;
    public static final int btn_driver_pressed=0x7f02006d;
    public static final int btn_edit_fault=0x7f02006e;
    public static final int btn_edit_pressed=0x7f02006f;
    public static final int btn_ehuzhu=0x7f020070;
    public static final int btn_electronic_normal=0x7f020071;
    public static final int btn_electronic_pressed=0x7f020072;
    public static final int btn_enlarg_normal=0x7f020073;
    public static final int btn_enlarg_pressed=0x7f020074;
    public static final int btn_flow_fault=0x7f020075;
    public static final int btn_flow_pressed=0x7f020076;
    public static final int btn_gas_fault=0x7f020077;
    public static final int btn_gas_pressed=0x7f020078;
    public static final int btn_green_pressed=0x7f020079;
    public static final int btn_inspection_fault=0x7f02007a;
    public static final int btn_inspection_pressed=0x7f02007b;
    public static final int btn_light_fault=0x7f02007c;
    public static final int btn_light_pressed=0x7f02007d;
    /**
     * The btn_list_* entries mostly come in choosed/fault pairs, choosed first since c precedes f.
     * The carbeta set has a third name with back_ in it, which sorts first at 0x7e. That shifts
     * the later pairs by one, so device_choosed is 0x81 rather than 0x80. Any stride-of-two
     * arithmetic over this run breaks at that point.
     */
    public static final int btn_list_carbeta_back_fault=0x7f02007e;
    public static final int btn_list_carbeta_choosed=0x7f02007f;
    public static final int btn_list_carbeta_fault=0x7f020080;
    public static final int btn_list_device_choosed=0x7f020081;
    public static final int btn_list_device_fault=0x7f020082;
    public static final int btn_list_fault=0x7f020083;
    public static final int btn_list_home_choosed=0x7f020084;
    public static final int btn_list_home_fault=0x7f020085;
    public static final int btn_list_integral_choosed=0x7f020086;
    public static final int btn_list_integral_fault=0x7f020087;
    public static final int btn_list_news_choosed=0x7f020088;
    public static final int btn_list_news_fault=0x7f020089;
    public static final int btn_list_pressed=0x7f02008a;
    public static final int btn_list_setup_choosed=0x7f02008b;
    public static final int btn_list_setup_fault=0x7f02008c;
    public static final int btn_list_weekly_choosed=0x7f02008d;
    public static final int btn_list_weekly_fault=0x7f02008e;
    /**
     * btn_loca_* sorts ahead of btn_location_* because the underscore (0x5f) is below the letter t
     * (0x74). That places btn_loca_blue, btn_loca_normal and btn_loca_pressed at 0x8f to 0x91,
     * before btn_location_center at 0x92.
     */
    public static final int btn_loca_blue=0x7f02008f;
    public static final int btn_loca_normal=0x7f020090;
    public static final int btn_loca_pressed=0x7f020091;
    public static final int btn_location_center=0x7f020092;
    public static final int btn_location_refresh_normal=0x7f020093;
    public static final int btn_location_refresh_pressed=0x7f020094;
    public static final int btn_location_shift_normal=0x7f020095;
    public static final int btn_location_shift_pressed=0x7f020096;
    public static final int btn_news_security_fault=0x7f020097;
    public static final int btn_news_security_pressed=0x7f020098;
    public static final int btn_obd_fault=0x7f020099;
    public static final int btn_obd_pressed=0x7f02009a;
    public static final int btn_oil_normal=0x7f02009b;
    public static final int btn_oil_pressed=0x7f02009c;
    public static final int btn_oil_prompt_close=0x7f02009d;
    public static final int btn_other=0x7f02009e;
    public static final int btn_pause=0x7f02009f;
    public static final int btn_phone_fault=0x7f0200a0;
    public static final int btn_phone_pressed=0x7f0200a1;
    public static final int btn_photo_close=0x7f0200a2;
    public static final int btn_photo_fault=0x7f0200a3;
    public static final int btn_photo_pressed=0x7f0200a4;
    public static final int btn_photograph_fault=0x7f0200a5;
    public static final int btn_photograph_pressed=0x7f0200a6;
    public static final int btn_player=0x7f0200a7;
    public static final int btn_player_normal=0x7f0200a8;
    public static final int btn_player_pressed=0x7f0200a9;
    /**
     * btn_safe at 0x7f0200aa precedes btn_safe_h at 0x7f0200ab, again because a name that is a
     * prefix of another sorts first. The same rule explains btn_choosed at 0x64 before
     * btn_choosed_normal at 0x65.
     */
    public static final int btn_safe=0x7f0200aa;
    public static final int btn_safe_h=0x7f0200ab;
    public static final int btn_selected=0x7f0200ac;
    public static final int btn_single_trip_normal=0x7f0200ad;
    public static final int btn_single_trip_pressed=0x7f0200ae;
    public static final int btn_speed_fault=0x7f0200af;
    public static final int btn_speed_pressed=0x7f0200b0;
    public static final int btn_tobeelected=0x7f0200b1;
    public static final int btn_vio_fault=0x7f0200b2;
    public static final int btn_vio_pressed=0x7f0200b3;
    public static final int btn_white_fault=0x7f0200b4;
    public static final int btn_white_pressed=0x7f0200b5;
    public static final int btn_zoom_normal=0x7f0200b6;
    public static final int btn_zoom_pressed=0x7f0200b7;
    /**
     * The button_ block runs from 0x7f0200b8 to button_username_del_btn at 0x7f0200ed. 0xed minus
     * 0xb8 is 0x35, which is 53, so it holds 54 IDs. It begins right after btn_zoom_pressed,
     * leaving no gap between the two blocks.
     */
    public static final int button_acce_cancel_click=0x7f0200b8;
    public static final int button_acce_green_click=0x7f0200b9;
    public static final int button_acce_pur_click=0x7f0200ba;
    public static final int button_acce_select_click=0x7f0200bb;
    public static final int button_acce_start_click=0x7f0200bc;
    public static final int button_acce_yellow_click=0x7f0200bd;
    public static final int button_alert_click=0x7f0200be;
    public static final int button_back_click=0x7f0200bf;
    public static final int button_back_downdpi_click=0x7f0200c0;
    public static final int button_back_normal=0x7f0200c1;
    public static final int button_back_pressed=0x7f0200c2;
    public static final int button_back_white_click=0x7f0200c3;
    /**
     * button_blue and button_gray each carry the same four forms in the same order: bare, _click,
     * _down, _normal. They sit at 0xc4 to 0xc7 and 0xd0 to 0xd3. So a gray ID equals the matching
     * blue ID plus 12, for example 0xc6 (blue_down) plus 12 gives 0xd2 (gray_down). That offset
     * lasts only while the eight names between them stay as they are.
     */
    public static final int button_blue=0x7f0200c4;
    public static final int button_blue_click=0x7f0200c5;
    public static final int button_blue_down=0x7f0200c6;
    public static final int button_blue_normal=0x7f0200c7;
    public static final int button_click_back=0x7f0200c8;
    public static final int button_click_call=0x7f0200c9;
    public static final int button_detail_click=0x7f0200ca;
    public static final int button_diagnosis_click=0x7f0200cb;
    public static final int button_diagnosis_start_click=0x7f0200cc;
    public static final int button_fence_blue_click=0x7f0200cd;
    public static final int button_fence_item_modify_click=0x7f0200ce;
    public static final int button_get_register_code=0x7f0200cf;
    public static final int button_gray=0x7f0200d0;
    public static final int button_gray_click=0x7f0200d1;
    public static final int button_gray_down=0x7f0200d2;
    public static final int button_gray_normal=0x7f0200d3;
    public static final int button_green_click=0x7f0200d4;
    public static final int button_guide_help_click=0x7f0200d5;
    public static final int button_login_del_bg=0x7f0200d6;
    public static final int button_login_del_normal=0x7f0200d7;
    public static final int button_login_del_pressed=0x7f0200d8;
    public static final int button_map_enlarge_click=0x7f0200d9;
    public static final int button_map_location_click=0x7f0200da;
    public static final int button_map_zoom_click=0x7f0200db;
    public static final int button_menu_carbeta_back_click=0x7f0200dc;
    public static final int button_menu_click=0x7f0200dd;
    public static final int button_normal=0x7f0200de;
    public static final int button_oil_click=0x7f0200df;
    public static final int button_on=0x7f0200e0;
    public static final int button_orange_click=0x7f0200e1;
    public static final int button_peccancy_map_click=0x7f0200e2;
    public static final int button_peccancy_noti_click=0x7f0200e3;
    public static final int button_play_click=0x7f0200e4;
    public static final int button_ponit_click=0x7f0200e5;
    public static final int button_safe_findcar_click=0x7f0200e6;
    public static final int button_safe_gps_click=0x7f0200e7;
    public static final int button_safe_refresh_click=0x7f0200e8;
    public static final int button_setting_click=0x7f0200e9;
    public static final int button_single_share_click=0x7f0200ea;
    public static final int button_switch=0x7f0200eb;
    public static final int button_time_click=0x7f0200ec;
    public static final int button_username_del_btn=0x7f0200ed;
    /**
     * Seven names at 0x7f0200ee through 0x7f0200f4 whose three-digit suffixes all have the same
     * width, so character order equals numeric order. The ID for suffix n is 0x7f0200ee + (n −
     * 101). For 107 that gives 0xee + 6, which is 0xf4.
     */
    public static final int bx101=0x7f0200ee;
    public static final int bx102=0x7f0200ef;
    public static final int bx103=0x7f0200f0;
    public static final int bx104=0x7f0200f1;
    public static final int bx105=0x7f0200f2;
    public static final int bx106=0x7f0200f3;
    public static final int bx107=0x7f0200f4;
    public static final int calendar_button_left_click=0x7f0200f5;
    public static final int calendar_button_right_click=0x7f0200f6;
    public static final int calendar_item_background=0x7f0200f7;
    public static final int car_arr=0x7f0200f8;
    public static final int car_check_checkbox_selecter=0x7f0200f9;
    public static final int car_check_list_progressbar_backcolor=0x7f0200fa;
    public static final int car_close=0x7f0200fb;
    public static final int carbeta_loading_failure=0x7f0200fc;
    public static final int carbeta_loading_failure_small=0x7f0200fd;
    public static final int carbeta_loading_failure_smart_small=0x7f0200fe;
    /**
     * These four selector entries cross the low-byte boundary: 0x7f0200ff, then 0x7f020100,
     * 0x7f020101 and 0x7f020102. The entry index is a full 16-bit field, so the carry stays inside
     * the low half and never alters the 0x02 type byte. Code that masks IDs with 0xff instead of
     * 0xffff would lose the index here.
     */
    public static final int carbeta_main_indicator_home_selector=0x7f0200ff;
    public static final int carbeta_main_indicator_past_selector=0x7f020100;
    public static final int carbeta_main_indicator_photo_selector=0x7f020101;
    public static final int carbeta_main_indicator_text_selector=0x7f020102;
    public static final int center_item_background=0x7f020103;
    public static final int change_carstyle=0x7f020104;
    public static final int child_divider=0x7f020105;
    public static final int dash_line=0x7f020106;
    /**
     * Four colours, each with suffixes _1 and _2, at 0x107 through 0x10e. With colour c in the
     * order blue 0, gray 1, green 2, red 3, and variant v of 1 or 2, the ID is 0x7f020107 + 2c +
     * (v − 1). For red_2, 0x107 + 6 + 1 gives 0x10e.
     */
    public static final int diagnosis_bg_blue_1=0x7f020107;
    public static final int diagnosis_bg_blue_2=0x7f020108;
    public static final int diagnosis_bg_gray_1=0x7f020109;
    public static final int diagnosis_bg_gray_2=0x7f02010a;
    public static final int diagnosis_bg_green_1=0x7f02010b;
    public static final int diagnosis_bg_green_2=0x7f02010c;
    public static final int diagnosis_bg_red_1=0x7f02010d;
    public static final int diagnosis_bg_red_2=0x7f02010e;
    public static final int diagnosis_number_textback=0x7f02010f;
    public static final int diagnosis_progress_bar_layer=0x7f020110;
    public static final int diagnosis_start_btn_normal=0x7f020111;
    public static final int diagnosis_start_btn_pressed=0x7f020112;
    /**
     * The tag colours run blue, gray, green, red and white at 0x113 to 0x117, one entry each. Red
     * is at index 3 in both this group and the bg group above, so red tag minus red bg_1 is 0x116
     * minus 0x10d, which is 9. That offset is not shared by white, which has no bg counterpart.
     */
    public static final int diagnosis_tag_blue=0x7f020113;
    public static final int diagnosis_tag_gray=0x7f020114;
    public static final int diagnosis_tag_green=0x7f020115;
    public static final int diagnosis_tag_red=0x7f020116;
    public static final int diagnosis_tag_white=0x7f020117;
    public static final int diagnosis_title_layer=0x7f020118;
    public static final int diagnosis_top_layer=0x7f020119;
    /**
     * The name taken as the partner of this one is drvier_btn_green_pressed, and it sits at
     * 0x7f020121, seven entries later, because its third letter v sorts after i. Other names fall
     * between the two. Code can't reach that ID by adding one to this one and must name it
     * directly.
     */
    public static final int driver_btn_green_fault=0x7f02011a;
    public static final int driver_button_green_click=0x7f02011b;
    public static final int driver_detail_back=0x7f02011c;
    public static final int driver_marker=0x7f02011d;
    public static final int driver_rating_big=0x7f02011e;
    public static final int driver_rating_small=0x7f02011f;
    public static final int driver_service_explain_click=0x7f020120;
    public static final int drvier_btn_green_pressed=0x7f020121;
    public static final int edit_button_click=0x7f020122;
    public static final int error_light_dialog_round_shape=0x7f020123;
    public static final int error_light_dialog_shape_bg=0x7f020124;
    public static final int error_light_round_shape=0x7f020125;
    public static final int exit_button_click=0x7f020126;
    public static final int exit_button_normal=0x7f020127;
    public static final int exit_button_pressed=0x7f020128;
    public static final int fault_frame=0x7f020129;
    public static final int fence_bule_unenable_background=0x7f02012a;
    /**
     * The three suffixes after fence_num sort as 1…, 8… and f… because digits precede lowercase
     * letters in character codes, giving 0x12b, 0x12c and 0x12d. Only their relative order is
     * fixed by the table.
     */
    public static final int fence_num1275e5=0x7f02012b;
    public static final int fence_num888888=0x7f02012c;
    public static final int fence_numf07950=0x7f02012d;
    /**
     * Two colours times normal and pressed fill 0x12e to 0x131 with a stride of two. blue pressed
     * is at 0x12f and gray pressed is at 0x131, two apart, as with the bg_btn group earlier.
     */
    public static final int float_btn_blue_normal=0x7f02012e;
    public static final int float_btn_blue_pressed=0x7f02012f;
    public static final int float_btn_gray_normal=0x7f020130;
    public static final int float_btn_gray_pressed=0x7f020131;
    public static final int float_cancel_button_click=0x7f020132;
    public static final int float_ok_button_click=0x7f020133;
    public static final int frame_choosed=0x7f020134;
    public static final int frame_count=0x7f020135;
    public static final int frame_unchoosed=0x7f020136;
    public static final int gps_car=0x7f020137;
    public static final int gps_pop=0x7f020138;
    public static final int green_down=0x7f020139;
    public static final int green_normal=0x7f02013a;
    public static final int grid_item_back=0x7f02013b;
    public static final int guide_button_normal=0x7f02013c;
    public static final int guide_button_pressed=0x7f02013d;
    /**
     * one, three and two sort alphabetically, not by the step they name. So three takes 0x13f and
     * two takes 0x140, even though one is first at 0x13e. Walking the steps by ascending ID would
     * visit them as one, three, two. A lookup by name keeps the intended order.
     */
    public static final int guide_part_one=0x7f02013e;
    public static final int guide_part_three=0x7f02013f;
    public static final int guide_part_two=0x7f020140;
    public static final int help_bg=0x7f020141;
    public static final int home_around_blue_bg=0x7f020142;
    public static final int home_around_green_bg=0x7f020143;
    public static final int home_around_ora_bg=0x7f020144;
    public static final int home_personal_space_bg=0x7f020145;
    public static final int home_tag_blue_bg=0x7f020146;
    public static final int home_tag_green_bg=0x7f020147;
    public static final int home_tag_ora_bg=0x7f020148;
    public static final int ic_address_bg=0x7f020149;
    /**
     * The numeric suffixes aren't zero-padded, so the order is 1, 10, 2, 3 … 9, giving blue1
     * 0x14a, blue10 0x14b, and blue2 through blue9 at 0x14c to 0x153. For n from 2 to 9 the ID is
     * 0x7f02014a + n, so blue5 is 0x14f. Suffixes 1 and 10 don't fit that formula.
     */
    public static final int ic_blue1=0x7f02014a;
    public static final int ic_blue10=0x7f02014b;
    public static final int ic_blue2=0x7f02014c;
    public static final int ic_blue3=0x7f02014d;
    public static final int ic_blue4=0x7f02014e;
    public static final int ic_blue5=0x7f02014f;
    public static final int ic_blue6=0x7f020150;
    public static final int ic_blue7=0x7f020151;
    public static final int ic_blue8=0x7f020152;
    public static final int ic_blue9=0x7f020153;
    public static final int ic_delete=0x7f020154;
    public static final int ic_edit_normal=0x7f020155;
    public static final int ic_edit_pressed=0x7f020156;
    public static final int ic_fence_alarm=0x7f020157;
    public static final int ic_launcher=0x7f020158;
    public static final int ic_location_car_big=0x7f020159;
    /**
     * The orange set repeats the blue layout starting at 0x15a, so orange7 is 0x15a + 7, which is
     * 0x161, and orange10 is 0x15b. Each orange ID is 16 above the blue one with the same suffix,
     * for example 0x15d against 0x14d for suffix 3. That works because exactly six names sit
     * between blue9 and orange1.
     */
    public static final int ic_orange1=0x7f02015a;
    public static final int ic_orange10=0x7f02015b;
    public static final int ic_orange2=0x7f02015c;
    public static final int ic_orange3=0x7f02015d;
    public static final int ic_orange4=0x7f02015e;
    public static final int ic_orange5=0x7f02015f;
    public static final int ic_orange6=0x7f020160;
    public static final int ic_orange7=0x7f020161;
    public static final int ic_orange8=0x7f020162;
    public static final int ic_orange9=0x7f020163;
    public static final int ic_place=0x7f020164;
    public static final int ic_thumbtack=0x7f020165;
    /**
     * Zero-padded two-digit suffixes make character order match numeric order here, unlike
     * ic_blue. So ico_NN equals 0x7f020165 + NN for NN from 1 to 68. For 68, 0x165 + 0x44 gives
     * 0x1a9, the last of the run, and ico_10 is 0x165 + 10, which is 0x16f.
     */
    public static final int ico_01=0x7f020166;
    public static final int ico_02=0x7f020167;
    public static final int ico_03=0x7f020168;
    public static final int ico_04=0x7f020169;
    public static final int ico_05=0x7f02016a;
    public static final int ico_06=0x7f02016b;
    public static final int ico_07=0x7f02016c;
    public static final int ico_08=0x7f02016d;
    public static final int ico_09=0x7f02016e;
    public static final int ico_10=0x7f02016f;
    public static final int ico_11=0x7f020170;
    public static final int ico_12=0x7f020171;
    public static final int ico_13=0x7f020172;
    public static final int ico_14=0x7f020173;
    public static final int ico_15=0x7f020174;
    public static final int ico_16=0x7f020175;
    public static final int ico_17=0x7f020176;
    public static final int ico_18=0x7f020177;
    public static final int ico_19=0x7f020178;
    public static final int ico_20=0x7f020179;
    public static final int ico_21=0x7f02017a;
    public static final int ico_22=0x7f02017b;
    public static final int ico_23=0x7f02017c;
    public static final int ico_24=0x7f02017d;
    public static final int ico_25=0x7f02017e;
    public static final int ico_26=0x7f02017f;
    public static final int ico_27=0x7f020180;
    public static final int ico_28=0x7f020181;
    public static final int ico_29=0x7f020182;
    public static final int ico_30=0x7f020183;
    public static final int ico_31=0x7f020184;
    public static final int ico_32=0x7f020185;
    public static final int ico_33=0x7f020186;
    public static final int ico_34=0x7f020187;
    public static final int ico_35=0x7f020188;
    public static final int ico_36=0x7f020189;
    public static final int ico_37=0x7f02018a;
    public static final int ico_38=0x7f02018b;
    public static final int ico_39=0x7f02018c;
    public static final int ico_40=0x7f02018d;
    public static final int ico_41=0x7f02018e;
    public static final int ico_42=0x7f02018f;
    public static final int ico_43=0x7f020190;
    public static final int ico_44=0x7f020191;
    public static final int ico_45=0x7f020192;
    public static final int ico_46=0x7f020193;
    public static final int ico_47=0x7f020194;
    public static final int ico_48=0x7f020195;
    public static final int ico_49=0x7f020196;
    public static final int ico_50=0x7f020197;
    public static final int ico_51=0x7f020198;
    public static final int ico_52=0x7f020199;
    public static final int ico_53=0x7f02019a;
    public static final int ico_54=0x7f02019b;
    public static final int ico_55=0x7f02019c;
    public static final int ico_56=0x7f02019d;
    public static final int ico_57=0x7f02019e;
    public static final int ico_58=0x7f02019f;
    public static final int ico_59=0x7f0201a0;
    public static final int ico_60=0x7f0201a1;
    public static final int ico_61=0x7f0201a2;
    public static final int ico_62=0x7f0201a3;
    public static final int ico_63=0x7f0201a4;
    public static final int ico_64=0x7f0201a5;
    public static final int ico_65=0x7f0201a6;
    public static final int ico_66=0x7f0201a7;
    public static final int ico_67=0x7f0201a8;
    public static final int ico_68=0x7f0201a9;
    /**
     * ico_arrow follows ico_68 because the digit 6 sorts below every lowercase letter. So all
     * numbered ico_ entries precede the worded ones, and the worded run starts at 0x1aa.
     */
    public static final int ico_arrow=0x7f0201aa;
    public static final int ico_call=0x7f0201ab;
    public static final int ico_call_pressed=0x7f0201ac;
    public static final int ico_choosed=0x7f0201ad;
    public static final int ico_common=0x7f0201ae;
    public static final int ico_delete_normal=0x7f0201af;
    public static final int ico_delete_pressed=0x7f0201b0;
    public static final int ico_gas=0x7f0201b1;
    public static final int ico_list_applaud=0x7f0201b2;
    public static final int ico_list_fault=0x7f0201b3;
    public static final int ico_location=0x7f0201b4;
    public static final int ico_location_blue=0x7f0201b5;
    public static final int ico_map_applaud=0x7f0201b6;
    public static final int ico_map_fault=0x7f0201b7;
    public static final int ico_nd=0x7f0201b8;
    public static final int ico_news_setup=0x7f0201b9;
    public static final int ico_oil=0x7f0201ba;
    public static final int ico_pay=0x7f0201bb;
    public static final int ico_phone=0x7f0201bc;
    public static final int ico_phone_great=0x7f0201bd;
    public static final int ico_phone_small=0x7f0201be;
    public static final int ico_suitable=0x7f0201bf;
    public static final int ico_suitable_none=0x7f0201c0;
    public static final int ico_tool=0x7f0201c1;
    public static final int ico_top=0x7f0201c2;
    public static final int ico_white=0x7f0201c3;
    /**
     * icon at 0x7f0201c4 follows ico_white at 0x7f0201c3. The fourth characters are n (0x6e) and
     * the underscore (0x5f), and the underscore is smaller, so every ico_ name sorts ahead of
     * every icon name.
     */
    public static final int icon=0x7f0201c4;
    public static final int icon_appointment=0x7f0201c5;
    public static final int icon_back=0x7f0201c6;
    public static final int icon_car=0x7f0201c7;
    public static final int icon_car_circle=0x7f0201c8;
    public static final int icon_choosed=0x7f0201c9;
    public static final int icon_chose_normal=0x7f0201ca;
    public static final int icon_chose_pressed=0x7f0201cb;
    public static final int icon_circle_grey=0x7f0201cc;
    public static final int icon_collection=0x7f0201cd;
    public static final int icon_collectionbox=0x7f0201ce;
    public static final int icon_condition_number=0x7f0201cf;
    public static final int icon_condition_number_gray=0x7f0201d0;
    public static final int icon_date=0x7f0201d1;
    public static final int icon_dot=0x7f0201d2;
    public static final int icon_down=0x7f0201d3;
    public static final int icon_duration=0x7f0201d4;
    public static final int icon_exclamation=0x7f0201d5;
    public static final int icon_exclamation_condition_gray=0x7f0201d6;
    public static final int icon_faultcode=0x7f0201d7;
    public static final int icon_finished=0x7f0201d8;
    public static final int icon_flashlight_close=0x7f0201d9;
    public static final int icon_flashlight_open=0x7f0201da;
    public static final int icon_fuelconsumption=0x7f0201db;
    public static final int icon_gas_location_blue=0x7f0201dc;
    public static final int icon_gas_location_red=0x7f0201dd;
    /**
     * home, past and photo each have a default/selected pair at adjacent IDs, default first: 0x1de
     * and 0x1df, 0x1f0 and 0x1f1, then 0x1f2 and 0x1f3. Past and photo are next to each other, but
     * home is 18 entries away from past, so no one offset covers all three pairs.
     */
    public static final int icon_home_default=0x7f0201de;
    public static final int icon_home_selected=0x7f0201df;
    public static final int icon_illegal=0x7f0201e0;
    public static final int icon_inspection_loading=0x7f0201e1;
    public static final int icon_inspection_ok=0x7f0201e2;
    public static final int icon_list_ok=0x7f0201e3;
    public static final int icon_location_mobile=0x7f0201e4;
    public static final int icon_logo_chezheng=0x7f0201e5;
    public static final int icon_low_oil=0x7f0201e6;
    public static final int icon_low_voltage=0x7f0201e7;
    public static final int icon_maintenance=0x7f0201e8;
    public static final int icon_mileage=0x7f0201e9;
    public static final int icon_money=0x7f0201ea;
    public static final int icon_move=0x7f0201eb;
    public static final int icon_news=0x7f0201ec;
    public static final int icon_notice=0x7f0201ed;
    public static final int icon_obdprompt=0x7f0201ee;
    public static final int icon_oil=0x7f0201ef;
    public static final int icon_past_default=0x7f0201f0;
    public static final int icon_past_selected=0x7f0201f1;
    public static final int icon_photo_default=0x7f0201f2;
    public static final int icon_photo_selected=0x7f0201f3;
    public static final int icon_point=0x7f0201f4;
    public static final int icon_point_accident=0x7f0201f5;
    public static final int icon_question=0x7f0201f6;
    public static final int icon_refresh=0x7f0201f7;
    public static final int icon_right=0x7f0201f8;
    public static final int icon_route_big=0x7f0201f9;
    public static final int icon_route_small=0x7f0201fa;
    public static final int icon_setting_password=0x7f0201fb;
    public static final int icon_shake=0x7f0201fc;
    public static final int icon_share=0x7f0201fd;
    public static final int icon_start=0x7f0201fe;
    public static final int icon_tel=0x7f0201ff;
    public static final int icon_time=0x7f020200;
    public static final int icon_up=0x7f020201;
    public static final int icon_voltage=0x7f020202;
    /**
     * The six icon_week_ names take 0x203 to 0x208 in the order downspeed, hour, navi, oil, speed,
     * upspeed. That is letter order, so a downspeed/upspeed pair sits at the two ends of the run
     * rather than side by side.
     */
    public static final int icon_week_downspeed=0x7f020203;
    public static final int icon_week_hour=0x7f020204;
    public static final int icon_week_navi=0x7f020205;
    public static final int icon_week_oil=0x7f020206;
    public static final int icon_week_speed=0x7f020207;
    public static final int icon_week_upspeed=0x7f020208;
    /**
     * The same 100, 60, 80 ordering seen in the earlier speed groups gives image_acce100 0x209,
     * image_acce60 0x20a and image_acce80 0x20b. The img_box_ numbered entries at 0x21c to 0x21e
     * follow the same order.
     */
    public static final int image_acce100=0x7f020209;
    public static final int image_acce60=0x7f02020a;
    public static final int image_acce80=0x7f02020b;
    public static final int image_avatar_large=0x7f02020c;
    public static final int image_avatar_small=0x7f02020d;
    public static final int image_brand=0x7f02020e;
    public static final int image_fail=0x7f02020f;
    public static final int image_frame=0x7f020210;
    public static final int image_location=0x7f020211;
    public static final int image_oil_fault=0x7f020212;
    public static final int image_oil_unable=0x7f020213;
    public static final int image_peccancy_success=0x7f020214;
    public static final int image_peed_fault=0x7f020215;
    public static final int image_peed_unable=0x7f020216;
    public static final int image_progress=0x7f020217;
    public static final int image_progress_black=0x7f020218;
    public static final int image_violation=0x7f020219;
    public static final int image_violation_pressed=0x7f02021a;
    public static final int img_box=0x7f02021b;
    /**
     * Here the bare img_box comes first at 0x21b, then _100, _60, _80 and finally _green at 0x21f.
     * Digit suffixes precede letter suffixes, so the three numbered forms sit together between the
     * bare name and the coloured one.
     */
    public static final int img_box_100=0x7f02021c;
    public static final int img_box_60=0x7f02021d;
    public static final int img_box_80=0x7f02021e;
    public static final int img_box_green=0x7f02021f;
    public static final int img_carbeta=0x7f020220;
    public static final int img_chart_mileage=0x7f020221;
    public static final int img_chart_oil=0x7f020222;
    public static final int img_chart_time=0x7f020223;
    public static final int img_cloud=0x7f020224;
    public static final int img_light=0x7f020225;
    public static final int img_light_none=0x7f020226;
    public static final int img_llegal=0x7f020227;
    public static final int img_llegal_ora=0x7f020228;
    public static final int img_nodata=0x7f020229;
    /**
     * one, thr and two sort in that order, thr before two because h precedes w. That gives 0x22a,
     * 0x22b and 0x22c, so ascending ID order doesn't match the step order the suffixes spell out.
     */
    public static final int img_step_one=0x7f02022a;
    public static final int img_step_thr=0x7f02022b;
    public static final int img_step_two=0x7f02022c;
    public static final int index_number_bg=0x7f02022d;
    public static final int inf_bg_gradient=0x7f02022e;
    public static final int init_guide=0x7f02022f;
    public static final int input_bg=0x7f020230;
    public static final int input_white_bg=0x7f020231;
    public static final int insurance_result=0x7f020232;
    public static final int insurance_time=0x7f020233;
    public static final int insure_alert_bg=0x7f020234;
    public static final int insurence_apply=0x7f020235;
    public static final int lancher_logo=0x7f020236;
    public static final int left_menu_button_click=0x7f020237;
    public static final int left_menu_button_normal=0x7f020238;
    public static final int left_menu_button_pressed=0x7f020239;
    public static final int left_switcher_collapsed_background=0x7f02023a;
    public static final int left_switcher_expanded_background=0x7f02023b;
    public static final int level_bar_bg=0x7f02023c;
    public static final int level_bar_process=0x7f02023d;
    public static final int line_gray=0x7f02023e;
    public static final int line_green=0x7f02023f;
    public static final int line_horizontal=0x7f020240;
    public static final int line_red=0x7f020241;
    public static final int line_vertical=0x7f020242;
    public static final int list_ico_arrow=0x7f020243;
    public static final int list_item_divider=0x7f020244;
    public static final int loading=0x7f020245;
    public static final int loading_bg=0x7f020246;
    public static final int loading_black=0x7f020247;
    public static final int location_people=0x7f020248;
    public static final int location_static=0x7f020249;
    /**
     * Zero-padded suffixes 01 to 20 give logo_NN = 0x7f020249 + NN. logo_20 is 0x249 + 0x14, which
     * is 0x25d, and logo_10 is 0x253. The next name, whose suffix starts with a letter, follows at
     * 0x25e because digits sort before letters.
     */
    public static final int logo_01=0x7f02024a;
    public static final int logo_02=0x7f02024b;
    public static final int logo_03=0x7f02024c;
    public static final int logo_04=0x7f02024d;
    public static final int logo_05=0x7f02024e;
    public static final int logo_06=0x7f02024f;
    public static final int logo_07=0x7f020250;
    public static final int logo_08=0x7f020251;
    public static final int logo_09=0x7f020252;
    public static final int logo_10=0x7f020253;
    public static final int logo_11=0x7f020254;
    public static final int logo_12=0x7f020255;
    public static final int logo_13=0x7f020256;
    public static final int logo_14=0x7f020257;
    public static final int logo_15=0x7f020258;
    public static final int logo_16=0x7f020259;
    public static final int logo_17=0x7f02025a;
    public static final int logo_18=0x7f02025b;
    public static final int logo_19=0x7f02025c;
    public static final int logo_20=0x7f02025d;
    public static final int logo_zhifubao=0x7f02025e;
    /**
     * main4s at 0x25f precedes main_activity_img_click at 0x260 because the digit 4 (0x34) is
     * below the underscore (0x5f). A digit right after a shared prefix always places such a name
     * ahead of its underscore-joined neighbours.
     */
    public static final int main4s=0x7f02025f;
    public static final int main_activity_img_click=0x7f020260;
    public static final int main_activity_loading_failure=0x7f020261;
    public static final int main_message_botton_click=0x7f020262;
    public static final int main_scan_progressbar_drawable=0x7f020263;
    public static final int mainten_illustrate_refresh_img=0x7f020264;
    public static final int map_btn_bg=0x7f020265;
    public static final int map_gps=0x7f020266;
    public static final int map_nogps=0x7f020267;
    public static final int map_reload=0x7f020268;
    public static final int menu_back=0x7f020269;
    public static final int menu_dark=0x7f02026a;
    public static final int menu_item_background=0x7f02026b;
    public static final int menu_white=0x7f02026c;
    public static final int messagecenter_center_click=0x7f02026d;
    public static final int messagecenter_checkbox=0x7f02026e;
    public static final int messagecenter_delete_click=0x7f02026f;
    public static final int messagecenter_left_click=0x7f020270;
    public static final int messagecenter_right_click=0x7f020271;
    public static final int messagecenter_selectall=0x7f020272;
    public static final int nav_btn_arrow_fault=0x7f020273;
    public static final int nav_btn_arrow_selector=0x7f020274;
    public static final int nav_btn_arrow_unfold=0x7f020275;
    public static final int nav_btn_close_fault=0x7f020276;
    public static final int nav_btn_close_pressed=0x7f020277;
    public static final int nav_ico_back_nomral=0x7f020278;
    public static final int nav_ico_back_pressed=0x7f020279;
    public static final int nav_message=0x7f02027a;
    public static final int nav_topbg=0x7f02027b;
    public static final int new_device=0x7f02027c;
    public static final int news_tag_bg=0x7f02027d;
    public static final int no_car=0x7f02027e;
    public static final int none_image_04=0x7f02027f;
    public static final int none_image_05=0x7f020280;
    public static final int obd_button_click=0x7f020281;
    public static final int oil_back_normal=0x7f020282;
    public static final int oil_back_pressed=0x7f020283;
    public static final int oil_manager_type_bg=0x7f020284;
    public static final int oil_manager_year_indicator=0x7f020285;
    public static final int oil_station_child_divider=0x7f020286;
    public static final int order_button_gray=0x7f020287;
    public static final int pass=0x7f020288;
    public static final int peccancy_bound_noti_img_car=0x7f020289;
    public static final int peccancy_carinfo_icon_delete=0x7f02028a;
    public static final int peccancy_carinfo_icon_obd=0x7f02028b;
    public static final int peccancy_carinfo_upload_bg=0x7f02028c;
    public static final int peccancy_completion_noti_img_car=0x7f02028d;
    public static final int peccancy_detail_item_split_line=0x7f02028e;
    public static final int peccancy_handle_color_selector=0x7f02028f;
    public static final int peccancy_license_noti=0x7f020290;
    public static final int peccancy_license_noti_img=0x7f020291;
    public static final int peccancy_noti_bind_img=0x7f020292;
    public static final int peccancy_noti_btn_bg=0x7f020293;
    public static final int peccancy_switch_arrow=0x7f020294;
    public static final int photo_bg_shap=0x7f020295;
    public static final int phtot_top=0x7f020296;
    public static final int pic_map=0x7f020297;
    public static final int player_slide=0x7f020298;
    public static final int qr_code=0x7f020299;
    public static final int qrcode_back=0x7f02029a;
    public static final int qrcode_line=0x7f02029b;
    /**
     * Thirteen same-width suffixes from 101 to 113 at 0x29c through 0x2a8, so the ID for suffix n
     * is 0x7f02029c + (n − 101). For 113, 0x29c + 12 gives 0x2a8, the last of the run.
     */
    public static final int qt101=0x7f02029c;
    public static final int qt102=0x7f02029d;
    public static final int qt103=0x7f02029e;
    public static final int qt104=0x7f02029f;
    public static final int qt105=0x7f0202a0;
    public static final int qt106=0x7f0202a1;
    public static final int qt107=0x7f0202a2;
    public static final int qt108=0x7f0202a3;
    public static final int qt109=0x7f0202a4;
    public static final int qt110=0x7f0202a5;
    public static final int qt111=0x7f0202a6;
    public static final int qt112=0x7f0202a7;
    public static final int qt113=0x7f0202a8;
    public static final int remind_oil_92_93_bg=0x7f0202a9;
    public static final int remind_oil_95_97_bg=0x7f0202aa;
    public static final int right_button_close_click=0x7f0202ab;
    /**
     * Sixteen right_menu_ names take 0x2ac to 0x2bb, since 0x2bb minus 0x2ac is 15. Their order
     * comes only from the word after the prefix, so this block is a flat set: a caller must pick
     * each ID by name, and a new name in the middle would shift those after it.
     */
    public static final int right_menu_botton_click=0x7f0202ac;
    public static final int right_menu_carcheck_click=0x7f0202ad;
    public static final int right_menu_close_click=0x7f0202ae;
    public static final int right_menu_driver_click=0x7f0202af;
    public static final int right_menu_fence_click=0x7f0202b0;
    public static final int right_menu_flow_click=0x7f0202b1;
    public static final int right_menu_gas_click=0x7f0202b2;
    public static final int right_menu_light_click=0x7f0202b3;
    public static final int right_menu_manual_click=0x7f0202b4;
    public static final int right_menu_next_click=0x7f0202b5;
    public static final int right_menu_oil_manager_click=0x7f0202b6;
    public static final int right_menu_phone_click=0x7f0202b7;
    public static final int right_menu_reedback_click=0x7f0202b8;
    public static final int right_menu_speed_click=0x7f0202b9;
    public static final int right_menu_takepicture_click=0x7f0202ba;
    public static final int right_menu_vio_click=0x7f0202bb;
    public static final int safe_checkbox_click=0x7f0202bc;
    public static final int safe_off=0x7f0202bd;
    public static final int safe_on=0x7f0202be;
    public static final int scan_progressbar_drawable=0x7f0202bf;
    public static final int set_distance_background=0x7f0202c0;
    public static final int setup_button_normal=0x7f0202c1;
    public static final int setup_button_pressed=0x7f0202c2;
    public static final int setup_ico_about=0x7f0202c3;
    public static final int setup_ico_arrow=0x7f0202c4;
    public static final int setup_ico_equipment=0x7f0202c5;
    public static final int setup_ico_personal=0x7f0202c6;
    public static final int shadow_bottom=0x7f0202c7;
    public static final int shadow_left=0x7f0202c8;
    public static final int shadow_right=0x7f0202c9;
    /**
     * This eight-entry block, 0x2ca through 0x2d1, shares its middle part with the large run that
     * starts at 0x7f020305. Because its first word begins with s, it sorts far from that run, so
     * code that treats those names as one family has to cover two separate ID ranges.
     */
    public static final int shake_umeng_socialize_close=0x7f0202ca;
    public static final int shake_umeng_socialize_close_button_style=0x7f0202cb;
    public static final int shake_umeng_socialize_close_pressed=0x7f0202cc;
    public static final int shake_umeng_socialize_edittext_corner=0x7f0202cd;
    public static final int shake_umeng_socialize_imgview_border=0x7f0202ce;
    public static final int shake_umeng_socialize_preview_edit_corners_style=0x7f0202cf;
    public static final int shake_umeng_socialize_shake_layout_corner=0x7f0202d0;
    public static final int shake_umeng_socialize_share_btn_style=0x7f0202d1;
    public static final int show_accident_picture=0x7f0202d2;
    public static final int show_head_toast_bg=0x7f0202d3;
    public static final int single_map_shadow_up=0x7f0202d4;
    public static final int single_share_button_click=0x7f0202d5;
    public static final int spinner_back=0x7f0202d6;
    public static final int splash_img_background=0x7f0202d7;
    public static final int split_shape12dp_layout=0x7f0202d8;
    public static final int split_shape_layout=0x7f0202d9;
    public static final int stat_download=0x7f0202da;
    /**
     * stat_download sits at 0x2da, and the six numbered anim names follow. anim n equals
     * 0x7f0202db + n for n from 0 to 5, so anim5 is 0x2e0. The single-digit suffixes mean
     * character order matches numeric order here.
     */
    public static final int stat_sys_download_anim0=0x7f0202db;
    public static final int stat_sys_download_anim1=0x7f0202dc;
    public static final int stat_sys_download_anim2=0x7f0202dd;
    public static final int stat_sys_download_anim3=0x7f0202de;
    public static final int stat_sys_download_anim4=0x7f0202df;
    public static final int stat_sys_download_anim5=0x7f0202e0;
    /**
     * off precedes on because f sorts before n, so switch_off is 0x2e1 and switch_on is 0x2e2.
     * safe_off at 0x2bd and safe_on at 0x2be follow the same pattern. A boolean b can pick between
     * them as offId + (b ? 1 : 0) only while the two stay adjacent.
     */
    public static final int switch_off=0x7f0202e1;
    public static final int switch_on=0x7f0202e2;
    public static final int sym_keyboard_delete=0x7f0202e3;
    /**
     * synopsis_n equals 0x7f0202e3 + n for n from 1 to 3, so synopsis_3 is 0x2e6. The run starts
     * right after sym_keyboard_delete because syn sorts after sym (n is above m).
     */
    public static final int synopsis_1=0x7f0202e4;
    public static final int synopsis_2=0x7f0202e5;
    public static final int synopsis_3=0x7f0202e6;
    public static final int tag_car=0x7f0202e7;
    public static final int tag_exc=0x7f0202e8;
    public static final int tag_explain_fault=0x7f0202e9;
    public static final int tag_explain_pressed=0x7f0202ea;
    public static final int tag_green_ver=0x7f0202eb;
    public static final int tag_list_bg=0x7f0202ec;
    public static final int tag_location_blue_fault=0x7f0202ed;
    public static final int tag_location_gray=0x7f0202ee;
    /**
     * Eight tag_map_ names fill 0x2ef to 0x2f6 in letter order: blue, finised, green, normal,
     * orange, pressed, red, start. Colour names and other suffixes are mixed together, so no
     * stride picks out just the colours.
     */
    public static final int tag_map_blue=0x7f0202ef;
    public static final int tag_map_finised=0x7f0202f0;
    public static final int tag_map_green=0x7f0202f1;
    public static final int tag_map_normal=0x7f0202f2;
    public static final int tag_map_orange=0x7f0202f3;
    public static final int tag_map_pressed=0x7f0202f4;
    public static final int tag_map_red=0x7f0202f5;
    public static final int tag_map_start=0x7f0202f6;
    public static final int tag_new=0x7f0202f7;
    public static final int tag_red=0x7f0202f8;
    public static final int tag_red_ver=0x7f0202f9;
    public static final int tag_speed=0x7f0202fa;
    public static final int take_picture_button=0x7f0202fb;
    public static final int test_fail_image=0x7f0202fc;
    public static final int time=0x7f0202fd;
    public static final int time_new_bg=0x7f0202fe;
    public static final int title_drop_img=0x7f0202ff;
    public static final int title_week_background=0x7f020300;
    public static final int track_button_back_click=0x7f020301;
    public static final int track_layout_back=0x7f020302;
    public static final int track_play_bar=0x7f020303;
    public static final int two_dimensional_code=0x7f020304;
    /**
     * This is the largest single-prefix block, from 0x7f020305 to 0x7f020371. 0x371 minus 0x305 is
     * 0x6c, which is 108, so it holds 109 consecutive IDs. Like every other field here they are
     * compile-time constants, so a class that reads one keeps the copied value until that class is
     * compiled again.
     */
    public static final int umeng_socialize_at_button=0x7f020305;
    public static final int umeng_socialize_at_label_bg=0x7f020306;
    public static final int umeng_socialize_at_normal=0x7f020307;
    public static final int umeng_socialize_at_search_bg=0x7f020308;
    public static final int umeng_socialize_at_selected=0x7f020309;
    public static final int umeng_socialize_bind_bg=0x7f02030a;
    public static final int umeng_socialize_bind_bt=0x7f02030b;
    public static final int umeng_socialize_bind_select_bg=0x7f02030c;
    public static final int umeng_socialize_button_blue=0x7f02030d;
    public static final int umeng_socialize_button_grey=0x7f02030e;
    public static final int umeng_socialize_button_grey_blue=0x7f02030f;
    public static final int umeng_socialize_button_login=0x7f020310;
    public static final int umeng_socialize_button_login_normal=0x7f020311;
    public static final int umeng_socialize_button_login_pressed=0x7f020312;
    public static final int umeng_socialize_button_red=0x7f020313;
    public static final int umeng_socialize_button_red_blue=0x7f020314;
    public static final int umeng_socialize_button_white=0x7f020315;
    public static final int umeng_socialize_button_white_blue=0x7f020316;
    public static final int umeng_socialize_checked=0x7f020317;
    public static final int umeng_socialize_comment_bg=0x7f020318;
    public static final int umeng_socialize_comment_icon=0x7f020319;
    public static final int umeng_socialize_comment_item_bg_shape=0x7f02031a;
    public static final int umeng_socialize_comment_normal=0x7f02031b;
    public static final int umeng_socialize_comment_selected=0x7f02031c;
    public static final int umeng_socialize_commnet_header_bg=0x7f02031d;
    public static final int umeng_socialize_default_avatar=0x7f02031e;
    public static final int umeng_socialize_divider_line=0x7f02031f;
    /**
     * Paired _off/_on names sit at adjacent IDs with off first, for example 0x320 and 0x321, or
     * 0x33e and 0x33f. Some pairs instead use a bare name plus a suffixed one, where the bare name
     * comes first, as with 0x32a before 0x32b. Code choosing a state form has to follow the exact
     * names in each pair.
     */
    public static final int umeng_socialize_douban_off=0x7f020320;
    public static final int umeng_socialize_douban_on=0x7f020321;
    public static final int umeng_socialize_facebook_close=0x7f020322;
    public static final int umeng_socialize_fetch_image=0x7f020323;
    public static final int umeng_socialize_fetch_image_disabled=0x7f020324;
    public static final int umeng_socialize_fetch_location=0x7f020325;
    public static final int umeng_socialize_fetch_location_disabled=0x7f020326;
    public static final int umeng_socialize_follow_check=0x7f020327;
    public static final int umeng_socialize_follow_off=0x7f020328;
    public static final int umeng_socialize_follow_on=0x7f020329;
    public static final int umeng_socialize_gmail=0x7f02032a;
    public static final int umeng_socialize_gmail_off=0x7f02032b;
    public static final int umeng_socialize_google=0x7f02032c;
    public static final int umeng_socialize_google_off=0x7f02032d;
    public static final int umeng_socialize_input_bar=0x7f02032e;
    public static final int umeng_socialize_light_bar_bg=0x7f02032f;
    public static final int umeng_socialize_light_bar_bg_pad=0x7f020330;
    public static final int umeng_socialize_location_grey=0x7f020331;
    public static final int umeng_socialize_location_ic=0x7f020332;
    public static final int umeng_socialize_location_mark=0x7f020333;
    public static final int umeng_socialize_location_off=0x7f020334;
    public static final int umeng_socialize_location_on=0x7f020335;
    public static final int umeng_socialize_nav_bar_bg=0x7f020336;
    public static final int umeng_socialize_nav_bar_bg_pad=0x7f020337;
    public static final int umeng_socialize_oauth_check=0x7f020338;
    public static final int umeng_socialize_oauth_check_off=0x7f020339;
    public static final int umeng_socialize_oauth_check_on=0x7f02033a;
    public static final int umeng_socialize_pulltorefresh_arrow=0x7f02033b;
    public static final int umeng_socialize_pv=0x7f02033c;
    public static final int umeng_socialize_qq_login=0x7f02033d;
    public static final int umeng_socialize_qq_off=0x7f02033e;
    public static final int umeng_socialize_qq_on=0x7f02033f;
    public static final int umeng_socialize_qzone_off=0x7f020340;
    public static final int umeng_socialize_qzone_on=0x7f020341;
    public static final int umeng_socialize_refersh=0x7f020342;
    public static final int umeng_socialize_renren_off=0x7f020343;
    public static final int umeng_socialize_renren_on=0x7f020344;
    public static final int umeng_socialize_search_icon=0x7f020345;
    public static final int umeng_socialize_shape_bt=0x7f020346;
    public static final int umeng_socialize_shape_cyan=0x7f020347;
    public static final int umeng_socialize_shape_hollow_grey=0x7f020348;
    public static final int umeng_socialize_shape_red=0x7f020349;
    public static final int umeng_socialize_shape_solid_black=0x7f02034a;
    public static final int umeng_socialize_shape_solid_grey=0x7f02034b;
    public static final int umeng_socialize_shape_yellow=0x7f02034c;
    public static final int umeng_socialize_share_music=0x7f02034d;
    public static final int umeng_socialize_share_pic=0x7f02034e;
    public static final int umeng_socialize_share_to_button=0x7f02034f;
    public static final int umeng_socialize_share_transparent_corner=0x7f020350;
    public static final int umeng_socialize_share_video=0x7f020351;
    public static final int umeng_socialize_shareboard_item_background=0x7f020352;
    public static final int umeng_socialize_sidebar_normal=0x7f020353;
    public static final int umeng_socialize_sidebar_selected=0x7f020354;
    public static final int umeng_socialize_sidebar_selector=0x7f020355;
    public static final int umeng_socialize_sina_off=0x7f020356;
    public static final int umeng_socialize_sina_on=0x7f020357;
    public static final int umeng_socialize_slate_bg=0x7f020358;
    public static final int umeng_socialize_sms=0x7f020359;
    public static final int umeng_socialize_sms_off=0x7f02035a;
    /**
     * The back_bt and right_bt groups each hold a bare name, then _normal, then _selected, at
     * 0x35b to 0x35d and 0x35e to 0x360. So each right_bt ID is the matching back_bt ID plus 3, as
     * long as the two groups stay side by side.
     */
    public static final int umeng_socialize_title_back_bt=0x7f02035b;
    public static final int umeng_socialize_title_back_bt_normal=0x7f02035c;
    public static final int umeng_socialize_title_back_bt_selected=0x7f02035d;
    public static final int umeng_socialize_title_right_bt=0x7f02035e;
    public static final int umeng_socialize_title_right_bt_normal=0x7f02035f;
    public static final int umeng_socialize_title_right_bt_selected=0x7f020360;
    public static final int umeng_socialize_title_tab_button_left=0x7f020361;
    public static final int umeng_socialize_title_tab_button_right=0x7f020362;
    public static final int umeng_socialize_title_tab_left_normal=0x7f020363;
    public static final int umeng_socialize_title_tab_left_pressed=0x7f020364;
    public static final int umeng_socialize_title_tab_right_normal=0x7f020365;
    public static final int umeng_socialize_title_tab_right_pressed=0x7f020366;
    public static final int umeng_socialize_twitter=0x7f020367;
    public static final int umeng_socialize_twitter_off=0x7f020368;
    public static final int umeng_socialize_tx_off=0x7f020369;
    public static final int umeng_socialize_tx_on=0x7f02036a;
    public static final int umeng_socialize_ucenter_hbg=0x7f02036b;
    public static final int umeng_socialize_wechat=0x7f02036c;
    public static final int umeng_socialize_wechat_gray=0x7f02036d;
    public static final int umeng_socialize_window_shadow_pad=0x7f02036e;
    public static final int umeng_socialize_wxcircle=0x7f02036f;
    public static final int umeng_socialize_wxcircle_gray=0x7f020370;
    public static final int umeng_socialize_x_button=0x7f020371;
    public static final int update_progress_bar_layer=0x7f020372;
    public static final int upload_carinfo_bg=0x7f020373;
    public static final int vertical_line=0x7f020374;
    public static final int vertical_line_short=0x7f020375;
    /**
     * The double underscore after vpi is part of the name as it stands. These three entries sit at
     * 0x376 to 0x378, and indicator precedes selected and unselected by letter order.
     */
    public static final int vpi__tab_indicator=0x7f020376;
    public static final int vpi__tab_selected_pressed_holo=0x7f020377;
    public static final int vpi__tab_unselected_pressed_holo=0x7f020378;
    public static final int wash_car_selector=0x7f020379;
    public static final int week_report_button_left_click=0x7f02037a;
    public static final int week_report_button_right_click=0x7f02037b;
    public static final int wheel_bg=0x7f02037c;
    public static final int wheel_val=0x7f02037d;
    public static final int xlistview_arrow=0x7f02037e;
    public static final int yearlcheck_button_off=0x7f02037f;
    public static final int yearly_inspect_count_button_selector=0x7f020380;
    /**
     * Same-width suffixes give zw_n = 0x7f020381 + (n − 101), ending with 107 at 0x7f020387, whose
     * entry index 0x387 is 903. That makes 904 entries from index 0. Even this largest value
     * leaves the sign bit clear, so every constant is a positive int, and all 904 values are
     * distinct, which lets them serve together as case labels in one switch.
     */
    public static final int zw101=0x7f020381;
    public static final int zw102=0x7f020382;
    public static final int zw103=0x7f020383;
    public static final int zw104=0x7f020384;
    public static final int zw105=0x7f020385;
    public static final int zw106=0x7f020386;
    public static final int zw107=0x7f020387;
}
