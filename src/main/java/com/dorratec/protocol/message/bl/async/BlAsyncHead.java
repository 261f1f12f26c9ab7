package com.dorratec.protocol.message.bl.async;

import com.dorratec.protocol.message.bl.BlHead;

/**
 * 全链路 - 异步消息头
 *
 */
public class BlAsyncHead extends BlHead {
}
