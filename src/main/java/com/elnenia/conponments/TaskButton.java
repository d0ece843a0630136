package com.elnenia.conponments;

import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.scene.control.Button;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.layout.StackPane;

/**
 * TaskButton为结合了一个Task的Button
 */
public class TaskButton extends StackPane

{
    private ProgressIndicator runningGraphic = new ProgressIndicator();

    /**
     * Constructs a TaskButton encapsulating a Button and a Task
     *
     * @param button
     *            The Button that executes the Task
     */
    public TaskButton(Button button, Task<?> task)

    {
        getChildren().add(button);

        // The indicator is sized to the button's current size and stacked over it while the task
        // runs.
        task.setOnRunning(event -> Platform.runLater(() ->
        {
            this.runningGraphic.setMaxSize(this.getWidth(), this.getHeight());
            this.getChildren().add(this.runningGraphic);
        }));

        // The indicator is removed when the task ends: on success, failure or cancel.
        task.setOnSucceeded(
                event -> Platform.runLater(() ->
                getChildren().remove(this.runningGraphic)));
        task.setOnFailed(task.getOnSucceeded());
        task.setOnCancelled(task.getOnSucceeded());

        // Runs the task on a new thread so the FX thread is not blocked. A Task runs only once, so
        // the button is disabled from then on.
        button.setOnMouseClicked(event -> {
            button.setDisable(true);
            new Thread(task).start();
        });

    }

    public ProgressIndicator getRunningGraphic() {
        return runningGraphic;
    }
}
