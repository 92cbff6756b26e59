/*
 * Tests MediaList's folder scans. They cover how entries are typed by extension, how missing
 * folders and null arguments give empty lists, and which WhatsApp folders feed the status and
 * image lists. They also cover how hidden files are typed by their decoded names, how getDirPhotos
 * reports the requested photo, and the newest-first comparator. Files are laid down under the test
 * storage root with the base-class file helper.
 */
package com.ixraro.wmediamanager.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixraro.wmediamanager.AppTestBase;
import com.ixraro.wmediamanager.pojo.FileData;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaListTest extends AppTestBase {

    /**
     * Maps each entry's name to its type in list order, so key sets can be compared as ordered
     * lists; a duplicate name would keep only its last type.
     */
    private static Map<String, String> types(List<FileData> list) {
        Map<String, String> types = new LinkedHashMap<>();
        for (FileData data : list) {
            types.put(data.getFileName(), data.getFileType());
        }
        return types;
    }

    @Test
    public void entriesAreTypedByExtensionWhateverTheCase() throws Exception {
        // Extension matching ignores case, and a bare name jpg with no extension is typed OTHER.
        String[][] expected = {{"A.JPG", "PHOTO"}, {"b.Jpeg", "PHOTO"}, {"c.png", "PHOTO"},
                {"d.MP4", "VIDEO"}, {"e.3gp", "VIDEO"}, {"f.mp3", "AUDIO"}, {"g.AAC", "AUDIO"},
                {"h.opus", "AUDIO"}, {"i.pdf", "DOCUMENTS"}, {"j.DOC", "DOCUMENTS"},
                {"k.docx", "DOCUMENTS"}, {"l.xyz", "OTHER"}, {"jpg", "OTHER"}};
        for (String[] entry : expected) {
            file("dir/" + entry[0], 1, 1);
        }
        // The .nomedia marker and the sub folder are set up so the size check confirms getDirFiles
        // leaves them out.
        file("dir/.nomedia", 0, 1);
        new File(STORAGE, "dir/sub").mkdir();

        Map<String, String> files = types(MediaList.getDirFiles(new File(STORAGE, "dir")));
        assertEquals(expected.length, files.size());
        for (String[] entry : expected) {
            assertEquals(entry[0], entry[1], files.get(entry[0]));
        }
        // getDirData also lists the subfolder as DIRECTORY, one entry more than getDirFiles, and
        // it still leaves out .nomedia.
        Map<String, String> data = types(MediaList.getDirData(new File(STORAGE, "dir")));
        assertEquals(expected.length + 1, data.size());
        assertEquals("DIRECTORY", data.get("sub"));
        // getDirAllFiles with DOCUMENTS returns only entries typed DOCUMENTS.
        assertEquals(Collections.singleton("DOCUMENTS"),
                new java.util.HashSet<>(types(MediaList.getDirAllFiles(new File(STORAGE, "dir"), "DOCUMENTS")).values()));
    }

    @Test
    public void aMissingFolderGivesAnEmptyList() {
        // None of the WhatsApp folders exist in this test, so the list builders return empty
        // lists, and null folders give empty lists too.
        assertTrue(MediaList.statusList().isEmpty());
        assertTrue(MediaList.getImagesList().isEmpty());
        assertTrue(MediaList.getSentImagesList().isEmpty());
        assertTrue(MediaList.getDirFiles(null).isEmpty());
        assertTrue(MediaList.getDirFiles(null, true).isEmpty());
        assertTrue(MediaList.getDirAllFiles(null, "DOCUMENTS").isEmpty());
        assertTrue(MediaList.getDirData(null).isEmpty());
        assertTrue(MediaList.getDirPhotos(null, null, "a.jpg").isEmpty());
    }

    @Test
    public void statusAndImageListsKeepOnlyTheirMedia() throws Exception {
        file("WhatsApp/Media/.Statuses/a.jpg", 1, 1);
        file("WhatsApp/Media/.Statuses/b.mp4", 1, 1);
        file("WhatsApp/Media/.Statuses/c.opus", 1, 1);
        file("WhatsApp/Media/WhatsApp Images/d.jpg", 1, 1);
        file("WhatsApp/Media/WhatsApp Images/e.mp4", 1, 1);
        file("WhatsApp/Media/WhatsApp Images/Sent/f.png", 1, 1);
        // Statuses keep the photo and the video but drop the audio file; the Images list drops the
        // video and the Sent subfolder, which feeds its own list.
        assertEquals(Arrays.asList("a.jpg", "b.mp4"), new ArrayList<>(types(MediaList.statusList()).keySet()));
        assertEquals(Arrays.asList("d.jpg"), new ArrayList<>(types(MediaList.getImagesList()).keySet()));
        assertEquals(Arrays.asList("f.png"), new ArrayList<>(types(MediaList.getSentImagesList()).keySet()));
    }

    @Test
    public void hiddenStoreIsTypedByTheDecodedName() throws Exception {
        // The hidden store names files by the Base64 of the real name; with true the name is
        // decoded before typing, while with false the encoded name matches no extension and is
        // typed OTHER.
        file("W Manager/.data/" + CommonTasks.getBase64String("clip.mp4"), 1, 1);
        File hidden = new File(MANAGER, ".data");
        assertEquals("VIDEO", MediaList.getDirFiles(hidden, true).get(0).getFileType());
        assertEquals("OTHER", MediaList.getDirFiles(hidden, false).get(0).getFileType());
    }

    @Test
    public void getDirPhotosHandsOnTheTappedPhoto() throws Exception {
        file("dir/a.jpg", 1, 1);
        file("dir/b.mp4", 1, 1);
        file("dir/c.jpg", 1, 1);
        final Object[] matched = new Object[2];
        // getDirPhotos keeps only photos, so c.jpg is index 1 once b.mp4 is skipped, and the
        // callback receives that index along with the same FileData object that is in the list.
        List<FileData> photos = MediaList.getDirPhotos(new File(STORAGE, "dir"), new PositionSelector() {
            @Override
            public void setMatchedPosition(int index, FileData data) {
                matched[0] = index;
                matched[1] = data;
            }
        }, "c.jpg");
        assertEquals(2, photos.size());
        assertEquals(1, matched[0]);
        assertSame(photos.get(1), matched[1]);
    }

    @Test
    public void sortByLastModifiedPutsTheNewestFirst() throws Exception {
        file("dir/old.jpg", 1, 100);
        file("dir/new.jpg", 1, 300);
        file("dir/mid.jpg", 1, 200);
        List<FileData> list = MediaList.getDirFiles(new File(STORAGE, "dir"));
        // sortByLastModified orders by time descending: 300, 200, 100.
        Collections.sort(list, FileData.sortByLastModified);
        assertEquals(Arrays.asList("new.jpg", "mid.jpg", "old.jpg"), new ArrayList<>(types(list).keySet()));
    }
}
