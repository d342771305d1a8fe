/*
 * Holds named integer identifiers, one per public static int field, which other code reads by name
 * through StringIds instead of writing the raw numbers. No method runs here. The only state is
 * these fields: they are shared by every reader because they are static, and any class can
 * reassign them because none is final. Related names sit together: admob_ and banner_ ids, a
 * day-by-day banner test set, category_ and feature_ labels, hint and header texts, and two
 * parallel 101-entry series named inter_ and native_. The numbers rise as the field names run in
 * character order, so declaration order does not match numeric order.
 */
package app.res2;

/**
 * The class is abstract and declares no constructor, so it cannot be instantiated directly and
 * fields are read as StringIds.name. The fields are static but not final, so they are not
 * compile-time constants. Readers load the current value at run time, a switch cannot use these
 * fields as case labels, and an assignment anywhere changes the id for every later reader.
 */
public abstract class StringIds {
  /**
   * The admob_ ids follow name order, not declaration order. admob_app_id 2131951654 sits just
   * below admob_banner_collage_editor_id 2131951655. admob_id 2131951663 comes after every
   * admob_banner_ id even though it is declared second.
   */
  public static int admob_app_id = 2131951654;

  public static int admob_id = 2131951663;

  /**
   * admob_banner_save_image_id is declared first among the banners but holds the largest banner
   * value, 2131951662, because save_image sorts after the other banner names.
   */
  public static int admob_banner_save_image_id = 2131951662;

  public static int admob_banner_face_camera_save_id = 2131951658;

  public static int admob_banner_mirror_id = 2131951661;

  public static int admob_banner_collage_editor_id = 2131951655;

  public static int admob_banner_collage_gallery_id = 2131951656;

  public static int admob_banner_makeup_id = 2131951660;

  public static int admob_banner_insta_id = 2131951659;

  /**
   * The native_front ids show the ordering rule. high 2131951694 comes before highest 2131951695
   * because a name that is a prefix of another sorts first. manual_hm through manual_ml2
   * (2131951697 to 2131951700) fall between low and mid.
   */
  public static int admob_native_front_manual_hm = 2131951697;

  public static int admob_native_front_manual_hm2 = 2131951698;

  public static int admob_native_front_manual_ml = 2131951699;

  public static int admob_native_front_manual_ml2 = 2131951700;

  public static int admob_native_front_highest = 2131951695;

  public static int admob_native_front_high = 2131951694;

  public static int admob_native_front_mid = 2131951701;

  public static int admob_native_front_low = 2131951696;

  public static int app_name = 2131951721;

  /**
   * The _high id is exactly one below the _highest id here, 2131951722 against 2131951723, again
   * from name order rather than declaration order.
   */
  public static int app_open_ad_id_highest = 2131951723;

  public static int app_open_ad_id_high = 2131951722;

  public static int arctic_instagram = 2131951732;

  /**
   * Eight banner_ad_id_ entries fill 2131951773 to 2131951780 with no gap. high has the smallest
   * value and mid the largest, so comparing these ints tells nothing about the meaning of their
   * suffix words.
   */
  public static int banner_ad_id_manual_hm = 2131951776;

  public static int banner_ad_id_manual_hm2 = 2131951777;

  public static int banner_ad_id_manual_ml = 2131951778;

  public static int banner_ad_id_manual_ml2 = 2131951779;

  public static int banner_ad_id_highest = 2131951774;

  public static int banner_ad_id_high = 2131951773;

  public static int banner_ad_id_mid = 2131951780;

  public static int banner_ad_id_low = 2131951775;

  /**
   * Within each letter, each _highest day-test id is two above the one before it: a_1 is
   * 2131951784, a_2 is 2131951786, and so on up to a_7 at 2131951796. The b set starts at
   * 2131951798 and the c set at 2131951812, each 14 above the previous letter's start.
   */
  public static int banner_day_test_a_1_highest = 2131951784;

  public static int banner_day_test_b_1_highest = 2131951798;

  public static int banner_day_test_c_1_highest = 2131951812;

  public static int banner_day_test_a_2_highest = 2131951786;

  public static int banner_day_test_b_2_highest = 2131951800;

  public static int banner_day_test_c_2_highest = 2131951814;

