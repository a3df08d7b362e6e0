/*
 * Feeds a list of BluetoothDeviceItem entries to a RecyclerView: onCreateViewHolder inflates the
 * device_item row and caches its views in a holder, and onBindViewHolder copies the name and
 * address at the given position into it. The list is kept by reference, so its size drives
 * getItemCount.
 */
package com.valrotia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrotia.radiationdetector.R;

import java.util.List;

public class DeviceItemsAdapter extends RecyclerView.Adapter<DeviceItemsAdapter.MyViewHolder> {

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView deviceName;
        TextView deviceMACAddress;
        ImageView image;

        MyViewHolder(View view) {
            super(view);
            // The image view is found with an id from the material library's R, not this app's R.
            image = view.findViewById(com.google.android.material.R.id.image);
            deviceName = view.findViewById(R.id.deviceName);
            deviceMACAddress = view.findViewById(R.id.deviceMACAddress);
        }
    }

    private List<BluetoothDeviceItem> deviceItemList;

    public DeviceItemsAdapter(List<BluetoothDeviceItem> deviceItemList) {
        this.deviceItemList = deviceItemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching to the RecyclerView, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.device_item, parent, false);
        return new MyViewHolder(itemView);
    }

    // Set data for items in recycler view for each
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BluetoothDeviceItem deviceItem = deviceItemList.get(position);
        holder.deviceName.setText(deviceItem.getDeviceName());
        holder.deviceMACAddress.setText(deviceItem.getDeviceMacAddress());
    }

    @Override
    public int getItemCount() {
        return deviceItemList.size();
    }

}
