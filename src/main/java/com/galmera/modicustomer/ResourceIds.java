/*
 * Gives fixed int numbers to named strings, styles, view ids, layouts, integers, dimensions,
 * drawables, colours, configs, booleans, animations, attributes and one xml entry, with each kind
 * in its own static nested class, so a caller writes ResourceIds.Strings.app_name or
 * ResourceIds.Ids.t_title. The class declares no methods. Every int field is static final and set
 * from a literal, which makes it a compile-time constant that javac copies into each class reading
 * it, so a changed number reaches those classes only when they are recompiled. In most kinds the
 * numbers rise by one in listing order, but Strings, Ids and Attrs list names in an order their
 * numbers do not follow. Styleable links Attrs to array positions: each int[] lists attribute
 * numbers, and each Array_attr constant is that attribute's index in its array.
 */
package com.galmera.modicustomer;

/**
 * Works only as a namespace: the nested classes are static, so none needs a ResourceIds instance,
 * and each is final, so none can be subclassed. The same simple name can appear in several nested
 * classes with unrelated numbers. For example, cancle is 2131099937 in Strings and 2131493061 in
 * Ids, so the nested class named in a reference decides which value is read.
 */
public final class ResourceIds {
    /**
     * Holds 666 entries, and their numbers run from 2131099648 to 2131100313, a span of exactly
     * 666 values, so that span has a free number only if two entries share one. Numbers do not
     * follow listing order. The rc_ block mostly takes 2131099648 to 2131099893, about_fee through
     * qq_friends take 2131099894 to 2131100178, nineteen scattered rc_ entries take 2131100179 to
     * 2131100197, and re_send through yuan take 2131100198 to 2131100313.
     */
    public static final class Strings {
        /**
         * Starts the run from about_fee to qq_friends: 285 entries numbered 2131099894 to
         * 2131100178 in listing order. about_fee is 2131099894 and about_modi is 2131099895, so an
         * entry's number here follows from its place in the list. Numerically, this run continues
         * straight on from rc_you_recalled_a_message (2131099893) at the end of the rc_ block.
         */
        public static final int about_fee = 2131099894;
        public static final int about_modi = 2131099895;
        public static final int account_money = 2131099896;
        public static final int account_no_money = 2131099897;
        public static final int account_recharge = 2131099898;
        public static final int account_safe = 2131099899;
        public static final int accur_problem = 2131099900;
        public static final int agree = 2131099901;
        public static final int ali = 2131099902;
        public static final int ali_apy = 2131099903;
        public static final int app_name = 2131099904;
        public static final int appo_success = 2131099905;
        public static final int appoin_now = 2131099906;
        /**
         * appoin_type_1 to appoin_type_3 hold 2131099907 to 2131099909. A position n from 1 to 3
         * therefore maps to 2131099906 plus n, and no appoin_type_0 or appoin_type_4 exists to
         * catch an index outside that range.
         */
        public static final int appoin_type_1 = 2131099907;
        public static final int appoin_type_2 = 2131099908;
        public static final int appoin_type_3 = 2131099909;
        /**
         * bank_a to bank_q do not form one clean run. bank_card (2131099913) sits between bank_c
         * and bank_d, and bank_num (2131099925) sits between bank_n and bank_o. So bank_a plus 3
         * gives bank_card, not bank_d, which is 2131099914, and each bank entry must be picked by
         * name rather than by an offset from bank_a.
         */
        public static final int bank_a = 2131099910;
        public static final int bank_b = 2131099911;
        public static final int bank_c = 2131099912;
        /**
         * Shares the bank_ prefix with the lettered entries but holds its own number, 2131099913.
         * That pushes bank_d to bank_n one number further from bank_a (2131099910) than their
         * letter position suggests: bank_d is bank_a plus 4.
         */
        public static final int bank_card = 2131099913;
        public static final int bank_d = 2131099914;
        public static final int bank_e = 2131099915;
        public static final int bank_f = 2131099916;
        public static final int bank_g = 2131099917;
        public static final int bank_h = 2131099918;
        public static final int bank_i = 2131099919;
        public static final int bank_j = 2131099920;
        public static final int bank_k = 2131099921;
        public static final int bank_l = 2131099922;
        public static final int bank_m = 2131099923;
        public static final int bank_n = 2131099924;
        /**
         * Falls between bank_n (2131099924) and bank_o (2131099926), so bank_o, bank_p and bank_q
         * sit two numbers further from bank_a than their letters alone imply. bank_q, the last
         * letter, is 2131099928.
         */
        public static final int bank_num = 2131099925;
        public static final int bank_o = 2131099926;
        public static final int bank_p = 2131099927;
        public static final int bank_q = 2131099928;
        public static final int bind_phone_yet = 2131099929;
        public static final int blance_face_to_face = 2131099930;
        public static final int break_cannot_callcar = 2131099931;
        public static final int break_money = 2131099932;
        public static final int break_money_get = 2131099933;
        public static final int break_order_pay = 2131099934;
        public static final int break_recharge = 2131099935;
        public static final int call_car_to_them = 2131099936;
        /**
         * Strings.cancle (2131099937) and Ids.cancle (2131493061) are separate fields with the
         * same simple name. With both nested classes statically imported, a bare cancle would be
         * ambiguous, so the class qualifier decides which number is used. cancle_cancle
         * (2131099939) and cancle_call_car (2131099938) are different fields again.
         */
        public static final int cancle = 2131099937;
        public static final int cancle_call_car = 2131099938;
        public static final int cancle_cancle = 2131099939;
        public static final int cancle_order = 2131099940;
        public static final int cancle_yet = 2131099941;
        public static final int cannot_receive_veri = 2131099942;
        public static final int cannot_use_sd = 2131099943;
        public static final int cantact_service = 2131099944;
        public static final int caocao = 2131099945;
        /**
         * car_type_1 to car_type_3 here take 2131099946 to 2131099948, only three entries.
         * Drawables has car_type_1 to car_type_4 and Ids has t_car_type_1 to t_car_type_4, so an
         * index of 4 finds a drawable and a view id but no string with the matching suffix.
         */
        public static final int car_type_1 = 2131099946;
        public static final int car_type_2 = 2131099947;
        public static final int car_type_3 = 2131099948;
        /**
         * car_type_new_1 (2131099949) and car_type_new_3 (2131099950) are adjacent numbers with no
         * car_type_new_2 between them. A name built from the digits 1 to 3 therefore finds no
         * field for 2, and car_type_newnergy (2131099951) follows straight after.
         */
        public static final int car_type_new_1 = 2131099949;
        public static final int car_type_new_3 = 2131099950;
        public static final int car_type_newnergy = 2131099951;
        public static final int car_use_fee = 2131099952;
        public static final int cd_airport_1 = 2131099953;
        public static final int cd_airport_2 = 2131099954;
        public static final int chat = 2131099955;
        public static final int chat_date_sample = 2131099956;
        /**
         * chat_default_1 to chat_default_4 hold 2131099957 to 2131099960, four consecutive
         * numbers. chat_list (2131099961) comes straight after, so stepping one past
         * chat_default_4 reaches an entry of another name.
         */
        public static final int chat_default_1 = 2131099957;
        public static final int chat_default_2 = 2131099958;
        public static final int chat_default_3 = 2131099959;
        public static final int chat_default_4 = 2131099960;
        public static final int chat_list = 2131099961;
        public static final int chat_mess = 2131099962;
        public static final int chat_p = 2131099963;
        public static final int chat_title = 2131099964;
        public static final int check = 2131099965;
        public static final int check_new_version = 2131099966;
        public static final int check_service = 2131099967;
        public static final int chengdu = 2131099968;
        public static final int chengdu_city = 2131099969;
        public static final int chongqing_city = 2131099970;
        public static final int choose_appo_time_please = 2131099971;
        public static final int choose_bank = 2131099972;
        public static final int choose_image_1 = 2131099973;
        public static final int choose_image_2 = 2131099974;
        public static final int choose_more_type = 2131099975;
        public static final int choose_problem = 2131099976;
        public static final int choose_time = 2131099977;
        public static final int cishu = 2131099978;
        public static final int clear_money = 2131099979;
        public static final int click_comp = 2131099980;
        public static final int close = 2131099981;
        public static final int comp = 2131099982;
        public static final int comp_pay = 2131099983;
        /**
         * comp_show_1 to comp_show_6 take 2131099984 to 2131099989, so comp_show_n is 2131099983
         * plus n for n from 1 to 6. compare_price (2131099990) comes next numerically.
         */
        public static final int comp_show_1 = 2131099984;
        public static final int comp_show_2 = 2131099985;
        public static final int comp_show_3 = 2131099986;
        public static final int comp_show_4 = 2131099987;
        public static final int comp_show_5 = 2131099988;
        public static final int comp_show_6 = 2131099989;
        public static final int compare_price = 2131099990;
        public static final int complete_not = 2131099991;
        public static final int complete_yet = 2131099992;
        /**
         * confirm (2131099993) and confirm_ (2131099994) differ only by a trailing underscore and
         * are adjacent numbers, so a slip in the name still compiles and quietly picks the
         * neighbouring string. Ids.confirm (2131493062) and rc_confirm (2131099695) are further,
         * unrelated fields.
         */
        public static final int confirm = 2131099993;
        /**
         * Distinct from confirm above, even though the spelling differs by one underscore.
         * confirm_cancle (2131099995) follows it, so the three confirm names sit on three
         * consecutive numbers.
         */
        public static final int confirm_ = 2131099994;
        public static final int confirm_cancle = 2131099995;
        public static final int confirm_fee = 2131099996;
        public static final int confirm_pay = 2131099997;
        public static final int confirm_pay_succ = 2131099998;
        public static final int confirm_use = 2131099999;
        public static final int conne_to_driver = 2131100000;
        public static final int create_fail = 2131100001;
        /**
         * The crop__ entries use a double underscore and run from crop__cancel (2131100002) to
         * crop__wait (2131100006). A single-underscore spelling such as crop_cancel names no field
         * in Strings.
         */
        public static final int crop__cancel = 2131100002;
        public static final int crop__done = 2131100003;
        public static final int crop__pick_error = 2131100004;
        public static final int crop__saving = 2131100005;
        public static final int crop__wait = 2131100006;
        public static final int current_fee = 2131100007;
        public static final int customer_use = 2131100008;
        public static final int delete = 2131100009;
        public static final int depo_not = 2131100010;
        public static final int deposit = 2131100011;
        public static final int deposit_99 = 2131100012;
        public static final int deposit_pay = 2131100013;
        public static final int deposit_recharge = 2131100014;
        public static final int deposit_return = 2131100015;
        public static final int didi = 2131100016;
        public static final int emerg_help = 2131100017;
        public static final int end_point = 2131100018;
        public static final int eva_matser_more_better = 2131100019;
        public static final int eva_service = 2131100020;
        public static final int eva_success = 2131100021;
        public static final int eva_yet = 2131100022;
        public static final int fee_doubt = 2131100023;
        public static final int get_break_money = 2131100024;
        public static final int get_money = 2131100025;
        public static final int get_now = 2131100026;
        public static final int get_one_message = 2131100027;
        public static final int get_one_new_message = 2131100028;
        public static final int get_plane = 2131100029;
        public static final int get_start_point = 2131100030;
        public static final int get_start_point_fail = 2131100031;
        public static final int get_success = 2131100032;
        public static final int go_back = 2131100033;
        public static final int go_pay = 2131100034;
        public static final int has_appo_order = 2131100035;
        public static final int has_now_order_yet = 2131100036;
        public static final int hello_world = 2131100037;
        public static final int hint_ali_account = 2131100038;
        public static final int hint_call_name = 2131100039;
        public static final int hint_call_phone = 2131100040;
        public static final int hint_input_comp_add = 2131100041;
        public static final int hint_input_home_add = 2131100042;
        public static final int hint_input_verify = 2131100043;
        public static final int hint_name = 2131100044;
        public static final int hint_new_phone = 2131100045;
        public static final int hint_tan = 2131100046;
        public static final int home = 2131100047;
        public static final int i_know = 2131100048;
        public static final int iden_driver = 2131100049;
        public static final int iden_ing = 2131100050;
        public static final int iden_name = 2131100051;
        public static final int iden_not = 2131100052;
        public static final int iden_yet = 2131100053;
        public static final int input = 2131100054;
        public static final int input_acc = 2131100055;
        public static final int input_bank_num = 2131100056;
        public static final int input_content = 2131100057;
        public static final int input_money_number = 2131100058;
        public static final int input_name = 2131100059;
        public static final int input_phone = 2131100060;
        public static final int input_phone_conn = 2131100061;
        public static final int input_phone_number = 2131100062;
        public static final int input_phone_please = 2131100063;
        public static final int input_plane_number = 2131100064;
        public static final int input_plane_number_please = 2131100065;
        public static final int input_point = 2131100066;
        public static final int input_verify = 2131100067;
        public static final int input_wright_phone = 2131100068;
        public static final int invite_friends = 2131100069;
        public static final int is_cancle = 2131100070;
        public static final int km = 2131100071;
        public static final int law = 2131100072;
        public static final int law_secret = 2131100073;
        public static final int loading = 2131100074;
        public static final int looking_for_car = 2131100075;
        public static final int low_price_service = 2131100076;
        public static final int low_rech = 2131100077;
        /**
         * main_menu_1 to main_menu_6 take 2131100078 to 2131100083. Drawables has main_menu plus
         * main_menu_1 to main_menu_5 only, so the sixth string has no drawable with the matching
         * name, and an index shared by both must stay within 1 to 5.
         */
        public static final int main_menu_1 = 2131100078;
        public static final int main_menu_2 = 2131100079;
        public static final int main_menu_3 = 2131100080;
        public static final int main_menu_4 = 2131100081;
        public static final int main_menu_5 = 2131100082;
        public static final int main_menu_6 = 2131100083;
        public static final int master_arrived = 2131100084;
        public static final int master_get = 2131100085;
        public static final int master_recieve = 2131100086;
        /**
         * mess_detail (2131100087) and mess_detail_ (2131100088) are distinct adjacent fields,
         * told apart only by the trailing underscore.
         */
        public static final int mess_detail = 2131100087;
        public static final int mess_detail_ = 2131100088;
        /**
         * mess_type_1 to mess_type_5 (2131100089 to 2131100093) match Drawables.mess_type_1 to
         * mess_type_5 (2130837603 to 2130837607) suffix for suffix. An index from 1 to 5 is valid
         * in both classes, though the numbers themselves are unrelated.
         */
        public static final int mess_type_1 = 2131100089;
        public static final int mess_type_2 = 2131100090;
        public static final int mess_type_3 = 2131100091;
        public static final int mess_type_4 = 2131100092;
        public static final int mess_type_5 = 2131100093;
        public static final int message = 2131100094;
        public static final int minute = 2131100095;
        public static final int modi_comp = 2131100096;
        public static final int modi_sercice_fee = 2131100097;
        public static final int money = 2131100098;
        public static final int money_deposit = 2131100099;
        public static final int money_is_not_co = 2131100100;
        /**
         * money_to_times (2131100101) and money_to_times_ (2131100102) are separate adjacent
         * entries; only the trailing underscore tells them apart in source.
         */
        public static final int money_to_times = 2131100101;
        public static final int money_to_times_ = 2131100102;
        public static final int my_purse = 2131100103;
        public static final int my_route = 2131100104;
        public static final int nee_location = 2131100105;
        public static final int need_mon = 2131100106;
        public static final int net_error = 2131100107;
        public static final int new_phone = 2131100108;
        public static final int next = 2131100109;
        public static final int nick_update_success = 2131100110;
        public static final int no_account_pass = 2131100111;
        public static final int no_comp_addr = 2131100112;
        /**
         * no_deposit (2131100113) and no_deposit_ (2131100114) are different fields, and
         * no_deposit_pay (2131100115) follows. Three near-identical names sit on three consecutive
         * numbers.
         */
        public static final int no_deposit = 2131100113;
        public static final int no_deposit_ = 2131100114;
        public static final int no_deposit_pay = 2131100115;
        public static final int no_dirver_rec = 2131100116;
        public static final int no_home_addr = 2131100117;
        public static final int no_money = 2131100118;
        public static final int no_more_data = 2131100119;
        public static final int no_nocation = 2131100120;
        public static final int no_result = 2131100121;
        public static final int no_start_point = 2131100122;
        public static final int no_yajin = 2131100123;
        public static final int normal = 2131100124;
        public static final int normal_member = 2131100125;
        public static final int not_get_money = 2131100126;
        public static final int not_login = 2131100127;
        public static final int not_need_yajin = 2131100128;
        public static final int not_pay = 2131100129;
        public static final int one_deduction = 2131100130;
        public static final int one_yuan = 2131100131;
        public static final int operate_success = 2131100132;
        public static final int or_choose = 2131100133;
        /**
         * order_ (2131100134) has no counterpart without the underscore in Strings. The entries
         * nearest by name, order_cancle, order_pay and order_send, hold 2131100135 to 2131100137.
         */
        public static final int order_ = 2131100134;
        public static final int order_cancle = 2131100135;
        public static final int order_pay = 2131100136;
        public static final int order_send = 2131100137;
        public static final int orther_call = 2131100138;
        public static final int our_customer = 2131100139;
        public static final int our_customer_knows = 2131100140;
        public static final int our_user = 2131100141;
        public static final int out_again = 2131100142;
        public static final int out_login = 2131100143;
        /**
         * The nine p2refresh_ entries take 2131100144 to 2131100152. They are a different set from
         * the pull_to_refresh_ entries (2131100168 to 2131100173) and from pull_down_refresh
         * (2131100167) and release_refresh (2131100212), so similar wording in two of these sets
         * still means two numbers.
         */
        public static final int p2refresh_doing_end_refresh = 2131100144;
        public static final int p2refresh_doing_head_refresh = 2131100145;
        public static final int p2refresh_end_click_load_more = 2131100146;
        public static final int p2refresh_end_load_more = 2131100147;
        public static final int p2refresh_end_no_more = 2131100148;
        public static final int p2refresh_head_load_more = 2131100149;
        public static final int p2refresh_pull_to_refresh = 2131100150;
        public static final int p2refresh_refresh_lasttime = 2131100151;
        public static final int p2refresh_release_refresh = 2131100152;
        public static final int pay_cancle = 2131100153;
        public static final int pay_fail = 2131100154;
        public static final int pay_now = 2131100155;
        public static final int pay_succ = 2131100156;
        public static final int pay_title = 2131100157;
        public static final int personal_set = 2131100158;
        public static final int pet_name = 2131100159;
        public static final int phone_86 = 2131100160;
        public static final int phone_only = 2131100161;
        public static final int place_show = 2131100162;
        public static final int please_choose_start_first = 2131100163;
        public static final int please_login = 2131100164;
        public static final int problem_solve = 2131100165;
        /**
         * pull_down_loading (2131100166) and pull_down_refresh (2131100167) are adjacent, but
         * pull_up_loading is 2131100174, and release_loading and release_refresh are 2131100211
         * and 2131100212. Names that look like a set do not sit together by number.
         */
        public static final int pull_down_loading = 2131100166;
        public static final int pull_down_refresh = 2131100167;
        /**
         * The six pull_to_refresh_ entries hold 2131100168 to 2131100173, with the three
         * from_bottom variants first. So pull_to_refresh_from_bottom_pull_label (2131100168) is
         * three below pull_to_refresh_pull_label (2131100171).
         */
        public static final int pull_to_refresh_from_bottom_pull_label = 2131100168;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131100169;
        public static final int pull_to_refresh_from_bottom_release_label = 2131100170;
        public static final int pull_to_refresh_pull_label = 2131100171;
        public static final int pull_to_refresh_refreshing_label = 2131100172;
        public static final int pull_to_refresh_release_label = 2131100173;
        public static final int pull_up_loading = 2131100174;
        public static final int purse_bill = 2131100175;
        public static final int purse_money = 2131100176;
        public static final int purse_recharge = 2131100177;
        public static final int qq_friends = 2131100178;
        /**
         * Holds the lowest number in Strings, 2131099648. From here to rc_you_recalled_a_message,
         * the rc_ entries take 2131099648 to 2131099893 in listing order, except nineteen mixed in
         * among them. Those nineteen, such as rc_cs_average, take 2131100179 to 2131100197, which
         * follow qq_friends instead of their listed neighbours.
         */
        public static final int rc_ac_file_download_btn = 2131099648;
        public static final int rc_ac_file_download_open_file_btn = 2131099649;
        public static final int rc_ac_file_download_preview = 2131099650;
        public static final int rc_ac_file_download_progress_tv = 2131099651;
        public static final int rc_ac_file_download_request_permission = 2131099652;
        public static final int rc_ac_file_download_request_permission_cancel = 2131099653;
        public static final int rc_ac_file_download_request_permission_sure = 2131099654;
        public static final int rc_ac_file_manager_SD_card = 2131099655;
        public static final int rc_ac_file_manager_SD_card_one = 2131099656;
        public static final int rc_ac_file_manager_SD_card_two = 2131099657;
        public static final int rc_ac_file_manager_category_audio = 2131099658;
        public static final int rc_ac_file_manager_category_file = 2131099659;
        public static final int rc_ac_file_manager_category_picture = 2131099660;
        public static final int rc_ac_file_manager_category_title = 2131099661;
        public static final int rc_ac_file_manager_category_video = 2131099662;
        public static final int rc_ac_file_manager_dir_title = 2131099663;
        public static final int rc_ac_file_manager_mobile_memory = 2131099664;
        public static final int rc_ac_file_preview_begin_download = 2131099665;
        public static final int rc_ac_file_preview_can_not_open_file = 2131099666;
        public static final int rc_ac_file_preview_deleted = 2131099667;
        public static final int rc_ac_file_preview_download_cancel = 2131099668;
        public static final int rc_ac_file_preview_download_error = 2131099669;
        public static final int rc_ac_file_preview_downloaded = 2131099670;
        public static final int rc_ac_file_send_preview = 2131099671;
        public static final int rc_action_bar_back = 2131099672;
        public static final int rc_action_bar_ok = 2131099673;
        public static final int rc_ad_file_size = 2131099674;
        public static final int rc_ad_folder_files_number = 2131099675;
        public static final int rc_ad_folder_no_files = 2131099676;
        public static final int rc_ad_send_file_no_select_file = 2131099677;
        public static final int rc_ad_send_file_select_file = 2131099678;
        public static final int rc_afternoon_format = 2131099679;
        /**
         * The six rc_android_permission_ entries hold 2131099680 to 2131099685 in listing order.
         * Their upper-case suffixes are part of the Java identifiers, so they must be written
         * exactly as declared.
         */
        public static final int rc_android_permission_ACCESS_COARSE_LOCATION = 2131099680;
        public static final int rc_android_permission_ACCESS_FINE_LOCATION = 2131099681;
        public static final int rc_android_permission_CAMERA = 2131099682;
        public static final int rc_android_permission_READ_EXTERNAL_STORAGE = 2131099683;
        public static final int rc_android_permission_RECORD_AUDIO = 2131099684;
        public static final int rc_android_permission_WRITE_EXTERNAL_STORAGE = 2131099685;
        public static final int rc_audio_input = 2131099686;
        public static final int rc_audio_input_hover = 2131099687;
        public static final int rc_blacklist_prompt = 2131099688;
        public static final int rc_called_accept = 2131099689;
        public static final int rc_called_is_calling = 2131099690;
        public static final int rc_called_not_accept = 2131099691;
        public static final int rc_called_on_hook = 2131099692;
        public static final int rc_cancel = 2131099693;
        public static final int rc_choose_members = 2131099694;
        public static final int rc_confirm = 2131099695;
        public static final int rc_conversation_List_operation_failure = 2131099696;
        public static final int rc_conversation_list_app_public_service = 2131099697;
        public static final int rc_conversation_list_default_discussion_name = 2131099698;
        public static final int rc_conversation_list_dialog_cancel_top = 2131099699;
        public static final int rc_conversation_list_dialog_remove = 2131099700;
        public static final int rc_conversation_list_dialog_set_top = 2131099701;
        public static final int rc_conversation_list_empty_prompt = 2131099702;
        public static final int rc_conversation_list_my_chatroom = 2131099703;
        public static final int rc_conversation_list_my_customer_service = 2131099704;
        public static final int rc_conversation_list_my_discussion = 2131099705;
        public static final int rc_conversation_list_my_group = 2131099706;
        public static final int rc_conversation_list_my_private_conversation = 2131099707;
        public static final int rc_conversation_list_not_connected = 2131099708;
        public static final int rc_conversation_list_popup_cancel_top = 2131099709;
        public static final int rc_conversation_list_popup_set_top = 2131099710;
        public static final int rc_conversation_list_public_service = 2131099711;
        public static final int rc_conversation_list_system_conversation = 2131099712;
        /**
         * Breaks the numbering around it. rc_conversation_list_system_conversation above is
         * 2131099712 and rc_cs_cancel below is 2131099713, while this entry is 2131100179, the
         * number after qq_friends. The other rc_cs_ entries from 2131100180 to 2131100192 are
         * scattered through this block the same way.
         */
        public static final int rc_cs_average = 2131100179;
        /**
         * Continues the low rc_ run at 2131099713, straight after
         * rc_conversation_list_system_conversation. rc_cs_evaluate_human, rc_cs_evaluate_robot,
         * rc_cs_select_group and rc_cs_submit continue it through 2131099717, so the rc_cs_ names
         * are split between two separate ranges.
         */
        public static final int rc_cs_cancel = 2131099713;
        public static final int rc_cs_evaluate = 2131100180;
        public static final int rc_cs_evaluate_human = 2131099714;
        public static final int rc_cs_evaluate_robot = 2131099715;
        public static final int rc_cs_evaluate_title = 2131100181;
        public static final int rc_cs_leave_message = 2131100182;
        public static final int rc_cs_message_submited = 2131100183;
        public static final int rc_cs_please_comment = 2131100184;
        public static final int rc_cs_please_leave_message = 2131100185;
        public static final int rc_cs_resolved_or_not = 2131100186;
        public static final int rc_cs_satisfactory = 2131100187;
        public static final int rc_cs_select_group = 2131099716;
        public static final int rc_cs_submit = 2131099717;
        public static final int rc_cs_submit_evaluate_content = 2131100188;
        public static final int rc_cs_submit_message = 2131100189;
        public static final int rc_cs_unsatisfactory = 2131100190;
        public static final int rc_cs_very_satisfactory = 2131100191;
        public static final int rc_cs_very_unsatisfactory = 2131100192;
        public static final int rc_day_format = 2131099718;
        public static final int rc_daybreak_format = 2131099719;
        public static final int rc_dialog_button_clear = 2131099720;
        public static final int rc_dialog_cancel = 2131099721;
        public static final int rc_dialog_item_message_copy = 2131099722;
        public static final int rc_dialog_item_message_delete = 2131099723;
        public static final int rc_dialog_item_message_recall = 2131099724;
        public static final int rc_dialog_ok = 2131099725;
        public static final int rc_discussion_nt_msg_for_add = 2131099726;
        public static final int rc_discussion_nt_msg_for_added = 2131099727;
        public static final int rc_discussion_nt_msg_for_exit = 2131099728;
        public static final int rc_discussion_nt_msg_for_is_open_invite_close = 2131099729;
        public static final int rc_discussion_nt_msg_for_is_open_invite_open = 2131099730;
        public static final int rc_discussion_nt_msg_for_removed = 2131099731;
        public static final int rc_discussion_nt_msg_for_rename = 2131099732;
        public static final int rc_discussion_nt_msg_for_who_removed = 2131099733;
        public static final int rc_discussion_nt_msg_for_you = 2131099734;
        public static final int rc_exit_calling = 2131099735;
        public static final int rc_ext_cancel = 2131099736;
        public static final int rc_ext_exit_confirm = 2131099737;
        public static final int rc_ext_exit_location_sharing = 2131099738;
        public static final int rc_ext_location_permission_failed = 2131099739;
        public static final int rc_ext_send = 2131099740;
        public static final int rc_ext_warning = 2131099741;
        public static final int rc_file_not_exist = 2131099742;
        public static final int rc_forbidden_in_chatroom = 2131099743;
        public static final int rc_fr_file_category_title_audio = 2131099744;
        public static final int rc_fr_file_category_title_other = 2131099745;
        public static final int rc_fr_file_category_title_ram = 2131099746;
        public static final int rc_fr_file_category_title_sd = 2131099747;
        public static final int rc_fr_file_category_title_text = 2131099748;
        public static final int rc_fr_file_category_title_video = 2131099749;
        public static final int rc_fr_file_list_most_selected_files = 2131099750;
        public static final int rc_fr_loading_file_message = 2131099751;
        public static final int rc_fr_no_file_message = 2131099752;
        public static final int rc_fr_storage_folder_list_no_files = 2131099753;
        public static final int rc_fr_storage_folder_list_search = 2131099754;
        public static final int rc_friday_format = 2131099755;
        /**
         * rc_heartbeat_timer and rc_image_default_saved_path take 2131100193 and 2131100194, from
         * the upper run. Their listed neighbours, rc_friday_format (2131099755) and
         * rc_info_forbidden_to_talk (2131099756), are consecutive with each other, not with these.
         */
        public static final int rc_heartbeat_timer = 2131100193;
        public static final int rc_image_default_saved_path = 2131100194;
        public static final int rc_info_forbidden_to_talk = 2131099756;
        public static final int rc_info_not_in_chatroom = 2131099757;
        public static final int rc_info_not_in_discussion = 2131099758;
        public static final int rc_info_not_in_group = 2131099759;
        public static final int rc_init_failed = 2131099760;
        public static final int rc_input_send = 2131099761;
        public static final int rc_input_voice = 2131099762;
        public static final int rc_item_change_group_name = 2131099763;
        public static final int rc_item_create_group = 2131099764;
        public static final int rc_item_created_group = 2131099765;
        public static final int rc_item_dismiss_groups = 2131099766;
        public static final int rc_item_divided_string = 2131099767;
        public static final int rc_item_group_notification_summary = 2131099768;
        public static final int rc_item_invitation = 2131099769;
        public static final int rc_item_join_group = 2131099770;
        public static final int rc_item_quit_groups = 2131099771;
        public static final int rc_item_remove_group_after_str = 2131099772;
        public static final int rc_item_remove_group_before_str = 2131099773;
        public static final int rc_item_remove_group_member = 2131099774;
        public static final int rc_item_remove_self = 2131099775;
        public static final int rc_item_to_join_group = 2131099776;
        public static final int rc_item_you = 2131099777;
        public static final int rc_join_chatroom_failure = 2131099778;
        public static final int rc_kicked_from_chatroom = 2131099779;
        public static final int rc_location_fail = 2131099780;
        public static final int rc_location_fetching = 2131099781;
        public static final int rc_location_sharing_ended = 2131099782;
        /**
         * Also from the upper run, at 2131100195. Its listed neighbours, rc_location_sharing_ended
         * (2131099782) and rc_message_content_draft (2131099783), are consecutive. Its name ends
         * in save_path, while rc_image_default_saved_path ends in saved_path.
         */
        public static final int rc_media_message_default_save_path = 2131100195;
        public static final int rc_message_content_draft = 2131099783;
        public static final int rc_message_content_file = 2131099784;
        public static final int rc_message_content_image = 2131099785;
        public static final int rc_message_content_location = 2131099786;
        public static final int rc_message_content_mentioned = 2131099787;
        public static final int rc_message_content_rich_text = 2131099788;
        public static final int rc_message_content_voice = 2131099789;
        public static final int rc_message_unknown = 2131099790;
        public static final int rc_message_unread_count = 2131099791;
        public static final int rc_monday_format = 2131099792;
        public static final int rc_month_format = 2131099793;
        public static final int rc_morning_format = 2131099794;
        public static final int rc_name = 2131099795;
        public static final int rc_network_error = 2131099796;
        public static final int rc_network_exception = 2131099797;
        public static final int rc_network_is_busy = 2131099798;
        public static final int rc_new_messages = 2131099799;
        public static final int rc_night_format = 2131099800;
        public static final int rc_noon_format = 2131099801;
        public static final int rc_notice_connecting = 2131099802;
        public static final int rc_notice_create_discussion = 2131099803;
        public static final int rc_notice_create_discussion_fail = 2131099804;
        public static final int rc_notice_data_is_loading = 2131099805;
        public static final int rc_notice_disconnect = 2131099806;
        public static final int rc_notice_download_fail = 2131099807;
        public static final int rc_notice_enter_chatroom = 2131099808;
        public static final int rc_notice_input_conversation_error = 2131099809;
        public static final int rc_notice_load_data_fail = 2131099810;
        public static final int rc_notice_network_unavailable = 2131099811;
        public static final int rc_notice_select_one_picture_at_last = 2131099812;
        public static final int rc_notice_tick = 2131099813;
        public static final int rc_notification_channel_name = 2131099814;
        public static final int rc_notification_new_msg = 2131099815;
        public static final int rc_notification_new_plural_msg = 2131099816;
        public static final int rc_notification_ticker_text = 2131099817;
        public static final int rc_other_is_sharing_location = 2131099818;
        public static final int rc_others_are_sharing_location = 2131099819;
        public static final int rc_permission_camera = 2131099820;
        public static final int rc_permission_grant_needed = 2131099821;
        public static final int rc_permission_microphone = 2131099822;
        public static final int rc_permission_microphone_and_camera = 2131099823;
        public static final int rc_picprev_origin = 2131099824;
        public static final int rc_picprev_origin_size = 2131099825;
        public static final int rc_picprev_select = 2131099826;
        public static final int rc_picsel_catalog_allpic = 2131099827;
        public static final int rc_picsel_catalog_number = 2131099828;
        public static final int rc_picsel_pictype = 2131099829;
        public static final int rc_picsel_selected_max = 2131099830;
        public static final int rc_picsel_take_picture = 2131099831;
        public static final int rc_picsel_toolbar = 2131099832;
        public static final int rc_picsel_toolbar_preview = 2131099833;
        public static final int rc_picsel_toolbar_preview_num = 2131099834;
        public static final int rc_picsel_toolbar_send = 2131099835;
        public static final int rc_picsel_toolbar_send_num = 2131099836;
        public static final int rc_plugin_image = 2131099837;
        public static final int rc_plugin_location = 2131099838;
        public static final int rc_plugin_location_message = 2131099839;
        public static final int rc_plugin_location_sharing = 2131099840;
        public static final int rc_plugins_camera = 2131099841;
        public static final int rc_plugins_files = 2131099842;
        public static final int rc_plugins_image = 2131099843;
        public static final int rc_plugins_location = 2131099844;
        public static final int rc_plugins_voip = 2131099845;
        public static final int rc_pub_service_info_account = 2131099846;
        public static final int rc_pub_service_info_description = 2131099847;
        public static final int rc_pub_service_info_enter = 2131099848;
        public static final int rc_pub_service_info_follow = 2131099849;
        public static final int rc_pub_service_info_unfollow = 2131099850;
        public static final int rc_quit_custom_service = 2131099851;
        public static final int rc_read_all = 2131099852;
        public static final int rc_read_receipt_status = 2131099853;
        /**
         * rc_real_time_exit_notification (2131100196) and rc_real_time_join_notification
         * (2131100197) close the nineteen-entry upper rc_ run. rc_read_receipt_status above
         * (2131099853) and rc_real_time_location_sharing below (2131099854) carry on the low run
         * around them.
         */
        public static final int rc_real_time_exit_notification = 2131100196;
        public static final int rc_real_time_join_notification = 2131100197;
        public static final int rc_real_time_location_sharing = 2131099854;
        public static final int rc_real_time_location_summary = 2131099855;
        public static final int rc_recall_failed = 2131099856;
        public static final int rc_recalled_a_message = 2131099857;
        public static final int rc_rejected_by_blacklist_prompt = 2131099858;
        public static final int rc_saturday_format = 2131099859;
        public static final int rc_save_picture = 2131099860;
        public static final int rc_save_picture_at = 2131099861;
        public static final int rc_search = 2131099862;
        public static final int rc_send_format = 2131099863;
        public static final int rc_setting_clear_msg_fail = 2131099864;
        public static final int rc_setting_clear_msg_name = 2131099865;
        public static final int rc_setting_clear_msg_prompt = 2131099866;
        public static final int rc_setting_clear_msg_success = 2131099867;
        public static final int rc_setting_conversation_notify = 2131099868;
        public static final int rc_setting_conversation_notify_fail = 2131099869;
        public static final int rc_setting_get_conversation_notify_fail = 2131099870;
        public static final int rc_setting_name = 2131099871;
        public static final int rc_setting_set_top = 2131099872;
        public static final int rc_setting_set_top_fail = 2131099873;
        public static final int rc_src_file_not_found = 2131099874;
        public static final int rc_sunsay_format = 2131099875;
        public static final int rc_thuresday_format = 2131099876;
        public static final int rc_tuesday_format = 2131099877;
        public static final int rc_user_recalled_message = 2131099878;
        public static final int rc_voice_cancel = 2131099879;
        public static final int rc_voice_dialog_cancel_send = 2131099880;
        public static final int rc_voice_dialog_swipe = 2131099881;
        public static final int rc_voice_dialog_time_short = 2131099882;
        public static final int rc_voice_failure = 2131099883;
        public static final int rc_voice_rec = 2131099884;
        public static final int rc_voice_short = 2131099885;
        public static final int rc_voip_cpu_error = 2131099886;
        public static final int rc_waiting = 2131099887;
        public static final int rc_wednesday_format = 2131099888;
        public static final int rc_year_format = 2131099889;
        public static final int rc_yes = 2131099890;
        public static final int rc_yesterday_format = 2131099891;
        public static final int rc_you_are_sharing_location = 2131099892;
        /**
         * Ends the low rc_ run at 2131099893. about_fee, listed at the top, is the next number,
         * 2131099894.
         */
        public static final int rc_you_recalled_a_message = 2131099893;
        /**
         * Starts the last run: re_send through yuan, 116 entries at 2131100198 to 2131100313 in
         * listing order. It picks up right after rc_real_time_join_notification (2131100197), not
         * after qq_friends (2131100178).
         */
        public static final int re_send = 2131100198;
        public static final int real_name = 2131100199;
        public static final int rec_dep = 2131100200;
        public static final int rec_success = 2131100201;
        public static final int rech_deposit = 2131100202;
        public static final int rechar = 2131100203;
        public static final int recharge = 2131100204;
        public static final int recharge_count = 2131100205;
        public static final int recharge_hint = 2131100206;
        public static final int recharge_now = 2131100207;
        public static final int recom_not_input = 2131100208;
        public static final int recomm_fee = 2131100209;
        public static final int reget = 2131100210;
        public static final int release_loading = 2131100211;
        public static final int release_refresh = 2131100212;
        public static final int reset_mob = 2131100213;
        public static final int reset_pass = 2131100214;
        public static final int resolve_error = 2131100215;
        /**
         * return_dep, return_dep_1, return_dep_2, return_dep_not and return_dep_now take
         * 2131100216 to 2131100220. return_dep_1 is return_dep plus 1 and return_dep_2 is plus 2,
         * so return_dep has no _0 entry of its own.
         */
        public static final int return_dep = 2131100216;
        public static final int return_dep_1 = 2131100217;
        public static final int return_dep_2 = 2131100218;
        public static final int return_dep_not = 2131100219;
        public static final int return_dep_now = 2131100220;
        public static final int return_iofo_error = 2131100221;
        public static final int return_money = 2131100222;
        public static final int right_call = 2131100223;
        public static final int right_slide_succ = 2131100224;
        public static final int rmb = 2131100225;
        public static final int route_detail = 2131100226;
        public static final int route_end = 2131100227;
        public static final int route_moving = 2131100228;
        public static final int route_share = 2131100229;
        public static final int running = 2131100230;
        public static final int search_resu = 2131100231;
        public static final int search_result_error = 2131100232;
        public static final int send = 2131100233;
        public static final int send_mess = 2131100234;
        public static final int send_plane = 2131100235;
        /**
         * sercice_fee (2131100236), sercice_fee_ (2131100237), service_fee (2131100242) and
         * service_feee (2131100243) are four different fields with near-identical names, and
         * modi_sercice_fee (2131100097) is a fifth. Each spelling must be matched exactly, because
         * a near miss that compiles still reads another string.
         */
        public static final int sercice_fee = 2131100236;
        public static final int sercice_fee_ = 2131100237;
        /**
         * server_problem_1 to server_problem_4 hold 2131100238 to 2131100241, sitting between
         * sercice_fee_ and service_fee by number as well as by name.
         */
        public static final int server_problem_1 = 2131100238;
        public static final int server_problem_2 = 2131100239;
        public static final int server_problem_3 = 2131100240;
        public static final int server_problem_4 = 2131100241;
        public static final int service_fee = 2131100242;
        public static final int service_feee = 2131100243;
        /**
         * service_time_1 (2131100244) has no service_time_2. The next number, 2131100245, belongs
         * to service_times, so stepping from _1 by one reaches a differently named entry.
         */
        public static final int service_time_1 = 2131100244;
        public static final int service_times = 2131100245;
        public static final int set = 2131100246;
        public static final int set_comp_addre = 2131100247;
        public static final int set_comp_address = 2131100248;
        public static final int set_end_point = 2131100249;
        public static final int set_family_addre = 2131100250;
        public static final int set_head_img = 2131100251;
        public static final int set_home_address = 2131100252;
        public static final int set_nick = 2131100253;
        public static final int set_start_point = 2131100254;
        public static final int set_start_time = 2131100255;
        public static final int set_success = 2131100256;
        /**
         * share_cus_text_1 and share_cus_text_2 take 2131100257 and 2131100258, and
         * share_cus_title follows at 2131100259. The index suffix covers only 1 and 2.
         */
        public static final int share_cus_text_1 = 2131100257;
        public static final int share_cus_text_2 = 2131100258;
        public static final int share_cus_title = 2131100259;
        public static final int share_desc = 2131100260;
        /**
         * share_dricer_1 to share_dricer_3 (2131100261 to 2131100263) are spelled dricer, while
         * share_driver and share_driver_title (2131100264, 2131100265) are spelled driver. Both
         * spellings are part of the identifiers and must be written as declared.
         */
        public static final int share_dricer_1 = 2131100261;
        public static final int share_dricer_2 = 2131100262;
        public static final int share_dricer_3 = 2131100263;
        public static final int share_driver = 2131100264;
        public static final int share_driver_title = 2131100265;
        public static final int share_get_ticket = 2131100266;
        public static final int shenzhou = 2131100267;
        public static final int sichuan = 2131100268;
        public static final int start_point = 2131100269;
        public static final int start_point_go = 2131100270;
        public static final int surplus_money = 2131100271;
        public static final int take_times = 2131100272;
        public static final int tan = 2131100273;
        public static final int taxi_fee = 2131100274;
        public static final int taxi_not_open = 2131100275;
        public static final int this_call_success = 2131100276;
        public static final int timer_up = 2131100277;
        public static final int times = 2131100278;
        public static final int to_ali = 2131100279;
        public static final int to_bank = 2131100280;
        public static final int total_fee = 2131100281;
        public static final int travel_safe = 2131100282;
        public static final int tuijian = 2131100283;
        public static final int tuijian_cus = 2131100284;
        public static final int tuijian_driver = 2131100285;
        public static final int union_pay = 2131100286;
        public static final int unknow = 2131100287;
        public static final int up_eva = 2131100288;
        public static final int up_success = 2131100289;
        public static final int update = 2131100290;
        public static final int update_download = 2131100291;
        public static final int update_notice = 2131100292;
        public static final int use_time = 2131100293;
        /**
         * use_type_1 to use_type_4 hold 2131100294 to 2131100297, so use_type_n is 2131100293 plus
         * n for n from 1 to 4. verify (2131100298) comes next.
         */
        public static final int use_type_1 = 2131100294;
        public static final int use_type_2 = 2131100295;
        public static final int use_type_3 = 2131100296;
        public static final int use_type_4 = 2131100297;
        /**
         * verify, verify_code, verify_send_success, verify_sended and verify_sended_your_phone
         * take 2131100298 to 2131100302, five entries with overlapping prefixes on consecutive
         * numbers.
         */
        public static final int verify = 2131100298;
        public static final int verify_code = 2131100299;
        public static final int verify_send_success = 2131100300;
        public static final int verify_sended = 2131100301;
        public static final int verify_sended_your_phone = 2131100302;
        public static final int wait_driver_confirm = 2131100303;
        public static final int waiting_master = 2131100304;
        public static final int weixin = 2131100305;
        public static final int weixin_circle = 2131100306;
        public static final int welcome_image = 2131100307;
        public static final int when_go = 2131100308;
        /**
         * yes (2131100309) and rc_yes (2131099890) are separate entries in different numeric runs.
         */
        public static final int yes = 2131100309;
        public static final int yijiao_yajin = 2131100310;
        public static final int yinlian = 2131100311;
        public static final int yiyuan = 2131100312;
        /**
         * Holds 2131100313, the highest number in Strings and the end of the re_send run.
         */
        public static final int yuan = 2131100313;
    }

