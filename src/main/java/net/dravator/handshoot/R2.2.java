package net.dravator.handshoot;

/**
 * Holds only int constants, grouped by resource kind in nested classes. Each is static final with
 * a literal value, so it is a compile-time constant: javac copies the number into every class that
 * reads it, and changing a value here has no effect on already-compiled callers until they are
 * recompiled too. Being constant expressions, they are also legal as switch case labels and
 * annotation arguments, which a field read at run time would not be.
 */
public final class R2{

	/**
	 * 114 values run from 6395 to 6508, rising by one per entry in the order listed, with no gaps.
	 * Names follow ASCII order, so uppercase sorts before underscore and lowercase:
	 * tl_textUnselectColor (6427) comes before tl_textsize (6428). Inserting an entry without
	 * renumbering the rest would give two names one value, and two equal constants in one switch
	 * fail to compile as a duplicate case label.
	 */
	public static final class styleable {

		/**
		 * RCRelativeLayout attributes take 6395 to 6400: the four corners first, then stroke
		 * colour and width.
		 */
		public static final int hand_shoot_RCRelativeLayout_round_corner_bottom_left = 6395;

		public static final int hand_shoot_RCRelativeLayout_round_corner_bottom_right = 6396;

		public static final int hand_shoot_RCRelativeLayout_round_corner_top_left = 6397;

		public static final int hand_shoot_RCRelativeLayout_round_corner_top_right = 6398;

		public static final int hand_shoot_RCRelativeLayout_stroke_color = 6399;

		public static final int hand_shoot_RCRelativeLayout_stroke_width = 6400;

		/**
		 * SegmentTabLayout holds 28 values, 6401 to 6428. The same tl_ suffix has a different
		 * value here than under SlidingTabLayout; tl_textsize is 6428 here and 6460 there. A
		 * constant from one group therefore cannot stand in for the other.
		 */
		public static final int hand_shoot_SegmentTabLayout_tl_bar_color = 6401;

		public static final int hand_shoot_SegmentTabLayout_tl_bar_stroke_color = 6402;

		public static final int hand_shoot_SegmentTabLayout_tl_bar_stroke_width = 6403;

		public static final int hand_shoot_SegmentTabLayout_tl_divider_color = 6404;

		public static final int hand_shoot_SegmentTabLayout_tl_divider_padding = 6405;

		public static final int hand_shoot_SegmentTabLayout_tl_divider_width = 6406;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_anim_duration = 6407;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_anim_enable = 6408;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_bounce_enable = 6409;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_color = 6410;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_corner_radius = 6411;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_end_color = 6412;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_height = 6413;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_margin_bottom = 6414;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_margin_left = 6415;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_margin_right = 6416;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_margin_top = 6417;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_middle_color = 6418;

		public static final int hand_shoot_SegmentTabLayout_tl_indicator_start_color = 6419;

		public static final int hand_shoot_SegmentTabLayout_tl_tab_padding = 6420;

		public static final int hand_shoot_SegmentTabLayout_tl_tab_space_equal = 6421;

		public static final int hand_shoot_SegmentTabLayout_tl_tab_width = 6422;

		public static final int hand_shoot_SegmentTabLayout_tl_textAllCaps = 6423;

		public static final int hand_shoot_SegmentTabLayout_tl_textBold = 6424;

		public static final int hand_shoot_SegmentTabLayout_tl_textSelectColor = 6425;

		public static final int hand_shoot_SegmentTabLayout_tl_textSelectSize = 6426;

		public static final int hand_shoot_SegmentTabLayout_tl_textUnselectColor = 6427;

		public static final int hand_shoot_SegmentTabLayout_tl_textsize = 6428;

		/**
		 * SlidingTabLayout holds 35 values, 6429 to 6463. It has the head_ and underline_ entries
		 * and indicator gravity, style and width, none of which SegmentTabLayout has. It lacks the
		 * bar_ entries and indicator animation flags that SegmentTabLayout has.
		 */
		public static final int hand_shoot_SlidingTabLayout_tl_divider_color = 6429;

