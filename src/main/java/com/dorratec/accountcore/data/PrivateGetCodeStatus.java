package com.dorratec.accountcore.data;

/**
 * Changing a binding takes two checks: CHANGE_BIND_FIRST, then CHANGE_BIND_SECOND.
 */
public enum PrivateGetCodeStatus {
    //修改密码
    MODIFY_PASS,
    //更换绑定所需的第一阶验证
    CHANGE_BIND_FIRST,
    //更换绑定所需的第二阶验证
    CHANGE_BIND_SECOND,
    //绑定
    BIND
}
