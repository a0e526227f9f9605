/*
 * A province with its cities, and each city with its district names; none of the three has
 * setters. The list field is named city, although its getter is getCityList.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import java.util.List;

/**
 * @描述: 省份 (assets/province.json 的一项): 名称和它的城市, 每个城市有名称和地区名列表
 */
public class ProvinceEntity {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