		public static final int hand_shoot_SlidingTabLayout_tl_divider_padding = 6430;

		public static final int hand_shoot_SlidingTabLayout_tl_divider_width = 6431;

		public static final int hand_shoot_SlidingTabLayout_tl_head_orientation = 6432;

		public static final int hand_shoot_SlidingTabLayout_tl_head_show = 6433;

		public static final int hand_shoot_SlidingTabLayout_tl_head_textGap = 6434;

		public static final int hand_shoot_SlidingTabLayout_tl_head_textNum = 6435;

		public static final int hand_shoot_SlidingTabLayout_tl_head_textSelectSize = 6436;

		public static final int hand_shoot_SlidingTabLayout_tl_head_textSize = 6437;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_color = 6438;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_corner_radius = 6439;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_end_color = 6440;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_gravity = 6441;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_height = 6442;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_margin_bottom = 6443;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_margin_left = 6444;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_margin_right = 6445;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_margin_top = 6446;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_middle_color = 6447;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_start_color = 6448;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_style = 6449;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_width = 6450;

		public static final int hand_shoot_SlidingTabLayout_tl_indicator_width_equal_title = 6451;

		public static final int hand_shoot_SlidingTabLayout_tl_tab_padding = 6452;

		public static final int hand_shoot_SlidingTabLayout_tl_tab_space_equal = 6453;

		public static final int hand_shoot_SlidingTabLayout_tl_tab_width = 6454;

		public static final int hand_shoot_SlidingTabLayout_tl_textAllCaps = 6455;

		public static final int hand_shoot_SlidingTabLayout_tl_textBold = 6456;

		public static final int hand_shoot_SlidingTabLayout_tl_textSelectColor = 6457;

		public static final int hand_shoot_SlidingTabLayout_tl_textSelectSize = 6458;

		public static final int hand_shoot_SlidingTabLayout_tl_textUnselectColor = 6459;

		public static final int hand_shoot_SlidingTabLayout_tl_textsize = 6460;

		public static final int hand_shoot_SlidingTabLayout_tl_underline_color = 6461;

		public static final int hand_shoot_SlidingTabLayout_tl_underline_gravity = 6462;

		public static final int hand_shoot_SlidingTabLayout_tl_underline_height = 6463;

		/**
		 * SquareLayout has this single entry, 6464, between the SlidingTabLayout block and the
		 * SwipeBackLayout block.
		 */
		public static final int hand_shoot_SquareLayout_oscAccordTo = 6464;

		/**
		 * SwipeBackLayout takes 6465 to 6469: edge flag and size, then three shadow entries.
		 */
		public static final int hand_shoot_SwipeBackLayout_edge_flag = 6465;

		public static final int hand_shoot_SwipeBackLayout_edge_size = 6466;

		public static final int hand_shoot_SwipeBackLayout_shadow_bottom = 6467;

		public static final int hand_shoot_SwipeBackLayout_shadow_left = 6468;

		public static final int hand_shoot_SwipeBackLayout_shadow_right = 6469;

		/**
		 * XHClassicsFooter takes 18 values, 6470 to 6487. The srlText entries sort by the word
		 * after srlText, not by when they would be shown.
		 */
		public static final int hand_shoot_XHClassicsFooter_srlAccentColor = 6470;

		public static final int hand_shoot_XHClassicsFooter_srlClassicsSpinnerStyle = 6471;

		public static final int hand_shoot_XHClassicsFooter_srlDrawableArrow = 6472;

		public static final int hand_shoot_XHClassicsFooter_srlDrawableArrowSize = 6473;

		public static final int hand_shoot_XHClassicsFooter_srlDrawableMarginRight = 6474;

		public static final int hand_shoot_XHClassicsFooter_srlDrawableProgress = 6475;

		public static final int hand_shoot_XHClassicsFooter_srlDrawableProgressSize = 6476;

