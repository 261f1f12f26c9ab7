/*
 * Immutable description of one hotspot channel, holding its id, width and busy state, with a
 * nested Status enum that converts that state to and from codes 0 to 2.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

public class Channel {
    public final int id;

    public int getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public Status getStatus() {
        return status;
    }

    public final int width;
    public final Status status;

    /**
     * Arguments come in the order id, status, width, which differs from the status,id,width order
     * of each parsed channel entry.
     */
    public Channel(int id, Status status, int width) {
        this.id = id;
        this.status = status;
        this.width = width;
    }

    public static enum Status {
        IDLE,
        BUSY,
        UNKNOWN;

        public static final int CODE_IDLE = 0;
        public static final int CODE_BUSY = 1;
        public static final int CODE_UNKNOWN = 2;

        /**
         * Every code except 0 and 1 decodes to UNKNOWN, so 2 and, for example, 7 give the same
         * result.
         */
        public static Status from(int code) {
            switch (code) {
                case CODE_IDLE:
                    return IDLE;
                case CODE_BUSY:
                    return BUSY;
                default:
                    return UNKNOWN;

            }
        }

        public static int to(Status status) {
            switch (status) {
                case IDLE:
                    return CODE_IDLE;
                case BUSY:
                    return CODE_BUSY;
                default:
                    return CODE_UNKNOWN;
            }
        }
    }
}
