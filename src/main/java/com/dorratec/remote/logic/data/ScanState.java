package com.dorratec.remote.logic.data;

/**
 * 扫描状态
 */
public enum ScanState {

    /**
     * 无事件
     */
    NONE,

    /**
     * 扫描中
     */
    SCANNING,

    /**
     * 扫描取消
     */
    CANCEL,

    /**
     * 扫描完成
     */
    COMPLETE,

    /**
     * 扫描失败
     */
    FAIL,


    /**
     * NONE means no scan event yet, which is distinct from CANCEL and FAIL.
     */
    ;
}
