/*
 * Holds named int constants sorted by resource kind into the nested classes styleable, style,
 * string, plurals, menu, array, anim and attr, and has no methods and no state beyond these
 * fields. Every field is public static final and set from a literal, so each is a compile-time
 * constant that Java copies into any class that reads it; a class that uses a name keeps the old
 * number until it is recompiled. Because they are constant expressions, they can serve as switch
 * case labels and annotation arguments. The values shown fall into separate numeric bands per
 * nested class, so no two classes share a number.
 */
package net.dravator.handshoot;

/**
 * Declared final so it cannot be subclassed, and it declares no constructor, so Java gives it a
 * public no-argument one; an instance carries no data, and callers read every field through the
 * class name, such as R2.string.app_name.
 */
public final class R2 {

    /**
     * Names follow the pattern Owner_attribute, for example FloatingActionButton_fabSize. The
     * values run from 5385 to 5710 and from 6395 to 6508. Within one owner the numbers are
     * consecutive, but the order of the declarations does not always match the order of the
     * values, so read the literal rather than counting lines.
     */
    public static final class styleable {
        /**
         * The ExpandableTextView group takes the 16 consecutive values 5385 through 5400, in the
         * same order as the declarations.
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
         * These two Behavior_Layout entries come first in the ExtendedFloatingActionButton group
         * yet hold its top values, 5406 and 5407, after the five plain entries at 5401 to 5405. A
         * new entry's number cannot be inferred from its neighbour on the page.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5406;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5407;
        /**
         * The attribute name elevation has a separate constant under each owner: 5401 here, 5412
         * for FloatingActionButton and 5688 for MaterialButton. Use the constant for the owner
         * being read, because the numbers are not interchangeable.
         */
        public static final int ExtendedFloatingActionButton_elevation = 5401;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 5402;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 5403;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 5404;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5405;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 5425, one past the plain
         * FloatingActionButton entries at 5408 to 5424. It matches the
         * ExtendedFloatingActionButton autoHide entry only in name; that one is 5406.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5425;
        /**
         * An android_ prefix keeps an entry apart from one with the same suffix and no prefix.
         * Here FloatingActionButton_android_enabled (5408) has no unprefixed twin, but
         * FontFamilyFont below has both forms with different values.
         */
        public static final int FloatingActionButton_android_enabled = 5408;
        /**
         * FloatingActionButton_backgroundTint (5409) and MaterialButton_backgroundTint (5685)
         * share a suffix but not a value, as do the backgroundTintMode, rippleColor and
         * shapeAppearance pairs.
         */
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
        /**
         * The FlowLayout group has two entries, 5426 and 5427.
         */
        public static final int FlowLayout_itemSpacing = 5426;
        public static final int FlowLayout_lineSpacing = 5427;
        /**
         * FontFamilyFont takes 5435 to 5444 and is declared before FontFamily, which holds the
         * lower values 5428 to 5434. The five android_ entries come first and the five unprefixed
         * entries with the same suffixes follow, so each pair differs by exactly 5: for example,
         * android_fontWeight is 5438 and fontWeight is 5443.
         */
        public static final int FontFamilyFont_android_font = 5435;
        public static final int FontFamilyFont_android_fontStyle = 5436;
        public static final int FontFamilyFont_android_fontVariationSettings = 5437;
        public static final int FontFamilyFont_android_fontWeight = 5438;
        public static final int FontFamilyFont_android_ttcIndex = 5439;
        /**
         * FontFamilyFont_font is 5440, five above FontFamilyFont_android_font at 5435, which
         * follows the pairing offset noted above.
         */
        public static final int FontFamilyFont_font = 5440;
        public static final int FontFamilyFont_fontStyle = 5441;
        public static final int FontFamilyFont_fontVariationSettings = 5442;
        public static final int FontFamilyFont_fontWeight = 5443;
        public static final int FontFamilyFont_ttcIndex = 5444;
        /**
         * The FontFamily group holds the seven fontProvider entries, 5428 through 5434.
         */
        public static final int FontFamily_fontProviderAuthority = 5428;
        public static final int FontFamily_fontProviderCerts = 5429;
        public static final int FontFamily_fontProviderFetchStrategy = 5430;
        public static final int FontFamily_fontProviderFetchTimeout = 5431;
        public static final int FontFamily_fontProviderPackage = 5432;
        public static final int FontFamily_fontProviderQuery = 5433;
        public static final int FontFamily_fontProviderSystemFontFamily = 5434;
        /**
         * ForegroundLinearLayout takes 5445 to 5447. Two of its entries have the android_ prefix
         * and one has none.
         */
        public static final int ForegroundLinearLayout_android_foreground = 5445;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5446;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5447;
        /**
         * Fragment (5448 to 5450) and FragmentContainerView (5451 to 5452) both have android_name
         * and android_tag entries under separate numbers, and only Fragment has android_id.
         */
        public static final int Fragment_android_id = 5448;
        public static final int Fragment_android_name = 5449;
        public static final int Fragment_android_tag = 5450;
        public static final int FragmentContainerView_android_name = 5451;
        public static final int FragmentContainerView_android_tag = 5452;
        /**
         * GradientColorItem is declared before GradientColor but holds the later values 5465 and
         * 5466. GradientColor fills 5453 to 5464 with twelve android_ entries.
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
         * HandShootExpandableTextView takes 5467 to 5472. It is a group apart from
         * ExpandableTextView at 5385 to 5400, and none of its names or values overlap with that
         * group.
         */
        public static final int HandShootExpandableTextView_animAlphaStart = 5467;
        public static final int HandShootExpandableTextView_animDuration = 5468;
        public static final int HandShootExpandableTextView_collapseDrawable = 5469;
        public static final int HandShootExpandableTextView_expandDrawable = 5470;
        public static final int HandShootExpandableTextView_isCollapseBack = 5471;
        public static final int HandShootExpandableTextView_maxCollapsedLines = 5472;
        /**
         * IMGColorRadio has two entries, 5473 and 5474.
         */
        public static final int IMGColorRadio_image_color = 5473;
        public static final int IMGColorRadio_image_stroke_color = 5474;
        /**
         * ImageFilterView takes the 14 values 5475 through 5488. Its warmth entry (5488) is
         * distinct from the attr constant warmth (1248).
         */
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
        /**
         * The Insets group has three padding entries, 5489 to 5491.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 5489;
        public static final int Insets_paddingLeftSystemWindowInsets = 5490;
        public static final int Insets_paddingRightSystemWindowInsets = 5491;
        /**
         * KeyAttribute takes 19 values, 5492 through 5510. Its twelve android_ entries come first,
         * then the unprefixed ones in name order.
         */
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
        /**
         * KeyAttribute_transformPivotTarget (5508) has a counterpart name in attr,
         * transformPivotTarget (1210), but a different value.
         */
        public static final int KeyAttribute_transformPivotTarget = 5508;
        public static final int KeyAttribute_transitionEasing = 5509;
        public static final int KeyAttribute_transitionPathRotate = 5510;
        /**
         * KeyCycle takes 21 values, 5511 through 5531. Compared with KeyAttribute it has no
         * transformPivot entries and adds the five wave entries at the end.
         */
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
        /**
         * The KeyCycle wave entries, 5527 to 5531, parallel the attr constants waveOffset through
         * waveVariesBy (1250 to 1254) by name only.
         */
        public static final int KeyCycle_waveOffset = 5527;
        public static final int KeyCycle_wavePeriod = 5528;
        public static final int KeyCycle_wavePhase = 5529;
        public static final int KeyCycle_waveShape = 5530;
        public static final int KeyCycle_waveVariesBy = 5531;
        /**
         * KeyPosition takes 12 values, 5532 through 5543, all of them unprefixed.
         */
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
        /**
         * KeyTimeCycle takes 21 values, 5544 through 5564. Its wave entries include waveDecay
         * (5560) but not waveVariesBy, unlike KeyCycle, so the two groups cannot be treated as one
         * list with an offset.
         */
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
        /**
         * KeyTrigger takes 13 values, 5565 through 5577.
         */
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
         * Layout is the largest owner here, with 76 consecutive values from 5578 to 5653. Its nine
         * android_ entries come first, and the rest follow in name order from
         * barrierAllowsGoneWidgets to minWidth.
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
        /**
         * Each constraint side has its own creator entry: Baseline 5596, Bottom 5600, Left 5620,
         * Right 5623 and Top 5628. These sit among the toXOf entries of the same side in name
         * order.
         */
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
        /**
         * The goneMargin entries run 5641 to 5647, and they are kept apart from
         * layout_marginBaseline at 5648.
         */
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
         * LinearLayoutCompat_Layout is declared before LinearLayoutCompat but holds the later
         * values, 5663 to 5666. LinearLayoutCompat itself spans 5654 to 5662.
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
        /**
         * ListPopupWindow has two android_ offset entries, 5667 and 5668.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5667;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5668;
        /**
         * MaterialAlertDialog (5669 to 5672) holds the four background insets, and
         * MaterialAlertDialogTheme follows at 5673 to 5677.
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
        /**
         * MaterialAutoCompleteTextView has a single entry, 5678.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 5678;
        /**
         * MaterialButtonToggleGroup is declared before MaterialButton but holds the later values,
         * 5700 to 5702. MaterialButton spans 5679 to 5699, 21 entries.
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
        /**
         * MaterialButton_strokeColor (5698) and MaterialButton_strokeWidth (5699) use the
         * camel-case suffix. The underscore form appears under hand_shoot_RCRelativeLayout at 6399
         * and 6400.
         */
        public static final int MaterialButton_strokeColor = 5698;
        public static final int MaterialButton_strokeWidth = 5699;
        /**
         * MaterialCalendarItem is declared before MaterialCalendar but holds 5712 to 5721.
         * MaterialCalendar holds 5703 to 5710.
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
        /**
         * The MaterialCalendar group has eight entries, 5703 through 5710. The first of them
         * carries the android_ prefix.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 5703;
        public static final int MaterialCalendar_dayInvalidStyle = 5704;
        public static final int MaterialCalendar_daySelectedStyle = 5705;
        public static final int MaterialCalendar_dayStyle = 5706;
        public static final int MaterialCalendar_dayTodayStyle = 5707;
        public static final int MaterialCalendar_rangeFillColor = 5708;
        public static final int MaterialCalendar_yearSelectedStyle = 5709;
        public static final int MaterialCalendar_yearStyle = 5710;


        /**
         * This second band of styleable values starts at 6395, well above the first band that ends
         * at 5721. The hand_shoot_RCRelativeLayout group takes 6395 to 6400.
         */
        public static final int hand_shoot_RCRelativeLayout_round_corner_bottom_left = 6395;

