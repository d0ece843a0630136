/*
 * Shows a button wrapped in a TaskButton, together with a task that sleeps three seconds, prints
 * finish and returns hello!.
 */
package com.elnenia.examples.other;

import com.elnenia.TestMainApplicaton;
import com.elnenia.conponments.TaskButton;

import javafx.concurrent.Task;
import javafx.scene.control.Button;

public class TaskButtonExample extends TestMainApplicaton {
    @Override
    public void start() {
        // A JavaFX Task is a FutureTask and runs at most once; this is the only instance created
        // here.
        Task<String> task = new Task<String>() {
            @Override
            protected String call() throws Exception {
                Thread.sleep(3000);
                System.out.println("finish");
                return "hello!";
            }
        };
        Button button = new Button("button");
        TaskButton taskButton = new TaskButton(button, task);
        addNode(taskButton);
    }

    @Override
    public void startBackground() {

    }

    @Override
    public String stageName() {
        return null;
    }

    @Override
    public void releaseAllResource() {

    }
}
