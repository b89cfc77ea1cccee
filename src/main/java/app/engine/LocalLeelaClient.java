/*
 * Configures and monitors a locally run analysis engine process on top of AnalyserConnection.
 * sendRaw builds command-line arguments from the config's engine kind (1, 2 or any other value);
 * for kind 2 it also sets environment variables and the working directory, and may unpack a packed
 * model into the app's engines directory, rewriting config.mWeight to the extracted .tflite path.
 * setResponse checks each output line against error prefixes for that kind, latches failed,
 * reports through the callback and stops forwarding lines. handleResponse answers some commands
 * with "= " itself, and getEngineFile resolves the executable under the native library directory.
 */
package app.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.io.FileUtils;
import app.main.DeviceConfigHelper;
import app.main.MainHandlerHolder;
import app.sgf.source.CommandBuilder;
import strings.StringTableKt;
import gtp.AnalyserConnection;
import gtp.AnalyserFailure;
import gtp.EngineCallback;
import app.util3.GpuInfo;

import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.core.engine.leela.local.LocalLeelaConfig;

import java.io.File;

public final class LocalLeelaClient extends AnalyserConnection {
    /**
     * Line prefixes that mark a fatal engine error for every engine kind other than 2; setResponse
     * checks all five.
     */
    public static final String[] WEIGHT_ERROR_PREFIXES = {"Weights file is the wrong version", "Failed to decompress or read",
            "Could not open weights file", "NN eval=nan", "root eval=nan"};
    /**
     * Error prefixes checked only when the engine kind is 2.
     */
    public static final String[] MODEL_ERROR_PREFIXES = {"ERROR: Could not open", "ERROR: Model provided has model identifier"};
    public final LocalLeelaConfig config;
    /**
     * Set from ApplicationInfo.nativeLibraryDir; it stays null if the package lookup fails, and so
     * does libPath.
     */
    public String nativeLibDir;
    public String libPath;

