/*
 * Holds one entry of a language table. name is matched against a resource entry name, value serves
 * single-string lookups and values serves string-array lookups in StringResources. The setters
 * return this so that an entry can be built in one chained expression.
 */
package skin.support.widget.text;

import java.util.List;

/**
 * 多语言 string.xml 中的一项内容
 */
class StringsData {

    private String name; // = "app_name"
    private String value;
    /**
     * Returned as the same list by getValues; StringResources copies it into a new array.
     */
    private List<String> values;

    public StringsData() {
    }

    public String getName() {
        return name;
    }

    public StringsData setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public StringsData setValue(String value) {
        this.value = value;
        return this;
    }

    public List<String> getValues() {
        return values;
    }

    public StringsData setValues(List<String> values) {
        this.values = values;
        return this;
    }

    @Override
    public String toString() {
        return "StringsData{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", values=" + values +
                '}';
    }
}
