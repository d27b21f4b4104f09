package net.dravator.handshoot;

// Resource id constants for the attr, array and anim groups.
public final class R2 {

    /**
     * The single array id, 65, is one past the last animation id (picture_library_up_in = 64). No
     * value in the array, animation or attribute groups belongs to two names, so within these
     * groups an int alone tells which resource is meant.
     */
    public static final class array {
        /**
         * Because these values are compile-time constants, they can appear as annotation arguments
         * and as case labels in a switch. A value that is not a constant expression would not
         * compile in either place.
         */
        public static final int hand_shoot_g_default_loading_fg = 65;
    }

    /**
     * Animation ids run consecutively from 1 to 64 in the same name order as the attributes, so
     * hand_shoot_bottom_in sits at 36 only because 35 names sort before it. Keeping that rule,
     * adding a name anywhere except the end of the order moves every later id up by one.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        public static final int fragment_close_enter = 29;
        public static final int fragment_close_exit = 30;
        public static final int fragment_fade_enter = 31;
        public static final int fragment_fade_exit = 32;
        public static final int fragment_fast_out_extra_slow_in = 33;
        public static final int fragment_open_enter = 34;
        public static final int fragment_open_exit = 35;
        /**
         * The hand_shoot_ animations (36 to 39) are placed by name order like the rest, between
         * fragment_open_exit and image_dialog_enter. They are not grouped apart from the other
         * animation names.
         */
        public static final int hand_shoot_bottom_in = 36;
        public static final int hand_shoot_bottom_out = 37;
        public static final int hand_shoot_right_in = 38;
        public static final int hand_shoot_right_out = 39;
        public static final int image_dialog_enter = 40;
        public static final int image_dialog_exit = 41;
        public static final int image_fade_in = 42;
        public static final int image_fade_out = 43;
        public static final int mtrl_bottom_sheet_slide_in = 44;
        public static final int mtrl_bottom_sheet_slide_out = 45;
        public static final int mtrl_card_lowers_interpolator = 46;
        public static final int picture_library_a3 = 47;
        public static final int picture_library_a5 = 48;
        public static final int picture_library_down_out = 49;
        public static final int picture_library_fade_in = 50;
        public static final int picture_library_fade_out = 51;
        public static final int picture_library_modal_in = 52;
        public static final int picture_library_modal_out = 53;
        public static final int picture_library_photo_album_dismiss = 54;
        public static final int picture_library_photo_album_show = 55;
        public static final int picture_library_photo_anticipate_interpolator = 56;
        public static final int picture_library_photo_overshoot_interpolator = 57;
        public static final int picture_library_ucrop_anim_fade_in = 58;
        public static final int picture_library_ucrop_close = 59;
        public static final int picture_library_ucrop_item_animation_fall_down = 60;
        public static final int picture_library_ucrop_layout_animation_fall_down = 61;
        public static final int picture_library_ucrop_loader_circle_path = 62;
        public static final int picture_library_ucrop_loader_circle_scale = 63;
        /**
         * picture_library_up_in closes the animation run at 64, and the array group continues at
         * 65. An animation added after it would collide with hand_shoot_g_default_loading_fg
         * unless one of the two values moves.
         */
        public static final int picture_library_up_in = 64;
    }

    /**
     * Attribute ids run from 1012 to 1269 with no gaps, one per name in ascending character order,
     * so the group holds 258 entries (1269 - 1012 + 1). Uppercase letters sort before the
     * underscore, which is why strokeWidth (1020) comes before stroke_color (1021).
     */
    public static final class attr {
        /**
         * Every constant here is a static final int with a literal value, so javac copies the
         * number into each class that reads it instead of loading this field at run time. Changing
         * or renumbering a value has no effect on callers that are already compiled until they are
         * rebuilt against the new values.
         */
        public static final int state_collapsible = 1012;
        public static final int state_dragged = 1013;
        public static final int state_liftable = 1014;
        public static final int state_lifted = 1015;
        public static final int statusBarBackground = 1016;
        public static final int statusBarForeground = 1017;
        public static final int statusBarScrim = 1018;
        public static final int strokeColor = 1019;
        public static final int strokeWidth = 1020;
        /**
         * stroke_color and strokeColor are separate attributes with separate ids. A lookup written
         * with one name never matches the other, and the same holds for stroke_width and
         * strokeWidth.
         */
        public static final int stroke_color = 1021;
        public static final int stroke_width = 1022;
        public static final int subMenuArrow = 1023;
        public static final int submitBackground = 1024;
        public static final int subtitle = 1025;
        public static final int subtitleTextAppearance = 1026;
        public static final int subtitleTextColor = 1027;
        public static final int subtitleTextStyle = 1028;
        public static final int suffixText = 1029;
        public static final int suffixTextAppearance = 1030;
        public static final int suffixTextColor = 1031;
        public static final int suggestionRowLayout = 1032;
        public static final int switchMinWidth = 1033;
        public static final int switchPadding = 1034;
        public static final int switchStyle = 1035;
        public static final int switchTextAppearance = 1036;
        public static final int tabBackground = 1037;
        public static final int tabContentStart = 1038;
        public static final int tabGravity = 1039;
        public static final int tabIconTint = 1040;
        public static final int tabIconTintMode = 1041;
        public static final int tabIndicator = 1042;
        public static final int tabIndicatorAnimationDuration = 1043;
        public static final int tabIndicatorColor = 1044;
        public static final int tabIndicatorFullWidth = 1045;
        public static final int tabIndicatorGravity = 1046;
        public static final int tabIndicatorHeight = 1047;
        public static final int tabInlineLabel = 1048;
        public static final int tabMaxWidth = 1049;
        public static final int tabMinWidth = 1050;
        public static final int tabMode = 1051;
        public static final int tabPadding = 1052;
        public static final int tabPaddingBottom = 1053;
        public static final int tabPaddingEnd = 1054;
        public static final int tabPaddingStart = 1055;
        public static final int tabPaddingTop = 1056;
        public static final int tabRippleColor = 1057;
        public static final int tabSelectedTextColor = 1058;
        public static final int tabStyle = 1059;
        public static final int tabTextAppearance = 1060;
        public static final int tabTextColor = 1061;
        public static final int tabUnboundedRipple = 1062;
        public static final int targetId = 1063;
        public static final int telltales_tailColor = 1064;
        public static final int telltales_tailScale = 1065;
        public static final int telltales_velocityMode = 1066;
        public static final int text = 1067;
        public static final int textAllCaps = 1068;
        public static final int textAppearanceBody1 = 1069;
        public static final int textAppearanceBody2 = 1070;
        public static final int textAppearanceButton = 1071;
        public static final int textAppearanceCaption = 1072;
        public static final int textAppearanceHeadline1 = 1073;
        public static final int textAppearanceHeadline2 = 1074;
        public static final int textAppearanceHeadline3 = 1075;
        public static final int textAppearanceHeadline4 = 1076;
        public static final int textAppearanceHeadline5 = 1077;
        public static final int textAppearanceHeadline6 = 1078;
        public static final int textAppearanceLargePopupMenu = 1079;
        public static final int textAppearanceLineHeightEnabled = 1080;
        public static final int textAppearanceListItem = 1081;
        public static final int textAppearanceListItemSecondary = 1082;
        public static final int textAppearanceListItemSmall = 1083;
        public static final int textAppearanceOverline = 1084;
        public static final int textAppearancePopupMenuHeader = 1085;
        public static final int textAppearanceSearchResultSubtitle = 1086;
        public static final int textAppearanceSearchResultTitle = 1087;
        public static final int textAppearanceSmallPopupMenu = 1088;
        public static final int textAppearanceSubtitle1 = 1089;
        public static final int textAppearanceSubtitle2 = 1090;
        public static final int textBackground = 1091;
        public static final int textBackgroundPanX = 1092;
        public static final int textBackgroundPanY = 1093;
        public static final int textBackgroundRotate = 1094;
        public static final int textBackgroundZoom = 1095;
        public static final int textColor = 1096;
        public static final int textColorAlertDialogListItem = 1097;
        public static final int textColorError = 1098;
        public static final int textColorSearchUrl = 1099;
        public static final int textEndPadding = 1100;
        public static final int textFillColor = 1101;
        public static final int textInputLayoutFocusedRectEnabled = 1102;
        public static final int textInputStyle = 1103;
        public static final int textLocale = 1104;
        public static final int textOutlineColor = 1105;
        public static final int textOutlineThickness = 1106;
        public static final int textPanX = 1107;
        public static final int textPanY = 1108;
        public static final int textSize = 1109;
        public static final int textStartPadding = 1110;
        public static final int textureBlurFactor = 1111;
        public static final int textureEffect = 1112;
        public static final int textureHeight = 1113;
        public static final int textureWidth = 1114;
        public static final int theme = 1115;
        public static final int themeLineHeight = 1116;
        public static final int thickness = 1117;
        public static final int thumbColor = 1118;
        public static final int thumbElevation = 1119;
        public static final int thumbRadius = 1120;
        public static final int thumbTextPadding = 1121;
        public static final int thumbTint = 1122;
        public static final int thumbTintMode = 1123;
        public static final int tickColor = 1124;
        public static final int tickColorActive = 1125;
        public static final int tickColorInactive = 1126;
        public static final int tickMark = 1127;
        public static final int tickMarkTint = 1128;
        public static final int tickMarkTintMode = 1129;
        public static final int tileBackgroundColor = 1130;
        public static final int tint = 1131;
        public static final int tintMode = 1132;
        public static final int title = 1133;
        public static final int titleEnabled = 1134;
        public static final int titleMargin = 1135;
        public static final int titleMarginBottom = 1136;
        public static final int titleMarginEnd = 1137;
        public static final int titleMarginStart = 1138;
        public static final int titleMarginTop = 1139;
        public static final int titleMargins = 1140;
        public static final int titleTextAppearance = 1141;
        public static final int titleTextColor = 1142;
        public static final int titleTextStyle = 1143;
        public static final int tl_bar_color = 1144;
        public static final int tl_bar_stroke_color = 1145;
        public static final int tl_bar_stroke_width = 1146;
        public static final int tl_divider_color = 1147;
        public static final int tl_divider_padding = 1148;
        public static final int tl_divider_width = 1149;
        public static final int tl_head_orientation = 1150;
        public static final int tl_head_show = 1151;
        public static final int tl_head_textGap = 1152;
        public static final int tl_head_textNum = 1153;
        public static final int tl_head_textSelectSize = 1154;
        public static final int tl_head_textSize = 1155;
        public static final int tl_iconGravity = 1156;
        public static final int tl_iconHeight = 1157;
        public static final int tl_iconMargin = 1158;
        public static final int tl_iconVisible = 1159;
        public static final int tl_iconWidth = 1160;
        public static final int tl_indicator_anim_duration = 1161;
        public static final int tl_indicator_anim_enable = 1162;
        public static final int tl_indicator_bounce_enable = 1163;
        public static final int tl_indicator_color = 1164;
        public static final int tl_indicator_corner_radius = 1165;
        public static final int tl_indicator_end_color = 1166;
        public static final int tl_indicator_gravity = 1167;
        public static final int tl_indicator_height = 1168;
        public static final int tl_indicator_margin_bottom = 1169;
        public static final int tl_indicator_margin_left = 1170;
        public static final int tl_indicator_margin_right = 1171;
        public static final int tl_indicator_margin_top = 1172;
        public static final int tl_indicator_middle_color = 1173;
        public static final int tl_indicator_select_filter_color = 1174;
        public static final int tl_indicator_start_color = 1175;
        public static final int tl_indicator_style = 1176;
        public static final int tl_indicator_unselect_filter_color = 1177;
        public static final int tl_indicator_width = 1178;
        public static final int tl_indicator_width_equal_title = 1179;
        public static final int tl_tab_padding = 1180;
        public static final int tl_tab_space_equal = 1181;
        public static final int tl_tab_width = 1182;
        /**
         * tl_textAllCaps (1183) is its own attribute, distinct from textAllCaps (1068). The tl_
         * names share a prefix, so name order keeps them together as one run from 1144 to 1191.
         */
        public static final int tl_textAllCaps = 1183;
        public static final int tl_textBold = 1184;
        public static final int tl_textSelectColor = 1185;
        public static final int tl_textSelectSize = 1186;
        public static final int tl_textUnselectColor = 1187;
        public static final int tl_textsize = 1188;
        public static final int tl_underline_color = 1189;
        public static final int tl_underline_gravity = 1190;
        public static final int tl_underline_height = 1191;
        public static final int toolbarId = 1192;
        public static final int toolbarNavigationButtonStyle = 1193;
        public static final int toolbarStyle = 1194;
        public static final int tooltipForegroundColor = 1195;
        public static final int tooltipFrameBackground = 1196;
        public static final int tooltipStyle = 1197;
        public static final int tooltipText = 1198;
        public static final int touchAnchorId = 1199;
        public static final int touchAnchorSide = 1200;
        public static final int touchDelay = 1201;
        public static final int touchRegionId = 1202;
        public static final int track = 1203;
        public static final int trackColor = 1204;
        public static final int trackColorActive = 1205;
        public static final int trackColorInactive = 1206;
        public static final int trackHeight = 1207;
        public static final int trackTint = 1208;
        public static final int trackTintMode = 1209;
        public static final int transformPivotTarget = 1210;
        public static final int transitionDisable = 1211;
        public static final int transitionEasing = 1212;
        public static final int transitionFlags = 1213;
        public static final int transitionPathRotate = 1214;
        public static final int transitionShapeAppearance = 1215;
        public static final int triggerId = 1216;
        public static final int triggerReceiver = 1217;
        public static final int triggerSlack = 1218;
        public static final int ttcIndex = 1219;
        public static final int ucrop_artv_ratio_title = 1220;
        public static final int ucrop_artv_ratio_x = 1221;
        public static final int ucrop_artv_ratio_y = 1222;
        public static final int ucrop_aspect_ratio_x = 1223;
        public static final int ucrop_aspect_ratio_y = 1224;
        public static final int ucrop_circle_dimmed_layer = 1225;
        public static final int ucrop_dimmed_color = 1226;
        public static final int ucrop_frame_color = 1227;
        public static final int ucrop_frame_stroke_size = 1228;
        public static final int ucrop_grid_color = 1229;
        public static final int ucrop_grid_column_count = 1230;
        public static final int ucrop_grid_row_count = 1231;
        public static final int ucrop_grid_stroke_size = 1232;
        public static final int ucrop_show_frame = 1233;
        public static final int ucrop_show_grid = 1234;
        public static final int ucrop_show_oval_crop_frame = 1235;
        public static final int upDuration = 1236;
        public static final int useCompatPadding = 1237;
        public static final int useMaterialThemeColors = 1238;
        public static final int values = 1239;
        public static final int verticalOffset = 1240;
        public static final int viewInflaterClass = 1241;
        public static final int viewTransitionMode = 1242;
        public static final int viewTransitionOnCross = 1243;
        public static final int viewTransitionOnNegativeCross = 1244;
        public static final int viewTransitionOnPositiveCross = 1245;
        public static final int visibilityMode = 1246;
        public static final int voiceIcon = 1247;
        public static final int warmth = 1248;
        public static final int waveDecay = 1249;
        public static final int waveOffset = 1250;
        public static final int wavePeriod = 1251;
        public static final int wavePhase = 1252;
        public static final int waveShape = 1253;
        public static final int waveVariesBy = 1254;
        public static final int width_ratio = 1255;
        public static final int windowActionBar = 1256;
        public static final int windowActionBarOverlay = 1257;
        public static final int windowActionModeOverlay = 1258;
        public static final int windowFixedHeightMajor = 1259;
        public static final int windowFixedHeightMinor = 1260;
        public static final int windowFixedWidthMajor = 1261;
        public static final int windowFixedWidthMinor = 1262;
        public static final int windowMinWidthMajor = 1263;
        public static final int windowMinWidthMinor = 1264;
        public static final int windowNoTitle = 1265;
        public static final int yearSelectedStyle = 1266;
        public static final int yearStyle = 1267;
        public static final int yearTodayStyle = 1268;
        /**
         * zoomEnabled closes the attribute run at 1269. Every value from 1012 to 1269 is taken, so
         * an added attribute given a number inside that span would collide with an existing name.
         */
        public static final int zoomEnabled = 1269;
    }
}
