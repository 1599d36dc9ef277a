// Stand-in for AndroidPicker (cn.qqtheme.framework): a place of the address picker, by id and name.
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    public Area() {
    }

    public Area(String areaName) {
        this.areaName = areaName;
    }

    public Area(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /** The name shown in the picker: the area's name. */
    public String getName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
