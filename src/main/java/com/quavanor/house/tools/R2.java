package com.quavanor.house.tools;

/**
 * The module's resource ids as constants for view-binding annotations, taken from R.
 */
public final class R2 {
    public static final class id {
        public static final int hm_ll_customer_house = R.id.hm_ll_customer_house;
        public static final int hm_ll_port_hosue = R.id.hm_ll_port_hosue;
        public static final int hm_ll_port_mg = R.id.hm_ll_port_mg;
        public static final int hm_tv_card_title = R.id.hm_tv_card_title;
        public static final int hm_tv_card_value = R.id.hm_tv_card_value;
        public static final int hm_tv_member_renewal = R.id.hm_tv_member_renewal;
        public static final int hm_tv_member_value = R.id.hm_tv_member_value;
        public static final int hm_tv_push_over = R.id.hm_tv_push_over;
        public static final int hm_tv_push_record = R.id.hm_tv_push_record;
        public static final int hm_tv_today_surplus = R.id.hm_tv_today_surplus;
        public static final int img_card_en = R.id.img_card_en;
        public static final int img_card_overdue = R.id.img_card_overdue;
        public static final int li_content = R.id.li_content;
        public static final int llLeft = R.id.llLeft;
        public static final int swip_refresh_layout = R.id.swip_refresh_layout;
        public static final int title_search = R.id.title_search;
        public static final int tvTitle = R.id.tvTitle;
        public static final int tv_red = R.id.tv_red;
        public static final int tv_red_num = R.id.tv_red_num;
    }
}
