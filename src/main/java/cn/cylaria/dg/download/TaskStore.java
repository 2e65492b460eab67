/*
 * Storage of chunk tasks keyed by remote URL, which DownloadManager2 uses to resume downloads.
 */
package cn.cylaria.dg.download;

import java.util.List;

public interface TaskStore {
	void saveTask(DownloadTask task);
	
	List<DownloadTask> findTasks(String remoteUrl);

	void clearTasks();
	
	boolean hasTasks(String remoteUrl);
}