  public static int banner_day_test_a_3_highest = 2131951788;

  public static int banner_day_test_b_3_highest = 2131951802;

  public static int banner_day_test_c_3_highest = 2131951816;

  public static int banner_day_test_a_4_highest = 2131951790;

  public static int banner_day_test_b_4_highest = 2131951804;

  public static int banner_day_test_c_4_highest = 2131951818;

  public static int banner_day_test_a_5_highest = 2131951792;

  public static int banner_day_test_b_5_highest = 2131951806;

  public static int banner_day_test_c_5_highest = 2131951820;

  public static int banner_day_test_a_6_highest = 2131951794;

  public static int banner_day_test_b_6_highest = 2131951808;

  public static int banner_day_test_c_6_highest = 2131951822;

  public static int banner_day_test_a_7_highest = 2131951796;

  public static int banner_day_test_b_7_highest = 2131951810;

  public static int banner_day_test_c_7_highest = 2131951824;

  /**
   * Every _high day-test id is one below the _highest id with the same letter and number, for
   * example a_1_high 2131951783 against a_1_highest 2131951784. So the odd values belong to _high
   * and the even ones to _highest.
   */
  public static int banner_day_test_a_1_high = 2131951783;

  public static int banner_day_test_b_1_high = 2131951797;

  public static int banner_day_test_c_1_high = 2131951811;

  public static int banner_day_test_a_2_high = 2131951785;

  public static int banner_day_test_b_2_high = 2131951799;

  public static int banner_day_test_c_2_high = 2131951813;

  public static int banner_day_test_a_3_high = 2131951787;

  public static int banner_day_test_b_3_high = 2131951801;

  public static int banner_day_test_c_3_high = 2131951815;

  public static int banner_day_test_a_4_high = 2131951789;

  public static int banner_day_test_b_4_high = 2131951803;

  public static int banner_day_test_c_4_high = 2131951817;

  public static int banner_day_test_a_5_high = 2131951791;

  public static int banner_day_test_b_5_high = 2131951805;

  public static int banner_day_test_c_5_high = 2131951819;

  public static int banner_day_test_a_6_high = 2131951793;

  public static int banner_day_test_b_6_high = 2131951807;

  public static int banner_day_test_c_6_high = 2131951821;

  public static int banner_day_test_a_7_high = 2131951795;

  public static int banner_day_test_b_7_high = 2131951809;

  public static int banner_day_test_c_7_high = 2131951823;

  /**
   * The 13 category_ ids are consecutive, from 2131951864 to 2131951876. romance and romantic are
   * separate fields with neighbouring values, 2131951874 and 2131951875.
   */
  public static int category_adventure = 2131951864;

  public static int category_birthday = 2131951865;

  public static int category_christmas = 2131951866;

  public static int category_custom_background = 2131951867;

  public static int category_flowers = 2131951868;

  public static int category_frames = 2131951869;

  public static int category_friends = 2131951870;

  public static int category_graffiti = 2131951871;

  public static int category_luxury = 2131951872;

  public static int category_new_year = 2131951873;

  public static int category_romance = 2131951874;

  public static int category_romantic = 2131951875;

  public static int category_travel = 2131951876;

  /**
   * Like every field here, this holds an int identifier, not the text its name refers to, and this
   * class offers no way to turn the id into that text.
   */
  public static int default_web_client_id = 2131952057;

  public static int directory = 2131952065;

  /**
   * feature1 to feature9 take 2131952160 to 2131952168. The named feature_ ids continue straight
   * on from 2131952169, because a digit sorts before the underscore.
   */
  public static int feature1 = 2131952160;

  public static int feature2 = 2131952161;

  public static int feature3 = 2131952162;

  public static int feature4 = 2131952163;

  public static int feature5 = 2131952164;

  public static int feature6 = 2131952165;

  public static int feature7 = 2131952166;

  public static int feature8 = 2131952167;

  public static int feature9 = 2131952168;

  public static int feature_angel = 2131952169;

  public static int feature_basics = 2131952170;

  public static int feature_black_white = 2131952171;

  public static int feature_drip = 2131952172;

  public static int feature_effects = 2131952173;

  public static int feature_filters = 2131952174;

