/*
 * Downloads one HTTP resource by splitting it into byte ranges, one DownloadTask per range, and
 * relays chunk events to the registered ProgressListeners. start() first sends a GET to learn the
 * content length. If the local file is new, start() sizes it to that length and builds fresh
 * tasks. If the file exists and the TaskStore holds tasks for the URL, start() reuses them and
 * adopts their count. The manager is the listener of every task, so overall progress is the sum of
 * each task's downloaded bytes. url, localPath, thread count, store and listeners must be set
 * before start(). start() prepares a Looper on the calling thread and then blocks in
 * Looper.loop(). Android's Looper.prepare throws if the thread already has a looper, so start()
 * must run on a thread that has none.
 */
package cn.cylaria.dg.download;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManager2 implements DownloadListener2 {
	private String url;
	private String localPath;
	private List<DownloadTask> tasks;
	private int totalSize = 0;
	private int threadCount = 1;
	/**
	 * True only when tasks were loaded from the store; the launch loop then reuses them instead of
	 * creating new ones.
	 */
	private boolean resumed = false; 
	private TaskStore taskStore;
	private CopyOnWriteArrayList<ProgressListener> progressListeners = new CopyOnWriteArrayList<ProgressListener>();
	/**
	 * Last single-task percentage that passed the five-point step in onChunkProgress; it is shared
	 * by all tasks.
	 */
	private int lastPercent = 0;
	/**
	 * Reset when start() begins and set only after every task has been launched.
	 */
	private boolean started = false;
	private int percent;
	
	/**
	 * Fails fast with a NullPointerException that names the missing setting, before any connection
	 * is opened.
	 */
	private void validateParams() {
		if (url == null) {
			throw new NullPointerException("url is null");
		}
		
		if (localPath == null) {
			throw new NullPointerException("local path is null");
		}
	}
	
	public void start() throws IOException {
		started = false;
		Looper.prepare();
		validateParams();
		
		URL u = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) u.openConnection();
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(5000);
		conn.connect();
		
		if (conn.getResponseCode() == 200) {
			// -1 when the length is unknown, which fails the start: chunks need the length.
			totalSize = conn.getContentLength();
			conn.disconnect();
			// Files of any known length are downloaded, in chunks
			if (totalSize > 0) {
				// Example: totalSize 10 and threadCount 3 give averageSize 3 and lastSize 1, so
				// chunks start at 0, 3 and 6 with lengths 3, 3 and 4; a thread count of 0 throws
				// ArithmeticException here.
				int averageSize = totalSize / threadCount;
				int lastSize = totalSize % threadCount;
	
				File file = new File(localPath);
				if (!file.exists()) {
					file.createNewFile();
					RandomAccessFile raf = null;
					try {
						raf = new RandomAccessFile(file, "rwd");
						// Preallocating the full length lets each worker seek to its own offset
						// and write without growing the file.
						raf.setLength(totalSize);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							if (raf != null)
								raf.close();
						} catch (Exception e) {
						}
					}
					if (taskStore != null) {
						taskStore.hasTasks(url);
					}
				} else {
					if (taskStore != null) { 
						tasks = taskStore.findTasks(url);
						if (tasks != null && tasks.size() > 0) {
							resumed = true;
							// The stored count overrides the configured one so that tasks.get(i)
							// in the launch loop stays inside the list.
							if (tasks.size() != threadCount) {
								threadCount = tasks.size();
							}
						}
					}
				}
				
				if (tasks == null) {
					tasks = new ArrayList<DownloadTask>();
				}
				
				for (int i = 0; i < threadCount; i++) {
					DownloadTask task;
					if (resumed) {
						task = tasks.get(i);
					} else {
						long itemLength = (i == (threadCount - 1)) ? averageSize + lastSize : averageSize;
						task = new DownloadTask(url, localPath, i * averageSize, itemLength);
						task.setIndex(i);
						tasks.add(task);
					}
					// Every task reports back to this manager, which is how the sums and
					// completion checks below see all chunks.
					task.setListener(this);
					task.start();
				}
				for (ProgressListener listener: progressListeners) {
					listener.onStart();
				}
			} else {
				throw new IOException("no content length");
			}
		} else {
			conn.disconnect();
			throw new IOException();
		}
		started = true;
		// started is set before this call because loop() does not return while the looper runs.
		Looper.loop();
	}

	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	}

	public void setTaskStore(TaskStore taskStore) {
		this.taskStore = taskStore;
	}

	@Override
	public void onChunkStarted(DownloadTask task) {
	}

	@Override
	public void onChunkFinished(DownloadTask task) {
		if (taskStore != null) {
			taskStore.saveTask(task);
		}
		
		boolean allDone = false;
		// Stops at the first unfinished task; an empty list leaves allDone false, so nothing is
		// reported.
		for (DownloadTask t: tasks) {
			allDone = t.isFinished();
			if (!allDone) {
				break;
			}
		}
		
		if (allDone) {
			for (ProgressListener listener: progressListeners) {
				listener.onProgress(totalSize, totalSize);
			}
		}
	}

	@Override
	public void onChunkProgress(DownloadTask task, long downloaded) {
		if (taskStore != null) {
			taskStore.saveTask(task);
		}
		
		// Example: with lastPercent 0, a task at 6% passes the step and sets lastPercent to 6;
		// another task at 10% then needs more than 11%.
		if (task.getProgressPercent() > lastPercent + 5) {
			lastPercent = task.getProgressPercent();
			if (taskStore != null) {
				taskStore.clearTasks();
			}
		}
		
		int count = 0;
		// Overall progress is recomputed from every task on each callback rather than kept as a
		// running total.
		for (DownloadTask t: tasks) {
			count += t.getDownloaded();
		}
		
		for (ProgressListener listener: progressListeners) {
			listener.onProgress(totalSize, count);
			// The completion check runs inside the listener loop, so each listener gets onComplete
			// right after its own final onProgress.
			if (totalSize <= count) {
				listener.onComplete();
				if (taskStore != null) {
					taskStore.hasTasks(url);
				}
			}
		}
		
		// Example: count 500 of totalSize 2000 gives percent 25; count is widened to long before
		// multiplying.
		percent = (int)((float)(count * 100L) / totalSize);
		
	}

	@Override
	public void onChunkFailed(DownloadTask task) {
		if (taskStore != null) {
			taskStore.clearTasks();
		}
		for (ProgressListener listener: progressListeners) {
			listener.onChunkError(task.getIndex(), task);
		}
	}
	
	@Override
	public void onChunkPaused(DownloadTask task) {
		if (taskStore != null) {
			taskStore.clearTasks();
		}
	}
	
	public void addProgressListener(ProgressListener listener) {
		progressListeners.add(listener);
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setLocalPath(String path) {
		this.localPath = path;
	}

	public boolean isStarted() {
		return started;
	}

	public void pauseAll() {
		// tasks is only assigned inside start(), so calling this before start() has built the
		// tasks throws NullPointerException.
		for (DownloadTask task: tasks) task.stopWorker();
	}

	public void removeTasks(String url) {
		// Unlike the other store calls, this one has no null check, so a store must be set first.
		taskStore.hasTasks(url);
	}
}
