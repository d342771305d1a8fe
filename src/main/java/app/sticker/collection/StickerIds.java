/*
 * Holds a flat table of public static int fields, each paired with a sticker name made of a group
 * prefix and a numeric suffix. Nothing is computed: every value is a literal that callers read by
 * field name. Within each group the values rise by exactly one in the order the full names sort as
 * strings, so suffix 10 comes right after suffix 1 and before suffix 2. Read top to bottom, the
 * values rise strictly across the whole file. The emojis_ groups share one unbroken run of values,
 * while the other groups are separated by unused values.
 */
package app.sticker.collection;

/** Drawable resource ids of the bundled sticker images. */
public abstract class StickerIds {
    /**
     * Every field here is static but not final, so none is a compile-time constant. Callers read
     * each value at run time rather than having it inlined. No field can be used as a case label
     * in a switch. An assignment from any code changes what every later reader sees. The class is
     * abstract and has no instance members, so it is used only through its static fields and
     * cannot be created with new. The angelic_sticker group has 25 entries, suffixes 1 to 25, with
     * values 2131230850 to 2131230874 and no unused value between them.
     */
    public static int angelic_sticker_1 = 2131230850;
    /**
     * Suffix 10 sorts directly after suffix 1, so its value is 2131230851, one above
     * angelic_sticker_1, not nine above it.
     */
    public static int angelic_sticker_10 = 2131230851;
    public static int angelic_sticker_11 = 2131230852;
    public static int angelic_sticker_12 = 2131230853;
    public static int angelic_sticker_13 = 2131230854;
    public static int angelic_sticker_14 = 2131230855;
    public static int angelic_sticker_15 = 2131230856;
    public static int angelic_sticker_16 = 2131230857;
    public static int angelic_sticker_17 = 2131230858;
    public static int angelic_sticker_18 = 2131230859;
    public static int angelic_sticker_19 = 2131230860;
    /**
     * Suffix 2 sorts after 1 and after 10 to 19, so eleven names come before it and its value is
     * 2131230850 + 11 = 2131230861. A value therefore cannot be derived as the group's first value
     * plus the suffix minus one, and code that wants a given sticker has to name its field.
     */
    public static int angelic_sticker_2 = 2131230861;
    public static int angelic_sticker_20 = 2131230862;
    public static int angelic_sticker_21 = 2131230863;
    public static int angelic_sticker_22 = 2131230864;
    public static int angelic_sticker_23 = 2131230865;
    public static int angelic_sticker_24 = 2131230866;
    public static int angelic_sticker_25 = 2131230867;
    public static int angelic_sticker_3 = 2131230868;
    public static int angelic_sticker_4 = 2131230869;
    public static int angelic_sticker_5 = 2131230870;
    public static int angelic_sticker_6 = 2131230871;
    public static int angelic_sticker_7 = 2131230872;
    public static int angelic_sticker_8 = 2131230873;
    /**
     * Suffix 9 sorts last in this group and holds its highest value, 2131230874, which is 24 above
     * suffix 1. The next field starts at 2131231359, so a single range check cannot cover this
     * group together with the next one.
     */
    public static int angelic_sticker_9 = 2131230874;
    /**
     * The cute_selfies_sticker group has 143 entries, suffixes 1 to 143, with values 2131231359 to
     * 2131231501 and no unused values between them. Three-digit suffixes sort inside the two-digit
     * ones: 100 to 109 come right after 10. For example, cute_selfies_sticker_100 is 2131231361,
     * two above suffix 1, because only "1" and "10" sort before "100".
     */
    public static int cute_selfies_sticker_1 = 2131231359;
    public static int cute_selfies_sticker_10 = 2131231360;
    public static int cute_selfies_sticker_100 = 2131231361;
    public static int cute_selfies_sticker_101 = 2131231362;
    public static int cute_selfies_sticker_102 = 2131231363;
    public static int cute_selfies_sticker_103 = 2131231364;
    public static int cute_selfies_sticker_104 = 2131231365;
    public static int cute_selfies_sticker_105 = 2131231366;
    public static int cute_selfies_sticker_106 = 2131231367;
    public static int cute_selfies_sticker_107 = 2131231368;
    public static int cute_selfies_sticker_108 = 2131231369;
    public static int cute_selfies_sticker_109 = 2131231370;
    /**
     * Suffix 11 follows the whole run 100 to 109 in string order, so its value is 2131231371,
     * twelve above suffix 1.
     */
    public static int cute_selfies_sticker_11 = 2131231371;
    public static int cute_selfies_sticker_110 = 2131231372;
    public static int cute_selfies_sticker_111 = 2131231373;
    public static int cute_selfies_sticker_112 = 2131231374;
    public static int cute_selfies_sticker_113 = 2131231375;
    public static int cute_selfies_sticker_114 = 2131231376;
    public static int cute_selfies_sticker_115 = 2131231377;
    public static int cute_selfies_sticker_116 = 2131231378;
    public static int cute_selfies_sticker_117 = 2131231379;
    public static int cute_selfies_sticker_118 = 2131231380;
    public static int cute_selfies_sticker_119 = 2131231381;
    public static int cute_selfies_sticker_12 = 2131231382;
    public static int cute_selfies_sticker_120 = 2131231383;
    public static int cute_selfies_sticker_121 = 2131231384;
    public static int cute_selfies_sticker_122 = 2131231385;
    public static int cute_selfies_sticker_123 = 2131231386;
    public static int cute_selfies_sticker_124 = 2131231387;
    public static int cute_selfies_sticker_125 = 2131231388;
    public static int cute_selfies_sticker_126 = 2131231389;
    public static int cute_selfies_sticker_127 = 2131231390;
    public static int cute_selfies_sticker_128 = 2131231391;
    public static int cute_selfies_sticker_129 = 2131231392;
    public static int cute_selfies_sticker_13 = 2131231393;
    public static int cute_selfies_sticker_130 = 2131231394;
    public static int cute_selfies_sticker_131 = 2131231395;
    public static int cute_selfies_sticker_132 = 2131231396;
    public static int cute_selfies_sticker_133 = 2131231397;
    public static int cute_selfies_sticker_134 = 2131231398;
    public static int cute_selfies_sticker_135 = 2131231399;
    public static int cute_selfies_sticker_136 = 2131231400;
    public static int cute_selfies_sticker_137 = 2131231401;
    public static int cute_selfies_sticker_138 = 2131231402;
    public static int cute_selfies_sticker_139 = 2131231403;
    public static int cute_selfies_sticker_14 = 2131231404;
    public static int cute_selfies_sticker_140 = 2131231405;
    public static int cute_selfies_sticker_141 = 2131231406;
    public static int cute_selfies_sticker_142 = 2131231407;
    public static int cute_selfies_sticker_143 = 2131231408;
    public static int cute_selfies_sticker_15 = 2131231409;
    public static int cute_selfies_sticker_16 = 2131231410;
    public static int cute_selfies_sticker_17 = 2131231411;
    public static int cute_selfies_sticker_18 = 2131231412;
    public static int cute_selfies_sticker_19 = 2131231413;
    /**
     * Fifty-five names sort before "2" in this group: 1, then 10 to 14 each followed by their
     * three-digit extensions (100 to 143), then 15 to 19. That puts cute_selfies_sticker_2 at
     * 2131231359 + 55 = 2131231414.
     */
    public static int cute_selfies_sticker_2 = 2131231414;
    public static int cute_selfies_sticker_20 = 2131231415;
    public static int cute_selfies_sticker_21 = 2131231416;
    public static int cute_selfies_sticker_22 = 2131231417;
    public static int cute_selfies_sticker_23 = 2131231418;
    public static int cute_selfies_sticker_24 = 2131231419;
    public static int cute_selfies_sticker_25 = 2131231420;
    public static int cute_selfies_sticker_26 = 2131231421;
    public static int cute_selfies_sticker_27 = 2131231422;
    public static int cute_selfies_sticker_28 = 2131231423;
    public static int cute_selfies_sticker_29 = 2131231424;
    public static int cute_selfies_sticker_3 = 2131231425;
    public static int cute_selfies_sticker_30 = 2131231426;
    public static int cute_selfies_sticker_31 = 2131231427;
    public static int cute_selfies_sticker_32 = 2131231428;
    public static int cute_selfies_sticker_33 = 2131231429;
    public static int cute_selfies_sticker_34 = 2131231430;
    public static int cute_selfies_sticker_35 = 2131231431;
    public static int cute_selfies_sticker_36 = 2131231432;
    public static int cute_selfies_sticker_37 = 2131231433;
    public static int cute_selfies_sticker_38 = 2131231434;
    public static int cute_selfies_sticker_39 = 2131231435;
    public static int cute_selfies_sticker_4 = 2131231436;
    public static int cute_selfies_sticker_40 = 2131231437;
    public static int cute_selfies_sticker_41 = 2131231438;
    public static int cute_selfies_sticker_42 = 2131231439;
    public static int cute_selfies_sticker_43 = 2131231440;
    public static int cute_selfies_sticker_44 = 2131231441;
    public static int cute_selfies_sticker_45 = 2131231442;
    public static int cute_selfies_sticker_46 = 2131231443;
    public static int cute_selfies_sticker_47 = 2131231444;
    public static int cute_selfies_sticker_48 = 2131231445;
    public static int cute_selfies_sticker_49 = 2131231446;
    public static int cute_selfies_sticker_5 = 2131231447;
    public static int cute_selfies_sticker_50 = 2131231448;
    public static int cute_selfies_sticker_51 = 2131231449;
    public static int cute_selfies_sticker_52 = 2131231450;
    public static int cute_selfies_sticker_53 = 2131231451;
    public static int cute_selfies_sticker_54 = 2131231452;
    public static int cute_selfies_sticker_55 = 2131231453;
    public static int cute_selfies_sticker_56 = 2131231454;
    public static int cute_selfies_sticker_57 = 2131231455;
    public static int cute_selfies_sticker_58 = 2131231456;
    public static int cute_selfies_sticker_59 = 2131231457;
    public static int cute_selfies_sticker_6 = 2131231458;
    public static int cute_selfies_sticker_60 = 2131231459;
    public static int cute_selfies_sticker_61 = 2131231460;
    public static int cute_selfies_sticker_62 = 2131231461;
    public static int cute_selfies_sticker_63 = 2131231462;
    public static int cute_selfies_sticker_64 = 2131231463;
    public static int cute_selfies_sticker_65 = 2131231464;
    public static int cute_selfies_sticker_66 = 2131231465;
    public static int cute_selfies_sticker_67 = 2131231466;
    public static int cute_selfies_sticker_68 = 2131231467;
    public static int cute_selfies_sticker_69 = 2131231468;
    public static int cute_selfies_sticker_7 = 2131231469;
    public static int cute_selfies_sticker_70 = 2131231470;
    public static int cute_selfies_sticker_71 = 2131231471;
    public static int cute_selfies_sticker_72 = 2131231472;
    public static int cute_selfies_sticker_73 = 2131231473;
    public static int cute_selfies_sticker_74 = 2131231474;
    public static int cute_selfies_sticker_75 = 2131231475;
    public static int cute_selfies_sticker_76 = 2131231476;
    public static int cute_selfies_sticker_77 = 2131231477;
    public static int cute_selfies_sticker_78 = 2131231478;
    public static int cute_selfies_sticker_79 = 2131231479;
    public static int cute_selfies_sticker_8 = 2131231480;
    public static int cute_selfies_sticker_80 = 2131231481;
    public static int cute_selfies_sticker_81 = 2131231482;
    public static int cute_selfies_sticker_82 = 2131231483;
    public static int cute_selfies_sticker_83 = 2131231484;
    public static int cute_selfies_sticker_84 = 2131231485;
    public static int cute_selfies_sticker_85 = 2131231486;
    public static int cute_selfies_sticker_86 = 2131231487;
    public static int cute_selfies_sticker_87 = 2131231488;
    public static int cute_selfies_sticker_88 = 2131231489;
    public static int cute_selfies_sticker_89 = 2131231490;
    public static int cute_selfies_sticker_9 = 2131231491;
    public static int cute_selfies_sticker_90 = 2131231492;
    public static int cute_selfies_sticker_91 = 2131231493;
    public static int cute_selfies_sticker_92 = 2131231494;
    public static int cute_selfies_sticker_93 = 2131231495;
    public static int cute_selfies_sticker_94 = 2131231496;
    public static int cute_selfies_sticker_95 = 2131231497;
    public static int cute_selfies_sticker_96 = 2131231498;
    public static int cute_selfies_sticker_97 = 2131231499;
    public static int cute_selfies_sticker_98 = 2131231500;
    /**
     * Suffix 99 sorts last and holds the group's top value, 2131231501 = 2131231359 + 142, one
     * less than the entry count because the first entry takes the base value itself.
     */
    public static int cute_selfies_sticker_99 = 2131231501;
    /**
     * This is the only field without a numbered suffix. Its value, 2131231513, lies twelve above
     * the end of the cute_selfies group and exactly one below emojis_activity_sticker_1. Any range
     * test that starts at this value and spans the emojis_ groups therefore also matches this
     * entry.
     */
    public static int emoji_icon_64x64 = 2131231513;
    /**
     * The emojis_activity_sticker group has 49 entries, suffixes 1 to 49, with values 2131231514
     * to 2131231562. From here through emojis_travel_places_sticker_9, each group starts one above
     * the previous group's last value. All 590 emojis_ entries together fill 2131231514 to
     * 2131232103 with no gap, so a membership test on that whole span needs only its two ends.
     */
    public static int emojis_activity_sticker_1 = 2131231514;
    public static int emojis_activity_sticker_10 = 2131231515;
    public static int emojis_activity_sticker_11 = 2131231516;
    public static int emojis_activity_sticker_12 = 2131231517;
    public static int emojis_activity_sticker_13 = 2131231518;
    public static int emojis_activity_sticker_14 = 2131231519;
    public static int emojis_activity_sticker_15 = 2131231520;
    public static int emojis_activity_sticker_16 = 2131231521;
    public static int emojis_activity_sticker_17 = 2131231522;
    public static int emojis_activity_sticker_18 = 2131231523;
    public static int emojis_activity_sticker_19 = 2131231524;
    /**
     * Suffix 2 follows 1 and 10 to 19, so it is 2131231514 + 11 = 2131231525.
     */
    public static int emojis_activity_sticker_2 = 2131231525;
    public static int emojis_activity_sticker_20 = 2131231526;
    public static int emojis_activity_sticker_21 = 2131231527;
    public static int emojis_activity_sticker_22 = 2131231528;
    public static int emojis_activity_sticker_23 = 2131231529;
    public static int emojis_activity_sticker_24 = 2131231530;
    public static int emojis_activity_sticker_25 = 2131231531;
    public static int emojis_activity_sticker_26 = 2131231532;
    public static int emojis_activity_sticker_27 = 2131231533;
    public static int emojis_activity_sticker_28 = 2131231534;
    public static int emojis_activity_sticker_29 = 2131231535;
    public static int emojis_activity_sticker_3 = 2131231536;
    public static int emojis_activity_sticker_30 = 2131231537;
    public static int emojis_activity_sticker_31 = 2131231538;
    public static int emojis_activity_sticker_32 = 2131231539;
    public static int emojis_activity_sticker_33 = 2131231540;
    public static int emojis_activity_sticker_34 = 2131231541;
    public static int emojis_activity_sticker_35 = 2131231542;
    public static int emojis_activity_sticker_36 = 2131231543;
    public static int emojis_activity_sticker_37 = 2131231544;
    public static int emojis_activity_sticker_38 = 2131231545;
    public static int emojis_activity_sticker_39 = 2131231546;
    public static int emojis_activity_sticker_4 = 2131231547;
    public static int emojis_activity_sticker_40 = 2131231548;
    public static int emojis_activity_sticker_41 = 2131231549;
    public static int emojis_activity_sticker_42 = 2131231550;
    public static int emojis_activity_sticker_43 = 2131231551;
    public static int emojis_activity_sticker_44 = 2131231552;
    public static int emojis_activity_sticker_45 = 2131231553;
    public static int emojis_activity_sticker_46 = 2131231554;
    public static int emojis_activity_sticker_47 = 2131231555;
    public static int emojis_activity_sticker_48 = 2131231556;
    public static int emojis_activity_sticker_49 = 2131231557;
    public static int emojis_activity_sticker_5 = 2131231558;
    public static int emojis_activity_sticker_6 = 2131231559;
    public static int emojis_activity_sticker_7 = 2131231560;
    public static int emojis_activity_sticker_8 = 2131231561;
    /**
     * Suffix 9 closes the group at 2131231562. The next field, emojis_animals_nature_sticker_1,
     * takes 2131231563, the very next value.
     */
    public static int emojis_activity_sticker_9 = 2131231562;
    /**
     * The emojis_animals_nature_sticker group has 100 entries, suffixes 1 to 100, with values
     * 2131231563 to 2131231662. Suffix 100 sorts between 10 and 11, so it is 2131231565. Suffix 2
     * then has twelve names before it (1, 10, 100 and 11 to 19) and lands at 2131231575.
     */
    public static int emojis_animals_nature_sticker_1 = 2131231563;
    public static int emojis_animals_nature_sticker_10 = 2131231564;
    public static int emojis_animals_nature_sticker_100 = 2131231565;
    public static int emojis_animals_nature_sticker_11 = 2131231566;
    public static int emojis_animals_nature_sticker_12 = 2131231567;
    public static int emojis_animals_nature_sticker_13 = 2131231568;
    public static int emojis_animals_nature_sticker_14 = 2131231569;
    public static int emojis_animals_nature_sticker_15 = 2131231570;
    public static int emojis_animals_nature_sticker_16 = 2131231571;
    public static int emojis_animals_nature_sticker_17 = 2131231572;
    public static int emojis_animals_nature_sticker_18 = 2131231573;
    public static int emojis_animals_nature_sticker_19 = 2131231574;
    public static int emojis_animals_nature_sticker_2 = 2131231575;
    public static int emojis_animals_nature_sticker_20 = 2131231576;
    public static int emojis_animals_nature_sticker_21 = 2131231577;
    public static int emojis_animals_nature_sticker_22 = 2131231578;
    public static int emojis_animals_nature_sticker_23 = 2131231579;
    public static int emojis_animals_nature_sticker_24 = 2131231580;
    public static int emojis_animals_nature_sticker_25 = 2131231581;
    public static int emojis_animals_nature_sticker_26 = 2131231582;
    public static int emojis_animals_nature_sticker_27 = 2131231583;
    public static int emojis_animals_nature_sticker_28 = 2131231584;
    public static int emojis_animals_nature_sticker_29 = 2131231585;
    public static int emojis_animals_nature_sticker_3 = 2131231586;
    public static int emojis_animals_nature_sticker_30 = 2131231587;
    public static int emojis_animals_nature_sticker_31 = 2131231588;
    public static int emojis_animals_nature_sticker_32 = 2131231589;
    public static int emojis_animals_nature_sticker_33 = 2131231590;
    public static int emojis_animals_nature_sticker_34 = 2131231591;
    public static int emojis_animals_nature_sticker_35 = 2131231592;
    public static int emojis_animals_nature_sticker_36 = 2131231593;
    public static int emojis_animals_nature_sticker_37 = 2131231594;
    public static int emojis_animals_nature_sticker_38 = 2131231595;
    public static int emojis_animals_nature_sticker_39 = 2131231596;
    public static int emojis_animals_nature_sticker_4 = 2131231597;
    public static int emojis_animals_nature_sticker_40 = 2131231598;
    public static int emojis_animals_nature_sticker_41 = 2131231599;
    public static int emojis_animals_nature_sticker_42 = 2131231600;
    public static int emojis_animals_nature_sticker_43 = 2131231601;
    public static int emojis_animals_nature_sticker_44 = 2131231602;
    public static int emojis_animals_nature_sticker_45 = 2131231603;
    public static int emojis_animals_nature_sticker_46 = 2131231604;
    public static int emojis_animals_nature_sticker_47 = 2131231605;
    public static int emojis_animals_nature_sticker_48 = 2131231606;
    public static int emojis_animals_nature_sticker_49 = 2131231607;
    public static int emojis_animals_nature_sticker_5 = 2131231608;
    public static int emojis_animals_nature_sticker_50 = 2131231609;
    public static int emojis_animals_nature_sticker_51 = 2131231610;
    public static int emojis_animals_nature_sticker_52 = 2131231611;
    public static int emojis_animals_nature_sticker_53 = 2131231612;
    public static int emojis_animals_nature_sticker_54 = 2131231613;
    public static int emojis_animals_nature_sticker_55 = 2131231614;
    public static int emojis_animals_nature_sticker_56 = 2131231615;
    public static int emojis_animals_nature_sticker_57 = 2131231616;
    public static int emojis_animals_nature_sticker_58 = 2131231617;
    public static int emojis_animals_nature_sticker_59 = 2131231618;
    public static int emojis_animals_nature_sticker_6 = 2131231619;
    public static int emojis_animals_nature_sticker_60 = 2131231620;
    public static int emojis_animals_nature_sticker_61 = 2131231621;
    public static int emojis_animals_nature_sticker_62 = 2131231622;
    public static int emojis_animals_nature_sticker_63 = 2131231623;
    public static int emojis_animals_nature_sticker_64 = 2131231624;
    public static int emojis_animals_nature_sticker_65 = 2131231625;
    public static int emojis_animals_nature_sticker_66 = 2131231626;
    public static int emojis_animals_nature_sticker_67 = 2131231627;
    public static int emojis_animals_nature_sticker_68 = 2131231628;
    public static int emojis_animals_nature_sticker_69 = 2131231629;
    public static int emojis_animals_nature_sticker_7 = 2131231630;
    public static int emojis_animals_nature_sticker_70 = 2131231631;
    public static int emojis_animals_nature_sticker_71 = 2131231632;
    public static int emojis_animals_nature_sticker_72 = 2131231633;
    public static int emojis_animals_nature_sticker_73 = 2131231634;
    public static int emojis_animals_nature_sticker_74 = 2131231635;
    public static int emojis_animals_nature_sticker_75 = 2131231636;
    public static int emojis_animals_nature_sticker_76 = 2131231637;
    public static int emojis_animals_nature_sticker_77 = 2131231638;
    public static int emojis_animals_nature_sticker_78 = 2131231639;
    public static int emojis_animals_nature_sticker_79 = 2131231640;
    public static int emojis_animals_nature_sticker_8 = 2131231641;
    public static int emojis_animals_nature_sticker_80 = 2131231642;
    public static int emojis_animals_nature_sticker_81 = 2131231643;
    public static int emojis_animals_nature_sticker_82 = 2131231644;
    public static int emojis_animals_nature_sticker_83 = 2131231645;
    public static int emojis_animals_nature_sticker_84 = 2131231646;
    public static int emojis_animals_nature_sticker_85 = 2131231647;
    public static int emojis_animals_nature_sticker_86 = 2131231648;
    public static int emojis_animals_nature_sticker_87 = 2131231649;
    public static int emojis_animals_nature_sticker_88 = 2131231650;
    public static int emojis_animals_nature_sticker_89 = 2131231651;
    public static int emojis_animals_nature_sticker_9 = 2131231652;
    public static int emojis_animals_nature_sticker_90 = 2131231653;
    public static int emojis_animals_nature_sticker_91 = 2131231654;
    public static int emojis_animals_nature_sticker_92 = 2131231655;
    public static int emojis_animals_nature_sticker_93 = 2131231656;
    public static int emojis_animals_nature_sticker_94 = 2131231657;
    public static int emojis_animals_nature_sticker_95 = 2131231658;
    public static int emojis_animals_nature_sticker_96 = 2131231659;
    public static int emojis_animals_nature_sticker_97 = 2131231660;
    public static int emojis_animals_nature_sticker_98 = 2131231661;
    /**
     * Suffix 99 sorts last, giving 2131231662 = 2131231563 + 99 for the hundredth entry; the face
     * group continues from 2131231663.
     */
    public static int emojis_animals_nature_sticker_99 = 2131231662;
    /**
     * The emojis_face_sticker group has 139 entries, suffixes 1 to 139, with values 2131231663 to
     * 2131231801. Each of 10 to 13 is followed by its ten three-digit extensions, so 11 lands at
     * 2131231675, twelve above suffix 1.
     */
    public static int emojis_face_sticker_1 = 2131231663;
    public static int emojis_face_sticker_10 = 2131231664;
    public static int emojis_face_sticker_100 = 2131231665;
    public static int emojis_face_sticker_101 = 2131231666;
    public static int emojis_face_sticker_102 = 2131231667;
    public static int emojis_face_sticker_103 = 2131231668;
    public static int emojis_face_sticker_104 = 2131231669;
    public static int emojis_face_sticker_105 = 2131231670;
    public static int emojis_face_sticker_106 = 2131231671;
    public static int emojis_face_sticker_107 = 2131231672;
    public static int emojis_face_sticker_108 = 2131231673;
    public static int emojis_face_sticker_109 = 2131231674;
    public static int emojis_face_sticker_11 = 2131231675;
    public static int emojis_face_sticker_110 = 2131231676;
    public static int emojis_face_sticker_111 = 2131231677;
    public static int emojis_face_sticker_112 = 2131231678;
    public static int emojis_face_sticker_113 = 2131231679;
    public static int emojis_face_sticker_114 = 2131231680;
    public static int emojis_face_sticker_115 = 2131231681;
    public static int emojis_face_sticker_116 = 2131231682;
    public static int emojis_face_sticker_117 = 2131231683;
    public static int emojis_face_sticker_118 = 2131231684;
    public static int emojis_face_sticker_119 = 2131231685;
    public static int emojis_face_sticker_12 = 2131231686;
    public static int emojis_face_sticker_120 = 2131231687;
    public static int emojis_face_sticker_121 = 2131231688;
    public static int emojis_face_sticker_122 = 2131231689;
    public static int emojis_face_sticker_123 = 2131231690;
    public static int emojis_face_sticker_124 = 2131231691;
    public static int emojis_face_sticker_125 = 2131231692;
    public static int emojis_face_sticker_126 = 2131231693;
    public static int emojis_face_sticker_127 = 2131231694;
    public static int emojis_face_sticker_128 = 2131231695;
    public static int emojis_face_sticker_129 = 2131231696;
    public static int emojis_face_sticker_13 = 2131231697;
    public static int emojis_face_sticker_130 = 2131231698;
    public static int emojis_face_sticker_131 = 2131231699;
    public static int emojis_face_sticker_132 = 2131231700;
    public static int emojis_face_sticker_133 = 2131231701;
    public static int emojis_face_sticker_134 = 2131231702;
    public static int emojis_face_sticker_135 = 2131231703;
    public static int emojis_face_sticker_136 = 2131231704;
    public static int emojis_face_sticker_137 = 2131231705;
    public static int emojis_face_sticker_138 = 2131231706;
    public static int emojis_face_sticker_139 = 2131231707;
    public static int emojis_face_sticker_14 = 2131231708;
    public static int emojis_face_sticker_15 = 2131231709;
    public static int emojis_face_sticker_16 = 2131231710;
    public static int emojis_face_sticker_17 = 2131231711;
    public static int emojis_face_sticker_18 = 2131231712;
    public static int emojis_face_sticker_19 = 2131231713;
    /**
     * Fifty-one names sort before "2" here: 1; 10 to 13, each with ten three-digit extensions;
     * then 14 to 19. Suffix 2 is therefore 2131231663 + 51 = 2131231714.
     */
    public static int emojis_face_sticker_2 = 2131231714;
    public static int emojis_face_sticker_20 = 2131231715;
    public static int emojis_face_sticker_21 = 2131231716;
    public static int emojis_face_sticker_22 = 2131231717;
    public static int emojis_face_sticker_23 = 2131231718;
    public static int emojis_face_sticker_24 = 2131231719;
    public static int emojis_face_sticker_25 = 2131231720;
    public static int emojis_face_sticker_26 = 2131231721;
    public static int emojis_face_sticker_27 = 2131231722;
    public static int emojis_face_sticker_28 = 2131231723;
    public static int emojis_face_sticker_29 = 2131231724;
    public static int emojis_face_sticker_3 = 2131231725;
    public static int emojis_face_sticker_30 = 2131231726;
    public static int emojis_face_sticker_31 = 2131231727;
    public static int emojis_face_sticker_32 = 2131231728;
    public static int emojis_face_sticker_33 = 2131231729;
    public static int emojis_face_sticker_34 = 2131231730;
    public static int emojis_face_sticker_35 = 2131231731;
    public static int emojis_face_sticker_36 = 2131231732;
    public static int emojis_face_sticker_37 = 2131231733;
    public static int emojis_face_sticker_38 = 2131231734;
    public static int emojis_face_sticker_39 = 2131231735;
    public static int emojis_face_sticker_4 = 2131231736;
    public static int emojis_face_sticker_40 = 2131231737;
    public static int emojis_face_sticker_41 = 2131231738;
    public static int emojis_face_sticker_42 = 2131231739;
    public static int emojis_face_sticker_43 = 2131231740;
    public static int emojis_face_sticker_44 = 2131231741;
    public static int emojis_face_sticker_45 = 2131231742;
    public static int emojis_face_sticker_46 = 2131231743;
    public static int emojis_face_sticker_47 = 2131231744;
    public static int emojis_face_sticker_48 = 2131231745;
    public static int emojis_face_sticker_49 = 2131231746;
    public static int emojis_face_sticker_5 = 2131231747;
    public static int emojis_face_sticker_50 = 2131231748;
    public static int emojis_face_sticker_51 = 2131231749;
    public static int emojis_face_sticker_52 = 2131231750;
    public static int emojis_face_sticker_53 = 2131231751;
    public static int emojis_face_sticker_54 = 2131231752;
    public static int emojis_face_sticker_55 = 2131231753;
    public static int emojis_face_sticker_56 = 2131231754;
    public static int emojis_face_sticker_57 = 2131231755;
    public static int emojis_face_sticker_58 = 2131231756;
    public static int emojis_face_sticker_59 = 2131231757;
    public static int emojis_face_sticker_6 = 2131231758;
    public static int emojis_face_sticker_60 = 2131231759;
    public static int emojis_face_sticker_61 = 2131231760;
    public static int emojis_face_sticker_62 = 2131231761;
    public static int emojis_face_sticker_63 = 2131231762;
    public static int emojis_face_sticker_64 = 2131231763;
    public static int emojis_face_sticker_65 = 2131231764;
    public static int emojis_face_sticker_66 = 2131231765;
    public static int emojis_face_sticker_67 = 2131231766;
    public static int emojis_face_sticker_68 = 2131231767;
    public static int emojis_face_sticker_69 = 2131231768;
    public static int emojis_face_sticker_7 = 2131231769;
    public static int emojis_face_sticker_70 = 2131231770;
    public static int emojis_face_sticker_71 = 2131231771;
    public static int emojis_face_sticker_72 = 2131231772;
    public static int emojis_face_sticker_73 = 2131231773;
    public static int emojis_face_sticker_74 = 2131231774;
    public static int emojis_face_sticker_75 = 2131231775;
    public static int emojis_face_sticker_76 = 2131231776;
    public static int emojis_face_sticker_77 = 2131231777;
    public static int emojis_face_sticker_78 = 2131231778;
    public static int emojis_face_sticker_79 = 2131231779;
    public static int emojis_face_sticker_8 = 2131231780;
    public static int emojis_face_sticker_80 = 2131231781;
    public static int emojis_face_sticker_81 = 2131231782;
    public static int emojis_face_sticker_82 = 2131231783;
    public static int emojis_face_sticker_83 = 2131231784;
    public static int emojis_face_sticker_84 = 2131231785;
    public static int emojis_face_sticker_85 = 2131231786;
    public static int emojis_face_sticker_86 = 2131231787;
    public static int emojis_face_sticker_87 = 2131231788;
    public static int emojis_face_sticker_88 = 2131231789;
    public static int emojis_face_sticker_89 = 2131231790;
    public static int emojis_face_sticker_9 = 2131231791;
    public static int emojis_face_sticker_90 = 2131231792;
    public static int emojis_face_sticker_91 = 2131231793;
    public static int emojis_face_sticker_92 = 2131231794;
    public static int emojis_face_sticker_93 = 2131231795;
    public static int emojis_face_sticker_94 = 2131231796;
    public static int emojis_face_sticker_95 = 2131231797;
    public static int emojis_face_sticker_96 = 2131231798;
    public static int emojis_face_sticker_97 = 2131231799;
    public static int emojis_face_sticker_98 = 2131231800;
    public static int emojis_face_sticker_99 = 2131231801;
    /**
     * The emojis_flags_sticker group has 79 entries, suffixes 1 to 79, with values 2131231802 to
     * 2131231880. No suffix has three digits, so suffix 2 comes after eleven names and is
     * 2131231813. Suffix 9 sorts last, at 2131231880.
     */
    public static int emojis_flags_sticker_1 = 2131231802;
    public static int emojis_flags_sticker_10 = 2131231803;
    public static int emojis_flags_sticker_11 = 2131231804;
    public static int emojis_flags_sticker_12 = 2131231805;
    public static int emojis_flags_sticker_13 = 2131231806;
    public static int emojis_flags_sticker_14 = 2131231807;
    public static int emojis_flags_sticker_15 = 2131231808;
    public static int emojis_flags_sticker_16 = 2131231809;
    public static int emojis_flags_sticker_17 = 2131231810;
    public static int emojis_flags_sticker_18 = 2131231811;
    public static int emojis_flags_sticker_19 = 2131231812;
    public static int emojis_flags_sticker_2 = 2131231813;
    public static int emojis_flags_sticker_20 = 2131231814;
    public static int emojis_flags_sticker_21 = 2131231815;
    public static int emojis_flags_sticker_22 = 2131231816;
    public static int emojis_flags_sticker_23 = 2131231817;
    public static int emojis_flags_sticker_24 = 2131231818;
    public static int emojis_flags_sticker_25 = 2131231819;
    public static int emojis_flags_sticker_26 = 2131231820;
    public static int emojis_flags_sticker_27 = 2131231821;
    public static int emojis_flags_sticker_28 = 2131231822;
    public static int emojis_flags_sticker_29 = 2131231823;
    public static int emojis_flags_sticker_3 = 2131231824;
    public static int emojis_flags_sticker_30 = 2131231825;
    public static int emojis_flags_sticker_31 = 2131231826;
    public static int emojis_flags_sticker_32 = 2131231827;
    public static int emojis_flags_sticker_33 = 2131231828;
    public static int emojis_flags_sticker_34 = 2131231829;
    public static int emojis_flags_sticker_35 = 2131231830;
    public static int emojis_flags_sticker_36 = 2131231831;
    public static int emojis_flags_sticker_37 = 2131231832;
    public static int emojis_flags_sticker_38 = 2131231833;
    public static int emojis_flags_sticker_39 = 2131231834;
    public static int emojis_flags_sticker_4 = 2131231835;
    public static int emojis_flags_sticker_40 = 2131231836;
    public static int emojis_flags_sticker_41 = 2131231837;
    public static int emojis_flags_sticker_42 = 2131231838;
    public static int emojis_flags_sticker_43 = 2131231839;
    public static int emojis_flags_sticker_44 = 2131231840;
    public static int emojis_flags_sticker_45 = 2131231841;
    public static int emojis_flags_sticker_46 = 2131231842;
    public static int emojis_flags_sticker_47 = 2131231843;
    public static int emojis_flags_sticker_48 = 2131231844;
    public static int emojis_flags_sticker_49 = 2131231845;
    public static int emojis_flags_sticker_5 = 2131231846;
    public static int emojis_flags_sticker_50 = 2131231847;
    public static int emojis_flags_sticker_51 = 2131231848;
    public static int emojis_flags_sticker_52 = 2131231849;
    public static int emojis_flags_sticker_53 = 2131231850;
    public static int emojis_flags_sticker_54 = 2131231851;
    public static int emojis_flags_sticker_55 = 2131231852;
    public static int emojis_flags_sticker_56 = 2131231853;
    public static int emojis_flags_sticker_57 = 2131231854;
    public static int emojis_flags_sticker_58 = 2131231855;
    public static int emojis_flags_sticker_59 = 2131231856;
    public static int emojis_flags_sticker_6 = 2131231857;
    public static int emojis_flags_sticker_60 = 2131231858;
    public static int emojis_flags_sticker_61 = 2131231859;
    public static int emojis_flags_sticker_62 = 2131231860;
    public static int emojis_flags_sticker_63 = 2131231861;
    public static int emojis_flags_sticker_64 = 2131231862;
    public static int emojis_flags_sticker_65 = 2131231863;
    public static int emojis_flags_sticker_66 = 2131231864;
    public static int emojis_flags_sticker_67 = 2131231865;
    public static int emojis_flags_sticker_68 = 2131231866;
    public static int emojis_flags_sticker_69 = 2131231867;
    public static int emojis_flags_sticker_7 = 2131231868;
    public static int emojis_flags_sticker_70 = 2131231869;
    public static int emojis_flags_sticker_71 = 2131231870;
    public static int emojis_flags_sticker_72 = 2131231871;
    public static int emojis_flags_sticker_73 = 2131231872;
    public static int emojis_flags_sticker_74 = 2131231873;
    public static int emojis_flags_sticker_75 = 2131231874;
    public static int emojis_flags_sticker_76 = 2131231875;
    public static int emojis_flags_sticker_77 = 2131231876;
    public static int emojis_flags_sticker_78 = 2131231877;
    public static int emojis_flags_sticker_79 = 2131231878;
    public static int emojis_flags_sticker_8 = 2131231879;
    public static int emojis_flags_sticker_9 = 2131231880;
    /**
     * The emojis_food_drink_sticker group has 36 entries, with values 2131231881 to 2131231916.
     * Its suffixes run 1 to 5 and then 8 to 38: no field carries suffix 6 or 7. Code that builds
     * names from a counter over 1 to 38 finds no field for those two, and the entry count, 36, is
     * smaller than the highest suffix, 38.
     */
    public static int emojis_food_drink_sticker_1 = 2131231881;
    public static int emojis_food_drink_sticker_10 = 2131231882;
    public static int emojis_food_drink_sticker_11 = 2131231883;
    public static int emojis_food_drink_sticker_12 = 2131231884;
    public static int emojis_food_drink_sticker_13 = 2131231885;
    public static int emojis_food_drink_sticker_14 = 2131231886;
    public static int emojis_food_drink_sticker_15 = 2131231887;
    public static int emojis_food_drink_sticker_16 = 2131231888;
    public static int emojis_food_drink_sticker_17 = 2131231889;
    public static int emojis_food_drink_sticker_18 = 2131231890;
    public static int emojis_food_drink_sticker_19 = 2131231891;
    /**
     * Suffix 2 comes after 1 and 10 to 19, eleven names, so it is 2131231892.
     */
    public static int emojis_food_drink_sticker_2 = 2131231892;
    public static int emojis_food_drink_sticker_20 = 2131231893;
    public static int emojis_food_drink_sticker_21 = 2131231894;
    public static int emojis_food_drink_sticker_22 = 2131231895;
    public static int emojis_food_drink_sticker_23 = 2131231896;
    public static int emojis_food_drink_sticker_24 = 2131231897;
    public static int emojis_food_drink_sticker_25 = 2131231898;
    public static int emojis_food_drink_sticker_26 = 2131231899;
    public static int emojis_food_drink_sticker_27 = 2131231900;
    public static int emojis_food_drink_sticker_28 = 2131231901;
    public static int emojis_food_drink_sticker_29 = 2131231902;
    public static int emojis_food_drink_sticker_3 = 2131231903;
    public static int emojis_food_drink_sticker_30 = 2131231904;
    public static int emojis_food_drink_sticker_31 = 2131231905;
    public static int emojis_food_drink_sticker_32 = 2131231906;
    public static int emojis_food_drink_sticker_33 = 2131231907;
    public static int emojis_food_drink_sticker_34 = 2131231908;
    public static int emojis_food_drink_sticker_35 = 2131231909;
    public static int emojis_food_drink_sticker_36 = 2131231910;
    public static int emojis_food_drink_sticker_37 = 2131231911;
    public static int emojis_food_drink_sticker_38 = 2131231912;
    public static int emojis_food_drink_sticker_4 = 2131231913;
    /**
     * Suffix 5 is 2131231914, and the next field, suffix 8, is 2131231915. No name with suffix 6
     * or 7 sorts between them, so the values stay consecutive across the skipped suffixes.
     */
    public static int emojis_food_drink_sticker_5 = 2131231914;
    public static int emojis_food_drink_sticker_8 = 2131231915;
    /**
     * Suffix 9 sorts last in the group at 2131231916, and the objects group starts at 2131231917.
     */
    public static int emojis_food_drink_sticker_9 = 2131231916;
    /**
     * The emojis_objects_sticker group has 44 entries, suffixes 1 to 44, with values 2131231917 to
     * 2131231960. Suffix 2 follows eleven names and is 2131231928.
     */
    public static int emojis_objects_sticker_1 = 2131231917;
    public static int emojis_objects_sticker_10 = 2131231918;
    public static int emojis_objects_sticker_11 = 2131231919;
    public static int emojis_objects_sticker_12 = 2131231920;
    public static int emojis_objects_sticker_13 = 2131231921;
    public static int emojis_objects_sticker_14 = 2131231922;
    public static int emojis_objects_sticker_15 = 2131231923;
    public static int emojis_objects_sticker_16 = 2131231924;
    public static int emojis_objects_sticker_17 = 2131231925;
    public static int emojis_objects_sticker_18 = 2131231926;
    public static int emojis_objects_sticker_19 = 2131231927;
    public static int emojis_objects_sticker_2 = 2131231928;
    public static int emojis_objects_sticker_20 = 2131231929;
    public static int emojis_objects_sticker_21 = 2131231930;
    public static int emojis_objects_sticker_22 = 2131231931;
    public static int emojis_objects_sticker_23 = 2131231932;
    public static int emojis_objects_sticker_24 = 2131231933;
    public static int emojis_objects_sticker_25 = 2131231934;
    public static int emojis_objects_sticker_26 = 2131231935;
    public static int emojis_objects_sticker_27 = 2131231936;
    public static int emojis_objects_sticker_28 = 2131231937;
    public static int emojis_objects_sticker_29 = 2131231938;
    public static int emojis_objects_sticker_3 = 2131231939;
    public static int emojis_objects_sticker_30 = 2131231940;
    public static int emojis_objects_sticker_31 = 2131231941;
    public static int emojis_objects_sticker_32 = 2131231942;
    public static int emojis_objects_sticker_33 = 2131231943;
    public static int emojis_objects_sticker_34 = 2131231944;
    public static int emojis_objects_sticker_35 = 2131231945;
    public static int emojis_objects_sticker_36 = 2131231946;
    public static int emojis_objects_sticker_37 = 2131231947;
    public static int emojis_objects_sticker_38 = 2131231948;
    public static int emojis_objects_sticker_39 = 2131231949;
    public static int emojis_objects_sticker_4 = 2131231950;
    public static int emojis_objects_sticker_40 = 2131231951;
    public static int emojis_objects_sticker_41 = 2131231952;
    public static int emojis_objects_sticker_42 = 2131231953;
    public static int emojis_objects_sticker_43 = 2131231954;
    public static int emojis_objects_sticker_44 = 2131231955;
    public static int emojis_objects_sticker_5 = 2131231956;
    public static int emojis_objects_sticker_6 = 2131231957;
    public static int emojis_objects_sticker_7 = 2131231958;
    public static int emojis_objects_sticker_8 = 2131231959;
    public static int emojis_objects_sticker_9 = 2131231960;
    /**
     * The emojis_symbols_sticker group has 85 entries, suffixes 1 to 85, with values 2131231961 to
     * 2131232045. Suffix 2 follows eleven names and is 2131231972. Suffix 9 closes the group.
     */
    public static int emojis_symbols_sticker_1 = 2131231961;
    public static int emojis_symbols_sticker_10 = 2131231962;
    public static int emojis_symbols_sticker_11 = 2131231963;
    public static int emojis_symbols_sticker_12 = 2131231964;
    public static int emojis_symbols_sticker_13 = 2131231965;
    public static int emojis_symbols_sticker_14 = 2131231966;
    public static int emojis_symbols_sticker_15 = 2131231967;
    public static int emojis_symbols_sticker_16 = 2131231968;
    public static int emojis_symbols_sticker_17 = 2131231969;
    public static int emojis_symbols_sticker_18 = 2131231970;
    public static int emojis_symbols_sticker_19 = 2131231971;
    public static int emojis_symbols_sticker_2 = 2131231972;
    public static int emojis_symbols_sticker_20 = 2131231973;
    public static int emojis_symbols_sticker_21 = 2131231974;
    public static int emojis_symbols_sticker_22 = 2131231975;
    public static int emojis_symbols_sticker_23 = 2131231976;
    public static int emojis_symbols_sticker_24 = 2131231977;
    public static int emojis_symbols_sticker_25 = 2131231978;
    public static int emojis_symbols_sticker_26 = 2131231979;
    public static int emojis_symbols_sticker_27 = 2131231980;
    public static int emojis_symbols_sticker_28 = 2131231981;
    public static int emojis_symbols_sticker_29 = 2131231982;
    public static int emojis_symbols_sticker_3 = 2131231983;
    public static int emojis_symbols_sticker_30 = 2131231984;
    public static int emojis_symbols_sticker_31 = 2131231985;
    public static int emojis_symbols_sticker_32 = 2131231986;
    public static int emojis_symbols_sticker_33 = 2131231987;
    public static int emojis_symbols_sticker_34 = 2131231988;
    public static int emojis_symbols_sticker_35 = 2131231989;
    public static int emojis_symbols_sticker_36 = 2131231990;
    public static int emojis_symbols_sticker_37 = 2131231991;
    public static int emojis_symbols_sticker_38 = 2131231992;
    public static int emojis_symbols_sticker_39 = 2131231993;
    public static int emojis_symbols_sticker_4 = 2131231994;
    public static int emojis_symbols_sticker_40 = 2131231995;
    public static int emojis_symbols_sticker_41 = 2131231996;
    public static int emojis_symbols_sticker_42 = 2131231997;
    public static int emojis_symbols_sticker_43 = 2131231998;
    public static int emojis_symbols_sticker_44 = 2131231999;
    public static int emojis_symbols_sticker_45 = 2131232000;
    public static int emojis_symbols_sticker_46 = 2131232001;
    public static int emojis_symbols_sticker_47 = 2131232002;
    public static int emojis_symbols_sticker_48 = 2131232003;
    public static int emojis_symbols_sticker_49 = 2131232004;
    public static int emojis_symbols_sticker_5 = 2131232005;
    public static int emojis_symbols_sticker_50 = 2131232006;
    public static int emojis_symbols_sticker_51 = 2131232007;
    public static int emojis_symbols_sticker_52 = 2131232008;
    public static int emojis_symbols_sticker_53 = 2131232009;
    public static int emojis_symbols_sticker_54 = 2131232010;
    public static int emojis_symbols_sticker_55 = 2131232011;
    public static int emojis_symbols_sticker_56 = 2131232012;
    public static int emojis_symbols_sticker_57 = 2131232013;
    public static int emojis_symbols_sticker_58 = 2131232014;
    public static int emojis_symbols_sticker_59 = 2131232015;
    public static int emojis_symbols_sticker_6 = 2131232016;
    public static int emojis_symbols_sticker_60 = 2131232017;
    public static int emojis_symbols_sticker_61 = 2131232018;
    public static int emojis_symbols_sticker_62 = 2131232019;
    public static int emojis_symbols_sticker_63 = 2131232020;
    public static int emojis_symbols_sticker_64 = 2131232021;
    public static int emojis_symbols_sticker_65 = 2131232022;
    public static int emojis_symbols_sticker_66 = 2131232023;
    public static int emojis_symbols_sticker_67 = 2131232024;
    public static int emojis_symbols_sticker_68 = 2131232025;
    public static int emojis_symbols_sticker_69 = 2131232026;
    public static int emojis_symbols_sticker_7 = 2131232027;
    public static int emojis_symbols_sticker_70 = 2131232028;
    public static int emojis_symbols_sticker_71 = 2131232029;
    public static int emojis_symbols_sticker_72 = 2131232030;
    public static int emojis_symbols_sticker_73 = 2131232031;
    public static int emojis_symbols_sticker_74 = 2131232032;
    public static int emojis_symbols_sticker_75 = 2131232033;
    public static int emojis_symbols_sticker_76 = 2131232034;
    public static int emojis_symbols_sticker_77 = 2131232035;
    public static int emojis_symbols_sticker_78 = 2131232036;
    public static int emojis_symbols_sticker_79 = 2131232037;
    public static int emojis_symbols_sticker_8 = 2131232038;
    public static int emojis_symbols_sticker_80 = 2131232039;
    public static int emojis_symbols_sticker_81 = 2131232040;
    public static int emojis_symbols_sticker_82 = 2131232041;
    public static int emojis_symbols_sticker_83 = 2131232042;
    public static int emojis_symbols_sticker_84 = 2131232043;
    public static int emojis_symbols_sticker_85 = 2131232044;
    public static int emojis_symbols_sticker_9 = 2131232045;
    /**
     * The emojis_travel_places_sticker group has 58 entries, with values 2131232046 to 2131232103.
     * Its suffixes run 1 to 30 and then 33 to 60: no field carries suffix 31 or 32. Suffix 2
     * follows eleven names and is 2131232057.
     */
    public static int emojis_travel_places_sticker_1 = 2131232046;
    public static int emojis_travel_places_sticker_10 = 2131232047;
    public static int emojis_travel_places_sticker_11 = 2131232048;
    public static int emojis_travel_places_sticker_12 = 2131232049;
    public static int emojis_travel_places_sticker_13 = 2131232050;
    public static int emojis_travel_places_sticker_14 = 2131232051;
    public static int emojis_travel_places_sticker_15 = 2131232052;
    public static int emojis_travel_places_sticker_16 = 2131232053;
    public static int emojis_travel_places_sticker_17 = 2131232054;
    public static int emojis_travel_places_sticker_18 = 2131232055;
    public static int emojis_travel_places_sticker_19 = 2131232056;
    public static int emojis_travel_places_sticker_2 = 2131232057;
    public static int emojis_travel_places_sticker_20 = 2131232058;
    public static int emojis_travel_places_sticker_21 = 2131232059;
    public static int emojis_travel_places_sticker_22 = 2131232060;
    public static int emojis_travel_places_sticker_23 = 2131232061;
    public static int emojis_travel_places_sticker_24 = 2131232062;
    public static int emojis_travel_places_sticker_25 = 2131232063;
    public static int emojis_travel_places_sticker_26 = 2131232064;
    public static int emojis_travel_places_sticker_27 = 2131232065;
    public static int emojis_travel_places_sticker_28 = 2131232066;
    public static int emojis_travel_places_sticker_29 = 2131232067;
    public static int emojis_travel_places_sticker_3 = 2131232068;
    public static int emojis_travel_places_sticker_30 = 2131232069;
    /**
     * Suffix 33 directly follows suffix 30 in both name order and value (2131232069, then
     * 2131232070), because no name with suffix 31 or 32 sorts between them.
     */
    public static int emojis_travel_places_sticker_33 = 2131232070;
    public static int emojis_travel_places_sticker_34 = 2131232071;
    public static int emojis_travel_places_sticker_35 = 2131232072;
    public static int emojis_travel_places_sticker_36 = 2131232073;
    public static int emojis_travel_places_sticker_37 = 2131232074;
    public static int emojis_travel_places_sticker_38 = 2131232075;
    public static int emojis_travel_places_sticker_39 = 2131232076;
    public static int emojis_travel_places_sticker_4 = 2131232077;
    public static int emojis_travel_places_sticker_40 = 2131232078;
    public static int emojis_travel_places_sticker_41 = 2131232079;
    public static int emojis_travel_places_sticker_42 = 2131232080;
    public static int emojis_travel_places_sticker_43 = 2131232081;
    public static int emojis_travel_places_sticker_44 = 2131232082;
    public static int emojis_travel_places_sticker_45 = 2131232083;
    public static int emojis_travel_places_sticker_46 = 2131232084;
    public static int emojis_travel_places_sticker_47 = 2131232085;
    public static int emojis_travel_places_sticker_48 = 2131232086;
    public static int emojis_travel_places_sticker_49 = 2131232087;
    public static int emojis_travel_places_sticker_5 = 2131232088;
    public static int emojis_travel_places_sticker_50 = 2131232089;
    public static int emojis_travel_places_sticker_51 = 2131232090;
    public static int emojis_travel_places_sticker_52 = 2131232091;
    public static int emojis_travel_places_sticker_53 = 2131232092;
    public static int emojis_travel_places_sticker_54 = 2131232093;
    public static int emojis_travel_places_sticker_55 = 2131232094;
    public static int emojis_travel_places_sticker_56 = 2131232095;
    public static int emojis_travel_places_sticker_57 = 2131232096;
    public static int emojis_travel_places_sticker_58 = 2131232097;
    public static int emojis_travel_places_sticker_59 = 2131232098;
    public static int emojis_travel_places_sticker_6 = 2131232099;
    public static int emojis_travel_places_sticker_60 = 2131232100;
    public static int emojis_travel_places_sticker_7 = 2131232101;
    public static int emojis_travel_places_sticker_8 = 2131232102;
    /**
     * Suffix 9 holds 2131232103, the last value of the emojis_ run. The next field jumps to
     * 2131232162, leaving 58 values between the two groups unused by this class.
     */
    public static int emojis_travel_places_sticker_9 = 2131232103;
    /**
     * The grime_art_sticker group has 30 entries, suffixes 1 to 30, with values 2131232162 to
     * 2131232191. Suffix 2 follows eleven names and is 2131232173, and suffix 9 closes the group.
     */
    public static int grime_art_sticker_1 = 2131232162;
    public static int grime_art_sticker_10 = 2131232163;
    public static int grime_art_sticker_11 = 2131232164;
    public static int grime_art_sticker_12 = 2131232165;
    public static int grime_art_sticker_13 = 2131232166;
    public static int grime_art_sticker_14 = 2131232167;
    public static int grime_art_sticker_15 = 2131232168;
    public static int grime_art_sticker_16 = 2131232169;
    public static int grime_art_sticker_17 = 2131232170;
    public static int grime_art_sticker_18 = 2131232171;
    public static int grime_art_sticker_19 = 2131232172;
    public static int grime_art_sticker_2 = 2131232173;
    public static int grime_art_sticker_20 = 2131232174;
    public static int grime_art_sticker_21 = 2131232175;
    public static int grime_art_sticker_22 = 2131232176;
    public static int grime_art_sticker_23 = 2131232177;
    public static int grime_art_sticker_24 = 2131232178;
    public static int grime_art_sticker_25 = 2131232179;
    public static int grime_art_sticker_26 = 2131232180;
    public static int grime_art_sticker_27 = 2131232181;
    public static int grime_art_sticker_28 = 2131232182;
    public static int grime_art_sticker_29 = 2131232183;
    public static int grime_art_sticker_3 = 2131232184;
    public static int grime_art_sticker_30 = 2131232185;
    public static int grime_art_sticker_4 = 2131232186;
    public static int grime_art_sticker_5 = 2131232187;
    public static int grime_art_sticker_6 = 2131232188;
    public static int grime_art_sticker_7 = 2131232189;
    public static int grime_art_sticker_8 = 2131232190;
    public static int grime_art_sticker_9 = 2131232191;
    /**
     * The love_air1 group has 30 entries, suffixes 1 to 30, with values 2131232465 to 2131232494.
     * Its names have no "_sticker_" segment, so a name pattern that expects that segment does not
     * match any entry here. Suffix 2 follows eleven names and is 2131232476.
     */
    public static int love_air1_1 = 2131232465;
    public static int love_air1_10 = 2131232466;
    public static int love_air1_11 = 2131232467;
    public static int love_air1_12 = 2131232468;
    public static int love_air1_13 = 2131232469;
    public static int love_air1_14 = 2131232470;
    public static int love_air1_15 = 2131232471;
    public static int love_air1_16 = 2131232472;
    public static int love_air1_17 = 2131232473;
    public static int love_air1_18 = 2131232474;
    public static int love_air1_19 = 2131232475;
    public static int love_air1_2 = 2131232476;
    public static int love_air1_20 = 2131232477;
    public static int love_air1_21 = 2131232478;
    public static int love_air1_22 = 2131232479;
    public static int love_air1_23 = 2131232480;
    public static int love_air1_24 = 2131232481;
    public static int love_air1_25 = 2131232482;
    public static int love_air1_26 = 2131232483;
    public static int love_air1_27 = 2131232484;
    public static int love_air1_28 = 2131232485;
    public static int love_air1_29 = 2131232486;
    public static int love_air1_3 = 2131232487;
    public static int love_air1_30 = 2131232488;
    public static int love_air1_4 = 2131232489;
    public static int love_air1_5 = 2131232490;
    public static int love_air1_6 = 2131232491;
    public static int love_air1_7 = 2131232492;
    public static int love_air1_8 = 2131232493;
    public static int love_air1_9 = 2131232494;
    /**
     * The watercolor1_sticker group has 30 entries, suffixes 1 to 30, with values 2131232944 to
     * 2131232973. Suffix 2 follows eleven names and is 2131232955.
     */
    public static int watercolor1_sticker_1 = 2131232944;
    public static int watercolor1_sticker_10 = 2131232945;
    public static int watercolor1_sticker_11 = 2131232946;
    public static int watercolor1_sticker_12 = 2131232947;
    public static int watercolor1_sticker_13 = 2131232948;
    public static int watercolor1_sticker_14 = 2131232949;
    public static int watercolor1_sticker_15 = 2131232950;
    public static int watercolor1_sticker_16 = 2131232951;
    public static int watercolor1_sticker_17 = 2131232952;
    public static int watercolor1_sticker_18 = 2131232953;
    public static int watercolor1_sticker_19 = 2131232954;
    public static int watercolor1_sticker_2 = 2131232955;
    public static int watercolor1_sticker_20 = 2131232956;
    public static int watercolor1_sticker_21 = 2131232957;
    public static int watercolor1_sticker_22 = 2131232958;
    public static int watercolor1_sticker_23 = 2131232959;
    public static int watercolor1_sticker_24 = 2131232960;
    public static int watercolor1_sticker_25 = 2131232961;
    public static int watercolor1_sticker_26 = 2131232962;
    public static int watercolor1_sticker_27 = 2131232963;
    public static int watercolor1_sticker_28 = 2131232964;
    public static int watercolor1_sticker_29 = 2131232965;
    public static int watercolor1_sticker_3 = 2131232966;
    public static int watercolor1_sticker_30 = 2131232967;
    public static int watercolor1_sticker_4 = 2131232968;
    public static int watercolor1_sticker_5 = 2131232969;
    public static int watercolor1_sticker_6 = 2131232970;
    public static int watercolor1_sticker_7 = 2131232971;
    public static int watercolor1_sticker_8 = 2131232972;
    /**
     * This last of the 849 fields holds the highest value in the class, 2131232973. Its value is
     * one above watercolor1_sticker_8 and 29 above watercolor1_sticker_1, since suffix 9 sorts
     * last among the group's thirty names.
     */
    public static int watercolor1_sticker_9 = 2131232973;
}
