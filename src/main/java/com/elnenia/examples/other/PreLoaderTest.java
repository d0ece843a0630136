/*
 * Preloader that shows an 800x600 window with one centered spinner while the application loads. It
 * keeps the stage and spinner in fields, and its progress and state-change callbacks only print a
 * line without touching either.
 */
package com.elnenia.examples.other;

import com.jfoenix.controls.JFXSpinner;

import javafx.application.Preloader;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

public class PreLoaderTest extends Preloader {
    private Stage stage;
    private JFXSpinner spinner;
    private Scene createPreloaderScene() {
        spinner=new JFXSpinner();
        // Caps the spinner at 60x60, since the StackPane would otherwise resize it up to the
        // pane's size.
        spinner.setMaxSize(60,60);
        StackPane stackPane=new StackPane();
        stackPane.setPrefSize(800,600);
        stackPane.getChildren().add(spinner);
        return new Scene(stackPane, 800, 600);
    }
    @Override
    public void start(Stage primaryStage) throws Exception {
        stage = primaryStage;
        stage.setScene(createPreloaderScene());
        stage.show();
    }
    @Override
    public void handleProgressNotification(ProgressNotification info) {
        System.out.println("progress notification");
    }

    @Override
    public void handleStateChangeNotification(StateChangeNotification info) {
        System.out.println("change notification");
    }
}
