/*
 * Creates, for each paragraph index, a small green triangle. It is visible only while it is in a
 * scene and the observed line value equals that index.
 */
package com.elnenia.examples.controlfx.items.richtext;

import java.util.function.IntFunction;

import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polygon;

import org.reactfx.value.Val;

public class ArrowFactory implements IntFunction<Node> {

    private final ObservableValue<Integer> shownLine;

    public ArrowFactory(ObservableValue<Integer> shownLine) {
        this.shownLine = shownLine;
    }

    @Override
    public Node apply(int lineNumber) {
        // The points (0,0), (10,5) and (0,10) give a 10 by 10 triangle pointing right.
        Polygon triangle = new Polygon(0.0, 0.0, 10.0, 5.0, 0.0, 10.0);
        triangle.setFill(Color.GREEN);

        ObservableValue<Boolean> visible = Val.map(
                shownLine,
                sl -> sl == lineNumber);

        triangle.visibleProperty().bind(
                Val.flatMap(
                        triangle.sceneProperty(),
                        scene -> scene != null ? visible : Val.constant(false)));

        return triangle;
    }

}
