package com.fenveria.tsf;

public final class R {
    private R() {}

    public static final class anim {
        public static final int enter = 0x7f01001c;
        public static final int exit = 0x7f01001d;
        public static final int fade_in = 0x7f01001e;
        public static final int fade_out = 0x7f01001f;
        public static final int fragment_open_exit = 0x7f010021;
        public static final int marquee = 0x7f01002c;
        public static final int pop_enter = 0x7f010034;
        public static final int pop_exit = 0x7f010035;

        private anim() {}
    }

    public static final class array {
        public static final int guide_tags_background = 0x7f030000;
        public static final int meteorites_colors = 0x7f030001;
        public static final int star_colors_small = 0x7f030002;

        private array() {}
    }

    public static final class attr {
        public static final int circleRadius = 0x7f0400de;
        public static final int circleType = 0x7f0400df;
        public static final int dashLength = 0x7f04018b;
        public static final int exampleColor = 0x7f0401df;
        public static final int exampleDimension = 0x7f0401e0;
        public static final int exampleDrawable = 0x7f0401e1;
        public static final int exampleString = 0x7f0401e2;
        public static final int gap = 0x7f04023d;
        public static final int maxHeight = 0x7f040360;
        public static final int pointColor = 0x7f0403db;
        public static final int shrink = 0x7f040436;
        public static final int slide_paging_enabled = 0x7f040443;
        public static final int strokeWidth = 0x7f04046e;

        private attr() {}
    }

    public static final class bool {
        public static final int enableAnim = 0x7f050002;

        private bool() {}
    }

