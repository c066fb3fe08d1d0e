// Stand-in for the devices' serial link (the app's native libprotocol.so, absent here): frames
// A5 5A src dest len(2, LE) payload crc16(2, LE, MODBUS over src..payload); both ends use it.
package stubs.device;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;

public final class ProtocolLink {
    /** One message taken off the link. */
    public static final class Msg {
        public final int src, dest;
        public final byte[] data;

        Msg(int src, int dest, byte[] data) {
            this.src = src;
            this.dest = dest;
            this.data = data;
        }
    }

    private byte[] rx = new byte[0];
    private final ArrayDeque<Msg> msgs = new ArrayDeque<>();

    public static byte[] pack(int src, int dest, byte[] data) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0xA5);
        o.write(0x5A);
        o.write(src);
        o.write(dest);
        o.write(data.length);
        o.write(data.length >> 8);
        o.write(data, 0, data.length);
        byte[] f = o.toByteArray();
        int crc = crc16(f, 2, f.length - 2);
        o.write(crc);
        o.write(crc >> 8);
        return o.toByteArray();
    }

    /** Bytes in; complete frames with a good CRC become messages, anything else is skipped. */
    public synchronized void feed(byte[] b) {
        byte[] n = new byte[rx.length + b.length];
        System.arraycopy(rx, 0, n, 0, rx.length);
        System.arraycopy(b, 0, n, rx.length, b.length);
        int i = 0;
        while (n.length - i >= 8) {
            if ((n[i] & 0xFF) != 0xA5 || (n[i + 1] & 0xFF) != 0x5A) {
                i++;
                continue;
            }
            int len = (n[i + 4] & 0xFF) | (n[i + 5] & 0xFF) << 8;
            if (n.length - i < len + 8) break;
            int crc = (n[i + 6 + len] & 0xFF) | (n[i + 7 + len] & 0xFF) << 8;
            if (crc != crc16(n, i + 2, len + 4)) {
                i++;
                continue;
            }
            byte[] d = new byte[len];
            System.arraycopy(n, i + 6, d, 0, len);
            msgs.add(new Msg(n[i + 2] & 0xFF, n[i + 3] & 0xFF, d));
            i += len + 8;
        }
        rx = new byte[n.length - i];
        System.arraycopy(n, i, rx, 0, rx.length);
    }

    public synchronized Msg next() {
        return msgs.poll();
    }

    static int crc16(byte[] b, int off, int len) {
        int crc = 0xFFFF;
        for (int i = off; i < off + len; i++) {
            crc ^= b[i] & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
        }
        return crc;
    }
}
