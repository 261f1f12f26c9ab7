/*
 * Marks items that carry an integer; CameraPacket.getBytes writes getValue as the second short of
 * the pair, and 0 for items without it.
 */
package camera.ui.item;

public interface ValuedItem {
    void setValue(int value);

    int getValue();
}
