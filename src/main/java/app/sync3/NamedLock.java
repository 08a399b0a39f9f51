/*
 * Gives each name one ReentrantLock, shared by every NamedLock built with that name. The locks
 * live in a static map guarded by the mutex object. The constructor only looks up or creates the
 * lock and never acquires it. An optional JobRepository is made for each instance.
 */
package app.sync3;

import app.platform.PlatformServices;
import app.sample.data.JobRepository;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final PlatformServices mutex = new PlatformServices(14);
    public static final LinkedHashMap<String, ReentrantLock> locks = new LinkedHashMap<String, ReentrantLock>();

    public final ReentrantLock lock;
    public final JobRepository tracker;

    public NamedLock(String name, boolean useStats) {
        ReentrantLock lock;
        // All instances created for the same name share one lock.
        synchronized(mutex) {
            LinkedHashMap<String, ReentrantLock> locks = NamedLock.locks;
            // The get and the put run under one monitor, so two threads asking for a new name at
            // once get the same lock instead of two. LinkedHashMap accepts a null name, which then
            // shares one lock too.
            lock = locks.get(name);
            if (lock == null) {
                lock = new ReentrantLock();
                NamedLock.locks.put(name, lock);
            }
        }
        this.lock = lock;
        // tracker is null when useStats is false, so any code using it must check for null.
        tracker = useStats? new JobRepository(name, 9) : null;
    }
}
