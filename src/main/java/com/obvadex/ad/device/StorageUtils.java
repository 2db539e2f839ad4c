/*
 * Storage helpers for the ad SDK: resolving a persisted UUID, small text-file reads and writes,
 * recursive deletion, cache-directory housekeeping, video preloading and ID generation. getUuid
 * picks its source by the app's target SDK, the OS version and storage permission. With storage
 * access it prefers UUID.txt under AdSdkConfig.uuidFilePath and falls back to the
 * SharedPreferences value "MyUUID", seeding the file from it. deletePath dispatches to
 * deleteSingleFile or the recursive deleteDir, and cleanExpiredCache and deleteCacheFileAsync use
 * it on the adSdk area inside getCachePath.
 */
package com.obvadex.ad.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.utils.DnSpUtils;
import com.obvadex.b.utils.PermissionUtils;
import com.obvadex.zkad.nomixutils.PreLoadVideoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public class StorageUtils {

  private static String readSpUuid(Context context){
    // Returns "" when no UUID has been stored, because "" is the default passed to DnSpUtils.get.
    String spUUID = (String) DnSpUtils.get(context, "MyUUID", "");
    return spUUID;
  }


  private static String queryUuidWithSdCardExist(Context context){

    // The file value wins over the preference value whenever it is non-empty.
    String externalFileUUID = readFile(AdSdkConfig.uuidFilePath, "UUID.txt");

    if(TextUtils.isEmpty(externalFileUUID)){
      externalFileUUID = readSpUuid(context);

      // Copies the preference UUID into the file only when one exists. writeFile writes only into
      // an empty or missing file, so an existing file UUID is never replaced.
      if(!TextUtils.isEmpty(externalFileUUID)){
        //第一次创建文件
        writeFile(AdSdkConfig.uuidFilePath,"UUID.txt",externalFileUUID);
      }
      return externalFileUUID;
    }else {
      // Mirrors the file UUID under the key "SDCardSUUID", not "MyUUID", so readSpUuid does not
      // see this copy.
      DnSpUtils.put(context, "SDCardSUUID", externalFileUUID);
      return externalFileUUID;
    }
  }

  public static String getUuid(final Context context) {
    // Falls back to 26 if the application info cannot be read, which routes the call into the
    // pre-Android-11 branch.
    int target_sdk_version = 26;
    try {
      target_sdk_version = context.getApplicationInfo().targetSdkVersion;
    }catch (Throwable error){
      error.printStackTrace();
    }

    int sdkVersion = Build.VERSION.SDK_INT;

    // The all-files-access check applies only when both the target SDK and the device are at R
    // (API 30) or above. An app targeting 29 on an Android 11 device takes the else branch and is
    // checked with the ordinary storage permission.
    if (target_sdk_version >= Build.VERSION_CODES.R && sdkVersion >= Build.VERSION_CODES.R) {
      LogUtils2.logDebugIf(true, "App 编译版本大于30且手机系统大于11");
      boolean have_Permission = PermissionUtils.isExternalStorageManager();
      if (have_Permission) {
        LogUtils2.logDebugIf(true, "手机系统Android 11 有按照新方法申请存储权限");
        return queryUuidWithSdCardExist(context);
      }else {
        LogUtils2.logDebugIf(true, "手机系统Android 11 没有按照新方法申请存储权限");
        return readSpUuid(context);
      }
    } else {
      LogUtils2.logDebugIf(true, "App 编译版本小于30");
      // From M (API 23) the runtime storage permission and a mounted card are both required; below
      // 23 a mounted card alone is enough.
      if (sdkVersion >= Build.VERSION_CODES.M) {
        boolean have_Permission = PermissionUtils.isHaveStorePermission(context);

        if (have_Permission && DeviceInfo.isSdCardMounted()) { //有sdcard 从文件中获取uuid
          return queryUuidWithSdCardExist(context);
        } else {
          return readSpUuid(context);
        }

      } else {

        if (DeviceInfo.isSdCardMounted()) {
          return queryUuidWithSdCardExist(context);
        } else {
          return readSpUuid(context);
        }
      }


    }

  }

  public static void cacheDeviceInfo(final Context context) {

    // Runs on the pool, so the fields are filled some time after this returns and callers reading
    // them right away may see old values.
    ThreadPoolManager.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        try {
          // Stores the available memory in carrierCode and the total memory in networkType, as
          // strings.
          AdSdkConfig.getInstance().carrierCode =
              DeviceInfo.getAvailableMemory(context) + "";
          AdSdkConfig.getInstance().networkType =
              DeviceInfo.getTotalMemory(context) + "";
        } catch(Throwable error){
          error.printStackTrace();
        }

      }
    });

  }


  /**
   * 获取uuid的时候，针对android 11 做兼容
   */
  public static String getStoredUuid( Context context) {

    // Uses the same gate as getUuid but is read-only: it returns the file content or "", never
    // consults the preferences and never writes the file.
    int target_sdk_version = 26;
    try {

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        target_sdk_version =applicationInfo.targetSdkVersion;
    }catch (Throwable error){
        error.printStackTrace();
    }

    int sdkVersion = Build.VERSION.SDK_INT;

    if (target_sdk_version >= Build.VERSION_CODES.R && sdkVersion >= Build.VERSION_CODES.R) {
      LogUtils2.logDebugIf(true, "App 编译版本大于30且手机系统大于11");
      boolean have_Permission = PermissionUtils.isExternalStorageManager();
      if (have_Permission) {
        return readFile(AdSdkConfig.uuidFilePath, "UUID.txt");
      } else {
       return "";
      }
    } else {
      LogUtils2.logDebugIf(true, "App 编译版本小于30");
      if (sdkVersion >= Build.VERSION_CODES.M) {
        boolean have_Permission = PermissionUtils.isHaveStorePermission(context);

        if (have_Permission && DeviceInfo.isSdCardMounted()) { //有sdcard 从文件中获取uuid
          return readFile(AdSdkConfig.uuidFilePath, "UUID.txt");
        } else {
          return "";
        }

      } else {

        if (DeviceInfo.isSdCardMounted()) {
          return readFile(AdSdkConfig.uuidFilePath, "UUID.txt");
        } else {
          return "";
        }
      }
    }
  }



  /**
   * 删除单个文件
   */
    private static boolean deleteSingleFile(String filePath){
        // Returns false both when the path is missing and when it names a directory, so callers
        // cannot tell the two cases apart.
        File file = new File(filePath);
        if(file.exists()&&file.isFile()){
            if(file.delete()){
                LogUtils2.logDebugIf(true, "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
                return true;
            }else{
                LogUtils2.logDebugIf(true, "删除单个文件" + filePath + "失败！");
                return false;
            }
        }else{
            LogUtils2.logDebugIf(true, "删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }
    /**
     * 删除目录及目录下的文件
     * @param dir 要删除的目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    private static boolean deleteDir(String dir) {
        // Normalizes the path to end with a separator before the checks and logging.
        if (! dir.endsWith(File.separator)){
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        if(!dirFile.exists() || !dirFile.isDirectory()){
            LogUtils2.logDebugIf(true, "删除目录失败："+dir+"不存在！");
            return false;
        }
        // Deletes depth-first and stops at the first child that fails, leaving later entries in
        // place. The directory itself is removed only after all of its children succeed, because
        // File.delete fails on a non-empty directory.
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for(int i=0;i<files.length;i++){
            if(files[i].isFile()){
                //删除子文件
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if(!flag){
                    break;
                }
            }else if(files[i].isDirectory()){
                //删除子目录
                flag = deleteDir(files[i].getAbsolutePath());
                if(!flag){
                    break;
                }
            }
        }
        if(!flag){
            LogUtils2.logDebugIf(true, "删除目录失败！");
            return false;
        }
       if(dirFile.delete()){
            LogUtils2.logDebugIf(true, "Copy_Delete.deleteDirectory: 删除目录" + dir + "成功！");
           return true;
       }else{
           LogUtils2.logDebugIf(true, "删除目录：" + dir + "失败！");
           return false;
       }
    }

    /**
     * 反转字符串
     */
    public  static String reverseString(String str){
        // For example, "1234" becomes "4321"; a null argument becomes "llun", because
        // StringBuilder appends null as "null".
        return new StringBuilder().append(str).reverse().toString();
    }

    /**
     * 写入文件，文件已有内容时不覆盖
     * */
    public static void writeFile(String fileDirPath, String fileName, String content) {
        // Writes only once: if the directory is missing it is created and the file written; if the
        // directory exists, the file is written only when readFile returns "". Any error, such as
        // a failed mkdirs, is swallowed and nothing is written.
        FileOutputStream fos = null;
        try {
            StringBuffer strBuff = new StringBuffer();
            strBuff.append(content);
            File fileDir = new File(fileDirPath);
            String path = fileDirPath + File.separator + fileName;
            //目录不存在时创建目录和文件
            if(!fileDir.exists()) {
                fileDir.mkdirs();

                fos = new FileOutputStream(path);

                fos.write(strBuff.toString().getBytes());

            }else {
                String oldUUId = readFile(fileDirPath, fileName);
                //目录存在但文件内容为空时写入
                if(TextUtils.isEmpty(oldUUId)){
                    // Opening without append truncates the file, which only matters here for a
                    // file whose content read back as empty.
                    fos = new FileOutputStream(path);

                    fos.write(strBuff.toString().getBytes());
                }
            }
        } catch (Throwable e) {
        }finally {
            try {
                if(fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读文件
     * */
    public static String readFile(String fileDirPath, String fileName) {

        // Joins all lines with their line breaks removed, so "ab\ncd" is returned as "abcd". A
        // missing or unreadable file returns "", and an error mid-read also returns "", because
        // content is assigned only after the loop completes.
        File file = new File(fileDirPath, fileName);
        String content = "";
        if (file.exists() && file.canRead()) {
            InputStream inputStream = null;
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
                inputStream = new FileInputStream(file);

                inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
                content = builder.toString();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (bufferedReader != null)
                        bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (inputStreamReader != null)
                        inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else {
           LogUtils2.logDebugIf(true,"content file not exist");
            return "";
        }
        return content;
    }

    public static void writeDnbiFile(String fileName, String content) {
        // Files go under AdSdkConfig.sdkTag plus "DNBI", and the directory is created on demand.
        String absolutePath = AdSdkConfig.sdkTag + File.separator + "DNBI" ;
        File dir = new File(absolutePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File dnbiTempFile = new File(absolutePath,
                fileName);
        // An existing file is never rewritten, so the first content written for a name is kept.
        if (!dnbiTempFile.exists()) {
            FileOutputStream fileOutputStream = null;
            try {

                dnbiTempFile.createNewFile();
                fileOutputStream = new FileOutputStream(dnbiTempFile);
                fileOutputStream.write(content.getBytes());
            } catch (Throwable e) {
                e.printStackTrace();
            }finally {
                if (null != fileOutputStream) {
                    try {
                        fileOutputStream.close();
                        fileOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * 读文件
     * */
    public static String readTextFile(File file) {
        // Works like readFile but without the existence check: a missing file throws
        // FileNotFoundException, which is caught, and "" is returned.
        String content = "";
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            content = builder.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (inputStreamReader != null)
                    inputStreamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return content;
    }


    /**
     * 获取线程堆栈 异常输出
     */
    public static String getStackTrace(Throwable t) {
        // A null throwable gives "". If formatting the trace fails, t's own message is returned
        // instead, which may itself be null.
        String msgException = "";
        if (t == null) {
            return "";
        }
        PrintWriter pw = null;
        try {
            msgException = t.getMessage();
            StringWriter sw = new StringWriter();
            pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            Throwable ex = t;
            // Walks the cause chain from t itself, adding each link's trace to the same writer.
            while (ex != null) {
                ex.printStackTrace(pw);
                ex = ex.getCause();
            }
            return sw.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils2.logWarn(
                "UplaodErrorMsdUtils:" + e.getMessage());
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
        return msgException;
    }

    /**
     * 预加载视频
     */
    public static void preloadVideo(Context ctx, ObvaDexAD ad) {


        // Returns early unless DeviceInfo.getNetworkClass reports 1, so preloading happens only on
        // that network class.
        if (DeviceInfo.getNetworkClass(ctx) != 1) {
            return;
        }

        // A view that has not been measured reports 0, so each zero dimension falls back to the
        // screen size on that axis independently.
        int height = ad.getView().getMeasuredHeight();
        int width = ad.getView().getMeasuredWidth();
        if (height == 0) {
            height = ctx.getResources().getDisplayMetrics().heightPixels;
        }
        if (width == 0) {
            width = ctx.getResources().getDisplayMetrics().widthPixels;
        }

        try {
            PreLoadVideoUtils.proLoadVideo(ctx, PreLoadVideoUtils
                    .getNewParams(ctx, width, height, ad.getPositionid()));
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * 记录缓存时间，超过清理间隔后删除缓存目录
     */
    public static void cleanExpiredCache(final Context context) {
        try {
            // The first call only records the current time; cleaning starts on a later call, once
            // the interval has passed.
            final String time = (String) DnSpUtils.get(context, "fileTime", "");
            if (TextUtils.isEmpty(time)) {
                DnSpUtils.put(context, "fileTime", System.currentTimeMillis() + "");
            } else {
                // Elapsed time is in seconds, so deleteCacheTime is compared in seconds. For
                // example, a stored 1,000,000 ms and a current 4,600,000 ms give 3600; with
                // deleteCacheTime 1800 the cache is cleaned. A stored value that is not a number
                // makes parseLong throw, and the outer catch logs it.
                long dislong = (System.currentTimeMillis() - Long.parseLong(time)) / 1000;
                if (dislong > AdSdkConfig.getInstance().deleteCacheTime) {
                    //清理数据
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Resets the timestamp before deleting, so the next interval
                                // starts even if the deletion fails.
                                DnSpUtils.put(context, "fileTime", System.currentTimeMillis() + "");
                                StorageUtils.deletePath(getCachePath(context) + File.separator + "adSdk");
                            } catch (Throwable error) {
                                error.printStackTrace();
                            }
                        }
                    });

                }
            }
        } catch (Throwable error) {
            LogUtils2.logWarn(
                "init delete try catch exception:" + error.getMessage());

        }
    }

    /**
     * cache 地址 外存储 or 内存储
     */
    public static String getCachePath(Context context){
        // Uses the external cache only when the primary external storage is mounted and not
        // removable; otherwise it uses the app's internal cache directory.
        String path = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
            && !Environment.isExternalStorageRemovable()){
            path = context.getExternalCacheDir().getPath();
        }else{
            path = context.getCacheDir().getPath();// /data/data/<application package>/cache
        }
        return path;
    }

    /**
     * 删除指定路径
     */
    public static boolean deletePath(String filePath) {
        // A missing path returns false; otherwise the result is that of the single-file or
        // recursive-directory delete.
        File file = new File(filePath);
        if (!file.exists()) {
            LogUtils2.logDebugIf(true, "删除文件失败:" + filePath + "不存在！");
            return false;
        } else {
            if (file.isFile()) {
                return deleteSingleFile(filePath);
            } else {
                return deleteDir(filePath);
            }
        }
    }

  public static void deleteCacheFileAsync(final Context context) {
    ThreadPoolManager.getInstance().execute(new Runnable() {
      @Override public void run() {
        LogUtils2.logDebugIf(true, "long click delete cache file");
        try {
          // Removes only the MethodCallStep.txt file inside the adSdk cache folder, not the whole
          // folder.
          deletePath( getCachePath(context)+ File.separator
              + "adSdk/MethodCallStep.txt");
        } catch (Throwable error) {
          error.printStackTrace();
        }
      }
    });
  }



  public static String generateId(Context context) {
    // Both random ints are drawn from the range 0 to 99,999,999, and they are concatenated around
    // the package name before hashing.
    Random random = new Random();
    long timestamp = System.currentTimeMillis();
    String reversedTime = reverseString("" + timestamp);
    String userId;
    String md5Value = HashUtils.hash(HashUtils.hash(random.nextInt(100000000) +
          DeviceInfo.getPackageName(context) + random.nextInt(100000000)));
     // Keeps the second half of the double hash; for an N-character hash this is N - N/2
     // characters.
     userId = md5Value.substring(md5Value.length() / 2);
    // The second part depends on the first through userId and on the same timestamp that is
    // reversed into the middle.
    String md5Value2 = HashUtils.hash(HashUtils.hash(userId) + timestamp);
     String msn = md5Value2.substring(md5Value2.length() / 2);
    final StringBuilder builder = new StringBuilder();
    // The result is userId, then the reversed millisecond timestamp (13 digits for current times),
    // then msn. For an N-character hash the length is 2 × (N - N/2) + 13.
    builder.append(userId)
        .append(reversedTime)
        .append(msn);
    return builder.toString();
  }
}
