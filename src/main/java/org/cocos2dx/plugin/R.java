package org.cocos2dx.plugin;

public final class R {

	public static final class styleable {
		public static final int[] AdsAttrs={0x7f010000, 0x7f010001, 0x7f010002};
		public static int AdsAttrs_adSize=0;
		public static int AdsAttrs_adSizes=1;
		public static int AdsAttrs_adUnitId=2;
		public static final int[] MapAttrs={0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
				0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010};
		public static int MapAttrs_cameraBearing=1;
		public static int MapAttrs_cameraTargetLat=2;
		public static int MapAttrs_cameraTargetLng=3;
		public static int MapAttrs_cameraTilt=4;
		public static int MapAttrs_cameraZoom=5;
		public static int MapAttrs_mapType=0;
		public static int MapAttrs_uiCompass=6;
		public static int MapAttrs_uiRotateGestures=7;
		public static int MapAttrs_uiScrollGestures=8;
		public static int MapAttrs_uiTiltGestures=9;
		public static int MapAttrs_uiZoomControls=10;
		public static int MapAttrs_uiZoomGestures=11;
		public static int MapAttrs_useViewLifecycle=12;
		public static int MapAttrs_zOrderOnTop=13;
		public static final int[] ViewPagerIndicator={0x7f010020};
		public static int ViewPagerIndicator_vpiTabPageIndicatorStyle=0;
		public static final int[] WalletFragmentOptions={0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014};
		public static int WalletFragmentOptions_appTheme=0;
		public static int WalletFragmentOptions_environment=1;
		public static int WalletFragmentOptions_fragmentMode=3;
		public static int WalletFragmentOptions_fragmentStyle=2;
		public static final int[] WalletFragmentStyle={0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
				0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f};
		public static int WalletFragmentStyle_buyButtonAppearance=3;
		public static int WalletFragmentStyle_buyButtonHeight=0;
		public static int WalletFragmentStyle_buyButtonText=2;
		public static int WalletFragmentStyle_buyButtonWidth=1;
		public static int WalletFragmentStyle_maskedWalletDetailsBackground=6;
		public static int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
		public static int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
		public static int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
		public static int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
		public static int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
		public static int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
		public static final int[] com_facebook_friend_picker_fragment={0x7f01002c};
		public static int com_facebook_friend_picker_fragment_multi_select=0;
		public static final int[] com_facebook_login_view={0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034};
		public static int com_facebook_login_view_confirm_logout=0;
		public static int com_facebook_login_view_fetch_user_info=1;
		public static int com_facebook_login_view_login_text=2;
		public static int com_facebook_login_view_logout_text=3;
		public static final int[] com_facebook_picker_fragment={0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
				0x7f010029, 0x7f01002a, 0x7f01002b};
		public static int com_facebook_picker_fragment_done_button_background=6;
		public static int com_facebook_picker_fragment_done_button_text=4;
		public static int com_facebook_picker_fragment_extra_fields=1;
		public static int com_facebook_picker_fragment_show_pictures=0;
		public static int com_facebook_picker_fragment_show_title_bar=2;
		public static int com_facebook_picker_fragment_title_bar_background=5;
		public static int com_facebook_picker_fragment_title_text=3;
		public static final int[] com_facebook_place_picker_fragment={0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030};
		public static int com_facebook_place_picker_fragment_radius_in_meters=0;
		public static int com_facebook_place_picker_fragment_results_limit=1;
		public static int com_facebook_place_picker_fragment_search_text=2;
		public static int com_facebook_place_picker_fragment_show_search_box=3;
		public static final int[] com_facebook_profile_picture_view={0x7f010035, 0x7f010036};
		public static int com_facebook_profile_picture_view_is_cropped=1;
		public static int com_facebook_profile_picture_view_preset_size=0;
	}

	public static final class style {
		/**
	 *OK Login style  
	 */
		public static int OKLoginText=0x7f04000e;
		/**
	 *Apps base appearance
	 */
		public static int AppBaseTheme=0x7f04000b;
		public static int AppTheme=0x7f04000c;
		public static int OKHeadingText=0x7f040011;
		public static int Theme_IAPTheme=0x7f040000;
		public static int Theme_Transparent =0x7f040013;
		/**
	 *OK login button style 
	 */
		public static int OKLoginButton=0x7f04000f;
		public static int TabButton=0x7f04000d;
		/**
	 *OKSmallLightGrayText style 
	 */
		public static int OKSmallLightGrayText=0x7f040012;
		/**
	 *OK Login Button small style 
	 */
		public static int OKLoginButtonSmall=0x7f040010;
		public static int OKActionBarStyle =0x7f040015;
		/**
	 *OK Theme 
	 */
		public static int OKActivityTheme =0x7f040014;
		/**
	 *Wallet Themes 
	 */
		public static int WalletFragmentDefaultButtonTextAppearance=0x7f040003;
		public static int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f040002;
		public static int WalletFragmentDefaultDetailsTextAppearance=0x7f040001;
		public static int WalletFragmentDefaultStyle=0x7f040004;
		public static int Theme_Dialog_NoTitle=0x7f040005;
		public static int ThemeDialogCustom=0x7f040008;
		public static int com_facebook_loginview_default_style=0x7f040009;
		public static int com_facebook_loginview_silver_style=0x7f04000a;
		public static int dialog_banner=0x7f040007;
		public static int dialog_splash=0x7f040006;
	}
	
