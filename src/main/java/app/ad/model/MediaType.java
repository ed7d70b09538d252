/*
 * Maps media kinds to integer codes.
 */
package app.ad.model;

public enum MediaType {

    IMAGE(1),

    /**
     * 视频类
     */
    VIDEO(2),

    /**
     * 动图类
     */
    IMAGE_GIF(3),

    UNKNOWN(-1),

    TEST_TEXT(-1001),

    APP(4);



    public int value;

    private MediaType(int value) {
        this.value = value;
    }

    /**
     * Compares the code as an unboxed int, so 1 or 3 returns true, while 2 and null return false.
     */
    public static boolean isImageType(Integer mediaType) {
        if (mediaType == null) {
            return false;
        }

        return IMAGE.getValue() == mediaType || IMAGE_GIF.getValue() == mediaType;
    }

    public int getValue() {
        return value;
    }
}
