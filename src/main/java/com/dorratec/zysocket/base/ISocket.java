package com.dorratec.zysocket.base;

import java.io.Closeable;

/**
 * socket的最外层抽象，涵盖socket的各项基本配置，与socket有关的所有类均实现该接口
 */
public interface ISocket {

    /**
     * 作为指定IO的关闭方法
     *
     * @param socket 需要关闭的IO
     */
    void close(Closeable socket);

    /**
     * socket是否已被关闭
     *
     * @return true表示已关闭，false表示打开
     */
    boolean isClosed();

}