	public static final class string {
		
	
		public static int accept=0x7f050002;
		public static int allow=0x7f050060;
		public static int app_name=0x7f05005c;
		public static int application_error=0x7f050061;
		public static int buy_button=0x7f050064;
		public static int check_license=0x7f05005d;
		public static int checking_license=0x7f05005e;
		public static int com_facebook_choose_friends=0x7f050032;
		public static int com_facebook_dialogloginactivity_ok_button=0x7f050023;
		public static int com_facebook_internet_permission_error_message=0x7f050036;
		public static int com_facebook_internet_permission_error_title=0x7f050035;
		public static int com_facebook_loading=0x7f050034;
		public static int com_facebook_loginview_cancel_action=0x7f050029;
		public static int com_facebook_loginview_log_in_button=0x7f050025;
		public static int com_facebook_loginview_log_out_action=0x7f050028;
		public static int com_facebook_loginview_log_out_button=0x7f050024;
		public static int com_facebook_loginview_logged_in_as=0x7f050026;
		public static int com_facebook_loginview_logged_in_using_facebook=0x7f050027;
		public static int com_facebook_logo_content_description=0x7f05002a;
		public static int com_facebook_nearby=0x7f050033;
		public static int com_facebook_picker_done_button_text=0x7f050031;
		public static int com_facebook_placepicker_subtitle_catetory_only_format=0x7f05002f;
		public static int com_facebook_placepicker_subtitle_format=0x7f05002e;
		public static int com_facebook_placepicker_subtitle_were_here_only_format=0x7f050030;
		public static int com_facebook_requesterror_password_changed=0x7f050039;
		public static int com_facebook_requesterror_permissions=0x7f05003b;
		public static int com_facebook_requesterror_reconnect=0x7f05003a;
		public static int com_facebook_requesterror_relogin=0x7f050038;
		public static int com_facebook_requesterror_web_login=0x7f050037;
		public static int com_facebook_usersettingsfragment_log_in_button=0x7f05002b;
		public static int com_facebook_usersettingsfragment_logged_in=0x7f05002c;
		public static int com_facebook_usersettingsfragment_not_logged_in=0x7f05002d;
		public static int common_android_wear_notification_needs_update_text=0x7f050009;
		public static int common_android_wear_update_text=0x7f050016;
		public static int common_android_wear_update_title=0x7f050014;
		public static int common_google_play_services_enable_button=0x7f050012;
		public static int common_google_play_services_enable_text=0x7f050011;
		public static int common_google_play_services_enable_title=0x7f050010;
		public static int common_google_play_services_error_notification_requested_by_msg=0x7f05000b;
		public static int common_google_play_services_install_button=0x7f05000f;
		public static int common_google_play_services_install_text_phone=0x7f05000d;
		public static int common_google_play_services_install_text_tablet=0x7f05000e;
		public static int common_google_play_services_install_title=0x7f05000c;
		public static int common_google_play_services_invalid_account_text=0x7f05001a;
		public static int common_google_play_services_invalid_account_title=0x7f050019;
		public static int common_google_play_services_needs_enabling_title=0x7f05000a;
		public static int common_google_play_services_network_error_text=0x7f050018;
		public static int common_google_play_services_network_error_title=0x7f050017;
		public static int common_google_play_services_notification_needs_installation_title=0x7f050007;
		public static int common_google_play_services_notification_needs_update_title=0x7f050008;
		public static int common_google_play_services_notification_ticker=0x7f050006;
		public static int common_google_play_services_unknown_issue=0x7f05001b;
		public static int common_google_play_services_unsupported_text=0x7f05001d;
		public static int common_google_play_services_unsupported_title=0x7f05001c;
		public static int common_google_play_services_update_button=0x7f05001e;
		public static int common_google_play_services_update_text=0x7f050015;
		public static int common_google_play_services_update_title=0x7f050013;
		public static int common_open_on_phone=0x7f050021;
		public static int common_signin_button_text=0x7f05001f;
		public static int common_signin_button_text_long=0x7f050020;
		public static int create_calendar_message=0x7f050005;
		public static int create_calendar_title=0x7f050004;
		public static int decline=0x7f050003;
		public static int dont_allow=0x7f05005f;
		public static int fb_app_id=0x7f050066;
		public static int io_openkit_OKLoginError=0x7f05005b;
		public static int io_openkit_changeNick=0x7f050057;
		public static int io_openkit_continue=0x7f05004a;
		public static int io_openkit_createNickName=0x7f050048;
		public static int io_openkit_dont_sign_in=0x7f050046;
		public static int io_openkit_facebook_signin=0x7f050041;
		public static int io_openkit_fb=0x7f050043;
		public static int io_openkit_fb_signin=0x7f050042;
		public static int io_openkit_fbprompt_include_friends=0x7f05004d;
		public static int io_openkit_fbprompt_subtext=0x7f05004c;
		public static int io_openkit_fbprompt_title=0x7f05004b;
		public static int io_openkit_googleLoginError=0x7f050059;
		public static int io_openkit_googleNoAccts=0x7f05005a;
		public static int io_openkit_googlePlayServicesError=0x7f050058;
		public static int io_openkit_google_signin=0x7f050040;
		public static int io_openkit_guest_signin=0x7f050045;
		public static int io_openkit_inviteFriends=0x7f05004e;
		public static int io_openkit_leaderboards_alltime=0x7f050051;
		public static int io_openkit_leaderboards_thisWeek=0x7f050052;
		public static int io_openkit_leaderboards_today=0x7f050053;
		public static int io_openkit_loggedIn=0x7f050047;
		public static int io_openkit_login_subtext=0x7f05003f;
		public static int io_openkit_login_text=0x7f05003e;
		public static int io_openkit_login_text_include=0x7f05003d;
		public static int io_openkit_logout=0x7f050055;
		public static int io_openkit_profile=0x7f050054;
		public static int io_openkit_nickExplanation=0x7f050049;
		public static int io_openkit_sdk_app_name=0x7f05003c;
		public static int io_openkit_title_achievements=0x7f050050;
		public static int io_openkit_title_leaderboards=0x7f05004f;
		public static int io_openkit_twitter_signin=0x7f050044;
		public static int io_openkit_userprofle=0x7f050056;
		public static int quit_button=0x7f050065;
		public static int store_picture_message=0x7f050001;
		public static int store_picture_title=0x7f050000;
		public static int unlicensed_dialog_body=0x7f050063;
		public static int unlicensed_dialog_title=0x7f050062;
		public static int wallet_buy_button_place_holder=0x7f050022;
	}
	  /**
	 *OK Menu 
	 */ 
	public static final class menu {
		public static int io_openkit_leaderboards=0x7f0a0000;
		public static int io_openkit_menu_activity_scores=0x7f0a0001;
		public static int io_openkit_menu_leaderboards_no_achievements=0x7f0a0002;
		
	}
	public static final class layout 
	{
		