    /**
     * Holds 33 styles numbered 2131165184 to 2131165216, rising by one in listing order.
     * AppBaseTheme is 2131165184 and vertical_light_thin_divider, the last, is 2131165216.
     */
    public static final class Styles {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        /**
         * Crop through Crop_DoneCancelBar take six consecutive numbers, 2131165186 to 2131165191.
         * The underscores are just part of each identifier, and every one is a separate field with
         * its own number.
         */
        public static final int Crop =
                2131165186;
        public static final int Crop_ActionButton =
                2131165187;
        public static final int Crop_ActionButtonText =
                2131165188;
        public static final int Crop_ActionButtonText_Cancel =
                2131165189;
        public static final int Crop_ActionButtonText_Done =
                2131165190;
        public static final int Crop_DoneCancelBar =
                2131165191;
        public static final int FullTheme = 2131165192;
        public static final int MyDialogStyle = 2131165193;
        /**
         * RCTheme and the eleven RCTheme_ entries after it hold 2131165194 to 2131165205.
         * RCTheme_MessageTime (2131165198) comes after the three RCTheme_Message_ entries, both in
         * the listing and by number.
         */
        public static final int RCTheme = 2131165194;
        public static final int RCTheme_Message_RichContent_TextView =
                2131165195;
        public static final int RCTheme_Message_TextView =
                2131165196;
        public static final int RCTheme_Message_Username_TextView =
                2131165197;
        public static final int RCTheme_MessageTime =
                2131165198;
        public static final int RCTheme_Notification =
                2131165199;
        public static final int RCTheme_TextView =
                2131165200;
        public static final int RCTheme_TextView_Large =
                2131165201;
        public static final int RCTheme_TextView_Large_Inverse =
                2131165202;
        public static final int RCTheme_TextView_Medium =
                2131165203;
        public static final int RCTheme_TextView_New =
                2131165204;
        public static final int RCTheme_TextView_Small =
                2131165205;
        /**
         * RcDialog (2131165206) mixes case differently from the RC prefix of RCTheme. Java
         * identifiers are case-sensitive, so RCDialog names no field here.
         */
        public static final int RcDialog = 2131165206;
        public static final int ThisAppTheme = 2131165207;
        /**
         * horizontal_light_thin_divider (2131165208) and vertical_light_thin_divider (2131165216)
         * share a suffix but are eight numbers apart, with the rc_ styles and style_text between
         * them.
         */
        public static final int horizontal_light_thin_divider =
                2131165208;
        /**
         * The four rc_ac_file_manager_ styles hold 2131165209 to 2131165212, and rc_cs_rating_bar
         * follows at 2131165213.
         */
        public static final int rc_ac_file_manager_image_style = 2131165209;
        public static final int rc_ac_file_manager_line = 2131165210;
        public static final int rc_ac_file_manager_style = 2131165211;
        public static final int rc_ac_file_manager_title = 2131165212;
        public static final int rc_cs_rating_bar = 2131165213;
        /**
         * The same name appears in Drawables as rc_pb_file_download_progress (2130837850). The
         * nested class named in the reference picks between 2131165214 here and that number.
         */
        public static final int rc_pb_file_download_progress = 2131165214;
        public static final int style_text = 2131165215;
        public static final int vertical_light_thin_divider =
                2131165216;
    }

