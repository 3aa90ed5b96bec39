/*
 * Holds the view passed to attach and the RxJava subscriptions made while it is attached, and
 * disposes those subscriptions together on detach.
 */
package pl.prilatro.obvolor.portal.ui;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<UI> implements Presenter<UI> {

    private CompositeDisposable subscriptionList;
    protected UI view;

    @Override
    public void attach(UI view) {
        this.view = view;
        this.subscriptionList = new CompositeDisposable();
    }

    @Override
    public void detach() {
        this.subscriptionList.dispose();
        this.view = null;
    }

    /**
     * Call this only after attach, because the composite is created there; before that the field
     * is null.
     */
    protected void bindToLifecycle(Disposable disposable) {
        subscriptionList.add(disposable);
    }
}
