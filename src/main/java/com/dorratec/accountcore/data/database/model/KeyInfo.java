package com.dorratec.accountcore.data.database.model;

import com.dorratec.net.BaseEntity;

/**
 * Reply of login/config.
 */
public class KeyInfo extends BaseEntity {
}
