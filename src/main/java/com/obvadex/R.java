package com.obvadex;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int dn_sdk_transparent = 2131034264;
        public static final int mintegral_white = 2131034310;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int dn_ad_close_iv = 2131165394;
        public static final int dn_ad_confirm_bg = 2131165395;
        public static final int dn_ad_infotemp_tv_bg = 2131165396;
        public static final int dn_ad_instertial_close_iv = 2131165397;
        public static final int dn_ad_notaication_button_bg = 2131165398;
        public static final int dn_ad_notification_btn_bg = 2131165399;
        public static final int dn_ad_progress_bg = 2131165400;
        public static final int dn_ad_progressbar = 2131165401;
        public static final int dn_ad_splash_skip_bg = 2131165402;
        public static final int dn_banner_close = 2131165403;
        public static final int dn_default_bg = 2131165404;
        public static final int dn_default_icon = 2131165405;
        public static final int dn_feed_video_play = 2131165406;
        public static final int dn_ka_ad_logo = 2131165407;
        public static final int dn_new_play_video = 2131165408;
        public static final int dn_normalscreen_loading = 2131165409;
        public static final int dn_rewardvideo_banner_bg = 2131165410;
        public static final int dn_rewardvideo_banner_download_bg = 2131165411;
        public static final int dn_rewardvideo_close_bg = 2131165412;
        public static final int dn_rewardvideo_countdown_bg = 2131165413;
        public static final int dn_rewardvideo_novoice_iv = 2131165414;
        public static final int dn_rewardvideo_voice_bg = 2131165415;
        public static final int dn_rewardvideo_voice_iv = 2131165416;
        public static final int dn_seekbar_bg = 2131165417;
        public static final int dn_seekbar_progress = 2131165418;
        public static final int dn_seekbar_progress_drawable = 2131165419;
        public static final int dn_seekbar_second = 2131165420;
        public static final int dn_video_default_bg = 2131165421;
        public static final int dn_video_progress_thumb = 2131165422;
        public static final int dn_webview_back_iv = 2131165423;
        public static final int dn_zk_ad_logo = 2131165424;
        public static final int obvadex_sdk_arrow = 2131165425;
        public static final int mintegral_logo_green = 2131165569;
    }

    public static final class id {
        private id() {
        }

        public static final int ad_arrow_imgview = 2131230801;
        public static final int ad_desc_tv = 2131230803;
        public static final int ad_item_btn = 2131230804;
        public static final int ad_splash_skipbar = 2131230807;
        public static final int ad_splash_viewgroup = 2131230808;
        public static final int dnCloseLogIv = 2131230976;
        public static final int dnLogTv = 2131230977;
        public static final int dn_dialog_iv = 2131230978;
        public static final int dn_download_cancel_btn = 2131230979;
        public static final int dn_download_pause_btn = 2131230980;
        public static final int dn_download_pause_ll = 2131230981;
        public static final int dn_feed_play_control = 2131230982;
        public static final int dn_feed_play_seekBar = 2131230983;
        public static final int dn_feed_textureview = 2131230984;
        public static final int dn_feed_video_controller = 2131230985;
        public static final int dn_feed_video_loading = 2131230986;
        public static final int dn_feed_video_play_iv = 2131230987;
        public static final int dn_loading_fl = 2131230988;
        public static final int dn_loading_iv = 2131230989;
        public static final int dn_notification_progress = 2131230990;
        public static final int dn_temp_adlogo_iv = 2131230991;
        public static final int dn_temp_big_adlogo_iv = 2131230992;
        public static final int dn_temp_big_close_iv = 2131230993;
        public static final int dn_temp_big_fl = 2131230994;
        public static final int dn_temp_big_iv = 2131230995;
        public static final int dn_temp_big_rl = 2131230996;
        public static final int dn_temp_big_rltv = 2131230997;
        public static final int dn_temp_big_tv = 2131230998;
        public static final int dn_temp_group_adlogo_iv = 2131230999;
        public static final int dn_temp_group_centeriv = 2131231000;
        public static final int dn_temp_group_close_iv = 2131231001;
        public static final int dn_temp_group_firstiv = 2131231002;
        public static final int dn_temp_group_lastiv = 2131231003;
        public static final int dn_temp_group_ll = 2131231004;
        public static final int dn_temp_group_tv = 2131231005;
        public static final int dn_temp_smal_close_iv = 2131231006;
        public static final int dn_temp_small_des_tv = 2131231007;
        public static final int dn_temp_small_fl = 2131231008;
        public static final int dn_temp_small_iv = 2131231009;
        public static final int dn_temp_small_ll = 2131231010;
        public static final int dn_temp_small_rl = 2131231011;
        public static final int dn_tv_file_name = 2131231012;
        public static final int dn_tv_percentage = 2131231013;
        public static final int dn_tv_title = 2131231014;
        public static final int obvadex_ad_dialog_rl = 2131231015;
        public static final int obvadex_ad_root_layout = 2131231016;
        public static final int download_file_ll = 2131231017;
        public static final int rl_ad_title = 2131231385;
        public static final int scrollview = 2131231446;
        public static final int tv_ad_no = 2131231809;
        public static final int tv_ad_sure = 2131231810;
        public static final int tv_ad_title = 2131231811;
        public static final int zk_ad_banner_bg_iv = 2131232008;
        public static final int zk_ad_banner_close_iv = 2131232009;
        public static final int zk_ad_banner_logo_iv = 2131232010;
        public static final int zk_interstitial_adbg_iv = 2131232011;
        public static final int zk_interstitial_close_iv = 2131232012;
        public static final int zk_interstitial_fl = 2131232013;
        public static final int zk_interstitial_logo_iv = 2131232014;
        public static final int zk_rewardvide_openvoice_iv = 2131232015;
        public static final int zk_rewardvide_openvoice_ll = 2131232016;
        public static final int zk_rewardvideo_banner_destv = 2131232017;
        public static final int zk_rewardvideo_banner_rl = 2131232018;
        public static final int zk_rewardvideo_bannerdes_tv = 2131232019;
        public static final int zk_rewardvideo_bannericon_iv = 2131232020;
        public static final int zk_rewardvideo_bannertitle_tv = 2131232021;
        public static final int zk_rewardvideo_bg_iv = 2131232022;
        public static final int zk_rewardvideo_close_ll = 2131232023;
        public static final int zk_rewardvideo_countdown_tv = 2131232024;
        public static final int zk_rewardvideo_textureview = 2131232025;
        public static final int zk_zk_ad_logo_iv = 2131232026;
        public static final int zz_myself_polllevel_ll = 2131232027;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dn_ad_banner = 2131427416;
        public static final int dn_ad_big_infotemplate = 2131427417;
        public static final int dn_ad_group_infotemplate = 2131427418;
        public static final int dn_ad_interstital = 2131427419;
        public static final int dn_ad_reward_video = 2131427420;
        public static final int dn_ad_rewardvideo_loading_dialog = 2131427421;
        public static final int dn_ad_small_infotemplate = 2131427422;
        public static final int dn_confirm_dialog = 2131427423;
        public static final int dn_feed_video = 2131427424;
        public static final int dn_feed_video_controller = 2131427425;
        public static final int dn_float_menu = 2131427426;
        public static final int dn_interstital_ad_dg = 2131427427;
        public static final int dn_layout_remoteviews_download = 2131427428;
        public static final int obvadex_ad_dialog = 2131427429;
        public static final int obvadex_sdk_opt_container = 2131427430;
        public static final int obvadex_sdk_opt_splash = 2131427431;
    }

    public static final class string {
        private string() {
        }

        public static final int appname2 = 2131623966;
        public static final int dn_donwload_dialog_cancel = 2131624015;
        public static final int dn_donwload_dialog_sure = 2131624016;
        public static final int dn_donwload_dialog_title = 2131624017;
        public static final int dn_notification_cancel = 2131624018;
        public static final int dn_notification_content = 2131624019;
        public static final int dn_notification_pause = 2131624020;
        public static final int dn_notification_title = 2131624021;
        public static final int dn_rewardvideo_banner_btn = 2131624022;
        public static final int dn_rewardvideo_banner_des = 2131624023;
        public static final int dn_rewardvideo_banner_title = 2131624024;
        public static final int dn_tempplate_des = 2131624025;
        public static final int sig_ad = 2131624144;
        public static final int sig_back = 2131624145;
        public static final int sig_close = 2131624146;
        public static final int sig_close_ad_cancel = 2131624147;
        public static final int sig_close_ad_message = 2131624148;
        public static final int sig_close_ad_ok = 2131624149;
        public static final int sig_close_ad_title = 2131624150;
        public static final int sig_close_args = 2131624151;
        public static final int sig_skip_ad_args = 2131624152;
        public static final int sig_skip_args_1 = 2131624153;
        public static final int sig_skip_args_2 = 2131624154;
    }

    public static final class style {
        private style() {
        }

        public static final int ObvaDexFullscreenStyle = 2131689714;
        public static final int ObvaDexNOAnimationStyle = 2131689715;
        public static final int ObvaDexNoTitleStyle = 2131689716;
        public static final int obvadex_ad_dialog = 2131690209;
        public static final int dnAdRewardAnimDialogStyle = 2131690205;
        public static final int dnInterstitalDialog = 2131690206;
        public static final int dnRewardVideoNoAnimation = 2131690207;
        public static final int dnRewardVideoTheme = 2131690208;
    }
}
