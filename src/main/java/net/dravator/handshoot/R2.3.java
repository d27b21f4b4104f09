package net.dravator.handshoot;

// Resource identifier constants for styles, strings, plurals and menus.
public final class R2 {

    /**
     * Style ids run from 0x113e to 0x1164 with no gaps, one per name, sorted by character code so
     * upper case comes before lower case. That is 0x1164 - 0x113e + 1 = 0x27, or 39 entries.
     * Adding a name in this order moves every later value up by one.
     */
    public static final class style    {

        /**
         * Each value is a compile-time constant, so Java copies it into every class that reads it.
         * A changed number reaches callers only after they are compiled again.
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

        public static final int hand_shoot_SwipeBackLayout = 0x114f;

        public static final int hand_shoot_base_bottom_dialog = 0x1150;

        public static final int hand_shoot_base_bottom_dialog_animation = 0x1151;

        public static final int hand_shoot_base_right_dialog = 0x1152;

        public static final int hand_shoot_base_right_dialog_animation = 0x1153;

        public static final int hand_shoot_dialogNickName = 0x1154;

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

        public static final int video_popup_toast_anim = 0x1162;

        public static final int video_style_dialog_progress = 0x1163;

        public static final int video_vertical_progressBar = 0x1164;
    }

    /**
     * These fields are constant expressions, so they can be used as annotation arguments and
     * switch case labels, which a non-final or computed field cannot. No value repeats within this
     * file, and a duplicate would make two case labels collide.
     */
    public static final class string {

        /**
         * String ids run from 0x0d81 to 0x0e8a, one per name, in the same character-code order as
         * the styles. That is 0x0e8a - 0x0d81 + 1 = 0x10a, or 266 entries. For example, the names
         * starting with an upper-case letter, such as "commentClassifyHot", sort before those
         * starting with "_".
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

        public static final int cancel = 0x0db4;

        public static final int character_counter_content_description = 0x0db5;

        public static final int character_counter_overflowed_content_description = 0x0db6;

        public static final int character_counter_pattern = 0x0db7;

        public static final int chip_text = 0x0db8;

        public static final int clear_text_end_icon_content_description = 0x0db9;

        public static final int crop_name = 0x0dba;

        public static final int done = 0x0dbb;

        public static final int doodle_name = 0x0dbc;

        public static final int error_icon_content_description = 0x0dbd;

        public static final int exposed_dropdown_menu_content_description = 0x0dbe;

        public static final int fab_transformation_scrim_behavior = 0x0dbf;

        public static final int fab_transformation_sheet_behavior = 0x0dc0;

        public static final int filter_chongyin = 0x0dc1;

        public static final int filter_danse = 0x0dc2;

        public static final int filter_name = 0x0dc3;

        public static final int filter_quxian = 0x0dc4;

        public static final int filter_zongjing = 0x0dc5;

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

        public static final int noah_gsy_video_current_net_error = 0x0e37;

        public static final int noah_gsy_video_empty_url_tips = 0x0e38;

        public static final int noah_gsy_video_play_fail_tips = 0x0e39;

        public static final int password_toggle_content_description = 0x0e3a;

        public static final int path_password_eye = 0x0e3b;

        public static final int path_password_eye_mask_strike_through = 0x0e3c;

        public static final int path_password_eye_mask_visible = 0x0e3d;

        public static final int path_password_strike_through = 0x0e3e;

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

        public static final int tips_not_wifi = 0x0e85;

        public static final int tips_not_wifi_cancel = 0x0e86;

        public static final int tips_not_wifi_confirm = 0x0e87;

        public static final int toast_cannot_retrieve_cropped_image = 0x0e88;

        public static final int toast_unexpected_error = 0x0e89;

        public static final int watermark_name = 0x0e8a;
    }

    public static final class plurals {

        /**
         * This is the only id in this group, and it sits directly below the first string id.
         */
        public static final int mtrl_badge_content_description = 0x0d80;
    }

    /**
     * The menu id 0x0d7f, the plurals id 0x0d80 and the first string id 0x0d81 are consecutive.
     * Together these three groups fill one unbroken block from 0x0d7f to 0x0e8a, so a new id in
     * any of them would move the values of the others.
     */
    public static final class menu {

        /**
         * This is the only menu id and the lowest value in this file.
         */
        public static final int picture_library_ucrop_menu_activity = 0x0d7f;
    }
}
