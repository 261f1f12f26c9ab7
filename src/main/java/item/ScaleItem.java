package item;

/**
 * 缩放: a parameter kind that ParamCallback names and no packet creates.
 */
public class ScaleItem {
}
