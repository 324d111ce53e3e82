// Stand-in for BigImageViewer's ImageInfo (not served here): one image to preview, by URL or drawable resource.
package cc.shinichi.library.bean;

public class ImageInfo {
    private String originUrl;
    private String thumbnailUrl;
    private int resId;

    public ImageInfo setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
        return this;
    }

    public ImageInfo setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public ImageInfo setResId(int resId) {
        this.resId = resId;
        return this;
    }

    /** What to show: the drawable when set, else the origin URL, else the thumbnail. */
    public Object getSource() {
        if (resId != 0) return resId;
        return originUrl != null ? originUrl : thumbnailUrl;
    }
}
