/*
 * Plain data holder with public fields for a product's id, title and code.
 */
package com.dorratec.remote.data.api.entity;

/**
 * 产品型号；code 用于查询该产品的固件版本
 */
public class ProductEntity {
    public int id;
    public String title;
    public String code;
}
