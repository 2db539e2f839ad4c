/*
 * Appends timestamped step-trace lines to a text file named MethodCallStep.txt in the directory
 * held by AdSdkConfig.extraDeviceInfo, and reads that file back whole. The two logging entry
 * points act only when AdSdkConfig.openWindow equals 1; they hand the write to ThreadPoolManager,
 * and both end in appendStepLog. readStepLog returns everything appended so far. Errors are caught
 * inside each method, so a missing or unwritable file means the line is lost or an empty string is
 * returned rather than an exception.
 */
package com.obvadex.ad.device;

import android.text.TextUtils;

import com.obvadex.ad.config.AdSdkConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogUtils {

  /**
   * 记录广告事件步骤日志，广告id只保留后4位
   */
  public static void logEvent(final String logMsg, final String adId, final String adType,
                              final String positionId , final String isSubmit) {
    // Any other openWindow value makes this a no-op, so the call costs nothing when tracing is
    // off.
    if (AdSdkConfig.getInstance().openWindow == 1) {
      ThreadPoolManager.getInstance().execute(new Runnable() {
        @Override
        public void run() {
          try {
            String msg = adId;
            // Only the last four characters of the id are kept: "ABC12345" becomes "2345", while
            // an id of four or fewer characters becomes "" and is hidden entirely; a null or empty
            // id is left as is, so null prints as "null".
            if (!TextUtils.isEmpty(adId)) {
              msg = "";
              if (adId.length() > 4) {
                msg = adId.substring(adId.length() - 4);
              }
            }
            // Produces a line such as "loaded(2345)_banner_P1_1_:" followed by the current time in
            // milliseconds, with fields in the same order as the parameters.
            appendStepLog(logMsg + "(" + msg + ")_" + adType + "_" +
                positionId + "_" + isSubmit + "_:" + System.currentTimeMillis());
          } catch (Throwable e) {
          }
        }
      });
    }
  }

  public static void logWithTimestamp(final String logMsg) {
    if (AdSdkConfig.getInstance().openWindow == 1) {
      ThreadPoolManager.getInstance().execute(new Runnable() {
        @Override
        public void run() {
          try {

            // Only failures here reach the warning log; logEvent drops them silently.
            appendStepLog(logMsg + "_" + System.currentTimeMillis());
          } catch (Throwable e) {
            LogUtils2.logWarn("open window an exception occured while writing log file");
          }
        }
      });
    }
  }


  /**
   * Opens the file in append mode and adds one line ending in "\r\n", creating the parent
   * directories and the file first if needed. Exceptions are swallowed, so an unset or unwritable
   * directory silently drops the line.
   */
  public static void appendStepLog(String str) {
    FileOutputStream fos = null;
    try {
      StringBuffer strBuff = new StringBuffer();
      strBuff = strBuff.append(str + "\r\n");
      File file = new File(AdSdkConfig.getInstance().extraDeviceInfo + File.separator
          + "MethodCallStep.txt");

      if (!file.exists()) {
        File filePath = new File(file.getParent());
        filePath.mkdirs();
        file.createNewFile();
      }
      fos = new FileOutputStream(file, true);//true追加，false覆盖
      // Encodes with the platform default charset; readStepLog decodes with the same default.
      fos.write(strBuff.toString().getBytes());
    } catch (Throwable e) {
    } finally {
      if (fos != null) {
        try {
          fos.close();
          fos.flush();
        } catch (IOException e1) {
          e1.printStackTrace();
        }
      }
    }
  }


  /**
   * Reads the whole file in 1 KB chunks into memory and returns it as one string; a missing or
   * unreadable file, or any error during the read, yields "".
   */
  public static String readStepLog() {

    FileInputStream fis = null;
    try {
      File file = new File(AdSdkConfig.getInstance().extraDeviceInfo + File.separator
          + "MethodCallStep.txt");
      String fileContent = "";
      if (file.exists() && file.canRead()) {
        LogUtils2.logDebugIf(true, "content file exist");
        fis = new FileInputStream(file);
        byte[] buf = new byte[1024];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int len;
        while ((len = fis.read(buf)) != -1) {
          out.write(buf, 0, len);
        }
        fileContent = out.toString();
        return fileContent;
      } else {
        LogUtils2.logDebugIf(true, "content file not exist");
        return "";
      }
    } catch (Throwable e) {

    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return "";
  }
}
