package com.dorratec.accountcore.data.api.entity;

import com.dorratec.net.BaseEntity;

/**
 * Reply of create/visitor.
 */
public class VisitorAccountEntity extends BaseEntity {
}
