package com.cyrivia.birthdaywishes.Model;

/** A saved creation (total 0) or an album row of them: the name's prefix, a picture, the album id, the count. */
public class MyAlbum {
    private final String name;
    private final String path;
    private final int id;
    private final int total;

    public MyAlbum(String name, String path, int id, int total) {
        this.name = name;
        this.path = path;
        this.id = id;
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getId() {
        return id;
    }

    public int getTotal() {
        return total;
    }
}
