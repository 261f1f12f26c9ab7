/*
 * Adds a typed page of items and the full count to the errcode and errmsg frame.
 */
package com.dorratec.net;

import java.util.ArrayList;

/**
 * A server answer that carries a list, and the count of all items the list is a page of.
 */
public class DataListEntity<T> extends BaseEntity {
    public ArrayList<T> list;
    public int count;
}
