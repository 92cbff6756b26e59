package com.ixraro.wmediamanager.utilities;

import com.ixraro.wmediamanager.pojo.FileData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the files of the WhatsApp folders as FileData. Every method takes a folder that may be
 * null (the WhatsappDirectories getters give null for a missing folder) and then gives an empty
 * list. A file is typed by its extension, whatever its case; the .nomedia marker is not listed.
 */
public class MediaList {

    public static List<FileData> statusList() {
        return getDirFilesOfTypes(WhatsappDirectories.getStatusDir(), Constants.PHOTO, Constants.VIDEO);
    }

    public static List<FileData> getImagesList() {
        return getDirFilesOfTypes(WhatsappDirectories.getImagesDir(), Constants.PHOTO);
    }

    public static List<FileData> getSentImagesList() {
        return getDirFilesOfTypes(WhatsappDirectories.getImagesSentDir(), Constants.PHOTO);
    }

    /**
     * The files of one folder, without its sub-folders.
     */
    public static List<FileData> getDirFiles(File dir) {
        return getDirFiles(dir, false);
    }

    /**
     * With isHidden the folder is the hidden store, whose names are the Base64 of the original
     * names, so the type comes from the decoded name.
     */
    public static List<FileData> getDirFiles(File dir, Boolean isHidden) {
        List<FileData> list = new ArrayList<>();
        for (File file : listEntries(dir)) {
            if (file.isFile()) {
                String name = isHidden ? CommonTasks.getStringFromBase64(file.getName()) : file.getName();
                list.add(fileData(file, typeOf(name)));
            }
        }
        return list;
    }

    /**
     * The files of one folder, each given the same type.
     */
    public static List<FileData> getDirAllFiles(File dir, String type) {
        List<FileData> list = new ArrayList<>();
        for (File file : listEntries(dir)) {
            if (file.isFile()) {
                list.add(fileData(file, type));
            }
        }
        return list;
    }

    /**
     * The sub-folders (DIRECTORY) and the files of one folder.
     */
    public static List<FileData> getDirData(File dir) {
        List<FileData> list = new ArrayList<>();
        for (File file : listEntries(dir)) {
            list.add(fileData(file, file.isDirectory() ? Constants.DIRECTORY.name() : typeOf(file.getName())));
        }
        return list;
    }

    /**
     * The photos of one folder. The photo named fileName is handed to the selector with its index
     * before the list is returned.
     */
    public static List<FileData> getDirPhotos(File dir, PositionSelector selector, String fileName) {
        List<FileData> list = getDirFilesOfTypes(dir, Constants.PHOTO);
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).getFileName().equals(fileName)) {
                selector.setMatchedPosition(index, list.get(index));
            }
        }
        return list;
    }

    private static List<FileData> getDirFilesOfTypes(File dir, Constants... types) {
        List<FileData> list = new ArrayList<>();
        for (FileData data : getDirFiles(dir)) {
            for (Constants type : types) {
                if (data.getFileType().equals(type.name())) {
                    list.add(data);
                }
            }
        }
        return list;
    }

    private static List<File> listEntries(File dir) {
        List<File> entries = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (!file.getName().equals(".nomedia")) {
                    entries.add(file);
                }
            }
        }
        return entries;
    }

    private static FileData fileData(File file, String type) {
        return new FileData(file.getPath(), file.getName(), type, file.lastModified(), file.length());
    }

    private static String typeOf(String name) {
        int dot = name.lastIndexOf('.');
        switch (dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
            case "png":
                return Constants.PHOTO.name();
            case "mp4":
            case "3gp":
                return Constants.VIDEO.name();
            case "mp3":
            case "aac":
            case "opus":
                return Constants.AUDIO.name();
            case "pdf":
            case "doc":
            case "docx":
                return Constants.DOCUMENTS.name();
            default:
                return Constants.OTHER.name();
        }
    }
}
