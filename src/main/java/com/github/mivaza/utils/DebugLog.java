/*
 * Wraps android.util.Log behind the global enabled switch and, when writeToFile is also set,
 * appends each message as a timestamped line to a per-day text file in a folder on external
 * storage. The public log method always uses level 'd'. logWithLevel picks the Log method and then
 * passes the same level, tag and message to writeToFile.
 */
package com.github.mivaza.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugLog {
    public static Boolean enabled = false;
    public static Boolean writeToFile = false;
    //日志类型:v e w i d
    private static char level = 'v';
    private static String logDirName = "MKZ_PIC";
    private static String logFileName = "mkz_img_log.txt";
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Returns an empty string when external storage is not mounted, and writeToFile treats that as
     * a reason to skip writing.
     */
    private static String getLogDirectory() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + logDirName : "";
    }

    public static void log(String tag, String msg) {
        logWithLevel(tag, msg, 'd');
    }

    private static void logWithLevel(String tag, String msg, char level_) {
        if (enabled) {
            // Each branch fires only when the configured level is the same letter or 'v'. Because
            // level stays 'v', each requested letter reaches its own Log method, and any other
            // letter falls through to Log.v.
            if ('e' == level_ && ('e' == level || 'v' == level)) {
                Log.e(tag, msg);
            } else if ('w' == level_ && ('w' == level || 'v' == level)) {
                Log.w(tag, msg);
            } else if ('d' == level_ && ('d' == level || 'v' == level)) {
                Log.d(tag, msg);
            } else if ('i' == level_ && ('d' == level || 'v' == level)) {
                Log.i(tag, msg);
            } else {
                Log.v(tag, msg);
            }

            if (writeToFile) {
                writeToFile(String.valueOf(level_), tag, msg);
            }
        }
    }

    private static void writeToFile(String level, String tag, String msg) {
        String needWriteMessage;
        String needWriteFile;
        Date now = new Date();
        // The file name is the day's date from dateFormat joined directly to logFileName with no
        // separator, so each calendar day gets its own file. Each line holds the time, level, tag
        // and message separated by four spaces.
        needWriteFile = dateFormat.format(now);
        needWriteMessage = timeFormat.format(now) + "    " + level + "    " + tag + "    " + msg;

        String dirPath = getLogDirectory();
        if (null == dirPath || "".equals(dirPath)) {
            return;
        }

        try {
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                // mkdir creates only the last folder. If it fails, the FileWriter below throws an
                // IOException, which is caught and printed rather than propagated.
                dirFile.mkdir();
            }
            File file = new File(dirPath + File.separator + needWriteFile + logFileName);
            FileWriter filerWriter = new FileWriter(file, true);//后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(needWriteMessage);
            bufWriter.newLine();
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
