/*
 * Holds a download's configuration, a Handler on the main looper and a ThreadPool built with
 * arguments 2 and 1, along with cancelled and running flags. Every operation, from starting and
 * cancelling to fetching a response and delivering it to a callback, packs the receiver, its
 * arguments and a fixed integer into an Object array for JniLib1557910008. The field state and
 * that call are all the Java side holds.
 */
package cn.mibetia.supersdk.util.download;

import android.os.Handler;
import android.os.Looper;

import cn.mibetia.supersdk.util.ThreadPool;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

public class DownloadTask {

    static final String TAG = LogUtil.makeLogTag("DownloadTask");
    private static final long timeoutMillis = 500L;

    DownloadConfig config;
    /**
     * Volatile so a write by one thread is seen by reads on another without taking the object
     * lock.
     */
    volatile boolean cancelled;
    private ThreadPool threadPool;
    private Handler mainHandler;
    private Thread workThread;
    private volatile boolean running;

    public DownloadTask(DownloadConfig config) {
        this.config = config;
        // Bound to the main looper, so anything posted through it runs on the UI thread, whichever
        // thread creates the task.
        mainHandler = new Handler(Looper.getMainLooper());
        threadPool = new ThreadPool(2, 1);
    }

    // The method bodies live in native code and are dispatched by index.
    public synchronized void cancel() {
        JniLib1557910008.cV(new Object[]{this, 1358});
    }

    public synchronized void start() {
        JniLib1557910008.cV(new Object[]{this, 1359});
    }

    final DownloadResponse fetchResponse(final String dirPath, final String filename) {
        // The call returns a plain Object, so the cast to DownloadResponse fails at runtime if a
        // different type comes back.
        return (DownloadResponse) JniLib1557910008.cL(new Object[]{this, dirPath, filename, 1360});
    }

    final void deliver(final DownloadResponse response, final DownloadCallback callback) {
        JniLib1557910008.cV(new Object[]{this, response, callback, 1361});
    }

    private synchronized void prepare() {
        JniLib1557910008.cV(new Object[]{this, 1362});
    }

    private synchronized void stopLocked() {
        JniLib1557910008.cV(new Object[]{this, 1363});
    }

    private void finishTask() {
        JniLib1557910008.cV(new Object[]{this, 1364});
    }
}