		public static final int hand_shoot_XHClassicsFooter_srlDrawableSize = 6477;

		public static final int hand_shoot_XHClassicsFooter_srlFinishDuration = 6478;

		public static final int hand_shoot_XHClassicsFooter_srlPrimaryColor = 6479;

		public static final int hand_shoot_XHClassicsFooter_srlTextFailed = 6480;

		public static final int hand_shoot_XHClassicsFooter_srlTextFinish = 6481;

		public static final int hand_shoot_XHClassicsFooter_srlTextLoading = 6482;

		public static final int hand_shoot_XHClassicsFooter_srlTextNothing = 6483;

		public static final int hand_shoot_XHClassicsFooter_srlTextPulling = 6484;

		public static final int hand_shoot_XHClassicsFooter_srlTextRefreshing = 6485;

		public static final int hand_shoot_XHClassicsFooter_srlTextRelease = 6486;

		public static final int hand_shoot_XHClassicsFooter_srlTextSizeTitle = 6487;

		/**
		 * This entry has no hand_shoot_ prefix. It sits here only because "i" sorts after "h", and
		 * it splits the hand_shoot_ groups from the picture_library_ groups.
		 */
		public static final int include_constraintSet = 6488;

		/**
		 * picture_library_ucrop entries take 6489 to 6504: three for AspectRatioTextView, then
		 * thirteen for UCropView.
		 */
		public static final int picture_library_ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 6489;

		public static final int picture_library_ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 6490;

		public static final int picture_library_ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 6491;

		public static final int picture_library_ucrop_UCropView_ucrop_aspect_ratio_x = 6492;

		public static final int picture_library_ucrop_UCropView_ucrop_aspect_ratio_y = 6493;

		public static final int picture_library_ucrop_UCropView_ucrop_circle_dimmed_layer = 6494;

		public static final int picture_library_ucrop_UCropView_ucrop_dimmed_color = 6495;

		public static final int picture_library_ucrop_UCropView_ucrop_frame_color = 6496;

		public static final int picture_library_ucrop_UCropView_ucrop_frame_stroke_size = 6497;

		public static final int picture_library_ucrop_UCropView_ucrop_grid_color = 6498;

		public static final int picture_library_ucrop_UCropView_ucrop_grid_column_count = 6499;

		public static final int picture_library_ucrop_UCropView_ucrop_grid_row_count = 6500;

		public static final int picture_library_ucrop_UCropView_ucrop_grid_stroke_size = 6501;

		public static final int picture_library_ucrop_UCropView_ucrop_show_frame = 6502;

		public static final int picture_library_ucrop_UCropView_ucrop_show_grid = 6503;

		public static final int picture_library_ucrop_UCropView_ucrop_show_oval_crop_frame = 6504;

		/**
		 * The play_ entries end the class. 6508 is the highest styleable value, and the next entry
		 * added after it in order would take 6509.
		 */
		public static final int play_play_bg_line_color = 6505;

		public static final int play_play_bg_line_width = 6506;

		public static final int play_play_line_color = 6507;

		public static final int play_play_line_width = 6508;

	}