        public static final int hand_shoot_RCRelativeLayout_round_corner_bottom_right = 6396;

        public static final int hand_shoot_RCRelativeLayout_round_corner_top_left = 6397;

        public static final int hand_shoot_RCRelativeLayout_round_corner_top_right = 6398;

        public static final int hand_shoot_RCRelativeLayout_stroke_color = 6399;

        public static final int hand_shoot_RCRelativeLayout_stroke_width = 6400;

        /**
         * hand_shoot_SegmentTabLayout takes 28 values, 6401 through 6428. Each suffix also names
         * an attr constant, but with a different number: hand_shoot_SegmentTabLayout_tl_bar_color
         * is 6401, while attr tl_bar_color is 1144.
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
         * hand_shoot_SlidingTabLayout takes 35 values, 6429 through 6463. Several suffixes repeat
         * those of SegmentTabLayout, yet each owner has its own number: tl_divider_color is 6404
         * under SegmentTabLayout and 6429 here.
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

        /**
         * hand_shoot_SlidingTabLayout_tl_textsize (6460) and
         * hand_shoot_SegmentTabLayout_tl_textsize (6428) both end in the lower-case textsize. That
         * suffix is spelled the same way as attr tl_textsize (1188).
         */
        public static final int hand_shoot_SlidingTabLayout_tl_textsize = 6460;

