package com.zalratec.provider.dal.file;

import android.content.Context;

import java.io.File;

public interface FileAccessor {

    /**
     * Returns the directory for the given structure; callers pass one of the FileStructure values.
     */
    File getDir(FileStructure fileStructure);


    /**
     * Resolves a named file inside the directory that getDir would return for the same structure.
     */
    File getFile(FileStructure fileStructure, String fileName);

    /**
     * 删除文件
     *
     * @param file
     */
    boolean deleteFile(File file);

    /**
     * 删除文件夹
     *
     * @param file
     * @param deleteSelf
     */
    boolean deleteDir(File file, boolean deleteSelf);

    /**
     * 复制文件
     *
     * @param src
     * @param dest
     * @return
     */
    boolean copyFile(String src, String dest);


    /**
     * 获取SDCard路径
     *
     * @param context
     * @return
     */
    String getSDCardPath(Context context);
}
