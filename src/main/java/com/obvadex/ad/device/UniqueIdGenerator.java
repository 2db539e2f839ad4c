/*
 * Builds hex identifier strings from a local address value, a class-load timestamp, the current
 * time and a wrapping counter. The static block fixes the address value and start time once.
 * generateId then appends five hex fields of widths 8, 8, 4, 8 and 4 with SEPARATOR between them,
 * and nextSequence serializes counter access on the class lock.
 */
package com.obvadex.ad.device;

import java.net.InetAddress;

public class UniqueIdGenerator {
    private static String SEPARATOR = "";
    private static final int localAddressHash;
    private static final int startTime;

    private static short sequence = 0;

    /**
     * convenience method for converting an address byte array to an integer
     */
    public static int ipToInt(byte[] addr) {
        int address = 0;
        for (int i = 0; i < 4; i++) {
            address <<= 8;
            address += 0x80 + addr[i];
        }
        return address;
    }

    protected static short nextSequence() {
        synchronized (UniqueIdGenerator.class) {
            // After 32767 the increment wraps the counter to -32768, and this check resets it, so
            // the returned values cycle through 0..32767.
            if (sequence < 0) {
                sequence = 0;
            }
            short val = sequence++;
            return val;
        }
    }

    protected static int getLocalAddressHash() {
        return localAddressHash;
    }

    protected static short getTimeShort() {
        long current = System.currentTimeMillis();
        // Keeps the high 32 bits of the millisecond clock; the cast below then keeps only their
        // low 16 bits.
        current = current >>> 32;
        short val32 = (short)current;
        return val32;
    }

    protected static int getStartTime() {
        return startTime;
    }

    /**
     * @return the currenttime as an int
     */
    protected static int getTimeInt() {
        return (int)System.currentTimeMillis();
    }

    protected static String toHex8(int val) {
        String result = Integer.toHexString(val);
        StringBuffer order = new StringBuffer("00000000");
        // Left-pads with zeros, so 0xff becomes 000000ff.
        order.replace(8-result.length(),8,result);
        return order.toString();
    }

    protected static String toHex4(short val) {
        String result = Integer.toHexString(val);
        StringBuffer order = new StringBuffer("0000");
        order.replace(4-result.length(),4,result);
        return order.toString();
    }

    static {
        int ip = 0;
        try {
            ip = ipToInt(InetAddress.getLocalHost().getAddress());
        } catch (Exception e) {
        }
        localAddressHash = ip;
        sequence = 0;

        long time = System.currentTimeMillis();
        // Dropping the low 8 bits means this value changes only every 256 ms; the cast then keeps
        // the low 32 bits.
        time = time>>>8;
        startTime = (int)time;
    }

    /**
     * generate a unique id
     *
     * @return the uuid as a string
     */
    public static String generateId() {
        StringBuilder sb = new StringBuilder(36);
        sb.append(toHex8(getLocalAddressHash()));
        sb.append(SEPARATOR);
        sb.append(toHex8(getStartTime()));
        sb.append(SEPARATOR);
        sb.append(toHex4(getTimeShort()));
        sb.append(SEPARATOR);
        sb.append(toHex8(getTimeInt()));
        sb.append(SEPARATOR);
        sb.append(toHex4(nextSequence()));
        return sb.toString();
    }
}