        public static final int hand_shoot_SlidingTabLayout_tl_underline_color = 6461;

        public static final int hand_shoot_SlidingTabLayout_tl_underline_gravity = 6462;

        public static final int hand_shoot_SlidingTabLayout_tl_underline_height = 6463;

        /**
         * hand_shoot_SquareLayout has one entry, 6464.
         */
        public static final int hand_shoot_SquareLayout_oscAccordTo = 6464;

        /**
         * hand_shoot_SwipeBackLayout spans 6465 to 6469. The style class also has a constant named
         * hand_shoot_SwipeBackLayout (0x114f); it is a separate field with its own value.
         */
        public static final int hand_shoot_SwipeBackLayout_edge_flag = 6465;

        public static final int hand_shoot_SwipeBackLayout_edge_size = 6466;

        public static final int hand_shoot_SwipeBackLayout_shadow_bottom = 6467;

        public static final int hand_shoot_SwipeBackLayout_shadow_left = 6468;

        public static final int hand_shoot_SwipeBackLayout_shadow_right = 6469;

        /**
         * hand_shoot_XHClassicsFooter takes 18 values, 6470 through 6487.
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

        /**
         * hand_shoot_XHClassicsFooter_srlTextNothing (6483) is a styleable entry. It is not to be
         * confused with the string constants srl_footer_nothing (0x0e77) and
         * hand_shoot_srl_xh_footer_nothing (0x0df7).
         */
        public static final int hand_shoot_XHClassicsFooter_srlTextNothing = 6483;

        public static final int hand_shoot_XHClassicsFooter_srlTextPulling = 6484;

        public static final int hand_shoot_XHClassicsFooter_srlTextRefreshing = 6485;

        public static final int hand_shoot_XHClassicsFooter_srlTextRelease = 6486;

        public static final int hand_shoot_XHClassicsFooter_srlTextSizeTitle = 6487;

        /**
         * include_constraintSet is the only entry of its owner, at 6488.
         */
        public static final int include_constraintSet = 6488;

        /**
         * picture_library_ucrop_AspectRatioTextView (6489 to 6491) and
         * picture_library_ucrop_UCropView (6492 to 6504) together list 16 suffixes. These appear
         * in the same order as the attr constants ucrop_artv_ratio_title through
         * ucrop_show_oval_crop_frame (1220 to 1235). Within this group, each styleable value is
         * its attr value plus 5269: for example, 1229 + 5269 = 6498 for grid_color. That offset
         * differs for other owners.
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
         * The play_ entries close the class at 6505 to 6508.
         */
        public static final int play_play_bg_line_color = 6505;

        public static final int play_play_bg_line_width = 6506;

        public static final int play_play_line_color = 6507;

        public static final int play_play_line_width = 6508;

    }

    /**
     * The values are written in two runs: a decimal run from 3723 to 3864 in one declaration, then
     * single declarations in hexadecimal from 0x113e (4414) to 0x1164 (4452). The radix is only
     * notation, and the two runs do not overlap.
     */
    public static final class style {
        /**
         * One declaration carries many declarators that share public static final int. Each entry
         * ends in a comma except the last, Base_V23_Theme_AppCompat = 3864, which ends the
         * statement with a semicolon. An entry added after it must turn that semicolon into a
         * comma.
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


        /**
         * 0x113e equals 4414 in decimal. From here on, each field is its own statement, and the
         * values rise by one per line in declaration order.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x113e;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x113f;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x1140;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x1141;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x1142;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x1143;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x1144;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x1145;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x1146;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x1147;

        public static final int Widget_MaterialComponents_TextView = 0x1148;

        public static final int Widget_MaterialComponents_Toolbar = 0x1149;

        public static final int Widget_MaterialComponents_Toolbar_Primary = 0x114a;

        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x114b;

        public static final int Widget_MaterialComponents_Toolbar_Surface = 0x114c;

        public static final int Widget_MaterialComponents_Tooltip = 0x114d;

        public static final int Widget_Support_CoordinatorLayout = 0x114e;

        /**
         * hand_shoot_SwipeBackLayout in this class is 0x114f (4431). The styleable entries that
         * begin with the same words (6465 to 6469) are different numbers.
         */
        public static final int hand_shoot_SwipeBackLayout = 0x114f;

