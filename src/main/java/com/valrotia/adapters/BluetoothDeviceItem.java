/*
 * Wraps a Bluetooth device together with a Context, reading its name and address once at
 * construction so the list adapter can show them through plain getters.
 */
package com.valrotia.adapters;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class BluetoothDeviceItem {
    private Context context;
    private BluetoothDevice bluetoothDevice;
    private String deviceName;
    private String deviceMacAddress;

    public BluetoothDeviceItem(Context context, BluetoothDevice bluetoothDevice) {
        this.context = context;
        this.bluetoothDevice = bluetoothDevice;
        // Name and address are copied here once; later changes on the device do not update these
        // fields.
        this.deviceName = bluetoothDevice.getName();
        this.deviceMacAddress = bluetoothDevice.getAddress();
    }

    public Context getContext() {
        return context;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMacAddress() {
        return deviceMacAddress;
    }
}
