/*
 * Shows and hides one shared busy overlay, a lightly tinted StackPane holding a JFoenix spinner,
 * on a StackPane the caller passes in. Both public methods change the container on the JavaFX
 * thread: directly when already on it, and through Platform.runLater otherwise. The overlay is a
 * single node, so it can sit in only one container at a time.
 */
package com.elnenia.util;

import com.jfoenix.controls.JFXSpinner;

import javafx.application.Platform;
import javafx.scene.layout.StackPane;

public class SpinnerUtil {
    private static StackPane backGround;
    private static JFXSpinner spinner = new JFXSpinner();
    static {
        spinner.setMaxWidth(80.0);
        spinner.setMaxHeight(80.0);
        spinner.setPrefHeight(60.0);
        spinner.setPrefWidth(60.0);
        spinner.setMinHeight(40.0);
        spinner.setMinWidth(40.0);
        spinner.requestFocus();
        backGround = new StackPane();
        backGround.getChildren().add(spinner);
        backGround.setStyle("-fx-background-color: rgba(0,0,0,0.12);");
    }

    public static synchronized void showSpinner(StackPane stackPane) {
        if (Platform.isFxApplicationThread())
            doShowSpinner(stackPane);
        else
            Platform.runLater(() -> doShowSpinner(stackPane));
    }

    /**
     * 请不要在多线程操作stackPane，所以请包装到 runLater 中使用
     *
     * @param container 指定的容器
     */
    private static void doShowSpinner(StackPane container) {
        if (container == null) return;
        backGround.toFront();
        // A second show on the same container keeps the one overlay, brought to the front.
        if (!container.getChildren().contains(backGround))
            container.getChildren().add(backGround);
    }


    /**
     * If the overlay is not in the container, the remove leaves the children as they are.
     */
    public static synchronized void dismissSpinner(StackPane container) {
        if (Platform.isFxApplicationThread())
            container.getChildren().remove(backGround);
        else
            Platform.runLater(() -> container.getChildren().remove(backGround));
    }
}
