package cn.cylaria.dg.service;

/**
 * Stage of an upload; a new UploadStatus starts in READY.
 */
public enum UploadState {
	READY,		//准备上传
	UPLOADING,	//正在上传
	FAILED  	//上传失败
}
