package com.ixraro.wmediamanager.pojo;

/**
 * One entry of the media center: a name, a folder path and a ShowType name, either of the last
 * two possibly null.
 */
public class HomeDir {
    private String name;
    private String path;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