        /**
         * The hand_shoot_ dialog styles occupy 0x1150 to 0x1154, that is 4432 to 4436.
         */
        public static final int hand_shoot_base_bottom_dialog = 0x1150;

        public static final int hand_shoot_base_bottom_dialog_animation = 0x1151;

        public static final int hand_shoot_base_right_dialog = 0x1152;

        public static final int hand_shoot_base_right_dialog_animation = 0x1153;

        public static final int hand_shoot_dialogNickName = 0x1154;

        /**
         * The picture_library styles occupy 0x1155 to 0x1161, that is 4437 to 4449.
         */
        public static final int picture_library_DialogWindowStyle = 0x1155;

        public static final int picture_library_Dialog_Audio_StyleAnim = 0x1156;

        public static final int picture_library_Theme_dialog = 0x1157;

        public static final int picture_library_WindowStyle = 0x1158;

        public static final int picture_library_activity_Theme = 0x1159;

        public static final int picture_library_alert_dialog = 0x115a;

        public static final int picture_library_picture_default_style = 0x115b;

        public static final int picture_library_ucrop_ImageViewWidgetIcon = 0x115c;

        public static final int picture_library_ucrop_TextViewCropAspectRatio = 0x115d;

        public static final int picture_library_ucrop_TextViewWidget = 0x115e;

        public static final int picture_library_ucrop_TextViewWidgetText = 0x115f;

        public static final int picture_library_ucrop_WrapperIconState = 0x1160;

        public static final int picture_library_ucrop_WrapperRotateButton = 0x1161;

        /**
         * The video_ styles close the class at 0x1162 to 0x1164, that is 4450 to 4452, the highest
         * style value shown.
         */
        public static final int video_popup_toast_anim = 0x1162;

        public static final int video_style_dialog_progress = 0x1163;

        public static final int video_vertical_progressBar = 0x1164;
    }

    /**
     * The values run consecutively from 0x0d81 (3457) to 0x0e8a (3722), in the same alphabetical
     * order as the names. The last string value, 3722, sits just below the first style value,
     * 3723.
     */
    public static final class string {

        /**
         * The abc_ strings take 0x0d81 to 0x0da7, that is 3457 to 3495.
         */
        public static final int abc_action_bar_home_description = 0x0d81;

        public static final int abc_action_bar_up_description = 0x0d82;

        public static final int abc_action_menu_overflow_description = 0x0d83;

        public static final int abc_action_mode_done = 0x0d84;

        public static final int abc_activity_chooser_view_see_all = 0x0d85;

        public static final int abc_activitychooserview_choose_application = 0x0d86;

        public static final int abc_capital_off = 0x0d87;

        public static final int abc_capital_on = 0x0d88;

        public static final int abc_font_family_body_1_material = 0x0d89;

        public static final int abc_font_family_body_2_material = 0x0d8a;

        public static final int abc_font_family_button_material = 0x0d8b;

        public static final int abc_font_family_caption_material = 0x0d8c;

        public static final int abc_font_family_display_1_material = 0x0d8d;

        public static final int abc_font_family_display_2_material = 0x0d8e;

        public static final int abc_font_family_display_3_material = 0x0d8f;

        public static final int abc_font_family_display_4_material = 0x0d90;

        public static final int abc_font_family_headline_material = 0x0d91;

        public static final int abc_font_family_menu_material = 0x0d92;

        public static final int abc_font_family_subhead_material = 0x0d93;

        public static final int abc_font_family_title_material = 0x0d94;

        public static final int abc_menu_alt_shortcut_label = 0x0d95;

        public static final int abc_menu_ctrl_shortcut_label = 0x0d96;

        public static final int abc_menu_delete_shortcut_label = 0x0d97;

        public static final int abc_menu_enter_shortcut_label = 0x0d98;

        public static final int abc_menu_function_shortcut_label = 0x0d99;

        public static final int abc_menu_meta_shortcut_label = 0x0d9a;

        public static final int abc_menu_shift_shortcut_label = 0x0d9b;

        public static final int abc_menu_space_shortcut_label = 0x0d9c;

        public static final int abc_menu_sym_shortcut_label = 0x0d9d;

        public static final int abc_prepend_shortcut_label = 0x0d9e;

        public static final int abc_search_hint = 0x0d9f;

        public static final int abc_searchview_description_clear = 0x0da0;

        public static final int abc_searchview_description_query = 0x0da1;

        public static final int abc_searchview_description_search = 0x0da2;

        public static final int abc_searchview_description_submit = 0x0da3;

        public static final int abc_searchview_description_voice = 0x0da4;

        public static final int abc_shareactionprovider_share_with = 0x0da5;

        public static final int abc_shareactionprovider_share_with_application = 0x0da6;

        public static final int abc_toolbar_collapse_description = 0x0da7;

