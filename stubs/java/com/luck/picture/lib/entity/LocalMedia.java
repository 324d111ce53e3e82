// Stand-in for PictureSelector's LocalMedia (not served here): one picked image as the files made from it.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String compressPath;
    private final String cutPath;

    public LocalMedia(String compressPath, String cutPath) {
        this.compressPath = compressPath;
        this.cutPath = cutPath;
    }

    /** The picked image, scaled down and saved as JPEG at the asked quality. */
    public String getCompressPath() {
        return compressPath;
    }

    /** The same file, cropped to the asked aspect ratio; null when cropping was off. */
    public String getCutPath() {
        return cutPath;
    }
}
