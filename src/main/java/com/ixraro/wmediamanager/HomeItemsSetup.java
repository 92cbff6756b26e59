/*
 * Builds, once per process, the fixed list of home entries: five typed categories with no path, a
 * WhatsApp media folder with a path but no type, and the manager's own folder with both. The list
 * is created on the first getINSTANCE call and returned directly rather than copied, so every
 * caller shares the same mutable list.
 */
package com.ixraro.wmediamanager;

import com.ixraro.wmediamanager.pojo.HomeDir;
import com.ixraro.wmediamanager.utilities.ShowType;
import com.ixraro.wmediamanager.utilities.WhatsappDirectories;

import java.util.ArrayList;
import java.util.List;

public class HomeItemsSetup {
    private static  HomeItemsSetup INSTANCE=null;
    private List<HomeDir> homeDirList=new ArrayList<>();
    private HomeItemsSetup() {
        statusSetup();
    }
    public static HomeItemsSetup getINSTANCE() {
        if(INSTANCE==null)
            INSTANCE=new HomeItemsSetup();
        return INSTANCE;
    }
    public List<HomeDir> getHomeDirList() {
        return homeDirList;
    }

    private void statusSetup() {
        homeDirList.add(getDirObject("Saved Status",null, ShowType.SAVEDSTATUS.name()));
        homeDirList.add(getDirObject("Images",null, ShowType.IMAGES.name()));
        homeDirList.add(getDirObject("Profile Photos",null,ShowType.PROFILEPHOTOS.name()));
        homeDirList.add(getDirObject("Videos",null,ShowType.VIDEOS.name()));
        homeDirList.add(getDirObject("Documents",null,ShowType.DOCUMENTS.name()));
        homeDirList.add(getDirObject("Whats-app", WhatsappDirectories.getMediaDir().getPath(),null));
        homeDirList.add(getDirObject("W-Manager", WhatsappDirectories.getManagerFilesDir().getPath(),ShowType.W_FILES.name()));
    }


    /**
     * The type holds a ShowType name as a string, or null as for the Whats-app entry.
     */
    private HomeDir getDirObject(String name, String path, String type) {
        HomeDir homeDir=new HomeDir();
        homeDir.setName(name);
        homeDir.setPath(path);
        homeDir.setType(type);
        return homeDir;
    }
}