    /**
     * Holds view ids, listed by name in an order their numbers do not follow: account above is
     * 2131493244 while always below is 2131492925, so nearby names say nothing about nearby
     * numbers. As constant expressions, these fields can serve as switch case labels, where two
     * fields with the same number would be a duplicate-label compile error.
     */
    public static final class Ids {
        public static final int C = 2131492937;
        public static final int CE = 2131492938;
        public static final int EC = 2131492939;
        public static final int SC = 2131492940;
        public static final int SCE = 2131492941;
        /**
         * Sits in a run of nine numbers, 2131493242 to 2131493250. The run holds portrait, name,
         * account, rel_group_intro, func, description, enter, follow and unfollow in that order,
         * unlike the alphabetical listing.
         */
        public static final int account = 2131493244;
        public static final int actionbarLayoutId =
                2131493083;
        /**
         * always, changing and never take 2131492925 to 2131492927, consecutive even though the
         * listing places them far apart.
         */
        public static final int always = 2131492925;
        public static final int back = 2131492981;
        /**
         * both, disabled, manualOnly, pullDownFromTop, pullFromEnd, pullFromStart and
         * pullUpFromBottom hold 2131492928 to 2131492934 in that order. flip and rotate continue
         * at 2131492935 and 2131492936.
         */
        public static final int both = 2131492928;
        /**
         * btn_cancel (2131493057) and btn_done (2131493058) are separate from rc_btn_cancel and
         * rc_btn_ok (2131492867, 2131492868), rc_cs_btn_cancel and rc_cs_btn_ok (2131493183,
         * 2131493184), and popup_dialog_button_cancel and popup_dialog_button_ok (2131493193,
         * 2131493194). That makes four look-alike pairs, each with its own numbers.
         */
        public static final int btn_cancel = 2131493057;
        public static final int btn_done = 2131493058;
        public static final int camera_mask = 2131493310;
        /**
         * Ids.cancle (2131493061) and Ids.confirm (2131493062) are consecutive. t_cancle
         * (2131492956), t_confirm (2131492957), v_cancle (2131493106) and v_confirm (2131492969)
         * are further distinct ids with similar names.
         */
        public static final int cancle = 2131493061;
        public static final int catalog_listview =
                2131493300;
        public static final int catalog_window =
                2131493299;
        public static final int changing = 2131492926;
        public static final int checkbox = 2131493312;
        /**
         * circle (2131492923) and square (2131492924) are adjacent, just after webview
         * (2131492922) and just before always (2131492925).
         */
        public static final int circle = 2131492923;
        public static final int confirm = 2131493062;
        public static final int conversation = 2131493047;
        /**
         * done_cancel_bar, crop_image, btn_cancel and btn_done take 2131493055 to 2131493058 in
         * that order, which differs from their alphabetical listing.
         */
        public static final int crop_image = 2131493056;
        public static final int description = 2131493247;
        public static final int disabled = 2131492929;
        public static final int done_cancel_bar =
                2131493055;
        /**
         * e_account and e_name hold 2131492953 and 2131492954, and t_get, t_cancle and t_confirm
         * follow at 2131492955 to 2131492957.
         */
        public static final int e_account = 2131492953;
        public static final int e_bank_num = 2131492958;
        public static final int e_chat_mess = 2131493361;
        public static final int e_confirm_fee = 2131493373;
        public static final int e_content = 2131492963;
        public static final int e_count = 2131493026;
        public static final int e_name = 2131492954;
        /**
         * e_number_1 to e_number_4 take 2131493048 to 2131493051, so e_number_n is 2131493047 plus
         * n for n from 1 to 4. t_resend follows at 2131493052.
         */
        public static final int e_number_1 = 2131493048;
        public static final int e_number_2 = 2131493049;
        public static final int e_number_3 = 2131493050;
        public static final int e_number_4 = 2131493051;
        public static final int e_phone = 2131493014;
        public static final int e_plane_number = 2131493370;
        public static final int e_point = 2131492945;
        public static final int e_verify = 2131493031;
        public static final int enter = 2131493248;
        public static final int evaluate_text = 2131493268;
        public static final int ext_main_bar = 2131493202;
        public static final int fl_inner = 2131493128;
        public static final int flip = 2131492935;
        public static final int follow = 2131493249;
        public static final int fullWebView = 2131493089;
        public static final int func = 2131493246;
        public static final int function = 2131492984;
        public static final int gridlist = 2131493298;
        /**
         * gridview (2131492864) sits just below rc_actionbar (2131492865). gridview_comp
         * (2131493112), gridview_money (2131493025) and gridlist (2131493298) share the prefix but
         * lie far from it and from each other.
         */
        public static final int gridview = 2131492864;
        public static final int gridview_comp = 2131493112;
        public static final int gridview_money = 2131493025;
        /**
         * The five head_ ids run head_contentLayout (2131493092), head_arrowImageView
         * (2131493093), head_progressBar (2131493094), head_tipsTextView (2131493095),
         * head_lastUpdatedTextView (2131493096). That numeric order differs from their
         * alphabetical listing.
         */
        public static final int head_arrowImageView =
                2131493093;
        public static final int head_contentLayout =
                2131493092;
        public static final int head_lastUpdatedTextView =
                2131493096;
        public static final int head_progressBar = 2131493094;
        public static final int head_tipsTextView = 2131493095;
        /**
         * i_ali, i_weixin and i_yinlian are each one above their view_ counterparts: view_ali
         * 2131492975 and i_ali 2131492976, view_weixin 2131492973 and i_weixin 2131492974,
         * view_yinlian 2131492977 and i_yinlian 2131492978.
         */
        public static final int i_ali = 2131492976;
        public static final int i_change = 2131492964;
        public static final int i_chat_image = 2131493390;
        public static final int i_choose = 2131493028;
        public static final int i_close = 2131493124;
        public static final int i_cus_share = 2131493074;
        public static final int i_dep = 2131493001;
        public static final int i_function = 2131492988;
        public static final int i_head = 2131492998;
        public static final int i_image = 2131493034;
        /**
         * Ids.i_know is 2131493102 and Strings.i_know is 2131100048, so the nested class in the
         * reference picks which one is read.
         */
        public static final int i_know = 2131493102;
        public static final int i_mess = 2131492990;
        public static final int i_phone = 2131493350;
        public static final int i_weixin = 2131492974;
        public static final int i_yinlian = 2131492978;
        /**
         * Belongs to the run from whole_layout (2131493289) to checkbox (2131493312). The run
         * covers toolbar_top, index_total, send, toolbar_bottom, origin_check, image, text,
         * select_check, gridlist, catalog_window, catalog_listview, pic_type, type_text,
         * type_image, preview, preview_text, image_layout, number, selected, pic_camera,
         * camera_mask and mask in numeric order.
         */
        public static final int image = 2131493295;
        public static final int image_back = 2131493012;
        public static final int image_function = 2131493064;
        public static final int image_layout = 2131493306;
        public static final int imgRichpushBtnBack =
                2131493085;
        public static final int imgView = 2131493086;
        public static final int index_total = 2131493291;
        public static final int introduction = 2131493266;
        public static final int iv_complete = 2131493272;
        public static final int iv_no = 2131493275;
        public static final int iv_yes = 2131493274;
        public static final int layout_head = 2131493176;
        public static final int layout_praise = 2131493269;
        public static final int layout_praise_area = 2131493271;
        /**
         * letter, memberItem, rc_user_portrait, rc_user_name, rc_popup_bg and rc_sidebar hold
         * 2131493283 to 2131493288, just before whole_layout (2131493289).
         */
        public static final int letter = 2131493283;
        /**
         * list_comp (2131493111) and gridview_comp (2131493112) are adjacent, while listview is
         * 2131492952 and listview_default is 2131492966.
         */
        public static final int list_comp = 2131493111;
        /**
         * listview and listview_default share a prefix but are 14 numbers apart, 2131492952 and
         * 2131492966.
         */
        public static final int listview = 2131492952;
        public static final int listview_default = 2131492966;
        public static final int ll_bank = 2131492959;
        public static final int load_more = 2131493091;
        public static final int manualOnly = 2131492930;
        public static final int map = 2131492992;
        public static final int mask = 2131493311;
        public static final int memberItem = 2131493284;
        public static final int mess = 2131493127;
        public static final int name = 2131493243;
        public static final int never = 2131492927;
        public static final int number = 2131493307;
        public static final int origin_check = 2131493294;
        public static final int p_schedule = 2131493054;
        public static final int pic_camera = 2131493309;
        public static final int pic_type = 2131493301;
        /**
         * The camel-case ids popLayoutId, wvPopwin, actionbarLayoutId, rlRichpushTitleBar,
         * imgRichpushBtnBack, imgView, tvRichpushTitle, pushPrograssBar and fullWebView take
         * 2131493081 to 2131493089 in that order.
         */
        public static final int popLayoutId = 2131493081;
        /**
         * The popup dialog ids interleave with their rl_ neighbours. rl_popup_dialog_title is
         * 2131493188, popup_dialog_title 2131493189, rl_popup_dialog_prompt_message 2131493190,
         * popup_dialog_message 2131493191, popup_dialog_prompt_button 2131493192, and this button
         * 2131493193, with popup_dialog_button_ok at 2131493194.
         */
        public static final int popup_dialog_button_cancel =
                2131493193;
        public static final int popup_dialog_button_ok =
                2131493194;
        public static final int popup_dialog_message =
                2131493191;
        public static final int popup_dialog_prompt_button =
                2131493192;
        public static final int popup_dialog_title =
                2131493189;
        public static final int portrait = 2131493242;
        public static final int preview = 2131493304;
        public static final int preview_text = 2131493305;
        public static final int progress_bar_parent =
                2131493333;
        public static final int pullDownFromTop = 2131492931;
        public static final int pullFromEnd = 2131492932;
        public static final int pullFromStart = 2131492933;
        public static final int pullUpFromBottom = 2131492934;
        /**
         * pull_to_refresh_image, pull_to_refresh_text and pull_to_refresh_sub_text take 2131493129
         * to 2131493131 in that order. pull_to_refresh_progress is 2131493090, next to fullWebView
         * and load_more rather than to them.
         */
        public static final int pull_to_refresh_image =
                2131493129;
        public static final int pull_to_refresh_progress =
                2131493090;
        public static final int pull_to_refresh_sub_text =
                2131493131;
        public static final int pull_to_refresh_text =
                2131493130;
        public static final int pushPrograssBar =
                2131493088;
        public static final int r_eva = 2131493115;
        /**
         * The rc_ac_ download ids run from rc_ac_ll_download_file_detail_info (2131493132) through
         * rc_ac_iv_file_type_image, rc_ac_tv_file_name, rc_ac_tv_file_size, this button
         * (2131493136), rc_ac_ll_progress_view, rc_ac_pb_download_progress and
         * rc_ac_tv_download_progress (2131493139).
         */
        public static final int rc_ac_btn_download_button =
                2131493136;
        public static final int rc_ac_fl_storage_folder_list_fragment = 2131493140;
        public static final int rc_ac_iv_file_type_image =
                2131493133;
        public static final int rc_ac_ll_download_file_detail_info =
                2131493132;
        public static final int rc_ac_ll_progress_view =
                2131493137;
        /**
         * The storage ids alternate between ll_ and tv_ by number: rc_ac_ll_sd_card 2131493146,
         * rc_ac_tv_file_manager_SD_card 2131493147, rc_ac_ll_sd_card_one 2131493148, its tv_
         * partner 2131493149, rc_ac_ll_sd_card_two 2131493150 and its tv_ partner 2131493151.
         */
        public static final int rc_ac_ll_sd_card =
                2131493146;
        public static final int rc_ac_ll_sd_card_one =
                2131493148;
        public static final int rc_ac_ll_sd_card_two =
                2131493150;
        public static final int rc_ac_pb_download_progress =
                2131493138;
        public static final int rc_ac_tv_download_progress =
                2131493139;
        /**
         * The tv_ names spell SD_card in capitals, while the ll_ names spell sd_card in lower
         * case. Java treats these as different identifiers, so each must be written as declared.
         */
        public static final int rc_ac_tv_file_manager_SD_card =
                2131493147;
        public static final int rc_ac_tv_file_manager_SD_card_one =
                2131493149;
        public static final int rc_ac_tv_file_manager_SD_card_two =
                2131493151;
        public static final int rc_ac_tv_file_manager_audio =
                2131493143;
        public static final int rc_ac_tv_file_manager_file =
                2131493141;
        public static final int rc_ac_tv_file_manager_mobile_memory =
                2131493145;
        public static final int rc_ac_tv_file_manager_picture =
                2131493144;
        public static final int rc_ac_tv_file_manager_video =
                2131493142;
        public static final int rc_ac_tv_file_name =
                2131493134;
        public static final int rc_ac_tv_file_size =
                2131493135;
        /**
         * rc_action_bar_back, rc_action_bar_title and rc_action_bar_ok hold 2131493155 to
         * 2131493157. Strings also has rc_action_bar_back (2131099672) and rc_action_bar_ok
         * (2131099673), so the class qualifier picks the kind.
         */
        public static final int rc_action_bar_back =
                2131493155;
        public static final int rc_action_bar_ok =
                2131493157;
        public static final int rc_action_bar_title =
                2131493156;
        /**
         * rc_actionbar (2131492865) has no underscore between action and bar, unlike
         * rc_action_bar_back, rc_action_bar_ok and rc_action_bar_title, and its number is
         * unrelated to theirs.
         */
        public static final int rc_actionbar = 2131492865;
        public static final int rc_ad_iv_file_list_go_back =
                2131493228;
        public static final int rc_ad_ll_file_list_title =
                2131493227;
        public static final int rc_ad_tv_file_list_select_state =
                2131493230;
        public static final int rc_ad_tv_file_list_title =
                2131493229;
        public static final int rc_audio_input_toggle =
                2131493220;
        public static final int rc_audio_state_image =
                2131493320;
        public static final int rc_audio_state_text =
                2131493322;
        public static final int rc_audio_timer =
                2131493321;
        public static final int rc_back = 2131492866;
        public static final int rc_base_container =
                2131493158;
        public static final int rc_btn_cancel =
                2131492867;
        public static final int rc_btn_ok = 2131492868;
        public static final int rc_checkbox = 2131492869;
        public static final int rc_close_button =
                2131493164;
        public static final int rc_container_layout =
                2131493207;
        public static final int rc_content = 2131492870;
        public static final int rc_conversation_content =
                2131492871;
        public static final int rc_conversation_list_empty_layout = 2131493225;
        public static final int rc_conversation_msg_block =
                2131492872;
        public static final int rc_conversation_status =
                2131492873;
        public static final int rc_conversation_time =
                2131492874;
        public static final int rc_conversation_title =
                2131492875;
        /**
         * rc_cs_btn_select, rc_cs_btn_cancel and rc_cs_btn_ok take 2131493182 to 2131493184, and
         * rc_cs_group_dialog_listView follows at 2131493185.
         */
        public static final int rc_cs_btn_cancel =
                2131493183;
        public static final int rc_cs_btn_ok =
                2131493184;
        public static final int rc_cs_btn_select =
                2131493182;
        public static final int rc_cs_evaluate_content =
                2131493172;
        public static final int rc_cs_group_checkBox =
                2131493175;
        public static final int rc_cs_group_dialog_listView =
                2131493185;
        public static final int rc_cs_msg =
                2131493161;
        /**
         * rc_cs_resolved_or_not (2131493167), rc_resolve_progress (2131493168), rc_cs_resolved
         * (2131493169), rc_cs_resolving (2131493170) and rc_cs_unresolved (2131493171) are
         * consecutive even though one of them lacks the cs_ part.
         */
        public static final int rc_cs_resolved =
                2131493169;
        public static final int rc_cs_resolved_or_not =
                2131493167;
        public static final int rc_cs_resolving =
                2131493170;
        public static final int rc_cs_rootView =
                2131493179;
        /**
         * Starts a run at 2131493159. In it, rc_cs_ ids mix with rc_scroll, rc_close_button,
         * rc_rating_bar, rc_evaluate_level and, further on, layout_head (2131493176) and tv_title
         * (2131493177), so the rc_cs_ prefix does not mark a numeric range.
         */
        public static final int rc_cs_stars =
                2131493159;
        public static final int rc_cs_tv_divide =
                2131493181;
        public static final int rc_cs_tv_group_name =
                2131493174;
        public static final int rc_cs_tv_title =
                2131493180;
        public static final int rc_cs_unresolved =
                2131493171;
        public static final int rc_cs_yes_no =
                2131493160;
        public static final int rc_description =
                2131493267;
        public static final int rc_dialog_popup_item_name =
                2131493187;
        public static final int rc_edit_text = 2131492876;
        public static final int rc_emoticon_tab_add =
                2131493199;
        public static final int rc_emoticon_tab_iv =
                2131493201;
        public static final int rc_emoticon_toggle =
                2131493210;
        public static final int rc_emotion_scroll_tab =
                2131493200;
        public static final int rc_emotion_tab_bar =
                2131493198;
        public static final int rc_empty_tv = 2131493226;
        public static final int rc_evaluate_level =
                2131493166;
        public static final int rc_ext_amap = 2131493277;
        public static final int rc_ext_emoji_item =
                2131493195;
        public static final int rc_ext_location_marker =
                2131493313;
        public static final int rc_ext_my_location =
                2131493314;
        public static final int rc_ext_plugin_icon =
                2131493214;
        public static final int rc_ext_plugin_title =
                2131493215;
        public static final int rc_extension =
                2131493221;
        public static final int rc_fm_ll_storage_folder_list_load = 2131493232;
        public static final int rc_fm_lv_storage_folder_list_files = 2131493231;
        public static final int rc_fm_pb_storage_folder_list_load_progress = 2131493233;
        public static final int rc_fm_tv_no_file_message = 2131493235;
        public static final int rc_fm_tv_storage_folder_list_load_message = 2131493234;
        public static final int rc_fragment = 2131492877;
        public static final int rc_frame = 2131492878;
        public static final int rc_icon = 2131492879;
        public static final int rc_img = 2131492880;
        public static final int rc_indicator =
                2131493197;
        public static final int rc_input_extension =
                2131492881;
        public static final int rc_input_main = 2131492882;
        public static final int rc_input_switch =
                2131492883;
        /**
         * rc_item0 to rc_item9 take 2131492884 to 2131492893, so rc_item0 plus n gives rc_itemN
         * for n from 0 to 9. rc_item_conversation follows at 2131492894, so n of 10 lands on it
         * rather than on a missing rc_item10.
         */
        public static final int rc_item0 = 2131492884;
        public static final int rc_item1 = 2131492885;
        public static final int rc_item2 = 2131492886;
        public static final int rc_item3 = 2131492887;
        public static final int rc_item4 = 2131492888;
        public static final int rc_item5 = 2131492889;
        public static final int rc_item6 = 2131492890;
        public static final int rc_item7 = 2131492891;
        public static final int rc_item8 = 2131492892;
        public static final int rc_item9 = 2131492893;
        /**
         * Layouts also has rc_item_conversation (2130903174). Ids.rc_item_conversation here is
         * 2131492894, and the nested class in the reference picks the kind.
         */
        public static final int rc_item_conversation =
                2131492894;
        public static final int rc_layout = 2131492895;
        public static final int rc_layout_item_message =
                2131493263;
        public static final int rc_layout_msg_list =
                2131492896;
        public static final int rc_left = 2131492897;
        public static final int rc_list = 2131492898;
        public static final int rc_list_dialog_popup_options =
                2131493186;
        public static final int rc_logo = 2131492899;
        public static final int rc_menu_bar =
                2131493212;
        public static final int rc_menu_icon =
                2131493217;
        public static final int rc_menu_item_text =
                2131493264;
        public static final int rc_menu_line =
                2131493265;
        public static final int rc_menu_title =
                2131493216;
        /**
         * rc_message (2131493257) is followed by rc_msg_iv_file_type_image, rc_msg_tv_file_name,
         * rc_msg_tv_file_size, rc_msg_canceled and rc_msg_pb_file_upload_progress up to
         * 2131493262, with rc_layout_item_message at 2131493263.
         */
        public static final int rc_message =
                2131493257;
        public static final int rc_message_send_failed =
                2131492900;
        public static final int rc_msg = 2131492901;
        public static final int rc_msg_canceled =
                2131493261;
        public static final int rc_msg_iv_file_type_image =
                2131493258;
        public static final int rc_msg_pb_file_upload_progress =
                2131493262;
        public static final int rc_msg_tv_file_name =
                2131493259;
        public static final int rc_msg_tv_file_size =
                2131493260;
        public static final int rc_new = 2131492902;
        /**
         * rc_new_message_count (2131493238) and rc_new_message_number (2131493239) sit right after
         * rc_unread_message_count (2131493237), and real_time_location_bar follows at 2131493240.
         */
        public static final int rc_new_message_count =
                2131493238;
        public static final int rc_new_message_number =
                2131493239;
        public static final int rc_pager = 2131492903;
        public static final int rc_pager_fragment =
                2131493152;
        public static final int rc_photoView =
                2131493236;
        public static final int rc_plugin_layout =
                2131493208;
        public static final int rc_plugin_toggle =
                2131493209;
        public static final int rc_popup_bg =
                2131493287;
        public static final int rc_portrait =
                2131492904;
        public static final int rc_portrait_right =
                2131492905;
        public static final int rc_progress = 2131492906;
        public static final int rc_rating_bar =
                2131493165;
        /**
         * rc_read_receipt, rc_read_receipt_request and rc_read_receipt_status hold 2131492907 to
         * 2131492909. The same names occur in Drawables, Bools, Strings and Colors with other
         * numbers, so the class qualifier matters.
         */
        public static final int rc_read_receipt =
                2131492907;
        public static final int rc_read_receipt_request =
                2131492908;
        public static final int rc_read_receipt_status =
                2131492909;
        public static final int rc_resolve_progress =
                2131493168;
        public static final int rc_right =
                2131492910;
        public static final int rc_scroll =
                2131493162;
        public static final int rc_scroll_item =
                2131493163;
        public static final int rc_search_btn =
                2131493252;
        public static final int rc_search_ed =
                2131493251;
        public static final int rc_search_list =
                2131493253;
        public static final int rc_send =
                2131492911;
        public static final int rc_send_toggle =
                2131493211;
        public static final int rc_sent_status =
                2131492912;
        public static final int rc_setting_item =
                2131493254;
        public static final int rc_sidebar =
                2131493288;
        public static final int rc_status_bar =
                2131493222;
        public static final int rc_status_bar_image =
                2131493223;
        public static final int rc_status_bar_text =
                2131493224;
        public static final int rc_sub_menu_divider_line =
                2131493219;
        public static final int rc_sub_menu_title =
                2131493218;
        public static final int rc_submit_button =
                2131493173;
        public static final int rc_submit_message =
                2131493178;
        public static final int rc_switch_divider =
                2131493205;
        public static final int rc_switch_layout =
                2131493203;
        public static final int rc_switch_to_keyboard =
                2131493213;
        public static final int rc_switch_to_menu =
                2131493204;
        /**
         * rc_time, rc_title, rc_title_layout and rc_txt take 2131492913 to 2131492916, consecutive
         * in listing order here.
         */
        public static final int rc_time = 2131492913;
        public static final int rc_title = 2131492914;
        public static final int rc_title_layout =
                2131492915;
        public static final int rc_toolbar =
                2131493278;
        public static final int rc_toolbar_close =
                2131493279;
        public static final int rc_toolbar_hide =
                2131493281;
        public static final int rc_txt = 2131492916;
        public static final int rc_unread_message =
                2131492917;
        /**
         * Drawables also has rc_unread_message_count (2130837897). Ids.rc_unread_message_count
         * here is 2131493237.
         */
        public static final int rc_unread_message_count =
                2131493237;
        public static final int rc_unread_message_icon =
                2131493255;
        public static final int rc_unread_message_icon_right =
                2131493256;
        public static final int rc_unread_message_right =
                2131492918;
        public static final int rc_user_icons =
                2131493280;
        public static final int rc_user_name =
                2131493286;
        public static final int rc_user_portrait =
                2131493285;
        public static final int rc_user_text =
                2131493282;
        public static final int rc_view_pager =
                2131493196;
        public static final int rc_voice_toggle =
                2131493206;
        /**
         * Drawables also has rc_voice_unread (2130837906). This Ids field is 2131493276, one of
         * several names this file reuses across kinds.
         */
        public static final int rc_voice_unread =
                2131493276;
        public static final int rc_warning =
                2131492919;
        public static final int rc_web_progressbar =
                2131493153;
        public static final int rc_webview =
                2131493154;
        /**
         * The rc_wi_ad_ ids run by number as rc_wi_ad_iv_file_icon (2131493316),
         * rc_wi_ad_tv_file_name (2131493317), rc_wi_ad_tv_file_details (2131493318) and this
         * check-state id (2131493319), unlike their alphabetical listing.
         */
        public static final int rc_wi_ad_iv_file_check_state = 2131493319;
        public static final int rc_wi_ad_iv_file_icon =
                2131493316;
        public static final int rc_wi_ad_tv_file_details =
                2131493318;
        public static final int rc_wi_ad_tv_file_name =
                2131493317;
        /**
         * real_time_location_bar and real_time_location_text take 2131493240 and 2131493241,
         * following rc_new_message_number (2131493239).
         */
        public static final int real_time_location_bar =
                2131493240;
        public static final int real_time_location_text =
                2131493241;
        public static final int refresh_loading_indicator =
                2131493315;
        public static final int rel_group_intro =
                2131493245;
        public static final int rlRichpushTitleBar =
                2131493084;
        public static final int rl_popup_dialog_prompt_message = 2131493190;
        public static final int rl_popup_dialog_title =
                2131493188;
        public static final int root = 2131493334;
        public static final int rotate =
                2131492936;
        public static final int scrollview =
                2131492920;
        public static final int select_check =
                2131493297;
        public static final int selected =
                2131493308;
        /**
         * Ids.send is 2131493292 and Strings.send is 2131100233, the same simple name in two
         * kinds.
         */
        public static final int send = 2131493292;
        public static final int socialize_image_view =
                2131493323;
        public static final int socialize_text_view =
                2131493324;
        public static final int square = 2131492924;
        public static final int subconversationlist =
                2131492967;
        public static final int t_address =
                2131493065;
        public static final int t_appo_cancle_order =
                2131493352;
        public static final int t_appo_start_time =
                2131493368;
        public static final int t_appo_time =
                2131493345;
        /**
         * t_appo_type_1 to t_appo_type_3 hold 2131493355 to 2131493357, matching the three
         * appoin_type_ strings by suffix but not by number.
         */
        public static final int t_appo_type_1 =
                2131493355;
        public static final int t_appo_type_2 =
                2131493356;
        public static final int t_appo_type_3 =
                2131493357;
        public static final int t_back_tan =
                2131493360;
        public static final int t_balance =
                2131493101;
        public static final int t_bank =
                2131492960;
        public static final int t_bill =
                2131493021;
        public static final int t_call_car_to_who =
                2131493369;
        public static final int t_cancle =
                2131492956;
        public static final int t_cancle_order =
                2131493343;
        public static final int t_cantact_service =
                2131493391;
        public static final int t_caocao_fee =
                2131493108;
        public static final int t_car_fee =
                2131493123;
        public static final int t_car_name = 2131493394;
        public static final int t_car_num =
                2131493351;
        /**
         * t_car_type_1 to t_car_type_4 take 2131493383 to 2131493386, four entries, against three
         * car_type_ strings in Strings.
         */
        public static final int t_car_type_1 =
                2131493383;
        public static final int t_car_type_2 =
                2131493384;
        public static final int t_car_type_3 =
                2131493385;
        public static final int t_car_type_4 =
                2131493386;
        public static final int t_check = 2131493344;
        public static final int t_city = 2131492944;
        public static final int t_close = 2131493110;
        public static final int t_code = 2131493027;
        public static final int t_comp = 2131492950;
        public static final int t_complete =
                2131493069;
        public static final int t_confirm =
                2131492957;
        public static final int t_content =
                2131493059;
        public static final int t_count =
                2131493072;
        public static final int t_cus = 2131493042;
        public static final int t_delete =
                2131493118;
        public static final int t_dep = 2131493002;
        public static final int t_deposit =
                2131493388;
        public static final int t_didi_fee =
                2131493109;
        public static final int t_driver =
                2131493045;
        public static final int t_emerg_help =
                2131493393;
        public static final int t_end = 2131493071;
        public static final int t_end_point =
                2131493347;
        public static final int t_eva_service =
                2131493396;
        public static final int t_fee =
                2131493066;
        public static final int t_fee_doubt =
                2131493395;
        public static final int t_get =
                2131492955;
        public static final int t_getplane =
                2131493364;
        public static final int t_home =
                2131492947;
        public static final int t_iden =
                2131493039;
        public static final int t_is_de =
                2131493022;
        public static final int t_isvip =
                2131493040;
        /**
         * t_use_time (2131493119), t_use_time_fee (2131493120), t_km (2131493121), t_use_km_fee
         * (2131493122) and t_car_fee (2131493123) are consecutive in that order.
         */
        public static final int t_km = 2131493121;
        public static final int t_law =
                2131493029;
        public static final int t_money =
                2131492986;
        /**
         * t_more_typechoose (2131493375) is spelled typechoose, while v_more_type_choose
         * (2131493376) has an underscore. The two are adjacent numbers with different spellings.
         */
        public static final int t_more_typechoose =
                2131493375;
        public static final int t_name =
                2131493036;
        public static final int t_next = 2131493030;
        /**
         * t_not_receive (2131493053) follows t_resend (2131493052), which follows e_number_4
         * (2131493051).
         */
        public static final int t_not_receive =
                2131493053;
        public static final int t_order_num =
                2131493349;
        public static final int t_our_fee =
                2131493377;
        public static final int t_pay = 2131493097;
        public static final int t_phone =
                2131492999;
        public static final int t_purse_money =
                2131493024;
        public static final int t_recharge =
                2131492979;
        public static final int t_recomm_fee =
                2131493372;
        public static final int t_resend =
                2131493052;
        public static final int t_return =
                2131493125;
        public static final int t_return_des =
                2131492980;
        public static final int t_route_share =
                2131493392;
        public static final int t_send =
                2131492965;
        public static final int t_send_mess = 2131493362;
        public static final int t_send_plane =
                2131493365;
        public static final int t_shenzhou_fee =
                2131493107;
        public static final int t_show =
                2131493060;
        public static final int t_star =
                2131493348;
        public static final int t_start =
                2131493070;
        public static final int t_start_point =
                2131493346;
        public static final int t_tan =
                2131493358;
        public static final int t_time =
                2131493007;
        public static final int t_title =
                2131492961;
        public static final int t_title_name =
                2131493063;
        /**
         * t_is_de (2131493022) and t_to_de (2131493023) are adjacent, between t_bill (2131493021)
         * and t_purse_money (2131493024).
         */
        public static final int t_to_de =
                2131493023;
        public static final int t_to_location =
                2131493353;
        public static final int t_type =
                2131493068;
        public static final int t_up =
                2131493116;
        public static final int t_use_car =
                2131493380;
        public static final int t_use_km_fee =
                2131493122;
        public static final int t_use_time =
                2131493119;
        public static final int t_use_time_fee = 2131493120;
        public static final int t_verify_code = 2131493032;
        public static final int text =
                2131493296;
        public static final int text_back =
                2131493013;
        public static final int text_city =
                2131492982;
        public static final int text_function =
                2131492985;
        public static final int text_title =
                2131492983;
        public static final int toolbar_bottom =
                2131493293;
        public static final int toolbar_top =
                2131493290;
        public static final int tvRichpushTitle =
                2131493087;
        public static final int tv_line =
                2131493270;
        public static final int tv_prompt =
                2131493273;
        public static final int tv_title =
                2131493177;
        public static final int type_image =
                2131493303;
        public static final int type_text =
                2131493302;
        public static final int umeng_back =
                2131493328;
        public static final int umeng_del =
                2131493342;
        public static final int umeng_image_edge =
                2131493339;
        public static final int umeng_share_btn =
                2131493329;
        public static final int umeng_share_icon =
                2131493340;
        public static final int umeng_socialize_follow =
                2131493330;
        public static final int umeng_socialize_follow_check =
                2131493331;
        public static final int umeng_socialize_share_bottom_area =
                2131493338;
        public static final int umeng_socialize_share_edittext =
                2131493336;
        public static final int umeng_socialize_share_titlebar =
                2131493335;
        public static final int umeng_socialize_share_word_num =
                2131493337;
        public static final int umeng_socialize_titlebar =
                2131493326;
        public static final int umeng_title =
                2131493327;
        public static final int umeng_web_title =
                2131493341;
        public static final int unfollow =
                2131493250;
        public static final int v_appo =
                2131493382;
        /**
         * v_bac (2131493113), v_back (2131493117), view_bac (2131493103) and view_back
         * (2131492942) are four distinct ids with near-identical names. A one-letter slip still
         * compiles and reads another view.
         */
        public static final int v_bac =
                2131493113;
        public static final int v_back =
                2131493117;
        public static final int v_bottom =
                2131492972;
        public static final int v_bottom_view =
                2131492962;
        public static final int v_cancle =
                2131493106;
        public static final int v_center =
                2131493003;
        public static final int v_chage_head =
                2131493033;
        public static final int v_check =
                2131493073;
        public static final int v_choose =
                2131493104;
        public static final int v_close =
                2131493067;
        public static final int v_compare_fee = 2131493378;
        public static final int v_confirm =
                2131492969;
        public static final int v_cus_bottom =
                2131493043;
        public static final int v_customer =
                2131493041;
        public static final int v_driver =
                2131493044;
        /**
         * v_driver_1 to v_driver_3 take 2131493078 to 2131493080, while v_driver itself is
         * 2131493044, so v_driver plus 1 is not v_driver_1.
         */
        public static final int v_driver_1 =
                2131493078;
        public static final int v_driver_2 =
                2131493079;
        public static final int v_driver_3 =
                2131493080;
        public static final int v_driver_bottom =
                2131493046;
        public static final int v_fee =
                2131493374;
        public static final int v_function =
                2131492991;
        /**
         * Spelled v_locaiton and must be written that way. It holds 2131493005, between v_start
         * (2131493004) and v_start_info (2131493006).
         */
        public static final int v_locaiton =
                2131493005;
        public static final int v_more_type_choose =
                2131493376;
        public static final int v_nick =
                2131493035;
        public static final int v_no_deposit =
                2131493387;
        public static final int v_place_bac =
                2131493366;
        public static final int v_recomm =
                2131493371;
        public static final int v_scroll =
                2131492971;
        public static final int v_send_tan =
                2131493359;
        /**
         * v_share_1 to v_share_3 hold 2131493075 to 2131493077, just after i_cus_share
         * (2131493074) and just before v_driver_1 (2131493078).
         */
        public static final int v_share_1 =
                2131493075;
        public static final int v_share_2 =
                2131493076;
        public static final int v_share_3 =
                2131493077;
        public static final int v_show_fee = 2131493379;
        public static final int v_start =
                2131493004;
        public static final int v_start_info =
                2131493006;
        public static final int v_take =
                2131493105;
        public static final int v_timer =
                2131493325;
        public static final int v_title =
                2131492970;
        public static final int v_to_dep =
                2131493000;
        public static final int v_to_personal =
                2131492997;
        public static final int v_top_mess_list = 2131493389;
        public static final int v_type_pic =
                2131493381;
        public static final int v_union_pay =
                2131492968;
        public static final int v_use_type =
                2131493354;
        /**
         * v_wheel_1 to v_wheel_3 take 2131493098 to 2131493100, between t_pay (2131493097) and
         * t_balance (2131493101).
         */
        public static final int v_wheel_1 =
                2131493098;
        public static final int v_wheel_2 =
                2131493099;
        public static final int v_wheel_3 =
                2131493100;
        public static final int vie_temp =
                2131493126;
        public static final int view_about =
                2131493019;
        public static final int view_acc_safe =
                2131493015;
        public static final int view_ali =
                2131492975;
        public static final int view_appo_choose =
                2131493367;
        public static final int view_appo_plane_choose =
                2131493363;
        public static final int view_bac =
                2131493103;
        public static final int view_back =
                2131492942;
        public static final int view_bind_phone =
                2131493037;
        public static final int view_bottom =
                2131492994;
        public static final int view_city =
                2131492943;
        public static final int view_close =
                2131493114;
        public static final int view_comp_choose =
                2131492949;
        public static final int view_comp_edit =
                2131492951;
        public static final int view_cus_use =
                2131493017;
        public static final int view_home_choose =
                2131492946;
        public static final int view_home_edit =
                2131492948;
        public static final int view_identify =
                2131493038;
        public static final int view_law =
                2131493018;
        public static final int view_menu =
                2131492987;
        public static final int view_menu_show =
                2131492996;
        public static final int view_mess =
                2131492989;
        public static final int view_out_login =
                2131493020;
        /**
         * view_problem_1 to view_problem_4 hold 2131493008 to 2131493011, so view_problem_n is
         * 2131493007 plus n for n from 1 to 4.
         */
        public static final int view_problem_1 =
                2131493008;
        public static final int view_problem_2 =
                2131493009;
        public static final int view_problem_3 =
                2131493010;
        public static final int view_problem_4 =
                2131493011;
        public static final int view_tan_show =
                2131492993;
        public static final int view_top =
                2131492995;
        public static final int view_tra_safe =
                2131493016;
        public static final int view_weixin =
                2131492973;
        public static final int view_yinlian =
                2131492977;
        public static final int viewpager =
                2131492921;
        /**
         * volume_animation (2131493397) follows t_eva_service (2131493396) numerically.
         */
        public static final int volume_animation =
                2131493397;
        /**
         * webView (2131493332) and webview (2131492922) differ only in the case of one letter and
         * hold different numbers. fullWebView (2131493089) and rc_webview (2131493154) are two
         * more.
         */
        public static final int webView =
                2131493332;
        public static final int webview =
                2131492922;
        public static final int whole_layout =
                2131493289;
        public static final int wvPopwin =
                2131493082;
    }