        /**
         * The strings named for picture editing steps (adjust, crop, doodle, filter, mosaic, text,
         * watermark) sit wherever their names fall alphabetically, not in one block. For example,
         * adjust_name is 0x0dab while text_name is 0x0e84.
         */
        public static final int add_picture_text_hint = 0x0da8;

        public static final int adjust_brightness = 0x0da9;

        public static final int adjust_contrast = 0x0daa;

        public static final int adjust_name = 0x0dab;

        public static final int adjust_saturation = 0x0dac;

        public static final int app_name = 0x0dad;

        public static final int appbar_scrolling_view_behavior = 0x0dae;

        public static final int bottom_sheet_behavior = 0x0daf;

        public static final int brvah_load_complete = 0x0db0;

        public static final int brvah_load_end = 0x0db1;

        public static final int brvah_load_failed = 0x0db2;

        public static final int brvah_loading = 0x0db3;

        /**
         * cancel (0x0db4), hand_shoot_cancel (0x0dca), mtrl_picker_cancel (0x0e19) and
         * picture_library_cancel (0x0e45) are four separate constants. Code that needs a cancel
         * label picks one of them by name.
         */
        public static final int cancel = 0x0db4;

        public static final int character_counter_content_description = 0x0db5;

        public static final int character_counter_overflowed_content_description = 0x0db6;

        public static final int character_counter_pattern = 0x0db7;

        public static final int chip_text = 0x0db8;

        public static final int clear_text_end_icon_content_description = 0x0db9;

        public static final int crop_name = 0x0dba;

        /**
         * done (0x0dbb) and picture_library_done (0x0e47) are separate constants, in the same way
         * as the cancel family.
         */
        public static final int done = 0x0dbb;

        public static final int doodle_name = 0x0dbc;

        public static final int error_icon_content_description = 0x0dbd;

        public static final int exposed_dropdown_menu_content_description = 0x0dbe;

        public static final int fab_transformation_scrim_behavior = 0x0dbf;

        public static final int fab_transformation_sheet_behavior = 0x0dc0;

        /**
         * The filter_ strings occupy 0x0dc1 to 0x0dc5. The three middle names are used as they
         * stand.
         */
        public static final int filter_chongyin = 0x0dc1;

        public static final int filter_danse = 0x0dc2;

        public static final int filter_name = 0x0dc3;

        public static final int filter_quxian = 0x0dc4;

        public static final int filter_zongjing = 0x0dc5;

        /**
         * The hand_shoot_ strings occupy 68 consecutive values, from 0x0dc6 (3526) to 0x0e09
         * (3593).
         */
        public static final int hand_shoot_add_event_address = 0x0dc6;

        public static final int hand_shoot_add_topic_address = 0x0dc7;

        public static final int hand_shoot_auth = 0x0dc8;

        public static final int hand_shoot_camera_permission_tips = 0x0dc9;

        public static final int hand_shoot_cancel = 0x0dca;

        public static final int hand_shoot_commentClassifyHot = 0x0dcb;

        public static final int hand_shoot_commentClassifyTotal = 0x0dcc;

        public static final int hand_shoot_comment_add_succ = 0x0dcd;

        public static final int hand_shoot_comment_input_hint = 0x0dce;

        public static final int hand_shoot_comment_num = 0x0dcf;

        public static final int hand_shoot_complex = 0x0dd0;

        public static final int hand_shoot_contract_number = 0x0dd1;

        public static final int hand_shoot_contract_number_hint = 0x0dd2;

        public static final int hand_shoot_end = 0x0dd3;

        /**
         * The four hand_shoot_error_view_ strings sit together at 0x0dd4 to 0x0dd7 because their
         * names sort together.
         */
        public static final int hand_shoot_error_view_load_error_click_to_refresh = 0x0dd4;

        public static final int hand_shoot_error_view_loading = 0x0dd5;

        public static final int hand_shoot_error_view_network_error_click_to_refresh = 0x0dd6;

        public static final int hand_shoot_error_view_no_data = 0x0dd7;

        public static final int hand_shoot_feed_message = 0x0dd8;

        public static final int hand_shoot_focus_num = 0x0dd9;

        public static final int hand_shoot_follow_take = 0x0dda;

        public static final int hand_shoot_handle = 0x0ddb;

        public static final int hand_shoot_home = 0x0ddc;

        public static final int hand_shoot_hot = 0x0ddd;

        public static final int hand_shoot_login = 0x0dde;

        public static final int hand_shoot_love_add_succ = 0x0ddf;

        public static final int hand_shoot_love_cancel_succ = 0x0de0;

        public static final int hand_shoot_mine_hand_shoot = 0x0de1;

        public static final int hand_shoot_my = 0x0de2;

        public static final int hand_shoot_my_attention = 0x0de3;

        public static final int hand_shoot_my_publish = 0x0de4;

        public static final int hand_shoot_network_not_geili = 0x0de5;

        public static final int hand_shoot_new = 0x0de6;

        public static final int hand_shoot_no_location_permission = 0x0de7;

        public static final int hand_shoot_no_more_data = 0x0de8;

        public static final int hand_shoot_open_album = 0x0de9;

        public static final int hand_shoot_open_system_location = 0x0dea;

        public static final int hand_shoot_please_input_address = 0x0deb;

        public static final int hand_shoot_please_input_phone = 0x0dec;

        public static final int hand_shoot_please_pick_address = 0x0ded;

