/*
 * Shared background execution helpers: a small pooled Executor and a lazily started HandlerThread
 * with its Handler. A SerialExecutor runs its own tasks one at a time on the shared pool, in
 * submission order.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    public static final Executor threadPool = createThreadPool();
    public static volatile Handler backgroundHandler;
    public static HandlerThread handlerThread;
    public static Object lock = new Object();

    public static Handler getBackgroundHandler() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once set,
        // and the second check keeps two threads from each starting a HandlerThread.
        if (backgroundHandler == null) {
            synchronized (ThreadUtils.class) {
                if (backgroundHandler == null) {
                    handlerThread = new HandlerThread("SDK_SUB");
                    // The thread must be started before getLooper, which otherwise has no looper
                    // to return.
                    handlerThread.start();
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return backgroundHandler;
    }

    public static void executeQuietly(Runnable runnable) {
        try {
            // A rejected task is dropped without any signal to the caller.
            threadPool.execute(runnable);
        } catch (RejectedExecutionException ignored) {
        }
    }


    public static Executor createThreadPool() {
        // No core threads, so idle workers end after 10 seconds; the queue is unbounded, so
        // submissions wait in it.
        return new ThreadPoolExecutor(0, 3, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static class SerialExecutor implements Executor {
        public final Queue<Runnable> tasks = new LinkedList<>();
        public Runnable active;
    
        @Override public synchronized void execute(final Runnable r) {
          tasks.offer(new Runnable() {
            @Override public void run() {
              try {
                r.run();
              } finally {
                // Runs in finally so the next queued task starts even when this one throws.
                scheduleNext();
              }
            }
          });
          // A null active means no task of this executor is running, so the new one starts at
          // once. Otherwise it waits for the running task's finally block to schedule it.
          if (active == null) {
            scheduleNext();
          }
        }
      
        public synchronized void scheduleNext() {
          if ((active = tasks.poll()) != null) {
            threadPool.execute(active);
          }
        }
      }


    public static Executor createSerialExecutor() {
        return new SerialExecutor();
    }

    public static void postToBackground(Runnable runnable) {
        getBackgroundHandler().post(runnable);
    }


}
