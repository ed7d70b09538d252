/*
 * Checks whether a directory can be written by creating it if needed, writing a small probe file
 * into it and deleting that file again.
 */
package com.dalsaria.flames.phrike.util;

import android.util.Log;

import com.dalsaria.flames.phrike.config.DownloadConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDPermission {


    /**
     * 创建文件前调用此方法判断。
     */
    public static boolean checkFsWritable(String directoryName) {
        File f = new File(directoryName);
        Log.d("test", "downloadManager: " + f.getAbsolutePath());
        DownloadConfig.comm(f.getAbsolutePath());
        // If mkdirs fails, the check returns false before any file is tried.
        if (!f.isDirectory()) {
            boolean mkdirs = f.mkdirs();
            if (!mkdirs) {
                return false;
            }
        }
        f = new File(directoryName, "dbmt.txt");
        DownloadConfig.comm(f.getAbsolutePath());
        try {
            // A leftover probe file is deleted first so createNewFile can succeed; if it cannot be
            // removed, createNewFile returns false and the check fails.
            if (f.exists()) {
                f.delete();
            }
            if (f.createNewFile()) {
                String tmeString = "abcdefghi!@#$%^";
                FileOutputStream fileOutputStream = new FileOutputStream(f);
                fileOutputStream.write(tmeString.getBytes());
                fileOutputStream.flush();
                fileOutputStream.close();
                Log.d("test", "SDPermission: f's length " + f.length());
                f.delete();
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
            Log.d("test", "SDPermission: fileNotFoundException");
            return false;
        } catch (IOException e) {
            Log.d("test", "SDPermission: IOException");
            return false;
        }
        Log.d("test", "SDPermission: it has the permission to write");
        return true;
    }


}