        public static final int hand_shoot_please_select = 0x0dee;

        public static final int hand_shoot_please_upload_picture_or_video = 0x0def;

        public static final int hand_shoot_saySthTip = 0x0df0;

        public static final int hand_shoot_search_topic = 0x0df1;

        public static final int hand_shoot_see_more_floors = 0x0df2;

        public static final int hand_shoot_select_topic = 0x0df3;

        public static final int hand_shoot_send_comment = 0x0df4;

        public static final int hand_shoot_setting = 0x0df5;

        public static final int hand_shoot_share_title = 0x0df6;

        /**
         * hand_shoot_srl_xh_footer_nothing is 0x0df7, apart from the srl_footer_nothing string at
         * 0x0e77.
         */
        public static final int hand_shoot_srl_xh_footer_nothing = 0x0df7;

        public static final int hand_shoot_start_connection_service = 0x0df8;

        public static final int hand_shoot_start_upload = 0x0df9;

        public static final int hand_shoot_strategy = 0x0dfa;

        public static final int hand_shoot_submit = 0x0dfb;

        public static final int hand_shoot_submit_content_null = 0x0dfc;

        public static final int hand_shoot_submit_permissions = 0x0dfd;

        public static final int hand_shoot_submit_phone_null = 0x0dfe;

        public static final int hand_shoot_take_photo = 0x0dff;

        public static final int hand_shoot_take_video = 0x0e00;

        public static final int hand_shoot_thought = 0x0e01;

        public static final int hand_shoot_to_be_handle = 0x0e02;

        public static final int hand_shoot_top = 0x0e03;

        public static final int hand_shoot_topic_detail = 0x0e04;

        public static final int hand_shoot_try_location = 0x0e05;

        public static final int hand_shoot_upload_failed = 0x0e06;

        public static final int hand_shoot_uploading = 0x0e07;

        public static final int hand_shoot_user_name_default = 0x0e08;

        public static final int hand_shoot_view_full_text = 0x0e09;

        public static final int hide_bottom_view_on_scroll_behavior = 0x0e0a;

        public static final int icon_content_description = 0x0e0b;

        /**
         * ijkplayer_dummy is 0x0e0c and is placed by its name like any other entry.
         */
        public static final int ijkplayer_dummy = 0x0e0c;

        public static final int item_view_role_description = 0x0e0d;

        public static final int jump_ad = 0x0e0e;

        public static final int material_slider_range_end = 0x0e0f;

        public static final int material_slider_range_start = 0x0e10;

        public static final int mosaic_name = 0x0e11;

        public static final int mtrl_badge_numberless_content_description = 0x0e12;

        public static final int mtrl_chip_close_icon_content_description = 0x0e13;

        public static final int mtrl_exceed_max_badge_number_content_description = 0x0e14;

        public static final int mtrl_exceed_max_badge_number_suffix = 0x0e15;

        /**
         * The mtrl_picker_ strings run from 0x0e16 to 0x0e34, that is 3606 to 3636.
         */
        public static final int mtrl_picker_a11y_next_month = 0x0e16;

        public static final int mtrl_picker_a11y_prev_month = 0x0e17;

        public static final int mtrl_picker_announce_current_selection = 0x0e18;

        public static final int mtrl_picker_cancel = 0x0e19;

        public static final int mtrl_picker_confirm = 0x0e1a;

        public static final int mtrl_picker_date_header_selected = 0x0e1b;

        public static final int mtrl_picker_date_header_title = 0x0e1c;

        public static final int mtrl_picker_date_header_unselected = 0x0e1d;

        public static final int mtrl_picker_day_of_week_column_header = 0x0e1e;

        public static final int mtrl_picker_invalid_format = 0x0e1f;

        public static final int mtrl_picker_invalid_format_example = 0x0e20;

        public static final int mtrl_picker_invalid_format_use = 0x0e21;

        public static final int mtrl_picker_invalid_range = 0x0e22;

        public static final int mtrl_picker_navigate_to_year_description = 0x0e23;

        public static final int mtrl_picker_out_of_range = 0x0e24;

        public static final int mtrl_picker_range_header_only_end_selected = 0x0e25;

        public static final int mtrl_picker_range_header_only_start_selected = 0x0e26;

        public static final int mtrl_picker_range_header_selected = 0x0e27;

        public static final int mtrl_picker_range_header_title = 0x0e28;

        public static final int mtrl_picker_range_header_unselected = 0x0e29;

        public static final int mtrl_picker_save = 0x0e2a;

        public static final int mtrl_picker_text_input_date_hint = 0x0e2b;

        public static final int mtrl_picker_text_input_date_range_end_hint = 0x0e2c;

        public static final int mtrl_picker_text_input_date_range_start_hint = 0x0e2d;

        public static final int mtrl_picker_text_input_day_abbr = 0x0e2e;

        public static final int mtrl_picker_text_input_month_abbr = 0x0e2f;

        public static final int mtrl_picker_text_input_year_abbr = 0x0e30;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x0e31;

        public static final int mtrl_picker_toggle_to_day_selection = 0x0e32;

        public static final int mtrl_picker_toggle_to_text_input_mode = 0x0e33;

        public static final int mtrl_picker_toggle_to_year_selection = 0x0e34;

        public static final int no_net = 0x0e35;

