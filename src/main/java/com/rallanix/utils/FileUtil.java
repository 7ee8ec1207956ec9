/*
 * Helpers for reading, writing and deleting files under three bases: the app's internal files
 * directory, its cache directory, or the external storage root. They also list files, format sizes
 * and save bitmaps. The location methods (saveToCache, readFromFile, deletFileInSDCard and the
 * rest) join a base directory and the caller's relative path by plain string concatenation, then
 * delegate to saveFile, readFile or deleteFile. Because of that concatenation, a relative path
 * should start with a separator. Failures usually come back as false or null with a printed stack
 * trace rather than as an exception.
 */
package com.rallanix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.format.DateFormat;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Read once when the class loads, so a later mount or unmount does not change this value, nor
     * saveToSDCard, isExternalStorageAvailable or getCrashCache, which read it.
     */
    public final static String SDCARD_STATE = Environment.getExternalStorageState();

    /**
     * Also fixed when the class loads; RALLANIX_PATH below is built from it.
     */
    public final static String SDCARD_PATH = Environment.getExternalStorageDirectory().getPath();

    public final static String RALLANIX_PATH = SDCARD_PATH + File.separator + "rallanix";


    // 图片缓存路径
    private final static String IMAGE_PATH = "glide";
    // 崩溃日志文件路径
    private final static String CRASH_PATH = "crash/";


    /**
     * 获取文件目录路径 /data/data/包名/files
     *
     * @param context
     * @return
     */
    public static String getFilePath(Context context) {
        return context.getApplicationContext().getFilesDir().getPath();
    }


    /**
     * 获取缓存目录路径
     *
     * @param context
     * @return
     */
    public static String getCachePath(Context context) {
        // Prefers the external cache directory when storage is mounted or not removable. It falls
        // back to the internal cache when getExternalCacheDir returns null or a directory that
        // does not exist.
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File file = context.getExternalCacheDir();

            if (file == null || !file.exists()) {
                path = context.getCacheDir().getPath();
            } else {
                path = file.getPath();
            }
        } else {
            path = context.getCacheDir().getPath();
        }
        return path;
    }

    /**
     * 过滤隐藏文件
     *
     * @param fileList
     * @return
     */
    public static List<File> filterHideFile(List<File> fileList) {
        // Returns null or empty input as the same reference. Otherwise it returns a new list
        // without the files whose names start with ".".
        if (fileList == null || fileList.isEmpty()) {
            return fileList;
        }
        List<File> result = new ArrayList<File>();
        for (File file : fileList) {
            if (!file.getName().startsWith(".")) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * 获取程序目录路径
     *
     * @param context
     * @return
     */
    public static String getAppPath(Context context) {
        // Returns the parent of the chosen cache directory, which is the app's own directory on
        // external or internal storage. It uses the same storage test as getCachePath.
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File file = context.getExternalCacheDir();
            if (file != null && file.exists()) {
                file = file.getParentFile();
                path = file.getPath();
            } else {
                path = context.getCacheDir().getParentFile().getPath();
            }
        } else {
            path = context.getCacheDir().getParentFile().getPath();
        }
        return path;
    }

    /**
     * Creates missing directories and writes the string's bytes in the platform default charset,
     * which replaces any existing content. Any exception returns false after printing the stack
     * trace.
     */
    public static boolean saveFile(String string, String path, String fileName) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(file, fileName);
        try {
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(string.getBytes());
                outputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike the String overload, deletes an existing file and creates a new empty one before
     * writing.
     */
    public static boolean saveFile(byte[] bytes, String path, String fileName) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(file, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(bytes);
                outputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 把字节转为文件存放到本地
     *
     * @param file - 需要转移的本地位置
     */
    public static boolean saveFile(byte[] bytes, File file) {
        // Deletes any existing file and creates missing parent directories before writing; file
        // must have a parent path, since parent is used without a null check.
        if (file.exists()) {
            file.delete();
        }
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(bytes);
            outputStream.flush();
            outputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String readFile(String path) {
        File file = new File(path);
        // A path that is not an existing regular file prints a stack trace and returns null, and a
        // read error also returns null.
        if (file.isFile()) {
            StringBuffer stringBuffer = new StringBuffer();
            try (FileInputStream inputStream = new FileInputStream(file)) {
                byte[] buffer = new byte[inputStream.available()];
                for (int len = inputStream.read(buffer); len > 0; len = inputStream.read(buffer)) {
                    stringBuffer.append(new String(buffer));
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            return stringBuffer.toString();
        } else {
            try {
                throw new Exception("it's not a file,please check!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 删除文件
     *
     * @param filePath
     * @return
     */
    public static boolean deleteFile(String filePath) {
        // A missing path counts as already deleted and returns true. A directory is emptied by
        // recursing into each child and is then deleted. Only an exception returns false. The
        // results of File.delete are not consulted, so true means no exception was thrown.
        File file = new File(filePath);
        try {
            if (!file.exists()) {// 判断是否待删除目录是否存在
                return true;
            }
            if (file.isFile()) {
                file.delete();// 删除单个文件file
                return true;
            }
            String myFilePath;
            if (filePath.endsWith(File.separator)) {// path为文件夹则加上分隔符
                myFilePath = filePath;
            } else {
                myFilePath = filePath + File.separator;
            }
            if (file.isDirectory()) {// 当待删除的path对应一个文件夹时，执行下面操作
                if (file.listFiles().length == 0) {// 若该文件夹中没有文件可删除，则删除该文件夹并返回true
                    file.delete();
                } else {// 若该文件夹中有内容，递归删除文件夹中的所有文件
                    File[] files = file.listFiles();// 获取该文件夹下面的所有文件和文件夹，并新建File类组
                    for (File value : files) {
                        deleteFile(value.getAbsolutePath());
                    }
                }
                file.delete();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static boolean saveToCache(String str, String filePath, String fileName, Context context) {
        // getCachePath has no trailing separator, so a filePath of "/json" gives "<cache>/json".
        return saveFile(str, getCachePath(context) + filePath, fileName);
    }

    public static String readFromCache(String filePath, Context context) {
        return readFile(getCachePath(context) + filePath);
    }

    public static boolean deleteInCache(String filePath, Context context) {
        return deleteFile(getCachePath(context) + filePath);
    }

    public static boolean clearCache(Context context) {
        // Deletes the cache directory itself as well as its contents.
        return deleteFile(getCachePath(context));
    }

    public static boolean saveToFile(String data, String filePath, String fileName, Context context) {
        return saveFile(data, getFilePath(context) + filePath, fileName);
    }

    public static String readFromFile(String filePath, Context context) {
        return readFile(getFilePath(context) + filePath);
    }

    public static boolean deletInFile(String filePath, Context context) {
        return deleteFile(getFilePath(context) + filePath);
    }

    public static boolean saveToSDCard(String data, String filePath, String fileName) {
        // Uses the SDCARD_STATE read at class load; if storage was not mounted then, it prints a
        // stack trace and returns false without writing.
        if (Environment.MEDIA_MOUNTED.equals(SDCARD_STATE)) {
            return saveFile(data, SDCARD_PATH + filePath, fileName);
        } else {
            try {
                throw new Exception("SDCard state error");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String getFromSDCard(String filePath) {
        return readFile(SDCARD_PATH + filePath);
    }

    public static boolean deletFileInSDCard(String filePath) {
        return deleteFile(SDCARD_PATH + filePath);
    }

    /**
     * 判断外部存储是否可用
     *
     * @return
     */
    public static boolean isExternalStorageAvailable() {
        // True only for MEDIA_MOUNTED; the second check rules out MEDIA_MOUNTED_READ_ONLY.
        return Environment.MEDIA_MOUNTED.equals(SDCARD_STATE)
                && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(SDCARD_STATE);
    }

    /**
     * 获取app崩溃日志缓存目录
     *
     * @param context
     * @return
     */
    public static File getCrashCache(Context context) {
        // Uses a "crash/" subdirectory of the external cache when external storage was available
        // at class load and that directory exists or can be created. Otherwise it uses the
        // internal cache directory. The final mkdirs call makes sure the returned directory
        // exists.
        File cacheDir;
        if (isExternalStorageAvailable()) {
            cacheDir = new File(context.getExternalCacheDir(), CRASH_PATH);
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                cacheDir = context.getCacheDir();
            }
        } else {
            cacheDir = context.getCacheDir();
        }
        if (!cacheDir.isDirectory()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 获取文件列表
     *
     * @param fileDir    文件路径
     * @param fileFilter Filter
     * @param reverse    逆序
     * @param timeFilter 时间过滤
     * @return List
     */
    public static List<File> getFileList(String fileDir, FileFilter fileFilter, boolean reverse, long timeFilter) {
        return getFileListByDirPath(fileDir, fileFilter);
    }

    /**
     * Walks the tree depth-first and collects only regular files. The filter applies at every
     * level, so a directory it rejects is not entered. A path that cannot be listed gives an empty
     * list.
     */
    public static List<File> getFileListByDirPath(String path, FileFilter filter) {
        List<File> fileList = new ArrayList<>();
        File[] files = new File(path).listFiles(filter);
        if (files == null) {
            return new ArrayList<>();
        }
        for (File file : files) {
            if (file.isFile()) {
                fileList.add(file);
            } else {
                fileList.addAll(getFileListByDirPath(file.getAbsolutePath(), filter));
            }
        }
        return fileList;
    }

    /**
     * 可阅读的文件大小格式化
     *
     * @param byteSize 字节大小
     * @return
     */
    public static String getReadableFileSize(long byteSize) {
        // Zero or negative sizes return "0" with no unit, which also keeps log10 from getting a
        // non-positive input.
        if (byteSize <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroup is the whole part of log base 1024 of the size and picks the unit. For 1536
        // bytes, log10(1536) / log10(1024) ≈ 1.06 gives group 1, and 1536 / 1024 formats as "1.50
        // KB". A size of 1 byte gives "1.00 B".
        int digitGroup = (int) (Math.log10(byteSize) / Math.log10(1024));
        DecimalFormat format = new DecimalFormat("#.00");
        return format.format(byteSize / Math.pow(1024, digitGroup)) + " " + units[digitGroup];
    }

    /**
     * 保存bitmap到本地并返回保存到的本地地址
     *
     * @param bitmap
     * @param activity
     * @return
     */
    public static File saveBitmap(Bitmap bitmap, Activity activity) {
        // Writes a JPEG at quality 90 into a "glide" folder under the cache path. The file is
        // named yyyyMMdd_HHmmss.jpg from the current time, so two saves in the same second replace
        // each other. The File is returned even when an IOException occurred while writing.
        File file = null;
        try {
            File dir = new File(getCachePath(activity), IMAGE_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String timeStamp = DateFormat.format("yyyyMMdd_HHmmss",
                    Calendar.getInstance(Locale.CHINA)) + ".jpg";
            file = new File(dir, timeStamp);
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
