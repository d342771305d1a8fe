/*
 * Holds a table of named int values, one public static field per name, which other code reads by
 * class and field name; nothing here computes anything. Fields are declared in ascending name
 * order, and their values ascend in that same order, so how names sort decides which values sit
 * next to each other, not the numbers in the names. No field is final, so none is a compile-time
 * constant: none can serve as a switch case label, and an assignment anywhere changes the value
 * every later reader sees.
 */
package app.pattern;

/**
 * The class is abstract, so `new Drawables()` will not compile and an instance exists only through
 * a subclass. Since every field is static, no instance is needed to read them.
 */
public abstract class Drawables {
   /**
    * Outside the runs noted below, neighbouring values have gaps: arctic_logo is 2131230875 and
    * color_picker is 2131231337, 462 apart. So a value cannot be found by adding one to its
    * neighbour, and each must be read from its own field.
    */
   public static int arctic_logo = 2131230875;
   public static int color_picker = 2131231337;
   public static int dropshadow = 2131231511;
   public static int empty_photo = 2131232104;
   public static int gradient_icon = 2131232157;
   public static int greenprogress = 2131232158;
   public static int ic_action_play_store = 2131232194;
   public static int ic_action_remove = 2131232195;
   public static int ic_arrow_back = 2131232200;
   public static int ic_photo_black_24dp = 2131232348;
   public static int launch_screen = 2131232442;
   public static int md_btn_selected = 2131232533;
   public static int md_btn_selector = 2131232534;
   public static int md_transparent = 2131232535;
   public static int no_pattern = 2131232642;
   /**
    * From pattern_01 (2131232659) to pattern_57 (2131232800) the values have no gaps: 142
    * consecutive values for the 142 pattern_ names in this block.
    */
   public static int pattern_01 = 2131232659;
   public static int pattern_02 = 2131232660;
   public static int pattern_03 = 2131232661;
   public static int pattern_04 = 2131232662;
   public static int pattern_05 = 2131232663;
   /**
    * Names sort as text, so three-digit names fall between two-digit ones. pattern_05 is
    * 2131232663, pattern_058 and pattern_059 take 2131232664 and 2131232665, and pattern_06 is
    * 2131232666. The gap between pattern_05 and pattern_06 is 3, so an index cannot be turned into
    * a value by adding it to pattern_01.
    */
   public static int pattern_058 = 2131232664;
   public static int pattern_059 = 2131232665;
   public static int pattern_06 = 2131232666;
   public static int pattern_060 = 2131232667;
   public static int pattern_061 = 2131232668;
   public static int pattern_062 = 2131232669;
   public static int pattern_063 = 2131232670;
   public static int pattern_064 = 2131232671;
   public static int pattern_065 = 2131232672;
   public static int pattern_066 = 2131232673;
   public static int pattern_067 = 2131232674;
   public static int pattern_068 = 2131232675;
   public static int pattern_069 = 2131232676;
   /**
    * pattern_060 through pattern_069 sit between pattern_06 and pattern_07, so pattern_07 is
    * pattern_06 plus 11 (2131232666 to 2131232677).
    */
   public static int pattern_07 = 2131232677;
   public static int pattern_070 = 2131232678;
   public static int pattern_071 = 2131232679;
   public static int pattern_072 = 2131232680;
   public static int pattern_073 = 2131232681;
   public static int pattern_074 = 2131232682;
   public static int pattern_075 = 2131232683;
   public static int pattern_076 = 2131232684;
   public static int pattern_077 = 2131232685;
   public static int pattern_078 = 2131232686;
   public static int pattern_079 = 2131232687;
   public static int pattern_08 = 2131232688;
   public static int pattern_080 = 2131232689;
   public static int pattern_081 = 2131232690;
   public static int pattern_082 = 2131232691;
   public static int pattern_083 = 2131232692;
   public static int pattern_084 = 2131232693;
   public static int pattern_085 = 2131232694;
   public static int pattern_086 = 2131232695;
   public static int pattern_087 = 2131232696;
   public static int pattern_088 = 2131232697;
   public static int pattern_089 = 2131232698;
   public static int pattern_09 = 2131232699;
   public static int pattern_090 = 2131232700;
   public static int pattern_091 = 2131232701;
   public static int pattern_092 = 2131232702;
   public static int pattern_093 = 2131232703;
   public static int pattern_094 = 2131232704;
   public static int pattern_095 = 2131232705;
   public static int pattern_096 = 2131232706;
   public static int pattern_097 = 2131232707;
   public static int pattern_098 = 2131232708;
   public static int pattern_099 = 2131232709;
   /**
    * pattern_10 (2131232710) comes right after pattern_099 (2131232709) because "pattern_10" sorts
    * after "pattern_099" but before "pattern_100".
    */
   public static int pattern_10 = 2131232710;
   public static int pattern_100 = 2131232711;
   public static int pattern_101 = 2131232712;
   public static int pattern_102 = 2131232713;
   public static int pattern_103 = 2131232714;
   public static int pattern_104 = 2131232715;
   public static int pattern_105 = 2131232716;
   public static int pattern_106 = 2131232717;
   public static int pattern_107 = 2131232718;
   public static int pattern_108 = 2131232719;
   public static int pattern_109 = 2131232720;
   public static int pattern_11 = 2131232721;
   public static int pattern_110 = 2131232722;
   public static int pattern_111 = 2131232723;
   public static int pattern_112 = 2131232724;
   public static int pattern_113 = 2131232725;
   public static int pattern_114 = 2131232726;
   public static int pattern_115 = 2131232727;
   public static int pattern_116 = 2131232728;
   public static int pattern_117 = 2131232729;
   public static int pattern_118 = 2131232730;
   public static int pattern_119 = 2131232731;
   public static int pattern_12 = 2131232732;
   public static int pattern_120 = 2131232733;
   public static int pattern_121 = 2131232734;
   public static int pattern_122 = 2131232735;
   public static int pattern_123 = 2131232736;
   public static int pattern_124 = 2131232737;
   public static int pattern_125 = 2131232738;
   public static int pattern_126 = 2131232739;
   public static int pattern_127 = 2131232740;
   public static int pattern_128 = 2131232741;
   public static int pattern_129 = 2131232742;
   public static int pattern_13 = 2131232743;
   public static int pattern_130 = 2131232744;
   public static int pattern_131 = 2131232745;
   public static int pattern_132 = 2131232746;
   public static int pattern_133 = 2131232747;
   public static int pattern_134 = 2131232748;
   public static int pattern_135 = 2131232749;
   public static int pattern_136 = 2131232750;
   public static int pattern_137 = 2131232751;
   public static int pattern_138 = 2131232752;
   public static int pattern_139 = 2131232753;
   public static int pattern_14 = 2131232754;
   /**
    * pattern_140 to pattern_142 are the highest three-digit names, and they sort between
    * pattern_14 and pattern_15.
    */
   public static int pattern_140 = 2131232755;
   public static int pattern_141 = 2131232756;
   public static int pattern_142 = 2131232757;
   /**
    * From pattern_15 to pattern_57 no longer names fall in between. Here each value is one more
    * than the one before: pattern_15 is 2131232758 and pattern_57 is 2131232800.
    */
   public static int pattern_15 = 2131232758;
   public static int pattern_16 = 2131232759;
   public static int pattern_17 = 2131232760;
   public static int pattern_18 = 2131232761;
   public static int pattern_19 = 2131232762;
   public static int pattern_20 = 2131232763;
   public static int pattern_21 = 2131232764;
   public static int pattern_22 = 2131232765;
   public static int pattern_23 = 2131232766;
   public static int pattern_24 = 2131232767;
   public static int pattern_25 = 2131232768;
   public static int pattern_26 = 2131232769;
   public static int pattern_27 = 2131232770;
   public static int pattern_28 = 2131232771;
   public static int pattern_29 = 2131232772;
   public static int pattern_30 = 2131232773;
   public static int pattern_31 = 2131232774;
   public static int pattern_32 = 2131232775;
   public static int pattern_33 = 2131232776;
   public static int pattern_34 = 2131232777;
   public static int pattern_35 = 2131232778;
   public static int pattern_36 = 2131232779;
   public static int pattern_37 = 2131232780;
   public static int pattern_38 = 2131232781;
   public static int pattern_39 = 2131232782;
   public static int pattern_40 = 2131232783;
   public static int pattern_41 = 2131232784;
   public static int pattern_42 = 2131232785;
   public static int pattern_43 = 2131232786;
   public static int pattern_44 = 2131232787;
   public static int pattern_45 = 2131232788;
   public static int pattern_46 = 2131232789;
   public static int pattern_47 = 2131232790;
   public static int pattern_48 = 2131232791;
   public static int pattern_49 = 2131232792;
   public static int pattern_50 = 2131232793;
   public static int pattern_51 = 2131232794;
   public static int pattern_52 = 2131232795;
   public static int pattern_53 = 2131232796;
   public static int pattern_54 = 2131232797;
   public static int pattern_55 = 2131232798;
   public static int pattern_56 = 2131232799;
   public static int pattern_57 = 2131232800;
   /**
    * The run carries on past the numbered names: pattern_delete_icon is 2131232801, one more than
    * pattern_57.
    */
   public static int pattern_delete_icon = 2131232801;
   public static int pattern_download_icon = 2131232802;
   public static int pattern_downloaded_icon = 2131232803;
   /**
    * The plain and pressed download icons are adjacent values, 2131232803 and 2131232804, because
    * one name is the other plus a suffix.
    */
   public static int pattern_downloaded_icon_pressed = 2131232804;
   /**
    * For n from 1 to 12, pattern_icon_n equals 2131232804 + n; for example, pattern_icon_12 is
    * 2131232816. That sum holds only inside this run and only while no field here has been
    * reassigned.
    */
   public static int pattern_icon_01 = 2131232805;
   public static int pattern_icon_02 = 2131232806;
   public static int pattern_icon_03 = 2131232807;
   public static int pattern_icon_04 = 2131232808;
   public static int pattern_icon_05 = 2131232809;
   public static int pattern_icon_06 = 2131232810;
   public static int pattern_icon_07 = 2131232811;
   public static int pattern_icon_08 = 2131232812;
   public static int pattern_icon_09 = 2131232813;
   public static int pattern_icon_10 = 2131232814;
   public static int pattern_icon_11 = 2131232815;
   public static int pattern_icon_12 = 2131232816;
   public static int pattern_place_holder = 2131232817;
   public static int pattern_settings = 2131232818;
   /**
    * After pattern_settings (2131232818) the run ends: saveimage_makeup is 2131232862, 44 higher.
    */
   public static int saveimage_makeup = 2131232862;
   public static int selector_pattern_delete_bg = 2131232881;
   public static int selector_pattern_downloaded = 2131232882;
   public static int square_beauty = 2131232904;
   public static int sticker_new = 2131232911;
   public static int sticker_snap = 2131232914;
   /**
    * upshadow is last by name and has the largest value, 2131232943.
    */
   public static int upshadow = 2131232943;

   /**
    * The constructor does nothing. The static fields get their values when the class is first
    * initialized, such as on the first read of a field, not when a subclass instance is built.
    */
   public Drawables() {
   }
}
