/*
 * Makes the app's main OBB expansion file available as an unpacked folder in internal storage, and
 * reports each outcome through one shared listener. prepareObb builds the expected OBB path under
 * external storage. If that file exists, extractZip unpacks it into a folder named by the version
 * code. If it is missing, checkLicense runs the license check, whose success callback queues a
 * DownloadManager download into that same OBB location. getCurrentObbFolder rebuilds the
 * unpacked-folder path for readers, and results arrive as 0 (contents ready), 1 (download queued)
 * or -1 (failure).
 */
package com.hy.app;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.APKExpansionPolicy;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.hy.p.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ObbHelper {
    /**
     * Static so the static license callbacks can report to it; every new ObbHelper replaces the
     * listener for all instances.
     */
    private static ObbListener listener;
    private final int obbType = 2;
    private final boolean enabled = false;

    public ObbHelper(ObbListener listener){
        this.listener = listener;
    }


    /**
     * Builds <external storage>/Android/obb/<package>/main.<versionCode>.<package>.obb, so package
     * com.x.y at version 7 gives main.7.com.x.y.obb; returns null when the package info lookup
     * fails.
     */
    public String buildObbPath(Context context) {
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/"
                    + context.getPackageName() + File.separator +"main." + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "."+ context.getPackageName() + ".obb";
            return path;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reports -1 when the OBB path cannot be built or the OBB cannot be unpacked, 0 when the OBB
     * contents are ready in the internal folder; a missing OBB file starts the license check and
     * download.
     */
    public void prepareObb(Context context) {
        String path = buildObbPath(context);
        if (path != null) {
            File obb = new File(path);
            // A missing OBB reports nothing here; the result comes later from the license
            // callbacks.
            if (!obb.exists()) {
                checkLicense(context, "YOUR_BASE64_PUBLIC_KEY");
            } else {
                String obbFileFilderPath = context.getFilesDir().toString();
                String versionCode = null;
                try {
                    versionCode = File.separator + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Each version code gets its own folder, so an update unpacks afresh instead of
                // reusing old contents; this must match getCurrentObbFolder, and if the version
                // lookup failed the folder is just files/obb.
                File obbFileFolder = new File(obbFileFilderPath + File.separator + "obb" + (versionCode == null ? "" : versionCode));
                Log.i("ObbHelper", "outputFolder:" + obbFileFolder);
                try {
                    if (!obbFileFolder.exists()) {
                        obbFileFolder.mkdirs();
                        extractZip(obb, obbFileFolder.getAbsolutePath());
                        if(listener!=null){
                            listener.onResult(0);
                        }
                    } else {
                        //文件夹存在
                        File[] files = obbFileFolder.listFiles();
                        // Two or more entries count as already unpacked; an empty or single-entry
                        // folder is unpacked again over itself.
                        if (files != null && files.length >= 2) {
                            //Does not need to decompression
                            for (int i = 0; i < files.length; i++) {
                                File file = files[i];
                            }
                            if(listener!=null){
                                listener.onResult(0);
                            }
                        } else {
                            extractZip(obb, obbFileFolder.getAbsolutePath());
                            if(listener!=null){
                                listener.onResult(0);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partly unpacked folder would pass the ready check later, so it goes.
                    FileUtil.deleteAll(obbFileFolder);
                    if(listener!=null){
                        listener.onResult(-1);
                    }
                }
            }
        }else{
            if(listener!=null) {
                listener.onResult(-1);
            }
        }
    }

    public static void extractZip(File obb, String outputPath) throws IOException {

        FileUtil.createDirs(outputPath);
        // Canonical form with a trailing separator, so a sibling such as obb/7x does not pass the
        // prefix test meant for obb/7.
        String outputFolder = new File(outputPath).getCanonicalPath() + File.separator;
        ZipInputStream zin = new ZipInputStream(new FileInputStream(obb));
        try {
            ZipEntry zipentry = null;
            while ((zipentry = zin.getNextEntry()) != null) {
                String entryName = zipentry.getName();
                // An entry may only land inside the output folder.
                if (!new File(outputPath + File.separator + entryName).getCanonicalPath().startsWith(outputFolder)) {
                    // For example an entry named ../x.txt resolves to the parent folder and aborts
                    // the whole unpack, and prepareObb then deletes the folder.
                    throw new IOException("OBB entry outside the output folder: " + entryName);
                }
                if (zipentry.isDirectory()) {
                    // Directory entry names end with a slash, which is cut before the folder is
                    // created.
                    entryName = entryName.substring(0, entryName.length() - 1);
                    File folder = new File(outputPath + File.separator + entryName);
                    folder.mkdirs();
                    continue;
                } else {
                    File file = new File(outputPath + File.separator + entryName);
                    // Parent folders are created as needed, since a file entry can come before its
                    // directory entry or have none.
                    FileUtil.createDirs(file.getParent());
                    file.createNewFile();
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // 读取（字节）字节到缓冲区
                        int len = -1;
                        // Each read stops at -1, which marks the end of the current entry rather
                        // than of the whole archive; getNextEntry then moves on.
                        byte[] buffer = new byte[1024];
                        // 开始读取
                        while ((len = zin.read(buffer)) != -1) {
                            // 写入到文件中
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    } finally {
                        // 关闭流
                        out.close();
                    }

                }
            }
        } finally {
            zin.close();
        }
    }

    /**
     * Returns files/obb/<versionCode>/ with a trailing slash so a resource name can be appended
     * directly; it mirrors the folder prepareObb unpacks into.
     */
    public String getCurrentObbFolder(Context context) {
        String versionCode = null;
        try {
            versionCode = File.separator + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String path = context.getFilesDir().toString() + File.separator + "obb" + (versionCode == null ? "" : versionCode)+"/";
        Log.i("ObbHelper", "getCurrentObbFileFolder:" + path);
        return path;
    }

    // Placeholder salt; replace with the app's own random bytes.
    private final static byte[] salt = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


    /**
     * Runs the license check with an APKExpansionPolicy. In the a callback, when policy.b() is
     * positive, the URL from policy.a(0) is downloaded under the main OBB file name and 1 is
     * reported. The b and c callbacks report -1, and when policy.b() is not positive nothing is
     * reported.
     */
    public static void checkLicense(final Context context, String publicKey) {
        final APKExpansionPolicy policy = new APKExpansionPolicy(context, new AESObfuscator(salt, context.getPackageName(), Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID)));
        policy.a();
        LicenseChecker lv = new LicenseChecker(context, policy, publicKey);
        lv.checkAccess(new LicenseCheckerCallback() {
            @Override
            public void a(int i) {
                if (policy.b() > 0) {
                    String obbUrl = policy.a(0);
                    String obbFileName = "";
                    try {
                        obbFileName = "main." + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "." + context.getPackageName() + ".obb";
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    downloadObb(context, obbUrl, obbFileName);
                    if(listener!=null){
                        listener.onResult(1);
                    }
                }
            }

            @Override
            public void b(int i) {
                if(listener!=null){
                    listener.onResult(-1);
                }
            }

            @Override
            public void c(int i) {
                if(listener!=null){
                    listener.onResult(-1);
                }
            }
        });
    }

    /**
     * Saves into <external>/Android/obb/<package>/ under the given name, the place buildObbPath
     * looks; the download id is discarded, so nothing here notices completion, and unpacking
     * happens only on a later prepareObb call.
     */
    public static void downloadObb(Context context, String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        request.setDestinationInExternalPublicDir("/Android/obb/"
                + context.getPackageName() + File.separator, fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE))
                .enqueue(request);
    }

    /**
     * Receives 0, 1 or -1 as listed above; calls may arrive synchronously inside prepareObb or
     * later from the license check.
     */
    public interface ObbListener{
        void onResult(int state);
    }
}
