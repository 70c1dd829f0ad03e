// Stand-in for Matisse's MimeType (com.zhihu.matisse), which the Maven registry does not serve: the media types a
// picker may offer, each with its MIME type names.
package com.zhihu.matisse;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp", "image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    TS("video/mp2ts"),
    AVI("video/avi", "video/x-msvideo");

    private final List<String> names;

    MimeType(String... names) {
        this.names = Arrays.asList(names);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    /** The main MIME type name. */
    String mimeTypeName() {
        return names.get(0);
    }

    /** True when the given MIME type name is this type. */
    public boolean matches(String mimeType) {
        return mimeType != null && names.contains(mimeType);
    }

    boolean isImage() {
        return mimeTypeName().startsWith("image/");
    }
}
