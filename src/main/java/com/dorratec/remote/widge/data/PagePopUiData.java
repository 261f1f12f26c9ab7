/*
 * Holds one page of PopUiData items sharing a value type, plus a flag telling whether the page is
 * full. The list starts empty, but setPopUiDataList stores the given reference as is, null
 * included.
 */
package com.dorratec.remote.widge.data;

import java.util.ArrayList;
import java.util.List;

public class PagePopUiData<T> {

    private boolean mFull;
    private List<PopUiData<T>> mPopUiDataList;

    public PagePopUiData() {
        mPopUiDataList = new ArrayList<>();
    }

    public void setFull(boolean full) {
        mFull = full;
    }


    public void setPopUiDataList(List<PopUiData<T>> list) {
        mPopUiDataList = list;
    }

    public boolean isFull() {
        return mFull;
    }

    public List<PopUiData<T>> getPopUiDataList() {
        return mPopUiDataList;
    }


    @Override
    public String toString() {
        return "PagePopUiData{" +
                "mFull=" + mFull +
                ", mPopUiDataList=" + mPopUiDataList +
                '}';
    }
}