		public static int com_facebook_login_activity_layout=0x7f030001;
		public static int io_openkit_fragment_logindialog=0x7f030013;
		/**
	 * Leaderboards Screens 
	 */
		public static int io_openkit_fragment_leaderboards=0x7f030012;
		/**
	 *List Simple spinner 
	 */
		public static int io_openkit_list_spinner=0x7f030019;
		public static int io_openkit_fragment_okscores=0x7f030014;
		/**
	 *OKSocial Facebook Leaderboard 
	 */
		public static int io_openkit_fragment_oksocialleaderboard=0x7f030015;
		/**
	 *List Simple view header 
	 */
		public static int list_simple_header=0x7f03001c;
		/**
	 *io_openkit_fragment_updatenick 
	 */
		public static int io_openkit_fragment_updatenick=0x7f030016;
		/**
		 *OK leaderboard row  
		 */
		public static int okleaderboardrow=0x7f03001d;
		/**
		 *OK user profile io_openkit_fragment_userprofile 
		 */
		public static int io_openkit_fragment_userprofile=0x7f030017;
		public static int com_facebook_friendpickerfragment=0x7f030000;
		public static int com_facebook_picker_activity_circle_row=0x7f030002;
		public static int com_facebook_picker_checkbox=0x7f030003;
		public static int com_facebook_picker_image=0x7f030004;
		public static int com_facebook_picker_list_row=0x7f030005;
		public static int com_facebook_picker_list_section_header=0x7f030006;
		public static int com_facebook_picker_search_box=0x7f030007;
		public static int com_facebook_picker_title_bar=0x7f030008;
		public static int com_facebook_picker_title_bar_stub=0x7f030009;
		public static int com_facebook_placepickerfragment=0x7f03000a;
		public static int com_facebook_placepickerfragment_list_row=0x7f03000b;
		public static int com_facebook_search_bar_layout=0x7f03000c;
		public static int com_facebook_usersettingsfragment=0x7f03000d;
		public static int gameone_feature=0x7f03000e;
		public static int gameone_notification=0x7f03000f;
		public static int gameone_push_notify=0x7f030010;
		public static int io_openkit_fragment_fbprompt=0x7f030011;
		public static int io_openkit_list_fb_login=0x7f030018;
		public static int io_openkit_listitem_okscore=0x7f03001a;
		public static int io_openkit_row_okachievement=0x7f03001b;
		
	}
	
