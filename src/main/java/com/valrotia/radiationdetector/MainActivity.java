/*
 * Lists nearby Bluetooth devices as discovery finds them, beeping for each, and exports the
 * collected radiation measurements to a CSV file that it then offers to share. onCreate connects
 * the RecyclerView to deviceItemsAdapter and registers the ACTION_FOUND receiver before starting
 * discovery. Discovery starts there only if hasPermissions passes; otherwise
 * onRequestPermissionsResult checks again and starts it then. The receiver appends each device to
 * deviceItemList and notifies the adapter of that one row. The Export button calls export, which
 * shares only when ExportCSV returns a non-null result.
 */
package com.valrotia.radiationdetector;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrotia.adapters.BluetoothDeviceItem;
import com.valrotia.adapters.DeviceItemsAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends Activity {

    private static final String TAG = MainActivity.class.getSimpleName();
    // Android 12 and later ask these for discovery and for device names
    private static final String[] PERMISSIONS = {
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT };

    // The measurements that the Export button writes
    final ArrayList<Rad> radArrayList = new ArrayList<>();
    private final ArrayList<BluetoothDeviceItem> deviceItemList = new ArrayList<>();
    /**
     * The adapter is built from deviceItemList, which the receiver appends to, so each append
     * needs a matching notify call before the row appears.
     */
    private final DeviceItemsAdapter deviceItemsAdapter = new DeviceItemsAdapter(deviceItemList);
    private final AudioPlayer audioPlayer = new AudioPlayer();
    private final CSVExporter csvExporter = new CSVExporter();

    // Adds each discovered device to the list and plays a sound for it
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            deviceItemList.add(new BluetoothDeviceItem(MainActivity.this, device));
            // Only the new position is announced: with one device already listed, size 2 gives
            // position 1.
            deviceItemsAdapter.notifyItemInserted(deviceItemList.size() - 1);
            try {
                // A failed sound is only logged, so the row added above stays.
                audioPlayer.playSound(MainActivity.this, R.raw.beep);
            } catch (IOException e) {
                Log.i(TAG, e.toString());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView deviceList = findViewById(R.id.deviceList);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        deviceList.setAdapter(deviceItemsAdapter);
        findViewById(R.id.exportButton).setOnClickListener(view -> export());

        // Registered before discovery starts, so that no found-device broadcast is missed;
        // onDestroy unregisters it.
        registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        if (hasPermissions()) {
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        } else {
            // The request code is never checked: the result callback re-tests every permission
            // instead.
            requestPermissions(PERMISSIONS, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is ignored. A denial leaves discovery off, and nothing asks again.
        if (hasPermissions()) {
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private boolean hasPermissions() {
        // Below Android 12 (API S) these runtime permissions do not exist, so the check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        for (String permission : PERMISSIONS) {
            // Returns false at the first permission not granted, so both must be granted.
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Writes the measurements and shares the file when the export succeeded
    private void export() {
        try {
            // A null result means the export failed, for example on a null list entry, and then no
            // share is started.
            if (csvExporter.ExportCSV(this, radArrayList) != null) {
                csvExporter.CsvExportShareIntent(this);
            }
        } catch (IOException e) {
            // Failures are only logged; the user sees nothing.
            Log.i(TAG, e.toString());
        }
    }
}
