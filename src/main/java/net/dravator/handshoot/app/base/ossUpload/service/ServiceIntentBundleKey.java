/*
 * Holds the string keys that the upload service and its callers use to put and read Intent extras.
 * Each value equals its constant's name, so both sides must use these same constants.
 */
package net.dravator.handshoot.app.base.ossUpload.service;

/**
* des:上传服务 Intent 中使用的键
*/
public class ServiceIntentBundleKey {

	// 是否使用通知
	public static final String ENABLE_NOTIFICATION = "ENABLE_NOTIFICATION";

	/**
	 * Key for the ids of a whole task group, alongside the single-id key below.
	 */
	public static final String TASK_ID_LIST = "TASK_ID_LIST";

	public static final String TASK_ID = "TASK_ID";

	// 该任务的oss地址
	public static final String TASK_UPLOAD_OSS_RET = "TASK_UPLOAD_OSS_RET";

	// 整组任务的oss地址
	public static final String TASK_UPLOAD_OSS_RET_LIST = "TASK_UPLOAD_OSS_RET_LIST";

	// 该任务的本地地址
	public static final String TASK_UPLOAD_LOCAL_URL = "TASK_UPLOAD_LOCAL_URL";

	// 上传的当前状态
	public static final String TASK_UPLOAD_CURRENT_STATE = "TASK_UPLOAD_CURRENT_STATE";

	// 上传进度
	public static final String TASK_UPLOAD_EACH_PROGRESS = "TASK_UPLOAD_EACH_PROGRESS";
	/**
	 * Progress of the whole group, alongside the per-task progress key above.
	 */
	public static final String TASK_UPLOAD_ALL_PROGRESS = "TASK_UPLOAD_ALL_PROGRESS";

	// 上传的旧状态
	public static final String TASK_UPLOAD_OLD_STATE = "TASK_UPLOAD_OLD_STATE";

	
}
