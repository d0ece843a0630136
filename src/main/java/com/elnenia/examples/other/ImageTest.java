/*
 * A test application that loads /test/login.jpg from the classpath and shows it in the root. If
 * the file is missing, getResource returns null and the toString call throws.
 */
package com.elnenia.examples.other;

import com.elnenia.TestMainApplicaton;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class ImageTest extends TestMainApplicaton {

    @Override
    public void start() {
        ImageView iv = new ImageView(new Image(this.getClass().getResource("/test/login.jpg").toString()));
        // preserveRatio is false by default, so the image is stretched to exactly 50 by 50.
        iv.setFitHeight(50);
        iv.setFitWidth(50);
        addNode(iv);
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