  public static int feature_frames = 2131952175;

  public static int feature_fx = 2131952176;

  public static int feature_lights = 2131952177;

  public static int feature_magazine = 2131952178;

  public static int feature_minimal = 2131952179;

  public static int feature_motion = 2131952180;

  public static int feature_neon_effect = 2131952181;

  public static int feature_portrait = 2131952182;

  public static int feature_spiral = 2131952183;

  public static int feature_stickers = 2131952184;

  public static int feature_text = 2131952185;

  /**
   * first_header, second_header and third_header are not adjacent. Their values are 2131952215,
   * 2131953163 and 2131953292, each placed where its own name sorts.
   */
  public static int first_header = 2131952215;

  /**
   * google_api_key through google_storage_bucket take 2131952247 to 2131952250 in a row, with
   * gcm_defaultSenderId 2131952240 and get_inspired 2131952242 just ahead of them.
   */
  public static int gcm_defaultSenderId = 2131952240;

  public static int get_inspired = 2131952242;

  public static int google_api_key = 2131952247;

  public static int google_app_id = 2131952248;

  public static int google_crash_reporting_api_key = 2131952249;

  public static int google_storage_bucket = 2131952250;

  /**
   * The four hint_description_ ids (2131952312 to 2131952315) come just before the four
   * hint_header_ ids (2131952316 to 2131952319). So description n and header n are always four
   * apart.
   */
  public static int hint_description_1 = 2131952312;

  public static int hint_description_2 = 2131952313;

  public static int hint_description_3 = 2131952314;

  public static int hint_description_4 = 2131952315;

  public static int hint_header_1 = 2131952316;

  public static int hint_header_2 = 2131952317;

  public static int hint_header_3 = 2131952318;

  public static int hint_header_4 = 2131952319;

  /**
   * The inter_ series has 101 fields whose ids rise by exactly one, from 2131952333 for inter_0000
   * to 2131952433 for inter_5000, while the suffix rises in uneven steps. The zero padding keeps
   * the character order of the names equal to the numeric order of their suffixes.
   */
  public static int inter_0000 = 2131952333;

  public static int inter_0005 = 2131952334;

  public static int inter_0008 = 2131952335;

  public static int inter_0012 = 2131952336;

  public static int inter_0015 = 2131952337;

  public static int inter_0018 = 2131952338;

  public static int inter_0020 = 2131952339;

  public static int inter_0025 = 2131952340;

  public static int inter_0030 = 2131952341;

  public static int inter_0035 = 2131952342;

  public static int inter_0040 = 2131952343;

  public static int inter_0045 = 2131952344;

  public static int inter_0050 = 2131952345;

  public static int inter_0055 = 2131952346;

  public static int inter_0060 = 2131952347;

  public static int inter_0065 = 2131952348;

  public static int inter_0070 = 2131952349;

  public static int inter_0075 = 2131952350;

  public static int inter_0080 = 2131952351;

  public static int inter_0085 = 2131952352;

  public static int inter_0090 = 2131952353;

  public static int inter_0095 = 2131952354;

  /**
   * The suffix jumps from 0100 to 0110 here while the id still rises by one, 2131952355 to
   * 2131952356. So an id cannot be computed from its suffix.
   */
  public static int inter_0100 = 2131952355;

  public static int inter_0110 = 2131952356;

  public static int inter_0115 = 2131952357;

  public static int inter_0120 = 2131952358;

  public static int inter_0125 = 2131952359;

  public static int inter_0130 = 2131952360;

  public static int inter_0135 = 2131952361;

  public static int inter_0140 = 2131952362;

  public static int inter_0145 = 2131952363;

  public static int inter_0150 = 2131952364;

  public static int inter_0155 = 2131952365;

  public static int inter_0160 = 2131952366;

  public static int inter_0165 = 2131952367;

  public static int inter_0170 = 2131952368;

  public static int inter_0175 = 2131952369;

  public static int inter_0180 = 2131952370;

  public static int inter_0185 = 2131952371;

  public static int inter_0190 = 2131952372;

  public static int inter_0195 = 2131952373;

  public static int inter_0200 = 2131952374;

  public static int inter_0205 = 2131952375;