	public static final class dimen
	{
			public static int com_facebook_loginview_compound_drawable_padding=0x7f090008;
			public static int com_facebook_loginview_padding_bottom=0x7f090007;
			public static int com_facebook_loginview_padding_left=0x7f090004;
			public static int com_facebook_loginview_padding_right=0x7f090005;
			public static int com_facebook_loginview_padding_top=0x7f090006;
			public static int com_facebook_loginview_text_size=0x7f090009;
			public static int com_facebook_picker_divider_width=0x7f090001;
			public static int com_facebook_picker_place_image_size=0x7f090000;
			public static int com_facebook_profilepictureview_preset_size_large=0x7f09000c;
			public static int com_facebook_profilepictureview_preset_size_normal=0x7f09000b;
			public static int com_facebook_profilepictureview_preset_size_small=0x7f09000a;
			public static int com_facebook_usersettingsfragment_profile_picture_height=0x7f090003;
			public static int com_facebook_usersettingsfragment_profile_picture_width=0x7f090002;

	}
	
	public static final class integer {
		public static int google_play_services_version=0x7f080000; 
	}
	
	public static final class id {
		public  static int buy_now=0x7f07000f;
		public  static int io_openkit_dontSignInButton=0x7f070035;
		public static int small=0x7f070014;

		public static int large=0x7f070015;
		public static int textView=0x7f070031;
		public static int io_openkit_loginSubTitleTextView=0x7f070033;
		public static int io_openkit_loginTitleTextView=0x7f070032;
		/**
	 *OK Facebook Button 
	 */
		public static int io_openkit_fbSignInButton=0x7f070034;
		/**
	 *OK google button 
	 */
		public static int io_openkit_googleSignInButton=0x7f070038;
		/**
	 *OK Continue Button 
	 */
		public static int io_openkit_continueButton=0x7f070043;
		/**
	 *OK Leaderboard todayButton 
	 */
		public static int io_openkit_leaderboards_todayButton=0x7f07003c;
		public static int io_openkit_spinner=0x7f07003b;
		/**
	 *OK guest singin button 
	 */
		public static int io_openkit_guestSignInButton=0x7f07003a;

		/**
	 *OK progress spinner 
	 */
		public static int progressSpinner=0x7f070037;

		/**
	 *OK Leaderboard allTimeButton 
	 */
		public static int io_openkit_leaderboards_allTimeButton=0x7f07003e;
		/**
	 *OK Leaderboard thisWeekButton 
	 */
		public static int io_openkit_leaderboards_thisWeekButton=0x7f07003d;
		/**
	 *OK Scores scoreRankTextView 
	 */
		public static int io_openkit_scoreRankTextView=0x7f070046;
		/**
	 *OK Scores scorePicView
	 */
		public static int io_openkit_scorePicView=0x7f070047;
		/**
	 *OK facebookProfilePicView 
	 */
		public static int io_openkit_fbProfilePicView=0x7f07003f;
		/**
	 *OK logged in  StringTextView 
	 */		
		public static int io_openkit_loggedInStringTextView=0x7f070040;
		/**
	 *OK user nick TextView 
	 */
		public static int io_openkit_userNickTextView=0x7f070041;
		/**
	 *OK user nick EditText 
	 */	
		public static int io_openkit_userNickEditText=0x7f070042;
		public static int io_openkit_fbloginTitleTextView=0x7f070045;
		public static int holo_dark=0x7f070005;

		public static int holo_light=0x7f070006;
		
		/**
	 *line top 
	 */
		public static int line_top=0x7f07004c;
		/**
	 *headerTextView
	 */
		public static int headerTextView=0x7f07004d;
			
		/**
	 *line Bottom 
	 */
		public static int line_bottom=0x7f07004e;
		public static int satellite=0x7f070002;
		public static int classic=0x7f070011;
		public static int normal=0x7f070001;
		public static int hybrid=0x7f070004;
		public static int none=0x7f070000;
		public static int terrain=0x7f070003;
		/**
	 *buyButton 
	 */
		public static int buyButton=0x7f07000a;
		public static int buy_with_google=0x7f07000e;
		/**
	 * Book Now Button 
	 */
		public static int book_now=0x7f070010;
		public static int wrap_content=0x7f07000d;
		public static int match_parent=0x7f07000c;
		/**
	 * StatusView ID 
	 */
		public static int StatusView=0x7f07002b;
		/**
	 * adview ID 
	 */
		public static int adview=0x7f07002c;
		/**
	 * imageview 
	 */
		public static int imageView=0x7f070030;
		/**
	 *selectionDetails 
	 */
		public static int selectionDetails=0x7f07000b;
		