        public static final int no_url = 0x0e36;

        /**
         * The noah_gsy_video_ strings occupy 0x0e37 to 0x0e39.
         */
        public static final int noah_gsy_video_current_net_error = 0x0e37;

        public static final int noah_gsy_video_empty_url_tips = 0x0e38;

        public static final int noah_gsy_video_play_fail_tips = 0x0e39;

        public static final int password_toggle_content_description = 0x0e3a;

        public static final int path_password_eye = 0x0e3b;

        public static final int path_password_eye_mask_strike_through = 0x0e3c;

        public static final int path_password_eye_mask_visible = 0x0e3d;

        public static final int path_password_strike_through = 0x0e3e;

        /**
         * The picture_library_ strings run from 0x0e3f (3647) to 0x0e70 (3696). The ucrop subset
         * within them sits at 0x0e65 to 0x0e6d.
         */
        public static final int picture_library_all_audio = 0x0e3f;

        public static final int picture_library_audio = 0x0e40;

        public static final int picture_library_audio_empty = 0x0e41;

        public static final int picture_library_audio_error = 0x0e42;

        public static final int picture_library_camera = 0x0e43;

        public static final int picture_library_camera_roll = 0x0e44;

        public static final int picture_library_cancel = 0x0e45;

        public static final int picture_library_completed = 0x0e46;

        public static final int picture_library_done = 0x0e47;

        public static final int picture_library_done_front_num = 0x0e48;

        public static final int picture_library_empty = 0x0e49;

        public static final int picture_library_empty_audio_title = 0x0e4a;

        public static final int picture_library_empty_title = 0x0e4b;

        public static final int picture_library_error = 0x0e4c;

        public static final int picture_library_gif_tag = 0x0e4d;

        public static final int picture_library_jurisdiction = 0x0e4e;

        public static final int picture_library_long_chart = 0x0e4f;

        public static final int picture_library_message_max_num = 0x0e50;

        public static final int picture_library_message_pv_max_num = 0x0e51;

        public static final int picture_library_message_video_max_num = 0x0e52;

        public static final int picture_library_min_img_num = 0x0e53;

        public static final int picture_library_min_video_num = 0x0e54;

        public static final int picture_library_pause_audio = 0x0e55;

        public static final int picture_library_photograph = 0x0e56;

        public static final int picture_library_play_audio = 0x0e57;

        public static final int picture_library_please = 0x0e58;

        public static final int picture_library_please_select = 0x0e59;

        public static final int picture_library_preview = 0x0e5a;

        public static final int picture_library_prompt = 0x0e5b;

        public static final int picture_library_prompt_content = 0x0e5c;

        public static final int picture_library_quit_audio = 0x0e5d;

        public static final int picture_library_record_video = 0x0e5e;

        public static final int picture_library_rule = 0x0e5f;

        public static final int picture_library_save_error = 0x0e60;

        public static final int picture_library_save_success = 0x0e61;

        public static final int picture_library_stop_audio = 0x0e62;

        public static final int picture_library_take_picture = 0x0e63;

        public static final int picture_library_tape = 0x0e64;

        public static final int picture_library_ucrop_crop = 0x0e65;

        public static final int picture_library_ucrop_error_input_data_is_absent = 0x0e66;

        public static final int picture_library_ucrop_gif_tag = 0x0e67;

        public static final int picture_library_ucrop_label_edit_photo = 0x0e68;

        public static final int picture_library_ucrop_label_original = 0x0e69;

        public static final int picture_library_ucrop_menu_crop = 0x0e6a;

        public static final int picture_library_ucrop_mutate_exception_hint = 0x0e6b;

        public static final int picture_library_ucrop_rotate = 0x0e6c;

        public static final int picture_library_ucrop_scale = 0x0e6d;

        public static final int picture_library_video_error = 0x0e6e;

        public static final int picture_library_video_toast = 0x0e6f;

        public static final int picture_library_warning = 0x0e70;

        public static final int search_menu_title = 0x0e71;

        /**
         * The srl_ strings occupy 0x0e72 to 0x0e82. The footer entries come before the header
         * entries because of alphabetical order.
         */
        public static final int srl_component_falsify = 0x0e72;

        public static final int srl_content_empty = 0x0e73;

        public static final int srl_footer_failed = 0x0e74;

        public static final int srl_footer_finish = 0x0e75;

        public static final int srl_footer_loading = 0x0e76;

        public static final int srl_footer_nothing = 0x0e77;

        public static final int srl_footer_pulling = 0x0e78;

        public static final int srl_footer_refreshing = 0x0e79;

        public static final int srl_footer_release = 0x0e7a;

        public static final int srl_header_failed = 0x0e7b;

        public static final int srl_header_finish = 0x0e7c;

        public static final int srl_header_loading = 0x0e7d;

        public static final int srl_header_pulling = 0x0e7e;

        public static final int srl_header_refreshing = 0x0e7f;

        public static final int srl_header_release = 0x0e80;

        public static final int srl_header_secondary = 0x0e81;

        public static final int srl_header_update = 0x0e82;

        public static final int status_bar_notification_info_overflow = 0x0e83;

        public static final int text_name = 0x0e84;

        /**
         * The three tips_not_wifi strings are consecutive, at 0x0e85 to 0x0e87.
         */
        public static final int tips_not_wifi = 0x0e85;

