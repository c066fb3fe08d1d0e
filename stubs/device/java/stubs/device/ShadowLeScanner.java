// Robolectric's BluetoothLeScanner shadow keeps the scans in a plain list, while the app starts and
// stops its scans on RxAndroidBle's threads and the stand-in devices read them on the main thread;
// the system's scanner takes such calls from any thread. This shadow takes them one at a time, so
// no scan the app starts is lost to another one stopping.
package stubs.device;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

@Implements(BluetoothLeScanner.class)
public class ShadowLeScanner extends ShadowBluetoothLeScanner {
    @Implementation
    protected synchronized void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        super.startScan(filters, settings, callback);
    }

    @Implementation
    protected synchronized void stopScan(ScanCallback callback) {
        super.stopScan(callback);
    }

    /** The scans running now. */
    public synchronized List<ScanParams> scans() {
        return new ArrayList<>(getActiveScans());
    }
}
