/*
 * Carries only confirmUrl. It stays null unless the reply fills it, so callers should check it
 * before opening the page.
 */
package com.dorratec.accountcore.data.api.entity;

import com.dorratec.net.BaseEntity;

/**
 * Reply of user/deletion/req: the page where the user confirms the cancellation.
 */
public class AccountCancellationEntity extends BaseEntity {
    private String confirmUrl;

    public String getConfirmUrl() {
        return confirmUrl;
    }
}
