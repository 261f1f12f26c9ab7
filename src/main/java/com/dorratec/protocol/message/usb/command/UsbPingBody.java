/*
 * Ping command body carrying a sender and answer nibble pair and a timestamp split into seconds
 * and remainder. Encoding stamps the current System.nanoTime into sec and usec, so each toData
 * call changes those fields; parsing reads them back from bytes 0 to 9.
 */
package com.dorratec.protocol.message.usb.command;

import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

public class UsbPingBody extends UsbCommandBody {

    private byte sender;
    private byte answer;
    private int sec;
    private int usec;

    @Override
    public byte[] toData() {
        long nano = System.nanoTime();
        // usec holds the nanosecond remainder, 0 to 999,999,999: nanoTime 5,250,000,000 gives sec
        // 5 and usec 250,000,000.
        sec = (int) (nano / 1_000_000_000L);
        usec = (int) (nano % 1_000_000_000L);

        sender = 16;
        answer = 2;
        byte value = Bits.toByte(sender, answer, isBigEndian());
        return Arrays.concat(
                new byte[]{(byte) CmdType.toValue(cmdType)},
                new byte[]{value},
                Bits.toBytes(sec, isBigEndian()),
                Bits.toBytes(usec, isBigEndian())
        );
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // Arrays shorter than ten bytes throw ArrayIndexOutOfBoundsException, which is caught and
        // reported as false.
        try {
            cmdType = CmdType.toType(data[0]);
            if (cmdType == CmdType.PING) {
                // Sender is the upper nibble of byte 1, answer the lower.
                sender = (byte) ((data[1] & 0xF0) >>> 4);
                answer = (byte) (data[1] & 0x0F);
                sec = Bits.toInt(data[2], data[3], data[4], data[5], isBigEndian());
                usec = Bits.toInt(data[6], data[7], data[8], data[9], isBigEndian());
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    @Override
    public void clear() {
        sender = 0;
        answer = 0;
        sec = 0;
        usec = 0;
    }

    public boolean needAnswer() {
        return answer == 1;
    }

    public int getSec() {
        return sec;
    }

    public int getUsec() {
        return usec;
    }

    @Override
    public String toString() {
        return "Ping{" +
                "sender=" + sender +
                ", answer=" + answer +
                ", sec=" + sec +
                ", usec=" + usec +
                '}';
    }
}
