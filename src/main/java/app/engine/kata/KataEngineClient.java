/*
 * Starts the local Kata engine as a native process and screens what passes through it.
 * getEngineFile() refreshes the two bundled config files when their stored version is behind and
 * returns the engine binary inside the native library directory. sendRaw() then sets the process
 * environment, resolves the weight file, extracting a packed archive when needed, and launches the
 * gtp or analysis subcommand according to analysisMode. setResponse() checks each output line for
 * fatal prefixes and drops every line after the first match, while handleResponse() answers some
 * commands itself before they reach the superclass.
 */
package app.engine.kata;

import analyser.AnalysisSupport;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.io.FileUtils;
import app.main.DeviceConfigHelper;
import app.main.MainHandlerHolder;
import strings.StringTableKt;
import app.util3.GpuInfo;

import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;

import gtp.AnalyserConnection;
import gtp.AnalyserFailure;
import gtp.EngineCallback;

import java.io.File;

/**
 * Runs the local Kata engine as a process, in GTP mode or, after enableAnalysisMode(), in analysis mode.
 */
public final class KataEngineClient extends AnalyserConnection implements AnalysisSupport {

    /**
     * Built once when the class loads, from the application's private engines directory, so the
     * application instance must already exist by then; getEngineFile() writes this file and gtp
     * mode passes it to the engine.
     */
    public static final String gtpConfigPath = AhQGoApplication.instance.getDir("engines", Context.MODE_PRIVATE) + "/Kata-GTP.cfg";
    /**
     * Same directory as the GTP config; handed to the engine only when analysisMode is 1.
     */
    public static final String analysisConfigPath = AhQGoApplication.instance.getDir("engines", Context.MODE_PRIVATE) + "/Kata-Analysis.cfg";
    public final LocalKataConfig config;
    public final Context context;
    /**
     * Used as HOME, as the working directory, in both library search paths and as the folder
     * holding the engine binary; stays null if the package lookup in the constructor fails.
     */
    public String nativeLibraryDir;
    /**
     * Listed first in both library search paths, so its libraries are found before the app's own
     * and the system's.
     */
    public String extraLibraryPath;
    /**
     * An output line that starts with any of these marks the engine as failed in setResponse().
     */
    public static final String[] fatalErrorPrefixes = {
            "terminating with uncaught exception of type StringError: Error loading or parsing model file",
    };
    /**
     * A NameNotFoundException is only printed; because both path fields are assigned inside the
     * try block, both then stay null.
     */
    public KataEngineClient(Context context, LocalKataConfig config, String extraLibraryPath, EngineCallback callback) {
        this.context = context;
        this.config = config;
        this.callback = callback;

        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            this.nativeLibraryDir = appInfo.nativeLibraryDir;
            this.extraLibraryPath = extraLibraryPath;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 launches the gtp subcommand, 1 the analysis subcommand; it must be set before sendRaw() to
     * take effect.
     */
    public int analysisMode = 0;

    @Override
    public final void enableAnalysisMode() {
        analysisMode = 1;
    }

    /**
     * Each config file is copied from raw resources only when the version stored under its own key
     * is below the local constant. A first run, where the stored default is 0, copies both, and
     * raising the constant overwrites both files on the next call, edits included.
     */
    @Override
    public final File getEngineFile() {
        SharedPreferences sharePrefs = PreferenceManager.getDefaultSharedPreferences(context);
        int version = 20240901;
        int kataGtpCfgVersion = sharePrefs.getInt("kata_gtp_cfg", 0);
        if (kataGtpCfgVersion < version) {
            FileUtils.copyRawResource(context, R.raw.kata_gtp_example, gtpConfigPath);
            SharedPreferences.Editor edt = sharePrefs.edit();
            edt.putInt("kata_gtp_cfg", version);
            edt.apply();
        }
        int kataAnalysisCfgVersion = sharePrefs.getInt("kata_analysis_cfg", 0);
        if (kataAnalysisCfgVersion < version) {
            FileUtils.copyRawResource(context, R.raw.kata_analysis_example, analysisConfigPath);
            SharedPreferences.Editor edt = sharePrefs.edit();
            edt.putInt("kata_analysis_cfg", version);
            edt.apply();
        }

        if (!DeviceConfigHelper.isHighEndQcom() && !DeviceConfigHelper.isHighEndMtk()) {
            DeviceConfigHelper.isHighEndKirin();
        }
        String libraryName = StringTableKt.resolve("AxeRMKEtJO3hG8xmW3mm8Q==");
        return new File(nativeLibraryDir, libraryName);
    }

    @Override
    public final AnalyserFailure sendRaw(String... command) {
        // Fails with code 1 before the environment or arguments are built.
        if (this.config == null) {
            return new AnalyserFailure(1, "Engine config is null!");
        }
        ArrayMap<String, String> envp = new ArrayMap<>();
        envp.put("HOME", nativeLibraryDir);
        String ldLibraryPath;
        // 64-bit devices search the lib64 system directories and others the 32-bit ones; entries
        // are colon-separated and searched in order.
        if (GpuInfo.supportsArm64()) {
            ldLibraryPath = extraLibraryPath + ":" + nativeLibraryDir + ":/system/lib64:/system/vendor/lib64:/vendor/lib64";
        } else {
            ldLibraryPath = extraLibraryPath + ":" + nativeLibraryDir + ":/system/lib:/system/vendor/lib:/vendor/lib";
        }
        envp.put("LD_LIBRARY_PATH", ldLibraryPath);
        // This path uses semicolons instead of colons, with the same two app directories ahead of
        // the DSP system locations.
        String adspLibraryPath = extraLibraryPath + ";" + nativeLibraryDir + ";/system/lib/rfsa/adsp;/system/vendor/lib/rfsa/adsp;/dsp";
        envp.put("ADSP_LIBRARY_PATH", adspLibraryPath);
        this.environment = envp;
        this.workingDirectory = nativeLibraryDir;

        // Stays the configured path unless an extracted .bin.gz is found below.
        String weight = config.mWeight;
        int dotIndex = config.mWeight.lastIndexOf(".");
        // Requiring dotIndex > slashIndex keeps the dot inside the file name: for
        // /sdcard/w/b18.zip the folder name is b18 and the archive goes to engines/b18, while a
        // .bin.gz or .txt.gz model is used as it is.
        int slashIndex = config.mWeight.lastIndexOf('/');
        // A packed weight file is extracted into the engines directory and the .bin.gz inside it is used instead.
        if (config.mEngine == 1 && dotIndex > 0 && dotIndex > slashIndex && !config.mWeight.endsWith(".bin.gz") && !config.mWeight.endsWith(".txt.gz")) {
            String weightName = config.mWeight.substring(slashIndex + 1, dotIndex);
            String unzipPath = AhQGoApplication.instance.getDir("engines", Context.MODE_PRIVATE) + "/" + weightName;
            File unzipDir = new File(unzipPath);
            String[] names = unzipDir.list();
            // A missing folder, or one holding fewer than two entries, is extracted again; if
            // unzipTo fails, names keeps the old listing and the archive path stays in use.
            if (!FileUtils.fileExists(unzipPath) || names == null || names.length < 2) {
                if (FileUtils.unzipTo(config.mWeight, unzipPath)) {
                    names = unzipDir.list();
                }
            }

            if (names != null && names.length > 1) {
                for (String name : names) {
                    if (name.endsWith(".bin.gz")) {
                        // Takes the entry's text before its first dot and appends .bin.gz, so
                        // b18.bin.gz gives engines/b18/b18.bin.gz; the loop stops at the first
                        // entry that qualifies.
                        int firstDotIndex = name.indexOf('.');
                        weight = new StringBuilder().append(unzipPath).append("/").append(name.substring(0, firstDotIndex)).append(".bin.gz").toString();
                        break;
                    }
                }
            }
        }

        StringBuilder options = new StringBuilder();

        // Analysis mode passes an empty override string, so thread count and PDA apply only in gtp
        // mode.
        if (analysisMode == 1) {
            return super.sendRaw("analysis", "-model", weight,
                    "-config", analysisConfigPath,
                    "-quit-without-waiting", "-override-config", options.toString());
        } else {
            // Math.max keeps at least one search thread, so a configured 0 becomes
            // numSearchThreads=1.
            options.append("numSearchThreads=").append(Math.max(1, config.mThread));
            options.append(", playoutDoublingAdvantage=").append(config.mPDA);
            return super.sendRaw("gtp", "-model", weight,
                    "-config", gtpConfigPath,
                    "-override-config", options.toString());
        }
    }

    /**
     * Once failed is set, later lines never reach the superclass. A line with a fatal prefix sets
     * failed, keeps the line as lastError, goes to the callback with code 2 and is itself not
     * forwarded.
     */
    @Override
    public final void setResponse(String line) {
        if (this.failed) return;

        String[] prefixes = fatalErrorPrefixes;
        int count = prefixes.length;

        for (int i = 0; i < count; i++) {
            String error = prefixes[i];
            if (line.startsWith(error)) {
                this.failed = true;
                this.lastError = line;

                EngineCallback cb = this.callback;
                if (cb != null) {
                    cb.onError(this, 2, line);
                }
                break;
            }
        }

        if (!this.failed) {
            super.setResponse(line);
        }
    }

    /**
     * The checks run in order: a kata-analyze or kata-genmove_analyze command equal to lastOutput
     * gets "= ", then any command gets "= " while MainHandlerHolder.enabled is true, and only the
     * rest reach the superclass.
     */
    @Override
    public final String handleResponse(String command) {
        // A repeated analyze command is answered locally instead of being sent to the engine again.
        String[] whiteParams = {};
        // The parameter array is empty, so the loop appends nothing and the trimmed header is just
        // kata-analyze.
        StringBuilder whiteHeader = new StringBuilder("kata-analyze");
        whiteHeader.append(" ");
        for (String whiteParam : whiteParams) {
            if (TextUtils.isEmpty(whiteParam)) {
                continue;
            }
            whiteHeader.append(whiteParam);
            whiteHeader.append(" ");
        }
        // The prefix limits this to analyze commands and the equality to an exact repeat of
        // lastOutput; both must hold.
        if (command.startsWith(whiteHeader.toString().trim())) {
            if (command.equals(this.lastOutput)) {
                return "= ";
            }
        }

        String[] genmoveParams = {};
        StringBuilder genmoveHeader = new StringBuilder("kata-genmove_analyze");
        genmoveHeader.append(" ");
        for (String whiteParam : genmoveParams) {
            if (TextUtils.isEmpty(whiteParam)) {
                continue;
            }
            genmoveHeader.append(whiteParam);
            genmoveHeader.append(" ");
        }
        if (command.startsWith(genmoveHeader.toString().trim())) {
            if (command.equals(this.lastOutput)) {
                return "= ";
            }
        }

        // While this flag is set, no command at all is passed on.
        if (MainHandlerHolder.enabled) {
            return "= ";
        }

        return super.handleResponse(command);
    }

    @Override
    public final String toString() {
        return "LocalKataClient\n" + this.config.toString();
    }

}
