/*
 * Abstract JavaFX application base that puts a StackPane-rooted scene on the primary stage and
 * leaves the title, size, debug flag and startup work to subclass hooks. start(Stage) works in a
 * fixed order: it installs the global exception handler if not in debug mode, then builds the
 * scene and stores the stage, then runs the subclass start(), then shows the window.
 * moveToController opens a DataFX Flow on the stored stage, so it needs start(Stage) to have run
 * first.
 */
package com.elnenia;

import com.elnenia.conponments.dialogs.util.SimpleAlertUtil;
import com.elnenia.mvc.AbstractController;

import io.datafx.controller.flow.Flow;
import io.datafx.controller.flow.FlowException;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description <br>
 * 1. javaFx 表示层application抽象类 <br>
 * 2. 包含异常处理机制 <br>
 * 
 */
public abstract class BaseApplicaton extends Application {
    private static Logger logger = LoggerFactory.getLogger(BaseApplicaton.class);

    public Stage stage;

    public Scene scene;

    private StackPane rootPane;

    /**
     * 重点：
     * 1.不允许在UI线程抛异常
     * 2.不允许在子线程弹出对话框，需将其放入ui线程 
     */
    @Override
    public void start(Stage primaryStage) throws Exception {
        logger.info("stage now start ! ");

        // 非debug模式,就统一捕获异常并显示异常对话框
        if (!isInDebug()) {
            // 1.异常捕获处理器 处理逻辑
            Thread
                    .setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                        // This may run on a thread other than the FX thread, so the error dialog
                        // is posted with runLater rather than shown here.
                        public void uncaughtException(Thread t, Throwable e) {
                            logger.error("*************** {} error***************",
                                    t, e);
                            Platform.runLater(() -> SimpleAlertUtil
                                    .showErrorDialog("ERROR", "程序发生严重错误",
                                            e.getMessage(), null));
                        }
                    });
        }

        rootPane = new StackPane();
        // Index 0 of initStageSize() is the width and index 1 the height, e.g. {400, 600} gives a
        // scene 400 wide and 600 high.
        scene = new Scene(rootPane, initStageSize()[0], initStageSize()[1]);
        rootPane.toFront();
        stage = primaryStage;

        primaryStage.setScene(scene);

        primaryStage.setTitle(stageName());
        // The subclass hook runs after the scene and stage are set, so it can use getRoot() or
        // moveToController(), and before show(), so its content is present on first display.
        start();
        primaryStage.show();
    }

    /**
     * description:  抽象的启动任务
     * logic         启动整个舞台窗口加载完后需要进行的初始化工作
     */
    public abstract void start();

    /**
     * description: 该abstract方法让具体的子类实现舞台窗口的名称设置
     * logic
     * @return
     */
    public abstract String stageName();

    /**
     * description: 该abstract方法让具体的子类实现舞台窗口的尺寸设置
     * logic        用户精确定制整体窗口的视觉效果
     * @return
     */
    public abstract double[] initStageSize();

    /**
     * description: 设置应用入口控制器,即第一个page
     * logic
     * @param controller
     */
    public void moveToController(Class<? extends AbstractController> controller) {
        try {
            // 创建一个flow对象,即任务框架的流,负责跳转到下个页面
            new Flow(controller).startInStage(stage);
        } catch (FlowException e) {
            // A failing flow start is only logged, with an empty message, and is not rethrown to
            // the caller.
            logger.error("", e);
        }
    }

    /**
     * description: 返回舞台窗口根节点(根面板)
     * logic
     * @return
     */
    public StackPane getRoot() {
        return rootPane;
    }

    /**
     * description: 抽象函数,让具体子类实现是否在debug模式
     * logic
     * @return
     */
    public abstract boolean isInDebug();

}
