package com.mm.michat.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mm.michat.app.MiChatApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's file places (under its files dir) and small file helpers. Each directory path ends
 * with "/" and exists once this class is loaded.
 */
public class FileUtil {
    private static final String ROOT = root();

    /** Temporary media (recorded voice ...). */
    public static final String TEMP_DIR = dir("tp");
    /** Downloaded SVGA animations. */
    public static final String SVGA_DIR = dir("svga");
    public static final String svgDir = SVGA_DIR;
    /** Cached videos. */
    public static final String VIDEO_CACHE_DIR = dir("video");
    public static final String VIDEO_CACHE_PATH = VIDEO_CACHE_DIR;
    /** The live title picture. */
    public static final String liveTitleImagePath = dir("live") + "live_title.jpg";

    private static String root() {
        Context c = MiChatApplication.getContext();
        File base = c != null ? c.getFilesDir() : new File(System.getProperty("java.io.tmpdir"), "michat");
        return base.getAbsolutePath() + "/";
    }

    private static String dir(String name) {
        File d = new File(ROOT + name);
        d.mkdirs();
        return d.getAbsolutePath() + "/";
    }

    /** The file at path, null for an empty path. */
    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    public static boolean isFileExists(String path) {
        File f = getFileByPath(path);
        return f != null && f.exists();
    }

    public static boolean fileExists(String path) {
        return isFileExists(path);
    }

    public static boolean exists(String path) {
        return isFileExists(path);
    }

    /** The size in bytes, -1 when the file is missing. */
    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : -1;
    }

    public static boolean deleteFile(String path) {
        File f = getFileByPath(path);
        return f != null && f.isFile() && f.delete();
    }

    /** Writes the bytes to path (its directory is made); false on failure. */
    public static boolean saveBytes(String path, byte[] bytes) {
        File f = getFileByPath(path);
        if (f == null || bytes == null) {
            return false;
        }
        File parent = f.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
