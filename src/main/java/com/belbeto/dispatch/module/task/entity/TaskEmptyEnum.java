package com.belbeto.dispatch.module.task.entity;

/**
 * Selects which empty-state the task list shows.
 */
public enum TaskEmptyEnum {
    EMPTY_LOCATION,//没打开定位
    EMPTY_NETWORK,//没网络
    EMPTY_WITHOUT_SIGN_PROTOCOL,//没签约协议
    EMPTY_BEYOND_DISTANCE,//骑手超出配送范围
    EMPTY_WITHOUT_TASK//暂无任务
}
