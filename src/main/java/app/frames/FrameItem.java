package app.frames;

/**
 * A frame entry: its folder name, thumbnail URL and download URL.
 */
public final class FrameItem {
    public String imageUrl;
    /**
     * Holds the download URL. Its last path segment names the local file.
     */
    public String fileName;     //DirectImageUrl
    public String folderName;
}
