/*
 * Converts CellVo, HouseListView, HouseDetailVo and LoupanSimpleVo lists into
 * CellOrHouseSimpleEntity items so they can share one display type. The search variants wrap every
 * element and stamp each entity with a keyword and a needHightLight flag; their one-argument
 * overloads pass null and false. The top-ten variants copy at most the first ten elements and
 * leave those two fields as the constructor sets them. Every method returns a new list, which is
 * empty for null input.
 */
package com.prinonia.agent.xf.video.utils;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.CellOrHouseSimpleEntity;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.LoupanSimpleVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源VO转换工具
 *
 */
public class HouseTransformUtils {

    /**
     * ******************************************************************
     * *********   搜索关键词房源VO 转换 简约encity
     * ******************************************************************
     */
    public static List<CellOrHouseSimpleEntity> transformCellVo(List<CellVo> cellVos) {
        return transformCellVo(cellVos, null, false);
    }

    /**
     * Output order matches input order, one entity per element. For example, three CellVo with
     * keyword "park" and true give three entities that all carry "park" with highlighting on.
     */
    public static List<CellOrHouseSimpleEntity> transformCellVo(List<CellVo> cellVos, String keyword, boolean needHightLight) {
        List<CellOrHouseSimpleEntity> result = new ArrayList<>();
        if (cellVos != null) {
            for (CellVo cellVo : cellVos) {
                CellOrHouseSimpleEntity entity = new CellOrHouseSimpleEntity(cellVo);
                entity.keyword = keyword;
                entity.needHightLight = needHightLight;
                result.add(entity);
            }
        }
        return result;
    }

    public static List<CellOrHouseSimpleEntity> transformXfProject(List<HouseListView> houses) {
        return transformXfProject(houses, null, false);
    }

    /**
     * Same as the CellVo version, but each entity is built through the HouseListView constructor.
     */
    public static List<CellOrHouseSimpleEntity> transformXfProject(List<HouseListView> houses, String keyword, boolean needHightLight) {
        List<CellOrHouseSimpleEntity> result = new ArrayList<>();
        if (houses != null) {
            for (HouseListView house : houses) {
                CellOrHouseSimpleEntity entity = new CellOrHouseSimpleEntity(house);
                entity.keyword = keyword;
                entity.needHightLight = needHightLight;
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * ******************************************************************
     * *********   推荐房源VO 转换 简约encity
     * ******************************************************************
     */
    public static List<CellOrHouseSimpleEntity> transformLoupanVoTopTen(List<LoupanSimpleVo> loupanVos) {
        List<CellOrHouseSimpleEntity> result = new ArrayList<>();
        if (loupanVos != null) {
            for (int i = 0; i < loupanVos.size(); i ++) {
                // The cap works by breaking at index 10: a list of 15 yields entries 0 to 9, while
                // a list of 4 yields all 4.
                if (i == 10) {
                    break;
                }
                LoupanSimpleVo houseDetailVo = loupanVos.get(i);
                // Each LoupanSimpleVo is first converted with transformToHouseListView, so it
                // passes through the same HouseListView constructor as the transformXfProject
                // results.
                CellOrHouseSimpleEntity entity = new CellOrHouseSimpleEntity(houseDetailVo.transformToHouseListView());
                result.add(entity);
            }
        }
        return result;
    }

    public static List<CellOrHouseSimpleEntity> transformCellVoTopTen(List<CellVo> cellVos) {
        List<CellOrHouseSimpleEntity> result = new ArrayList<>();
        if (cellVos != null) {
            for (int i = 0; i < cellVos.size(); i ++) {
                if (i == 10) {
                    break;
                }
                CellVo cellVo = cellVos.get(i);
                CellOrHouseSimpleEntity entity = new CellOrHouseSimpleEntity(cellVo);
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * HouseDetailVo items use their own entity constructor, and the same ten-item cap applies.
     */
    public static List<CellOrHouseSimpleEntity> transformHouseVoTopTen(List<HouseDetailVo> houseDetailVos) {
        List<CellOrHouseSimpleEntity> result = new ArrayList<>();
        if (houseDetailVos != null) {
            for (int i = 0; i < houseDetailVos.size(); i ++) {
                if (i == 10) {
                    break;
                }
                HouseDetailVo houseDetailVo = houseDetailVos.get(i);
                CellOrHouseSimpleEntity entity = new CellOrHouseSimpleEntity(houseDetailVo);
                result.add(entity);
            }
        }
        return result;
    }
}
