/*
 * Shows a ControlsFX StatusBar at the bottom of a BorderPane, with buttons that add text items to
 * its left or right side and start a background task. Each started task takes over the bar's text
 * and progress through bindings. The success handler of the most recently started task releases
 * those bindings, so the final values stay on the bar.
 */
package com.elnenia.examples.controlfx.items.statusbar;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.concurrent.Task;
import javafx.scene.control.Button;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.text.Text;

import org.controlsfx.control.StatusBar;

/**
 * Statusbar control sample
 */
public class StatusbarSample extends ControlBaseSample {
    private StatusBar statusBar;
    /**
     * Most recently started task, checked in the success handler so that an older task finishing
     * late does not unbind a newer one.
     */
    private Task<Void> lastTask;
    @Override
    public Region getPane() {
        statusBar = new StatusBar();

        ImageView iv = new ImageView(new Image("/duke_wave.png"));
        iv.setFitWidth(20);
        iv.setFitHeight(20);
        statusBar.setGraphic(iv);

        BorderPane borderPane = new BorderPane();
        borderPane.setBottom(statusBar);
        statusBar.setText("status 1");

        HBox hBox = new HBox();
        borderPane.setCenter(hBox);

        Button btn_add_left = new Button("add left");
        Button btn_add_right = new Button("add right");
        hBox.getChildren().addAll(btn_add_left, btn_add_right);

        Button btn_start_task = new Button("start task");
        btn_start_task.setOnMouseClicked(event -> startTask());

        btn_add_left.setOnMouseClicked(event -> addLeft());
        btn_add_right.setOnMouseClicked(event -> addRight());
        hBox.getChildren().add(btn_start_task);

        return borderPane;
    }

    /**
     * Each click appends another Text node, so repeated clicks add up to several items on that
     * side.
     */
    private void addRight() {
        statusBar.getRightItems().add(new Text("right item"));
    }

    private void addLeft() {
        statusBar.getLeftItems().add(new Text("left item"));
    }

    @Override
    public String getSourceCodeName() {
        return "status_bar_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }

    private void startTask() {
        // Runs off the FX thread: about three seconds of "waiting", then nine one-second steps,
        // each reported as i of 9, so after step 3 progress is 3/9 (about 0.33) and after step 9
        // it is 1.0.
        Task<Void> task = new Task<Void>() {
            @Override
            protected Void call() throws Exception {
                updateMessage("waiting");
                // simulating that task is waiting for running
                Thread.sleep(3000);

                updateMessage("running");
                for (int i = 1; i < 10; i++) {
                    Thread.sleep(1000);
                    updateProgress(i,9L);
                }

                updateMessage("done");
                updateProgress(0,0L);
                done();
                return null;
            }
        };
        // Binding again replaces the earlier binding, so a second click moves the bar to the new
        // task while the previous task keeps running without being shown.
        statusBar.textProperty().bind(task.messageProperty());
        statusBar.progressProperty().bind(task.progressProperty());

        // Bindings are released only on success of the last task started, which leaves the final
        // text and progress as plain values.
        lastTask = task;
        task.setOnSucceeded(event -> {
            // lastTask is reassigned on every start and this handler runs on the FX thread;
            // without the check, an earlier task that succeeds after a newer one started would cut
            // the newer task's bindings mid-run.
            if (lastTask != task) {
                return;
            }
            statusBar.textProperty().unbind();
            statusBar.progressProperty().unbind();
        });
        // A plain thread is created on each click, and nothing limits how many tasks run at once.
        new Thread(task).start();
    }
}
