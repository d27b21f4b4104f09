package net.dravator.handshoot.app.base.mvp;

/**
 * Base of the presenters: holds the model it asks and the view it answers; the view may be null
 * when no screen listens. onDestroy releases the model and drops both.
 */
public abstract class HSBasePresenter<M extends IModel, V extends IView> implements IPresenter {

    public M mModel;
    public V mRootView;

    public HSBasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        // Runs from the constructor, before a subclass's own fields are set, so overrides must not
        // rely on them.
        onStart();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
