package com.dorratec.remote.data.api.entity;

/**
 * 服务器列表中的一项；只被原样存取
 */
public class ServerEntity {
}