    /**
     * Holds 202 layouts numbered 2130903040 to 2130903241, rising by one in listing order.
     * activity_address_search is 2130903040 and white_title_bar, the last, is 2130903241.
     */
    public static final class Layouts {
        /**
         * The 32 activity_ layouts occupy 2130903040 to 2130903071. crop__activity_crop
         * (2130903072) comes straight after activity_welcome.
         */
        public static final int activity_address_search = 2130903040;
        public static final int activity_ali_get = 2130903041;
        public static final int activity_appo_cancle = 2130903042;
        public static final int activity_bank_get = 2130903043;
        public static final int activity_chat = 2130903044;
        public static final int activity_chat_eve = 2130903045;
        public static final int activity_chat_mess = 2130903046;
        public static final int activity_confirm_pay = 2130903047;
        public static final int activity_deposit_recharge = 2130903048;
        public static final int activity_deposit_return = 2130903049;
        public static final int activity_edit_address = 2130903050;
        public static final int activity_get_break_money = 2130903051;
        public static final int activity_law_list = 2130903052;
        public static final int activity_main = 2130903053;
        public static final int activity_message = 2130903054;
        public static final int activity_modi_server = 2130903055;
        public static final int activity_money_supp = 2130903056;
        public static final int activity_move_line = 2130903057;
        public static final int activity_my_route = 2130903058;
        public static final int activity_other_call = 2130903059;
        public static final int activity_personal_set = 2130903060;
        public static final int activity_purse = 2130903061;
        public static final int activity_purse_bill = 2130903062;
        public static final int activity_recharge = 2130903063;
        public static final int activity_register = 2130903064;
        public static final int activity_reset_phone = 2130903065;
        public static final int activity_set = 2130903066;
        public static final int activity_share = 2130903067;
        public static final int activity_signle_chat = 2130903068;
        public static final int activity_verify = 2130903069;
        public static final int activity_web = 2130903070;
        public static final int activity_welcome = 2130903071;
        public static final int crop__activity_crop = 2130903072;
        public static final int crop__layout_done_cancel = 2130903073;
        public static final int danmu_left = 2130903074;
        public static final int danmu_right = 2130903075;
        public static final int dialog_ask = 2130903076;
        public static final int dialog_break_order = 2130903077;
        public static final int dialog_cancle_order = 2130903078;
        public static final int dialog_normal_update = 2130903079;
        public static final int dialog_reset_nick = 2130903080;
        /**
         * gray_title_bar (2130903081) and white_title_bar (2130903241) share a suffix but sit at
         * opposite ends of the listing.
         */
        public static final int gray_title_bar = 2130903081;
        public static final int item_address_search = 2130903082;
        public static final int item_chat_default = 2130903083;
        public static final int item_chat_left = 2130903084;
        public static final int item_chat_right = 2130903085;
        public static final int item_comp_grid = 2130903086;
        public static final int item_comp_show = 2130903087;
        public static final int item_main_menu = 2130903088;
        public static final int item_mess_push_first = 2130903089;
        public static final int item_message = 2130903090;
        public static final int item_message_sys = 2130903091;
        public static final int item_my_route = 2130903092;
        public static final int item_purse_bill = 2130903093;
        public static final int item_recharge = 2130903094;
        public static final int item_search_address = 2130903095;
        public static final int item_second_mess = 2130903096;
        public static final int item_share_cus = 2130903097;
        public static final int item_share_driver = 2130903098;
        public static final int item_text = 2130903099;
        public static final int jpush_popwin_layout = 2130903100;
        public static final int jpush_webview_layout = 2130903101;
        public static final int list_footer = 2130903102;
        public static final int list_header = 2130903103;
        public static final int popup_account_pay = 2130903104;
        public static final int popup_appo_choose_time = 2130903105;
        public static final int popup_bank_list = 2130903106;
        public static final int popup_blance = 2130903107;
        public static final int popup_choose_image = 2130903108;
        public static final int popup_copmare_fee = 2130903109;
        public static final int popup_es_fee = 2130903110;
        public static final int popup_eva_service = 2130903111;
        public static final int popup_mess_delete = 2130903112;
        public static final int popup_pay = 2130903113;
        public static final int popup_pay_now = 2130903114;
        public static final int popup_process = 2130903115;
        public static final int popup_recharge_notice = 2130903116;
        public static final int popup_return_dep = 2130903117;
        public static final int popup_temp_choose = 2130903118;
        public static final int progress_dialog = 2130903119;
        /**
         * pull_to_refresh_header_horizontal (2130903120) and pull_to_refresh_header_vertical
         * (2130903121) are adjacent, and rc_ac_albums (2130903122) starts the rc_ layouts right
         * after.
         */
        public static final int pull_to_refresh_header_horizontal = 2130903120;
        public static final int pull_to_refresh_header_vertical = 2130903121;
        /**
         * The rc_ layouts run from rc_ac_albums (2130903122) to rc_wi_vo_popup (2130903220) in
         * listing order.
         */
        public static final int rc_ac_albums = 2130903122;
        public static final int rc_ac_camera = 2130903123;
        public static final int rc_ac_file_download = 2130903124;
        public static final int rc_ac_file_list = 2130903125;
        public static final int rc_ac_file_manager = 2130903126;
        public static final int rc_ac_picture_pager = 2130903127;
        public static final int rc_ac_webview = 2130903128;
        public static final int rc_base_activity_layout = 2130903129;
        public static final int rc_camera = 2130903130;
        public static final int rc_cs_alert_human_evaluation = 2130903131;
        public static final int rc_cs_alert_robot_evaluation = 2130903132;
        public static final int rc_cs_alert_warning = 2130903133;
        /**
         * Strings has rc_cs_evaluate (2131100180) and rc_cs_leave_message (2131100182) as well.
         * The Layouts entries here are 2130903134 and 2130903136, so the qualifier picks the kind.
         */
        public static final int rc_cs_evaluate = 2130903134;
        public static final int rc_cs_item_single_choice = 2130903135;
        public static final int rc_cs_leave_message = 2130903136;
        public static final int rc_cs_single_choice_layout = 2130903137;
        public static final int rc_dialog_popup_options = 2130903138;
        public static final int rc_dialog_popup_options_item = 2130903139;
        public static final int rc_dialog_popup_prompt = 2130903140;
        public static final int rc_dialog_popup_prompt_warning = 2130903141;
        public static final int rc_ext_emoji_grid_view = 2130903142;
        public static final int rc_ext_emoji_item = 2130903143;
        public static final int rc_ext_emoji_pager = 2130903144;
        public static final int rc_ext_emoticon_tab_container = 2130903145;
        public static final int rc_ext_emoticon_tab_item = 2130903146;
        public static final int rc_ext_extension_bar = 2130903147;
        public static final int rc_ext_indicator = 2130903148;
        public static final int rc_ext_input_edit_text = 2130903149;
        public static final int rc_ext_menu_container = 2130903150;
        public static final int rc_ext_plugin_grid_view = 2130903151;
        public static final int rc_ext_plugin_item = 2130903152;
        public static final int rc_ext_plugin_pager = 2130903153;
        public static final int rc_ext_root_menu_item = 2130903154;
        public static final int rc_ext_sub_menu_container = 2130903155;
        public static final int rc_ext_sub_menu_item = 2130903156;
        public static final int rc_ext_voice_input = 2130903157;
        public static final int rc_fr_conversation = 2130903158;
        public static final int rc_fr_conversation_member_list = 2130903159;
        public static final int rc_fr_conversationlist = 2130903160;
        public static final int rc_fr_dialog_alter = 2130903161;
        public static final int rc_fr_file_list = 2130903162;
        public static final int rc_fr_image = 2130903163;
        public static final int rc_fr_messagelist = 2130903164;
        public static final int rc_fr_photo = 2130903165;
        public static final int rc_fr_public_service_inf = 2130903166;
        public static final int rc_fr_public_service_search = 2130903167;
        public static final int rc_fr_public_service_sub_list = 2130903168;
        public static final int rc_fragment_base_setting = 2130903169;
        public static final int rc_icon_rt_location_marker = 2130903170;
        public static final int rc_input_pager_layout = 2130903171;
        public static final int rc_item_app_service_conversation = 2130903172;
        public static final int rc_item_base_conversation = 2130903173;
        /**
         * Ids has rc_item_conversation (2131492894) too. The layout number is 2130903174.
         */
        public static final int rc_item_conversation = 2130903174;
        public static final int rc_item_conversation_member = 2130903175;
        public static final int rc_item_discussion_conversation = 2130903176;
        public static final int rc_item_discussion_notification_message = 2130903177;
        public static final int rc_item_file_message = 2130903178;
        public static final int rc_item_group_conversation = 2130903179;
        public static final int rc_item_group_information_notification_message = 2130903180;
        public static final int rc_item_image_message = 2130903181;
        public static final int rc_item_information_notification_message = 2130903182;
        public static final int rc_item_location_message = 2130903183;
        public static final int rc_item_message = 2130903184;
        public static final int rc_item_preview_fragment = 2130903185;
        public static final int rc_item_progress = 2130903186;
        public static final int rc_item_public_service_conversation = 2130903187;
        public static final int rc_item_public_service_input_menu = 2130903188;
        public static final int rc_item_public_service_input_menu_item = 2130903189;
        public static final int rc_item_public_service_input_menus = 2130903190;
        public static final int rc_item_public_service_list = 2130903191;
        public static final int rc_item_public_service_message = 2130903192;
        public static final int rc_item_public_service_multi_rich_content_message = 2130903193;
        public static final int rc_item_public_service_rich_content_message = 2130903194;
        public static final int rc_item_public_service_search = 2130903195;
        public static final int rc_item_rich_content_message = 2130903196;
        public static final int rc_item_system_conversation = 2130903197;
        public static final int rc_item_text_message = 2130903198;
        public static final int rc_item_text_message_evaluate = 2130903199;
        public static final int rc_item_voice_message = 2130903200;
        public static final int rc_location_preview_activity = 2130903201;
        public static final int rc_location_real_time_activity = 2130903202;
        public static final int rc_mention_list_item = 2130903203;
        public static final int rc_mention_members = 2130903204;
        public static final int rc_pic_popup_window = 2130903205;
        public static final int rc_picprev_activity = 2130903206;
        public static final int rc_picsel_activity = 2130903207;
        public static final int rc_picsel_catalog_listview = 2130903208;
        public static final int rc_picsel_grid_camera = 2130903209;
        public static final int rc_picsel_grid_item = 2130903210;
        public static final int rc_picsel_original = 2130903211;
        public static final int rc_picsel_preview = 2130903212;
        public static final int rc_plugin_location_activity = 2130903213;
        public static final int rc_refresh_list_view = 2130903214;
        public static final int rc_share_location_message = 2130903215;
        public static final int rc_wi_block = 2130903216;
        public static final int rc_wi_block_popup = 2130903217;
        public static final int rc_wi_file_list_adapter = 2130903218;
        public static final int rc_wi_notice = 2130903219;
        public static final int rc_wi_vo_popup = 2130903220;
        public static final int socialize_share_menu_item = 2130903221;
        public static final int test = 2130903222;
        public static final int umeng_socialize_oauth_dialog = 2130903223;
        public static final int umeng_socialize_share = 2130903224;
        /**
         * view_appo_not_rec (2130903225) through view_wait_master_bottom (2130903240) are sixteen
         * consecutive view_ layouts, and white_title_bar closes the class at 2130903241.
         */
        public static final int view_appo_not_rec = 2130903225;
        public static final int view_appo_rec = 2130903226;
        public static final int view_appo_rec_show = 2130903227;
        public static final int view_appointment_bottom = 2130903228;
        public static final int view_cancle_timer = 2130903229;
        public static final int view_car_type = 2130903230;
        public static final int view_count_down = 2130903231;
        public static final int view_master_arrive_bottom = 2130903232;
        public static final int view_master_arrive_top = 2130903233;
        public static final int view_moving_bottom = 2130903234;
        public static final int view_moving_top = 2130903235;
        public static final int view_route_finish_bottom = 2130903236;
        public static final int view_start_poi = 2130903237;
        public static final int view_time = 2130903238;
        public static final int view_wait_master = 2130903239;
        public static final int view_wait_master_bottom = 2130903240;
        public static final int white_title_bar = 2130903241;
    }

