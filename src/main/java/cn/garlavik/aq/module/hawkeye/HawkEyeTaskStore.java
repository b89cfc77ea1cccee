/*
 * Keeps the in-memory task list and its JSON files. saveTask builds a task, loads any stored tasks
 * first if the list is empty, and prepends the new one. It writes the task to a private directory,
 * and to a second shared directory when image-read permission is granted. reloadTasks rebuilds the
 * list from both directories, keeps one task per timestamp and sorts newest first. Both methods
 * synchronize on instance, and HawkEyeTasksActivity locks the same object. Progress is pushed to
 * the single static listener.
 */
package cn.garlavik.aq.module.hawkeye;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import gtp.AnalyserConnection;

import android.util.Log;

import app.main.StorageDirs;

import app.util2.CacheStore;

import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.core.IConfig;

import app.serialize.ConfigTypeFactory;
import app.serialize.InterfaceAdapter;

import ui.permission.PermissionUtilsKt;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class HawkEyeTaskStore {

    public static final HawkEyeTaskStore instance = new HawkEyeTaskStore();
    /**
     * The same list object is kept for the whole run; reloadTasks empties and refills it in place,
     * so references held elsewhere stay current.
     */
    public static final ArrayList<HawkEyeTask> tasks = new ArrayList<>();
    /** 任务列表的锁：saveTask 等方法同步于 instance */
    public static final Object lock = instance;
    /**
     * One listener at a time. HawkEyeTasksActivity sets it in onCreate and clears it in onDestroy,
     * and callers copy it to a local before the null check.
     */
    public static Listener listener;

    public static final Gson gson;

    static {

        GsonBuilder builder = new GsonBuilder();
        // Field names are written in snake_case. Files on disk are read back with this same
        // instance, so changing the policy would stop existing files from mapping onto fields.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        builder.registerTypeAdapterFactory(new ConfigTypeFactory());
        // Lets fields typed as the IConfig interface be serialised and restored through
        // InterfaceAdapter.
        builder.registerTypeAdapter(IConfig.class, new InterfaceAdapter<>());
        builder.disableHtmlEscaping();
        gson = builder.create();
    }

    /**
     * Synchronized on instance, so it cannot interleave with reloadTasks or the activity's locked
     * read.
     */
    public final synchronized HawkEyeTask saveTask(File file, long createdAt) {

        HawkEyeTask task = new HawkEyeTask();
        task.setFile(file.getAbsolutePath());
        task.setTimestamp(createdAt);
        Log.e("HawkEyeTasks", "\u6dfb\u52a0\u9e70\u773c\u4efb\u52a1:" + task.getGameName() + " " + task.getBlackName() + " " + task.getWhiteName() + " " + task.getResult() + " " + task.getDate() + " " + task.getBoardSize() + " " + task.getKomi());
        // Reuse the analysis settings of the last cached task
        Object o = CacheStore.readFromCache("CACHE_TASK");
        HawkEyeTask cacheTask = (HawkEyeTask) (o instanceof HawkEyeTask ? o : null);
        if (cacheTask != null) {
            task.setAnalyseEngineConfig(cacheTask.getAnalyseEngineConfig());
            task.setAnalyseFirstPlayoutPerMove(cacheTask.getAnalyseFirstPlayoutPerMove());
            task.setAnalyseTotalPlayoutPerMove(cacheTask.getAnalyseTotalPlayoutPerMove());
            task.setAnalyseTimePerMove(cacheTask.getAnalyseTimePerMove());
            task.setBadMoveFixEnable(cacheTask.getBadMoveFixEnable());
        }
        // Not loaded yet in this run (the task list loads only an empty list): the stored tasks come first
        if (tasks.isEmpty()) {
            reloadTasks();
        }
        // Reloading before the new file is written keeps the new task from being read back and
        // then added a second time.
        tasks.add(0, task);

        String jsonString = gson.toJson(task);
        // The timestamp is the file name in both directories, so a second save with the same
        // createdAt writes over the earlier file.
        String fileName = String.valueOf(task.getTimestamp());
        String dirPath = StorageDirs.directoryFor(-11);
        File dataFile = new File(dirPath, fileName);
        FilesKt.writeText(dataFile, jsonString, Charsets.UTF_8);
        // The shared copy is written only while isReadMediaImagesGranted is true at save time.
        if(PermissionUtilsKt.isReadMediaImagesGranted(AhQGoApplication.ContextHolder.getContext())){
            String dirImgPath = StorageDirs.directoryFor(12);
            File dataImgFile = new File(dirImgPath,fileName);
            FilesKt.writeText(dataImgFile, jsonString, Charsets.UTF_8);
        }

        return task;
    }

    /**
     * Rebuilds the list from the private directory and, when permission is granted, from the
     * shared directory.
     */
    public final synchronized void reloadTasks() {

        ArrayList<HawkEyeTask> localTasks = new ArrayList();
        File dir = new File(StorageDirs.directoryFor(-11));
        // listFiles returns null when the directory is missing or cannot be read; that case loads
        // nothing.
        File[] list = dir.listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile()) {
                    try {
                        // Any failure to read or parse a file is printed and that file is skipped,
                        // so one bad file does not stop the rest.
                        HawkEyeTask storedTask = (HawkEyeTask) gson.fromJson(FilesKt.readText(file, Charsets.UTF_8), HawkEyeTask.class);
                        // fromJson yields null for empty content. A task is kept only when it
                        // names a non-empty path that still exists on disk.
                        if (storedTask != null && storedTask.getFile() != null && !storedTask.getFile().isEmpty() && new File(storedTask.getFile()).exists()) {
                            localTasks.add(storedTask);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        ArrayList<HawkEyeTask> sharedTasks = new ArrayList<>();
        // Permission is checked again here, so if it has been revoked, shared copies are ignored
        // on this reload.
        boolean hasPermission = PermissionUtilsKt.isReadMediaImagesGranted(AhQGoApplication.ContextHolder.getContext());
        if(hasPermission){
            File dirImg = new File(StorageDirs.directoryFor(12));
            File[] listImg = dirImg.listFiles();
            if (listImg != null) {
                for (File file : listImg) {
                    if (file.isFile()) {
                        try {
                            HawkEyeTask storedTask = (HawkEyeTask) gson.fromJson(FilesKt.readText(file, Charsets.UTF_8), HawkEyeTask.class);
                            if (storedTask != null && storedTask.getFile() != null && !storedTask.getFile().isEmpty() && new File(storedTask.getFile()).exists()) {
                                sharedTasks.add(storedTask);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Shared copies win over local ones with the same timestamp
        CollectionsKt.removeAll(localTasks, new ContainsTimestampPredicate(sharedTasks));
        localTasks.addAll(sharedTasks);
        // Clearing and refilling, rather than assigning a new list, is required because tasks is
        // final and shared.
        tasks.clear();
        tasks.addAll(localTasks);
        if (tasks.size() > 1) {
            CollectionsKt.sortWith(tasks, new TimestampComparator());
        }
    }

    /**
     * Implemented by HawkEyeTasksActivity. Callers invoke it from the analysis callbacks on their
     * own threads, so implementations must switch threads themselves before touching views.
     */
    public interface Listener {

        void onAnalyseFinished(AnalyserConnection analyseClient, HawkEyeTask task);

        void onTaskFailed(AnalyserConnection analyseClient, HawkEyeTask task);

        void onTaskUpdated(HawkEyeTask task);
    }
}