    /**
     * config and callback are stored before the package lookup, so they are set even when that
     * lookup throws.
     */
    public LocalLeelaClient(Context context, LocalLeelaConfig config, String libPath, EngineCallback callback) {
        this.config = config;
        this.callback = callback;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            this.nativeLibDir = applicationInfo.nativeLibraryDir;
            this.libPath = libPath;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final AnalyserFailure sendRaw(String... args) {
        LocalLeelaConfig localLeelaConfig = this.config;
        if (localLeelaConfig == null) {
            return new AnalyserFailure(1, "Engine config is null!");
        }
        int i = localLeelaConfig.mEngine;
        if (i == 1) {
            String weight = localLeelaConfig.mWeight;
            int threads = localLeelaConfig.mThread;
            return super.sendRaw("-g", "--noponder", "-w", weight, "-b", String.valueOf(0), "-t", String.valueOf(Math.max(1, threads)), "--puct", String.valueOf(0.3d), "--policy_temp", String.valueOf(0.9d));
        } else if (i != 2) {
            return super.sendRaw("-g", "--noponder", "-w", localLeelaConfig.mWeight, "-t", String.valueOf(Math.max(1, localLeelaConfig.mThread)));
        } else {
            ArrayMap arrayMap = new ArrayMap();
            String nativeDir = this.nativeLibDir;
            arrayMap.put("HOME", nativeDir);
            String libDir = this.libPath;
            // Libraries are searched in libPath, then the native library directory, then the
            // system and vendor directories, using the 64-bit ones when GpuInfo.supportsArm64 is
            // true; ADSP_LIBRARY_PATH keeps the same order with semicolons.
            arrayMap.put("LD_LIBRARY_PATH", CommandBuilder.concat4(libDir, ":", nativeDir, GpuInfo.supportsArm64() ? ":/system/lib64:/system/vendor/lib64:/vendor/lib64" : ":/system/lib:/system/vendor/lib:/vendor/lib"));
            arrayMap.put("ADSP_LIBRARY_PATH", CommandBuilder.concat4(libDir, ";", nativeDir, ";/system/lib/rfsa/adsp;/system/vendor/lib/rfsa/adsp;/dsp"));
            this.environment = arrayMap;
            this.workingDirectory = nativeDir;
            String weight = localLeelaConfig.mWeight;
            // Example: "/sd/models/net.zip" gives slashIndex 10 and dotIndex 14, so modelName is
            // "net"; a name with no extension, or with a dot only in a directory, fails dotIndex >
            // slashIndex and is used as given.
            int dotIndex = weight.lastIndexOf(".");
            int slashIndex = localLeelaConfig.mWeight.lastIndexOf('/');
            // Packed models are unpacked into the app's engines directory on first use
            if (!localLeelaConfig.mWeight.endsWith(".tflite") && dotIndex > 0 && dotIndex > slashIndex) {
                String modelName = localLeelaConfig.mWeight.substring(slashIndex + 1, dotIndex);
                File fileDir = AhQGoApplication.instance.getDir("engines", 0);
                String modelDir = fileDir + "/" + modelName;
                File file = new File(modelDir);
                String[] files = file.list();
                // Unzips only when the model directory is missing or holds fewer than two entries,
                // and lists it again only if unzipTo reports success; otherwise the earlier
                // listing is used.
                if ((!FileUtils.fileExists(modelDir) || files == null || files.length < 2) && FileUtils.unzipTo(localLeelaConfig.mWeight, modelDir)) {
                    files = file.list();
                }
                if (files != null) {
                    if (files.length > 1) {
                        int length = files.length;
                        int index = 0;
                        // Each entry not ending in "_tail.tflite" rewrites mWeight to modelDir
                        // plus its name up to the first period (character 46) plus ".tflite", so
                        // when several entries qualify the last one listed wins.
                        while (index < length) {
                            String fileName = files[index];
                            if (!fileName.endsWith("_tail.tflite")) {
                                StringBuilder builder = CommandBuilder.newStringBuilder(modelDir, "/");
                                builder.append(fileName.substring(0, fileName.indexOf(46)));
                                builder.append(".tflite");
                                // config is changed in place, so a later call sees a path ending
                                // in .tflite and skips the unpack branch.
                                localLeelaConfig.mWeight = builder.toString();
                            }
                            index++;
                        }
                    }
                }
            }
            // Falls back to "0" when the device config value is null or empty.
            String accel = DeviceConfigHelper.getConfigValue2(StringTableKt.lookup(""));
            if (TextUtils.isEmpty(accel)) {
                accel = "0";
            }
            return super.sendRaw("-g", "--noponder", "--batchsize", "1", "--model", localLeelaConfig.mWeight, "-t", String.valueOf(Math.max(1, localLeelaConfig.mThread)), "--accel", accel);
        }
    }

    @Override
    public final void setResponse(String line) {
        int i = 0;
        if (this.failed) {
            return;
        }
        if (this.config.mEngine == 2) {
            while (i < 2) {
                if (line.startsWith(MODEL_ERROR_PREFIXES[i])) {
                    this.failed = true;
                    this.lastError = line;
                    EngineCallback engineCallback = this.callback;
                    if (engineCallback != null) {
                        engineCallback.onError(this, 2, line);
                    }
                    break;
                }
                i++;
            }
        } else {
            while (i < 5) {
                if (line.startsWith(WEIGHT_ERROR_PREFIXES[i])) {
                    this.failed = true;
                    this.lastError = line;
                    EngineCallback engineCallback = this.callback;
                    if (engineCallback != null) {
                        engineCallback.onError(this, 2, line);
                    }
                    break;
                }
                i++;
            }
        }
        if (this.failed) {
            return;
        }
        super.setResponse(line);
    }

    @Override
    public final String handleResponse(String command) {
        StringBuilder builder = CommandBuilder.newStringBuilder("lz-analyze", " ");
        for (String part : new String[0]) {
            if (!TextUtils.isEmpty(part)) {
                builder.append(part);
                builder.append(" ");
            }
        }
        StringBuilder prefix = builder;
        if (command.startsWith(prefix.toString().trim()) && command.equals(this.lastOutput)) {
            return "= ";
        }
        if (MainHandlerHolder.enabled) {
            return "= ";
        }
        return super.handleResponse(command);
    }

    @Override
    public final File getEngineFile() {
        int i = this.config.mEngine;
        if (i == 1) {
            return new File(this.nativeLibDir, StringTableKt.lookup(""));
        }
        if (i == 2) {
            return new File(this.nativeLibDir, StringTableKt.lookup(""));
        }
        return new File(this.nativeLibDir, StringTableKt.lookup(""));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LocalLeelaClient\n");
        sb.append(this.config.toString());
        return sb.toString();
    }
}
