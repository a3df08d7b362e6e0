/*
 * Writes a list of Rad measurements to a CSV file in the app's private files directory and shares
 * that file through a chooser. ExportCSV must succeed first, since CsvExportShareIntent only reads
 * the same fixed-name file and does nothing if it is absent. Each export replaces the previous
 * file.
 */
package com.valrotia.radiationdetector;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class CSVExporter {

    private static final String TAG = CSVExporter.class.getSimpleName();
    public static final String fileName = "rad_measurements.csv";

    // Export CSV
    public String ExportCSV(Context context, ArrayList<Rad> radArrayList) throws IOException {
        File file = new File(context.getFilesDir(), fileName);

        // Deleting first lets createNewFile return true; it returns false if the file still
        // exists, which raises the IOException.
        file.delete();
        if (!file.createNewFile()) {
            throw new IOException("Failed to create the cvs file");
        }
        // Write csv
        if (writeCsv(file, radArrayList)) {
            return file.getName();
        } else {
            return null;
        }
    }


    private static boolean writeCsv(File file, ArrayList<Rad> radArrayList) {
        CSVWriter writer = null;
        try {
            writer = new CSVWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
            String[] headerRecord = {"index", "millis", "cpm", "usvh", "lat", "lng"};
            writer.writeNext(headerRecord);
            // The loop counter i is the first column, so data rows are numbered from 0 after the
            // header.
            for (int i = 0; i < radArrayList.size(); i++) {
                String[] dataRecord = { String.valueOf(i), String.valueOf(radArrayList.get(i).getMillis()), String.valueOf(radArrayList.get(i).getCpm()), String.valueOf(radArrayList.get(i).getUsvh()), String.valueOf(radArrayList.get(i).getLat()), String.valueOf(radArrayList.get(i).getLng()) };
                writer.writeNext(dataRecord);
            }
        } catch (Exception e) {
            Log.i(TAG,e.toString());
            return false;
        } finally {
            if (null != writer) {
                try { writer.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
        return true;
    }


    public void CsvExportShareIntent(Context context) {
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        File fileWithinMyDir = new File(context.getFilesDir(), fileName);
        if(fileWithinMyDir.exists()) {
            // The URI comes from a FileProvider whose authority is the package name plus
            // ".provider"; the read-grant flag lets the chosen app open it.
            intentShareFile.setType("*/*");
            intentShareFile.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(context,
                            context.getApplicationContext().getPackageName() + ".provider",
                            fileWithinMyDir));
            intentShareFile.putExtra(Intent.EXTRA_SUBJECT,
                    fileName);
            intentShareFile.putExtra(Intent.EXTRA_TEXT, fileName);
            intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intentShareFile, fileName));
        }
    }
    
    
}
