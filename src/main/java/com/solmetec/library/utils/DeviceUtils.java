/*
 * Produces device and installation identifiers. getDeviceIdentifier tries the IMEI, then the
 * Android ID, then a generated id. getInstallationId resolves a per-installation id from
 * preferences, a cache file or that identifier, and stores what it finds in preferences and in
 * DeviceConfig.
 */
package com.solmetec.library.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.solmetec.library.base.BaseApplication;
import com.solmetec.library.base.DeviceConfig;

import java.io.File;
import java.util.UUID;

public class DeviceUtils {


    /**
     * 随机生成 设备id
     */
    public static String generateDeviceId() {
        // 获取第一部分代表随机数的deviceId
        String dev = UUID.randomUUID().toString();
        // A random UUID string is non-empty, so this returns a fresh value on each call.
        if (StringUtils.isNotEmpty(dev))
            return dev;

        // After the fixed prefix, each character is one Build field's length mod 10; for example,
        // a 7-character BOARD contributes 7.
        String m_szDevIDShort = "35" + (Build.BOARD.length()%10) + (Build.BRAND.length()%10) +
                (Build.CPU_ABI.length()%10)  + (Build.DEVICE.length()%10) +
                (Build.DISPLAY.length()%10)  + (Build.HOST.length()%10) +
                (Build.ID.length()%10)  + (Build.MANUFACTURER.length()%10)  +
                (Build.MODEL.length()%10)  +  (Build.PRODUCT.length()%10)  +
                (Build.TAGS.length()%10)  + (Build.TYPE.length()%10)  +
                (Build.USER.length()%10) ;

        // 获取第二部分代表硬件信息的deviceId
        String serial = null;
        try {
            // Reads SERIAL by reflection; any failure falls through to a UUID built from a fixed
            // string's hash.
            serial = Build.class.getField("SERIAL").get(null).toString();
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
        }

        return new UUID(m_szDevIDShort.hashCode(), "serial".hashCode()).toString();
    }


    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //READ_PHONE_STATE权限是否授权
        boolean permissionGranted = context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // Returns an empty string when there is no telephony service or READ_PHONE_STATE is not
        // granted.
        if (tm != null && permissionGranted) {
            return tm.getDeviceId();
        }
        return "";
    }

    /**
     * Looks up in order: SpHelper key deviceId2, the INSTALLATION file in the cache directory,
     * then a newly derived id; a found value is stored under deviceId2 and in
     * DeviceConfig.installationId.
     */
    public static String getInstallationId(Context ctx) {
        String deviceIdSp = DeviceConfig.installationId;
        // The cached DeviceConfig value, or an empty string, is passed as the default for the
        // deviceId2 lookup.
        deviceIdSp = deviceIdSp == null ? "" : deviceIdSp;
        String installation = SpHelper.getValue("deviceId2", deviceIdSp);
        if (StringUtils.isEmpty(installation)) {

            final File file = new File(FileUtils.getCacheDirectory(ctx), "INSTALLATION");
            try {
                if (file.exists()) {
                    installation = FileUtils.readFileToString(file);
                }
            } catch (Exception e) {
            }
            if (StringUtils.isEmpty(installation)) {
                String sId;

                // Once the application is initialized, the already computed DeviceConfig.deviceId
                // is reused instead of deriving a new identifier.
                if (BaseApplication.getInstance().isInitialized()) {
                    sId = DeviceConfig.deviceId;
                } else {
                    sId = DeviceUtils.getDeviceIdentifier(ctx);
                }
                installation = sId;
                try {
                    // Write errors are ignored; the id is still returned and stored in
                    // preferences.
                    FileUtils.writeStringToFile(file, sId);
                } catch (Exception e) {
                }

            }

            if (StringUtils.isNotEmpty(installation)) {
                SpHelper.putValue("deviceId2", installation);

            }
            // Only reached when deviceId2 was empty; otherwise installationId is left as is.
            DeviceConfig.installationId = installation;
        }

        return installation;
    }


    /**
     * 获取设备标识
     */
    public static String getDeviceIdentifier(Context context) {
        String deviceId;
        try {
            // The Android ID is used only if getImei throws; an empty IMEI goes straight to a
            // generated id.
            deviceId = getImei(context);
        } catch (Exception e) {
            deviceId = getAndroidId(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = generateDeviceId();
        }
        return deviceId;
    }
}
