package com.torremex.sunset;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 2131034145;

    public static final int ic_launcher_background = 2131034262;

    public static final int purple_200 = 2131034897;

    public static final int purple_500 = 2131034898;

    public static final int purple_700 = 2131034899;

    public static final int sunset = 2131034906;

    public static final int teal_200 = 2131034913;

    public static final int teal_700 = 2131034914;

    public static final int white = 2131034919;
  }

  public static final class drawable {
    private drawable() {}

    public static final int assing_icon = 2131165344;

    public static final int copy_icon = 2131165352;

    public static final int delete_icon = 2131165353;

    public static final int help_icon = 2131165360;

    public static final int ic_blue_hour = 2131165368;

    public static final int ic_github = 2131165377;

    public static final int ic_golden_hour = 2131165378;

    public static final int ic_instagram = 2131165379;

    public static final int ic_launcher_background = 2131165381;

    public static final int ic_launcher_foreground = 2131165382;

    public static final int ic_location_on = 2131165383;

    public static final int ic_send = 2131165392;

    public static final int ic_sunset = 2131165393;

    public static final int ic_sync = 2131165394;

    public static final int ic_tiktok = 2131165395;

    public static final int ic_time = 2131165396;

    public static final int ic_web = 2131165397;

    public static final int logo_degrade = 2131165398;

    public static final int logo_facebook = 2131165399;

    public static final int logo_google = 2131165400;

    public static final int resolve_icon = 2131165456;

    public static final int sunset_illustration_01 = 2131165474;

    public static final int sunset_vectorial_art_01 = 2131165475;

    public static final int sunsetstockimage = 2131165476;
  }

  public static final class font {
    private font() {}

    public static final int montserrat_bold = 2131230720;

    public static final int montserrat_medium = 2131230721;

    public static final int montserrat_regular = 2131230722;

    public static final int montserrat_semibold = 2131230723;
  }

  public static final class id {
    private id() {}

    public static final int ad_flag = 2131296326;

    public static final int background = 2131296349;

    public static final int cta = 2131296496;

    public static final int icon = 2131296590;

    public static final int media_view = 2131296647;

    public static final int native_ad_view = 2131296682;

    public static final int primary = 2131296738;

    public static final int secondary = 2131296780;
  }

  public static final class layout {
    private layout() {}

    public static final int native_ad_feed_item = 2131493558;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_foreground = 2131623937;

    public static final int ic_launcher_round = 2131623938;
  }

  public static final class raw {
    private raw() {}

    public static final int bouncing_earth = 2131755008;

    public static final int cat_tv_animation = 2131755009;

    public static final int confetti = 2131755010;

    public static final int cycling_animation = 2131755011;

    public static final int detailed_map_style = 2131755012;

    public static final int dog_selfie_animation = 2131755013;

    public static final int globe_sunny_animation = 2131755016;

    public static final int golden_hour_animation = 2131755017;

    public static final int guy_photo_animation = 2131755018;

    public static final int location_animation = 2131755019;

    public static final int map_style = 2131755020;

    public static final int melting_icecream_animation = 2131755021;

    public static final int moon_vector_animation = 2131755022;

    public static final int naked_map_style = 2131755023;

    public static final int notification_animation = 2131755024;

    public static final int sad_cat_animation = 2131755025;

    public static final int snowing_animation = 2131755026;

    public static final int snowman_cat_animation = 2131755027;

    public static final int sun_vector_animation = 2131755028;

    public static final int sunsetlighthouse = 2131755029;

    public static final int sunsetmountains = 2131755030;

    public static final int sunwithglasses = 2131755031;
  }

  public static final class string {
    private string() {}

    public static final int GOOGLE_ADMOB_KEY = 2131820544;

    public static final int GOOGLE_MAPS_API_KEY = 2131820545;

    public static final int about_spot = 2131820573;

    public static final int about_us = 2131820574;

    public static final int accept_policies = 2131820575;

    public static final int add = 2131820576;

    public static final int add_attributes_review = 2131820577;

    public static final int add_description_review = 2131820578;

    public static final int add_images_spot = 2131820579;

    public static final int add_location = 2131820580;

    public static final int add_name_spot = 2131820581;

    public static final int add_post = 2131820582;

    public static final int add_post_description = 2131820583;

    public static final int add_review = 2131820584;

    public static final int add_review_score = 2131820585;

    public static final int add_spot = 2131820586;

    public static final int add_title_review = 2131820587;

    public static final int additional_information = 2131820588;

    public static final int almost_done = 2131820589;

    public static final int already_have_an_account = 2131820590;

    public static final int app_name = 2131820592;

    public static final int apply = 2131820594;

    public static final int are_you_sure = 2131820595;

    public static final int assigned_by = 2131820596;

    public static final int bad_attributes = 2131820597;

    public static final int be_first_to_post = 2131820598;

    public static final int be_first_to_review = 2131820599;

    public static final int be_the_first_to_comment = 2131820600;

    public static final int blue_hour = 2131820601;

    public static final int blue_hour_description = 2131820602;

    public static final int btn_continue_email = 2131820609;

    public static final int btn_continue_facebook = 2131820610;

    public static final int btn_continue_google = 2131820611;

    public static final int btn_continue_without_sign_in = 2131820612;

    public static final int cancel = 2131820620;

    public static final int choose_username = 2131820624;

    public static final int choose_username_subtitle = 2131820625;

    public static final int circle_check_icon_description = 2131820626;

    public static final int clear = 2131820627;

    public static final int click_to_see_details = 2131820629;

    public static final int close = 2131820630;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820632;

    public static final int comment_keyboard_placeholder = 2131820633;

    public static final int comments = 2131820634;

    public static final int comments_title = 2131820635;

    public static final int complete_information_location = 2131820654;

    public static final int complete_information_name = 2131820655;

    public static final int continue_text = 2131820656;

    public static final int created = 2131820658;

    public static final int credits_sunrisesunsetio = 2131820659;

    public static final int credits_weatherapi = 2131820660;

    public static final int data_updated = 2131820661;

    public static final int daylight = 2131820662;

    public static final int daylight_description = 2131820663;

    public static final int default_notification_channel_id = 2131820665;

    public static final int default_web_client_id = 2131820667;

    public static final int delete_spot = 2131820668;

    public static final int delete_spot_description = 2131820669;

    public static final int dialog_feedback_placeholder = 2131820666;

    public static final int discard_changes = 2131820670;

    public static final int distance = 2131820671;

    public static final int dont_miss_sunset = 2131820672;

    public static final int edit_profile = 2131820674;

    public static final int edit_spot = 2131820675;

    public static final int email_address = 2131820676;

    public static final int email_already_used = 2131820677;

    public static final int email_icon_description = 2131820678;

    public static final int enable_location = 2131820679;

    public static final int enable_location_description = 2131820680;

    public static final int enable_location_title = 2131820681;

    public static final int enable_notifications = 2131820682;

    public static final int enable_notifications_description = 2131820683;

    public static final int enable_notifications_title = 2131820684;

    public static final int enter_details_below = 2131820685;

    public static final int environment = 2131820686;

    public static final int exit_post_dialog = 2131820689;

    public static final int explore_spots = 2131820690;

    public static final int fair = 2131820694;

    public static final int fair_description = 2131820695;

    public static final int filter_spots = 2131820700;

    public static final int firebase_database_url = 2131820701;

    public static final int forgot_your_password = 2131820702;

    public static final int gcm_defaultSenderId = 2131820703;

    public static final int generic_error = 2131820704;

    public static final int get_started = 2131820705;

    public static final int go_back = 2131820708;

    public static final int go_to_github = 2131820709;

    public static final int go_to_instagram = 2131820710;

    public static final int go_to_tiktok = 2131820711;

    public static final int go_to_web = 2131820712;

    public static final int golden_hour = 2131820713;

    public static final int golden_hour_description = 2131820714;

    public static final int good = 2131820715;

    public static final int good_attributes = 2131820716;

    public static final int good_description = 2131820717;

    public static final int google_api_key = 2131820718;

    public static final int google_app_id = 2131820719;

    public static final int google_crash_reporting_api_key = 2131820720;

    public static final int google_icon_description = 2131820721;

    public static final int google_storage_bucket = 2131820722;

    public static final int great = 2131820723;

    public static final int great_description = 2131820724;

    public static final int hello = 2131820725;

    public static final int how_it_was = 2131820727;

    public static final int im_verified = 2131820729;

    public static final int inform_about_spot = 2131820732;

    public static final int inform_about_spot_description = 2131820733;

    public static final int invalid_email_or_password = 2131820734;

    public static final int invalid_form_icon_description = 2131820735;

    public static final int kms_away = 2131820737;

    public static final int know_spot_quality = 2131820738;

    public static final int last_posts = 2131820739;

    public static final int last_spots_posted = 2131820740;

    public static final int likes = 2131820741;

    public static final int location = 2131820742;

    public static final int log_out = 2131820743;

    public static final int log_out_dialog = 2131820744;

    public static final int log_out_need_error = 2131820745;

    public static final int lost_password = 2131820746;

    public static final int lost_password_email_sent = 2131820747;

    public static final int lost_password_enter_email = 2131820748;

    public static final int made_with_love_from_bcn = 2131820821;

    public static final int max_characters_reached = 2131820844;

    public static final int max_images_toast = 2131820845;

    public static final int menu_tab_discover = 2131820846;

    public static final int menu_tab_home = 2131820847;

    public static final int menu_tab_prediction = 2131820848;

    public static final int menu_tab_profile = 2131820849;

    public static final int modify_location = 2131820850;

    public static final int name = 2131820913;

    public static final int no_day_without_sunset = 2131820918;

    public static final int no_discovered_spots_yet = 2131820919;

    public static final int no_posts_yet = 2131820920;

    public static final int not_arriving = 2131820921;

    public static final int not_registered_yet = 2131820922;

    public static final int not_registered_yet_signup_with = 2131820923;

    public static final int not_valid_email_error = 2131820925;

    public static final int not_valid_password = 2131820926;

    public static final int not_valid_username = 2131820927;

    public static final int notifications = 2131820928;

    public static final int only_for_users = 2131820941;

    public static final int only_for_users_description = 2131820942;

    public static final int others = 2131820943;

    public static final int password = 2131820944;

    public static final int poor = 2131820950;

    public static final int poor_description = 2131820951;

    public static final int post_review_finished = 2131820952;

    public static final int post_review_finished_description = 2131820953;

    public static final int posted_by = 2131820954;

    public static final int privacy_dialog_description = 2131820955;

    public static final int privacy_dialog_title = 2131820956;

    public static final int profile_user_image_description = 2131820957;

    public static final int project_id = 2131820958;

    public static final int quality = 2131820959;

    public static final int read_policies = 2131820962;

    public static final int reload = 2131820963;

    public static final int remaining_time_sunset = 2131820964;

    public static final int report_sent = 2131820965;

    public static final int report_sent_description = 2131820966;

    public static final int reported_by = 2131820967;

    public static final int reports = 2131820968;

    public static final int resend = 2131820969;

    public static final int review = 2131820970;

    public static final int review_score = 2131820971;

    public static final int reviewed_by = 2131820972;

    public static final int reviews = 2131820973;

    public static final int rules_publish_post = 2131820974;

    public static final int rules_publish_review = 2131820975;

    public static final int rules_publish_spot = 2131820976;

    public static final int save = 2131820984;

    public static final int score = 2131820985;

    public static final int select_location = 2131820990;

    public static final int selected_comment_title = 2131820992;

    public static final int send_link = 2131820993;

    public static final int send_report = 2131820994;

    public static final int share_post_text = 2131820995;

    public static final int share_spot_text = 2131820996;

    public static final int show_all_posts = 2131820997;

    public static final int show_all_reviews = 2131820998;

    public static final int sign_in = 2131821001;

    public static final int sign_up = 2131821002;

    public static final int sign_up_with = 2131821003;

    public static final int small_hour_widget_description = 2131821004;

    public static final int spot_post_title = 2131821005;

    public static final int spot_score = 2131821006;

    public static final int spotted_by = 2131821007;

    public static final int sunset = 2131821009;

    public static final int sunset_art_image_description = 2131821010;

    public static final int sunset_attributes = 2131821011;

    public static final int sunset_quality = 2131821012;

    public static final int sunsets = 2131821013;

    public static final int sunsets_notices = 2131821014;

    public static final int sunsets_notifications = 2131821015;

    public static final int sunsets_notifications_channel_id = 2131821016;

    public static final int swipe_to_edit = 2131821017;

    public static final int unnasigned_report = 2131821022;

    public static final int user_already_exists = 2131821023;

    public static final int username = 2131821024;

    public static final int username_rules = 2131821025;

    public static final int verify_account_description = 2131821026;

    public static final int view_all = 2131821027;

    public static final int visibility_password_icon_description = 2131821028;

    public static final int we_are_sunset = 2131821030;

    public static final int welcome_aboard = 2131821031;

    public static final int welcome_back = 2131821032;

    public static final int welcome_subtitle = 2131821033;

    public static final int welcome_verify = 2131821034;

    public static final int where_it_is = 2131821035;

    public static final int you_are_only_distance = 2131821036;
  }

  public static final class style {
    private style() {}

    public static final int Theme_Sunset = 2131886741;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;

    public static final int small_sunset_hour_widget_info = 2132017156;
  }
}