  /**
   * From here the suffix step widens: 10 up to 0255, then 15 up to 0375, 25 up to 0500, 50 up to
   * 1500 and 100 up to 2800. After that come larger jumps up to 5000.
   */
  public static int inter_0215 = 2131952376;

  public static int inter_0225 = 2131952377;

  public static int inter_0235 = 2131952378;

  public static int inter_0245 = 2131952379;

  public static int inter_0255 = 2131952380;

  public static int inter_0270 = 2131952381;

  public static int inter_0285 = 2131952382;

  public static int inter_0300 = 2131952383;

  public static int inter_0315 = 2131952384;

  public static int inter_0330 = 2131952385;

  public static int inter_0345 = 2131952386;

  public static int inter_0360 = 2131952387;

  public static int inter_0375 = 2131952388;

  public static int inter_0400 = 2131952389;

  public static int inter_0425 = 2131952390;

  public static int inter_0450 = 2131952391;

  public static int inter_0475 = 2131952392;

  public static int inter_0500 = 2131952393;

  public static int inter_0550 = 2131952394;

  public static int inter_0600 = 2131952395;

  public static int inter_0650 = 2131952396;

  public static int inter_0700 = 2131952397;

  public static int inter_0750 = 2131952398;

  public static int inter_0800 = 2131952399;

  public static int inter_0850 = 2131952400;

  public static int inter_0900 = 2131952401;

  public static int inter_0950 = 2131952402;

  public static int inter_1000 = 2131952403;

  public static int inter_1050 = 2131952404;

  public static int inter_1100 = 2131952405;

  public static int inter_1150 = 2131952406;

  public static int inter_1200 = 2131952407;

  public static int inter_1250 = 2131952408;

  public static int inter_1300 = 2131952409;

  public static int inter_1350 = 2131952410;

  public static int inter_1400 = 2131952411;

  public static int inter_1450 = 2131952412;

  public static int inter_1500 = 2131952413;

  public static int inter_1600 = 2131952414;

  public static int inter_1700 = 2131952415;

  public static int inter_1800 = 2131952416;

  public static int inter_1900 = 2131952417;

  public static int inter_2000 = 2131952418;

  public static int inter_2100 = 2131952419;

  public static int inter_2200 = 2131952420;

  public static int inter_2300 = 2131952421;

  public static int inter_2400 = 2131952422;

  public static int inter_2500 = 2131952423;

  public static int inter_2600 = 2131952424;

  public static int inter_2700 = 2131952425;

  public static int inter_2800 = 2131952426;

  public static int inter_3000 = 2131952427;

  public static int inter_3200 = 2131952428;

  public static int inter_3500 = 2131952429;

  public static int inter_3800 = 2131952430;

  public static int inter_4200 = 2131952431;

  public static int inter_4600 = 2131952432;

  public static int inter_5000 = 2131952433;

  /**
   * The native_ series matches inter_ suffix for suffix, with 101 consecutive ids from 2131952729
   * to 2131952829. So each native_ id is the inter_ id with the same suffix plus 396, for example
   * 2131952333 + 396 = 2131952729 for 0000.
   */
  public static int native_0000 = 2131952729;

  public static int native_0005 = 2131952730;

  public static int native_0008 = 2131952731;

  public static int native_0012 = 2131952732;

  public static int native_0015 = 2131952733;

  public static int native_0018 = 2131952734;

  public static int native_0020 = 2131952735;

  public static int native_0025 = 2131952736;

  public static int native_0030 = 2131952737;

  public static int native_0035 = 2131952738;

  public static int native_0040 = 2131952739;

  public static int native_0045 = 2131952740;

  public static int native_0050 = 2131952741;

  public static int native_0055 = 2131952742;

  public static int native_0060 = 2131952743;

  public static int native_0065 = 2131952744;

  public static int native_0070 = 2131952745;

  public static int native_0075 = 2131952746;

  public static int native_0080 = 2131952747;

  public static int native_0085 = 2131952748;

  public static int native_0090 = 2131952749;

  public static int native_0095 = 2131952750;

  public static int native_0100 = 2131952751;

  public static int native_0110 = 2131952752;

  public static int native_0115 = 2131952753;

  public static int native_0120 = 2131952754;

