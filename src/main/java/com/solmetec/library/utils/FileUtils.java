/*
 * Reads and writes whole files as strings in the platform default charset, and picks a directory
 * named mkz for app files. getCacheDirectory prefers the external storage root when it is mounted
 * and WRITE_EXTERNAL_STORAGE is granted. Otherwise it falls back to an mkz folder inside the app's
 * internal files directory.
 */
package com.solmetec.library.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.os.EnvironmentCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 文件工具类
 *
 */
public final class FileUtils {

  /**
   * 读取文件，转String
   *
   * @param file 文件
   * @return 文件对应的字符串
   * @throws IOException 抛出的异常
   */
  public static String readFileToString(File file) throws IOException {
    RandomAccessFile r = new RandomAccessFile(file, "r");// 建立随机存储文件,只读
    // The buffer is sized to the file's length when the file is opened, and readFully either fills
    // it completely or throws EOFException.
    byte[] buf = new byte[(int) r.length()];// 定义字节数组存放读取结果
    r.readFully(buf);// 将文件中读取的结果放入字节数组中
    r.close();// 关闭流
    return new String(buf);
  }

  /**
   * 把字符串写入文件
   *
   * @param file    文件
   * @param content 要写入的内容
   * @throws IOException 抛出的异常
   */
  public static void writeStringToFile(File file, String content) throws IOException {
    // Opened without append, so any existing content is truncated before the new bytes are
    // written.
    FileOutputStream out = new FileOutputStream(file);
    out.write(content.getBytes());
    out.close();
  }

  /**
   * 获取应用存储目录
   *
   * @param context 上下文
   * @return mkz文件夹的路径
   */
  public static String getCacheDirectory(Context context) {
    File externalStorageDirectory = Environment.getExternalStorageDirectory();
    //检查读写手机权限
    int checkPermission =
        context.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            context.getApplicationInfo().packageName);
    boolean isHavePermission = checkPermission == PackageManager.PERMISSION_GRANTED;
    String externalStorageState = EnvironmentCompat.getStorageState(externalStorageDirectory);
    File appCacheDir = null;
    // Both conditions must hold: a mounted volume without the permission still leads to internal
    // storage.
    if (Environment.MEDIA_MOUNTED.equals(externalStorageState) && isHavePermission) {
      appCacheDir = externalStorageDirectory;
    }
    //如果外部存储目录为空或不可用，就使用系统分区内的内部存储目录
    if (appCacheDir == null
        || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
      // For example, with external storage unavailable the result is <filesDir>/mkz, and otherwise
      // it is <external root>/mkz. A failed mkdirs is not reported, so the returned path may not
      // exist.
      appCacheDir = new File(context.getFilesDir(), "mkz");
      if (!appCacheDir.exists()) {
        appCacheDir.mkdirs();
      }
    } else {
      // File normalises away the trailing separator, so both branches return a path without a
      // trailing slash.
      appCacheDir = new File(appCacheDir.getAbsolutePath() + File.separator + "mkz" + File.separator);
      if (!appCacheDir.exists()) {
        appCacheDir.mkdirs();
      }
    }
    return appCacheDir.getAbsolutePath();
  }

}