	/**
	 * 142 values, 3723 to 3864, rising by one in ASCII name order. This range does not overlap the
	 * styleable range of 6395 to 6508, so no number here is shared with an entry there.
	 */
	public static final class style {
		/**
		 * One declaration lists every constant, separated by commas, and each one gets public
		 * static final int. An added entry needs a comma after the previous one, and the last
		 * entry must keep the closing semicolon. In Android field names, underscores stand where
		 * the resource name has dots, so Base_Theme_AppCompat names Base.Theme.AppCompat. ASCII
		 * order puts Base_ThemeOverlay_ (3794 onward) ahead of Base_Theme_ (3806 onward), since
		 * "O" sorts before "_".
		 */
		public static final int
				AlertDialog_AppCompat = 3723,
				AlertDialog_AppCompat_Light = 3724,
				AndroidThemeColorAccentYellow = 3725,
				Animation_AppCompat_Dialog = 3726,
				Animation_AppCompat_DropDownUp = 3727,
				Animation_AppCompat_Tooltip = 3728,
				Animation_Design_BottomSheetDialog = 3729,
				Animation_MaterialComponents_BottomSheetDialog = 3730,
				Base_AlertDialog_AppCompat = 3731,
				Base_AlertDialog_AppCompat_Light = 3732,
				Base_Animation_AppCompat_Dialog = 3733,
				Base_Animation_AppCompat_DropDownUp = 3734,
				Base_Animation_AppCompat_Tooltip = 3735,
				Base_CardView = 3736,
				Base_DialogWindowTitleBackground_AppCompat = 3737,
				Base_DialogWindowTitle_AppCompat = 3738,
				Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 3739,
				Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 3740,
				Base_MaterialAlertDialog_MaterialComponents_Title_Text = 3741,
				Base_TextAppearance_AppCompat = 3742,
				Base_TextAppearance_AppCompat_Body1 = 3743,
				Base_TextAppearance_AppCompat_Body2 = 3744,
				Base_TextAppearance_AppCompat_Button = 3745,
				Base_TextAppearance_AppCompat_Caption = 3746,
				Base_TextAppearance_AppCompat_Display1 = 3747,
				Base_TextAppearance_AppCompat_Display2 = 3748,
				Base_TextAppearance_AppCompat_Display3 = 3749,
				Base_TextAppearance_AppCompat_Display4 = 3750,
				Base_TextAppearance_AppCompat_Headline = 3751,
				Base_TextAppearance_AppCompat_Inverse = 3752,
				Base_TextAppearance_AppCompat_Large = 3753,
				Base_TextAppearance_AppCompat_Large_Inverse = 3754,
				Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3755,
				Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3756,
				Base_TextAppearance_AppCompat_Medium = 3757,
				Base_TextAppearance_AppCompat_Medium_Inverse = 3758,
				Base_TextAppearance_AppCompat_Menu = 3759,
				Base_TextAppearance_AppCompat_SearchResult = 3760,
				Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3761,
				Base_TextAppearance_AppCompat_SearchResult_Title = 3762,
				Base_TextAppearance_AppCompat_Small = 3763,
				Base_TextAppearance_AppCompat_Small_Inverse = 3764,
				Base_TextAppearance_AppCompat_Subhead = 3765,
				Base_TextAppearance_AppCompat_Subhead_Inverse = 3766,
				Base_TextAppearance_AppCompat_Title = 3767,
				Base_TextAppearance_AppCompat_Title_Inverse = 3768,
				Base_TextAppearance_AppCompat_Tooltip = 3769,
				Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3770,
				Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3771,
				Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3772,
				Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3773,
				Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3774,
				Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3775,
				Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3776,
				Base_TextAppearance_AppCompat_Widget_Button = 3777,
				Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3778,
				Base_TextAppearance_AppCompat_Widget_Button_Colored = 3779,
				Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3780,
				Base_TextAppearance_AppCompat_Widget_DropDownItem = 3781,
				Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3782,
				Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3783,
				Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3784,
				Base_TextAppearance_AppCompat_Widget_Switch = 3785,
				Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3786,
				Base_TextAppearance_MaterialComponents_Badge = 3787,
				Base_TextAppearance_MaterialComponents_Button = 3788,
				Base_TextAppearance_MaterialComponents_Headline6 = 3789,
				Base_TextAppearance_MaterialComponents_Subtitle2 = 3790,
				Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3791,
				Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3792,
				Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3793,
				Base_ThemeOverlay_AppCompat = 3794,
				Base_ThemeOverlay_AppCompat_ActionBar = 3795,
				Base_ThemeOverlay_AppCompat_Dark = 3796,
				Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3797,
				Base_ThemeOverlay_AppCompat_Dialog = 3798,
				Base_ThemeOverlay_AppCompat_Dialog_Alert = 3799,
				Base_ThemeOverlay_AppCompat_Light = 3800,
				Base_ThemeOverlay_MaterialComponents_Dialog = 3801,
				Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3802,
				Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 3803,
				Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 3804,
				Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3805,
				Base_Theme_AppCompat = 3806,
				Base_Theme_AppCompat_CompactMenu = 3807,
				Base_Theme_AppCompat_Dialog = 3808,
				Base_Theme_AppCompat_DialogWhenLarge = 3809,
				Base_Theme_AppCompat_Dialog_Alert = 3810,
				Base_Theme_AppCompat_Dialog_FixedSize = 3811,
				Base_Theme_AppCompat_Dialog_MinWidth = 3812,
				Base_Theme_AppCompat_Light = 3813,
				Base_Theme_AppCompat_Light_DarkActionBar = 3814,
				Base_Theme_AppCompat_Light_Dialog = 3815,
				Base_Theme_AppCompat_Light_DialogWhenLarge = 3816,
				Base_Theme_AppCompat_Light_Dialog_Alert = 3817,
				Base_Theme_AppCompat_Light_Dialog_FixedSize = 3818,
				Base_Theme_AppCompat_Light_Dialog_MinWidth = 3819,
				Base_Theme_MaterialComponents = 3820,
				Base_Theme_MaterialComponents_Bridge = 3821,
				Base_Theme_MaterialComponents_CompactMenu = 3822,
				Base_Theme_MaterialComponents_Dialog = 3823,
				Base_Theme_MaterialComponents_DialogWhenLarge = 3824,
				Base_Theme_MaterialComponents_Dialog_Alert = 3825,
				Base_Theme_MaterialComponents_Dialog_Bridge = 3826,
				Base_Theme_MaterialComponents_Dialog_FixedSize = 3827,
				Base_Theme_MaterialComponents_Dialog_MinWidth = 3828,
				Base_Theme_MaterialComponents_Light = 3829,
				Base_Theme_MaterialComponents_Light_Bridge = 3830,
				Base_Theme_MaterialComponents_Light_DarkActionBar = 3831,
				Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3832,
				Base_Theme_MaterialComponents_Light_Dialog = 3833,
				Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3834,
				Base_Theme_MaterialComponents_Light_Dialog_Alert = 3835,
				Base_Theme_MaterialComponents_Light_Dialog_Bridge = 3836,
				Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3837,
				Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3838,
				Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3839,
				Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3840,
				Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3841,
				Base_V14_Theme_MaterialComponents = 3842,
				Base_V14_Theme_MaterialComponents_Bridge = 3843,
				Base_V14_Theme_MaterialComponents_Dialog = 3844,
				Base_V14_Theme_MaterialComponents_Dialog_Bridge = 3845,
				Base_V14_Theme_MaterialComponents_Light = 3846,
				Base_V14_Theme_MaterialComponents_Light_Bridge = 3847,
				Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3848,
				Base_V14_Theme_MaterialComponents_Light_Dialog = 3849,
				Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 3850,
				Base_V14_Widget_Design_AppBarLayout = 3851,
				Base_V21_ThemeOverlay_AppCompat_Dialog = 3852,
				Base_V21_Theme_AppCompat = 3853,
				Base_V21_Theme_AppCompat_Dialog = 3854,
				Base_V21_Theme_AppCompat_Light = 3855,
				Base_V21_Theme_AppCompat_Light_Dialog = 3856,
				Base_V21_Theme_MaterialComponents = 3857,
				Base_V21_Theme_MaterialComponents_Dialog = 3858,
				Base_V21_Theme_MaterialComponents_Light = 3859,
				Base_V21_Theme_MaterialComponents_Light_Dialog = 3860,
				Base_V21_Widget_Design_AppBarLayout = 3861,
				Base_V22_Theme_AppCompat = 3862,
				Base_V22_Theme_AppCompat_Light = 3863,
				Base_V23_Theme_AppCompat = 3864;
	}
}