    public static final class color {
        public static final int background_block = 0x7f06001d;
        public static final int black_8a = 0x7f060022;
        public static final int black_99 = 0x7f060023;
        public static final int black_b3 = 0x7f060024;
        public static final int black_overlay = 0x7f060025;
        public static final int circle_ripple_hint = 0x7f060036;
        public static final int colorAccent = 0x7f060037;
        public static final int colorPrimary = 0x7f060038;
        public static final int colorPrimaryDark = 0x7f060039;
        public static final int color_006837 = 0x7f06003a;
        public static final int color_00a296 = 0x7f06003b;
        public static final int color_00b498 = 0x7f06003c;
        public static final int color_057fcb = 0x7f06003d;
        public static final int color_08325a = 0x7f06003e;
        public static final int color_086c5c = 0x7f06003f;
        public static final int color_0a3c6c = 0x7f060040;
        public static final int color_0bacfe = 0x7f060041;
        public static final int color_0d4264 = 0x7f060042;
        public static final int color_199fde = 0x7f060043;
        public static final int color_1e687d = 0x7f060044;
        public static final int color_1effffff = 0x7f060045;
        public static final int color_2000b498 = 0x7f060046;
        public static final int color_20199fde = 0x7f060047;
        public static final int color_202196f3 = 0x7f060048;
        public static final int color_203395b9 = 0x7f060049;
        public static final int color_20ba76 = 0x7f06004a;
        public static final int color_20ed4478 = 0x7f06004b;
        public static final int color_20f6aa28 = 0x7f06004c;
        public static final int color_2196f3 = 0x7f06004d;
        public static final int color_21b1c4 = 0x7f06004e;
        public static final int color_2277f1 = 0x7f06004f;
        public static final int color_231f20 = 0x7f060050;
        public static final int color_25478e = 0x7f060051;
        public static final int color_2553B4 = 0x7f060052;
        public static final int color_257d71 = 0x7f060053;
        public static final int color_26b9a4 = 0x7f060054;
        public static final int color_276bad = 0x7f060055;
        public static final int color_288ad6 = 0x7f060056;
        public static final int color_292627 = 0x7f060057;
        public static final int color_2dca73 = 0x7f060058;
        public static final int color_333333 = 0x7f060059;
        public static final int color_3395b9 = 0x7f06005a;
        public static final int color_33ffffff = 0x7f06005b;
        public static final int color_37afff = 0x7f06005c;
        public static final int color_3aa8272d = 0x7f06005d;
        public static final int color_3d5b95 = 0x7f06005e;
        public static final int color_41c2ff = 0x7f06005f;
        public static final int color_435a8d = 0x7f060060;
        public static final int color_443f37 = 0x7f060061;
        public static final int color_4677b5 = 0x7f060062;
        public static final int color_478b91 = 0x7f060063;
        public static final int color_48a092 = 0x7f060064;
        public static final int color_4b78fd = 0x7f060065;
        public static final int color_4f7d58 = 0x7f060066;
        public static final int color_56d3ff = 0x7f060067;
        public static final int color_5ac38d = 0x7f060068;
        public static final int color_5b99ba = 0x7f060069;
        public static final int color_619d60 = 0x7f06006a;
        public static final int color_628f6b = 0x7f06006b;
        public static final int color_64d67e = 0x7f06006c;
        public static final int color_6d747c = 0x7f06006d;
        public static final int color_6e7781 = 0x7f06006e;
        public static final int color_6e8a2c = 0x7f06006f;
        public static final int color_749d80 = 0x7f060070;
        public static final int color_80893c = 0x7f060071;
        public static final int color_808a3c = 0x7f060072;
        public static final int color_80aff5 = 0x7f060073;
        public static final int color_819880 = 0x7f060074;
        public static final int color_81ece4 = 0x7f060075;
        public static final int color_89a93d = 0x7f060076;
        public static final int color_8aac92 = 0x7f060077;
        public static final int color_8aeea2 = 0x7f060078;
        public static final int color_8e33ea = 0x7f060079;
        public static final int color_91c6ff = 0x7f06007a;
        public static final int color_976aba = 0x7f06007b;
        public static final int color_9821b1c4 = 0x7f06007c;
        public static final int color_98613f = 0x7f06007d;
        public static final int color_9c9ea0 = 0x7f06007e;
        public static final int color_9e1e2d = 0x7f06007f;
        public static final int color_9ea0a2 = 0x7f060080;
        public static final int color_FF542A = 0x7f060081;
        public static final int color_a0cdff = 0x7f060082;
        public static final int color_a71944 = 0x7f060083;
        public static final int color_a8272d = 0x7f060084;
        public static final int color_aaaaaa = 0x7f060085;
        public static final int color_adadad = 0x7f060086;
        public static final int color_b16aa8 = 0x7f060087;
        public static final int color_b3000000 = 0x7f060088;
        public static final int color_b7403d = 0x7f060089;
        public static final int color_ba272d = 0x7f06008a;
        public static final int color_bf3c67 = 0x7f06008b;
        public static final int color_c2d0dd = 0x7f06008c;
        public static final int color_c6f7f4 = 0x7f06008d;
        public static final int color_c7c7cc = 0x7f06008e;
        public static final int color_ca101e = 0x7f06008f;
        public static final int color_ca9e69 = 0x7f060090;
        public static final int color_cc000000 = 0x7f060091;
        public static final int color_ce661a = 0x7f060092;
        public static final int color_cecece = 0x7f060093;
        public static final int color_d10500 = 0x7f060094;
        public static final int color_d2f0d9 = 0x7f060095;
        public static final int color_d8e5f2 = 0x7f060096;
        public static final int color_dd6d1b = 0x7f060097;
        public static final int color_de648c = 0x7f060098;
        public static final int color_e32936 = 0x7f060099;
        public static final int color_e4f0e8 = 0x7f06009a;
        public static final int color_e7e7e7 = 0x7f06009b;
        public static final int color_e8e9e4 = 0x7f06009c;
        public static final int color_e9b7dc = 0x7f06009d;
        public static final int color_e9c5e2 = 0x7f06009e;
        public static final int color_ea3737 = 0x7f06009f;
        public static final int color_ea8f28 = 0x7f0600a0;
        public static final int color_ea9839 = 0x7f0600a1;
        public static final int color_eae6d6 = 0x7f0600a2;
        public static final int color_eaf6fc = 0x7f0600a3;
        public static final int color_eb0600 = 0x7f0600a4;
        public static final int color_ec5352 = 0x7f0600a5;
        public static final int color_ed9401 = 0x7f0600a6;
        public static final int color_ef0000 = 0x7f0600a7;
        public static final int color_ef4a23 = 0x7f0600a8;
        public static final int color_ef7923 = 0x7f0600a9;
        public static final int color_ef98c5 = 0x7f0600aa;
        public static final int color_efefef = 0x7f0600ab;
        public static final int color_eff4fd = 0x7f0600ac;
        public static final int color_f2f2f2 = 0x7f0600ad;
        public static final int color_f4ecec = 0x7f0600ae;
        public static final int color_f5739a = 0x7f0600af;
        public static final int color_f6aa28 = 0x7f0600b0;
        public static final int color_f6f6f6 = 0x7f0600b1;
        public static final int color_fae77d = 0x7f0600b2;
        public static final int color_faf0e0 = 0x7f0600b3;
        public static final int color_ff2f2f = 0x7f0600b4;
        public static final int color_ff6262 = 0x7f0600b5;
        public static final int color_ff6436 = 0x7f0600b6;
        public static final int color_ff9e00 = 0x7f0600b7;
        public static final int color_ffa35a = 0x7f0600b8;
        public static final int color_ffbf00 = 0x7f0600b9;
        public static final int color_ffc83f = 0x7f0600ba;
        public static final int color_fff8d0 = 0x7f0600bb;
        public static final int color_green = 0x7f0600bc;
        public static final int color_radiobutton = 0x7f0600bd;
        public static final int color_red = 0x7f0600be;
        public static final int color_white_dot_8 = 0x7f0600bf;
        public static final int deep_sky_blue = 0x7f0600dc;
        public static final int dialog_background = 0x7f060103;
        public static final int divider = 0x7f060108;
        public static final int gray_16 = 0x7f06010d;
        public static final int gray_1f = 0x7f06010e;
        public static final int gray_2c2c2e = 0x7f06010f;
        public static final int gray_32 = 0x7f060110;
        public static final int gray_33 = 0x7f060111;
        public static final int gray_3c = 0x7f060112;
        public static final int gray_454243 = 0x7f060113;
        public static final int gray_4b = 0x7f060114;
        public static final int gray_636061 = 0x7f060115;
        public static final int gray_64 = 0x7f060116;
        public static final int gray_666 = 0x7f060117;
        public static final int gray_6a = 0x7f060118;
        public static final int gray_76 = 0x7f060119;
        public static final int gray_7e = 0x7f06011a;
        public static final int gray_9 = 0x7f06011b;
        public static final int gray_90 = 0x7f06011c;
        public static final int gray_99 = 0x7f06011d;
        public static final int gray_9e = 0x7f06011e;
        public static final int gray_a4aab3 = 0x7f06011f;
        public static final int gray_a7 = 0x7f060120;
        public static final int gray_aaa = 0x7f060121;
        public static final int gray_af = 0x7f060122;
        public static final int gray_bd = 0x7f060123;
        public static final int gray_c3 = 0x7f060124;
        public static final int gray_c7 = 0x7f060125;
        public static final int gray_c7c6cd = 0x7f060126;
        public static final int gray_c9 = 0x7f060127;
        public static final int gray_ccc = 0x7f060128;
        public static final int gray_d0 = 0x7f060129;
        public static final int gray_d5 = 0x7f06012a;
        public static final int gray_d7 = 0x7f06012b;
        public static final int gray_d8 = 0x7f06012c;
        public static final int gray_dc = 0x7f06012d;
        public static final int gray_ddd = 0x7f06012e;
        public static final int gray_df = 0x7f06012f;
        public static final int gray_e8e9e4 = 0x7f060130;
        public static final int gray_ee = 0x7f060131;
        public static final int gray_eee = 0x7f060132;
        public static final int gray_f2 = 0x7f060133;
        public static final int gray_f5 = 0x7f060134;
        public static final int gray_f7 = 0x7f060135;
        public static final int ic_launcher_background = 0x7f060138;
        public static final int light_orange = 0x7f060139;
        public static final int lime_green = 0x7f06013a;
        public static final int page_change_hint = 0x7f0603ad;
        public static final int page_change_hint_light = 0x7f0603ae;
        public static final int seekBar_progress_color = 0x7f0603bd;
        public static final int star_color_1 = 0x7f0603be;
        public static final int star_color_blue_green = 0x7f0603bf;
        public static final int star_color_orange_yellow = 0x7f0603c0;
        public static final int star_color_red = 0x7f0603c1;
        public static final int star_color_violet = 0x7f0603c2;
        public static final int star_color_yellow = 0x7f0603c3;
        public static final int switch_track_color_nmmba = 0x7f0603ca;
        public static final int switch_track_color_nmmst = 0x7f0603cb;
        public static final int switch_track_color_nmns = 0x7f0603cc;
        public static final int switch_track_color_nstm = 0x7f0603cd;
        public static final int switch_track_color_ntsec = 0x7f0603ce;
        public static final int switch_track_color_tsf = 0x7f0603cf;

