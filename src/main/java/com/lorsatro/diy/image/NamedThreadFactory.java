/*
 * Makes threads at a fixed priority named pool-N-thread-M, where the static counter gives each
 * factory its own N and M counts that factory's threads; the group comes from the security manager
 * when one is set.
 */
package com.lorsatro.diy.image;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
	private static final AtomicInteger poolNumber = new AtomicInteger(1);
	private final ThreadGroup group;
	private final AtomicInteger threadNumber = new AtomicInteger(1);
	private final String namePrefix;
	private final int priority;

	NamedThreadFactory(int priority) {
		this.priority = priority;
		SecurityManager s = System.getSecurityManager();
		group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
		namePrefix = "pool-" + poolNumber.getAndIncrement() + "-thread-";
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
		// New threads inherit daemon status from their creator, so it is reset here.
		if (t.isDaemon())
			t.setDaemon(false);
		t.setPriority(priority);
		return t;
	}
}
