package net.dravator.handshoot.mvp.ui.widgets.upload;

import net.dravator.handshoot.app.base.ossUpload.service.DefaultTaskService;

/**
 * The service the submit screen's uploads run in. The task service broadcasts every result, which
 * the submit presenter's receiver takes, so nothing more is done here.
 */
public class UploadTaskService extends DefaultTaskService {
}
