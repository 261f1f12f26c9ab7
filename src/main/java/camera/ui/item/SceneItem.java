package camera.ui.item;

/**
 * 场景: a parameter kind that ParamCallback names and no packet creates.
 */
public class SceneItem {
}
