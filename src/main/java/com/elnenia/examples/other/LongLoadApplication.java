/*
 * Shows a placeholder scene at once while a background Task sleeps three seconds and then loads an
 * FXML layout. When the task succeeds, the stage switches to that layout. call runs on the new
 * thread, and the success handler runs on the JavaFX application thread, where changing the scene
 * is allowed.
 */
package com.elnenia.examples.other;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import javafx.application.Application;
import javafx.concurrent.Task;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

public class LongLoadApplication extends Application {

    private Stage globalStage;

    @Override
    public void start(Stage primaryStage) throws Exception {
        globalStage = primaryStage;
        Task<BorderPane> backgroundTask = new Task<BorderPane>() {
            @Override
            protected BorderPane call() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // An absolute path, so the anonymous Task class resolves it from the classpath
                // root just as the outer class would.
                FXMLLoader loader = new FXMLLoader(this.getClass().getResource("/test/table_dialog.fxml"));
                // The controller is set in code, so it must be in place before load is called.
                loader.setController(new TestController());
                BorderPane root = null;
                try {
                    root = loader.load();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The assert is checked only when assertions are enabled at run time.
                assert root != null;
                return root;
            }
        };
        // The handler runs on the application thread, and get returns at once because the task has
        // already completed.
        backgroundTask.setOnSucceeded((event) -> {
            try {
                System.out.println("change scene");
                primaryStage.setScene(new Scene(backgroundTask.get()));
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        });

        // The success handler is queued to the application thread, which is busy in start until it
        // returns. The placeholder set below is therefore always shown first and then replaced.
        Thread thread = new Thread(backgroundTask);
        thread.start();

        StackPane stackPane = new StackPane(new Button("ok"));
        stackPane.setPrefSize(600, 600);
        primaryStage.setScene(new Scene(stackPane));
        primaryStage.show();
    }

}
