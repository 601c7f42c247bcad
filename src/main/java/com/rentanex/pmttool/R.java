package com.rentanex.pmttool;

public final class R {
    public static final class array {
        public static final int nav_drawer_icons=0x7f080001;
        public static final int nav_drawer_items=0x7f080000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int counter_text_bg=0x7f040004;
        public static final int counter_text_color=0x7f040005;
        public static final int list_background=0x7f040001;
        public static final int list_background_pressed=0x7f040002;
        public static final int list_divider=0x7f040003;
        public static final int list_item_title=0x7f040000;
        public static final int refresh=0x7f040006;
        public static final int refresh_on_press=0x7f040007;
        public static final int white=0x7f040008;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bolaslogo=0x7f020001;
        public static final int bpmt=0x7f020002;
        public static final int bpmtloginedittext_background=0x7f020003;
        public static final int comp_policy=0x7f020004;
        public static final int header_background=0x7f020005;
        public static final int home=0x7f020006;
        public static final int list_item_bg_normal=0x7f020007;
        public static final int list_item_bg_pressed=0x7f020008;
        public static final int list_selector=0x7f020009;
        public static final int login_button_background=0x7f02000a;
        public static final int logout=0x7f02000b;
        public static final int menu=0x7f02000c;
        public static final int policy_arrow=0x7f02000d;
        public static final int policy_bg=0x7f02000e;
        public static final int policy_bg_hover=0x7f02000f;
        public static final int pwd_icon=0x7f020010;
        public static final int refresh=0x7f020011;
        public static final int refreshhover=0x7f020012;
        public static final int refreshonpress=0x7f020013;
        public static final int settings=0x7f020014;
        public static final int user_icon=0x7f020015;
    }
    public static final class id {
        public static final int Title=0x7f060014;
        public static final int action_settings=0x7f060040;
        public static final int analogClock1=0x7f06001c;
        public static final int btn_right=0x7f06003a;
        public static final int btn_sign_in=0x7f06000b;
        public static final int drawer_layout=0x7f060011;
        public static final int et_password=0x7f060009;
        public static final int et_username=0x7f060008;
        public static final int frame_container=0x7f060012;
        public static final int icon=0x7f060016;
        public static final int img_right=0x7f06003b;
        public static final int iv_logo=0x7f06003c;
        public static final int iv_refresh_leave=0x7f060028;
        public static final int iv_refresh_time=0x7f060019;
        public static final int layout1=0x7f060000;
        public static final int layout2=0x7f060001;
        public static final int layout3=0x7f060002;
        public static final int list=0x7f060010;
        public static final int list_policy=0x7f06000f;
        public static final int list_slidermenu=0x7f060015;
        public static final int login_bpmttext_container=0x7f060007;
        public static final int ok=0x7f06000e;
        public static final int rl_leave_applied=0x7f060030;
        public static final int rl_leave_balance=0x7f06002a;
        public static final int rl_leave_details=0x7f060029;
        public static final int rl_leave_header=0x7f060026;
        public static final int rl_leave_lop=0x7f060033;
        public static final int rl_leave_main=0x7f060025;
        public static final int rl_leave_rh=0x7f060036;
        public static final int rl_leave_taken=0x7f06002d;
        public static final int rl_login_body_bpmt=0x7f060006;
        public static final int rl_login_bpmt=0x7f060003;
        public static final int rl_login_head_bpmt=0x7f060004;
        public static final int rl_signin_btn=0x7f06000a;
        public static final int rl_time_data=0x7f06001a;
        public static final int rl_time_header=0x7f060018;
        public static final int rl_time_main=0x7f060017;
        public static final int rl_welcome=0x7f06003e;
        public static final int text_1=0x7f06000d;
        public static final int thumbnail=0x7f060039;
        public static final int title=0x7f06000c;
        public static final int tl_time=0x7f06001e;
        public static final int tv_applied_data=0x7f060032;
        public static final int tv_applied_title=0x7f060031;
        public static final int tv_balance_data=0x7f06002c;
        public static final int tv_balance_title=0x7f06002b;
        public static final int tv_checkin_data=0x7f060022;
        public static final int tv_checkin_header=0x7f06001f;
        public static final int tv_checkout_data=0x7f060024;
        public static final int tv_checkout_header=0x7f060021;
        public static final int tv_company_name=0x7f06003d;
        public static final int tv_header=0x7f060005;
        public static final int tv_leave_header=0x7f060027;
        public static final int tv_lop_data=0x7f060035;
        public static final int tv_lop_title=0x7f060034;
        public static final int tv_rh_data=0x7f060038;
        public static final int tv_rh_title=0x7f060037;
        public static final int tv_taken_data=0x7f06002f;
        public static final int tv_taken_title=0x7f06002e;
        public static final int tv_time=0x7f06001d;
        public static final int tv_time_header=0x7f06001b;
        public static final int tv_title=0x7f06003f;
        public static final int view1=0x7f060020;
        public static final int view2=0x7f060023;
        public static final int whatYouWantInLeftDrawer=0x7f060013;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int alert_dialog=0x7f030001;
        public static final int company_policy=0x7f030002;
        public static final int custom_action_bar=0x7f030003;
        public static final int dashboard=0x7f030004;
        public static final int drawer=0x7f030005;
        public static final int fragment_dashboard=0x7f030006;
        public static final int leave_curve=0x7f030007;
        public static final int simplerow=0x7f030008;
        public static final int splashscreen=0x7f030009;
        public static final int time_curve=0x7f03000a;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int desc_list_item_icon=0x7f07000d;
        public static final int drawer_close=0x7f070004;
        public static final int drawer_open=0x7f070003;
        public static final int error_field_required=0x7f07000e;
        public static final int forgot=0x7f070007;
        public static final int header_title=0x7f070005;
        public static final int hello_world=0x7f070002;
        public static final int nocontent=0x7f07000a;
        public static final int noresponse=0x7f07000b;
        public static final int remember=0x7f070006;
        public static final int serverissue=0x7f07000c;
        public static final int sign_in=0x7f070008;
        public static final int unauthorised=0x7f070009;
    }
}
