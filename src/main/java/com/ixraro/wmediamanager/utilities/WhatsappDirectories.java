/*
 * Resolves fixed folders under the external storage root and copies files. The media-tree getters
 * only report a folder that already exists as a directory and return null otherwise, never
 * creating it, so callers must null-check. The manager getters create a missing folder with mkdir,
 * and the two subfolder getters call getManagerDir first, which may create "/W Manager" before the
 * subfolder. copyFile is independent of the rest.
 */
package com.ixraro.wmediamanager.utilities;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WhatsappDirectories {
    public static File getMediaDir() {
        File mediaDir = new File(Environment.getExternalStorageDirectory() +
                "/WhatsApp/Media");
        if (mediaDir.isDirectory()) {
            return mediaDir;
        }
        return null;
    }

    /**
     * The folder name starts with a dot, so ordinary file listings hide it; it is looked up the
     * same way as the others.
     */
    public static File getStatusDir() {
        File statusDirCopy = new File(Environment.getExternalStorageDirectory() +
                "/WhatsApp/Media/.Statuses");
        if (statusDirCopy.isDirectory()) {
            return statusDirCopy;
        }
        return null;
    }

    public static File getImagesDir() {
        File rootImagesDirCopy = new File(Environment.getExternalStorageDirectory() +
                "/WhatsApp/Media/WhatsApp Images");
        if (rootImagesDirCopy.isDirectory()) {
            return rootImagesDirCopy;
        }
        return null;
    }

    /**
     * Null when Sent is absent, even if the parent images folder exists.
     */
    public static File getImagesSentDir() {
        File sentImagesDirCopy = new File(Environment.getExternalStorageDirectory()
                + "/WhatsApp/Media/WhatsApp Images/Sent");
        if (sentImagesDirCopy.isDirectory()) {
            return sentImagesDirCopy;
        }
        return null;
    }

    public static File getVideoDir() {
        File rootVideoDirCopy = new File(Environment.getExternalStorageDirectory() +
                "/WhatsApp/Media/WhatsApp Video");
        if (rootVideoDirCopy.isDirectory()) {
            return rootVideoDirCopy;
        }
        return null;
    }

    public static File getVideoSentDir() {
        File videoSentDirCopy = new File(Environment.getExternalStorageDirectory() +
                "/WhatsApp/Media/WhatsApp Video/Sent");
        if (videoSentDirCopy.isDirectory()) {
            return videoSentDirCopy;
        }
        return null;
    }

    public static File getProfileDir() {
        File profileDirCopy = new File(Environment.getExternalStorageDirectory() +
                "/WhatsApp/Media/WhatsApp Profile Photos");
        if (profileDirCopy.isDirectory()) {
            return profileDirCopy;
        }
        return null;
    }

    public static File getDocumentsDir() {
        File documentsDirCopy = new File(Environment.getExternalStorageDirectory() +
                "/WhatsApp/Media/WhatsApp Documents");
        if (documentsDirCopy.isDirectory()) {
            return documentsDirCopy;
        }
        return null;
    }

    public static File getDocumentsSentDir() {
        File documentsSentDirCopy = new File(Environment.getExternalStorageDirectory() +
                "/WhatsApp/Media/WhatsApp Documents/Sent");
        if (documentsSentDirCopy.isDirectory()) {
            return documentsSentDirCopy;
        }
        return null;
    }

    /**
     * mkdir makes one level only and returns false without write access to storage, in which case
     * the result is null; checkPermissions in CommonTasks asks for that access.
     */
    public static File getManagerDir() {
        File managerDirCopy = new File(Environment.getExternalStorageDirectory() +
                "/W Manager");
        if (managerDirCopy.isDirectory()) {
            return managerDirCopy;
        } else if (managerDirCopy.mkdir()) {
            return managerDirCopy;
        }
        return null;
    }

    /**
     * Lives inside the manager folder; the dot prefix keeps it out of ordinary listings.
     */
    public static File getHiddenManagerDir() {
        File hiddenDir = new File(getManagerDir(), ".data");
        if (hiddenDir.isDirectory()) {
            return hiddenDir;
        } else if (hiddenDir.mkdir()) {
            return hiddenDir;
        }
        return null;
    }

    public static File getManagerFilesDir() {
        File showFilesDir = new File(getManagerDir(), ".WFiles");
        if (showFilesDir.isDirectory()) {
            return showFilesDir;
        } else if (showFilesDir.mkdir()) {
            return showFilesDir;
        }
        return null;
    }

    /**
     * Overwrites dst with the bytes of src in 1024-byte chunks: a 2500-byte file takes reads of
     * 1024, 1024 and 452, then read returns -1 and the loop ends. The nested try-with-resources
     * closes both streams even when a read or write throws, and IOException goes to the caller.
     */
    public static void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }
}
