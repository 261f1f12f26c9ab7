/*
 * Encodes and decodes the ping command. Byte 0 is the command type, byte 1 packs the sender and
 * answer nibbles, and sec and usec follow as ints in byteOrder() order. verify fills the fields
 * from received bytes. getBytes overwrites them with a fresh timestamp and a fixed sender and
 * answer before serialising.
 */
package app.protocol.command;

import app.util.ByteArrayUtils;
import app.util.ByteConvertUtils;

import com.dorratec.protocol.message.usb.command.CmdType;

public class PingCommand extends CommandBase {

    public byte sender;
    public byte answer;
    public int sec;
    public int usec;

    public PingCommand() {}

    @Override
    public boolean verify(byte[] data) {
        // Any exception, such as an array shorter than ten bytes, makes verify return false; type
        // is still overwritten whenever byte 0 exists.
        try {
            type = CmdType.toType(data[0]);
            if (type == CmdType.PING) {
                // 高 4 位: sender, 低 4 位: answer
                byte param0 = data[1];
                sender = (byte) ((param0 & 0xf0) >>> 4);
                answer = (byte) (param0 & 0x0F);
                sec = ByteConvertUtils.toInt(data[2], data[3], data[4], data[5], byteOrder());

                usec = ByteConvertUtils.toInt(data[6], data[7], data[8], data[9], byteOrder());
                return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    @Override
    public byte[] getBytes() {
        // Splits System.nanoTime() by 10^9, so a reading of 5,300,000,000 gives sec 5 and usec
        // 300,000,000.
        long nanoTimes = System.nanoTime();
        sec = (int) (nanoTimes / 1000000000);
        usec = (int) (nanoTimes % 1000000000);

        sender = 0x10;
        answer = 0x02;
        byte param0 = ByteConvertUtils.packNibbles(sender, answer, byteOrder());
        // Uses the current type field, so a freshly built command sends UNKNOWN's value until
        // setType or verify changes it.
        byte cmd = (byte) CmdType.toValue(type);
        byte[] bSec = ByteConvertUtils.toBytes(sec, byteOrder());
        byte[] bUsec = ByteConvertUtils.toBytes(usec, byteOrder());
        return ByteArrayUtils.concat(new byte[] {cmd}, new byte[][] {new byte[] {param0}, bSec, bUsec});
    }

    @Override
    public void clear() {
        sender = 0;
        answer = 0;
        sec = 0;
        usec = 0;
    }

    public int getSec() {
        return sec;
    }

    public int getUsec() {
        return usec;
    }

    public boolean isAnswer() {
        return answer == 1;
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

    public PingCommand(int i) {}
}
