/*
 * A test application that shows a text area, switches the stage to full screen with a custom exit
 * hint and prints the text of each key press that reaches the scene. A click that reaches the
 * scene handler moves focus to the root, so later key presses are no longer typed into the text
 * area.
 */
package com.elnenia.examples.other;

import com.elnenia.TestMainApplicaton;

import javafx.scene.control.TextArea;

public class FullScreenTest extends TestMainApplicaton {
    @Override
    public void start() {
        TextArea textArea = new TextArea("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh");
        addNode(textArea);
        getStage().setFullScreen(true);
        getStage().setFullScreenExitHint("Full Screen");


        getScene().setOnMouseClicked((event) -> {
            getScene().getRoot().requestFocus();
        });
        getScene().setOnKeyPressed(keyEvent -> {
            // getText is empty for keys that produce no character, such as arrows, so such presses
            // print blank lines.
            System.out.println(keyEvent.getText());
        });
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
