package com.ixraro.wmediamanager.pojo;

import java.util.Comparator;

/**
 * One file of a listing. The type is a Constants name. Screens find an entry again by identity
 * (List.remove, indexOf), so equals is not overridden.
 */
public class FileData {
    private String filePath;
    private String fileName;
    private String fileType;
    private long lastModified;
    private long length;
    private Boolean checked = false;

    /**
     * Newest first by last-modified time.
     */
    public static Comparator<FileData> sortByLastModified = new Comparator<FileData>() {
        @Override
        public int compare(FileData lhs, FileData rhs) {
            return Long.compare(rhs.getLastModified(), lhs.getLastModified());
        }
    };

    public FileData(String filePath, String fileName, String fileType, long lastModified, long length) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.lastModified = lastModified;
        this.length = length;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getLength() {
        return length;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
