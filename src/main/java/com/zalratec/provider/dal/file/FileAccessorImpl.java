package com.zalratec.provider.dal.file;

import android.content.Context;

import com.zalratec.provider.bll.application.ProviderApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A user's files, under the app's folder on the SD card (the app's own part of it), in a folder named by
 * the user's code.
 */
public class FileAccessorImpl implements FileAccessor {
    private final String md5UserCode;

    public FileAccessorImpl(String md5UserCode) {
        this.md5UserCode = md5UserCode;
    }

    @Override
    public File getDir(FileStructure fileStructure) {
        Context context = ProviderApplication.getInstance().getApplication();
        File dir = new File(getSDCardPath(context), FilePath.App.APP + File.separator + md5UserCode
                + File.separator + fileStructure.name().toLowerCase());
        dir.mkdirs();
        return dir;
    }

    @Override
    public File getFile(FileStructure fileStructure, String fileName) {
        return new File(getDir(fileStructure), fileName);
    }

    @Override
    public boolean deleteFile(File file) {
        return file.delete();
    }

    @Override
    public boolean deleteDir(File file, boolean deleteSelf) {
        boolean deleted = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleted &= child.isDirectory() ? deleteDir(child, true) : child.delete();
            }
        }
        return deleteSelf ? file.delete() && deleted : deleted;
    }

    @Override
    public boolean copyFile(String src, String dest) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getSDCardPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