    /**
     * Holds eight entries numbered 2131558400 to 2131558407 in listing order. Each field holds
     * only that listed literal, such as 2131558404 for rc_image_size, whatever its name says about
     * sizes or counts.
     */
    public static final class Integers {
        public static final int rc_audio_encoding_bit_rate = 2131558400;
        public static final int rc_chatroom_first_pull_message_count = 2131558401;
        public static final int rc_custom_service_evaluation_interval = 2131558402;
        public static final int rc_image_quality = 2131558403;
        public static final int rc_image_size = 2131558404;
        public static final int rc_max_original_image_size = 2131558405;
        public static final int rc_message_recall_interval = 2131558406;
        public static final int rc_resume_file_transfer_size_each_slice = 2131558407;
    }

    /**
     * Holds ten entries numbered 2131427328 to 2131427337 in listing order. Like the other fields
     * here, each holds only its listed literal.
     */
    public static final class Dimens {
        public static final int crop__bar_height = 2131427328;
        public static final int header_footer_left_right_padding = 2131427329;
        public static final int header_footer_top_bottom_padding = 2131427330;
        /**
         * indicator_corner_radius, indicator_internal_padding and indicator_right_padding take
         * 2131427331 to 2131427333, after the two header_footer_ entries (2131427329, 2131427330).
         */
        public static final int indicator_corner_radius = 2131427331;
        public static final int indicator_internal_padding = 2131427332;
        public static final int indicator_right_padding = 2131427333;
        /**
         * The three rc_conversation_item_ sizes hold 2131427334 to 2131427336, and
         * rc_popup_dialog_distance_to_edge follows at 2131427337.
         */
        public static final int rc_conversation_item_data_size = 2131427334;
        public static final int rc_conversation_item_name_size = 2131427335;
        public static final int rc_conversation_item_time_size = 2131427336;
        public static final int rc_popup_dialog_distance_to_edge = 2131427337;
    }

