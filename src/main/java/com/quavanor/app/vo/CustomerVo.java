/*
 * Holds one customer across several screens: search source, list display fields,
 * potential-customer status with per-project details, selection state, paging and tag flags, and
 * recommendation filters. Each constructor fills only the fields its source provides, and the rest
 * keep their defaults.
 */
package com.quavanor.app.vo;

import com.quavanor.api.protocol.CustomerResponse;

import java.util.ArrayList;
import java.util.List;

public class CustomerVo extends BaseVo {

    private static final long serialVersionUID = 1L;

    public static final int FROM_POER = 1;

    // 搜索状态用
    public int from; // 来源字段

    // 列表状态用
    public String imId;// 有IM号，就显示IM号
    public String custName;
    public String custMobile;
    public String projectName;
    public String description;// 每项的说明
    public String time;
    public String projectStatus;// 渠道
    public String lastTrace;// 追踪(行动点)
    public String strength;// 客户强度（级别）
    public boolean showRecordBtn;
    public boolean valid;

    // POER判定状态
    public int potential;// 0:潜在客，1以上实在客
    /**
     * Starts empty and is filled only by the Customers constructor.
     */
    public ArrayList<CustomerProjectVo> projects = new ArrayList<CustomerProjectVo>();

    // POER选择状态
    public boolean isSelect;

    /**
     * 添加一个标记，是否是最后一页 有的接口返回的数据有这个字段，有的没有，只能自己赋值了
     */
    public boolean isLast = false;

    /**
     * 添加一个可推荐客户的数量字段
     */
    public int recommendTotalNum;

    /**
     * 当标记报备真假使用的标签
     */
    public String tag;
    /**
     * Display text for the customer's gender.
     */
    public String sexDesc;// 客户性别描述

    public CustomerVo() {
        super();
    }

    /**
     * Copies potential, then for each project appends its id to the caller's selectIds and adds a
     * converted project here. The list is shared and appended to, so ids from earlier calls remain
     * and duplicates can build up; selectIds must not be null when projects exist.
     */
    public CustomerVo(CustomerResponse.Result.Customers c, ArrayList<Integer> selectIds) {
        super();
        this.potential = c.getPotential();

        List<CustomerResponse.Result.Project> ps = c.getProjectsList();
        if (ps != null && !ps.isEmpty()) {
            for (CustomerResponse.Result.Project p : ps) {
                selectIds.add(Integer.valueOf(p.getProjectId()));
                this.projects.add(new CustomerProjectVo(p));
            }
        }
    }

    /**
     * Copies the list display fields; potential and projects are left at their defaults.
     */
    public CustomerVo(CustomerResponse.Result.Customer c) {
        super();
        this.custMobile = c.getCustMobile();
        this.custName = c.getCustName();

        this.valid = c.getValid();
        this.showRecordBtn = c.getShowRecordBtn();

        this.time = c.getTime();
        this.projectName = c.getProjectName();
        this.projectStatus = c.getProjectStatus();
        this.strength = c.getStrength();
        this.imId = c.getImId();
        this.lastTrace = c.getLastTrace();
        this.description = c.getDescription();
    }

    /**
     * Sets only name and mobile, for building a customer locally.
     */
    public CustomerVo(String custName, String custMobile) {
        super();
        this.custName = custName;
        this.custMobile = custMobile;
    }

    /**
     * 户型
     */
    public static class HouseRoomType extends BaseVo {

        private static final long serialVersionUID = 1L;

        public int typeId; // 户型ID
        public String typeName;// 户型名称
        public boolean isSelect;// 单选

        public HouseRoomType() {
            super();
        }

        /**
         * Copies the id, name and selection flag from the response room type.
         */
        public HouseRoomType(CustomerResponse.Result.RoomType r) {
            super();
            this.typeId = r.getTypeId();
            this.typeName = r.getTypeName();
            this.isSelect = r.getIsSelect();
        }
    }

    // 获取推荐客户响应
    public int custPriceMin; // 客户看中的最低房价
    public int custPriceMax; // 客户看中的最高房价
    public int custRoomMin; // 客户看中的最低房间
    public int custRoomMax; // 客户看中的最高房间
    public boolean isAllArea; // 是否全选区域
    /**
     * None of these filter lists is initialized here, so they are null until assigned.
     */
    public List<Integer> areaList; // 客户看中的区域
    public List<HouseRoomType> houseRoomTypes;// 所有户型

    // 获取推荐物业响应Tag
    public List<Integer> roomTypeSeletList;// 户型点击需要储存的ID
    public List<Integer> selectIds; // 需要发送给服务器的选择
}
