// Stand-in for the Telink OTA library: sends a firmware file over a GattConnection in indexed packets.
package com.telink.ota.ble;

import com.telink.ota.foundation.OtaSetting;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class OtaController {
    public interface GattOtaCallback {
        void onOtaStatusChanged(int status, String info, GattConnection connection, OtaController controller);

        void onOtaProgressUpdate(int progress, GattConnection connection, OtaController controller);
    }

    public static final int STATUS_SUCCESS = 0, STATUS_STARTED = 1, STATUS_FAIL = 29;

    public static class OtaParser {
        public volatile int total, nextPacketIndex;
    }

    public final OtaParser mOtaParser = new OtaParser();
    public volatile boolean otaRunning;
    private final GattConnection connection;
    private volatile GattOtaCallback callback;
    private byte salveId;

    public OtaController(GattConnection connection) { this.connection = connection; }

    public void setOtaCallback(GattOtaCallback callback) { this.callback = callback; }

    /** Legacy protocol: the device sends no packet acks, so notifications need no handling. */
    public void pushNotification(byte[] data) {
    }

    /** Starts the OTA of setting.firmwarePath to the module with this slave id; runs on the calling thread. */
    public void setSalveId(byte id, OtaSetting setting) {
        if (otaRunning) return;
        byte[] fw;
        try {
            fw = Files.readAllBytes(new File(setting.firmwarePath).toPath());
        } catch (IOException e) {
            status(STATUS_FAIL, "firmware not readable: " + e.getMessage());
            return;
        }
        int pdu = setting.pduLength > 0 ? setting.pduLength : 16, lastProgress = -1;
        salveId = id;
        otaRunning = true;
        mOtaParser.total = (fw.length + pdu - 1) / pdu;
        mOtaParser.nextPacketIndex = 0;
        if (!connection.write(new byte[]{id, 0x01, (byte) 0xFF})) {
            fail("start command not sent");
            return;
        }
        status(STATUS_STARTED, "ota started");
        while (otaRunning && mOtaParser.nextPacketIndex < mOtaParser.total) {
            int i = mOtaParser.nextPacketIndex, off = i * pdu, len = Math.min(pdu, fw.length - off);
            byte[] packet = new byte[len + 3];
            packet[0] = id;
            packet[1] = (byte) i;
            packet[2] = (byte) (i >> 8);
            System.arraycopy(fw, off, packet, 3, len);
            if (!connection.write(packet)) {
                fail("packet " + i + " not sent");
                return;
            }
            mOtaParser.nextPacketIndex = i + 1;
            int progress = (i + 1) * 100 / mOtaParser.total;
            GattOtaCallback cb = callback;
            if (progress != lastProgress && cb != null) cb.onOtaProgressUpdate(lastProgress = progress, connection, this);
        }
        if (!otaRunning) return;
        sendOtaEndCommand();
        status(STATUS_SUCCESS, "ota complete");
    }

    public void sendOtaEndCommand() {
        otaRunning = false;
        connection.write(new byte[]{salveId, 0x02, (byte) 0xFF});
    }

    private void fail(String info) {
        otaRunning = false;
        status(STATUS_FAIL, info);
    }

    private void status(int status, String info) {
        GattOtaCallback cb = callback;
        if (cb != null) cb.onOtaStatusChanged(status, info, connection, this);
    }
}
