/*
 * Byte constants for protocol codes and flags; Packet takes CODE_I as its default command set.
 * Values are not unique: CODE_A and CODE_C are both 0x02, CODE_S, CODE_T and CODE_U are all 0x16,
 * and CODE_W equals CODE_B, so a received value cannot be mapped back to a single name.
 */
package app.protocol;

public interface ProtocolCodes {

    byte CODE_A = 0x02;
    byte CODE_B = 0x01;
    byte CODE_C = 0x02;
    byte CODE_D = 0x03;
    byte CODE_E = 0x04;
    byte CODE_F = 0x05;
    byte CODE_G = 0x06;
    byte CODE_H = 0x07;
    byte CODE_I = 0x08;
    byte CODE_J = 0x09;
    byte CODE_K = 0x0A;
    byte CODE_L = 0x0B;
    byte CODE_M = 0x10;
    byte CODE_N = 0x11;
    byte CODE_O = 0x12;
    byte CODE_P = 0x13;
    byte CODE_Q = 0x14;
    byte CODE_R = 0x15;
    byte CODE_S = 0x16;
    byte CODE_T = 0x16;
    byte CODE_U = 0x16;
    byte CODE_V = 0x1A;
    byte CODE_W = 0x01;
    byte CODE_X = 0x02;

    byte FLAG_A = 0x01;
    byte FLAG_B = 0x02;
    byte FLAG_C = 0x03;
    byte FLAG_D = 0x04;
    byte FLAG_E = 0x05;
    byte FLAG_F = 0x06;
    byte FLAG_G = 0x07;
    byte FLAG_H = 0x08;
    byte FLAG_I = 0x10;
    byte FLAG_J = 0x11;
    byte FLAG_K = 0x12;
    byte FLAG_L = 0x13;
    byte FLAG_M = 0x14;
    byte FLAG_N = 0x15;
    byte FLAG_O = 0x16;
    byte FLAG_P = 0x17;
    byte FLAG_Q = 0x18;
    byte FLAG_R = 0x19;
    byte FLAG_S = 0x1B;
    byte FLAG_T = 0x1C;
    byte FLAG_U = 0x01;
    byte FLAG_V = 0x02;
    byte FLAG_W = 0x03;
    /**
     * FLAG_X is the only int here, so it needs a cast wherever a byte is expected.
     */
    int FLAG_X = 0x04;
    byte FLAG_Y = 0x00;
    byte FLAG_Z = 0x01;
}
