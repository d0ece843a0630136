/*
 * Displays a HyperlinkLabel whose bracketed text becomes a link, and opens the link's text through
 * the host services of the application passed in.
 */
package com.elnenia.examples.controlfx.items.hyperlink;

import com.elnenia.examples.controlfx.ControlBaseSample;
import com.elnenia.examples.controlfx.ControlFXMain;

import javafx.scene.control.Hyperlink;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;

import org.controlsfx.control.HyperlinkLabel;

/**
 * 文本中 [] 内的部分为超链接，点击后由应用的 HostServices 打开
 */
public class HyperlinkSample extends ControlBaseSample {
    /**
     * Kept only to reach getHostServices when a link is clicked.
     */
    private ControlFXMain application;

    public HyperlinkSample(ControlFXMain application) {
        this.application = application;
    }

    @Override
    public Region getPane() {
        HyperlinkLabel label = new HyperlinkLabel("JavaFX home page: [https://openjfx.io]");
        label.setOnAction(event -> {
            // The event source is the generated Hyperlink, and its text is the part between the
            // brackets, so that text is what gets opened.
            application.getHostServices().showDocument(((Hyperlink) event.getSource()).getText());
            // the skin calls this handler for the link; consumed, the event does not reach it again through the label
            event.consume();
        });
        return new StackPane(label);
    }

    @Override
    public String getSourceCodeName() {
        return "hyperlink_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
