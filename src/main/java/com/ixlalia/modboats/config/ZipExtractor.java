package com.ixlalia.modboats.config;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file into a folder, keeping the entries' paths.
 */
public class ZipExtractor {
    public final String zipPath;
    public final String destination;
    /** Copy buffer size in bytes; 0 or less takes 8 KB. */
    public final int bufferSize;

    /**
     * A bufferSize of 0 or below becomes 8192. A zero-length buffer would make read return 0
     * forever and never reach -1.
     */
    public ZipExtractor(String zipPath, String destination, int bufferSize) {
        this.zipPath = zipPath;
        this.destination = destination;
        this.bufferSize = bufferSize > 0 ? bufferSize : 8192;
    }

    public void extract() throws IOException {
        File base = new File(destination).getCanonicalFile();
        byte[] buffer = new byte[bufferSize];
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Each entry's name is resolved relative to the canonical base folder.
                File target = new File(base, entry.getName()).getCanonicalFile();
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parents are made first, since a file entry can come before its folder's entry or
                // have none.
                target.getParentFile().mkdirs();
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                    int read;
                    // read returns -1 at the end of the current entry, not the archive, so each
                    // file gets only its own bytes.
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