		/** 
		 *OK achievement  
		 */
		public static int io_openkit_achievement_progress=0x7f07004b;
		/**
		 *OK smart image view  
		 */
		public static int smartImageView=0x7f07004a;
		public static int text1=0x7f070048;
		public static int text2=0x7f070049;
		
		public static int production=0x7f070007;
		public static int sandbox=0x7f070008;
		public static int strict_sandbox=0x7f070009;
		public static int io_openkit_twitterSignInButton=0x7f070039;
		/**
	 *OK Achievements 
	 */
		public static int io_openkit_menu_achievementsButton=0x7f070050;
		/**
	 *OK profile Button 
	 */
		public static int io_openkit_menu_profileButton=0x7f070051;
		
		public static int io_openkit_menu_inviteButton=0x7f070052;
		public static int iv_icon=0x7f07002d;
		public static int tv_name=0x7f07002e;
		public static int tv_explain=0x7f07002f;
		
		public static int com_facebook_usersettingsfragment_logo_image=0x7f070028;
		public static int com_facebook_usersettingsfragment_profile_name=0x7f070029;
		public static int com_facebook_usersettingsfragment_login_button=0x7f07002a;
		public static int com_facebook_picker_title=0x7f07001d;
		public static int com_facebook_picker_profile_pic_stub=0x7f07001c;
		public static int com_facebook_picker_image=0x7f07001b;
		public static int com_facebook_picker_checkbox=0x7f07001a;
		public static int com_facebook_picker_checkbox_stub=0x7f07001e;
		public static int com_facebook_picker_row_activity_circle=0x7f070019;
		public static int com_facebook_login_activity_progress_bar=0x7f070018;
		public static int com_facebook_picker_activity_circle=0x7f070017;
		public static int com_facebook_picker_list_view=0x7f070016;
		public static int com_facebook_picker_divider=0x7f070022;
		public static int com_facebook_picker_done_button=0x7f070021;
		public static int com_facebook_picker_top_bar=0x7f070020;
		public static int com_facebook_picker_list_section_header=0x7f07001f;
		public static int com_facebook_picker_title_bar=0x7f070024;
		public static int com_facebook_picker_title_bar_stub=0x7f070023;
		public static int com_facebook_picker_search_text=0x7f070027;
		public static int com_facebook_search_bar_view=0x7f070026;
		public static int picker_subtitle=0x7f070025;
		public static int RelativeLayout1=0x7f070036;
		public static int grayscale=0x7f070012;
		public static int monochrome=0x7f070013;
		public static int io_openkit_logoutButton=0x7f070044;
		public static int io_openkit_menu_leaderboardsButton=0x7f07004f;
		
	}
	
	public static final class color {
		public static int transparent=0x7f06002a;
		
		public static int vpi__background_holo_dark=0x7f060017;
		public static int vpi__background_holo_light=0x7f060018;
		
		public static int vpi__bright_foreground_disabled_holo_dark=0x7f06001b;
		/**
		 * vpi__bright_foreground_disabled_holo_light 
		 */
		public static int vpi__bright_foreground_disabled_holo_light=0x7f06001c;
	

		public static int vpi__bright_foreground_holo_dark=0x7f060019;
		/**
		 * vpi__bright_foreground_holo_light 
		 */
		public static int vpi__bright_foreground_holo_light=0x7f06001a;
	    /**
		 * vpi__bright_foreground_inverse_holo_dark 
		 */
		public static int vpi__bright_foreground_inverse_holo_dark=0x7f06001d;
		/**
		 * vpi__bright_foreground_inverse_holo_light 
		 */
		public static int vpi__bright_foreground_inverse_holo_light=0x7f06001e;

		/**
		 * Color Variables:
		 */
		public static int io_openkit_light_gray=0x7f060027;
		
		
		
		public static int io_openkit_dark_gray=0x7f060028;
		
		public static int io_openkit_actionBarBgColor=0x7f060029;
	/**
	 *OK gray style define 
	 */
		public static int io_openkit_gray=0x7f060026;
		
		public static int wallet_bright_foreground_disabled_holo_light=0x7f06000f;
		
		public static int wallet_dim_foreground_holo_dark=0x7f06000b;
		
		public static int wallet_dim_foreground_disabled_holo_dark=0x7f06000c;
		
		public static int wallet_dim_foreground_inverse_holo_dark=0x7f06000d;
		
		public static int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f06000e;
		
		public static int wallet_bright_foreground_holo_light=0x7f060010;
		
		public static int wallet_bright_foreground_holo_dark=0x7f06000a;
		
		public static int wallet_hint_foreground_holo_light=0x7f060011;
		
		public static int wallet_hint_foreground_holo_dark=0x7f060012;
		
		public static int wallet_highlighted_text_holo_light=0x7f060013;
		
		public static int wallet_highlighted_text_holo_dark=0x7f060014;
		
		public static int wallet_holo_blue_light=0x7f060015;
		