    /**
     * Holds drawables numbered 2130837504 to 2130838127, rising by one in listing order.
     * ic_launcher is 2130837585 and identify_not_yet, next in the list, is 2130837586, so a
     * drawable's number follows from its place among its neighbours.
     */
    public static final class Drawables {
        public static final int account_choose = 2130837504;
        public static final int account_recharge_bac = 2130837505;
        public static final int agree_appoiment = 2130837506;
        public static final int air_cond_bar = 2130837507;
        public static final int ali_pay = 2130837508;
        public static final int amap_bus = 2130837509;
        public static final int amap_car = 2130837510;
        public static final int amap_end = 2130837511;
        public static final int amap_man = 2130837512;
        public static final int amap_ride = 2130837513;
        public static final int amap_start = 2130837514;
        public static final int amap_through = 2130837515;
        public static final int appo_agr = 2130837516;
        public static final int appo_cancle = 2130837517;
        public static final int appo_not_agr = 2130837518;
        public static final int arrow = 2130837519;
        public static final int back_dack = 2130837520;
        public static final int black_back = 2130837521;
        public static final int bottom_arr = 2130837522;
        public static final int caocao = 2130837523;
        public static final int car_bac = 2130837524;
        public static final int car_choose = 2130837525;
        /**
         * car_type_1 to car_type_4 take 2130837526 to 2130837529. That is four entries, matching
         * Ids.t_car_type_1 to t_car_type_4 but one more than Strings.car_type_1 to car_type_3.
         */
        public static final int car_type_1 = 2130837526;
        public static final int car_type_2 = 2130837527;
        public static final int car_type_3 = 2130837528;
        public static final int car_type_4 = 2130837529;
        /**
         * The _gone entries have a _show partner one above them: cc_gone 2130837530 and cc_show
         * 2130837531, dd_gone 2130837551 and dd_show 2130837552. The sm_, sq_, sz_, ws_ and yd_
         * pairs further down follow the same pattern.
         */
        public static final int cc_gone = 2130837530;
        public static final int cc_show = 2130837531;
        public static final int chat_keyborad = 2130837532;
        public static final int chat_mess = 2130837533;
        public static final int chat_right_bac = 2130837534;
        /**
         * cir_green, cir_point, cir_red and cir_red_free hold 2130837535 to 2130837538 in that
         * order.
         */
        public static final int cir_green = 2130837535;
        public static final int cir_point = 2130837536;
        public static final int cir_red = 2130837537;
        public static final int cir_red_free = 2130837538;
        public static final int city_exp = 2130837539;
        public static final int close = 2130837540;
        public static final int comp_close = 2130837541;
        public static final int compare_fee_exp = 2130837542;
        public static final int confirm_fee = 2130837543;
        public static final int confirm_logo = 2130837544;
        /**
         * The six crop__ drawables, with their double underscore, run from crop__divider
         * (2130837545) to crop__tile (2130837550).
         */
        public static final int crop__divider = 2130837545;
        public static final int crop__ic_cancel = 2130837546;
        public static final int crop__ic_done = 2130837547;
        public static final int crop__selectable_background = 2130837548;
        public static final int crop__texture = 2130837549;
        public static final int crop__tile = 2130837550;
        public static final int dd_gone = 2130837551;
        public static final int dd_show = 2130837552;
        public static final int default_ptr_flip = 2130837553;
        public static final int default_ptr_rotate = 2130837554;
        public static final int dep_m = 2130837555;
        public static final int deposit = 2130837556;
        public static final int didi_logo = 2130837557;
        /**
         * dir1 to dir16 are listed in text order, and the numbers follow it. dir1 is 2130837558,
         * dir10 to dir16 are 2130837559 to 2130837565, and dir2 to dir9 are 2130837566 to
         * 2130837573. So dir1 plus 1 is dir10, not dir2; for n from 2 to 9, dirN is dir1 plus n
         * plus 6 (dir2 = 2130837558 + 8).
         */
        public static final int dir1 = 2130837558;
        public static final int dir10 = 2130837559;
        public static final int dir11 = 2130837560;
        public static final int dir12 = 2130837561;
        public static final int dir13 = 2130837562;
        public static final int dir14 = 2130837563;
        public static final int dir15 = 2130837564;
        public static final int dir16 = 2130837565;
        public static final int dir2 = 2130837566;
        public static final int dir3 = 2130837567;
        public static final int dir4 = 2130837568;
        public static final int dir5 = 2130837569;
        public static final int dir6 = 2130837570;
        public static final int dir7 = 2130837571;
        public static final int dir8 = 2130837572;
        public static final int dir9 = 2130837573;
        public static final int distance_show = 2130837574;
        public static final int driver_logo = 2130837575;
        public static final int edit = 2130837576;
        public static final int edit_color = 2130837577;
        public static final int end = 2130837578;
        public static final int exp = 2130837579;
        public static final int exp_to_bottom = 2130837580;
        public static final int fast_taxi = 2130837581;
        public static final int green_car = 2130837582;
        public static final int green_type_bac = 2130837583;
        public static final int head_feault = 2130837584;
        public static final int ic_launcher = 2130837585;
        /**
         * identify_not_yet (2130837586) and identify_yet (2130837587) are adjacent, with
         * indicator_arrow following at 2130837588.
         */
        public static final int identify_not_yet = 2130837586;
        public static final int identify_yet =
                2130837587;
        public static final int indicator_arrow =
                2130837588;
        public static final int indicator_bg_bottom =
                2130837589;
        public static final int indicator_bg_top =
                2130837590;
        public static final int jpush_ic_richpush_actionbar_back =
                2130837591;
        public static final int jpush_ic_richpush_actionbar_divider =
                2130837592;
        public static final int jpush_richpush_btn_selector =
                2130837593;
        public static final int jpush_richpush_progressbar =
                2130837594;
        /**
         * main_menu (2130837595) sits just before main_menu_1 to main_menu_5 (2130837596 to
         * 2130837600), so main_menu plus n gives main_menu_n for n from 1 to 5. main_message
         * (2130837601) follows, so n of 6 lands there.
         */
        public static final int main_menu =
                2130837595;
        public static final int main_menu_1 =
                2130837596;
        public static final int main_menu_2 =
                2130837597;
        public static final int main_menu_3 =
                2130837598;
        public static final int main_menu_4 =
                2130837599;
        public static final int main_menu_5 =
                2130837600;
        public static final int main_message =
                2130837601;
        public static final int master_default =
                2130837602;
        /**
         * mess_type_1 to mess_type_5 hold 2130837603 to 2130837607, matching Strings.mess_type_1
         * to mess_type_5 suffix for suffix.
         */
        public static final int mess_type_1 =
                2130837603;
        public static final int mess_type_2 =
                2130837604;
        public static final int mess_type_3 =
                2130837605;
        public static final int mess_type_4 =
                2130837606;
        public static final int mess_type_5 =
                2130837607;
        public static final int modi_logo =
                2130837608;
        public static final int money_account =
                2130837609;
        public static final int navi_map_gps_locked = 2130837610;
        public static final int nearby_car = 2130837611;
        public static final int new_energy =
                2130837612;
        public static final int next = 2130837613;
        public static final int normal_member =
                2130837614;
        public static final int not_dep = 2130837615;
        public static final int notice_logo =
                2130837616;
        /**
         * pay_not_select (2130837617) and pay_select (2130837618) are adjacent; the shorter name
         * comes second in both listing and number.
         */
        public static final int pay_not_select =
                2130837617;
        public static final int pay_select =
                2130837618;
        public static final int previous =
                2130837619;
        public static final int process =
                2130837620;
        public static final int process_close =
                2130837621;
        public static final int progressbar_bg =
                2130837622;
        public static final int purse_bac =
                2130837623;
        public static final int purse_bill =
                2130837624;
        public static final int qq_share =
                2130837625;
        public static final int rc_ac_audio_file_icon = 2130837626;
        public static final int rc_ac_btn_file_download_open_button = 2130837627;
        public static final int rc_ac_file_preview = 2130837628;
        public static final int rc_ac_other_file_icon = 2130837629;
        public static final int rc_ac_ram_icon = 2130837630;
        public static final int rc_ac_sd_card_icon = 2130837631;
        public static final int rc_ac_text_file_icon = 2130837632;
        public static final int rc_ac_video_file_icon = 2130837633;
        public static final int rc_ad_list_audio_icon = 2130837634;
        public static final int rc_ad_list_file_checked = 2130837635;
        public static final int rc_ad_list_file_icon = 2130837636;
        public static final int rc_ad_list_file_unchecked = 2130837637;
        public static final int rc_ad_list_folder_icon = 2130837638;
        public static final int rc_ad_list_other_icon = 2130837639;
        public static final int rc_ad_list_video_icon = 2130837640;
        public static final int rc_add_people = 2130837641;
        public static final int rc_an_voice_receive = 2130837642;
        public static final int rc_an_voice_sent = 2130837643;
        public static final int rc_audio_toggle = 2130837644;
        public static final int rc_audio_toggle_hover = 2130837645;
        public static final int rc_back_icon = 2130837646;
        public static final int rc_bg_item = 2130837647;
        public static final int rc_bg_mentionlist_item = 2130837648;
        public static final int rc_bg_menu = 2130837649;
        public static final int rc_bg_sidebar = 2130837650;
        public static final int rc_bg_toast = 2130837651;
        public static final int rc_bg_voice_popup = 2130837652;
        public static final int rc_btn_download_cancel = 2130837653;
        public static final int rc_btn_input = 2130837654;
        public static final int rc_btn_open_file_normal = 2130837655;
        public static final int rc_btn_open_file_selected = 2130837656;
        public static final int rc_btn_pub_service_enter_hover = 2130837657;
        public static final int rc_btn_pub_service_enter_normal = 2130837658;
        public static final int rc_btn_pub_service_follow_hover = 2130837659;
        public static final int rc_btn_pub_service_follow_normal = 2130837660;
        public static final int rc_btn_public_service_enter_selector = 2130837661;
        public static final int rc_btn_public_service_unfollow_selector = 2130837662;
        public static final int rc_btn_send = 2130837663;
        public static final int rc_btn_send_hover = 2130837664;
        public static final int rc_btn_send_normal = 2130837665;
        public static final int rc_btn_voice = 2130837666;
        public static final int rc_btn_voice_hover = 2130837667;
        public static final int rc_btn_voice_normal = 2130837668;
        public static final int rc_complete = 2130837669;
        public static final int rc_complete_hover = 2130837670;
        public static final int rc_conversation_list_empty = 2130837671;
        public static final int rc_conversation_list_msg_send_failure = 2130837672;
        public static final int rc_conversation_list_msg_sending = 2130837673;
        public static final int rc_conversation_newmsg = 2130837674;
        public static final int rc_corner_location_style = 2130837675;
        public static final int rc_corner_popup_dialog_style = 2130837676;
        public static final int rc_corner_style = 2130837677;
        public static final int rc_corner_voice_style = 2130837678;
        public static final int rc_cs_admin = 2130837679;
        public static final int rc_cs_admin_hover = 2130837680;
        public static final int rc_cs_admin_selector = 2130837681;
        public static final int rc_cs_back_icon = 2130837682;
        public static final int rc_cs_back_press = 2130837683;
        public static final int rc_cs_back_selector = 2130837684;
        public static final int rc_cs_button_bg = 2130837685;
        public static final int rc_cs_button_bg_hover = 2130837686;
        public static final int rc_cs_close = 2130837687;
        public static final int rc_cs_comment_bg = 2130837688;
        public static final int rc_cs_corner_single_check_style = 2130837689;
        public static final int rc_cs_delete = 2130837690;
        public static final int rc_cs_evaluate_plugin = 2130837691;
        public static final int rc_cs_evaluate_plugin_hover = 2130837692;
        public static final int rc_cs_evaluate_selector = 2130837693;
        public static final int rc_cs_follow = 2130837694;
        public static final int rc_cs_follow_hover = 2130837695;
        public static final int rc_cs_group_cancel_normal = 2130837696;
        public static final int rc_cs_group_cancel_pressed = 2130837697;
        public static final int rc_cs_group_check = 2130837698;
        public static final int rc_cs_group_checkbox_selector = 2130837699;
        public static final int rc_cs_group_dialog_cancel_selector = 2130837700;
        public static final int rc_cs_group_dialog_ok_selector = 2130837701;
        public static final int rc_cs_group_list_divide_line = 2130837702;
        public static final int rc_cs_group_ok_disabled = 2130837703;
        public static final int rc_cs_group_ok_normal = 2130837704;
        public static final int rc_cs_group_ok_pressed = 2130837705;
        public static final int rc_cs_group_ok_text_selector = 2130837706;
        public static final int rc_cs_group_uncheck = 2130837707;
        public static final int rc_cs_leave_message_bg = 2130837708;
        public static final int rc_cs_leave_message_bg_hover = 2130837709;
        public static final int rc_cs_leave_message_btn = 2130837710;
        public static final int rc_cs_list_divider_style = 2130837711;
        public static final int rc_cs_ratingbar = 2130837712;
        public static final int rc_cs_resolved = 2130837713;
        public static final int rc_cs_resolved_hover = 2130837714;
        public static final int rc_cs_star = 2130837715;
        public static final int rc_cs_star_hover = 2130837716;
        public static final int rc_cs_submit_comment = 2130837717;
        public static final int rc_cs_unresolved = 2130837718;
        public static final int rc_cs_unresolved_hover = 2130837719;
        public static final int rc_default_discussion_portrait = 2130837720;
        public static final int rc_default_group_portrait = 2130837721;
        public static final int rc_default_portrait = 2130837722;
        public static final int rc_ed_pub_service_search_hover = 2130837723;
        public static final int rc_ed_pub_service_search_normal = 2130837724;
        public static final int rc_ed_public_service_search_selector = 2130837725;
        public static final int rc_edit_text_background = 2130837726;
        public static final int rc_edit_text_background_hover = 2130837727;
        public static final int rc_edit_text_background_selector = 2130837728;
        public static final int rc_emoji_grid_item_selector = 2130837729;
        public static final int rc_emotion_toggle = 2130837730;
        public static final int rc_emotion_toggle_hover = 2130837731;
        public static final int rc_emotion_toggle_selector = 2130837732;
        public static final int rc_ext_indicator = 2130837733;
        public static final int rc_ext_indicator_hover = 2130837734;
        public static final int rc_ext_location_marker = 2130837735;
        public static final int rc_ext_location_tip = 2130837736;
        public static final int rc_ext_locator = 2130837737;
        public static final int rc_ext_my_locator = 2130837738;
        public static final int rc_ext_plugin_image = 2130837739;
        public static final int rc_ext_plugin_image_pressed = 2130837740;
        public static final int rc_ext_plugin_image_selector = 2130837741;
        public static final int rc_ext_plugin_location = 2130837742;
        public static final int rc_ext_plugin_location_pressed = 2130837743;
        public static final int rc_ext_plugin_location_selector = 2130837744;
        public static final int rc_ext_plugin_toggle = 2130837745;
        public static final int rc_ext_plugin_toggle_hover = 2130837746;
        public static final int rc_ext_realtime_default_avatar = 2130837747;
        public static final int rc_ext_tab_add = 2130837748;
        public static final int rc_ext_voice_btn_hover = 2130837749;
        public static final int rc_ext_voice_btn_normal = 2130837750;
        public static final int rc_file_icon_audio = 2130837751;
        public static final int rc_file_icon_cancel = 2130837752;
        public static final int rc_file_icon_else = 2130837753;
        public static final int rc_file_icon_excel = 2130837754;
        public static final int rc_file_icon_file = 2130837755;
        public static final int rc_file_icon_picture = 2130837756;
        public static final int rc_file_icon_video = 2130837757;
        public static final int rc_file_icon_word = 2130837758;
        public static final int rc_fr_file_list_ad_icon_file = 2130837759;
        public static final int rc_fr_file_list_ad_icon_folder = 2130837760;
        public static final int rc_grid_camera = 2130837761;
        public static final int rc_grid_image_default = 2130837762;
        public static final int rc_ic_bubble_left = 2130837763;
        public static final int rc_ic_bubble_left_file = 2130837764;
        public static final int rc_ic_bubble_no_left = 2130837765;
        public static final int rc_ic_bubble_no_right = 2130837766;
        public static final int rc_ic_bubble_right = 2130837767;
        public static final int rc_ic_bubble_right_file = 2130837768;
        public static final int rc_ic_bubble_white = 2130837769;
        public static final int rc_ic_def_coversation_portrait = 2130837770;
        public static final int rc_ic_def_msg_portrait = 2130837771;
        public static final int rc_ic_def_rich_content = 2130837772;
        public static final int rc_ic_emoji_block = 2130837773;
        public static final int rc_ic_files_normal = 2130837774;
        public static final int rc_ic_files_pressed = 2130837775;
        public static final int rc_ic_files_selector = 2130837776;
        public static final int rc_ic_location = 2130837777;
        public static final int rc_ic_location_item_default = 2130837778;
        public static final int rc_ic_location_normal = 2130837779;
        public static final int rc_ic_location_pressed = 2130837780;
        public static final int rc_ic_message_block = 2130837781;
        public static final int rc_ic_no = 2130837782;
        public static final int rc_ic_no_hover = 2130837783;
        public static final int rc_ic_no_selector = 2130837784;
        public static final int rc_ic_notice_loading = 2130837785;
        public static final int rc_ic_notice_point = 2130837786;
        public static final int rc_ic_notice_wraning = 2130837787;
        public static final int rc_ic_phone_normal = 2130837788;
        public static final int rc_ic_phone_pressed = 2130837789;
        public static final int rc_ic_phone_selector = 2130837790;
        public static final int rc_ic_setting_friends_add = 2130837791;
        public static final int rc_ic_setting_friends_delete = 2130837792;
        public static final int rc_ic_star = 2130837793;
        public static final int rc_ic_star_hover = 2130837794;
        public static final int rc_ic_star_selector = 2130837795;
        /**
         * rc_ic_voice_receive is 2130837796 and its play1 to play3 follow at 2130837797 to
         * 2130837799. rc_ic_voice_sent with its play1 to play3 takes 2130837800 to 2130837803, so
         * each base entry is one below its play1.
         */
        public static final int rc_ic_voice_receive = 2130837796;
        public static final int rc_ic_voice_receive_play1 = 2130837797;
        public static final int rc_ic_voice_receive_play2 = 2130837798;
        public static final int rc_ic_voice_receive_play3 = 2130837799;
        public static final int rc_ic_voice_sent = 2130837800;
        public static final int rc_ic_voice_sent_play1 = 2130837801;
        public static final int rc_ic_voice_sent_play2 = 2130837802;
        public static final int rc_ic_voice_sent_play3 = 2130837803;
        /**
         * rc_ic_volume_0 to rc_ic_volume_8 take 2130837804 to 2130837812, so rc_ic_volume_0 plus n
         * gives rc_ic_volume_n for n from 0 to 8. rc_ic_volume_cancel (2130837813) and
         * rc_ic_volume_wraning (2130837814) follow, so n of 9 lands on rc_ic_volume_cancel.
         */
        public static final int rc_ic_volume_0 = 2130837804;
        public static final int rc_ic_volume_1 = 2130837805;
        public static final int rc_ic_volume_2 = 2130837806;
        public static final int rc_ic_volume_3 = 2130837807;
        public static final int rc_ic_volume_4 = 2130837808;
        public static final int rc_ic_volume_5 = 2130837809;
        public static final int rc_ic_volume_6 = 2130837810;
        public static final int rc_ic_volume_7 = 2130837811;
        public static final int rc_ic_volume_8 = 2130837812;
        public static final int rc_ic_volume_cancel = 2130837813;
        public static final int rc_ic_volume_wraning = 2130837814;
        public static final int rc_ic_warning = 2130837815;
        public static final int rc_ic_yes = 2130837816;
        public static final int rc_ic_yes_hover = 2130837817;
        public static final int rc_ic_yes_selector = 2130837818;
        public static final int rc_icon_admin = 2130837819;
        public static final int rc_icon_admin_hover = 2130837820;
        public static final int rc_icon_emoji_delete = 2130837821;
        public static final int rc_icon_rt_message_left = 2130837822;
        public static final int rc_icon_rt_message_right = 2130837823;
        public static final int rc_image_default = 2130837824;
        public static final int rc_image_error = 2130837825;
        public static final int rc_img_camera = 2130837826;
        public static final int rc_input_sub_menu_bg = 2130837827;
        public static final int rc_item_list_selector = 2130837828;
        public static final int rc_item_top_list_selector = 2130837829;
        public static final int rc_keyboard = 2130837830;
        public static final int rc_keyboard_hover = 2130837831;
        public static final int rc_keyboard_selector = 2130837832;
        public static final int rc_loading = 2130837833;
        public static final int rc_mebmer_delete = 2130837834;
        public static final int rc_menu_background_selector = 2130837835;
        public static final int rc_menu_keyboard = 2130837836;
        public static final int rc_menu_keyboard_hover = 2130837837;
        public static final int rc_menu_keyboard_selector = 2130837838;
        public static final int rc_menu_text = 2130837839;
        public static final int rc_menu_text_hover = 2130837840;
        public static final int rc_menu_text_selector = 2130837841;
        public static final int rc_menu_trangle = 2130837842;
        public static final int rc_no = 2130837843;
        public static final int rc_no_hover = 2130837844;
        public static final int rc_notification_connecting = 2130837845;
        public static final int rc_notification_connecting_animated = 2130837846;
        public static final int rc_notification_network_available = 2130837847;
        public static final int rc_origin_check_nor = 2130837848;
        public static final int rc_origin_check_sel = 2130837849;
        public static final int rc_pb_file_download_progress = 2130837850;
        public static final int rc_pb_file_download_progress_background = 2130837851;
        public static final int rc_pb_file_download_progress_progress = 2130837852;
        public static final int rc_picsel_back_normal = 2130837853;
        public static final int rc_picsel_back_pressed = 2130837854;
        public static final int rc_picsel_catalog_pic_shadow = 2130837855;
        public static final int rc_picsel_catalog_selected = 2130837856;
        public static final int rc_picsel_empty_pic = 2130837857;
        public static final int rc_picsel_pictype_normal = 2130837858;
        public static final int rc_plugin_default = 2130837859;
        public static final int rc_plugin_toggle_selector = 2130837860;
        public static final int rc_praise = 2130837861;
        public static final int rc_praise_hover = 2130837862;
        public static final int rc_progress_sending_style = 2130837863;
        public static final int rc_public_service_menu_bg = 2130837864;
        public static final int rc_radio_button_off = 2130837865;
        public static final int rc_radio_button_on = 2130837866;
        public static final int rc_read_receipt = 2130837867;
        public static final int rc_read_receipt_request = 2130837868;
        public static final int rc_read_receipt_request_button = 2130837869;
        public static final int rc_read_receipt_request_hover = 2130837870;
        public static final int rc_real_time_location_exit = 2130837871;
        public static final int rc_real_time_location_hide = 2130837872;
        /**
         * rc_receive_voice_one, rc_receive_voice_three and rc_receive_voice_two are listed and
         * numbered in text order (2130837873 to 2130837875), so _two is the highest of the three.
         * rc_send_voice_one, _three and _two, at 2130837890 to 2130837892, follow the same order.
         */
        public static final int rc_receive_voice_one = 2130837873;
        public static final int rc_receive_voice_three = 2130837874;
        public static final int rc_receive_voice_two = 2130837875;
        public static final int rc_rt_loc_myself = 2130837876;
        public static final int rc_rt_loc_other = 2130837877;
        public static final int rc_rt_location_arrow = 2130837878;
        public static final int rc_rt_location_bar = 2130837879;
        public static final int rc_sel_picsel_toolbar_back = 2130837880;
        public static final int rc_sel_picsel_toolbar_send = 2130837881;
        public static final int rc_select_check_nor = 2130837882;
        public static final int rc_select_check_sel = 2130837883;
        public static final int rc_selector_grid_camera_mask = 2130837884;
        public static final int rc_selector_title_back_press = 2130837885;
        public static final int rc_selector_title_pic_back_press = 2130837886;
        public static final int rc_send_toggle = 2130837887;
        public static final int rc_send_toggle_hover = 2130837888;
        public static final int rc_send_toggle_selector = 2130837889;
        public static final int rc_send_voice_one = 2130837890;
        public static final int rc_send_voice_three = 2130837891;
        public static final int rc_send_voice_two = 2130837892;
        public static final int rc_sp_grid_mask = 2130837893;
        public static final int rc_switch_btn = 2130837894;
        public static final int rc_tab_emoji = 2130837895;
        public static final int rc_unread_count_bg = 2130837896;
        public static final int rc_unread_message_count = 2130837897;
        public static final int rc_unread_remind_list_count = 2130837898;
        public static final int rc_unread_remind_without_count = 2130837899;
        public static final int rc_voice_icon_left = 2130837900;
        public static final int rc_voice_icon_right = 2130837901;
        public static final int rc_voice_input_selector = 2130837902;
        public static final int rc_voice_input_toggle = 2130837903;
        public static final int rc_voice_input_toggle_hover = 2130837904;
        public static final int rc_voice_toggle_selector = 2130837905;
        public static final int rc_voice_unread = 2130837906;
        /**
         * rc_voide_message_unread (2130837907) and rc_voice_unread (2130837906) are adjacent
         * fields whose spellings differ, and both must be written as declared.
         */
        public static final int rc_voide_message_unread = 2130837907;
        public static final int rc_white_bg_shape = 2130837908;
        /**
         * The rec_ drawables run from rec_black_5dp (2130837909) to rec_yellow_right_10dp
         * (2130837943), straight after rc_white_bg_shape (2130837908).
         */
        public static final int rec_black_5dp = 2130837909;
        public static final int rec_black_bottom_5dp = 2130837910;
        public static final int rec_bottom_yellow_8dp = 2130837911;
        public static final int rec_car_5dp_line = 2130837912;
        public static final int rec_cartype_bac = 2130837913;
        public static final int rec_chat_gray_3dp = 2130837914;
        public static final int rec_chat_green_5dp = 2130837915;
        public static final int rec_chat_left_bac_5dp = 2130837916;
        public static final int rec_chat_white_5dp = 2130837917;
        public static final int rec_dep_return_5dp = 2130837918;
        public static final int rec_edit_gray_line = 2130837919;
        public static final int rec_edit_hide = 2130837920;
        public static final int rec_gray_5dp = 2130837921;
        public static final int rec_gray_line = 2130837922;
        public static final int rec_green_15dp = 2130837923;
        public static final int rec_green_5dp_line = 2130837924;
        public static final int rec_half_trans = 2130837925;
        public static final int rec_halfblack_8dp = 2130837926;
        public static final int rec_login_gray_5dp_line = 2130837927;
        public static final int rec_newenergy_bac=2130837928;
        public static final int rec_plane_gray_15dp = 2130837929;
        public static final int rec_recharge_5dp_line = 2130837930;
        public static final int rec_right_white_20dp = 2130837931;
        public static final int rec_search_bac_5dp = 2130837932;
        public static final int rec_tan_gray_5dp = 2130837933;
        public static final int rec_trans = 2130837934;
        public static final int rec_verify_line=2130837935;
        public static final int rec_wheel = 2130837936;
        public static final int rec_white_5dp = 2130837937;
        public static final int rec_white_8dp = 2130837938;
        public static final int rec_yellow_15dp = 2130837939;
        public static final int rec_yellow_20dp_line = 2130837940;
        public static final int rec_yellow_5dp = 2130837941;
        public static final int rec_yellow_left_10dp = 2130837942;
        public static final int rec_yellow_right_10dp = 2130837943;
        public static final int recharge = 2130837944;
        public static final int recom_fee = 2130837945;
        public static final int right_slide = 2130837946;
        public static final int route_exp = 2130837947;
        public static final int search_comp = 2130837948;
        public static final int search_his = 2130837949;
        public static final int search_home = 2130837950;
        public static final int search_position = 2130837951;
        public static final int server = 2130837952;
        public static final int share = 2130837953;
        public static final int share_bac = 2130837954;
        public static final int share_circle = 2130837955;
        public static final int share_erwei = 2130837956;
        public static final int share_qq = 2130837957;
        public static final int share_weixin = 2130837958;
        public static final int shenzhou = 2130837959;
        public static final int show_time = 2130837960;
        public static final int sm_gone = 2130837961;
        public static final int sm_show = 2130837962;
        public static final int sq_gone = 2130837963;
        public static final int sq_show = 2130837964;
        public static final int star_bar = 2130837965;
        public static final int start = 2130837966;
        public static final int start_bac = 2130837967;
        public static final int sz_gone = 2130837968;
        public static final int sz_show = 2130837969;
        public static final int time_bac = 2130837970;
        public static final int timer = 2130837971;
        public static final int to_message = 2130837972;
        public static final int to_my_location = 2130837973;
        public static final int to_phone = 2130837974;
        /**
         * The u-prefixed entries from u1f004 to u2b50 take 2130837975 to 2130838104, 130
         * consecutive numbers in text order of the names. u1f600 (2130838032) and u1f601
         * (2130838033) are neighbours, and the shorter names starting at u23f0 come after every
         * u1f entry.
         */
        public static final int u1f004 = 2130837975;
        public static final int u1f30f = 2130837976;
        public static final int u1f319 = 2130837977;
        public static final int u1f332 = 2130837978;
        public static final int u1f339 = 2130837979;
        public static final int u1f33b = 2130837980;
        public static final int u1f349 = 2130837981;
        public static final int u1f356 = 2130837982;
        public static final int u1f35a = 2130837983;
        public static final int u1f366 = 2130837984;
        public static final int u1f36b = 2130837985;
        public static final int u1f377 = 2130837986;
        public static final int u1f37b = 2130837987;
        public static final int u1f381 = 2130837988;
        public static final int u1f382 = 2130837989;
        public static final int u1f384 = 2130837990;
        public static final int u1f389 = 2130837991;
        public static final int u1f393 = 2130837992;
        public static final int u1f3a4 = 2130837993;
        public static final int u1f3b2 = 2130837994;
        public static final int u1f3b5 = 2130837995;
        public static final int u1f3c0 = 2130837996;
        public static final int u1f3c2 = 2130837997;
        public static final int u1f3e1 = 2130837998;
        public static final int u1f434 = 2130837999;
        public static final int u1f436 = 2130838000;
        public static final int u1f437 = 2130838001;
        public static final int u1f44a = 2130838002;
        public static final int u1f44c = 2130838003;
        public static final int u1f44d = 2130838004;
        public static final int u1f44e = 2130838005;
        public static final int u1f44f = 2130838006;
        public static final int u1f451 = 2130838007;
        public static final int u1f46a = 2130838008;
        public static final int u1f46b = 2130838009;
        public static final int u1f47b = 2130838010;
        public static final int u1f47c = 2130838011;
        public static final int u1f47d = 2130838012;
        public static final int u1f47f = 2130838013;
        public static final int u1f484 = 2130838014;
        public static final int u1f48a = 2130838015;
        public static final int u1f48b = 2130838016;
        public static final int u1f48d = 2130838017;
        public static final int u1f494 = 2130838018;
        public static final int u1f4a1 = 2130838019;
        public static final int u1f4a2 = 2130838020;
        public static final int u1f4a3 = 2130838021;
        public static final int u1f4a4 = 2130838022;
        public static final int u1f4a9 = 2130838023;
        public static final int u1f4aa = 2130838024;
        public static final int u1f4b0 = 2130838025;
        public static final int u1f4da = 2130838026;
        public static final int u1f4de = 2130838027;
        public static final int u1f4e2 = 2130838028;
        public static final int u1f525 = 2130838029;
        public static final int u1f52b = 2130838030;
        public static final int u1f556 = 2130838031;
        public static final int u1f600 = 2130838032;
        public static final int u1f601 = 2130838033;
        public static final int u1f602 = 2130838034;
        public static final int u1f603 = 2130838035;
        public static final int u1f605 = 2130838036;
        public static final int u1f606 = 2130838037;
        public static final int u1f607 = 2130838038;
        public static final int u1f608 = 2130838039;
        public static final int u1f609 = 2130838040;
        public static final int u1f60a = 2130838041;
        public static final int u1f60b = 2130838042;
        public static final int u1f60c = 2130838043;
        public static final int u1f60d = 2130838044;
        public static final int u1f60e = 2130838045;
        public static final int u1f60f = 2130838046;
        public static final int u1f611 = 2130838047;
        public static final int u1f612 = 2130838048;
        public static final int u1f613 = 2130838049;
        public static final int u1f614 = 2130838050;
        public static final int u1f615 = 2130838051;
        public static final int u1f616 = 2130838052;
        public static final int u1f618 = 2130838053;
        public static final int u1f61a = 2130838054;
        public static final int u1f61c = 2130838055;
        public static final int u1f61d = 2130838056;
        public static final int u1f61e = 2130838057;
        public static final int u1f61f = 2130838058;
        public static final int u1f621 = 2130838059;
        public static final int u1f622 = 2130838060;
        public static final int u1f623 = 2130838061;
        public static final int u1f624 = 2130838062;
        public static final int u1f628 = 2130838063;
        public static final int u1f629 = 2130838064;
        public static final int u1f62a = 2130838065;
        public static final int u1f62b = 2130838066;
        public static final int u1f62c = 2130838067;
        public static final int u1f62d = 2130838068;
        public static final int u1f62e = 2130838069;
        public static final int u1f62f = 2130838070;
        public static final int u1f630 = 2130838071;
        public static final int u1f631 = 2130838072;
        public static final int u1f632 = 2130838073;
        public static final int u1f633 = 2130838074;
        public static final int u1f634 = 2130838075;
        public static final int u1f635 = 2130838076;
        public static final int u1f636 = 2130838077;
        public static final int u1f637 = 2130838078;
        public static final int u1f648 = 2130838079;
        public static final int u1f649 = 2130838080;
        public static final int u1f64a = 2130838081;
        public static final int u1f64f = 2130838082;
        public static final int u1f680 = 2130838083;
        public static final int u1f6ab = 2130838084;
        public static final int u1f6b2 = 2130838085;
        public static final int u1f6bf = 2130838086;
        /**
         * u23f0 and u23f3 hold 2130838087 and 2130838088. The u2 entries continue to u2b50 at
         * 2130838104, so a five-character name here sorts after every six-character u1f name.
         */
        public static final int u23f0 = 2130838087;
        public static final int u23f3 = 2130838088;
        public static final int u2600 = 2130838089;
        public static final int u2601 = 2130838090;
        public static final int u2614 = 2130838091;
        public static final int u2615 = 2130838092;
        public static final int u261d = 2130838093;
        public static final int u263a = 2130838094;
        public static final int u26a1 = 2130838095;
        public static final int u26bd = 2130838096;
        public static final int u26c4 = 2130838097;
        public static final int u26c5 = 2130838098;
        public static final int u270a = 2130838099;
        public static final int u270b = 2130838100;
        public static final int u270c = 2130838101;
        public static final int u270f = 2130838102;
        public static final int u2744 = 2130838103;
        public static final int u2b50 = 2130838104;
        public static final int umeng_socialize_back_icon=2130838105;
        public static final int umeng_socialize_btn_bg = 2130838106;
        public static final int umeng_socialize_delete=2130838107;
        public static final int umeng_socialize_edit_bg = 2130838108;
        public static final int umeng_socialize_menu_default = 2130838109;
        public static final int umeng_socialize_qq = 2130838110;
        public static final int umeng_socialize_qzone = 2130838111;
        public static final int umeng_socialize_wechat = 2130838112;
        public static final int umeng_socialize_wxcircle = 2130838113;
        public static final int unionpay_bac = 2130838114;
        public static final int user_logo = 2130838115;
        public static final int web_progress_shape = 2130838116;
        public static final int weixin_pay = 2130838117;
        public static final int weixin_share = 2130838118;
        public static final int white_exp = 2130838119;
        public static final int white_mess = 2130838120;
        public static final int white_user = 2130838121;
        public static final int ws_gone = 2130838122;
        public static final int ws_show = 2130838123;
        public static final int yd_gone = 2130838124;
        public static final int yd_show = 2130838125;
        public static final int yinlian = 2130838126;
        /**
         * Holds 2130838127, the last drawable number and the end of the run that began at
         * account_choose (2130837504).
         */
        public static final int zhuanche=2130838127;
    }

