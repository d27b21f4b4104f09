package net.dravator.handshoot;

/**
 * Holds only int constants grouped under a nested class. Each field is a public static final int
 * set from a literal, so Java treats it as a compile-time constant. Code that reads one gets the
 * number copied into its own compiled form, so changing a value here has no effect on that code
 * until it is rebuilt.
 */
public final class R2 {

    /**
     * Because every field is a constant expression, these names can be used where Java requires
     * constants, such as switch case labels and annotation arguments. Keep them as static final
     * ints set from literals, or those uses stop compiling. Each number appears only once in this
     * class, so a case label or a reverse lookup by number cannot match two names.
     */
    public static final class styleable {
        /**
         * The numbers in this class run from 5385 up to 5721. They are dense but assigned by
         * group, not by position in the file. Do not take a field's line position as its value or
         * compute one value from another.
         */
        public static final int ExpandableTextView_etv_GapImageHint = 5385;
        public static final int ExpandableTextView_etv_GapToExpandHint = 5386;
        public static final int ExpandableTextView_etv_GapToShrinkHint = 5387;
        public static final int ExpandableTextView_etv_InitState = 5388;
        public static final int ExpandableTextView_etv_MaxLinesOnShrink = 5389;
        public static final int ExpandableTextView_etv_ShowUnderLine = 5390;
        public static final int ExpandableTextView_etv_ToExpandHint = 5391;
        public static final int ExpandableTextView_etv_ToExpandHintColor = 5392;
        public static final int ExpandableTextView_etv_ToExpandHintColorBgPressed = 5393;
        public static final int ExpandableTextView_etv_ToExpandHintShow = 5394;
        public static final int ExpandableTextView_etv_ToExpandImage = 5395;
        public static final int ExpandableTextView_etv_ToShrinkHint = 5396;
        public static final int ExpandableTextView_etv_ToShrinkHintColor = 5397;
        public static final int ExpandableTextView_etv_ToShrinkHintColorBgPressed = 5398;
        public static final int ExpandableTextView_etv_ToShrinkHintShow = 5399;
        public static final int ExpandableTextView_etv_ToShrinkImage = 5400;
        /**
         * Declaration order is not numeric order. This group takes 5401 to 5407, but its two
         * Behavior_Layout fields come first in the file with the two highest numbers, 5406 and
         * 5407. The elevation field below holds the lowest, 5401.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5406;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5407;
        /**
         * Equal suffixes in different groups are different constants. Elevation is 5401 here, 5412
         * under FloatingActionButton and 5688 under MaterialButton, so swapping the prefix changes
         * the number used.
         */
        public static final int ExtendedFloatingActionButton_elevation = 5401;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 5402;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 5403;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 5404;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5405;
        /**
         * Same pattern as the extended button group: the Behavior_Layout field is listed first but
         * holds 5425, the last value in this group's 5408 to 5425 span. The android_enabled field
         * that follows holds the lowest, 5408.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5425;
        public static final int FloatingActionButton_android_enabled = 5408;
        public static final int FloatingActionButton_backgroundTint = 5409;
        public static final int FloatingActionButton_backgroundTintMode = 5410;
        public static final int FloatingActionButton_borderWidth = 5411;
        public static final int FloatingActionButton_elevation = 5412;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 5413;
        public static final int FloatingActionButton_fabCustomSize = 5414;
        public static final int FloatingActionButton_fabSize = 5415;
        public static final int FloatingActionButton_hideMotionSpec = 5416;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5417;
        public static final int FloatingActionButton_maxImageSize = 5418;
        public static final int FloatingActionButton_pressedTranslationZ = 5419;
        public static final int FloatingActionButton_rippleColor = 5420;
        public static final int FloatingActionButton_shapeAppearance = 5421;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 5422;
        public static final int FloatingActionButton_showMotionSpec = 5423;
        public static final int FloatingActionButton_useCompatPadding = 5424;
        public static final int FlowLayout_itemSpacing = 5426;
        public static final int FlowLayout_lineSpacing = 5427;
        /**
         * These FontFamilyFont fields, 5435 to 5444, are listed ahead of the FontFamily fields.
         * Those FontFamily fields hold the lower block, 5428 to 5434, so the two blocks appear in
         * the reverse of their numeric order.
         */
        public static final int FontFamilyFont_android_font = 5435;
        public static final int FontFamilyFont_android_fontStyle = 5436;
        public static final int FontFamilyFont_android_fontVariationSettings = 5437;
        public static final int FontFamilyFont_android_fontWeight = 5438;
        public static final int FontFamilyFont_android_ttcIndex = 5439;
        public static final int FontFamilyFont_font = 5440;
        public static final int FontFamilyFont_fontStyle = 5441;
        public static final int FontFamilyFont_fontVariationSettings = 5442;
        public static final int FontFamilyFont_fontWeight = 5443;
        public static final int FontFamilyFont_ttcIndex = 5444;
        public static final int FontFamily_fontProviderAuthority = 5428;
        public static final int FontFamily_fontProviderCerts = 5429;
        public static final int FontFamily_fontProviderFetchStrategy = 5430;
        public static final int FontFamily_fontProviderFetchTimeout = 5431;
        public static final int FontFamily_fontProviderPackage = 5432;
        public static final int FontFamily_fontProviderQuery = 5433;
        public static final int FontFamily_fontProviderSystemFontFamily = 5434;
        public static final int ForegroundLinearLayout_android_foreground = 5445;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5446;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5447;
        /**
         * Fragment takes 5448 to 5450 and FragmentContainerView continues at 5451 to 5452. Here
         * the file order and the numeric order agree, unlike the neighbouring FontFamily and
         * GradientColor pairs.
         */
        public static final int Fragment_android_id = 5448;
        public static final int Fragment_android_name = 5449;
        public static final int Fragment_android_tag = 5450;
        public static final int FragmentContainerView_android_name = 5451;
        public static final int FragmentContainerView_android_tag = 5452;
        /**
         * GradientColorItem, 5465 and 5466, sits above GradientColor, 5453 to 5464. The item pair
         * numerically follows the twelve GradientColor fields.
         */
        public static final int GradientColorItem_android_color = 5465;
        public static final int GradientColorItem_android_offset = 5466;
        public static final int GradientColor_android_centerColor = 5453;
        public static final int GradientColor_android_centerX = 5454;
        public static final int GradientColor_android_centerY = 5455;
        public static final int GradientColor_android_endColor = 5456;
        public static final int GradientColor_android_endX = 5457;
        public static final int GradientColor_android_endY = 5458;
        public static final int GradientColor_android_gradientRadius = 5459;
        public static final int GradientColor_android_startColor = 5460;
        public static final int GradientColor_android_startX = 5461;
        public static final int GradientColor_android_startY = 5462;
        public static final int GradientColor_android_tileMode = 5463;
        public static final int GradientColor_android_type = 5464;
        /**
         * Two expandable-text groups exist with separate numbers. The etv_ fields above use 5385
         * to 5400, and this group uses 5467 to 5472. An attribute named in one group has no
         * counterpart value in the other.
         */
        public static final int HandShootExpandableTextView_animAlphaStart = 5467;
        public static final int HandShootExpandableTextView_animDuration = 5468;
        public static final int HandShootExpandableTextView_collapseDrawable = 5469;
        public static final int HandShootExpandableTextView_expandDrawable = 5470;
        public static final int HandShootExpandableTextView_isCollapseBack = 5471;
        public static final int HandShootExpandableTextView_maxCollapsedLines = 5472;
        public static final int IMGColorRadio_image_color = 5473;
        public static final int IMGColorRadio_image_stroke_color = 5474;
        public static final int ImageFilterView_altSrc = 5475;
        public static final int ImageFilterView_blendSrc = 5476;
        public static final int ImageFilterView_brightness = 5477;
        public static final int ImageFilterView_contrast = 5478;
        public static final int ImageFilterView_crossfade = 5479;
        public static final int ImageFilterView_imagePanX = 5480;
        public static final int ImageFilterView_imagePanY = 5481;
        public static final int ImageFilterView_imageRotate = 5482;
        public static final int ImageFilterView_imageZoom = 5483;
        public static final int ImageFilterView_overlay = 5484;
        public static final int ImageFilterView_round = 5485;
        public static final int ImageFilterView_roundPercent = 5486;
        public static final int ImageFilterView_saturation = 5487;
        public static final int ImageFilterView_warmth = 5488;
        public static final int Insets_paddingBottomSystemWindowInsets = 5489;
        public static final int Insets_paddingLeftSystemWindowInsets = 5490;
        public static final int Insets_paddingRightSystemWindowInsets = 5491;
        public static final int KeyAttribute_android_alpha = 5492;
        public static final int KeyAttribute_android_elevation = 5493;
        public static final int KeyAttribute_android_rotation = 5494;
        public static final int KeyAttribute_android_rotationX = 5495;
        public static final int KeyAttribute_android_rotationY = 5496;
        public static final int KeyAttribute_android_scaleX = 5497;
        public static final int KeyAttribute_android_scaleY = 5498;
        public static final int KeyAttribute_android_transformPivotX = 5499;
        public static final int KeyAttribute_android_transformPivotY = 5500;
        public static final int KeyAttribute_android_translationX = 5501;
        public static final int KeyAttribute_android_translationY = 5502;
        public static final int KeyAttribute_android_translationZ = 5503;
        public static final int KeyAttribute_curveFit = 5504;
        public static final int KeyAttribute_framePosition = 5505;
        public static final int KeyAttribute_motionProgress = 5506;
        public static final int KeyAttribute_motionTarget = 5507;
        public static final int KeyAttribute_transformPivotTarget = 5508;
        public static final int KeyAttribute_transitionEasing = 5509;
        public static final int KeyAttribute_transitionPathRotate = 5510;
        public static final int KeyCycle_android_alpha = 5511;
        public static final int KeyCycle_android_elevation = 5512;
        public static final int KeyCycle_android_rotation = 5513;
        public static final int KeyCycle_android_rotationX = 5514;
        public static final int KeyCycle_android_rotationY = 5515;
        public static final int KeyCycle_android_scaleX = 5516;
        public static final int KeyCycle_android_scaleY = 5517;
        public static final int KeyCycle_android_translationX = 5518;
        public static final int KeyCycle_android_translationY = 5519;
        public static final int KeyCycle_android_translationZ = 5520;
        public static final int KeyCycle_curveFit = 5521;
        public static final int KeyCycle_framePosition = 5522;
        public static final int KeyCycle_motionProgress = 5523;
        public static final int KeyCycle_motionTarget = 5524;
        public static final int KeyCycle_transitionEasing = 5525;
        public static final int KeyCycle_transitionPathRotate = 5526;
        public static final int KeyCycle_waveOffset = 5527;
        public static final int KeyCycle_wavePeriod = 5528;
        public static final int KeyCycle_wavePhase = 5529;
        public static final int KeyCycle_waveShape = 5530;
        public static final int KeyCycle_waveVariesBy = 5531;
        public static final int KeyPosition_curveFit = 5532;
        public static final int KeyPosition_drawPath = 5533;
        public static final int KeyPosition_framePosition = 5534;
        public static final int KeyPosition_keyPositionType = 5535;
        public static final int KeyPosition_motionTarget = 5536;
        public static final int KeyPosition_pathMotionArc = 5537;
        public static final int KeyPosition_percentHeight = 5538;
        public static final int KeyPosition_percentWidth = 5539;
        public static final int KeyPosition_percentX = 5540;
        public static final int KeyPosition_percentY = 5541;
        public static final int KeyPosition_sizePercent = 5542;
        public static final int KeyPosition_transitionEasing = 5543;
        public static final int KeyTimeCycle_android_alpha = 5544;
        public static final int KeyTimeCycle_android_elevation = 5545;
        public static final int KeyTimeCycle_android_rotation = 5546;
        public static final int KeyTimeCycle_android_rotationX = 5547;
        public static final int KeyTimeCycle_android_rotationY = 5548;
        public static final int KeyTimeCycle_android_scaleX = 5549;
        public static final int KeyTimeCycle_android_scaleY = 5550;
        public static final int KeyTimeCycle_android_translationX = 5551;
        public static final int KeyTimeCycle_android_translationY = 5552;
        public static final int KeyTimeCycle_android_translationZ = 5553;
        public static final int KeyTimeCycle_curveFit = 5554;
        public static final int KeyTimeCycle_framePosition = 5555;
        public static final int KeyTimeCycle_motionProgress = 5556;
        public static final int KeyTimeCycle_motionTarget = 5557;
        public static final int KeyTimeCycle_transitionEasing = 5558;
        public static final int KeyTimeCycle_transitionPathRotate = 5559;
        public static final int KeyTimeCycle_waveDecay = 5560;
        public static final int KeyTimeCycle_waveOffset = 5561;
        public static final int KeyTimeCycle_wavePeriod = 5562;
        public static final int KeyTimeCycle_wavePhase = 5563;
        public static final int KeyTimeCycle_waveShape = 5564;
        public static final int KeyTrigger_framePosition = 5565;
        public static final int KeyTrigger_motionTarget = 5566;
        public static final int KeyTrigger_motion_postLayoutCollision = 5567;
        public static final int KeyTrigger_motion_triggerOnCollision = 5568;
        public static final int KeyTrigger_onCross = 5569;
        public static final int KeyTrigger_onNegativeCross = 5570;
        public static final int KeyTrigger_onPositiveCross = 5571;
        public static final int KeyTrigger_triggerId = 5572;
        public static final int KeyTrigger_triggerReceiver = 5573;
        public static final int KeyTrigger_triggerSlack = 5574;
        public static final int KeyTrigger_viewTransitionOnCross = 5575;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 5576;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 5577;
        /**
         * The Layout group is the largest single run here, 76 values from 5578 to 5653. Its
         * android_ fields come first at 5578 to 5586, then the rest continue upward in file order.
         */
        public static final int Layout_android_layout_height = 5578;
        public static final int Layout_android_layout_marginBottom = 5579;
        public static final int Layout_android_layout_marginEnd = 5580;
        public static final int Layout_android_layout_marginLeft = 5581;
        public static final int Layout_android_layout_marginRight = 5582;
        public static final int Layout_android_layout_marginStart = 5583;
        public static final int Layout_android_layout_marginTop = 5584;
        public static final int Layout_android_layout_width = 5585;
        public static final int Layout_android_orientation = 5586;
        public static final int Layout_barrierAllowsGoneWidgets = 5587;
        public static final int Layout_barrierDirection = 5588;
        public static final int Layout_barrierMargin = 5589;
        public static final int Layout_chainUseRtl = 5590;
        public static final int Layout_constraint_referenced_ids = 5591;
        public static final int Layout_constraint_referenced_tags = 5592;
        public static final int Layout_guidelineUseRtl = 5593;
        public static final int Layout_layout_constrainedHeight = 5594;
        public static final int Layout_layout_constrainedWidth = 5595;
        public static final int Layout_layout_constraintBaseline_creator = 5596;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 5597;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 5598;
        public static final int Layout_layout_constraintBaseline_toTopOf = 5599;
        public static final int Layout_layout_constraintBottom_creator = 5600;
        public static final int Layout_layout_constraintBottom_toBottomOf = 5601;
        public static final int Layout_layout_constraintBottom_toTopOf = 5602;
        public static final int Layout_layout_constraintCircle = 5603;
        public static final int Layout_layout_constraintCircleAngle = 5604;
        public static final int Layout_layout_constraintCircleRadius = 5605;
        public static final int Layout_layout_constraintDimensionRatio = 5606;
        public static final int Layout_layout_constraintEnd_toEndOf = 5607;
        public static final int Layout_layout_constraintEnd_toStartOf = 5608;
        public static final int Layout_layout_constraintGuide_begin = 5609;
        public static final int Layout_layout_constraintGuide_end = 5610;
        public static final int Layout_layout_constraintGuide_percent = 5611;
        public static final int Layout_layout_constraintHeight = 5612;
        public static final int Layout_layout_constraintHeight_default = 5613;
        public static final int Layout_layout_constraintHeight_max = 5614;
        public static final int Layout_layout_constraintHeight_min = 5615;
        public static final int Layout_layout_constraintHeight_percent = 5616;
        public static final int Layout_layout_constraintHorizontal_bias = 5617;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 5618;
        public static final int Layout_layout_constraintHorizontal_weight = 5619;
        public static final int Layout_layout_constraintLeft_creator = 5620;
        public static final int Layout_layout_constraintLeft_toLeftOf = 5621;
        public static final int Layout_layout_constraintLeft_toRightOf = 5622;
        public static final int Layout_layout_constraintRight_creator = 5623;
        public static final int Layout_layout_constraintRight_toLeftOf = 5624;
        public static final int Layout_layout_constraintRight_toRightOf = 5625;
        public static final int Layout_layout_constraintStart_toEndOf = 5626;
        public static final int Layout_layout_constraintStart_toStartOf = 5627;
        public static final int Layout_layout_constraintTop_creator = 5628;
        public static final int Layout_layout_constraintTop_toBottomOf = 5629;
        public static final int Layout_layout_constraintTop_toTopOf = 5630;
        public static final int Layout_layout_constraintVertical_bias = 5631;
        public static final int Layout_layout_constraintVertical_chainStyle = 5632;
        public static final int Layout_layout_constraintVertical_weight = 5633;
        public static final int Layout_layout_constraintWidth = 5634;
        public static final int Layout_layout_constraintWidth_default = 5635;
        public static final int Layout_layout_constraintWidth_max = 5636;
        public static final int Layout_layout_constraintWidth_min = 5637;
        public static final int Layout_layout_constraintWidth_percent = 5638;
        public static final int Layout_layout_editor_absoluteX = 5639;
        public static final int Layout_layout_editor_absoluteY = 5640;
        public static final int Layout_layout_goneMarginBaseline = 5641;
        public static final int Layout_layout_goneMarginBottom = 5642;
        public static final int Layout_layout_goneMarginEnd = 5643;
        public static final int Layout_layout_goneMarginLeft = 5644;
        public static final int Layout_layout_goneMarginRight = 5645;
        public static final int Layout_layout_goneMarginStart = 5646;
        public static final int Layout_layout_goneMarginTop = 5647;
        public static final int Layout_layout_marginBaseline = 5648;
        public static final int Layout_layout_wrapBehaviorInParent = 5649;
        public static final int Layout_maxHeight = 5650;
        public static final int Layout_maxWidth = 5651;
        public static final int Layout_minHeight = 5652;
        public static final int Layout_minWidth = 5653;
        /**
         * These four LinearLayoutCompat_Layout fields, 5663 to 5666, are listed before the nine
         * plain LinearLayoutCompat fields. Those nine take the lower range, 5654 to 5662.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5663;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5664;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5665;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5666;
        public static final int LinearLayoutCompat_android_baselineAligned = 5654;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5655;
        public static final int LinearLayoutCompat_android_gravity = 5656;
        public static final int LinearLayoutCompat_android_orientation = 5657;
        public static final int LinearLayoutCompat_android_weightSum = 5658;
        public static final int LinearLayoutCompat_divider = 5659;
        public static final int LinearLayoutCompat_dividerPadding = 5660;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5661;
        public static final int LinearLayoutCompat_showDividers = 5662;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5667;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5668;
        /**
         * MaterialAlertDialog, 5669 to 5672, is followed by MaterialAlertDialogTheme, 5673 to
         * 5677. Both file order and numbers rise together here.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 5669;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 5670;
        public static final int MaterialAlertDialog_backgroundInsetStart = 5671;
        public static final int MaterialAlertDialog_backgroundInsetTop = 5672;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5673;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5674;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5675;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5676;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5677;
        public static final int MaterialAutoCompleteTextView_android_inputType = 5678;
        /**
         * MaterialButtonToggleGroup, 5700 to 5702, is listed ahead of MaterialButton, whose 21
         * fields take 5679 to 5699. The toggle group's numbers begin right after the last button
         * field, strokeWidth.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 5700;
        public static final int MaterialButtonToggleGroup_selectionRequired = 5701;
        public static final int MaterialButtonToggleGroup_singleSelection = 5702;
        public static final int MaterialButton_android_background = 5679;
        public static final int MaterialButton_android_checkable = 5680;
        public static final int MaterialButton_android_insetBottom = 5681;
        public static final int MaterialButton_android_insetLeft = 5682;
        public static final int MaterialButton_android_insetRight = 5683;
        public static final int MaterialButton_android_insetTop = 5684;
        public static final int MaterialButton_backgroundTint = 5685;
        public static final int MaterialButton_backgroundTintMode = 5686;
        public static final int MaterialButton_cornerRadius = 5687;
        public static final int MaterialButton_elevation = 5688;
        public static final int MaterialButton_icon = 5689;
        public static final int MaterialButton_iconGravity = 5690;
        public static final int MaterialButton_iconPadding = 5691;
        public static final int MaterialButton_iconSize = 5692;
        public static final int MaterialButton_iconTint = 5693;
        public static final int MaterialButton_iconTintMode = 5694;
        public static final int MaterialButton_rippleColor = 5695;
        public static final int MaterialButton_shapeAppearance = 5696;
        public static final int MaterialButton_shapeAppearanceOverlay = 5697;
        public static final int MaterialButton_strokeColor = 5698;
        public static final int MaterialButton_strokeWidth = 5699;
        /**
         * MaterialCalendarItem, 5712 to 5721, is listed before MaterialCalendar, which starts at
         * 5703. The calendar fields shown end at 5710, so neither block's position in the file
         * tells you its range.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 5712;
        public static final int MaterialCalendarItem_android_insetLeft = 5713;
        public static final int MaterialCalendarItem_android_insetRight = 5714;
        public static final int MaterialCalendarItem_android_insetTop = 5715;
        public static final int MaterialCalendarItem_itemFillColor = 5716;
        public static final int MaterialCalendarItem_itemShapeAppearance = 5717;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 5718;
        public static final int MaterialCalendarItem_itemStrokeColor = 5719;
        public static final int MaterialCalendarItem_itemStrokeWidth = 5720;
        public static final int MaterialCalendarItem_itemTextColor = 5721;
        public static final int MaterialCalendar_android_windowFullscreen = 5703;
        public static final int MaterialCalendar_dayInvalidStyle = 5704;
        public static final int MaterialCalendar_daySelectedStyle = 5705;
        public static final int MaterialCalendar_dayStyle = 5706;
        public static final int MaterialCalendar_dayTodayStyle = 5707;
        public static final int MaterialCalendar_rangeFillColor = 5708;
        public static final int MaterialCalendar_yearSelectedStyle = 5709;
        /**
         * This is the highest value in the class.
         */
        public static final int MaterialCalendar_yearStyle = 5710;
    }
}
