/*
 * Downloads one URL to a file on a shared worker pool. Data goes into a .download file that
 * resumes from its current length and is renamed to the final path on success. run allows three
 * attempts in total, because downloadFile counts every attempt including its own restart. The
 * result is state 3 with the path or state 4, posted to the listener on the main thread unless
 * cancelled. Progress is also posted there, at most once per 200 ms. The cancelled flag stops
 * reading, retries and new posts.
 */
package download;

import app.io.FileUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import android.os.Handler;
import android.os.Looper;

import kotlin.LazyKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

public final class DownloadTask implements Runnable {
  private static final int MAX_RETRY_COUNT = 3;
  private static final long NOTIFY_INTERVAL_MS = 200;

  public static final Lazy defaultClientLazy = LazyKt.lazy(DefaultClientFactory.INSTANCE);

  public final String url;
  public final String filePath;
  public final OkHttpClient client;
  public final ExecutorService executor;
  public final Handler handler;
  public final AtomicBoolean cancelled;
  public final DownloadResult result;

  public DownloadListener2 listener;

  public int retryCount;

  public long lastNotifyTime;
  public long downloadedBytes;
  public long totalBytes;

  public DownloadTask(String url, String filePath, OkHttpClient okHttpClient) {
    WorkerPool executor = (WorkerPool) WorkerPool.sharedPool.getValue();
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(filePath, "filePath");
    Intrinsics.checkNotNullParameter(okHttpClient, "client");
    Intrinsics.checkNotNullParameter(executor, "executor");
    this.url = url;
    this.filePath = filePath;
    this.client = okHttpClient;
    this.executor = executor;
    this.handler = new Handler(Looper.getMainLooper());
    this.cancelled = new AtomicBoolean(false);
    this.result = new DownloadResult(url);
  }

  @Override
  public void run() {
    boolean success = false;

    while (!cancelled.get() && retryCount < MAX_RETRY_COUNT) {
      // Partial data stays in this file, so a later attempt resumes from its length.
      String tempPath = filePath + ".download";
      success = downloadFile(url, tempPath);
      if (success) {
        // A finished download whose rename fails still counts as a failure and is retried.
        if (FileUtils.renameFile(filePath + ".download", filePath)) {
          // 仅校验日志消息
          Intrinsics.checkNotNullParameter(url + " 下载成功", "msg");
          break;
        }
        success = false;
      }
      if (cancelled.get()) {
        Intrinsics.checkNotNullParameter(url + " 下载取消", "msg");
      } else {
        Intrinsics.checkNotNullParameter(url + " 下载失败：" + retryCount, "msg");
      }
    }

    if (success) {
      result.state = 3;
      result.filePath = filePath;
    } else {
      result.state = 4;
    }
    if (!cancelled.get()) {
      if (listener != null) {
        // Posted to the main looper, so the result callback runs on the main thread.
        handler.post(() -> listener.onResult(result));
      }
    }
  }

  public boolean downloadFile(String url, String filePath) {
    // Also bounds the recursive restart below, so the three-attempt cap covers it.
    if (retryCount >= MAX_RETRY_COUNT) {
      return false;
    }
    retryCount++;
    Log.d("DownloadTask", "下载地址：" + url);
    Response response = null;
    try {
      result.state = 1;

      Log.d("DownloadTask", "存储路径：" + this.filePath);
      File file = new File(filePath);
      // An existing partial file gives the resume offset; otherwise the parent directories and an
      // empty file are created so appending starts at zero.
      if (file.exists() && file.isFile()) {
        downloadedBytes = file.length();
      } else {
        downloadedBytes = 0;
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
          parentFile.mkdirs();
        }
        file.createNewFile();
      }

      Request request = new Request.Builder()
          .url(url)
          .header("RANGE", "bytes=" + downloadedBytes + "-")
          .header("Connection", "close")
          .build();

      response = client.newCall(request).execute();
      ResponseBody responseBody = response.body();

      if (!response.isSuccessful() || responseBody == null) {
        Log.d("DownloadTask", "下载失败：" + url + " [" + response.code() + " " + response.message() + "]");
        // 416 means the range cannot be served, so the partial file is emptied and the next
        // attempt starts at byte 0.
        if (response.code() == 416) {
          file.delete();
          file.createNewFile();
          downloadedBytes = 0;
        }
        return false;
      }

      String contentRange = response.headers().get("Content-Range");
      // When resuming, unless the answer is 206 with a Content-Range or Accept-Ranges: bytes, the
      // body is taken as the whole file and the partial data is dropped.
      if ((response.code() != 206 || ((contentRange == null || contentRange.length() == 0)
          && !Intrinsics.areEqual(response.headers().get("Accept-Ranges"), "bytes"))) && downloadedBytes > 0) {
        file.delete();
        file.createNewFile();
        downloadedBytes = 0;
      }

      // Offset plus remaining body length; e.g. 1000 on disk and a 4000-byte body give 5000. An
      // unknown length gives -1.
      totalBytes = responseBody.contentLength() < 0 ? -1 : downloadedBytes + responseBody.contentLength();

      if (downloadedBytes > 0) {
        Log.d("DownloadTask", "文件大小：" + this.totalBytes + "，已下载：" + this.downloadedBytes + "，开始续传...");
      } else {
        Log.d("DownloadTask", "文件大小：" + this.totalBytes + "，开始下载...");
      }

      // A partial file longer than the known total is deleted and fetched again through a
      // recursive attempt.
      if (totalBytes >= 0 && downloadedBytes > totalBytes) {
        file.delete();
        return downloadFile(url, filePath);
      }
      if (downloadedBytes == totalBytes && totalBytes != 0) {
        notifyProgress();
        return true;
      }

      // Appends to the file; the resources close even when reading throws or is cancelled.
      try (FileOutputStream fos = new FileOutputStream(file, true); Sink sink = Okio.sink(fos); BufferedSource source = responseBody.source()) {
        Buffer buffer = Okio.buffer(sink).getBuffer();
        while (!cancelled.get()) {
          // Reads up to 8192 bytes per step and checks the cancel flag between reads.
          long bytesRead = source.read(buffer, 8192L);
          if (bytesRead == -1) break;
          sink.write(buffer, bytesRead);
          downloadedBytes += bytesRead;
          notifyProgress();
        }
      }
      // A cancelled read counts as failure, so run neither renames nor reports success.
      return !cancelled.get();
    } catch (Exception exception) {
      // Any exception ends this attempt as a failure, and run decides whether to retry.
      kotlin.text.StringsKt.equals(exception.getMessage(), "canceled", false);
      return false;
    } finally {
      if (response != null) {
        Util.closeQuietly(response);
      }
    }
  }

  public void notifyProgress() {
    if (cancelled.get() || listener == null) return;
    long now = System.currentTimeMillis();
    // Throttling example: with the last post at 1000 ms, calls before 1200 ms are dropped and
    // never replayed.
    if (now - lastNotifyTime < NOTIFY_INTERVAL_MS) return;
    lastNotifyTime = now;

    // Copied so the posted callback reports the values of this moment.
    long finalDownloadedBytes = downloadedBytes;
    long finalTotalBytes = totalBytes;
    handler.post(() -> listener.onProgress(finalDownloadedBytes, finalTotalBytes));
  }


}
