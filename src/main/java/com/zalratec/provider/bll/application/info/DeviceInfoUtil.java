/*
 * Reports total and free space in bytes for external storage and for the data directory, each as a
 * two-element array {total, available}. Both methods read block figures through StatFs, using the
 * int getters below API 18 and the long getters from API 18 on. Either method returns {0, 0} if
 * anything throws.
 */
package com.zalratec.provider.bll.application.info;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    /***
     * 获取sdcard空间信息
     * @return []{总空间(字节)，剩余空间(字节)，}
     */
    public static long[] getSDcardSpace() {
        long[] sdCardInfo = { 0, 0 };
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(path.getPath());
            long blockSize, blockCount, availCount;
            // The pre-18 getters return int, but they are widened to long before multiplying. So
            // 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000 without int overflow.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                blockSize = sf.getBlockSize();
                blockCount = sf.getBlockCount();
                availCount = sf.getAvailableBlocks();
            } else {
                blockSize = sf.getBlockSizeLong();
                blockCount = sf.getBlockCountLong();
                availCount = sf.getAvailableBlocksLong();
            }

            sdCardInfo[0] = blockSize * blockCount;// *** 总大小
            sdCardInfo[1] = blockSize * availCount;// *** 可用大小
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdCardInfo;
    }

    /***
     * 获取cache空间信息
     * @return []{总空间(字节)，剩余空间(字节)，}
     */
    public static long[] getCacheSpace() {
        long[] spaceInfo = { 0, 0 };
        try {
            // Does the same calculation as getSDcardSpace, applied to the data directory.
            File path = Environment.getDataDirectory();
            StatFs sf = new StatFs(path.getPath());
            long blockSize, blockCount, availCount;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                blockSize = sf.getBlockSize();
                blockCount = sf.getBlockCount();
                availCount = sf.getAvailableBlocks();
            } else {
                blockSize = sf.getBlockSizeLong();
                blockCount = sf.getBlockCountLong();
                availCount = sf.getAvailableBlocksLong();
            }

            spaceInfo[0] = blockSize * blockCount;// *** 总大小
            spaceInfo[1] = blockSize * availCount;// *** 可用大小
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spaceInfo;
    }
}
