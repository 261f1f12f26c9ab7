/*
 * Callbacks for user-level failures; onUserIllegal also receives the response BaseEntity.
 */
package com.dorratec.account.data.listener;

import com.dorratec.net.BaseEntity;

public interface OnUserErrorListener {

    void onUserError();

    void onUserIllegal(BaseEntity entity);
}
