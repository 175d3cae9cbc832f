/*
 * Holds a customer's state for one project: seller count, flags, strength, the project's action
 * traces and its progress bar steps. The response constructor converts every trace and bar entry
 * into a local nested object, and getBarStatus looks up a step by its stored index.
 */
package com.quavanor.app.vo;

import com.quavanor.api.protocol.CustomerResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomerProjectVo extends BaseVo {

    private static final long serialVersionUID = 1L;

    public int projectId;
    public int sellerAmount;

    public String projectName;
    public String status;// 暂时废

    public boolean click;
    public boolean again;
    public CustomerResponse.Result.Strength strength;
    public boolean valid;// 有参数，状态为true，系统强推。 无参数为false
    public boolean isAccept;// 暂时废
    public int isSupportScan; // 0:不需要扫描 1:需要扫描

    /**
     * Both lists start empty, so they are never null unless reassigned; a blank instance iterates
     * cleanly.
     */
    public List<ProjectActionTrace> traces = new ArrayList<ProjectActionTrace>();
    public List<BarStatusLocal> bars = new ArrayList<CustomerProjectVo.BarStatusLocal>();

    public CustomerProjectVo() {
        super();
    }

    /**
     * Copies scalar fields, then appends one local object per trace and per bar in response order;
     * isSupportScan is copied last. status is never set.
     */
    public CustomerProjectVo(CustomerResponse.Result.Project project) {
        super();
        this.sellerAmount = project.getSellerAmount();
        this.projectId = project.getProjectId();
        this.projectName = project.getProjectName();
        this.click = project.getClick();
        this.again = project.getAgain();
        this.strength = project.getStrength();
        this.valid = project.getValid();
        this.isAccept = project.getIsAccept();

        for (CustomerResponse.Result.Trace t : project.getTracesList()) {
            traces.add(new ProjectActionTrace(t));
        }

        for (CustomerResponse.Result.BarStatus b : project.getBarsList()) {
            bars.add(new BarStatusLocal(b));
        }

        this.isSupportScan = project.getIsSupportScan();
    }

    public static class ProjectActionTrace extends BaseVo {

        private static final long serialVersionUID = 1L;

        public String time;
        public String action;// 例: 到访需扫码认筹
        public String content;
        public int sellerId;
        public String sellerName;
        public String sellerImg;
        public String floorName; // 公开楼层名称
        public int proId; // 楼盘id
        public String cusMobile; // 客户的手机号

        public ProjectActionTrace() {
            super();
        }

        /**
         * Trims surrounding whitespace from time, action and content. Seller fields are copied
         * only when present, so they stay 0 or null otherwise; floorName, proId and cusMobile are
         * never set here.
         */
        public ProjectActionTrace(CustomerResponse.Result.Trace t) {
            super();
            this.time = t.getTime().trim();
            this.action = t.getAction().trim();
            this.content = t.getContent().trim();

            if (t.hasSellerId()) {
                this.sellerId = t.getSellerId();
            }
            if (t.hasSellerName()) {
                this.sellerName = t.getSellerName();
            }
            if (t.hasSellerImg()) {
                this.sellerImg = t.getSellerImg();
            }
        }

    }

    public static class BarStatusLocal extends BaseVo {

        private static final long serialVersionUID = 1L;

        public int index;
        public String item;
        public boolean isDone;
        public String desc;

        /**
         * Copies the step's index, label, done flag and description.
         */
        public BarStatusLocal(CustomerResponse.Result.BarStatus b) {
            super();
            this.index = b.getIndex();
            this.item = b.getItem();
            this.isDone = b.getIsDone();
            this.desc = b.getDesc();
        }
    }

    /**
     * 通过一个下标得到一个BarStatusLocal实体
     *
     * @param index 提供的一个下标
     * @return BarStatusLocal实体对象
     */
    public BarStatusLocal getBarStatus(int index) {
        // Search runs only when index is at most the list size, and it matches the step's own
        // index field, not its list position. With three bars indexed 1 to 3, index 2 returns that
        // bar, while index 4 returns null without searching; null also results when no entry
        // matches.
        if (bars.size() >= index) {
            Iterator<BarStatusLocal> iterator = bars.iterator();
            while (iterator.hasNext()) {
                BarStatusLocal b = iterator.next();
                if (b.index == index) {
                    return b;
                }
            }
        }
        return null;
    }

}
