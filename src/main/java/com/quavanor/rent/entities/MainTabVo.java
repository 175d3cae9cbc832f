/*
 * Serializable description of one tab, with a static factory that builds a fixed sample list.
 */
package com.quavanor.rent.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模块VO
 *
 */
public class MainTabVo implements Serializable {

    public String moduleFragment; //fragment
    public String moduleName; //名字
    public String moduleImagePathDefault; // 默认图标地址
    public String moduleImagePathSelect; // 选中图标地址
    public int tab;                             //tab的位置

    /**
     * Builds five tabs with tab 0 to 4 and names 模块0 to 模块4. All share the same fragment name
     * string and default image address, and the selected image path is empty.
     */
    public static List<MainTabVo> getMainTabs(){
        List<MainTabVo> mainTabVos = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            MainTabVo mainTabVo = new MainTabVo();
            mainTabVo.moduleName = "模块"+i;
            mainTabVo.moduleFragment = "HomeFragment.class";
            mainTabVo.moduleImagePathDefault = "http://img.mp.itc.cn/upload/20160425/31a34398577146a0946097e23b1bc125_th.jpg";
            mainTabVo.moduleImagePathSelect = "";
            mainTabVo.tab = i;
            mainTabVos.add(mainTabVo);
        }
        return mainTabVos;
    }
}
