/*
 * Holds four sort values as strings, one each for day, new, week and month, with a plain getter
 * and setter for each.
 */
package com.mm.michat.home.entity;

public class RankSortBean {
    private String day_sort;
    private String new_sort;
    private String week_sort;
    private String month_sort;


    public String getDay_sort() {
        return day_sort;
    }

    public void setDay_sort(String day_sort) {
        this.day_sort = day_sort;
    }

    public String getNew_sort() {
        return new_sort;
    }

    public void setNew_sort(String new_sort) {
        this.new_sort = new_sort;
    }

    public String getWeek_sort() {
        return week_sort;
    }

    public void setWeek_sort(String week_sort) {
        this.week_sort = week_sort;
    }

    public String getMonth_sort() {
        return month_sort;
    }

    public void setMonth_sort(String month_sort) {
        this.month_sort = month_sort;
    }
}
