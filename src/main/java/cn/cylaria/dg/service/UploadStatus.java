/*
 * Serializable progress record for one order's upload: how many uploads are planned and how many
 * succeeded, a progress value, a state that starts at READY, and detail entries keyed by integer.
 */
package cn.cylaria.dg.service;

import java.io.Serializable;
import java.util.HashMap;

public class UploadStatus implements Serializable {

	public int orderId;

	/**
	 * 需要上传的总文件次数
	 */
	public int totalCount = 1;

	/**
	 * 已经上传成功的文件次数
	 */
	public int successCount = 0;

	/**
	 * 上传进度
	 */
	public int progress = 0;
	/**
	 * 上传状态: READY: 准备上传; UPLOADING: 正在上传; FAILED: 上传失败
	 */
	public UploadState status = UploadState.READY;
	/**
	 * 上传状态详细信息
	 */
	public HashMap<Integer, UploadService.UploadStatusDetail> details = new HashMap<Integer, UploadService.UploadStatusDetail>();

	@Override
	public String toString() {
		// Fields are printed under m-prefixed labels, and the details map is printed with
		// HashMap's own toString.
		return "UploadStatus [mOrderId=" + orderId + ", mTotalCount="
				+ totalCount + ", mSuccessCount=" + successCount + ", mProgress="
				+ progress + ", mStatus=" + status + ", mDetail=" + details
				+ "]";
	}

}
