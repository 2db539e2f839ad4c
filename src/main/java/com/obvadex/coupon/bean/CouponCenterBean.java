package com.obvadex.coupon.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * The coupon centre (wall/v2/ticket/list): the money a withdraw gives, the tickets the user has
 * (already) against the ones the next withdraw needs (target), the app-experience card, the task
 * list and the activity list.
 */
public class CouponCenterBean extends BaseCustomViewModel {
    public String money;
    public int already;
    public int target;
    public DataApp app;
    public TaskData task;
    public List<DataVideo> actList;

    /**
     * The app-experience card: the tickets it gives and the logos of the apps still to try.
     */
    public static class DataApp extends BaseCustomViewModel {
        public int ticket;
        public List<String> appLogos;
    }

    public static class TaskData {
        public List<TaskInfo> list;

        /**
         * A task row: type 1 goes to the home tab, 2 to the red packet page, 5 and 6 close the
         * page; status 1 can be done, 2 is done for today.
         */
        public static class TaskInfo {
            public String title;
            public String logo;
            public int status;
            public int type;
        }
    }
}
