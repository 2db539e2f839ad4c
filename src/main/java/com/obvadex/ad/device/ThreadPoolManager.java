package com.obvadex.ad.device;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {


    private ThreadPoolManager() {
        if (executor == null) {
            // 参数1：核心线程池数量(当线程没有满核心线程池数量 发布任务时 就是直接添加一个工作线程 而不排队等待)
            // 参数2：最大线程池数量(表示总共可以拥有的线程数量)
            // 参数3：线程存活的时间(值 时间单位)
            // 表示这些线程 如果线程空闲下来(没有处理任务)  就会根据该参数 来设定最长等待时间 如果超过了 那么就会销毁空闲的线程
            // 参数4：时间单位
            // 参数5：线程池中排队等待执行的线程队列(当发布任务 需要创建线程时 发现 线程已经满了 我们就需要把它暂时排队)
            // 策略 有满了 加入等待队列  等待队列 也满了 拒绝执行(抛出异常rejectException)
            // 参数6：创建线程对象的工厂
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE,  // 核心线程池数
                    MAX_POOL_SIZE,         // 最大线程数
                    KEEP_ALIVE_MS,                         // 空闲存活时间
                    TimeUnit.SECONDS,                       // 存活的时间单位  秒
                    workQueue,                              // 等待队列
                    threadFactory                           // 线程工厂创建
            );

        }
    }

    ;

    public static ThreadPoolManager getInstance() {
        return ThreadPoolHolder.INSTANCE;
    }

    private static class ThreadPoolHolder {
        /**
         * Built once, on the first getInstance call, so the executor is created only once.
         */
        static ThreadPoolManager INSTANCE = new ThreadPoolManager();
    }

    // 核心线程池数
    private static int CORE_POOL_SIZE = 10;
    // 最大线程池数
    private static int MAX_POOL_SIZE = 30;
    // 最大等待的时间
    private static int KEEP_ALIVE_MS = 5000;
    // 创建线程池类
    private static ThreadPoolExecutor executor;
    /**
     * The queue holds CORE_POOL_SIZE (10) tasks. Threads 11 to 30 are created only once it is
     * full. With 30 running and 10 queued, the next task is rejected.
     */
    private static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(CORE_POOL_SIZE);
    private static ThreadFactory threadFactory = new ThreadFactory() {

        private final AtomicInteger threadCounter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable instance) {
            // Numbering starts at 0.
            return new Thread(instance, "myThreadPool thread:" + threadCounter.getAndIncrement());
        }
    };

    public void execute(Runnable instance) {
        try {
            // A rejected task is printed and then run on a thread of its own, so it is not dropped.
            executor.execute(instance);
        } catch (Exception e) {
            e.printStackTrace();
            if (instance != null) {
                threadFactory.newThread(instance).start();
            }
        }
    }
}