    /**
     * Holds colours numbered 2131361792 to 2131361877, rising by one in listing order, from black
     * first to yellow_timer last.
     */
    public static final class Colors {
        public static final int black = 2131361792;
        public static final int black_line =
                2131361793;
        /**
         * crop__button_bar, crop__button_text, crop__selector_focused and crop__selector_pressed
         * take 2131361794 to 2131361797.
         */
        public static final int crop__button_bar = 2131361794;
        public static final int crop__button_text = 2131361795;
        public static final int crop__selector_focused = 2131361796;
        public static final int crop__selector_pressed = 2131361797;
        public static final int cus_gray =
                2131361798;
        public static final int cus_gray_less =
                2131361799;
        /**
         * cus_transparent (2131361800) and transparent (2131361873) are different fields with
         * different numbers.
         */
        public static final int cus_transparent = 2131361800;
        public static final int edit_hint_color = 2131361801;
        public static final int green_point =
                2131361802;
        /**
         * half_black (2131361803) and half_black_2 (2131361804) are adjacent; there is no
         * half_black_1.
         */
        public static final int half_black =
                2131361803;
        public static final int half_black_2 =
                2131361804;
        public static final int light_gray_bac=2131361805;
        public static final int middle_black =2131361806;
        public static final int my_green =
                2131361807;
        public static final int next_black_bac=2131361808;
        public static final int our_orange =
                2131361809;
        public static final int our_red =
                2131361810;
        public static final int our_yellow =
                2131361811;
        public static final int out_color =
                2131361812;
        /**
         * The rc_ colours run from this entry (2131361813) to rc_web_progress_bar (2131361860),
         * and red_point follows at 2131361861.
         */
        public static final int rc_ad_file_list_no_select_file_text_state = 2131361813;
        public static final int rc_ad_file_list_select_file_text_state = 2131361814;
        public static final int rc_conversation_list_divider_color = 2131361815;
        public static final int rc_conversation_top_bg = 2131361816;
        public static final int rc_divider_color = 2131361817;
        public static final int rc_divider_line = 2131361818;
        public static final int rc_draft_color = 2131361819;
        public static final int rc_emoji_grid_item_bg = 2131361820;
        public static final int rc_extension_normal = 2131361821;
        public static final int rc_input_bg = 2131361822;
        public static final int rc_input_gap_color = 2131361823;
        public static final int rc_location_text = 2131361824;
        public static final int rc_main_theme = 2131361825;
        public static final int rc_mentioned_color = 2131361826;
        public static final int rc_message_user_name = 2131361827;
        public static final int rc_normal_bg = 2131361828;
        public static final int rc_notice_normal = 2131361829;
        public static final int rc_notice_text = 2131361830;
        public static final int rc_notice_warning = 2131361831;
        public static final int rc_notification_bg = 2131361832;
        public static final int rc_picprev_toolbar_transparent = 2131361833;
        public static final int rc_picsel_catalog_shadow = 2131361834;
        public static final int rc_picsel_grid_mask = 2131361835;
        public static final int rc_picsel_grid_mask_pressed = 2131361836;
        /**
         * Strings also has rc_picsel_toolbar (2131099832). The colour here is 2131361837.
         */
        public static final int rc_picsel_toolbar = 2131361837;
        public static final int rc_picsel_toolbar_send_disable = 2131361838;
        public static final int rc_picsel_toolbar_send_normal = 2131361839;
        public static final int rc_picsel_toolbar_send_pressed = 2131361840;
        public static final int rc_picsel_toolbar_send_text_disable = 2131361841;
        public static final int rc_picsel_toolbar_send_text_normal = 2131361842;
        public static final int rc_picsel_toolbar_transparent = 2131361843;
        public static final int rc_plugins_bg = 2131361844;
        public static final int rc_popup_dialog_list_divider_color = 2131361845;
        public static final int rc_popup_dialog_prompt_cancel_color = 2131361846;
        public static final int rc_popup_dialog_prompt_clear_color = 2131361847;
        public static final int rc_popup_dialog_prompt_ok_color = 2131361848;
        public static final int rc_popup_dialog_text_color = 2131361849;
        /**
         * rc_read_receipt_status also exists in Strings (2131099853) and Ids (2131492909).
         * Colors.rc_read_receipt_status is 2131361850.
         */
        public static final int rc_read_receipt_status = 2131361850;
        public static final int rc_text_color_primary = 2131361851;
        public static final int rc_text_color_primary_inverse = 2131361852;
        public static final int rc_text_color_secondary = 2131361853;
        public static final int rc_text_color_tertiary = 2131361854;
        public static final int rc_text_voice = 2131361855;
        public static final int rc_voice_cancel = 2131361856;
        public static final int rc_voice_color = 2131361857;
        public static final int rc_voice_color_left = 2131361858;
        public static final int rc_voice_color_right = 2131361859;
        public static final int rc_web_progress_bar = 2131361860;
        public static final int red_point =
                2131361861;
        public static final int register_gray_line =
                2131361862;
        public static final int spea_line =
                2131361863;
        /**
         * text_black_color to text_wait_black take 2131361864 to 2131361871, and title_line_color
         * follows at 2131361872.
         */
        public static final int text_black_color =
                2131361864;
        public static final int text_gray =
                2131361865;
        public static final int text_light_black =
                2131361866;
        public static final int text_light_color =
                2131361867;
        public static final int text_light_gray =
                2131361868;
        public static final int text_title_black=2131361869;
        public static final int text_verify_line=2131361870;
        public static final int text_wait_black =2131361871;
        public static final int title_line_color=2131361872;
        public static final int transparent = 2131361873;
        /**
         * wheel_text_color (2131361874) and wheel_value_color (2131361875) are adjacent, between
         * transparent and white.
         */
        public static final int wheel_text_color =2131361874;
        public static final int wheel_value_color=2131361875;
        public static final int white = 2131361876;
        public static final int yellow_timer =2131361877;
    }

