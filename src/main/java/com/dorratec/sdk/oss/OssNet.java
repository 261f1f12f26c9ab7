package com.dorratec.sdk.oss;

import a9.z_2;

import com.dorratec.net.RetrofitService;

import nb.f_2;
import nb.t_2;

interface OssNet {
    OssNet api = RetrofitService.create(OssNet.class);

    @f_2("oss/sts")
    z_2<Result> getSts(@t_2("platform") String platform,
                       @t_2("pass_name") String passname,
                       @t_2("secret") String secret,
                       @t_2("token") String token);
}
