package com.yunos.tv.apppaysdk;

public final class R {

    public static final class layout {
        public static final int activity_pay_result = 2131296303;

        public static final int activity_qr_pay = 2131296306;

    }

    public static final class id {
        public static final int qr_pay_image = 2131165598;

        public static final int qr_pay_order_no = 2131165599;

        public static final int qr_pay_price = 2131165600;

        public static final int qr_pay_result = 2131165601;

        public static final int tv_qr_pay_hint = 2131165796;

    }

    public static final class mipmap {
        public static final int pay_result_fail = 2131427330;

        public static final int pay_result_ok = 2131427331;

        public static final int qr_pay_background = 2131427332;

    }

    public static final class color {
        public static final int global_background = 2130968675;

        public static final int global_black = 2130968676;

        public static final int qr_pay_cyan = 2130968725;

        public static final int qr_pay_grey = 2130968726;

        public static final int qr_pay_yellow = 2130968727;

    }

    public static final class dimen {
        public static final int pay_result_image_height = 2131035391;

        public static final int pay_result_image_width = 2131035392;

        public static final int qr_image_background_height = 2131039234;

        public static final int qr_image_background_margin_top = 2131039235;

        public static final int qr_image_background_width = 2131039236;

        public static final int qr_image_height = 2131039237;

        public static final int qr_image_margin_top = 2131039238;

        public static final int qr_image_width = 2131039239;

        public static final int qr_pay_hint_text_size = 2131039240;

        public static final int qr_pay_order_hint_margin_top = 2131039241;

        public static final int qr_pay_order_no_margin_top = 2131039242;

        public static final int qr_pay_order_no_text_size = 2131039243;

        public static final int qr_pay_price_margin_top = 2131039244;

        public static final int qr_pay_price_text_size = 2131039245;

    }

    public static final class drawable {
        public static final int qr_pay_circual_background = 2131099918;

    }

    public static final class string {
        public static final int app_name = 2131558441;

        public static final int qr_pay_hint = 2131558569;

        public static final int qr_pay_hint_success = 2131558570;

    }

    public static final class style {
        public static final int ASBaseTheme = 2131623936;

        public static final int Theme_Global_background = 2131624228;

    }
}