  public static int native_0125 = 2131952755;

  public static int native_0130 = 2131952756;

  public static int native_0135 = 2131952757;

  public static int native_0140 = 2131952758;

  public static int native_0145 = 2131952759;

  public static int native_0150 = 2131952760;

  public static int native_0155 = 2131952761;

  public static int native_0160 = 2131952762;

  public static int native_0165 = 2131952763;

  public static int native_0170 = 2131952764;

  public static int native_0175 = 2131952765;

  public static int native_0180 = 2131952766;

  public static int native_0185 = 2131952767;

  public static int native_0190 = 2131952768;

  public static int native_0195 = 2131952769;

  public static int native_0200 = 2131952770;

  public static int native_0205 = 2131952771;

  public static int native_0215 = 2131952772;

  public static int native_0225 = 2131952773;

  public static int native_0235 = 2131952774;

  public static int native_0245 = 2131952775;

  public static int native_0255 = 2131952776;

  public static int native_0270 = 2131952777;

  public static int native_0285 = 2131952778;

  public static int native_0300 = 2131952779;

  public static int native_0315 = 2131952780;

  public static int native_0330 = 2131952781;

  public static int native_0345 = 2131952782;

  public static int native_0360 = 2131952783;

  public static int native_0375 = 2131952784;

  public static int native_0400 = 2131952785;

  public static int native_0425 = 2131952786;

  public static int native_0450 = 2131952787;

  public static int native_0475 = 2131952788;

  public static int native_0500 = 2131952789;

  public static int native_0550 = 2131952790;

  public static int native_0600 = 2131952791;

  public static int native_0650 = 2131952792;

  public static int native_0700 = 2131952793;

  public static int native_0750 = 2131952794;

  public static int native_0800 = 2131952795;

  public static int native_0850 = 2131952796;

  public static int native_0900 = 2131952797;

  public static int native_0950 = 2131952798;

  public static int native_1000 = 2131952799;

  public static int native_1050 = 2131952800;

  public static int native_1100 = 2131952801;

  public static int native_1150 = 2131952802;

  public static int native_1200 = 2131952803;

  public static int native_1250 = 2131952804;

  public static int native_1300 = 2131952805;

  public static int native_1350 = 2131952806;

  public static int native_1400 = 2131952807;

  public static int native_1450 = 2131952808;

  public static int native_1500 = 2131952809;

  public static int native_1600 = 2131952810;

  public static int native_1700 = 2131952811;

  public static int native_1800 = 2131952812;

  public static int native_1900 = 2131952813;

  public static int native_2000 = 2131952814;

  public static int native_2100 = 2131952815;

  public static int native_2200 = 2131952816;

  public static int native_2300 = 2131952817;

  public static int native_2400 = 2131952818;

  public static int native_2500 = 2131952819;

  public static int native_2600 = 2131952820;

  public static int native_2700 = 2131952821;

  public static int native_2800 = 2131952822;

  public static int native_3000 = 2131952823;

  public static int native_3200 = 2131952824;

  public static int native_3500 = 2131952825;

  public static int native_3800 = 2131952826;

  public static int native_4200 = 2131952827;

  public static int native_4600 = 2131952828;

  public static int native_5000 = 2131952829;

  /**
   * pro (2131952991) comes just before project_id (2131952997) because pro is a prefix of
   * project_id and sorts first.
   */
  public static int pro = 2131952991;

  public static int project_id = 2131952997;

  /**
   * The rewarded ids run from 2131953071 to 2131953076 in the order high, low, medium: first the
   * three _inter_market_ ids, then the three _market_ ids. Value order is therefore alphabetical,
   * not low to high.
   */
  public static int rewarded_inter_market_high = 2131953071;

  public static int rewarded_inter_market_low = 2131953072;

  public static int rewarded_inter_market_medium = 2131953073;

  public static int rewarded_market_high = 2131953074;

  public static int rewarded_market_low = 2131953075;

  public static int rewarded_market_medium = 2131953076;

  public static int second_header = 2131953163;

  public static int third_header = 2131953292;

  /**
   * toolbar_text holds the largest value in the class, 2131953304, because its name sorts last.
   */
  public static int toolbar_text = 2131953304;
}
