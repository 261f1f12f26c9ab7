/*
 * Mutable name/value pair of strings whose equality depends on the value alone.
 */
package com.dorratec.videotransmission.param;

public class LabeledValue {

    public String name;
    public String value;

    public LabeledValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setValue( String value ) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // The name is ignored, so ("A","1") equals ("B","1"); for any other type this falls back
        // to Object identity, which is false.
        if(obj instanceof LabeledValue) {
            LabeledValue data = ((LabeledValue) obj);
            return data.getValue().equals(getValue());
        }
        return super.equals(obj);
    }
}
