/*
 * Query parameters for a page of tasks: current longitude and latitude, page number and size, and
 * a taskOrderType code. It is a plain mutable holder with one setter and getter per field. Every
 * field stays 0 until it is set, so an unset page number or size remains 0.
 */
package com.belbeto.dispatch.module.task.entity.dto;

public class TaskListDto {
    private double currLng;
    private double currLat;
    private int pageNum;
    private int pageSize;
    private int taskOrderType;

    public void setCurrLat(double currLat) {
        this.currLat = currLat;
    }
    public double getCurrLat() {
        return currLat;
    }

    public void setCurrLng(double currLng) {
        this.currLng = currLng;
    }
    public double getCurrLng() {
        return currLng;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public int getPageSize() {
        return pageSize;
    }

    public void setTaskOrderType(int taskOrderType) {
        this.taskOrderType = taskOrderType;
    }
    public int getTaskOrderType() {
        return taskOrderType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
    public int getPageNum() {
        return pageNum;
    }

}