		public static int wallet_link_text_light=0x7f060016;
		public static int wallet_primary_text_holo_light=0x7f060048;
		public static int wallet_secondary_text_holo_dark=0x7f060049;
		public static int com_facebook_blue=0x7f060021;
		public static int com_facebook_loginview_text_color=0x7f060025;
		public static int com_facebook_picker_search_bar_background=0x7f06001f;
		public static int com_facebook_picker_search_bar_text=0x7f060020;
		public static int com_facebook_usersettingsfragment_connected_shadow_color=0x7f060023;
		public static int com_facebook_usersettingsfragment_connected_text_color=0x7f060022;
		public static int com_facebook_usersettingsfragment_not_connected_text_color=0x7f060024;
		public static int common_action_bar_splitter=0x7f060009;
		public static int common_signin_btn_dark_text_default=0x7f060000;
		public static int common_signin_btn_dark_text_disabled=0x7f060002;
		public static int common_signin_btn_dark_text_focused=0x7f060003;
		public static int common_signin_btn_dark_text_pressed=0x7f060001;
		public static int common_signin_btn_default_background=0x7f060008;
		public static int common_signin_btn_light_text_default=0x7f060004;
		public static int common_signin_btn_light_text_disabled=0x7f060006;
		public static int common_signin_btn_light_text_focused=0x7f060007;
		public static int common_signin_btn_light_text_pressed=0x7f060005;
		public static int common_signin_btn_text_dark=0x7f060046;
		public static int common_signin_btn_text_light=0x7f060047;
		public static int io_openkit_dismiss_default=0x7f060043;
		public static int io_openkit_dismiss_focused=0x7f060041;
		public static int io_openkit_dismiss_hovered=0x7f060042;
		public static int io_openkit_dismiss_pressed=0x7f060040;
		public static int io_openkit_dismiss_shadow=0x7f06002f;
		public static int io_openkit_facebook_default=0x7f060037;
		public static int io_openkit_facebook_focused=0x7f060035;
		public static int io_openkit_facebook_hovered=0x7f060036;
		public static int io_openkit_facebook_pressed=0x7f060034;
		public static int io_openkit_facebook_shadow=0x7f06002c;
		public static int io_openkit_general_default=0x7f06003f;
		public static int io_openkit_general_focused=0x7f06003d;
		public static int io_openkit_general_hovered=0x7f06003e;
		public static int io_openkit_general_pressed=0x7f06003c;
		public static int io_openkit_google_default=0x7f060033;
		public static int io_openkit_google_focused=0x7f060031;
		public static int io_openkit_google_hovered=0x7f060032;
		public static int io_openkit_google_pressed=0x7f060030;
		public static int io_openkit_google_shadow=0x7f06002b;
		public static int io_openkit_guest_shadow=0x7f06002e;
		public static int io_openkit_list_header_bg=0x7f060045;
		public static int io_openkit_player_top_score_bg=0x7f060044;
		public static int io_openkit_twitter_default=0x7f06003b;
		public static int io_openkit_twitter_focused=0x7f060039;
		public static int io_openkit_twitter_hovered=0x7f06003a;
		public static int io_openkit_twitter_pressed=0x7f060038;
		public static int io_openkit_twitter_shadow=0x7f06002d;
		
	}
	
	public static final class attr {
		public static int adSize=0x7f010000;
		public static int adSizes=0x7f010001;
		public static int adUnitId=0x7f010002;
		public static int appTheme=0x7f010011;
		public static int buyButtonAppearance=0x7f010018;
		public static int buyButtonHeight=0x7f010015;
		public static int buyButtonText=0x7f010017;
		public static int buyButtonWidth=0x7f010016;
		public static int cameraBearing=0x7f010004;
		public static int cameraTargetLat=0x7f010005;
		public static int cameraTargetLng=0x7f010006;
		public static int cameraTilt=0x7f010007;
		public static int cameraZoom=0x7f010008;
		public static int centered=0x7f010021;
		public static int confirm_logout=0x7f010031;
		public static int done_button_background=0x7f01002b;
		public static int done_button_text=0x7f010029;
		public static int environment=0x7f010012;
		public static int extra_fields=0x7f010026;
		public static int fetch_user_info=0x7f010032;
		public static int fragmentMode=0x7f010014;
		public static int fragmentStyle=0x7f010013;
		public static int is_cropped=0x7f010036;
		public static int login_text=0x7f010033;
		public static int logout_text=0x7f010034;
		public static int mapType=0x7f010003;
		public static int maskedWalletDetailsBackground=0x7f01001b;
		public static int maskedWalletDetailsButtonBackground=0x7f01001d;
		public static int maskedWalletDetailsButtonTextAppearance=0x7f01001c;
		public static int maskedWalletDetailsHeaderTextAppearance=0x7f01001a;
		public static int maskedWalletDetailsLogoImageType=0x7f01001f;
		public static int maskedWalletDetailsLogoTextColor=0x7f01001e;
		public static int maskedWalletDetailsTextAppearance=0x7f010019;
		public static int multi_select=0x7f01002c;
		public static int preset_size=0x7f010035;
		public static int radius_in_meters=0x7f01002d;
		public static int results_limit=0x7f01002e;
		public static int search_text=0x7f01002f;
		public static int selectedColor=0x7f010022;
		public static int show_pictures=0x7f010025;
		public static int show_search_box=0x7f010030;
		public static int show_title_bar=0x7f010027;
		public static int strokeWidth=0x7f010023;
		public static int title_bar_background=0x7f01002a;
		public static int title_text=0x7f010028;
		public static int uiCompass=0x7f010009;
		public static int uiRotateGestures=0x7f01000a;
		public static int uiScrollGestures=0x7f01000b;
		public static int uiTiltGestures=0x7f01000c;
		public static int uiZoomControls=0x7f01000d;
		public static int uiZoomGestures=0x7f01000e;
		public static int unselectedColor=0x7f010024;
		public static int useViewLifecycle=0x7f01000f;
		public static int vpiTabPageIndicatorStyle=0x7f010020;
		public static int zOrderOnTop=0x7f010010;
	}
	
