/*
 * Robolectric tests run MainActivity through setup() and then feed it fake discovery broadcasts
 * and button clicks. setUp grants both Bluetooth permissions and registers media info for the beep
 * resource URI, so the shadow player can play it. It also records every shadow player created into
 * players. find builds a named device, broadcasts ACTION_FOUND and idles the main looper so the
 * receiver has run before any assertion. The tests check the rows, the sound's lifecycle,
 * permission handling, the CSV contents and the share intent.
 */
package com.valrotia.radiationdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Filled by the create listener in setUp; index 0 is the first player a test creates.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // The host's part: what the phone would grant and what its media files hold
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // MediaInfo(200, 0) gives the beep a 200 ms duration and no preparation delay. The 300 ms
        // idle later is long enough for playback to finish.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + "com.valrotia.radiationdetector/" + R.raw.beep),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private MainActivity start() {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // registered the receiver and tried discovery.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void find(MainActivity activity, String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // The broadcast is queued on the main looper rather than delivered at once.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // Without this idle the receiver would not yet have added the row or started the sound.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsDeviceListAndExportButtonAndDiscovers() {
        MainActivity activity = start();
        assertTrue(activity.findViewById(R.id.deviceList).isShown());
        assertEquals("Export", ((Button) activity.findViewById(R.id.exportButton)).getText().toString());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }

    @Test
    public void discoveryWaitsForPermissions() {
        // Denying one of the two is enough for hasPermissions to fail, so discovery must not
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        MainActivity activity = start();
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        // Both permissions are requested even though only one is missing, because the whole
        // PERMISSIONS array is passed.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        // Empty arrays are enough, since the activity re-checks the permissions rather than
        // reading the grant results.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }

    @Test
    public void foundDevicesShowAsRows() {
        MainActivity activity = start();
        find(activity, "00:11:22:33:44:55", "Geiger");
        // A null name shows as an empty string in the row, checked below.
        find(activity, "66:77:88:99:AA:BB", null);

        RecyclerView list = activity.findViewById(R.id.deviceList);
        // Two broadcasts give two child views, in discovery order.
        assertEquals(2, list.getChildCount());
        assertEquals("Geiger", ((TextView) list.getChildAt(0).findViewById(R.id.deviceName)).getText().toString());
        assertEquals("00:11:22:33:44:55",
                ((TextView) list.getChildAt(0).findViewById(R.id.deviceMACAddress)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(1).findViewById(R.id.deviceName)).getText().toString());
        assertEquals("66:77:88:99:AA:BB",
                ((TextView) list.getChildAt(1).findViewById(R.id.deviceMACAddress)).getText().toString());
        assertTrue(list.getChildAt(0).findViewById(com.google.android.material.R.id.image).isShown());
    }

    @Test
    public void foundDevicePlaysSoundAndReleasesIt() {
        MainActivity activity = start();
        find(activity, "00:11:22:33:44:55", "Geiger");
        // Each found device creates one player, and it is already playing once find returns.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // 300 ms passes the 200 ms duration set in setUp; the END state shows the player was
        // released, not merely stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void exportWritesCsvAndSharesIt() throws Exception {
        MainActivity activity = start();
        // radArrayList is package-visible, so the test fills it directly.
        activity.radArrayList.add(new Rad(1000L, 25, 0.16, 46.5, 2.25));
        activity.radArrayList.add(new Rad(2000L, 30, 0.2, 46.6, 2.5));
        activity.findViewById(R.id.exportButton).performClick();

        List<String> lines = Files.readAllLines(new File(activity.getFilesDir(), "rad_measurements.csv").toPath());
        // Every field is quoted, including the header. The index counts from 0 in list order, and
        // doubles appear as written, for example 0.2 rather than 0.20.
        assertEquals(List.of("\"index\",\"millis\",\"cpm\",\"usvh\",\"lat\",\"lng\"",
                "\"0\",\"1000\",\"25\",\"0.16\",\"46.5\",\"2.25\"",
                "\"1\",\"2000\",\"30\",\"0.2\",\"46.6\",\"2.5\""), lines);

        // The share is an ACTION_SEND intent wrapped in a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.valrotia.radiationdetector.provider", stream.getAuthority());
        // Without the read grant, the chosen app could not open the content URI from the provider.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void nothingIsSharedWithoutAnExport() throws Exception {
        MainActivity activity = start();
        // Sharing before any export has run starts no activity.
        new CSVExporter().CsvExportShareIntent(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A measurement that cannot be written fails the export, so nothing is shared either
        activity.radArrayList.add(null);
        assertNull(new CSVExporter().ExportCSV(activity, activity.radArrayList));
        // The button takes the same failing path, so a null export result blocks sharing there
        // too.
        activity.findViewById(R.id.exportButton).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
