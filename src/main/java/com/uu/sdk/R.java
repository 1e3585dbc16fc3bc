package com.uu.sdk;

public final class R {

	private R() {}

	public static final class style {
        public static final int PluginDialogStyle = 2131427501;
        public static final int dialogStyle = 2131427683;

		private style() {}
	}

	public static final class string {
        public static final int app_name = 2131361831;
        public static final int hours_ago = 2131361834;
        public static final int just_now = 2131361835;
        public static final int minutes_ago = 2131361838;

		private string() {}
	}

	public static final class layout {

        public static final int activity_simulate = 2131296284;
        public static final int layout_shanyan_dialog_privacy = 2131296289;
        public static final int layout_shanyan_dialog_privacy_land = 2131296290;
        public static final int layout_shanyan_loading_item = 2131296291;
        public static final int layout_shanyan_login = 2131296292;
        public static final int layout_shanyan_navigationbar_item = 2131296293;
        public static final int layout_shanyan_privacy = 2131296294;
        public static final int layout_shanyan_privacy_item = 2131296295;
        public static final int view_auth_loading = 2131296315;
        public static final int view_toast = 2131296316;

		private layout() {}
	}

	public static final class id {
        public static final int shanyan_view_authority_finish = 2131165366;
        public static final int shanyan_view_baseweb_webview = 2131165367;
        public static final int shanyan_view_bt_one_key_login = 2131165368;
        public static final int shanyan_view_identify_tv = 2131165369;
        public static final int shanyan_view_loading = 2131165370;
        public static final int shanyan_view_loading_parent = 2131165371;
        public static final int shanyan_view_log_image = 2131165372;
        public static final int shanyan_view_login_boby = 2131165373;
        public static final int shanyan_view_login_layout = 2131165374;
        public static final int shanyan_view_navigationbar_back = 2131165375;
        public static final int shanyan_view_navigationbar_back_root = 2131165376;
        public static final int shanyan_view_navigationbar_include = 2131165377;
        public static final int shanyan_view_navigationbar_title = 2131165378;
        public static final int shanyan_view_onkeylogin_loading = 2131165379;
        public static final int shanyan_view_privace_cancel = 2131165380;
        public static final int shanyan_view_privacy_checkbox = 2131165381;
        public static final int shanyan_view_privacy_checkbox_rootlayout = 2131165382;
        public static final int shanyan_view_privacy_ensure = 2131165383;
        public static final int shanyan_view_privacy_include = 2131165384;
        public static final int shanyan_view_privacy_text = 2131165385;
        public static final int shanyan_view_shanyan_navigationbar_root = 2131165386;
        public static final int shanyan_view_shanyan_privacy_rootlayout = 2131165387;
        public static final int shanyan_view_slogan = 2131165388;
        public static final int shanyan_view_tv_per_code = 2131165389;
        public static final int text_tip = 2131165422;
        public static final int tv_message = 2131165433;

		private id() {}
	}

	public static final class drawable {
        public static final int icon_btn_close = 2131099736;
        public static final int icon_float_logo = 2131099737;
        public static final int icon_loading_bg = 2131099738;
        public static final int icon_menu_bulletin = 2131099739;
        public static final int icon_menu_hide = 2131099740;
        public static final int icon_menu_red_envelope = 2131099741;
        public static final int icon_menu_server = 2131099742;
        public static final int icon_menu_user = 2131099743;
        public static final int icon_pitch_off = 2131099744;
        public static final int icon_pitch_on = 2131099745;
        public static final int selector_auth_bt = 2131099762;
        public static final int shape_auth_btn_loading = 2131099764;
        public static final int shape_auth_btn_normal = 2131099765;
        public static final int shape_auth_btn_press = 2131099766;
        public static final int shape_float_menu_bg = 2131099767;
        public static final int shape_main_dialog = 2131099768;
        public static final int shape_toast_bg = 2131099769;
        public static final int umcsdk_check_image = 2131099774;
        public static final int umcsdk_load_dot_white = 2131099775;
        public static final int umcsdk_login_btn_bg = 2131099776;
        public static final int umcsdk_mobile_logo = 2131099777;
        public static final int umcsdk_return_bg = 2131099778;
        public static final int umcsdk_shanyan_authbackground = 2131099779;
        public static final int umcsdk_shanyan_btn_normal = 2131099780;
        public static final int umcsdk_shanyan_btn_press = 2131099781;
        public static final int umcsdk_shanyan_loading_bg = 2131099782;
        public static final int umcsdk_shanyan_progress_anim = 2131099783;
        public static final int umcsdk_shanyan_progress_bar_states = 2131099784;
        public static final int umcsdk_uncheck_image = 2131099785;

		private drawable() {}
	}

	public static final class dimen {
        public static final int mohist_utility_large_pad_min_height = 2131034203;
        public static final int mohist_utility_large_pad_min_width = 2131034204;

		private dimen() {}
	}

	public static final class color {
        public static final int background_light_dark = 2130968605;
        public static final int black = 2130968608;
        public static final int colorAccent = 2130968618;
        public static final int colorControlActivated = 2130968621;
        public static final int colorPrimaryDark = 2130968623;
        public static final int colorSplashBackground = 2130968624;
        public static final int colorToolbarText = 2130968625;
        public static final int colorTransparent = 2130968626;
        public static final int defaultDivisionLine = 2130968627;
        public static final int defaultHintText = 2130968628;
        public static final int defaultLinkText = 2130968629;
        public static final int defaultMainText = 2130968630;
        public static final int switch_blue = 2130968672;
        public static final int w1 = 2130968683;
        public static final int w2 = 2130968684;
        public static final int w3 = 2130968685;
        public static final int w4 = 2130968686;
        public static final int w5 = 2130968687;
        public static final int white = 2130968688;

		private color() {}
	}

	public static final class anim {
        public static final int umcsdk_anim_loading = 2130771980;

		private anim() {}
	}

}