	public static final class drawable {
			public static int io_openkit_achievements=0x7f020070;
			/**
		 *leaderboards 
		 */
			public static int io_openkit_leaderboards=0x7f020077;
			
			/**
		 *Profile 
		 */
			public static int io_openkit_profile=0x7f020078;
		   /**
		 *OK Google Button 
		 */
		   public static int io_openkit_google_button=0x7f020074;
			public static int io_openkit_twitter_button=0x7f02007e;

		
			/**
		 *OK Tab button  
		 */
			public static int io_openkit_tabbutton=0x7f02007c;
			public static int io_openkit_tabbutton_selected=0x7f02007d;
		
			public static int io_openkit_tab_default=0x7f020079;
			public static int io_openkit_tab_pressed=0x7f02007a;
			public static int io_openkit_tab_selected=0x7f02007b;
			
			public static int io_openkit_fbsigninbutton=0x7f020073;
			
			public static int common_ic_googleplayservices=0x7f020021;
			public static int com_facebook_inverse_icon=0x7f02000b;
			public static int com_facebook_button_blue=0x7f020000;
			public static int com_facebook_button_blue_focused=0x7f020001;
			public static int com_facebook_button_blue_normal=0x7f020002;
			public static int com_facebook_button_blue_pressed=0x7f020003;
			public static int com_facebook_button_check=0x7f020004;
			public static int com_facebook_button_check_off=0x7f020005;
			public static int com_facebook_button_check_on=0x7f020006;
			public static int com_facebook_button_grey_focused=0x7f020007;
			public static int com_facebook_button_grey_normal=0x7f020008;
			public static int com_facebook_button_grey_pressed=0x7f020009;
			public static int com_facebook_close=0x7f02000a;
			public static int com_facebook_list_divider=0x7f02000c;
			public static int com_facebook_list_section_header_background=0x7f02000d;
			public static int com_facebook_loginbutton_silver=0x7f02000e;
			public static int com_facebook_logo=0x7f02000f;
			public static int com_facebook_picker_default_separator_color=0x7f020081;
			public static int com_facebook_picker_item_background=0x7f020010;
			public static int com_facebook_picker_list_focused=0x7f020011;
			public static int com_facebook_picker_list_longpressed=0x7f020012;
			public static int com_facebook_picker_list_pressed=0x7f020013;
			public static int com_facebook_picker_list_selector=0x7f020014;
			public static int com_facebook_picker_list_selector_background_transition=0x7f020015;
			public static int com_facebook_picker_list_selector_disabled=0x7f020016;
			public static int com_facebook_picker_magnifier=0x7f020017;
			public static int com_facebook_picker_top_button=0x7f020018;
			public static int com_facebook_place_default_icon=0x7f020019;
			public static int com_facebook_profile_default_icon=0x7f02001a;
			public static int com_facebook_profile_picture_blank_portrait=0x7f02001b;
			public static int com_facebook_profile_picture_blank_square=0x7f02001c;
			public static int com_facebook_top_background=0x7f02001d;
			public static int com_facebook_top_button=0x7f02001e;
			public static int com_facebook_usersettingsfragment_background_gradient=0x7f02001f;
			public static int common_full_open_on_phone=0x7f020020;
			public static int common_signin_btn_icon_dark=0x7f020022;
			public static int common_signin_btn_icon_disabled_dark=0x7f020023;
			public static int common_signin_btn_icon_disabled_focus_dark=0x7f020024;
			public static int common_signin_btn_icon_disabled_focus_light=0x7f020025;
			public static int common_signin_btn_icon_disabled_light=0x7f020026;
			public static int common_signin_btn_icon_focus_dark=0x7f020027;
			public static int common_signin_btn_icon_focus_light=0x7f020028;
			public static int common_signin_btn_icon_light=0x7f020029;
			public static int common_signin_btn_icon_normal_dark=0x7f02002a;
			public static int common_signin_btn_icon_normal_light=0x7f02002b;
			public static int common_signin_btn_icon_pressed_dark=0x7f02002c;
			public static int common_signin_btn_icon_pressed_light=0x7f02002d;
			public static int common_signin_btn_text_dark=0x7f02002e;
			public static int common_signin_btn_text_disabled_dark=0x7f02002f;
			public static int common_signin_btn_text_disabled_focus_dark=0x7f020030;
			public static int common_signin_btn_text_disabled_focus_light=0x7f020031;
			public static int common_signin_btn_text_disabled_light=0x7f020032;
			public static int common_signin_btn_text_focus_dark=0x7f020033;
			public static int common_signin_btn_text_focus_light=0x7f020034;
			public static int common_signin_btn_text_light=0x7f020035;
			public static int common_signin_btn_text_normal_dark=0x7f020036;
			public static int common_signin_btn_text_normal_light=0x7f020037;
			public static int common_signin_btn_text_pressed_dark=0x7f020038;
			public static int common_signin_btn_text_pressed_light=0x7f020039;
			public static int gameone_banner_arrows=0x7f02003a;
			public static int gameone_banner_bg=0x7f02003b;
			public static int gameone_btn_cancel=0x7f02003c;
			public static int gameone_btn_cancel_click=0x7f02003d;
			public static int gameone_btn_free=0x7f02003e;
			public static int gameone_btn_free_click=0x7f02003f;
			public static int gameone_btn_get=0x7f020040;
			public static int gameone_btn_get_click=0x7f020041;
			public static int gameone_btn_more=0x7f020042;
			public static int gameone_btn_more_click=0x7f020043;
			public static int gameone_btn_x_0=0x7f020044;
			public static int gameone_btn_x_1=0x7f020045;
			public static int gameone_btn_x_2=0x7f020046;
			public static int gameone_btn_x_3=0x7f020047;
			public static int gameone_btn_yes=0x7f020048;
			public static int gameone_btn_yes_click=0x7f020049;
			public static int gameone_btns_cancel=0x7f02004a;
			public static int gameone_btns_free=0x7f02004b;
			public static int gameone_btns_get=0x7f02004c;
			public static int gameone_btns_more=0x7f02004d;
			public static int gameone_btns_yes=0x7f02004e;
			public static int gameone_dialog_bg=0x7f02004f;
			public static int gameone_dialog_frame_0=0x7f020050;
			public static int gameone_dialog_frame_1=0x7f020051;
			public static int gameone_dialog_frame_2=0x7f020052;
			public static int gameone_dialog_frame_3=0x7f020053;
			public static int gameone_dialog_frame_4=0x7f020054;
			public static int gameone_dialog_frame_5=0x7f020055;
			public static int gameone_dialog_free=0x7f020056;
			public static int gameone_dialog_hot=0x7f020057;
			public static int gameone_dialog_itembg=0x7f020058;
			public static int gameone_dialog_new=0x7f020059;
			public static int gameone_dialog_stars=0x7f02005a;
			public static int gameone_more_arrows=0x7f02005b;
			public static int gameone_more_free=0x7f02005c;
			public static int gameone_more_icon=0x7f02005d;
			public static int gameone_more_text=0x7f02005e;
			public static int gameone_more_title=0x7f02005f;
			public static int gameone_push_star=0x7f020060;
			public static int gameone_tab_indicator=0x7f020061;
			public static int gameone_tab_selected_focused_holo=0x7f020062;
			public static int gameone_tab_selected_holo=0x7f020063;
			public static int gameone_tab_selected_pressed_holo=0x7f020064;
			public static int gameone_tab_unselected_focused_holo=0x7f020065;
			public static int gameone_tab_unselected_holo=0x7f020066;
			public static int gameone_tab_unselected_pressed_=0x7f020067;
			public static int gameone_tab_unselected_pressed_holo=0x7f020068;
			public static int gameone_title_exit=0x7f020069;
			public static int gameone_title_welcome=0x7f02006a;
			public static int ic_plusone_medium_off_client=0x7f02006b;
			public static int ic_plusone_small_off_client=0x7f02006c;
			public static int ic_plusone_standard_off_client=0x7f02006d;
			public static int ic_plusone_tall_off_client=0x7f02006e;
			public static int icon=0x7f02006f;
			public static int io_openkit_dismiss_button=0x7f020071;
			public static int io_openkit_facebook_button=0x7f020072;
			public static int io_openkit_guest_button=0x7f020075;
			public static int io_openkit_invite=0x7f020076;
			public static int powered_by_google_dark=0x7f02007f;
			public static int powered_by_google_light=0x7f020080;
	}
}
