/*
 * Shows a line chart of 20 random points and lets a drag that starts on the x axis begin a move
 * drag-and-drop.
 */
package com.elnenia.examples.other;

import java.util.Random;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;
import javafx.scene.input.TransferMode;
import javafx.stage.Stage;

public class TestApplication extends Application {
    @Override
    public void start(Stage primaryStage) throws Exception {
        // The three-argument constructor fixes the range from 0 to 10 with tick 1 and turns
        // auto-ranging off, so points with x above 10 fall outside the plotted area.
        NumberAxis xaxis = new NumberAxis(0,10,1);
        NumberAxis yaxis = new NumberAxis(0,10,1);
        LineChart<Number,Number> lineChart = new LineChart<>(xaxis,yaxis);

        XYChart.Series<Number,Number> series = new XYChart.Series<>();
        Random r = new Random();
        for (int i = 0; i < 20; i++)
            series.getData().add(new XYChart.Data<>(i,r.nextInt(10)));
        lineChart.getData().add(series);
        // A drag and drop can only start inside a DRAG_DETECTED handler.
        lineChart.getXAxis().setOnDragDetected(event -> lineChart.getXAxis().startDragAndDrop(TransferMode.MOVE));
        Scene scene = new Scene(lineChart);
        primaryStage.setScene(scene);
        primaryStage.show();
    }

}
