/*
 * Builds a sample pane that shows an image of adjustable height under a ControlsFX InfoOverlay
 * carrying a fixed text, and names the sample's source code entry.
 */
package com.elnenia.examples.controlfx.items.infooverlay;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.scene.control.Slider;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;

import org.controlsfx.control.InfoOverlay;

public class InfoOverlaySample extends ControlBaseSample {
    private InfoOverlay infoOverlay;
    /**
     * The range is 250 to 800 with a start value of 400. The image's fit height follows this value
     * through a binding.
     */
    private Slider fitHeightSlider = new Slider(250, 800, 400);

    @Override
    public Region getPane() {
        String imageUrl = getClass().getResource("/duke_wave.png").toExternalForm();
        ImageView image = new ImageView(imageUrl);
        image.fitHeightProperty().bind(fitHeightSlider.valueProperty());
        // Keeping the ratio lets the width scale with the bound height, so the image starts 400 px
        // high at the initial slider value.
        image.setPreserveRatio(true);
        String info = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nam tortor felis, pulvinar in scelerisque cursus, pulvinar at ante. Nulla consequat congue lectus in sodales.";
        infoOverlay = new InfoOverlay(image, info);
        return new StackPane(infoOverlay);
    }

    @Override
    public String getSourceCodeName() {
        return "info_overlay_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
