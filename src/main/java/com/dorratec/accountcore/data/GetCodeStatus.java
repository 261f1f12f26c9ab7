package com.dorratec.accountcore.data;

/**
 * One constant per account flow, as each entry's comment names.
 */
public enum GetCodeStatus {
    //注册
    REGISTER,
    //忘记密码
    FORGET_PASS,
    //第三方绑定
    THIRD_BIND,
    //快速登录
    QUICK_LOGIN
}