    /**
     * Holds ten entries numbered 2131230720 to 2131230729 in listing order. The fields hold only
     * these numbers, not the lists or values their names suggest.
     */
    public static final class Configs {
        /**
         * The seven rc_*_file_suffix entries are not one run, because other names fall between
         * them alphabetically. rc_audio_file_suffix is 2131230720 but rc_excel_file_suffix is
         * 2131230723, with rc_emoji_code and rc_emoji_res between, and rc_reconnect_interval
         * (2131230727) splits rc_other_file_suffix from rc_video_file_suffix.
         */
        public static final int rc_audio_file_suffix=2131230720;
        /**
         * rc_emoji_code (2131230721) and rc_emoji_res (2131230722) are adjacent, between
         * rc_audio_file_suffix and rc_excel_file_suffix.
         */
        public static final int rc_emoji_code = 2131230721;
        public static final int rc_emoji_res = 2131230722;
        public static final int rc_excel_file_suffix=2131230723;
        public static final int rc_file_file_suffix=2131230724;
        public static final int rc_image_file_suffix=2131230725;
        public static final int rc_other_file_suffix=2131230726;
        public static final int rc_reconnect_interval=2131230727;
        public static final int rc_video_file_suffix=2131230728;
        public static final int rc_word_file_suffix=2131230729;
    }

    /**
     * Holds nine entries numbered 2131296256 to 2131296264 in listing order. Each field is an int
     * number, not a boolean.
     */
    public static final class Bools {
        public static final int rc_enable_mentioned_message = 2131296256;
        public static final int rc_enable_message_recall = 2131296257;
        public static final int rc_enable_sync_read_status = 2131296258;
        public static final int rc_extension_history = 2131296259;
        public static final int rc_is_show_warning_notification = 2131296260;
        public static final int rc_play_audio_continuous = 2131296261;
        /**
         * The same name appears in Ids (2131492907) and Drawables (2130837867). The Bools entry is
         * 2131296262.
         */
        public static final int rc_read_receipt = 2131296262;
        public static final int rc_stop_custom_service_when_quit = 2131296263;
        public static final int rc_typing_status = 2131296264;
    }

    /**
     * Holds nine animations numbered 2130968576 to 2130968584 in listing order, from appeared to
     * to_right.
     */
    public static final class Animations {
        public static final int appeared = 2130968576;
        public static final int footer_disappeared =
                2130968577;
        public static final int from_bottom =
                2130968578;
        public static final int menu_dismiss =
                2130968579;
        /**
         * s_in_from_bottom, s_in_from_top, s_out_to_bottom and s_out_to_top take 2130968580 to
         * 2130968583 in that order.
         */
        public static final int s_in_from_bottom=2130968580;
        public static final int s_in_from_top=2130968581;
        public static final int s_out_to_bottom=2130968582;
        public static final int s_out_to_top=2130968583;
        public static final int to_right = 2130968584;
    }

    /**
     * Holds 30 attribute numbers from 2130771968 to 2130771997, listed by name but numbered in
     * another order. The Styleable arrays read these fields, and inside each array they appear in
     * rising numeric order.
     */
    public static final class Attrs {
        /**
         * The five attributes used by Styleable.AsyncImageView hold 2130771969 to 2130771973 in
         * the order RCMinShortSideSize, RCCornerRadius, RCMask, RCShape, RCDefDrawable. That is
         * the array's order, not this alphabetical listing, so each index there equals the number
         * minus 2130771969.
         */
        public static final int RCCornerRadius = 2130771970;
        public static final int RCDefDrawable = 2130771973;
        public static final int RCMask = 2130771971;
        public static final int RCMinShortSideSize = 2130771969;
        public static final int RCShape = 2130771972;
        /**
         * Holds 2130771997, the highest attribute number. It is the only entry of the one-element
         * array at the end of Styleable.
         */
        public static final int RCStyle = 2130771997;
        public static final int cropImageStyle = 2130771968;
        /**
         * highlightColor, showThirds, showCircle and showHandles hold 2130771974 to 2130771977 in
         * that order, which is the order of Styleable.CropImageView. Each index there equals the
         * number minus 2130771974.
         */
        public static final int highlightColor = 2130771974;
        /**
         * The nineteen ptr attributes hold 2130771978 to 2130771996. Styleable.PullToRefresh lists
         * them by number, so this one, at 2130771994, sits at index 16 there, since 2130771994
         * minus 2130771978 is 16.
         */
        public static final int ptrAdapterViewBackground = 2130771994;
        public static final int ptrAnimationStyle = 2130771990;
        public static final int ptrDrawable = 2130771984;
        public static final int ptrDrawableBottom = 2130771996;
        public static final int ptrDrawableEnd = 2130771986;
        public static final int ptrDrawableStart = 2130771985;
        public static final int ptrDrawableTop = 2130771995;
        public static final int ptrHeaderBackground = 2130771979;
        public static final int ptrHeaderSubTextColor = 2130771981;
        public static final int ptrHeaderTextAppearance = 2130771988;
        public static final int ptrHeaderTextColor = 2130771980;
        public static final int ptrListViewExtrasEnabled = 2130771992;
        public static final int ptrMode = 2130771982;
        public static final int ptrOverScroll = 2130771987;
        public static final int ptrRefreshableViewBackground = 2130771978;
        public static final int ptrRotateDrawableWhilePulling = 2130771993;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771991;
        public static final int ptrShowIndicator = 2130771983;
        public static final int ptrSubHeaderTextAppearance = 2130771989;
        public static final int showCircle =
                2130771976;
        public static final int showHandles =
                2130771977;
        public static final int showThirds =
                2130771975;
    }

    /**
     * Pairs each int[] of Attrs numbers with index constants named Array_attr that give an
     * attribute's position in that array. An index constant stays correct only while its array
     * keeps the same order. Each array lists its attributes in rising numeric order, and its index
     * constants cover 0 to the array length minus one.
     */
    public static final class Styleable {
        /**
         * Five entries, so the valid indexes are 0 to 4. The index constants below are listed by
         * name but follow this array's order: RCMinShortSideSize is first, so
         * AsyncImageView_RCMinShortSideSize is 0, and RCDefDrawable is last, so
         * AsyncImageView_RCDefDrawable is 4. The new int[] form here builds the same kind of array
         * as the bare initializers below.
         */
        public static final int[] AsyncImageView = new int[]{Attrs.RCMinShortSideSize, Attrs.RCCornerRadius, Attrs.RCMask, Attrs.RCShape, Attrs.RCDefDrawable};
        /**
         * Position of Attrs.RCCornerRadius in AsyncImageView. Swapping the first two array entries
         * without changing this value would make index 1 point to Attrs.RCMinShortSideSize
         * instead.
         */
        public static final int AsyncImageView_RCCornerRadius = 1;
        public static final int AsyncImageView_RCDefDrawable = 4;
        public static final int AsyncImageView_RCMask = 2;
        /**
         * Attrs.RCMinShortSideSize (2130771969) is the first and smallest entry of AsyncImageView,
         * hence index 0.
         */
        public static final int AsyncImageView_RCMinShortSideSize = 0;
        public static final int AsyncImageView_RCShape = 3;
        /**
         * Four entries, indexes 0 to 3, in the numeric order of their attributes. showThirds is
         * second, so its index constant is 1 even though it is listed last below.
         */
        public static final int[] CropImageView = {Attrs.highlightColor, Attrs.showThirds, Attrs.showCircle, Attrs.showHandles};
        public static final int CropImageView_highlightColor = 0;
        public static final int CropImageView_showCircle = 2;
        public static final int CropImageView_showHandles = 3;
        /**
         * Index 1, because Attrs.showThirds (2130771975) is the second array entry, after
         * highlightColor (2130771974).
         */
        public static final int CropImageView_showThirds = 1;
        /**
         * Nineteen entries, indexes 0 to 18, holding the ptr attributes from 2130771978 to
         * 2130771996 in steps of one, so each index equals its attribute's number minus
         * 2130771978. For example, ptrMode is 2130771982 and PullToRefresh_ptrMode is 4.
         */
        public static final int[] PullToRefresh = {Attrs.ptrRefreshableViewBackground, Attrs.ptrHeaderBackground, Attrs.ptrHeaderTextColor, Attrs.ptrHeaderSubTextColor, Attrs.ptrMode, Attrs.ptrShowIndicator, Attrs.ptrDrawable, Attrs.ptrDrawableStart, Attrs.ptrDrawableEnd, Attrs.ptrOverScroll, Attrs.ptrHeaderTextAppearance, Attrs.ptrSubHeaderTextAppearance, Attrs.ptrAnimationStyle, Attrs.ptrScrollingWhileRefreshingEnabled, Attrs.ptrListViewExtrasEnabled, Attrs.ptrRotateDrawableWhilePulling, Attrs.ptrAdapterViewBackground, Attrs.ptrDrawableTop, Attrs.ptrDrawableBottom};
        /**
         * 2130771994 minus 2130771978 gives 16, the position of Attrs.ptrAdapterViewBackground in
         * the array.
         */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        /**
         * Index 18 is the last valid position in the nineteen-entry array. Attrs.ptrDrawableBottom
         * (2130771996) is its highest number.
         */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /**
         * Attrs.ptrMode is the fifth array entry (2130771982), hence index 4.
         */
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
         * Attrs.ptrRefreshableViewBackground (2130771978) is the smallest ptr number and the first
         * array entry, hence index 0.
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
         * One entry, Attrs.RCStyle (2130771997), so its only valid index is 0, which is the value
         * of the constant below.
         */
        public static final int[] RongExtension = {Attrs.RCStyle};
        public static final int RongExtension_RCStyle = 0;
    }

    /**
     * Holds one entry, rc_file_path, numbered 2131034112.
     */
    public static final class Xmls {
        public static final int rc_file_path = 2131034112;
    }

}
