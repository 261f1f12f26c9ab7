/*
 * Adds one named axis and value to an EventData, holding both in final fields so the same consumer
 * fills every event it is given identically.
 */
package camera.remote;

import androidx.core.util.Consumer;

import com.dorratec.remoteprotocol.data.EventData;

public final class MoveDirectionConsumer implements Consumer {
    public final String moveDirection;

    public final float value;

    public MoveDirectionConsumer(String str, float f) {
        this.moveDirection = str;
        this.value = f;
    }

    @Override
    public final void accept(Object obj) {
        String str = this.moveDirection;
        float f = this.value;
        ((EventData) obj).addMoveDirection(str, f);
    }
}
