/*
 * Gives a TaskService whose nine batch and per-task callbacks all do nothing, so a caller can
 * extend it and override only the events it needs instead of writing every empty method.
 */
package net.dravator.handshoot.app.base.ossUpload.service;

import java.util.List;

import net.dravator.handshoot.app.base.ossUpload.task.Task;

/**
* des:默认，防止在使用的时候还要写一堆空方法 
*/
public class DefaultTaskService extends TaskService {

	@Override
	public void allCompleteTask(List<Task> tasks) {}

	@Override
	public void allCompleteTaskPause(List<Task> tasks) {}

	@Override
	public void allCompleteTaskSuccess(List<Task> tasks) {}

	@Override
	public void allCompleteTaskError(List<Task> tasks) {}

	@Override
	public void allTaskProgress(int progress) {}

	/**
	 * Called per task, apart from allTaskProgress, which gets only an int.
	 */
	@Override
	public void eachTaskProgress(Task task) {}

	@Override
	public void eachTaskPause(Task task) {}

	@Override
	public void eachTaskSuccess(Task task) {}

	@Override
	public void eachTaskError(Task task) {}

	
}
