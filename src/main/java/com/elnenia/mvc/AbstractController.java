/*
 * Base DataFX controller. When FXML initialization runs, it gets its repository from the subclass
 * and registers with the default EventBus if the subclass asks for it. It then runs init() on the
 * calling thread and starts a new thread for initInBackground(), so background work can overlap
 * later UI work. destroyInit removes the EventBus registration before calling destroy().
 */
package com.elnenia.mvc;

import io.datafx.controller.flow.context.ActionHandler;
import io.datafx.controller.flow.context.FlowActionHandler;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.Initializable;

import javax.annotation.PreDestroy;

import org.greenrobot.eventbus.EventBus;

/**
 * 抽象 controller，初始化时创建对应的 repository，按需注册 EventBus，
 * 并在后台线程中调用 {@link #initInBackground()}
 *
 * @param T  controller对应的repo
 */
public abstract class AbstractController<T extends AbstractRepository> extends BaseController implements Initializable {

    public T repository;

    @ActionHandler
    public FlowActionHandler actionHandler;


    @Override
    public void initialize(URL location, ResourceBundle resources) {
        this.repository = initRepository();
        if (initEventBus()) {
            EventBus.getDefault().register(this);
        }
        init();
        // initInBackground runs off the JavaFX thread, so any scene-graph change it makes has to
        // be posted back with Platform.runLater.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initInBackground();
            }
        }).start();
    }

    /**
     * init your code
     */
    public abstract void init();


    @PreDestroy
    public void destroyInit() {
        // The isRegistered check means a second teardown does not try to unregister again.
        if (initEventBus() && EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        destroy();
    }

    public abstract T initRepository();

    public abstract boolean initEventBus();

    public abstract void destroy();

    public abstract void initInBackground();


}
