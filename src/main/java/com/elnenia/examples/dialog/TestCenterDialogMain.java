/*
 * A test application that adds one button to the root. Each click builds a new TestCenterDialog on
 * the root pane and shows it, so repeated clicks create separate dialog instances.
 */
package com.elnenia.examples.dialog;

import com.elnenia.TestMainApplicaton;

import javafx.scene.control.Button;

public class TestCenterDialogMain extends TestMainApplicaton {
    @Override
    public void start() {
        Button btn_show = new Button("btn_show");
        btn_show.setOnMouseClicked((event) -> {
            TestCenterDialog testCenterDialog = new TestCenterDialog(getRoot());
            testCenterDialog.show();
        });
        addNode(btn_show);
    }

    @Override
    public void startBackground() {

    }

    @Override
    public String stageName() {
        return "stage";
    }

    @Override
    public void releaseAllResource() {

    }
}
