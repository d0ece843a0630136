/*
 * Abstract harness for trying single components. start(Stage) builds an 800 by 600 scene of a
 * StackPane holding a TilePane, applies the light JMetro theme, runs the subclass start() and
 * shows the stage. Nodes passed to addNode are tiled in that pane. The stage, root and scene are
 * kept in static fields so that other code can reach them through the static getters after
 * start(Stage) has run.
 */
package com.elnenia;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.TilePane;
import javafx.stage.Stage;

import jfxtras.styles.jmetro8.JMetro;

/**
 * Description: 单独调试某一组件时继承该类,方便下次快速应用,不同与BaseApplication,缺少对根节点的提示范围分割，使用StackPane
 */
public abstract class TestMainApplicaton extends Application {

    private TilePane tilePane;

    /**
     * This field is static and set on each start(Stage), so the getters return null before the
     * first start and the latest instance's objects afterwards.
     */
    private static Stage stage;

    private static StackPane root;

    private static Scene scene;

    public void start(Stage primaryStage) {

        tilePane = new TilePane();
        root = new StackPane(tilePane);
        scene = new Scene(root, 800, 600);
        root.toFront();
        stage = primaryStage;

        // 为所有Application配置默认样式,如有不同样式单独配置
        stage.setScene(scene);
        stage.setTitle(stageName());

        JMetro jMetro = new JMetro(JMetro.Style.LIGHT);
        jMetro.applyTheme(scene);

        start();
        stage.show();
    }

    public static Scene getScene() {
        return scene;
    }

    public static Stage getStage() {
        return stage;
    }

    public static StackPane getRoot() {
        return root;
    }

    /**
     * @Define<br>
     * 该方法自动创建窗口 不必手动显示
     * 
     * @Override::
     *            在窗口创建以后执行一次， 一般用来在窗口中添加之后的组件<br>
     *            ::不能加耗时操作，否则窗口中无东西
     */
    public abstract void start();

    public abstract void startBackground();// 常驻后台运行

    public abstract String stageName();

    /**
     * 添加要测试的Node节点
     * 
     * @param node
     */
    protected void addNode(Node node) {
        tilePane.getChildren().add(node);
    }

    /**
     * 删除单个测试节点组件
     * 
     * @param node
     */
    public void removeNode(Node node) {
        tilePane.getChildren().remove(node);
    }

    /**
     * 释放所有资源 只在单元测试时需要，Application通常不需要
     */
    public abstract void releaseAllResource();
}
