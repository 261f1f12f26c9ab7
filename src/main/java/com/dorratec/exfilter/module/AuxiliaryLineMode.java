/*
 * Grid overlay modes with stored int codes 0 to 6. get maps a code back to its mode, falling back
 * to GRID_NONE for any unknown code, and getAll lists the modes in declaration order.
 */
package com.dorratec.exfilter.module;

/**
 * 辅助线类型
 */
public enum AuxiliaryLineMode {
    GRID_NONE(0),                   // 无辅助线
    GRID_GRID_3x3(1),               // 3x3 网格
    GRID_GRID_AND_DIAGONAL(2),      // 3x3 网格+对角线
    GRID_CENTER_POINT(3),           // 中心点
    GRID_DIAGONAL(4),               // 对角线
    GRID_GRID_6x4(5),               // 6x4 网格
    GRID_FIBONACCI(6);              // 斐波那契曲线辅助线
    /**
     * get matches on this value, not on ordinal, so reordering constants keeps saved codes mapping
     * to the same mode.
     */
    private final int code;
    AuxiliaryLineMode(int code) {
        this.code = code;
    }
    public static AuxiliaryLineMode[] getAll() {
        return new AuxiliaryLineMode[]{GRID_NONE, GRID_GRID_3x3, GRID_GRID_AND_DIAGONAL, GRID_CENTER_POINT, GRID_DIAGONAL, GRID_GRID_6x4, GRID_FIBONACCI};
    }
    /**
     * Codes outside 0 to 6, such as 7 or -1, give GRID_NONE, so the result is never null.
     */
    public static AuxiliaryLineMode get(int code) {
        if (GRID_NONE.getCode() == code) return GRID_NONE;
        else if (GRID_GRID_3x3.getCode() == code) return GRID_GRID_3x3;
        else if (GRID_GRID_AND_DIAGONAL.getCode() == code) return GRID_GRID_AND_DIAGONAL;
        else if (GRID_CENTER_POINT.getCode() == code) return GRID_CENTER_POINT;
        else if (GRID_DIAGONAL.getCode() == code) return GRID_DIAGONAL;
        else if (GRID_GRID_6x4.getCode() == code) return GRID_GRID_6x4;
        else if (GRID_FIBONACCI.getCode() == code) return GRID_FIBONACCI;
        else return GRID_NONE;
    }
    public int getCode(){
        return this.code;
    }
}
