/*
 * Single-method predicate: accept says whether a non-null Packet passes.
 */
package net.valroza;

import androidx.annotation.NonNull;

import packet.Packet;

/**
 * desc   : 数据包过滤器
 */
public interface PacketFilter {

    boolean accept(@NonNull Packet packet);
}
