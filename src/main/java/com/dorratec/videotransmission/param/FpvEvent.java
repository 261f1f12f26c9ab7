package com.dorratec.videotransmission.param;

/**
 * Events for opening and running, with errors split by whether they occur while opening or while
 * running.
 */
public enum FpvEvent {

    LOADING,    //加载中
    OPEN,       //开启
    TIMEOUT,    //开启超时
    OPEN_ERR,   //开启时错误
    RUN_ERR;    //运行时错误


}
