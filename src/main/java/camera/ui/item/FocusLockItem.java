package camera.ui.item;

/**
 * 对焦锁定: a parameter kind that ParamCallback names and no packet creates.
 */
public class FocusLockItem {
}