        private color() {}
    }

    public static final class dimen {
        public static final int a_hundred_dp = 0x7f070000;
        public static final int a_hundred_thirty_dp = 0x7f070001;
        public static final int action_bar_btn_height = 0x7f070053;
        public static final int action_bar_btn_width = 0x7f070054;
        public static final int activity_horizontal_margin = 0x7f070055;
        public static final int activity_vertical_margin = 0x7f070056;
        public static final int bodyText1 = 0x7f070058;
        public static final int bodyText2 = 0x7f070059;
        public static final int caption = 0x7f07005c;
        public static final int card_padding = 0x7f07005d;
        public static final int default_padding = 0x7f07007a;
        public static final int eight_dp = 0x7f0700ad;
        public static final int eleven_dp = 0x7f0700ae;
        public static final int fab_margin = 0x7f0700af;
        public static final int five_dp = 0x7f0700b3;
        public static final int five_hundred_dp = 0x7f0700b4;
        public static final int four_dp = 0x7f0700b5;
        public static final int four_hundred_dp = 0x7f0700b6;
        public static final int headline1 = 0x7f0700b7;
        public static final int headline2 = 0x7f0700b8;
        public static final int headline3 = 0x7f0700b9;
        public static final int headline4 = 0x7f0700ba;
        public static final int headline5 = 0x7f0700bb;
        public static final int headline6 = 0x7f0700bc;
        public static final int list_bottom_padding = 0x7f0700c7;
        public static final int list_item_height = 0x7f0700c8;
        public static final int list_item_icon_height = 0x7f0700c9;
        public static final int list_item_icon_width = 0x7f0700ca;
        public static final int list_item_padding = 0x7f0700cb;
        public static final int list_item_padding_bottom = 0x7f0700cc;
        public static final int list_item_padding_left = 0x7f0700cd;
        public static final int list_item_padding_right = 0x7f0700ce;
        public static final int list_item_padding_top = 0x7f0700cf;
        public static final int nav_header_height = 0x7f070323;
        public static final int nav_header_vertical_spacing = 0x7f070324;
        public static final int nine_dp = 0x7f070325;
        public static final int one_dot_five_dp = 0x7f070335;
        public static final int one_dp = 0x7f070336;
        public static final int overline = 0x7f070337;
        public static final int sixty_four_dp = 0x7f070338;
        public static final int subtitle1 = 0x7f07033a;
        public static final int subtitle2 = 0x7f07033b;
        public static final int ten_dp = 0x7f070340;
        public static final int text_size_action_bar = 0x7f070341;
        public static final int text_size_big = 0x7f070342;
        public static final int text_size_normal = 0x7f070343;
        public static final int text_size_small = 0x7f070344;
        public static final int thirty_two_dp = 0x7f070345;
        public static final int three_dp = 0x7f070346;
        public static final int two_dp = 0x7f07034f;
        public static final int zero_dp = 0x7f070350;

        private dimen() {}
    }
}
