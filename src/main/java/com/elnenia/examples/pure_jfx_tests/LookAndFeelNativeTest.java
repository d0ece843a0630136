/*
 * Opens a test window with the Modena user-agent stylesheet, holding an open button and an SVG
 * path drawn with a dark grey stroke and a drop shadow. Clicking the button shows a BaseDialog
 * over the same StackPane.
 */
package com.elnenia.examples.pure_jfx_tests;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ColorPicker;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.stage.Stage;

public class LookAndFeelNativeTest extends Application {

    @Override
    public void start(Stage primaryStage) throws Exception {
        Application.setUserAgentStylesheet("MODENA");
        StackPane stackPane = new StackPane();
        stackPane.setPrefSize(800,600);
        Button button = new Button("open");
        SVGPath svg = new SVGPath();
        ColorPicker colorPicker = new ColorPicker();
        colorPicker.setValue(Color.CORAL);
        svg.setStroke(Color.DARKGREY);
        svg.setStrokeWidth(2.0);
        svg.setEffect(new DropShadow());
        // The fill is copied once from the picker's value, so it stays coral and does not follow
        // later picker changes.
        svg.setFill(colorPicker.getValue());

        // The dialog is built before the handler so the lambda can capture it; a failed FXML load
        // throws IOException and ends start.
        BaseDialog baseDialog = new BaseDialog(stackPane);

        stackPane.getChildren().addAll(button, svg);

        button.setOnMouseClicked(event -> baseDialog.show());

        primaryStage.setScene(new Scene(stackPane));
        primaryStage.show();

    }
}
