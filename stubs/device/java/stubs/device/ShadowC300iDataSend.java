// Stand-in for the devices' link library (the app's native libprotocol.so, absent here): under
// Robolectric, C300iDataSend gets the link functions from ProtocolLink instead of loading the
// library through JNA; the rest of C300iDataSend runs as written.
package stubs.device;

import com.cynolix.smart.ble.C300iDataSend;
import com.cynolix.smart.ble.JnaBean$jalralor_link_t;
import com.cynolix.smart.ble.JnaBean$protocol_interface_t;
import com.cynolix.smart.ble.JnaBean$serialport_message_t;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = C300iDataSend.class, isInAndroidSdk = false)
public class ShadowC300iDataSend {
    @Implementation
    protected void initJnaData() {
        ProtocolLink link = new ProtocolLink();
        JnaBean$jalralor_link_t t = new JnaBean$jalralor_link_t();
        JnaBean$protocol_interface_t i = t.interface_i = new JnaBean$protocol_interface_t();
        i.msg_pack = (h, addr, cargo, size, m) -> {
            m.src_addr = addr.src_addr;
            m.dest_addr = addr.dest_addr;
            m.serialport_msg_arg = size;
            System.arraycopy(cargo, 0, m.msg_data, 0, size);
            return (short) (size + 8);
        };
        i.msg_to_send_buffer = (h, m, buf) -> {
            byte[] f = ProtocolLink.pack(m.src_addr, m.dest_addr, data(m));
            System.arraycopy(f, 0, buf, 0, f.length);
            return (short) f.length;
        };
        i.msg_nack_send = (h, m) -> 0;
        i.fifo_in = (h, data, len) -> {
            link.feed(data.getByteArray(0, len));
            return 0;
        };
        i.poll = h -> 0;
        i.get_msg = (h, m) -> {
            ProtocolLink.Msg msg = link.next();
            if (msg == null) return 1;
            m.src_addr = (byte) msg.src;
            m.dest_addr = (byte) msg.dest;
            m.serialport_msg_arg = msg.data.length;
            System.arraycopy(msg.data, 0, m.msg_data, 0, msg.data.length);
            return 0;
        };
        i.msg_unpack = (h, m, addr, cargo, max, len) -> {
            byte[] d = data(m);
            addr.src_addr = m.src_addr;
            addr.dest_addr = m.dest_addr;
            System.arraycopy(d, 0, cargo, 0, d.length);
            len.setValue((short) d.length);
        };
        ReflectionHelpers.setStaticField(C300iDataSend.class, "ble_jalralor_link_t", t);
    }

    private static byte[] data(JnaBean$serialport_message_t m) {
        byte[] d = new byte[m.serialport_msg_arg];
        System.arraycopy(m.msg_data, 0, d, 0, d.length);
        return d;
    }
}
