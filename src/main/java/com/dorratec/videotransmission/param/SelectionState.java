/*
 * Mutable pairing of a selected flag with a LabeledValue; the no-argument form starts unselected
 * with a null item.
 */
package com.dorratec.videotransmission.param;

public class SelectionState {

    public boolean selected;
    public LabeledValue item;

    public SelectionState() {
        this(false, null);
    }

    public SelectionState(boolean selected, LabeledValue item) {
        this.selected = selected;
        this.item = item;
    }

    public LabeledValue getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setItem( LabeledValue item ) {
        this.item = item;
    }

    public void setSelected( boolean selected ) {
        this.selected = selected;
    }
}
