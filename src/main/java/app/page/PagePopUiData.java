/*
 * Carries a list of PopData entries together with a full flag. It is a plain mutable holder: the
 * list starts empty and its setter can replace it wholesale.
 */
package app.page;

import java.util.ArrayList;
import java.util.List;

public class PagePopUiData<T> {
    public boolean full;
    public List<PopData<T>> popUiDataList = new ArrayList<>();

    public List<PopData<T>> getPopUiDataList() {
        return popUiDataList;
    }

    public void setPopUiDataList(List<PopData<T>> popUiDataList) {
        this.popUiDataList = popUiDataList;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    @Override
    public String toString() {
        // The text labels read mFull and mPopUiDataList rather than the field names.
        return "PagePopUiData{" +
                "mFull=" + full +
                ", mPopUiDataList=" + popUiDataList +
                '}';
    }
}
