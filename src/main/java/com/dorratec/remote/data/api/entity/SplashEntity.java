package com.dorratec.remote.data.api.entity;

import com.dorratec.net.BaseEntity;
import com.dorratec.remote.data.database.model.SplashAd;

import java.util.ArrayList;

/**
 * 启动页广告
 */
public class SplashEntity extends BaseEntity {
    /**
     * Stays null until set.
     */
    public ArrayList<SplashAd> splash_ad;
}