        public static final int tips_not_wifi_cancel = 0x0e86;

        public static final int tips_not_wifi_confirm = 0x0e87;

        public static final int toast_cannot_retrieve_cropped_image = 0x0e88;

        public static final int toast_unexpected_error = 0x0e89;

        /**
         * watermark_name, at 0x0e8a (3722), is the last and highest string value.
         */
        public static final int watermark_name = 0x0e8a;
    }

    /**
     * The single plural sits at 0x0d80 (3456), one below the first string. It is a different
     * constant from the string mtrl_badge_numberless_content_description (0x0e12).
     */
    public static final class plurals {

        public static final int mtrl_badge_content_description = 0x0d80;
    }

    /**
     * The single menu constant is 0x0d7f (3455), one below the plural and two below the first
     * string.
     */
    public static final class menu {

        public static final int picture_library_ucrop_menu_activity = 0x0d7f;
    }

    /**
     * The single array constant is 65, one above the last anim value of 64.
     */
    public static final class array {
        public static final int hand_shoot_g_default_loading_fg = 65;
    }

    /**
     * The values run from 1 to 64 in the same order as the alphabetical names, so each value
     * equals the entry's position in the list.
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
        /**
         * The fragment_ animations occupy 29 to 35.
         */
        public static final int fragment_close_enter = 29;
        public static final int fragment_close_exit = 30;
        public static final int fragment_fade_enter = 31;
        public static final int fragment_fade_exit = 32;
        public static final int fragment_fast_out_extra_slow_in = 33;
        public static final int fragment_open_enter = 34;
        public static final int fragment_open_exit = 35;
        /**
         * The hand_shoot_ animations occupy 36 to 39.
         */
        public static final int hand_shoot_bottom_in = 36;
        public static final int hand_shoot_bottom_out = 37;
        public static final int hand_shoot_right_in = 38;
        public static final int hand_shoot_right_out = 39;
        /**
         * The image_ animations occupy 40 to 43.
         */
        public static final int image_dialog_enter = 40;
        public static final int image_dialog_exit = 41;
        public static final int image_fade_in = 42;
        public static final int image_fade_out = 43;
        public static final int mtrl_bottom_sheet_slide_in = 44;
        public static final int mtrl_bottom_sheet_slide_out = 45;
        public static final int mtrl_card_lowers_interpolator = 46;
        /**
         * The picture_library animations take 18 values, 47 through 64. The short names a3 and a5
         * are used as they stand.
         */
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
        public static final int picture_library_up_in = 64;
    }

    /**
     * The values run from 1012 to 1269, 258 consecutive entries in name order, starting at
     * state_collapsible.
     */
    public static final class attr {
        public static final int state_collapsible = 1012;
        public static final int state_dragged = 1013;
        public static final int state_liftable = 1014;
        public static final int state_lifted = 1015;
        public static final int statusBarBackground = 1016;
        public static final int statusBarForeground = 1017;
        public static final int statusBarScrim = 1018;
        /**
         * strokeColor (1019) and stroke_color (1021) are separate constants, as are strokeWidth
         * (1020) and stroke_width (1022). The styleable entries of MaterialButton end in the first
         * form, and those of hand_shoot_RCRelativeLayout end in the second.
         */
        public static final int strokeColor = 1019;
        public static final int strokeWidth = 1020;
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
        /**
         * The tab attributes, tabBackground through tabUnboundedRipple, take 1037 to 1062. They
         * are unrelated by value to the tl_ attributes further down.
         */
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
        /**
         * text (1067) and textAllCaps (1068) differ from tl_textAllCaps (1183), which carries the
         * tl_ prefix used by the tab layout styleable entries.
         */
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
        /**
         * The tl_ attributes take 1144 to 1191. Each hand_shoot_SegmentTabLayout or
         * hand_shoot_SlidingTabLayout styleable entry ends with one of these names but holds a
         * number near 6400, not the number given here.
         */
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
        public static final int tl_textAllCaps = 1183;
        public static final int tl_textBold = 1184;
        public static final int tl_textSelectColor = 1185;
        public static final int tl_textSelectSize = 1186;
        public static final int tl_textUnselectColor = 1187;
        /**
         * tl_textsize is spelled in lower case, unlike tl_textSelectSize and tl_textUnselectColor
         * around it. Lookups must use the exact spelling.
         */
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
        /**
         * The ucrop_ attributes take 1220 to 1235 in the same order as the picture_library_ucrop_
         * styleable entries (6489 to 6504). Each styleable value is this value plus 5269.
         */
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
        /**
         * warmth (1248) is separate from ImageFilterView_warmth (5488).
         */
        public static final int warmth = 1248;
        /**
         * The wave attributes take 1249 to 1254. KeyCycle and KeyTimeCycle each have their own
         * styleable constants with these suffixes.
         */
        public static final int waveDecay = 1249;
        public static final int waveOffset = 1250;
        public static final int wavePeriod = 1251;
        public static final int wavePhase = 1252;
        public static final int waveShape = 1253;
        public static final int waveVariesBy = 1254;
        public static final int width_ratio = 1255;
        /**
         * The window attributes, windowActionBar through windowNoTitle, occupy 1256 to 1265.
         */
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
         * zoomEnabled, at 1269, is the last and highest attr value.
         */
        public static final int zoomEnabled = 1269;
    }
}
